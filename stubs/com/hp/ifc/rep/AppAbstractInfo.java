package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: what entity types and attributes of
 * the object model have in common: an id, a name and a display text.
 */
public abstract class AppAbstractInfo
{
	private final AppOID id;
	private final String name;

	protected AppAbstractInfo(AppOID id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public AppOID getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getText()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
