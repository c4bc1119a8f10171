package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: an entity set that belongs to no
 * parent and may hold records of any type.
 */
public class AppFreeEntitySet extends AppEntitySet
{
	public AppFreeEntitySet()
	{
	}
}
