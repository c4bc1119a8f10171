/*
 * Runs as a client, begins a workflow session and walks through a fixed sequence of record
 * operations, printing field values after each save and any messages or refusals the rules return.
 * The person is created first because the workgroup step adds it as a member. The change step
 * builds two workorders, links them one way, then tries the reverse link and reports the refusal.
 * The final step opens a service level agreement by its ID and prints the result of generating a
 * configuration file from it. Every new record goes through create, so this object receives that
 * record's entity events.
 */
package example;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntityListener;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.ITSMUtilities;
import com.hp.itsm.ovisintegration.cl.AppOVIS_SDIntegration;

/**
 * Does the host's part for a few records: signs in to the stand-in server,
 * creates through the homes a person, a workgroup with that person as member,
 * a change with two workorders linked as predecessor and successor, and an
 * incident with a service level; saves them, and prints what the rules did.
 * Then does the SLA form's action "Create OVIS configuration file" for the
 * Mail SLA and prints the path of the file written.
 */
public final class ServiceDeskExample implements IAppEntityListener
{
	/**
	 * The one session that every helper uses; it stays open until main disconnects it after the
	 * last step.
	 */
	private final AppSession session;

	private ServiceDeskExample(AppSession session)
	{
		this.session = session;
	}

	public static void main(String[] args)
	{
		AppSystem.runAsClient(args);
		AppSession session = AppWorkflowManager.begin(true, AppApplAccount.getDefaultApplAccount(), 0);
		System.out.println("Signed in as " + ITSMUtilities.getCurrentPersonName(session));
		ServiceDeskExample example = new ServiceDeskExample(session);
		IAppEntity person = example.person();
		example.workgroup(person);
		example.change();
		example.incident();
		example.ovis();
		session.disconnect();
		AppSystem.shutdown();
	}

	/**
	 * Prints the messages that the rules hand to the user.
	 */
	public void entityEvent(IAppEntity entity, AppEntityEvent event)
	{
		// When the event data is a Throwable only its message is printed; any other data,
		// including null, goes through String.valueOf, so null prints as "null".
		System.out.println("  " + entity.getEntityInfo().getName() + " says: " + (event.data instanceof Throwable
			? ((Throwable) event.data).getMessage() : String.valueOf(event.data)));
	}

	private IAppEntity create(long entity)
	{
		IAppEntity created = session.getEntityHome(entity).openNew(new AppAttributeSelection(), true);
		// Registering this object as listener is what routes the rules' messages about the new
		// record to entityEvent.
		created.addEntityListener(this);
		return created;
	}

	private static void show(IAppEntity entity, long attribute)
	{
		AppAttributeInfo info = AppObjectModel.getAttributeInfo(attribute);
		Object value = entity.getValue(attribute);
		// Date attributes hold a Double day count, which is turned into calendar text; other
		// types, and a null date, use the entity's own string form looked up by the attribute's
		// OID.
		String text = info.getType().equals("Date") && value != null ? new AppCalendar((Double) value).toString()
			: entity.getValueAsString(AppOIDPool.getOID(attribute));
		System.out.println("  " + info.getName() + ": " + text);
	}

	private static void refused(AppException e)
	{
		System.out.println("  refused: " + e.getMessage());
	}

	private IAppEntity person()
	{
		System.out.println("Person");
		IAppEntity person = create(555155484L);
		person.setValue(735969299L, "Pat Parker"); // name
		person.setValue(757989495L, "parker"); // search code
		person.setValue(757989457L, "Pat.Parker@Example.com"); // e-mail
		person.setValue(787873913L, AppOIDPool.getOID(1600L)); // organization
		person.saveEdit();
		show(person, 757989495L);
		show(person, 3170369542L); // e-mail in lower case
		return person;
	}

