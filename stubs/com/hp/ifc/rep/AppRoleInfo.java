package com.hp.ifc.rep;

import com.hp.ifc.sys.AppLicenseInfo;
import com.hp.ifc.wf.AppSession;

/**
 * Stand-in for the product's framework: the role of a signed-in account:
 * administrator, auditor or user. Attributes are licensed only where the
 * licence has modules, which the stand-in licence never has.
 */
public class AppRoleInfo
{
	private final AppSession session;
	private final String role;

	public AppRoleInfo(AppSession session, String role)
	{
		this.session = session;
		this.role = role;
	}

	public boolean isSystemAdministrator()
	{
		return role.equals("administrator");
	}

	public boolean isAuditor()
	{
		return role.equals("auditor");
	}

	public boolean isLicensedForThisAttribute(AppAttributeInfo attribute)
	{
		return new AppLicenseInfo(session).getModules() != null;
	}

	public boolean viewAllowed(AppEntityInfo entity, AppAttributeInfo attribute)
	{
		return true;
	}
}
