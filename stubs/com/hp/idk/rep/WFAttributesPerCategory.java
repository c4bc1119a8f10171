package com.hp.idk.rep;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: which custom attributes a category
 * of configuration items uses. The stand-in has no such limits: all are used.
 */
public final class WFAttributesPerCategory
{
	private WFAttributesPerCategory()
	{
	}

	public static boolean isEnabled(AppOID attribute, Object category)
	{
		return true;
	}
}