	private void workgroup(IAppEntity person)
	{
		System.out.println("Workgroup");
		IAppEntity workgroup = create(555679840L);
		workgroup.setValue(694878211L, "Change team"); // name
		workgroup.setValue(614531150L, "CHANGES"); // search code
		IAppEntitySet members = workgroup.getValueAsSet(689635329L);
		IAppEntity member = members.addNew(new AppAttributeSelection());
		member.setValue(627769345L, person.getID());
		member.transferChanges();
		// A second member for the same person goes through the same transfer; if the rules refuse
		// it with an AppException, the refusal is printed and the row is deleted from the set
		// before the workgroup is saved.
		IAppEntity again = members.addNew(new AppAttributeSelection());
		again.setValue(627769345L, person.getID());
		try
		{
			again.transferChanges();
		}
		catch (AppException e)
		{
			refused(e);
			members.delete(again.getID());
		}
		workgroup.saveEdit();
		// The count is read after saveEdit, so it reflects only the members left in the set.
		System.out.println("  members: " + members.getEntityCount());
	}

	private void change()
	{
		System.out.println("Change");
		IAppEntity change = create(724041768L);
		change.setValue(556335107L, "Move the data centre"); // description
		change.setValue(724041782L, AppOIDPool.getOID(1220L)); // status
		// Start and finish are both given here, and the planned duration printed after saving is
		// whatever the rules derived from them.
		change.setValue(70371L, new Double(new AppCalendar(2027, 1, 4, 8, 0, 0).toDouble())); // planned start
		change.setValue(70372L, new Double(new AppCalendar(2027, 1, 8, 17, 0, 0).toDouble())); // planned finish
		change.saveEdit();
		show(change, 749535233L);
		show(change, 689504406L);
		// Both workorders get the same planned start; the last argument is the planned duration in
		// days.
		IAppEntity prepare = workorder(change, "Prepare the racks", 2027, 1.0);
		IAppEntity move = workorder(change, "Move the servers", 2027, 0.5);
		System.out.println("Link: move after prepare");
		// A predecessor row pointing at prepare is added to move and move is saved; its planned
		// dates are then printed to show what the link did.
		IAppEntitySet predecessors = move.getValueAsSet(281478691291141L);
		IAppEntity link = predecessors.addNew(new AppAttributeSelection());
		link.setValue(281478685589511L, prepare.getID()); // predecessor
		link.transferChanges();
		move.saveEdit();
		show(move, 70371L);
		show(move, 70372L);
		System.out.println("Link: prepare after move");
		// The reverse link would close a loop; setValue itself may throw, and a refusal is only
		// printed, while prepare is never saved here.
		IAppEntity loop = prepare.getValueAsSet(281478691291141L).addNew(new AppAttributeSelection());
		try
		{
			loop.setValue(281478685589511L, move.getID());
		}
		catch (AppException e)
		{
			refused(e);
		}
	}

	private IAppEntity workorder(IAppEntity change, String description, int year, double duration)
	{
		System.out.println("Workorder");
		IAppEntity workorder = create(556859410L);
		workorder.setValue(724041792L, change); // change
		workorder.setValue(556335107L, description);
		workorder.setValue(854589449L, AppOIDPool.getOID(1210L)); // status
		// Only the year comes from the caller; month, day and time of the planned start are fixed.
		workorder.setValue(70371L, new Double(new AppCalendar(year, 1, 4, 8, 0, 0).toDouble()));
		workorder.setValue(689504406L, new Double(duration)); // planned duration
		workorder.saveEdit();
		show(workorder, 749535233L);
		show(workorder, 70371L);
		show(workorder, 70372L);
		return workorder;
	}

	private void incident()
	{
		System.out.println("Incident");
		IAppEntity incident = create(743309320L);
		incident.setValue(556335107L, "Mail server down"); // description
		// Shown before any field is set, so this is the value the new record starts with.
		show(incident, 281478541738104L); // the default service level
		// The impact is set before priority, maximum duration and deadline are read, so those show
		// what the rules derived from it.
		incident.setValue(281478611337217L, AppOIDPool.getOID(1310L)); // impact
		show(incident, 281478616973395L); // priority
		show(incident, 412881L); // maximum duration
		show(incident, 2890006546L); // registered
		show(incident, 556335111L); // deadline
		incident.saveEdit();
		show(incident, 749535233L);
	}

	private void ovis()
	{
		System.out.println("OVIS configuration file");
		IAppEntity sla = session.getEntityHome(281478453133419L).open(AppOIDPool.getOID(5300L), // the Mail SLA
			new AppAttributeSelection());
		System.out.println("  " + new AppOVIS_SDIntegration(sla).createConfigurationFile());
	}
}
