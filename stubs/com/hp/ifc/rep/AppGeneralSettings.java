package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.AppSession;

/**
 * Stand-in for the product's framework: the general settings, held by the
 * stand-in server. A setting that is not there reads as false, 0 or null.
 */
public final class AppGeneralSettings
{
	private AppGeneralSettings()
	{
	}

	private static Object get(long oid)
	{
		return AppServer.getInstance().getSetting(oid);
	}

	public static boolean getValueAsBoolean(long oid)
	{
		return Boolean.TRUE.equals(get(oid));
	}

	public static String getValueAsString(long oid)
	{
		Object value = get(oid);
		return value == null ? null : value.toString();
	}

	public static int getValueAsInt(long oid)
	{
		Object value = get(oid);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public static double getValueAsDouble(long oid)
	{
		Object value = get(oid);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}

	public static AppOID getValueAsOID(long oid)
	{
		Object value = get(oid);
		return value instanceof AppOID ? (AppOID) value : null;
	}

	public static void saveIntSetting(AppSession session, long oid, int value)
	{
		AppServer.getInstance().putSetting(oid, Integer.valueOf(value));
	}
}
