package com.hp.ifc.util;

/**
 * Stand-in for the product's framework: debug output, printed only when
 * AppCompilerDirectives.DEBUG is set.
 */
public final class AppDebug
{
	private AppDebug()
	{
	}

	public static void println(String message)
	{
		if (AppCompilerDirectives.DEBUG)
			System.err.println(message);
	}

	public static void println(Throwable t)
	{
		if (AppCompilerDirectives.DEBUG)
			t.printStackTrace();
	}
}
