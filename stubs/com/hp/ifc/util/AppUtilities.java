package com.hp.ifc.util;

import com.hp.ifc.types.AppCalendar;
import java.util.Date;

/**
 * Stand-in for the product's framework: small string, date and comparison helpers.
 */
public final class AppUtilities
{
	private AppUtilities()
	{
	}

	public static boolean equals(Object first, Object second)
	{
		return first == null ? second == null : first.equals(second);
	}

	public static String capitalize(String value)
	{
		if (value == null || value.length() == 0)
			return value;
		return Character.toUpperCase(value.charAt(0)) + value.substring(1).toLowerCase();
	}

	/**
	 * Replaces every occurrence of what by with; all occurrences unless onlyFirst.
	 */
	public static String replace(String value, String what, String with, boolean onlyFirst)
	{
		if (value == null || what == null || what.length() == 0)
			return value;
		return onlyFirst ? value.replaceFirst(java.util.regex.Pattern.quote(what),
			java.util.regex.Matcher.quoteReplacement(with)) : value.replace(what, with);
	}

	/**
	 * Removes the ampersand that marks a caption's shortcut key ("&&" stays one "&").
	 */
	public static String toCaptionWithoutAmpersand(String caption)
	{
		if (caption == null)
			return null;
		return caption.replace("&&", "\u0000").replace("&", "").replace("\u0000", "&");
	}

	public static Date doubleToDate(Double days)
	{
		return days == null ? null : new AppCalendar(days).getTime();
	}
}
