package com.hp.itsm.srv;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the product's server service for configuration items
 * (ISrvConfigurationItem), on the stand-in server's store: the report of the
 * configuration items that a business service uses, as plain text.
 */
public class SrvConfigurationItem
{
	private static final long SERVICE = 281478419251378L;
	private static final long SERVICE_ID = 281478426329192L;
	private static final long SERVICE_NAME = 281478419251383L;
	private static final AppOID[] USED_CIS = { AppOIDPool.getOID(281478419251391L), AppOIDPool.getOID(281478419251387L) }; // UsedCIs, ConfigurationItem
	private static final long[] CI_COLUMNS = { 796000274L, 797704214L, 797704227L }; // search code, name, price

	/**
	 * @param IDBusinessService the id (number) of the service
	 * @return the report: a line naming the service, then one line per configuration item it uses:
	 * search code, name and price, separated by tabs
	 */
	public byte[] getGenerateCIReport(Integer IDBusinessService) throws IOException
	{
		AppServer server = AppServer.getInstance();
		StringBuffer report = new StringBuffer();
		List services = server.find(AppObjectModel.getEntityInfo(SERVICE), new AppWhere(SERVICE_ID, IDBusinessService));
		for (int i = 0; i < services.size(); i++)
		{
			AppServer.Record service = server.getRecord((AppOID) services.get(i));
			report.append("Configuration items of service " + IDBusinessService + " " + service.values.get(Long.valueOf(SERVICE_NAME)) + "\n");
			List used = server.getPathValues(service, USED_CIS);
			for (int j = 0; j < used.size(); j++)
			{
				AppServer.Record item = server.getRecord((AppOID) used.get(j));
				for (int k = 0; item != null && k < CI_COLUMNS.length; k++)
				{
					Object value = item.values.get(Long.valueOf(CI_COLUMNS[k]));
					report.append(value == null ? "" : value).append(k < CI_COLUMNS.length - 1 ? "\t" : "\n");
				}
			}
		}
		return report.toString().getBytes("UTF-8");
	}
}
