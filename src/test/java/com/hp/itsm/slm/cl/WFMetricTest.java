/*
 * Covers metrics through an admin session: which fields of a service desk metric are enabled as
 * its type and flags change, the defaults of a new internet service metric and of its target and
 * location members, and how stored report results refuse creation, saving and deletion. Refusals
 * are read as numeric codes through TestSession.refusal, and the report-result test works on
 * stored records 4000, 4001 and 4002.
 */
package com.hp.itsm.slm.cl;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Metrics: fields of a service desk metric, defaults of internet service
 * metrics, targets and locations; SLA report results read only.
 */
public class WFMetricTest
{
	/**
	 * Attributes of the service desk metric whose enabled state the first test follows; BOTH and
	 * INCIDENTS pick what the metric includes, and the two impact fields follow that choice.
	 */
	private static final long BOTH = 281478983975477L;
	private static final long INCIDENTS = 281478983975483L;
	private static final long PER_CUSTOMER = 281478983975474L;
	private static final long CALL_IMPACT = 281478983975486L;
	private static final long INCIDENT_IMPACT = 281478983975489L;
	private static final long AVAILABILITY = 281478985613774L;

	private final TestSession admin = new TestSession("admin");

	private static boolean enabled(IAppEntity entity, long attribute)
	{
		return entity.getProperties().isEnabled(oid(attribute));
	}

	/**
	 * E20: a service desk metric counts service calls; the availability type enables its fields, failure
	 * impacts following what is included; with incidents no evaluation per customer.
	 */
	@Test
	public void serviceDeskMetricFields()
	{
		// A new service desk metric starts with two flags set to TRUE, and before a type is chosen
		// both the availability field and the call impact are disabled.
		IAppEntity metric = admin.create(281478983975472L);
		assertEquals(Boolean.TRUE, metric.getValue(281478983975480L));
		assertEquals(Boolean.TRUE, metric.getValue(281478985613780L));
		assertFalse(enabled(metric, AVAILABILITY) || enabled(metric, CALL_IMPACT));
		metric.setValue(281478983975473L, oid(MetricTypeEnum.mtAvailability));
		assertTrue(enabled(metric, AVAILABILITY) && enabled(metric, CALL_IMPACT));
		// With the type set and the first default flag still on, only the call impact is enabled;
		// turning that flag off and BOTH on enables the incident impact as well.
		assertFalse(enabled(metric, INCIDENT_IMPACT));
		metric.setValue(281478983975480L, Boolean.FALSE);
		metric.setValue(BOTH, Boolean.TRUE);
		assertTrue(enabled(metric, CALL_IMPACT) && enabled(metric, INCIDENT_IMPACT));
		// Per customer is set first, so switching to incidents only can be seen both to disable
		// that field and to reset its value to FALSE.
		metric.setValue(PER_CUSTOMER, Boolean.TRUE);
		metric.setValue(BOTH, Boolean.FALSE);
		metric.setValue(INCIDENTS, Boolean.TRUE);
		assertFalse(enabled(metric, PER_CUSTOMER) || enabled(metric, CALL_IMPACT));
		assertEquals(Boolean.FALSE, metric.getValue(PER_CUSTOMER));
		// Saving must go through; any refusal thrown here fails the test.
		metric.saveEdit();
	}

	/** An internet service metric of an SLA, its targets and locations start with defaults. */
	@Test
	public void internetMetricDefaults()
	{
		// The metric is added as a member of a new, unsaved SLA, so its defaults come from being
		// created inside that set.
		IAppEntity metric = admin.create(WFAgreementTest.SLA).getValueAsSet(281479178551789L).addNew(null);
		assertEquals(">", metric.getValue(281479232356835L));
		assertEquals(Integer.valueOf(100), metric.getValue(281479232356840L));
		assertEquals("<", metric.getValue(281479232356845L));
		assertEquals(Integer.valueOf(5), metric.getValue(281479232356850L));
		assertEquals(oid(281479179075693L), metric.getSubOID(281479178551780L));
		// A new target member starts at 0, and a new location member starts with 300 and 20.
		assertEquals(Integer.valueOf(0), metric.getValueAsSet(281479221936644L).addNew(null).getValue(281479221936612L));
		IAppEntity location = metric.getValueAsSet(281479221936647L).addNew(null);
		assertEquals(Integer.valueOf(300), location.getValue(281479221936622L));
		assertEquals(Integer.valueOf(20), location.getValue(281479221936625L));
	}

	/** Report results (4000, 4001 pre-run) and indications (4002) aren't added or changed; pre-run ones deleted. */
	@Test
	public void reportResultsAreReadOnly()
	{
		AppEntityHome results = admin.session.getEntityHome(281479084966362L);
		// Creating either result entity is refused with 17, saving a changed result 4000 with 16,
		// and deleting 4000 or indication 4002 with 15.
		assertEquals(17L, refusal(() -> admin.create(281479084966362L)));
		assertEquals(17L, refusal(() -> admin.create(281479084966402L)));
		IAppEntity result = results.open(oid(4000), null);
		result.setValue(281479207649755L, Boolean.TRUE);
		assertEquals(16L, refusal(() -> result.saveEdit()));
		assertEquals(15L, refusal(() -> result.destroy(true)));
		assertEquals(15L, refusal(() -> admin.session.getEntityHome(281479084966402L).open(oid(4002), null).destroy(true)));
		// Only the pre-run result 4001 can be deleted; opening it afterwards returns null.
		results.open(oid(4001), null).destroy(true);
		assertNull(results.open(oid(4001), null));
	}
}
