package com.hp.ifc.util.marshal;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the product's framework: a plain list.
 */
public class AppVector implements Serializable
{
	private final ArrayList values = new ArrayList();

	public void putValue(Object value)
	{
		values.add(value);
	}

	public Object getValue(int i)
	{
		return values.get(i);
	}

	public int getSize()
	{
		return values.size();
	}

	public void clear()
	{
		values.clear();
	}
}
