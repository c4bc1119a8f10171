package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppServer;

/**
 * Stand-in for the product's framework: the account a client signs in with:
 * name, password and server. The default account is the one the stand-in
 * server's data marks as default. Signing in fills in the account's time zone.
 */
public class AppApplAccount
{
	private String name;
	private String password;
	private String server;
	private AppOID timeZone;

	public static AppApplAccount getDefaultApplAccount()
	{
		AppOID oid = AppServer.getInstance().getDefaultAccount();
		if (oid == null)
			return null;
		Object[] account = AppServer.getInstance().getAccount(oid);
		AppApplAccount appl = new AppApplAccount();
		appl.setApplAccountName((String) account[0]);
		appl.setApplPassword((String) account[1]);
		return appl;
	}

	public void setApplAccountName(String name)
	{
		this.name = name;
	}

	public String getApplAccountName()
	{
		return name;
	}

	public void setApplPassword(String password)
	{
		this.password = password;
	}

	public String getApplPassword()
	{
		return password;
	}

	public void setApplServer(String server)
	{
		this.server = server;
	}

	public String getApplServer()
	{
		return server;
	}

	public AppOID getTimeZone()
	{
		return timeZone;
	}

	public void setTimeZone(AppOID timeZone)
	{
		this.timeZone = timeZone;
	}
}
