package com.hp.itsm.srv;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the product's server service that updates the prices of the
 * parts of a configuration item (ISrvUpdateAllPrices). It finds the parts in
 * the stand-in server's store (CiComponent records) and saves the new prices
 * through the system session, as a client's edit would be saved.
 */
public class SrvUpdateAllPrices
{
	private static final long CI = 796000260L;
	private static final long PRICE = 797704227L;
	private static final long COMPONENT = 801767433L;
	private static final long COMPONENT_CHILD = 801767438L;
	private static final long COMPONENT_PARENT = 801767440L;

	/**
	 * Multiplies by factor the price of each configuration item below the
	 * given one, down to recursionDepth levels (1: its own parts), once each.
	 */
	public void updatePrices(AppOID oid, int recursionDepth, double factor)
	{
		AppServer server = AppServer.getInstance();
		Vector level = new Vector();
		level.addElement(oid);
		Vector updated = new Vector();
		for (int depth = 0; depth < recursionDepth; depth++)
		{
			Vector below = new Vector();
			for (int i = 0; i < level.size(); i++)
			{
				List components = server.find(AppObjectModel.getEntityInfo(COMPONENT), new AppWhere(COMPONENT_PARENT, level.get(i)));
				for (int j = 0; j < components.size(); j++)
				{
					AppOID part = (AppOID) server.getRecord((AppOID) components.get(j)).values.get(Long.valueOf(COMPONENT_CHILD));
					if (part != null && !updated.contains(part) && !part.equals(oid))
					{
						updated.addElement(part);
						below.addElement(part);
					}
				}
			}
			level = below;
		}
		for (int i = 0; i < updated.size(); i++)
		{
			IAppEntity item = AppWorkflowManager.getSystemSession().getEntityHome(CI).open((AppOID) updated.get(i), new AppAttributeSelection(PRICE));
			Double price = item.getValueAsDouble(PRICE);
			if (price != null)
			{
				item.setValue(PRICE, new Double(price.doubleValue() * factor));
				item.saveEdit();
			}
		}
	}
}
