package com.hp.ifc.util.marshal.recordset;

/**
 * Stand-in for the product's framework: makes the columns of a recordset.
 */
public class AppFieldFactory
{
	private static final AppFieldFactory instance = new AppFieldFactory();

	public static AppFieldFactory getInstance()
	{
		return instance;
	}

	/**
	 * @param type 7 for text; the stand-in's fields hold any value
	 */
	public AppField createField(int type, String name, int size)
	{
		return new AppField(name);
	}
}
