package com.hp.itsm.srv.reports;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the product's server service that makes the analyzed data
 * (reporting data) of the service desk's items (IReportingManager). Clients
 * may only read analyzed data, so it writes them to the stand-in server's
 * store. An item has one row: the item, its description as subject, its
 * status, the person and workgroup it is assigned to, its actual (else
 * planned) start and finish, and the duration between them in days. An item
 * was inserted or changed after a time when the store has stored it since.
 */
public class ReportingManager
{
	private static final long ANALYZED_DATA = 281482637017104L;
	private static final long ITEM = 281484544245761L;
	private static final long REPORT_TYPE = 281482637017109L;
	private static final long SUBJECT = 281483287789572L;
	private static final long DATE_FROM = 281483731140688L;
	private static final long DATE_TO = 281483731140692L;
	private static final long DURATION = 281483731140696L;
	private static final long STATUS_TO = 281482637017159L;
	private static final long PERSON_TO = 281482637017120L;
	private static final long WORKGROUP_TO = 281482637017132L;
	private static final long LAST_REFRESH = 281483292377090L;
	private static final double MILLIS_PER_DAY = 86400000.0;

	/**
	 * Per kind of item: its "create reporting data" setting, its entity type,
	 * its status attribute, its analyzed data type and that type's reference to it.
	 */
	private static final long[][] KINDS = {
		{ 281483242307596L, 724041768L, 724041782L, 281482755375119L, 281482755375124L }, // change
		{ 281483242307601L, 743309320L, 743309345L, 281482755375133L, 281482755375138L }, // incident
		{ 281483242307591L, 717488173L, 717488241L, 281482755375126L, 281482755375131L }, // problem
		{ 281483242307611L, 281478598230022L, 281478602227734L, 281482755375147L, 281482755375152L }, // project
		{ 281483242307586L, 563019801L, 662896684L, 281482755375112L, 281482755375117L }, // service call
		{ 281483242307606L, 556859410L, 854589449L, 281482755375140L, 281482755375145L } }; // workorder

	/**
	 * Writes the row of the item from the arguments: type is the report type,
	 * totals the subject, group and person those assigned to, totalDuration
	 * in milliseconds. Model, category, vendor and manufacturer have no column.
	 */
	public void calculateReportsForItem(AppOID model, AppOID category, AppOID type, AppOID item, AppOID vendor,
		AppOID manufacturer, AppOID group, AppOID person, Double startDate, Double endDate, long totalDuration,
		String totals)
	{
		AppEntityInfo itemType = AppServer.getInstance().getRecord(item).type;
		for (int k = 0; k < KINDS.length; k++)
			if (itemType.isInheritedFrom(AppObjectModel.getEntityInfo(KINDS[k][1])))
			{
				write(KINDS[k], item, new Object[] { REPORT_TYPE, type, SUBJECT, totals, DATE_FROM, startDate, DATE_TO, endDate,
					DURATION, new Double(totalDuration / MILLIS_PER_DAY), PERSON_TO, person, WORKGROUP_TO, group });
				return;
			}
		throw new IllegalArgumentException("No analyzed data for " + itemType);
	}

	/**
	 * Replaces the rows of the items inserted or changed after beforeTime (all
	 * when null), of each kind whose "create reporting data" setting is on,
	 * and stores the time of this refresh as the last one.
	 */
	public void calculateReports(Double beforeTime)
	{
		AppServer server = AppServer.getInstance();
		Double now = new Double(AppTimeZone.getCurrentUTC().toDouble());
		for (int k = 0; k < KINDS.length; k++)
		{
			if (!AppGeneralSettings.getValueAsBoolean(KINDS[k][0]))
				continue;
			List items = server.find(AppObjectModel.getEntityInfo(KINDS[k][1]), null);
			for (int i = 0; i < items.size(); i++)
			{
				AppServer.Record item = server.getRecord((AppOID) items.get(i));
				if (beforeTime != null && item.stored < beforeTime.doubleValue())
					continue;
				Double from = (Double) first(item, 556335108L, 70371L); // actual, planned start
				Double to = (Double) first(item, 556335112L, 70372L); // actual, planned finish
				write(KINDS[k], item.id, new Object[] { SUBJECT, item.values.get(Long.valueOf(556335107L)), // description
					STATUS_TO, item.values.get(Long.valueOf(KINDS[k][2])), DATE_FROM, from, DATE_TO, to,
					DURATION, from == null || to == null ? null : new Double(to.doubleValue() - from.doubleValue()),
					PERSON_TO, assigned(item, 665649185L), WORKGROUP_TO, assigned(item, 665649183L) });
			}
		}
		server.putSetting(LAST_REFRESH, now);
	}

	private static Object first(AppServer.Record item, long attribute, long otherwise)
	{
		Object value = item.values.get(Long.valueOf(attribute));
		return value != null ? value : item.values.get(Long.valueOf(otherwise));
	}

	/**
	 * @return the attribute of the item's assignment (665649208), or null
	 */
	private static Object assigned(AppServer.Record item, long attribute)
	{
		List values = AppServer.getInstance().getPathValues(item,
			new AppOID[] { AppOIDPool.getOID(665649208L), AppOIDPool.getOID(attribute) });
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * Replaces the analyzed data of the item by one row of its kind with the
	 * values (attribute, value, …).
	 */
	private static void write(long[] kind, AppOID item, Object[] values)
	{
		AppServer server = AppServer.getInstance();
		List old = server.find(AppObjectModel.getEntityInfo(ANALYZED_DATA), new AppWhere(ITEM, item));
		for (int i = 0; i < old.size(); i++)
			server.remove((AppOID) old.get(i));
		HashMap row = new HashMap();
		for (int i = 0; i < values.length; i += 2)
			if (values[i + 1] != null)
				row.put(values[i], values[i + 1]);
		row.put(Long.valueOf(ITEM), item);
		row.put(Long.valueOf(kind[4]), item);
		server.store(server.newID(), AppObjectModel.getEntityInfo(kind[3]), row);
	}
}
