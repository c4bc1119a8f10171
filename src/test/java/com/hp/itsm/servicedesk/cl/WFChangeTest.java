/*
 * Builds projects, changes and workorders with planned days, links changes as predecessor and
 * successor, and checks what the change rules refuse, warn, offer and store. Each test makes its
 * own records through the WorkflowItems helpers. The replanning test follows one order: save the
 * moved change, then read the announced event and the pending entities from
 * PredecessorRelUtilities, then call updateEntities, and only then read the stored dates.
 */
package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import java.util.Arrays;
import org.junit.Test;

/**
 * Changes (E7): project and planned date rules with their warnings, the
 * workorders offered, linked changes keep their project, links bridged on
 * delete, and the replanning of the project's items after a save, which the
 * caller stores with PredecessorRelUtilities.updateEntities.
 */
public class WFChangeTest extends WorkflowItems
{
	/**
	 * Field of a change that is read-only until the change belongs to a project.
	 */
	private static final long PREDECESSORS = 281478686572548L;

	/**
	 * Counts the relation records that join this predecessor to this successor, so 1 means one
	 * direct link and 0 means none.
	 */
	private int links(IAppEntity predecessor, IAppEntity successor)
	{
		// The predecessor goes in the first criterion and the successor at index 1, so swapping
		// the arguments counts links in the other direction.
		AppWhere where = new AppWhere(281478685130761L, predecessor.getID());
		where.putValue(1, new AppCriterium(281478685130759L, successor.getID()));
		return admin.session.getEntityHome(281478685130758L).count(where);
	}

	@Test
	public void savedChangeReplansTheProject()
	{
		IAppEntity project = item(PROJECT, null, day(1, 8), day(5, 17));
		IAppEntity first = item(CHANGE, project.getID(), day(1, 8), day(3, 17));
		IAppEntity second = item(CHANGE, project.getID(), day(4, 8), day(5, 17));
		link(second, first);
		// Clears the earlier events so that the last event read after the save is the one that
		// announces the replanning.
		admin.events.clear();
		IAppEntity moved = admin.open(CHANGE, first);
		moved.beginEdit();
		moved.setValue(FINISH, day(4, 12));
		moved.saveEdit();
		// The event has reason 10020 and carries an AppException with the replanning message,
		// rather than the save being refused.
		AppEntityEvent announced = (AppEntityEvent) admin.events.get(admin.events.size() - 1);
		assertEquals(10020, announced.reason);
		assertEquals(281479441023489L, ((AppException) announced.data).getId());
		assertEquals(2, PredecessorRelUtilities.getChangedEntities().length); // the successor and the project
		// Nothing is stored for the successor or the project until this call, so the dates below
		// hold only after it.
		PredecessorRelUtilities.updateEntities(moved);
		IAppEntity stored = admin.open(CHANGE, second);
		// The successor keeps its length and moves by the 4 hours the predecessor moved: from day
		// 4 08:00 to day 4 12:00, and from day 5 17:00 to day 5 21:00, which the project's finish
		// then follows.
		assertTime(day(4, 12), stored, START);
		assertTime(day(5, 21), stored, FINISH);
		assertTime(day(5, 21), admin.open(PROJECT, project), FINISH);
	}

	@Test
	public void replanningNeedsPlannedDates()
	{
		IAppEntity project = item(PROJECT, null, day(1, 8), day(5, 17));
		IAppEntity first = item(CHANGE, project.getID(), day(1, 8), day(3, 17));
		IAppEntity unplanned = item(CHANGE, project.getID(), day(4, 8), null);
		// The bare call discards the warnings gathered so far, so the next assertion sees only the
		// one raised by linking a change that has no planned finish.
		warnings();
		link(unplanned, first);
		assertEquals(Arrays.asList(281479916093580L), warnings());
	}

	@Test
	public void projectAndPlannedDateWarnings()
	{
		IAppEntity project = item(PROJECT, null, day(10, 8), day(20, 17));
		IAppEntity planned = item(CHANGE, null, day(9, 8), day(12, 17));
		// A change outside any project cannot take predecessors; joining the project below enables
		// the field.
		assertTrue(planned.getProperties().isReadOnly(oid(PREDECESSORS)));
		planned.setValue(IN_PROJECT, project.getID());
		assertEquals(Arrays.asList(281479247101960L), warnings());
		assertTrue(planned.getProperties().isEnabled(oid(PREDECESSORS)));
		planned.setValue(START, day(10, 8));
		planned.saveEdit();
		item(WORKORDER, planned, day(11, 8), day(11, 17));
		IAppEntity change = admin.open(CHANGE, planned);
		// Each warning checked below comes from one setValue: 281479247101960 when the change
		// leaves the project's days 10 to 20, and 281479216103542 when it no longer covers its
		// workorder on day 11 from 08:00 to 17:00.
		warnings();
		change.setValue(START, day(11, 12));
		assertEquals(Arrays.asList(281479216103542L), warnings());
		change.setValue(FINISH, day(21, 8));
		assertEquals(Arrays.asList(281479247101960L), warnings());
		change.setValue(FINISH, day(11, 12));
		assertEquals(Arrays.asList(281479216103542L), warnings());
		change.setValue(START, day(9, 8));
		assertEquals(Arrays.asList(281479247101960L), warnings());
	}

	@Test
	public void linkedWorkordersAreNotOffered()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		IAppEntity second = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity free = item(WORKORDER, change, day(4, 8), day(4, 17));
		link(second, first);
		// The list offered for attribute 724041786 leaves out both workorders of a link and keeps
		// the unlinked one.
		IAppEntitySet offered = ((AppEntity) admin.open(CHANGE, change)).getList(oid(724041786L),
			new AppAttributeSelection(), null);
		assertFalse(offered.containsOID(first.getID()));
		assertFalse(offered.containsOID(second.getID()));
		assertTrue(offered.containsOID(free.getID()));
	}

	@Test
	public void linkedChangesKeepTheirProjectAndDeletedOnesAreBridged()
	{
		IAppEntity project = item(PROJECT, null, day(1, 8), day(31, 17));
		IAppEntity first = item(CHANGE, project.getID(), day(1, 8), day(2, 17));
		IAppEntity middle = item(CHANGE, project.getID(), day(3, 8), day(4, 17));
		IAppEntity last = item(CHANGE, project.getID(), day(5, 8), day(6, 17));
		link(middle, first);
		link(last, middle);
		IAppEntity predecessor = admin.open(CHANGE, first);
		AppOID other = item(PROJECT, null, day(1, 8), day(31, 17)).getID();
		// A change with links is refused a move to another project, and the check below shows its
		// project is left unchanged.
		assertEquals(281478707150850L, refusal(() -> predecessor.setValue(IN_PROJECT, other)));
		assertEquals(project.getID(), predecessor.getSubOID(IN_PROJECT));
		assertTrue(admin.open(CHANGE, last).getProperties().isReadOnly(oid(IN_PROJECT)));

		// Deleting the middle change replaces its two links with one direct link from the first
		// change to the last.
		admin.open(CHANGE, middle).destroy(true);
		assertEquals(1, links(first, last));
		assertEquals(0, links(first, middle));
	}
}
