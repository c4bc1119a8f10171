package com.hp.ifc.wf;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import java.net.InetAddress;

/**
 * Stand-in for the product's framework: signs in to the stand-in server. The
 * account's name and password must be those of an account of the server's
 * data; the server, when given, must name this machine. The system session
 * has the administrator role and no account.
 */
public final class AppWorkflowManager
{
	private static AppSession systemSession;

	private AppWorkflowManager()
	{
	}

	public static AppSession begin(boolean client, AppApplAccount account, int options)
	{
		if (account == null)
			throw new AppException("Sign-in refused: no account");
		if (!isThisMachine(account.getApplServer()))
			throw new AppException("Sign-in refused: the server " + account.getApplServer() + " can't be reached");
		AppOID oid = AppServer.getInstance().signIn(account.getApplAccountName(), account.getApplPassword());
		if (oid == null)
			throw new AppException("Sign-in refused: unknown account or wrong password");
		Object[] data = AppServer.getInstance().getAccount(oid);
		account.setTimeZone((AppOID) data[3]);
		return new AppSession(oid, account, (String) data[2]);
	}

	private static boolean isThisMachine(String server)
	{
		if (server == null || server.length() == 0 || server.equalsIgnoreCase("localhost"))
			return true;
		try
		{
			InetAddress address = InetAddress.getByName(server);
			return address.isLoopbackAddress() || address.equals(InetAddress.getLocalHost())
				|| server.equalsIgnoreCase(InetAddress.getLocalHost().getHostName());
		}
		catch (java.io.IOException e)
		{
			return false;
		}
	}

	public static synchronized AppSession getSystemSession()
	{
		if (systemSession == null)
			systemSession = new AppSession(null, null, "administrator");
		return systemSession;
	}
}
