/*
 * Each test creates an outage with an admin session and drives it through setValue, checking
 * defaults, cleared values and enabled flags after each change. Setting WEEKLY or YEARLY to true
 * clears the other, and each turns on its own fields: the seven weekday flags or the yearly date.
 * Saving is refused while a recurring outage lacks its times, its date or a weekday.
 * removeRecurrence, cast onto the stored entity, turns it back into a single outage so that it
 * saves.
 */
package com.hp.itsm.common.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Periodic outages (E4): weekly and yearly act as one choice; the weekdays or
 * the yearly date are enabled and required accordingly; the outage times are
 * required while the outage recurs; removeRecurrence makes it a single outage.
 */
public class WFPeriodicOutageTest
{
	private static final long OUTAGE = 281481408479234L;
	private static final long WEEKLY = 281481516941318L;
	private static final long YEARLY = 281481516941322L;
	private static final long DATE = 281483068899576L;
	private static final long START = 281484064129038L;
	private static final long END = 281484064129042L;
	private static final long[] WEEKDAYS = { 281481516941330L, 281481550037008L, 281481550037009L, 281481550037010L,
		281481550037011L, 281481550037022L, 281481550037023L };

	private final TestSession admin = new TestSession("admin");

	/**
	 * Read from the entity's properties, which the choice of weekly or yearly changes at once.
	 */
	private static boolean enabled(IAppEntity outage, long attribute)
	{
		return outage.getProperties().isEnabled(AppOIDPool.getOID(attribute));
	}


	@Test
	public void weeklyOrYearly()
	{
		IAppEntity outage = admin.create(OUTAGE);
		outage.setValue(WEEKLY, Boolean.TRUE);
		assertEquals(Boolean.FALSE, outage.getValue(YEARLY));
		// The test relies on getDayOfWeek minus one being today's index in WEEKDAYS: only that
		// weekday is preset.
		int today = AppTimeZone.getCurrentLocal().getDayOfWeek() - 1;
		for (int i = 0; i < WEEKDAYS.length; i++)
		{
			assertEquals(Boolean.valueOf(i == today), Boolean.valueOf(outage.getValueAsBoolean(WEEKDAYS[i])));
			assertTrue(enabled(outage, WEEKDAYS[i]));
		}
		assertNull(outage.getValue(DATE));
		assertFalse(enabled(outage, DATE));
		// Without start and end times, the recurring outage is not saved.
		assertEquals(1L, refusal(outage::saveEdit));

		outage.setValue(YEARLY, Boolean.TRUE);
		assertEquals(Boolean.FALSE, outage.getValue(WEEKLY));
		double date = outage.getValueAsDouble(DATE).doubleValue();
		// Yearly presets the date to noon today: the local day number floored, plus half a day.
		assertEquals(Math.floor(AppTimeZone.getCurrentLocal().toDouble()) + 0.5, date, 1e-6);
		assertTrue(enabled(outage, DATE));
		for (int i = 0; i < WEEKDAYS.length; i++)
			assertFalse(outage.getValueAsBoolean(WEEKDAYS[i]) || enabled(outage, WEEKDAYS[i]));
		outage.setValue(START, TestSession.date(2027, 1, 1, 22, 0));
		outage.setValue(END, TestSession.date(2027, 1, 1, 23, 0));
		outage.saveEdit();
		// The stored date is the preset one, unchanged by saving.
		assertEquals(Double.valueOf(date), admin.open(OUTAGE, outage).getValue(DATE));
	}

	@Test
	public void recurrenceNeedsItsDaysAndTimes()
	{
		IAppEntity outage = admin.create(OUTAGE);
		outage.setValue(START, TestSession.date(2027, 1, 1, 22, 0));
		outage.setValue(END, TestSession.date(2027, 1, 1, 23, 0));
		outage.setValue(YEARLY, Boolean.TRUE);
		// With yearly on but its date cleared, saving is refused with one id; weekly with no
		// weekday set is refused with another.
		outage.setValue(DATE, null);
		assertEquals(281484108169308L, refusal(outage::saveEdit));
		outage.setValue(WEEKLY, Boolean.TRUE);
		for (int i = 0; i < WEEKDAYS.length; i++)
			outage.setValue(WEEKDAYS[i], Boolean.FALSE);
		assertEquals(281484108169306L, refusal(outage::saveEdit));
		// One weekday, the fifth, is enough for a weekly outage to be saved.
		outage.setValue(WEEKDAYS[4], Boolean.TRUE);
		outage.saveEdit();

		IAppEntity stored = admin.open(OUTAGE, outage);
		// A reopened outage must be put into edit before it can be changed.
		stored.beginEdit();
		stored.setValue(END, null);
		assertEquals(1L, refusal(stored::saveEdit));
		((WFPeriodicOutage) stored).removeRecurrence();
		stored.saveEdit();
		stored = admin.open(OUTAGE, outage);
		assertFalse(stored.getValueAsBoolean(WEEKLY) || stored.getValueAsBoolean(WEEKDAYS[4]));
		assertNull(stored.getValue(START));
	}
}
