package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import org.junit.Test;

/**
 * Closing a change or a service call that waits for its workorders (E12):
 * refused while a workorder is open, and the closed status is left out of
 * the choices meanwhile.
 */
public class WFServiceEventsTest extends WorkflowItems
{
	private static final long WAIT_FOR_WORKORDERS = 281478840254562L;
	private static final long CHANGE_STATUS = 724041782L;
	private static final long CALL_STATUS = 662896684L;

	/**
	 * Tells whether the closed status is among the choices for the status attribute.
	 */
	private static boolean offered(IAppEntity item, long status, long closed)
	{
		return ((AppEntity) item).getList(oid(status), new AppAttributeSelection(), null).containsOID(oid(closed));
	}

	/**
	 * Closes the item once its open workorder is completed.
	 */
	private void closeAfterWorkorder(IAppEntity item, long status, long open, long closed, IAppEntity workorder)
	{
		item.setValue(WAIT_FOR_WORKORDERS, Boolean.TRUE);
		item.setValue(status, oid(open));
		item.saveEdit();
		// Opened again by its own entity type, so the same steps serve both a change and a service
		// call.
		IAppEntity waiting = admin.open(item.getEntity().longValue(), item);
		assertFalse(offered(waiting, status, closed));
		// While a workorder is open, closing is left out of the choices and refused when set.
		assertEquals(281478904283235L, refusal(() -> waiting.setValue(status, oid(closed))));

		IAppEntity completed = admin.open(WORKORDER, workorder);
		completed.beginEdit();
		// Completing the workorder makes closing possible.
		completed.setValue(STATUS, oid(1212L));
		completed.saveEdit();
		IAppEntity done = admin.open(item.getEntity().longValue(), item);
		assertTrue(offered(done, status, closed));
		done.setValue(status, oid(closed));
		done.saveEdit();
		assertEquals(oid(closed), admin.open(item.getEntity().longValue(), item).getSubOID(status));
	}

	@Test
	public void changeClosesAfterItsWorkorders()
	{
		IAppEntity change = change();
		IAppEntity workorder = item(WORKORDER, change, day(2, 8), day(2, 17));
		closeAfterWorkorder(change, CHANGE_STATUS, 1220L, 1221L, workorder);
	}

	@Test
	public void serviceCallClosesAfterItsWorkorders()
	{
		IAppEntity call = admin.create(563019801L);
		IAppEntity workorder = call.getValueAsSet(695926812L).addNew(new AppAttributeSelection());
		workorder.setValue(OF_CHANGE, change()); // saved with time dependencies, a workorder needs a change
		// The workorder starts open, so the item has to wait for it.
		workorder.setValue(STATUS, oid(1210L));
		workorder.transferChanges();
		closeAfterWorkorder(call, CALL_STATUS, 1230L, 1231L, workorder);
	}
}
