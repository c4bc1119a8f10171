/*
 * Each test builds calendars, holidays and free days through an admin session, stores them, and
 * checks the refusals and the static queries of the holiday and free-day homes. Holiday rows are
 * added to a calendar's holiday set by the helpers, transferred one by one, and stored with the
 * calendar. The day helper gives midnights, so every holiday and free day the queries return spans
 * one whole day from its start. The clip helper feeds removeSupportAtFreedays a fixed pair of free
 * days and a two-entry pair of period vectors whose second entry it overwrites.
 */
package com.hp.itsm.common.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

/**
 * Holidays (E3): one holiday per date in a calendar; a calendar shows the free
 * days when it includes them; holidays and free days as whole days, in order
 * (WFHolidayHome.getHolidays, WFFreeDaysHome.getFreeDays); support periods
 * that lie in a free day are removed (WFFreeDaysHome.removeSupportAtFreedays).
 */
public class WFHolidayTest
{
	private static final long CALENDAR = 281479033782730L;
	private static final long HOLIDAY = 281479033782739L;
	private static final long HOLIDAYS = 281479033782748L;
	private static final long DATE = 281479033782745L;
	private static final long OF_CALENDAR = 281479033782747L;
	private static final long INCLUDE_FREE_DAYS = 281479033782733L;
	private static final long SHOW_FREE_DAYS = 281479033782736L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Creates an unsaved calendar named name; when holiday is not null, one holiday row for that
	 * date is added and transferred, and null adds none, so the caller must still save the
	 * calendar.
	 */
	private IAppEntity calendar(String name, Double holiday)
	{
		IAppEntity calendar = admin.create(CALENDAR);
		calendar.setValue(281479033782751L, name);
		if (holiday != null)
			holiday(calendar.getValueAsSet(HOLIDAYS), holiday).transferChanges();
		return calendar;
	}

	/**
	 * Adds a row to the holiday set with its date only; the caller decides whether to transfer it
	 * or to test a refusal on it.
	 */
	private static IAppEntity holiday(IAppEntitySet holidays, Double date)
	{
		IAppEntity holiday = holidays.addNew(new AppAttributeSelection());
		holiday.setValue(DATE, date);
		return holiday;
	}

	/**
	 * Midnight of the given date, so a holiday stored with it starts its day exactly and ends at
	 * the next midnight.
	 */
	private static Double day(int year, int month, int day)
	{
		return TestSession.date(year, month, day, 0, 0);
	}


	@Test
	public void oneHolidayPerDatePerCalendar()
	{
		IAppEntity calendar = calendar("Team holidays", day(2027, 5, 13));
		IAppEntitySet holidays = calendar.getValueAsSet(HOLIDAYS);
		holiday(holidays, day(2027, 5, 1)).transferChanges();
		// Noon on 1 May clashes with the midnight row of 1 May transferred just before, so the
		// rule compares dates, not exact values.
		IAppEntity twice = holiday(holidays, TestSession.date(2027, 5, 1, 12, 0));
		assertEquals(71368L, refusal(twice::saveEdit));
		// The refused row stays in the set until deleted, and the calendar is saved only after it
		// is gone.
		holidays.delete(twice.getID());
		calendar.saveEdit();

		// A holiday created on its own and pointing at the calendar is checked against the stored
		// rows, and 13 May is already there.
		IAppEntity single = admin.create(HOLIDAY);
		single.setValue(OF_CALENDAR, calendar.getID());
		single.setValue(DATE, day(2027, 5, 13));
		assertEquals(71368L, refusal(single::saveEdit));
		// Moving the same holiday to another calendar lets it be saved, so one date is allowed
		// once per calendar.
		IAppEntity other = calendar("Other holidays", null);
		other.saveEdit();
		single.setValue(OF_CALENDAR, other.getID());
		single.saveEdit();

		// Row 0 holds the starts and row 1 the ends; with false no free days are mixed in, and the
		// other calendar's 13 May is not listed. Although 13 May was added first, the starts come
		// back in date order.
		Double[][] days = WFHolidayHome.getHolidays(admin.session, calendar.getID(), false);
		assertEquals(Arrays.asList(new Double[] { day(2027, 5, 1), day(2027, 5, 13) }), Arrays.asList(days[0]));
		assertEquals(Arrays.asList(new Double[] { day(2027, 5, 2), day(2027, 5, 14) }), Arrays.asList(days[1]));
	}

