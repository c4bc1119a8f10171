package com.hp.idk.rep;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: the home of status codes, which names
 * the attribute holding a status's state.
 */
public class WFStatusHome extends EntityHome
{
	public AppOID getStateAttribute()
	{
		return null;
	}
}
