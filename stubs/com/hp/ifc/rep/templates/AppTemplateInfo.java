package com.hp.ifc.rep.templates;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: a template: values to fill in.
 */
public class AppTemplateInfo
{
	private final AppOID id;
	private final AppTemplateValueInfo[] values;

	AppTemplateInfo(AppOID id, AppTemplateValueInfo[] values)
	{
		this.id = id;
		this.values = values;
	}

	public AppOID getID()
	{
		return id;
	}

	public AppTemplateValueInfo[] getValues()
	{
		return values;
	}
}
