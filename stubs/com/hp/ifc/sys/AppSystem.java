package com.hp.ifc.sys;

import java.io.File;

/**
 * Stand-in for the product's framework: the client runtime. The user folder is
 * the folder named by the system property itsm.userfolder, else .itsm in the
 * user's home; its path ends with a separator.
 */
public final class AppSystem
{
	private AppSystem()
	{
	}

	public static void runAsClient()
	{
		runAsClient(new String[0]);
	}

	public static void runAsClient(String[] args)
	{
		new File(getUserFolder()).mkdirs();
	}

	public static void shutdown()
	{
		com.hp.ifc.util.AppLog.flush();
	}

	public static String getUserFolder()
	{
		String folder = System.getProperty("itsm.userfolder",
			System.getProperty("user.home") + File.separator + ".itsm");
		return folder.endsWith(File.separator) ? folder : folder + File.separator;
	}

	public static VersionInfo getVersionInfo()
	{
		return new VersionInfo();
	}

	/**
	 * The version of the runtime.
	 */
	public static class VersionInfo
	{
		public String toLongVersionString()
		{
			return "ITSM stand-in runtime 1.0";
		}
	}
}
