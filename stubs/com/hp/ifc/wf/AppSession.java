/*
 * Keeps one entity home per entity id, built on first request from the object model's home class
 * name (EntityHome when none), attached, cached and initialized; open finds a record's type and
 * opens it through that home, and disconnect empties both caches.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import java.util.HashMap;

/**
 * Stand-in for the product's framework: a signed-in client of the stand-in
 * server. It makes one home per entity type, as the class the schema names.
 */
public class AppSession
{
	private final AppOID id;
	private final AppOID account;
	private final AppApplAccount applAccount;
	private final AppRoleInfo roleInfo;
	private final HashMap homes = new HashMap();
	private final HashMap properties = new HashMap();

	AppSession(AppOID account, AppApplAccount applAccount, String role)
	{
		this.id = AppServer.getInstance().newID();
		this.account = account;
		this.applAccount = applAccount;
		this.roleInfo = new AppRoleInfo(this, role);
	}

	public AppOID getID()
	{
		return id;
	}

	public AppOID getAccountID()
	{
		return account;
	}

	public AppApplAccount getApplAccount()
	{
		return applAccount;
	}

	public AppRoleInfo getRoleInfo()
	{
		return roleInfo;
	}

	public AppDictionary getDictionary()
	{
		return AppDictionary.getInstance();
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}

	public void disconnect()
	{
		homes.clear();
		properties.clear();
	}

	public AppEntityHome getEntityHome(long entity)
	{
		return getEntityHome(AppOIDPool.getOID(entity));
	}

	public synchronized AppEntityHome getEntityHome(AppOID entity)
	{
		AppEntityHome home = (AppEntityHome) homes.get(entity);
		if (home == null)
		{
			AppEntityInfo info = AppObjectModel.getEntityInfo(entity);
			if (info == null)
				throw new IllegalArgumentException("No entity type " + entity + " in the object model");
			try
			{
				String className = info.getHomeClassName();
				home = className == null ? new com.hp.idk.rep.EntityHome()
					: (AppEntityHome) Class.forName(className).getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("The home class of " + info + " can't be made: " + e);
			}
			home.attach(this, info);
			homes.put(entity, home);
			home.initialize();
		}
		return home;
	}

	/**
	 * @return the record with that id, whatever its type, or null
	 */
	public IAppEntity open(AppOID record)
	{
		AppServer.Record found = AppServer.getInstance().getRecord(record);
		return found == null ? null : getEntityHome(found.type.getID()).open(record, new AppAttributeSelection());
	}
}
