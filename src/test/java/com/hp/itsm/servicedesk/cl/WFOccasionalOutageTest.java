package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import org.junit.Test;

/**
 * Occasional outages (E15): start and end of the outage go together, the
 * planning period and buffer are checked, and the suggested period is the
 * first one of buffer length in the planning period in which no SLA of the
 * workorder's outage-affected CIs is in service.
 */
public class WFOccasionalOutageTest extends WorkflowItems
{
	private static final long OUTAGE = 281481183297537L;
	private static final long OUTAGE_START = 281481180872720L;
	private static final long OUTAGE_END = 281481180872727L;
	private static final long PERIOD_START = 281481324003330L;
	private static final long PERIOD_END = 281481324003337L;
	private static final long BUFFER = 281481180872713L;

	/**
	 * An unsaved outage. A null argument leaves its field empty.
	 */
	private IAppEntity outage(Double start, Double end, Double buffer)
	{
		IAppEntity outage = admin.create(OUTAGE);
		outage.setValue(PERIOD_START, start);
		outage.setValue(PERIOD_END, end);
		outage.setValue(BUFFER, buffer);
		return outage;
	}

	/**
	 * @return a stored workorder whose CI, used by a service with an SLA in
	 * the standard service level, is affected by the stored outage
	 */
	private IAppEntity workorder(IAppEntity outage)
	{
		IAppEntity ci = admin.create(796000260L);
		ci.setValue(796000274L, "SD-OUTAGE");
		ci.saveEdit();
		IAppEntity service = admin.create(281478419251378L);
		service.setValue(281478419251383L, "Outage service");
		IAppEntity uses = service.getValueAsSet(281478419251391L).addNew(new AppAttributeSelection());
		uses.setValue(281478419251387L, ci.getID());
		uses.transferChanges();
		service.saveEdit();
		IAppEntity sla = admin.create(281478453133419L);
		sla.setValue(281478432555121L, "Outage SLA");
		sla.setValue(281478510018672L, service.getID());
		// The SLA is put in the standard service level, so its service hours apply.
		sla.setValue(281478453133424L, oid(1320L));
		sla.saveEdit();

		IAppEntity workorder = item(WORKORDER, change(), day(2, 8), day(2, 17));
		workorder.beginEdit();
		workorder.setValue(281481185525764L, outage.getID());
		IAppEntity affected = workorder.getValueAsSet(1135280141L).addNew(new AppAttributeSelection());
		affected.setValue(1135280139L, ci.getID());
		// Marks the CI as affected by the outage; only such CIs are considered in the suggestion.
		affected.setValue(281484025135137L, Boolean.TRUE);
		affected.transferChanges();
		workorder.saveEdit();
		return admin.open(WORKORDER, workorder);
	}

	@Test
	public void suggestionAvoidsTheServiceHours()
	{
		// A buffer of 2/24 of a day is 2 hours. The planning period runs from Mon 12:00 to Tue
		// 12:00.
		IAppEntity planned = outage(day(1, 12), day(2, 12), new Double(2.0 / 24));
		planned.saveEdit();
		WFOccasionalOutage outage = (WFOccasionalOutage) workorder(planned).getValueAsEntity(281481185525764L);
		assertTrue(outage.calculatePlanningSuggestion());
		// the SLA serves Mon-Fri 08-17: not from Mon 17:00 to Tue 08:00
		assertTime(day(1, 17), outage, 281484064129026L);
		// The suggestion is the first 2-hour window after service ends: 17:00 to 19:00.
		assertTime(day(1, 19), outage, 281484064129029L);
		// The whole free window runs from 17:00 until service starts again on Tue at 08:00.
		assertTime(day(1, 17), outage, 281484064129032L);
		assertTime(day(2, 8), outage, 281484064129035L);

		// a free day, stored as its date, is free all day long
		IAppEntity freeDay = admin.create(2662137862L);
		freeDay.setValue(2662137868L, day(2, 0));
		freeDay.saveEdit();
		// The free day is destroyed afterwards so that other tests keep the normal service hours.
		try
		{
			IAppEntity onFreeDay = outage(day(2, 9), day(2, 16), new Double(2.0 / 24));
			onFreeDay.saveEdit();
			WFOccasionalOutage free = (WFOccasionalOutage) workorder(onFreeDay).getValueAsEntity(281481185525764L);
			assertTrue(free.calculatePlanningSuggestion());
			// With no service hours that day, the suggestion starts at the period start.
			assertTime(day(2, 9), free, 281484064129026L);
		}
		finally
		{
			freeDay.destroy(false);
		}
	}

	@Test
	public void planningFieldsAreChecked()
	{
		WFOccasionalOutage unplanned = (WFOccasionalOutage) outage(day(4, 12), null, null);
		// A missing end and buffer are refused.
		assertEquals(281481383182338L, refusal(() -> unplanned.checkFieldsForPlanningSuggestion()));
		WFOccasionalOutage backwards = (WFOccasionalOutage) outage(day(5, 12), day(4, 12), new Double(0.1));
		// An end before the start is refused.
		assertEquals(281478833045505L, refusal(() -> backwards.checkFieldsForPlanningSuggestion()));
		WFOccasionalOutage tooShort = (WFOccasionalOutage) outage(day(4, 12), day(4, 13), new Double(0.1));
		// A buffer of 0.1 day is 2.4 hours, longer than the 1-hour period.
		assertEquals(281484092964873L, refusal(() -> tooShort.checkFieldsForPlanningSuggestion()));
	}

	@Test
	public void outageStartAndEndGoTogether()
	{
		IAppEntity outage = admin.create(OUTAGE);
		outage.saveEdit();
		outage.setValue(OUTAGE_START, day(4, 20));
		// A start without an end is refused on save, and so is an end without a start.
		assertEquals(1L, refusal(() -> outage.saveEdit()));
		outage.setValue(OUTAGE_START, null);
		outage.setValue(OUTAGE_END, day(4, 22));
		assertEquals(1L, refusal(() -> outage.saveEdit()));
		outage.setValue(OUTAGE_START, day(4, 20));
		outage.saveEdit();
		assertEquals(day(4, 22), admin.open(OUTAGE, outage).getValue(OUTAGE_END));
	}
}
