package com.hp.ifc.util;

/**
 * Stand-in for the product's framework: build switches for debug output, set
 * with the system property itsm.debug.
 */
public final class AppCompilerDirectives
{
	public static final boolean DEBUG = Boolean.getBoolean("itsm.debug");
	public static final boolean WFDEBUG = DEBUG;

	private AppCompilerDirectives()
	{
	}
}
