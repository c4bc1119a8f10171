package com.hp.idk.rep;

import com.hp.ifc.wf.AppEntityHome;

/**
 * Stand-in for the product's framework: the home of the repository layer.
 * The metadata hooks are those of AppEntityHome.
 */
public class EntityHome extends AppEntityHome
{
	public EntityHome()
	{
	}
}
