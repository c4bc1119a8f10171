package com.hp.ifc.util;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Stand-in for the product's framework: a list that hands its items out as a typed array.
 */
public class AppList
{
	private final ArrayList items = new ArrayList();

	public void addItem(Object item)
	{
		items.add(item);
	}

	public Object[] getAllItems(Class type)
	{
		return items.toArray((Object[]) Array.newInstance(type, items.size()));
	}
}
