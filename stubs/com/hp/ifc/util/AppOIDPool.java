package com.hp.ifc.util;

import com.hp.ifc.types.AppOID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the product's framework: hands out one shared AppOID per number.
 */
public final class AppOIDPool
{
	private static final ConcurrentHashMap pool = new ConcurrentHashMap();

	private AppOIDPool()
	{
	}

	public static AppOID getOID(long value)
	{
		Long key = Long.valueOf(value);
		AppOID oid = (AppOID) pool.get(key);
		if (oid == null)
		{
			pool.putIfAbsent(key, new AppOID(value));
			oid = (AppOID) pool.get(key);
		}
		return oid;
	}
}
