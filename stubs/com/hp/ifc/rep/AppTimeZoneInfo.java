package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppServer;
import java.util.TimeZone;

/**
 * Stand-in for the product's framework: a time zone of the stand-in server's
 * data, with the rules of the Java time zone it names.
 */
public class AppTimeZoneInfo extends AppAbstractInfo
{
	private final TimeZone zone;

	private AppTimeZoneInfo(AppOID id, String shortName, TimeZone zone)
	{
		super(id, shortName);
		this.zone = zone;
	}

	public static AppTimeZoneInfo getTimeZoneInfo(AppOID id)
	{
		String[] data = AppServer.getInstance().getTimeZone(id);
		return data == null ? null : new AppTimeZoneInfo(id, data[0], TimeZone.getTimeZone(data[1]));
	}

	/**
	 * @return the time zone of the general setting 2735931395 (default time zone)
	 */
	public static AppTimeZoneInfo getPrimaryTimeZone()
	{
		return getTimeZoneInfo(AppGeneralSettings.getValueAsOID(2735931395L));
	}

	public String getShortName()
	{
		return getName();
	}

	public String getLongName()
	{
		return zone.getDisplayName();
	}

	public TimeZone getZone()
	{
		return zone;
	}

	public String getOffsetAsString()
	{
		int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
		return String.format("%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
	}
}
