/*
 * Tests how workorders are planned and the rules kept along predecessor links. Workorders come
 * from the shared item helper or, assigned to a workgroup, from assigned, and are reopened for
 * editing with edit. After each change the test checks the planned start, finish and duration,
 * which are counted in the workgroup's opening hours unless the calendar attribute picks another
 * calendar. The warnings, reasons and events that admin collects are read after edits and saves,
 * and tests discard the earlier ones before the step they check. After a save,
 * PredecessorRelUtilities lists the successors that the save touched and replans them.
 */
package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import org.junit.Test;

/**
 * Workorders (E8): planned dates in the workgroup's opening hours without
 * its holidays (WFWorkFlow, E11) or as the applied calendar says, change and
 * status rules along the links, planned date warnings, replanning after a
 * save, links bridged on delete, and the CMDB update status event.
 */
public class WFWorkorderTest extends WorkflowItems
{
	/**
	 * SUCCESSOR and the entity 281478685589508L belong to the link rows, which are counted
	 * directly in deletedWorkorderIsBridged.
	 */
	private static final long SUCCESSOR = 281478685589509L;
	private static final long DURATION = 689504406L;
	private static final long CALENDAR = 633318698189803L;

	/**
	 * The stored copy is opened and put into edit mode, so changes go to the reopened entity and
	 * not to the object the helper returned.
	 */
	private IAppEntity edit(IAppEntity workorder)
	{
		IAppEntity opened = admin.open(WORKORDER, workorder);
		opened.beginEdit();
		return opened;
	}

	/**
	 * The workorder is left unsaved; its workgroup supplies the opening hours its planned dates
	 * are counted in.
	 */
	private IAppEntity assigned(IAppEntity change)
	{
		IAppEntity workorder = admin.create(WORKORDER);
		workorder.setValue(OF_CHANGE, change);
		workorder.setValue(ASSIGNMENT, assignment(1100L));
		return workorder;
	}

