package com.hp.itsm.srv;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the product's server service for organizations
 * (ISrvOrganization), on the stand-in server's store: the organization
 * structure that the receivers of an SLA are checked against.
 */
public class SrvOrganization
{
	private static final long ORGANIZATION = 555155488L;
	private static final long PARENT = 787873895L;

	/**
	 * @return per organization given, a Vector of the ids of the organizations
	 * above it (its parent, that one's parent …) and below it (its child
	 * organizations, theirs …)
	 */
	public Hashtable findParentAndChildOrganizations(AppOID[] organizations)
	{
		AppServer server = AppServer.getInstance();
		Hashtable structure = new Hashtable();
		for (int i = 0; i < organizations.length; i++)
		{
			Vector related = new Vector();
			for (AppOID parent = parent(organizations[i]); parent != null && !related.contains(parent); parent = parent(parent))
				related.addElement(parent);
			Vector below = new Vector();
			below.addElement(organizations[i]);
			for (int j = 0; j < below.size(); j++)
			{
				List children = server.find(AppObjectModel.getEntityInfo(ORGANIZATION), new AppWhere(PARENT, (AppOID) below.get(j)));
				for (int k = 0; k < children.size(); k++)
					if (!below.contains(children.get(k)))
						below.addElement(children.get(k));
			}
			below.removeElementAt(0);
			related.addAll(below);
			structure.put(organizations[i], related);
		}
		return structure;
	}

	private static AppOID parent(AppOID organization)
	{
		AppServer.Record record = AppServer.getInstance().getRecord(organization);
		return record == null ? null : (AppOID) record.values.get(Long.valueOf(PARENT));
	}
}
