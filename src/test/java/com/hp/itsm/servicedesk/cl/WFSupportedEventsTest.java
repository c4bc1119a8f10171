package com.hp.itsm.servicedesk.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import com.hp.itsm.common.cl.WFWorkFlow;
import com.hp.itsm.slm.cl.WFServiceLevel;
import org.junit.Test;

/**
 * Incidents and service calls (E11): default service level, priority from
 * impact and service level, its maximum duration, and the deadline after
 * that working time (WFWorkFlow) in the service level's support hours
 * without the free days, the workgroup's opening hours or around the clock;
 * an SLA gives the deadline service and its assignment defaults.
 */
public class WFSupportedEventsTest extends WorkflowItems
{
	/**
	 * Entity and attribute ids of the data model, as the rules and the data file know them.
	 */
	private static final long INCIDENT = 743309320L;
	private static final long REGISTERED = 2890006546L;
	private static final long DEADLINE = 556335111L;
	private static final long MAX_DURATION = 412881L;
	private static final long IMPACT = 281478611337217L;
	private static final long PRIORITY = 281478616973395L;
	private static final long LEVEL = 281478541738104L;
	private static final long SLA = 281478535249929L;
	private static final long DEADLINE_SERVICE = 281478295060801L;
	/**
	 * Server settings: with the first off, the deadline counts the workgroup's opening hours; with
	 * both off, it runs around the clock.
	 */
	private static final long USE_SERVICE_LEVEL = 281479316832381L;
	private static final long USE_OPENING_HOURS = 281479316832375L;

	@Test
	public void incidentDeadlineFollowsImpactAndServiceLevel()
	{
		IAppEntity incident = admin.create(INCIDENT);
		// A new incident starts with the default service level 1320.
		assertEquals(oid(1320L), incident.getSubOID(LEVEL));
		// The deadline counts from this registration, Monday 11 January 2027 at 11:00.
		incident.setValue(REGISTERED, TestSession.date(2027, 1, 11, 11, 0));
		incident.setValue(IMPACT, oid(1310L));
		assertEquals(oid(1300L), incident.getSubOID(PRIORITY));
		// The maximum duration is in days: 0.25 is 6 hours of support time.
		assertEquals(new Double(0.25), incident.getValue(MAX_DURATION));
		// Mon 11:00 + 6 hours of Mon-Fri 08-17: at the end of Monday's support
		assertTime(TestSession.date(2027, 1, 11, 17, 0), incident, DEADLINE);

		// a level without support hours, where a major impact has a low priority: around the clock
		IAppEntity gold = admin.create(281478448218157L);
		gold.setValue(281478448218160L, "Gold");
		gold.setValue(281478295847233L, Integer.valueOf(3001)); // weight
		// One setting of the new level: impact 1310 gives priority 1302.
		IAppEntity setting = gold.getValueAsSet(281478448218184L).addNew(new AppAttributeSelection());
		setting.setValue(281478448218139L, oid(1310L));
		setting.setValue(281478448218137L, oid(1302L));
		// The row is moved into the level before the level is saved, or it would not be stored
		// with it.
		setting.transferChanges();
		gold.saveEdit();
		// Changing the level works out the priority, the duration and the deadline again.
		incident.setValue(LEVEL, gold.getID());
		assertEquals(oid(1302L), incident.getSubOID(PRIORITY));
		// 3.0 days is 72 hours, counted around the clock: Mon 11 January 11:00 + 72 h = Thu 14
		// January 11:00.
		assertEquals(new Double(3.0), incident.getValue(MAX_DURATION));
		assertTime(TestSession.date(2027, 1, 14, 11, 0), incident, DEADLINE);

		// Without an impact there is neither a priority nor a maximum duration.
		incident.setValue(IMPACT, null);
		assertNull(incident.getSubOID(PRIORITY));
		assertNull(incident.getValue(MAX_DURATION));

		// each impact and level keeps its own priority, whichever was asked first
		IAppEntity minor = admin.create(INCIDENT);
		// Impact 1311 under the default level gives 1301.
		minor.setValue(IMPACT, oid(1311L));
		assertEquals(oid(1301L), minor.getSubOID(PRIORITY));
		IAppEntity premium = admin.create(INCIDENT);
		// Level 1321 is set before the impact; with impact 1310 it gives 1300, where the gold
		// level gave 1302.
		premium.setValue(LEVEL, oid(1321L));
		premium.setValue(IMPACT, oid(1310L));
		assertEquals(oid(1300L), premium.getSubOID(PRIORITY));
	}

