package com.hp.ifc.types;

import java.io.Serializable;

/**
 * Stand-in for the product's framework: an object identifier. A value: two
 * AppOIDs with the same number are equal, and an AppOID equals a number of the
 * same value.
 */
public final class AppOID implements Serializable, Comparable
{
	private final long value;

	public AppOID(long value)
	{
		this.value = value;
	}

	public long longValue()
	{
		return value;
	}

	public boolean equals(long other)
	{
		return value == other;
	}

	public boolean equals(Object other)
	{
		if (other instanceof AppOID)
			return ((AppOID) other).value == value;
		if (other instanceof Number)
			return ((Number) other).longValue() == value;
		return false;
	}

	public static boolean equals(AppOID first, AppOID second)
	{
		return first == null ? second == null : first.equals(second);
	}

	public int hashCode()
	{
		return Long.hashCode(value);
	}

	public int compareTo(Object other)
	{
		return Long.compare(value, ((AppOID) other).value);
	}

	public String toString()
	{
		return Long.toString(value);
	}
}
