package com.hp.itsm.impact.cl;

import static com.hp.itsm.TestSession.date;
import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.sys.AppORB;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import com.hp.itsm.impact.ps.IServiceImpactQuery;
import com.hp.itsm.servicedesk.cl.WFSupportedEvents;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/**
 * The impacted-services query (IServiceImpactQuery, WFServiceImpactQueryManager) and what it builds
 * on: WFImpactedService.getServicesSet, ServiceLevelCache, WFApiSorter, WFSLADateComparator and
 * WFImpactedServiceComparator.
 */
public class WFImpactedServiceTest
{
	private static final Double NOON = date(2026, 12, 21, 12, 0);

	private final TestSession admin = new TestSession("admin");
	private final ServiceLevelCache cache = new ServiceLevelCache();

	/** @return impacted services with the statuses, each a child of the one before if nested */
	private WFImpactedService[] services(boolean nested, long... statuses)
	{
		AppOID[] ids = new AppOID[statuses.length];
		for (int i = 0; i < statuses.length; i++)
			ids[i] = record(admin, 281478419251378L, 281478419251383L, "Impacted " + i, 281478419251381L,
				oid(statuses[i]), 281484135235599L, nested && i > 0 ? ids[i - 1] : null).getID();
		// Keyed by the records' ids, one entry per id.
		Hashtable tree = WFImpactedService.getServicesSet(new AppWhere(21L, ids), admin.session, cache);
		assertEquals(ids.length, tree.size());
		WFImpactedService[] services = new WFImpactedService[ids.length];
		for (int i = 0; i < ids.length; i++)
			services[i] = (WFImpactedService) tree.get(ids[i]);
		return services;
	}

	/**
	 * Adds the SLA to the service's associated SLAs. A null deadline is allowed.
	 */
	private static WFServiceLevelAgreementInfo sla(WFImpactedService service, long level, Double deadline)
	{
		WFServiceLevelAgreementInfo sla = new WFServiceLevelAgreementInfo();
		sla.setServiceLevelId(oid(level));
		sla.setDeadline(deadline);
		service.getAssociatedSLAs().addElement(sla);
		return sla;
	}

	/** E21: impacted services form a tree; SLAs sort by deadline, then the heavier service level. */
	@Test
	public void serviceTreeAndSortedSlas()
	{
		long supported = WFImpactedService.SERVICE_STATUS_SUPPORTED;
		// The middle status is not SERVICE_STATUS_SUPPORTED, which is why tree[1] is unsupported.
		WFImpactedService[] tree = services(true, supported, 281478201016462L, supported);
		assertEquals("Impacted 2", tree[2].getName());
		assertSame(tree[1], tree[2].getParent());
		assertNull(tree[0].getParent());
		// Levels count from 1 at the root, so the third of the chain is at level 3.
		assertEquals(3, tree[2].getLevel());
		// The ascendants start with the service itself and end at the root.
		assertEquals(Arrays.asList(tree[2], tree[1], tree[0]), tree[2].getAscendants());
		assertArrayEquals(new Object[] { tree[1] }, tree[0].getChildServices());
		assertTrue(tree[0].isSupported() && !tree[1].isSupported());
		// A service without SLAs has no most stringent deadline.
		assertNull(tree[0].getMostStringentDeadline());
		WFServiceLevelAgreementInfo late = sla(tree[2], 1321, date(2026, 12, 22, 12, 0));
		WFServiceLevelAgreementInfo standard = sla(tree[2], 1320, NOON);
		WFServiceLevelAgreementInfo premium = sla(tree[2], 1321, NOON);
		// Equal deadlines put 1321 before 1320. The later deadline comes last whatever its level.
		assertArrayEquals(new Object[] { premium, standard, late }, tree[2].getSortedSLAs());
		assertEquals(NOON, tree[2].getMostStringentDeadline());
	}

	/** Services sort by most stringent deadline to the minute, then service level weight; the cache. */
	@Test
	public void servicesSortByDeadlineAndWeight()
	{
		WFImpactedService[] services = services(false, 0L, 0L, 0L);
		sla(services[0], 1321, date(2026, 12, 21, 12, 1));
		sla(services[1], 1320, NOON);
		// 10.0 / 86400 is ten seconds as a fraction of a day. To the minute this equals noon, so
		// the weight decides between services 2 and 1.
		sla(services[2], 1321, Double.valueOf(NOON.doubleValue() + 10.0 / 86400));
		Object[] sorted = services.clone();
		WFApiSorter.sort(sorted, new WFImpactedServiceComparator(admin.session, cache));
		assertArrayEquals(new Object[] { services[2], services[1], services[0] }, sorted);
		// The cache returns the same instance for a level. An unknown level gives null each time
		// without throwing.
		assertSame(cache.getServiceLevel(oid(1321), admin.session), cache.getServiceLevel(oid(1321), admin.session));
		assertEquals("Premium", cache.getServiceLevel(oid(1321), admin.session).getValue(281478448218160L));
		assertNull(cache.getServiceLevel(oid(4999), admin.session));
		assertNull(cache.getServiceLevel(oid(4999), admin.session));
	}

	/** @return the steps of each impacted service, by id */
	private static String steps(IServiceImpactQuery.Result result)
	{
		// A TreeMap keyed by the id text gives a fixed order whatever order the result map
		// iterates in.
		TreeMap steps = new TreeMap();
		for (Iterator i = result.impactedServices.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			steps.put(entry.getKey().toString(), ((IServiceImpactQuery.WFImpactedService) entry.getValue()).steps);
		}
		return steps.toString();
	}

