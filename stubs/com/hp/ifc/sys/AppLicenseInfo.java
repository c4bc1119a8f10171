package com.hp.ifc.sys;

import com.hp.ifc.wf.AppSession;

/**
 * Stand-in for the product's licence. It holds no key: no module is licensed
 * and it is no demo key, whatever the session, setting or date.
 */
public final class AppLicenseInfo
{
	public AppLicenseInfo(AppSession session)
	{
	}

	public int[] getModules()
	{
		return null;
	}

	public boolean isDemoKey()
	{
		return false;
	}
}
