package com.hp.itsm.servicedesk.cl;

import static org.junit.Assert.assertEquals;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the service desk share: changes, projects and
 * workorders planned in March 2027 and linked as predecessors, assignments,
 * the messages the rules send to the user, and refusals.
 */
abstract class WorkflowItems
{
	/**
	 * Entity and attribute ids of the data model shared by the service desk tests.
	 */
	static final long CHANGE = 724041768L;
	static final long WORKORDER = 556859410L;
	static final long PROJECT = 281478598230022L;
	static final long START = 70371L;
	static final long FINISH = 70372L;
	static final long OF_CHANGE = 724041792L;
	static final long IN_PROJECT = 281478669139976L;
	static final long STATUS = 854589449L;
	static final long PREDECESSOR = 281478685589511L;
	static final long AFTER_PREDECESSOR = 281478921453733L;
	static final long ASSIGNMENT = 665649208L;

	/**
	 * JUnit makes a new instance per test, so each test starts with its own session and empty
	 * events.
	 */
	final TestSession admin = new TestSession("admin");

	static AppOID oid(long id)
	{
		return AppOIDPool.getOID(id);
	}

	static Double day(int day, int hour)
	{
		// A time on the hour in March 2027; 1 March is a Monday.
		return TestSession.date(2027, 3, day, hour, 0);
	}

	static void assertTime(Double expected, IAppEntity item, long date)
	{
		// 1e-6 days is about 0.09 seconds, enough for the rounding of day fractions.
		assertEquals(expected.doubleValue(), item.getValueAsDouble(date).doubleValue(), 1e-6);
	}

	/**
	 * @return a stored change, project or workorder of the parent
	 */
	IAppEntity item(long entity, Object parent, Double start, Double finish)
	{
		IAppEntity item = admin.create(entity);
		if (parent != null)
			item.setValue(entity == WORKORDER ? OF_CHANGE : IN_PROJECT, parent);
		item.setValue(START, start);
		item.setValue(FINISH, finish);
		item.saveEdit();
		return item;
	}

	IAppEntity change()
	{
		// All March, 1 March 08:00 to 31 March 17:00, so the workorders of the tests fit inside.
		return item(CHANGE, null, day(1, 8), day(31, 17));
	}

	/**
	 * @return a stored assignment, to the workgroup unless 0
	 */
	AppOID assignment(long workgroup)
	{
		IAppEntity assignment = admin.create(665649174L);
		if (workgroup != 0)
			assignment.setValue(665649183L, oid(workgroup));
		assignment.saveEdit();
		return assignment.getID();
	}

	/**
	 * Makes the change or workorder start after the predecessor, and saves it.
	 */
	static IAppEntity link(IAppEntity successor, IAppEntity predecessor)
	{
		// Changes and workorders keep their predecessors in different sets with different
		// attributes.
		boolean change = successor.getEntity().longValue() == CHANGE;
		IAppEntity link = successor.getValueAsSet(change ? 281478686572548L : 281478691291141L)
			.addNew(new AppAttributeSelection());
		link.setValue(change ? 281478685130761L : PREDECESSOR, predecessor.getID());
		link.transferChanges();
		// Saving stores the link and lets the rules move the successor.
		successor.saveEdit();
		return link;
	}

	/**
	 * @return the ids of the messages for the user collected so far, and forgets them
	 */
	List warnings()
	{
		List ids = new ArrayList();
		for (int i = 0; i < admin.events.size(); i++)
			if (((AppEntityEvent) admin.events.get(i)).reason == 13)
				ids.add(Long.valueOf(((AppException) ((AppEntityEvent) admin.events.get(i)).data).getId()));
		// All events are cleared, not only the messages.
		admin.events.clear();
		return ids;
	}

}
