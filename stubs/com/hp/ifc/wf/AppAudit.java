package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppLog;

/**
 * Stand-in for the product's framework: the audit trail, written to the log.
 */
public final class AppAudit
{
	public static final AppOID EMPTYID = null;
	private static boolean ignore;

	private AppAudit()
	{
	}

	public static void setIgnoreFollowingAuditLines(boolean on)
	{
		ignore = on;
	}

	public static void audit(AppSession session, AppOID entity, AppOID record, long action, String text)
	{
		if (!ignore)
			AppLog.log("Audit", action + " " + text);
	}
}