	@Test
	public void savedWorkorderReplansItsSuccessors()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(5, 9), day(5, 13));
		IAppEntity second = assigned(change);
		second.setValue(START, day(5, 13));
		second.setValue(FINISH, day(5, 17));
		link(second, first);
		// Reasons are read once here only to discard the earlier ones.
		admin.reasons();
		IAppEntity moved = edit(first);
		moved.setValue(FINISH, day(6, 10)); // Saturday
		moved.saveEdit();
		assertTrue(admin.reasons().contains(Integer.valueOf(10020)));
		// Saving first marks its successor as changed; getChangedEntities lists second first, and
		// updateEntities replans it.
		assertEquals(second.getID(), PredecessorRelUtilities.getChangedEntities()[0].getID());
		PredecessorRelUtilities.updateEntities(moved);
		// the successor's 4 hours in its workgroup's opening hours, Mon-Fri 09-17
		IAppEntity stored = admin.open(WORKORDER, second);
		// first now ends Saturday day 6 at 10:00 and the next opening is Monday day 8 at 09:00, so
		// second's 4 hours, 13:00-17:00 before, now run 09:00-13:00.
		assertTime(day(8, 9), stored, START);
		assertTime(day(8, 13), stored, FINISH);
	}

	@Test
	public void plannedDatesCountOpeningHoursWithoutHolidays()
	{
		// Thu 1 April 15:00 + 12 hours of Mon-Fri 09-17, Easter Monday off: Thu 15-17, Fri 09-17, Tue 09-11
		Double start = TestSession.date(2027, 4, 1, 15, 0);
		Double finish = TestSession.date(2027, 4, 6, 11, 0);
		IAppEntity forward = assigned(change());
		forward.setValue(START, start);
		// A duration of 0.5 days is 12 hours of opening time.
		forward.setValue(DURATION, new Double(0.5));
		assertTime(finish, forward, FINISH);
		IAppEntity backward = assigned(change());
		backward.setValue(DURATION, new Double(0.5));
		// Counted backward, the same 12 hours from the finish give the start again.
		backward.setValue(FINISH, finish);
		assertTime(start, backward, START);
		IAppEntity between = assigned(change());
		between.setValue(START, TestSession.date(2027, 4, 2, 16, 0));
		between.setValue(FINISH, finish);
		// Fri 16:00-17:00 and Tue 09:00-11:00 make 3 hours, and 3/24 = 0.125 of a day, since the
		// weekend and Easter Monday are not counted.
		assertEquals(0.125, between.getValueAsDouble(DURATION).doubleValue(), 1e-6);

		IAppEntity allTheTime = assigned(change());
		assertEquals(oid(633318698189791L), allTheTime.getSubOID(CALENDAR)); // general
		allTheTime.setValue(CALENDAR, oid(633318698189793L)); // 24x7
		allTheTime.setValue(START, start);
		allTheTime.setValue(DURATION, new Double(0.5));
		// Around the clock, 12 hours from Thu 15:00 end at Fri 03:00.
		assertTime(TestSession.date(2027, 4, 2, 3, 0), allTheTime, FINISH);
		assertTrue(allTheTime.getProperties().isReadOnly(oid(CALENDAR)));
	}

	@Test
	public void linksFixChangeAndStatus()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		// first is saved with status 1210 before the link is made, so the checks below see that
		// status.
		first.setValue(STATUS, oid(1210L));
		first.saveEdit();
		IAppEntity second = item(WORKORDER, change, day(3, 8), day(3, 17));
		link(second, first);

		IAppEntity predecessor = edit(first);
		// A workorder that has a successor cannot move to another change: the field is read-only,
		// setting it is refused and the change stays as it was.
		assertTrue(predecessor.getProperties().isReadOnly(oid(OF_CHANGE)));
		assertEquals(281480115650703L, refusal(() -> predecessor.setValue(OF_CHANGE, change().getID())));
		assertEquals(change.getID(), predecessor.getSubOID(OF_CHANGE));
		IAppEntity successor = edit(second);
		// While the predecessor has status 1210, the successor's status is read-only; once the
		// predecessor is saved with 1212, it can be set.
		assertTrue(successor.getProperties().isReadOnly(oid(STATUS)));
		assertEquals(281479927169637L, refusal(() -> successor.setValue(STATUS, oid(1211L))));

		predecessor.setValue(STATUS, oid(1212L));
		predecessor.saveEdit();
		IAppEntity free = edit(second);
		assertFalse(free.getProperties().isReadOnly(oid(STATUS)));
		free.setValue(STATUS, oid(1211L));
		assertEquals(oid(1211L), free.getSubOID(STATUS));
	}

	@Test
	public void plannedDateWarnings()
	{
		// The change spans day 2 to day 31, and these are the limits the workorders' dates are
		// checked against.
		IAppEntity change = item(CHANGE, null, day(2, 8), day(31, 17));
		IAppEntity first = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity second = item(WORKORDER, change, day(4, 8), day(4, 17));
		link(second, first);
		warnings();
		IAppEntity successor = edit(second);
		successor.setValue(START, day(3, 12));
		// Starting second at day 3 12:00, before first finishes at 17:00, raises one warning;
		// starting on day 1, which is also before the change, raises a different one.
		assertEquals(Arrays.asList(281479239893111L), warnings());
		successor.setValue(START, day(1, 12));
		assertEquals(Arrays.asList(281479239893113L), warnings());
		IAppEntity predecessor = edit(first);
		// Moving first's finish past second's start raises the same warning; moving first's start
		// before the change raises another.
		predecessor.setValue(FINISH, day(4, 12));
		assertEquals(Arrays.asList(281479239893111L), warnings());
		predecessor.setValue(START, day(1, 12));
		assertEquals(Arrays.asList(281479247101961L), warnings());

		// a successor that may start with its predecessor (ASAP) must only finish after it
		IAppEntity lead = item(WORKORDER, change, day(10, 8), day(11, 17));
		IAppEntity parallel = item(WORKORDER, change, day(10, 8), day(13, 17));
		IAppEntity asap = parallel.getValueAsSet(281478691291141L).addNew(null);
		// With AFTER_PREDECESSOR false the link is an ASAP link, so only finishes are compared:
		// lead ending on day 12 is before parallel's day 13 finish and passes, while day 14 is
		// after it and warns.
		asap.setValue(AFTER_PREDECESSOR, Boolean.FALSE);
		asap.setValue(PREDECESSOR, lead.getID());
		asap.transferChanges();
		parallel.saveEdit();
		IAppEntity along = edit(lead);
		warnings();
		along.setValue(FINISH, day(12, 17));
		assertEquals(Arrays.asList(), warnings());
		along.setValue(FINISH, day(14, 17));
		assertEquals(Arrays.asList(281479239893111L), warnings());

		// a workorder of no change has no change dates to keep to
		IAppEntity alone = admin.create(WORKORDER);
		alone.setValue(START, day(2, 8));
		alone.setValue(FINISH, day(2, 17));
		alone.saveEdit();
		assertEquals(Arrays.asList(), warnings());
	}

	@Test
	public void deletedWorkorderIsBridged()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		IAppEntity middle = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity last = item(WORKORDER, change, day(4, 8), day(4, 17));
		link(middle, first);
		IAppEntity asap = link(last, middle);
		asap.setValue(AFTER_PREDECESSOR, Boolean.FALSE);
		asap.transferChanges();
		last.saveEdit();

		// Deleting middle bridges its links: first becomes a direct predecessor of last and keeps
		// the ASAP setting of the link that went from middle to last.
		admin.open(WORKORDER, middle).destroy(true);
		AppWhere where = new AppWhere(PREDECESSOR, first.getID());
		where.putValue(1, new AppCriterium(SUCCESSOR, last.getID()));
		where.putValue(1, new AppCriterium(AFTER_PREDECESSOR, Boolean.FALSE));
		assertEquals(1, admin.session.getEntityHome(281478685589508L).count(where));
		// No link still names the deleted middle as its successor.
		assertEquals(0, admin.session.getEntityHome(281478685589508L).count(new AppWhere(SUCCESSOR, middle.getID())));
	}

	@Test
	public void statusReachingTheCmdbStatusIsAnnounced()
	{
		IAppEntity workorder = item(WORKORDER, change(), day(2, 8), day(2, 17));
		workorder.setValue(STATUS, oid(1210L));
		workorder.setValue(281484290818060L, oid(1211L)); // status for the CMDB update
		workorder.saveEdit();
		// Events are cleared so that the last event is the one raised by this save.
		admin.events.clear();
		workorder.setValue(STATUS, oid(1212L));
		workorder.saveEdit();
		AppEntityEvent event = (AppEntityEvent) admin.events.get(admin.events.size() - 1);
		// The save announces the status change with reason 10001, the status attribute, and the
		// old status 1210 as data.
		assertEquals(10001, event.reason);
		assertEquals(oid(STATUS), event.attribute[0]);
		assertEquals(oid(1210L), event.data);
		admin.events.clear();

		workorder.setValue(STATUS, oid(1210L));
		workorder.saveEdit();
		// With the CMDB-updated flag set, the same status change does not raise reason 10001.
		workorder.setValue(281484348096523L, Boolean.TRUE); // CMDB updated
		workorder.setValue(STATUS, oid(1212L));
		workorder.saveEdit();
		assertFalse(admin.reasons().contains(Integer.valueOf(10001)));
	}
}
