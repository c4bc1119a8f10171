package com.hp.itsm.impact.cl;

import static com.hp.itsm.TestSession.date;
import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import java.util.Hashtable;
import org.junit.Test;

/**
 * What the impact query builds on: WFImpactedService.getServicesSet, ServiceLevelCache, WFApiSorter,
 * WFSLADateComparator and WFImpactedServiceComparator.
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
		Hashtable tree = WFImpactedService.getServicesSet(new AppWhere(21L, ids), admin.session, cache);
		assertEquals(ids.length, tree.size());
		WFImpactedService[] services = new WFImpactedService[ids.length];
		for (int i = 0; i < ids.length; i++)
			services[i] = (WFImpactedService) tree.get(ids[i]);
		return services;
	}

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
		WFImpactedService[] tree = services(true, supported, 281478201016462L, supported);
		assertEquals("Impacted 2", tree[2].getName());
		assertSame(tree[1], tree[2].getParent());
		assertNull(tree[0].getParent());
		assertEquals(3, tree[2].getLevel());
		assertEquals(Arrays.asList(tree[2], tree[1], tree[0]), tree[2].getAscendants());
		assertArrayEquals(new Object[] { tree[1] }, tree[0].getChildServices());
		assertTrue(tree[0].isSupported() && !tree[1].isSupported());
		assertEquals(Double.valueOf(0.0), tree[0].getMostStringentDeadline());
		WFServiceLevelAgreementInfo late = sla(tree[2], 1321, date(2026, 12, 22, 12, 0));
		WFServiceLevelAgreementInfo standard = sla(tree[2], 1320, NOON);
		WFServiceLevelAgreementInfo premium = sla(tree[2], 1321, NOON);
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
		sla(services[2], 1321, Double.valueOf(NOON.doubleValue() + 10.0 / 86400));
		Object[] sorted = services.clone();
		WFApiSorter.sort(sorted, new WFImpactedServiceComparator(admin.session, cache));
		assertArrayEquals(new Object[] { services[2], services[1], services[0] }, sorted);
		assertSame(cache.getServiceLevel(oid(1321), admin.session), cache.getServiceLevel(oid(1321), admin.session));
		assertEquals("Premium", cache.getServiceLevel(oid(1321), admin.session).getValue(281478448218160L));
		assertNull(cache.getServiceLevel(oid(4999), admin.session));
		assertNull(cache.getServiceLevel(oid(4999), admin.session));
	}
}
