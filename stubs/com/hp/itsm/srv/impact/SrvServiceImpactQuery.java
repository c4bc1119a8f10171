package com.hp.itsm.srv.impact;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import com.hp.itsm.impact.ps.IServiceImpactQuery;
import java.util.ArrayList;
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
	private static final long SERVICE_CONFIGURATION = 281478419251384L;
	private static final long SERVICE_CONFIGURATION_SERVICE = 281478419251389L;
	private static final long SERVICE_CONFIGURATION_ITEM = 281478419251387L;
	private static final long SERVICE_RELATION = 281484155814189L;
	private static final long SERVICE_FROM = 281484155814206L;
	private static final long SERVICE_TO = 281484155814192L;
	private static final long PARENT_SERVICE = 281484135235599L;

	public IServiceImpactQuery.Result findImpactedServices(AppOID configurationItem, AppOID service, AppOID session)
	{
		IServiceImpactQuery.Result result = new IServiceImpactQuery.Result();
		List level = configurationItem == null ? new ArrayList()
			: related(SERVICE_CONFIGURATION, SERVICE_CONFIGURATION_ITEM, configurationItem, SERVICE_CONFIGURATION_SERVICE);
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
				next.addAll(related(SERVICE_RELATION, SERVICE_TO, id, SERVICE_FROM));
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
	 * @return the values of the attribute wanted of the records of the type
	 * whose attribute refers to the id
	 */
	private static List related(long type, long attribute, AppOID id, long wanted)
	{
		AppServer server = AppServer.getInstance();
		List found = server.find(AppObjectModel.getEntityInfo(type), new AppWhere(attribute, id));
		List values = new ArrayList();
		for (int i = 0; i < found.size(); i++)
		{
			Object value = server.getValue(server.getRecord((AppOID) found.get(i)), AppOIDPool.getOID(wanted));
			if (value != null)
				values.add(value);
		}
		return values;
	}

	private static AppOID parentOf(AppOID service)
	{
		AppServer.Record record = AppServer.getInstance().getRecord(service);
		return record == null ? null : (AppOID) AppServer.getInstance().getValue(record, AppOIDPool.getOID(PARENT_SERVICE));
	}
}
