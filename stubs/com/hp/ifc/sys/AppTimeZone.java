package com.hp.ifc.sys;

import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.AppSession;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * Stand-in for the product's framework: the clock and the conversion between
 * UTC and the local time of a time zone of the stand-in server's data. The
 * current time zone is the one set last, else the default time zone setting,
 * else UTC.
 */
public final class AppTimeZone
{
	private static final double MILLIS_PER_DAY = 86400000.0;
	private static AppTimeZoneInfo current;

	private AppTimeZone()
	{
	}

	public static void setTimeZone(AppTimeZoneInfo info)
	{
		current = info;
	}

	private static TimeZone currentZone()
	{
		AppTimeZoneInfo info = current != null ? current : AppTimeZoneInfo.getPrimaryTimeZone();
		return info == null ? TimeZone.getTimeZone("UTC") : info.getZone();
	}

	public static AppCalendar getCurrentUTC()
	{
		return AppCalendar.ofMillis(System.currentTimeMillis());
	}

	public static AppCalendar getCurrentLocal()
	{
		long now = System.currentTimeMillis();
		return AppCalendar.ofMillis(now + currentZone().getOffset(now));
	}

	public static String getCurrentTime(AppSession session)
	{
		return getCurrentLocal().toString();
	}

	/**
	 * @return the Java time zone of the stand-in server's time zone with that short name, or UTC
	 */
	public static TimeZone getTimeZone(String shortName)
	{
		for (Iterator i = AppServer.getInstance().getTimeZoneIDs().iterator(); i.hasNext();)
		{
			AppTimeZoneInfo info = AppTimeZoneInfo.getTimeZoneInfo((AppOID) i.next());
			if (info.getShortName().equals(shortName))
				return info.getZone();
		}
		return TimeZone.getTimeZone("UTC");
	}

	public static Double toLocalTime(String shortName, Double utc)
	{
		if (utc == null)
			return null;
		long millis = new AppCalendar(utc).toLong();
		return Double.valueOf(utc.doubleValue() + getTimeZone(shortName).getOffset(millis) / MILLIS_PER_DAY);
	}

	public static Double toUTC(String shortName, Double local)
	{
		if (local == null)
			return null;
		TimeZone zone = getTimeZone(shortName);
		long millis = new AppCalendar(local).toLong();
		return Double.valueOf(local.doubleValue() - zone.getOffset(millis - zone.getOffset(millis)) / MILLIS_PER_DAY);
	}
}
