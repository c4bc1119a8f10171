package com.hp.ifc.util;

import java.util.HashMap;

/**
 * Stand-in for the product's framework: a synchronized map that also holds null values.
 */
public class AppHashTable
{
	private final HashMap map = new HashMap();

	public synchronized boolean containsKey(Object key)
	{
		return map.containsKey(key);
	}

	public synchronized Object get(Object key)
	{
		return map.get(key);
	}

	public synchronized Object put(Object key, Object value)
	{
		return map.put(key, value);
	}
}
