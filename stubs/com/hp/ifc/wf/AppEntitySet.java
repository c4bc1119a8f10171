package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: the entity set that homes and set
 * attributes hand out, unless the schema names a subclass.
 */
public class AppEntitySet extends AppAbstractEntitySet
{
	public AppEntitySet()
	{
	}
}
