package com.hp.itsm.common.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * The home of the states that the statuses of the workflow items are in.
 */
public class WFStateHome extends WFCodeHome
{
	/**
	 * @return the state flagged as closed, or null
	 */
	public static AppOID getClosedState(AppSession session)
	{
		IAppEntitySet states = session.getEntityHome(281478818103408L).find(
			new AppAttributeSelection(), new AppWhere(281478799622271L, Boolean.TRUE)); // isClosed
		AppOID[] ids = states.getIdList();
		return ids.length == 0 ? null : ids[0];
	}
}
