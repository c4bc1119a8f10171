package com.hp.ifc.util;

/**
 * Stand-in for the product's framework: response time measurement of a named
 * transaction, written to the debug output.
 */
public class AppARM
{
	private final String name;
	private long start;

	public AppARM(String name)
	{
		this.name = name;
	}

	public void initTransaction()
	{
		start = 0;
	}

	public void startTransaction()
	{
		start = System.currentTimeMillis();
	}

	public void stopTransaction()
	{
		AppDebug.println("[ARM] " + name + ": " + (System.currentTimeMillis() - start) + " ms");
	}
}
