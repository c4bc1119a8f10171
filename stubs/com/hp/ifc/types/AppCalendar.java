package com.hp.ifc.types;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;

/**
 * Stand-in for the product's framework: a point in time. Dates are doubles
 * counted in days since Sunday 1969-12-28 00:00, so that the days 1 to 7 are
 * Monday to Sunday: support hours, kept as times within the week (day of the
 * week and time of day), read as times of that first week. The whole part
 * is the day, the fraction the time of day. One time zone rule (UTC) serves
 * everywhere.
 */
public class AppCalendar
{
	private static final double MILLIS_PER_DAY = 86400000.0;
	/** The days from the start of the count to 1970-01-01, where Java's time starts. */
	private static final double DAYS_BEFORE_1970 = 4.0;

	private double days;

	public AppCalendar(double days)
	{
		this.days = days;
	}

	public AppCalendar(Double days)
	{
		this(days.doubleValue());
	}

	/**
	 * @param month 1 for January … 12 for December
	 */
	public AppCalendar(int year, int month, int day, int hour, int minute, int second)
	{
		this(ofMillis(LocalDateTime.of(year, month, day, hour, minute, second).toInstant(ZoneOffset.UTC)
			.toEpochMilli()).days);
	}

	/**
	 * @return the point in time of Java's milliseconds since 1970-01-01
	 */
	public static AppCalendar ofMillis(long millis)
	{
		return new AppCalendar(millis / MILLIS_PER_DAY + DAYS_BEFORE_1970);
	}

	public double toDouble()
	{
		return days;
	}

	public long toLong()
	{
		return Math.round((days - DAYS_BEFORE_1970) * MILLIS_PER_DAY);
	}

	public AppCalendar getDate()
	{
		return new AppCalendar(Math.floor(days));
	}

	public Date getTime()
	{
		return new Date(toLong());
	}

	/**
	 * @return 1 for Monday … 7 for Sunday
	 */
	public int getDayOfWeek()
	{
		return toDateTime().getDayOfWeek().getValue();
	}

	public void setTimeOfDay(AppCalendar time)
	{
		days = Math.floor(days) + (time.days - Math.floor(time.days));
	}

	public LocalDateTime toDateTime()
	{
		return LocalDateTime.ofEpochSecond(Math.floorDiv(toLong(), 1000L), 0, ZoneOffset.UTC);
	}

	public String toString()
	{
		return toDateTime().toString().replace('T', ' ');
	}
}