	@Test
	public void serviceCallDeadlineSkipsFreeDays()
	{
		// Thu 24 Dec 16:00 + 12 hours of Mon-Fri 08-17: Thu 16-17, 25 Dec free, Mon 08-17, Tue 08-10
		WFWorkFlow call = (WFWorkFlow) admin.create(563019801L);
		Double registered = TestSession.date(2026, 12, 24, 16, 0);
		Double deadline = TestSession.date(2026, 12, 29, 10, 0);
		call.setValue(REGISTERED, registered);
		call.setValue(IMPACT, oid(1310L));
		assertTime(deadline, call, DEADLINE);

		// The same finish worked out directly: support intervals for 0.5 days (12 hours) from the
		// level's support hours, then the finish date over them.
		Double[][] hours = ((WFServiceLevel) call.getValue(LEVEL)).getSupportHours();
		Double[][] intervals = call.getSupportDateIntervals(registered.doubleValue(), new Double(0.5), hours[0],
			hours[1], false);
		assertEquals(deadline.doubleValue(),
			call.calculateFinishDate(new Double(0.5), registered, intervals[0], intervals[1]).doubleValue(), 1e-6);
	}

	/**
	 * @return an incident of the service desk, registered Fri 2 April 16:00, due in 6 hours
	 */
	private IAppEntity incident()
	{
		IAppEntity incident = admin.create(INCIDENT);
		incident.setValue(REGISTERED, TestSession.date(2027, 4, 2, 16, 0));
		// Workgroup 1100, whose opening hours count once the service level's support hours are
		// switched off.
		incident.setValue(ASSIGNMENT, assignment(1100L));
		// Impact 1310 under the default level gives 0.25 days, 6 hours.
		incident.setValue(IMPACT, oid(1310L));
		return incident;
	}

	@Test
	public void deadlineByOpeningHoursOrAroundTheClock()
	{
		// Both settings are kept and restored in finally, so the other tests see them unchanged
		// even when an assertion fails.
		Object serviceLevel = AppServer.getInstance().getSetting(USE_SERVICE_LEVEL);
		Object openingHours = AppServer.getInstance().getSetting(USE_OPENING_HOURS);
		try
		{
			AppServer.getInstance().putSetting(USE_SERVICE_LEVEL, Boolean.FALSE);
			// Mon-Fri 09-17 with Easter Monday off: Fri 16-17, Tue 09-14
			assertTime(TestSession.date(2027, 4, 6, 14, 0), incident(), DEADLINE);
			AppServer.getInstance().putSetting(USE_OPENING_HOURS, Boolean.FALSE);
			// Around the clock: Fri 16:00 + 6 h = Fri 22:00.
			assertTime(TestSession.date(2027, 4, 2, 22, 0), incident(), DEADLINE);
		}
		finally
		{
			AppServer.getInstance().putSetting(USE_SERVICE_LEVEL, serviceLevel);
			AppServer.getInstance().putSetting(USE_OPENING_HOURS, openingHours);
		}
	}

	@Test
	public void slaGivesDeadlineServiceAndAssignment()
	{
		// The service is saved first, so the SLA can point to its id.
		IAppEntity service = admin.create(281478419251378L);
		service.setValue(281478419251383L, "Mail delivery");
		service.saveEdit();
		IAppEntity sla = admin.create(281478453133419L);
		sla.setValue(281478432555121L, "Mail for Example Corp");
		sla.setValue(281478510018672L, service.getID());
		sla.setValue(281478453133424L, oid(1320L));
		sla.setValue(281484379160899L, oid(1100L)); // workgroup
		sla.setValue(281484379160897L, oid(1001L)); // person
		sla.saveEdit();

		IAppEntity incident = admin.create(INCIDENT);
		// An assignment without a workgroup, for the SLA to fill.
		incident.setValue(ASSIGNMENT, assignment(0L));
		// Choosing the SLA fills the deadline service and the assignment's workgroup and person.
		incident.setValue(SLA, sla.getID());
		assertEquals(service.getID(), incident.getSubOID(DEADLINE_SERVICE));
		IAppEntity assigned = incident.getValueAsEntity(ASSIGNMENT);
		assertEquals(oid(1100L), assigned.getSubOID(665649183L));
		assertEquals(oid(1001L), assigned.getSubOID(665649185L));
		incident.saveEdit();
		// The stored assignment keeps the workgroup taken from the SLA.
		assertEquals(oid(1100L), admin.open(665649174L, assigned).getSubOID(665649183L));
		// A later impact leaves the SLA's deadline service in place.
		incident.setValue(IMPACT, oid(1310L));
		assertEquals(service.getID(), incident.getSubOID(DEADLINE_SERVICE));
		incident.setValue(SLA, null);
		// Without the SLA the deadline service is emptied.
		assertNull(incident.getSubOID(DEADLINE_SERVICE));
	}
}
