package com.hp.ifc.rep.templates;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: one value of a template: a plain
 * value, a template for a reference, or templates for the members of a set.
 */
public class AppTemplateValueInfo
{
	private final AppOID attribute;
	private final AppOID valueTemplate;
	private final AppTemplateEntitySetValueInfo[] entitySetValues;

	AppTemplateValueInfo(AppOID attribute, AppOID valueTemplate, AppTemplateEntitySetValueInfo[] entitySetValues)
	{
		this.attribute = attribute;
		this.valueTemplate = valueTemplate;
		this.entitySetValues = entitySetValues;
	}

	public AppOID getAttributeID()
	{
		return attribute;
	}

	public AppOID getValueTemplate()
	{
		return valueTemplate;
	}

	public AppTemplateEntitySetValueInfo[] getEntitySetValues()
	{
		return entitySetValues;
	}
}
