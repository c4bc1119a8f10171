/*
 * Tests predecessor links between workorders. Each link is created in the successor's set of links
 * by newLink, or stored through the shared link helper, and points at a predecessor. After the
 * successor is saved, it is reopened to check how its planned dates moved. Setting a predecessor,
 * or a template on a link, is checked for loops, and the predecessors a link offers are read
 * through AppEntity.getList.
 */
package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import java.util.Arrays;
import org.junit.Test;

/**
 * Predecessors of workorders (E9): a new link moves the successor after its
 * predecessor's finish (or start, when it starts as soon as possible), the
 * two flags stay opposite, links that close a loop are refused, and the
 * predecessors offered are other workorders of the same change, given one.
 */
public class WFWorkorderPredecessorsTest extends WorkflowItems
{
	/**
	 * ASAP is the link flag for starting with the predecessor; it is kept opposite to
	 * AFTER_PREDECESSOR.
	 */
	private static final long ASAP = 281478921453729L;

	private static IAppEntity newLink(IAppEntity successor)
	{
		// The link exists only in memory until it is transferred and the successor is saved.
		return successor.getValueAsSet(281478691291141L).addNew(new AppAttributeSelection());
	}

	@Test
	public void linkMovesTheSuccessorAfterItsPredecessor()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		IAppEntity second = item(WORKORDER, change, day(2, 10), day(2, 12));
		link(second, first);
		// second keeps its two hours but moves to start at first's finish, so day 2 10:00-12:00
		// becomes 17:00-19:00.
		assertTime(day(2, 17), admin.open(WORKORDER, second), START);
		assertTime(day(2, 19), admin.open(WORKORDER, second), FINISH);

		IAppEntity early = item(WORKORDER, change, day(1, 10), day(1, 12));
		IAppEntity asap = newLink(early);
		// A new link defaults to after-predecessor, and setting ASAP clears that flag.
		assertEquals(Boolean.TRUE, asap.getValue(AFTER_PREDECESSOR));
		assertEquals(Boolean.FALSE, asap.getValue(ASAP));
		asap.setValue(ASAP, Boolean.TRUE);
		assertEquals(Boolean.FALSE, asap.getValue(AFTER_PREDECESSOR));
		asap.setValue(PREDECESSOR, first.getID());
		asap.transferChanges();
		early.saveEdit();
		// With ASAP, early moves from day 1 to first's start, day 2 08:00, instead of to first's
		// finish.
		assertTime(day(2, 8), admin.open(WORKORDER, early), START);

		IAppEntity after = newLink(admin.open(WORKORDER, item(WORKORDER, change, day(2, 10), day(2, 12))));
		after.setValue(ASAP, Boolean.TRUE);
		after.setValue(PREDECESSOR, first.getID());
		// Earlier warnings are discarded, so the assertion below sees the single warning raised
		// when after-predecessor is switched back on.
		warnings();
		after.setValue(AFTER_PREDECESSOR, Boolean.TRUE);
		assertEquals(Boolean.FALSE, after.getValue(ASAP));
		assertEquals(Arrays.asList(281479731872904L), warnings());
	}

	@Test
	public void loopsAreRefused()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		IAppEntity second = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity third = item(WORKORDER, change, day(4, 8), day(4, 17));
		link(second, first);
		link(third, second);
		IAppEntity back = newLink(admin.open(WORKORDER, first));
		// first, second and third already form a chain, so making third a predecessor of first
		// would close a loop; the value is refused and not kept.
		assertEquals(281479231897602L, refusal(() -> back.setValue(PREDECESSOR, third.getID())));
		assertNull(back.getSubOID(PREDECESSOR));
		IAppEntity parallel = newLink(admin.open(WORKORDER, third));
		// third already follows first by way of second, but a direct link between them closes no
		// loop and is accepted.
		parallel.setValue(PREDECESSOR, first.getID());
		assertEquals(first.getID(), parallel.getSubOID(PREDECESSOR));

		// templates of the data file: 3002 leads to a workorder whose predecessors lead back to it, 3003 not
		assertEquals(281479231897602L, refusal(() -> parallel.setValue(25L, oid(3002L))));
		parallel.setValue(25L, oid(3003L));
		assertEquals(oid(3003L), parallel.getSubOID(25L));
	}

	@Test
	public void predecessorsComeFromTheSameChange()
	{
		IAppEntity change = change();
		IAppEntity first = item(WORKORDER, change, day(2, 8), day(2, 17));
		IAppEntity second = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity used = item(WORKORDER, change, day(3, 8), day(3, 17));
		IAppEntity elsewhere = item(WORKORDER, change(), day(2, 8), day(2, 17));
		IAppEntity successor = admin.open(WORKORDER, second);
		// used is already a predecessor of second, so the list leaves it out, along with second
		// itself and the workorder of another change.
		newLink(successor).setValue(PREDECESSOR, used.getID());
		IAppEntitySet offered = ((AppEntity) newLink(successor)).getList(oid(PREDECESSOR), new AppAttributeSelection(),
			null);
		assertTrue(offered.containsOID(first.getID()));
		assertFalse(offered.containsOID(second.getID()));
		assertFalse(offered.containsOID(used.getID()));
		assertFalse(offered.containsOID(elsewhere.getID()));

		// A link cannot even be added to a workorder that has no change.
		assertEquals(1L, refusal(() -> newLink(admin.create(WORKORDER)))); // no change yet
	}
}
