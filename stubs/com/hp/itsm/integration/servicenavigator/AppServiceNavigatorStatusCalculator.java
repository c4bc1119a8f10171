package com.hp.itsm.integration.servicenavigator;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;

/**
 * Stand-in for Service Navigator, the monitoring server that reports the
 * status of a configuration item. None is reachable here: a calculation never
 * becomes ready, and the status reads as the code of the state asked for.
 */
public class AppServiceNavigatorStatusCalculator
{
	public AppServiceNavigatorStatusCalculator(String ciId, String ciType)
	{
	}

	public void startCalculation(IAppEntity entity, AppOID attribute)
	{
	}

	public boolean isReady()
	{
		return false;
	}

	public Object getCalculatedValue()
	{
		return null;
	}

	/**
	 * @return the status code of that name ("Undefined", "Retrieving")
	 */
	public static Object getSnCode(AppSession session, String name)
	{
		return name;
	}
}
