package com.hp.ifc.io;

import java.util.ArrayList;

/**
 * Stand-in for the product's framework: a data stream in memory. It reads
 * back, in order, what was written to it.
 */
public class AppDataStream implements IAppDataStream
{
	private final ArrayList values = new ArrayList();
	private int next;

	public void writeInt(int value)
	{
		values.add(Integer.valueOf(value));
	}

	public void writeBoolean(boolean value)
	{
		values.add(Boolean.valueOf(value));
	}

	public void writeDouble(double value)
	{
		values.add(Double.valueOf(value));
	}

	public int readInt()
	{
		return ((Integer) values.get(next++)).intValue();
	}

	public boolean readBoolean()
	{
		return ((Boolean) values.get(next++)).booleanValue();
	}

	public double readDouble()
	{
		return ((Double) values.get(next++)).doubleValue();
	}
}
