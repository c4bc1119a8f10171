/*
 * Exercises WFServiceLevel on stored fixtures and new records: the support intervals of the
 * standard level 1320 in December 2026, and how the default flag, the blocked flag and the weight
 * are checked on save. The second test makes a new level the default, which clears 1320's default,
 * and its finally block sets 1320 back before the new level is deleted.
 */
package com.hp.itsm.slm.cl;

import static com.hp.itsm.TestSession.date;
import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Service levels (WFServiceLevel): support intervals without free days, the
 * default and blocked rules, the unique weight.
 */
public class WFServiceLevelTest
{
	private static final long LEVEL = 281478448218157L;
	private static final long DEFAULT = 281478448218162L;
	private static final long BLOCKED = 281485181322255L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Opens a stored level by id with a null selection; after a level is destroyed the home's open
	 * returns null.
	 */
	private WFServiceLevel open(long id)
	{
		return (WFServiceLevel) admin.session.getEntityHome(LEVEL).open(oid(id), null);
	}

	/** @return the time in December 2026 */
	private static double at(int day, int hour)
	{
		return date(2026, 12, day, hour, 0).doubleValue();
	}

	/** Asserts the intervals: begin, end, begin, end … */
	private static void assertIntervals(Double[][] intervals, double... expected)
	{
		// The intervals come as two rows, row 0 holding begins and row 1 ends, while expected
		// lists begin, end pairs; i % 2 picks the row and i / 2 the pair, so with 8 values
		// expected[5] is the end of pair 2.
		assertEquals(expected.length / 2, intervals[0].length);
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], intervals[i % 2][i / 2].doubleValue(), 1e-6);
	}

	/** E19: the standard level supports working days 08:00-17:00 within a period, not on 25-12-2026. */
	@Test
	public void supportIntervalsWithoutFreeDays()
	{
		WFServiceLevel standard = open(1320);
		// 21 December 2026 is a Monday: 10:00 falls inside the hours, 07:00 before them, and
		// Saturday the 19th has none.
		assertTrue(standard.providesService(at(21, 10)));
		assertFalse(standard.providesService(at(21, 7)) || standard.providesService(at(19, 10)));
		// Monday 21 to Monday 28 gives four intervals, Monday to Thursday; Friday 25 is a free day
		// and 26 and 27 are the weekend.
		assertIntervals(standard.getSupportDateIntervals(at(21, 0), at(28, 0)), at(21, 8), at(21, 17), at(22, 8),
			at(22, 17), at(23, 8), at(23, 17), at(24, 8), at(24, 17));
		// A window starting at 10:00 on the 21st and ending at 12:00 on the 22nd clips the first
		// interval's begin and the last interval's end.
		assertIntervals(standard.getSupportDateIntervals(at(21, 10), at(22, 12)), at(21, 10), at(21, 17), at(22, 8),
			at(22, 12));
		// A level stored without support hours returns null intervals rather than an empty array,
		// and provides no service.
		WFServiceLevel none = (WFServiceLevel) record(admin, LEVEL);
		assertNull(none.getSupportDateIntervals(at(21, 0), at(28, 0)));
		assertFalse(none.providesService(at(21, 10)));
	}

	/** Default and blocked exclude each other; weights are unique; a new default replaces the old. */
	@Test
	public void defaultBlockedAndWeight()
	{
		IAppEntity level = admin.create(LEVEL);
		assertEquals(Boolean.FALSE, level.getValue(DEFAULT));
		// Blocked disables the default field, and once default is set the blocked field is
		// disabled in turn.
		level.setValue(BLOCKED, Boolean.TRUE);
		assertFalse(level.getProperties().isEnabled(oid(DEFAULT)));
		level.setValue(BLOCKED, Boolean.FALSE);
		level.setValue(DEFAULT, Boolean.TRUE);
		assertTrue(level.getProperties().isEnabled(oid(DEFAULT)));
		assertFalse(level.getProperties().isEnabled(oid(BLOCKED)));
		// Weight 1 is refused on save as not unique; 4417 passes, and blocked together with
		// default is then refused with its own code.
		level.setValue(281478295847233L, Integer.valueOf(1));
		assertEquals(281478296830029L, refusal(() -> level.saveEdit()));
		level.setValue(281478295847233L, Integer.valueOf(4417));
		level.setValue(BLOCKED, Boolean.TRUE);
		assertEquals(633318782009837L, refusal(() -> level.saveEdit()));
		level.setValue(BLOCKED, Boolean.FALSE);
		try
		{
			// Saving the new default clears the default of 1320, and the level that is now the
			// default cannot be destroyed.
			level.saveEdit();
			assertEquals(Boolean.FALSE, open(1320).getValue(DEFAULT));
			assertEquals(281478527647833L, refusal(() -> open(level.getID().longValue()).destroy()));
		}
		finally
		{
			WFServiceLevel standard = open(1320);
			standard.setValue(DEFAULT, Boolean.TRUE);
			standard.saveEdit();
		}
		assertEquals(Boolean.FALSE, open(level.getID().longValue()).getValue(DEFAULT));
		open(level.getID().longValue()).destroy();
		assertNull(admin.session.getEntityHome(LEVEL).open(level.getID(), null));
	}
}