	/** S5: the services using the CI or being the service, then those using them, step by step; absent parents. */
	@Test
	public void impactedServicesThroughTheProxy()
	{
		IServiceImpactQuery query = (IServiceImpactQuery) AppORB.proxyOf(IServiceImpactQuery.class);
		// Mail uses the mail server, the Sales portal uses Mail, the Order desk the Sales portal
		IServiceImpactQuery.Result result = query.findImpactedServices(oid(5100), oid(5500), admin.session.getID());
		assertEquals("{5200=0, 5201=1, 5500=0, 5501=2}", steps(result));
		assertTrue(result.missingParents.isEmpty());
		// a disk that no service uses: the Sales portal and its users only, and the Order desk's parent
		result = query.findImpactedServices(oid(5101), oid(5201), admin.session.getID());
		assertEquals("{5201=0, 5501=1}", steps(result));
		// missingParents holds 5500, the parent of 5501 that is not among the results, keyed by
		// its own id.
		assertEquals(oid(5500), result.missingParents.get(oid(5500)));
		assertEquals(1, result.missingParents.size());
	}

	/** @return the rows of the manager's query, their shown columns joined by | */
	private static List rows(WFServiceImpactQueryManager manager)
	{
		AppRecordset rows = manager.executeImpactedServicesQuery();
		List found = new ArrayList();
		for (rows.moveFirst(); !rows.getEOF(); rows.moveNext())
		{
			StringBuffer row = new StringBuffer();
			for (int i = 0; i < 8; i++)
				row.append(i == 0 ? "" : "|").append(rows.getField(i).getValue());
			found.add(row.toString());
		}
		return found;
	}

	/** S5: an incident's impacted services with SLA, support hours, deadline and receivers; earliest first. */
	@Test
	public void impactedServicesOfAnIncident()
	{
		// Selects the attributes of the two linked records so the manager can read them from the
		// new incident.
		AppAttributeSelection form = new AppAttributeSelection();
		form.putValue(884867074L, new AppAttributeSelection(797704214L));
		form.putValue(281478535249927L, new AppAttributeSelection(281478419251383L));
		IAppEntity incident = admin.session.getEntityHome(743309320L).openNew(form, true);
		incident.setValue(2890006546L, date(2026, 12, 18, 15, 0)); // a Friday, 16:00 in Example Corp's time zone
		incident.setValue(281478611337217L, oid(1310)); // 6 hours of support
		incident.setValue(884867074L, oid(5100));
		incident.setValue(281478535249927L, oid(5200));
		WFServiceImpactQueryManager.LocalizedStrings texts = new WFServiceImpactQueryManager.LocalizedStrings();
		// The support hours template takes %1 as the window start and %2 as its end.
		texts.sImpactedServicesViewSupportHoursTemplate = "%1 - %2";
		WFServiceImpactQueryManager manager = new WFServiceImpactQueryManager((WFSupportedEvents) incident, texts);
		List found = rows(manager);
		// Order desk, supported around the clock, is due six hours after 15:00, at 21:00. Mail,
		// supported on weekdays 08:00 to 17:00, uses one hour on Friday and five from Monday
		// 08:00, so it is due 13:00 local, shown as 12:00. Only the first row of a service fills
		// its columns, and the earliest deadline comes first.
		assertEquals(Arrays.asList(
			"2|2|Order desk|Order desk SLA|Premium|Monday 00:00 - Tuesday 00:00|2026-12-18 21:00|",
			"|||||Tuesday 00:00 - Wednesday 00:00||",
			"|||||Wednesday 00:00 - Thursday 00:00||",
			"|||||Thursday 00:00 - Friday 00:00||",
			"|||||Friday 00:00 - Saturday 00:00||",
			"|||||Saturday 00:00 - Sunday 00:00||",
			"|||||Sunday 00:00 - Monday 00:00||",
			"1|0|Mail|Mail SLA|Standard|Monday 08:00 - Monday 17:00|2026-12-21 12:00|Example Corp",
			"|||||Tuesday 08:00 - Tuesday 17:00||Customer Ltd",
			"|||||Wednesday 08:00 - Wednesday 17:00||",
			"|||||Thursday 08:00 - Thursday 17:00||",
			"|||||Friday 08:00 - Friday 17:00||",
			"1|1|Sales portal|||||"), found);
		Map roots = new TreeMap();
		for (int i = 0; i < manager.getServicesTree().length; i++)
			roots.put(manager.getServicesTree()[i].getName(), manager.getServicesTree()[i]);
		assertEquals("[Mail, Sales, Sales portal]", roots.keySet().toString());
		WFImpactedService sales = (WFImpactedService) roots.get("Sales");
		// Sales is not impacted itself but is the root above the impacted Order desk.
		assertTrue(!sales.isImpacted() && sales.getChildServices()[0].isImpacted());
		assertEquals("Order desk", sales.getChildServices()[0].getName());

		// again, from Monday 16:00 in Example Corp's time zone, then without an event date
		incident.setValue(2890006546L, date(2026, 12, 21, 15, 0));
		List again = rows(manager);
		assertEquals(found.size(), again.size());
		assertEquals("2|2|Order desk|Order desk SLA|Premium|Monday 00:00 - Tuesday 00:00|2026-12-21 21:00|", again.get(0));
		// One hour on Monday and five from Tuesday 08:00 end at 13:00 local, shown as Tuesday
		// 12:00.
		assertEquals("1|0|Mail|Mail SLA|Standard|Monday 08:00 - Monday 17:00|2026-12-22 12:00|Example Corp", again.get(7));
		incident.setValue(2890006546L, null);
		// Without an event date the deadline column is left empty.
		assertEquals("1|0|Mail|Mail SLA|Standard|Monday 08:00 - Monday 17:00||Example Corp", rows(manager).get(7));
	}
}
