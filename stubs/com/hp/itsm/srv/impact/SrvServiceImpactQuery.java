package com.hp.itsm.srv.impact;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppServer;
import com.hp.itsm.impact.ps.IServiceImpactQuery;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Stand-in for the product's server service that finds the services impacted
 * by a service event, on the stand-in server's store. The services that use
 * the event's configuration item, and the event's service, are impacted in 0
 * steps; a service that uses (ServiceFrom of a service relation) an impacted
 * service is impacted one step further, counted along the shortest way. The
 * ancestors of the impacted services that are not impacted themselves are
 * the missing parents.
 */
public class SrvServiceImpactQuery
{
	/** From a configuration item to the services that use it: UsedByServices, Service. */
	private static final AppOID[] USING_CI = { AppOIDPool.getOID(281479051083796L), AppOIDPool.getOID(281478419251389L) };
	/** From a service to the services that use it: UsedByServices, ServiceFrom. */
	private static final AppOID[] USING_SERVICE = { AppOIDPool.getOID(281484158894405L), AppOIDPool.getOID(281484155814206L) };
	private static final long PARENT_SERVICE = 281484135235599L;

	public IServiceImpactQuery.Result findImpactedServices(AppOID configurationItem, AppOID service, AppOID session)
	{
		IServiceImpactQuery.Result result = new IServiceImpactQuery.Result();
		List level = related(configurationItem, USING_CI);
		if (service != null && AppServer.getInstance().getRecord(service) != null)
			level.add(service);
		for (int steps = 0; !level.isEmpty(); steps++)
		{
			List next = new ArrayList();
			for (int i = 0; i < level.size(); i++)
			{
				AppOID id = (AppOID) level.get(i);
				if (result.impactedServices.containsKey(id))
					continue;
				IServiceImpactQuery.WFImpactedService impacted = new IServiceImpactQuery.WFImpactedService();
				impacted.serviceID = id;
				impacted.steps = steps;
				result.impactedServices.put(id, impacted);
				next.addAll(related(id, USING_SERVICE));
			}
			level = next;
		}
		for (Enumeration e = result.impactedServices.keys(); e.hasMoreElements();)
		{
			AppOID parent = parentOf((AppOID) e.nextElement());
			while (parent != null && !result.impactedServices.containsKey(parent) && !result.missingParents.containsKey(parent))
			{
				result.missingParents.put(parent, parent);
				parent = parentOf(parent);
			}
		}
		return result;
	}

	/**
	 * @return the records that the path leads to from the record with the id
	 */
	private static List related(AppOID id, AppOID[] path)
	{
		AppServer server = AppServer.getInstance();
		AppServer.Record record = server.getRecord(id);
		List values = new ArrayList();
		if (record != null)
			values.addAll(server.getPathValues(record, path));
		values.removeAll(Collections.singleton(null));
		return values;
	}

	private static AppOID parentOf(AppOID service)
	{
		AppServer.Record record = AppServer.getInstance().getRecord(service);
		return record == null ? null : (AppOID) AppServer.getInstance().getValue(record, AppOIDPool.getOID(PARENT_SERVICE));
	}
}