	@Test
	public void calendarsShowTheFreeDaysWhenIncluded()
	{
		IAppEntity calendar = calendar("Year end", day(2026, 12, 31));
		holiday(calendar.getValueAsSet(HOLIDAYS), day(2026, 12, 25)).transferChanges();
		calendar.saveEdit();
		assertEquals(0, calendar.getValueAsSet(SHOW_FREE_DAYS).getEntityCount());
		// Cleared so that events.get(0) is the first event raised by setting the flag.
		admin.events.clear();
		calendar.setValue(INCLUDE_FREE_DAYS, Boolean.TRUE);
		AppEntityEvent event = (AppEntityEvent) admin.events.get(0);
		assertEquals(1, event.reason);
		assertEquals(AppOIDPool.getOID(SHOW_FREE_DAYS), event.attribute[0]);
		IAppEntitySet shown = calendar.getValueAsSet(SHOW_FREE_DAYS);
		// Once free days are included, the shown set holds the stored records 1360 and 1362 and
		// cannot be edited.
		assertTrue(shown.containsOID(AppOIDPool.getOID(1360L)) && shown.containsOID(AppOIDPool.getOID(1362L)));
		assertTrue(calendar.getProperties().isReadOnly(AppOIDPool.getOID(SHOW_FREE_DAYS)));

		Double[][] free = WFFreeDaysHome.getFreeDays(admin.session);
		assertTrue(Arrays.asList(free[0]).contains(day(2026, 12, 25)));
		// With true the free days are merged with the holidays: 26 December sorts before the
		// holiday of 31 December, and 1 January after it.
		Double[][] days = WFHolidayHome.getHolidays(admin.session, calendar.getID(), true);
		List starts = Arrays.asList(days[0]);
		int holiday = starts.indexOf(day(2026, 12, 31));
		assertTrue(starts.indexOf(day(2026, 12, 26)) >= 0 && starts.indexOf(day(2026, 12, 26)) < holiday
			&& holiday < starts.indexOf(day(2027, 1, 1)));
		// Every entry must end exactly one day after it starts, and starts must rise strictly, so
		// 25 December, both a holiday and a free day, appears once.
		for (int i = 0; i < days[0].length; i++)
		{
			assertEquals(days[0][i].doubleValue() + 1, days[1][i].doubleValue(), 0.0);
			assertTrue(i == 0 || days[0][i - 1].doubleValue() < days[0][i].doubleValue());
		}
	}

	/**
	 * Puts the period last in the periods and clips it at the free days of 1 and 3 January 2027.
	 */
	private static boolean clip(Vector begins, Vector ends, Double begin, Double end)
	{
		// Index 1 is overwritten, so both vectors must already hold two entries.
		begins.set(1, begin);
		ends.set(1, end);
		return WFFreeDaysHome.removeSupportAtFreedays(new Double[] { day(2027, 1, 1), day(2027, 1, 3) },
			new Double[] { day(2027, 1, 2), day(2027, 1, 4) }, begin.doubleValue(), end.doubleValue(), begins, ends);
	}

	@Test
	public void supportInAFreeDayIsRemoved()
	{
		Vector begins = new Vector(Arrays.asList(new Double[] { day(2026, 12, 30), null }));
		Vector ends = new Vector(Arrays.asList(new Double[] { day(2026, 12, 31), null }));
		// 31 December to 1 January ends where the first free day begins, so it is kept unchanged
		// and false is returned.
		assertFalse(clip(begins, ends, day(2026, 12, 31), day(2027, 1, 1)));
		assertEquals(day(2027, 1, 1), ends.get(1));
		Double begin = TestSession.date(2027, 1, 2, 9, 0);
		Double end = TestSession.date(2027, 1, 2, 17, 0);
		assertFalse(clip(begins, ends, begin, end));
		assertEquals(Arrays.asList(new Double[] { day(2026, 12, 30), begin }), begins);
		assertEquals(Arrays.asList(new Double[] { day(2026, 12, 31), end }), ends);
		// support running into a free day ends where it begins; support running out of it begins where it ends
		Double evening = TestSession.date(2026, 12, 31, 20, 0);
		// 20:00 to 06:00 the next day runs into the free day of 1 January, so its end is cut back
		// to that midnight.
		assertFalse(clip(begins, ends, evening, TestSession.date(2027, 1, 1, 6, 0)));
		assertEquals(evening, begins.get(1));
		assertEquals(day(2027, 1, 1), ends.get(1));
		Double morning = TestSession.date(2027, 1, 2, 6, 0);
		// Starting inside the free day of 1 January, the begin is moved to its end, 2 January
		// 00:00, and 06:00 stays the end.
		assertFalse(clip(begins, ends, TestSession.date(2027, 1, 1, 20, 0), morning));
		assertEquals(day(2027, 1, 2), begins.get(1));
		assertEquals(morning, ends.get(1));
		// A period wholly inside the free day of 3 January makes the call return true and removes
		// the entry, leaving only the first period.
		assertTrue(clip(begins, ends, TestSession.date(2027, 1, 3, 9, 0), TestSession.date(2027, 1, 3, 17, 0)));
		assertEquals(Arrays.asList(new Double[] { day(2026, 12, 30) }), begins);
		assertEquals(Arrays.asList(new Double[] { day(2026, 12, 31) }), ends);
	}
}
