package com.hp.ifc.rep;

/**
 * Stand-in for the product's framework: the primitive types of attributes.
 */
public final class AppPrimitiveTypeEnum
{
	public static final int NUMBER = 1;
	public static final int TEXT = 2;
	public static final int BOOLEAN = 3;
	public static final int DATE = 4;
	public static final int REFERENCE = 5;

	private static final String[] names = { "", "Number", "Text", "Boolean", "Date", "Reference" };

	private AppPrimitiveTypeEnum()
	{
	}

	public static String toString(int type)
	{
		return type > 0 && type < names.length ? names[type] : "";
	}
}
