package com.hp.ifc.rep.templates;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: a member of a set in a template, filled from a template.
 */
public class AppTemplateEntitySetValueInfo
{
	private final AppOID template;

	AppTemplateEntitySetValueInfo(AppOID template)
	{
		this.template = template;
	}

	public AppOID getTemplate()
	{
		return template;
	}
}
