/*
 * Tests service event relations by building two relation types that point at each other as
 * reverses, plus a change and a stored incident, then adding relations either inside the
 * incident's relation set or as entities of their own. Relations made in the set are checked for
 * which targets they enable, written to the set with transferChanges and stored when the incident
 * is saved; relations made on their own are stored with saveEdit. After either kind of save, the
 * stored relation is read back to check that its reverse type and origin entity were filled in.
 */
package com.hp.itsm.servicedesk.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import org.junit.Test;

/**
 * Relations between service events (E13): a relation needs a type, whose
 * reverse it keeps, and an item it relates to; the same relation twice in
 * an item's relations is refused.
 */
public class WFServiceEventRelationTest extends WorkflowItems
{
	/**
	 * RELATION is the relation entity, INCIDENT the incident entity and RELATIONS the incident's
	 * set of relations; the other constants are attributes of a relation, read or set below.
	 */
	private static final long RELATION = 923336728L;
	private static final long TYPE = 923336769L;
	private static final long REVERSE = 78187L;
	private static final long FROM = 78191L;
	private static final long TO_CHANGE = 166265L;
	private static final long TO_INCIDENT = 936837137L;
	private static final long RELATIONS = 929955870L;
	private static final long INCIDENT = 743309320L;

	/**
	 * @return a stored relation type and its reverse
	 */
	private IAppEntity[] types()
	{
		IAppEntity causes = admin.create(923336711L);
		causes.setValue(281478465519712L, "Causes");
		causes.saveEdit();
		// The reverse needs the other type's ID, so causes is saved before causedBy points at it,
		// and causes is saved a second time once causedBy has an ID to point back to.
		IAppEntity causedBy = admin.create(923336711L);
		causedBy.setValue(281478465519712L, "Caused by");
		causedBy.setValue(154013L, causes.getID());
		causedBy.saveEdit();
		causes.setValue(154013L, causedBy.getID());
		causes.saveEdit();
		return new IAppEntity[] { causes, causedBy };
	}

	private IAppEntity incident()
	{
		IAppEntity incident = admin.create(INCIDENT);
		incident.saveEdit();
		// The incident is saved and then reopened, so the tests add relations to a stored
		// incident.
		return admin.open(INCIDENT, incident);
	}

	private static IAppEntity relation(IAppEntity incident, IAppEntity type, IAppEntity change)
	{
		// The relation is made only in memory here; a null type or change is left unset, so the
		// tests can provoke the refusals for a missing type or target.
		IAppEntity relation = incident.getValueAsSet(RELATIONS).addNew(new AppAttributeSelection());
		if (type != null)
			relation.setValue(TYPE, type.getID());
		if (change != null)
			relation.setValue(TO_CHANGE, change.getID());
		return relation;
	}

	@Test
	public void incidentRelatesToChange()
	{
		IAppEntity[] types = types();
		IAppEntity change = change();
		IAppEntity incident = incident();
		IAppEntity relation = relation(incident, types[0], change);
		// While the relation sits in an incident's set, both incident-side fields are disabled and
		// only the change target can be edited.
		assertFalse(relation.getProperties().isEnabled(oid(TO_INCIDENT)));
		assertFalse(relation.getProperties().isEnabled(oid(936837135L)));
		assertTrue(relation.getProperties().isEnabled(oid(TO_CHANGE)));
		relation.transferChanges();
		incident.saveEdit();

		// Read back through the entity home, so the assertions see what was stored: the incident
		// link and the target, plus the reverse of types[0], which is types[1], and the incident
		// entity as origin, both filled in on save.
		IAppEntity stored = admin.session.getEntityHome(RELATION).open(relation.getID(), new AppAttributeSelection());
		assertEquals(incident.getID(), stored.getSubOID(TO_INCIDENT));
		assertEquals(change.getID(), stored.getSubOID(TO_CHANGE));
		assertEquals(types[1].getID(), stored.getSubOID(REVERSE));
		assertEquals(oid(INCIDENT), stored.getSubOID(FROM));
	}

	@Test
	public void relationNeedsTypeTargetAndNoTwin()
	{
		IAppEntity[] types = types();
		IAppEntity change = change();
		IAppEntity incident = incident();
		IAppEntity untyped = relation(incident, null, change);
		// A missing type and a missing target are refused with different codes, already on
		// transferChanges.
		assertEquals(1L, refusal(() -> untyped.transferChanges()));
		IAppEntity aimless = relation(incident, types[0], null);
		assertEquals(368056L, refusal(() -> aimless.transferChanges()));
		// Both refused relations are deleted, so only the two identical ones below reach the
		// incident's save.
		incident.getValueAsSet(RELATIONS).delete(untyped.getID());
		incident.getValueAsSet(RELATIONS).delete(aimless.getID());
		relation(incident, types[0], change).transferChanges();
		relation(incident, types[0], change).transferChanges();
		// Each twin transfers on its own; the duplicate is only refused when the incident is
		// saved.
		assertEquals(78512L, refusal(() -> incident.saveEdit()));

		// on its own
		IAppEntity relation = admin.create(RELATION);
		// The same two rules hold for a relation saved on its own, checked on saveEdit instead of
		// on transferChanges.
		relation.setValue(TO_INCIDENT, incident.getID());
		assertEquals(1L, refusal(() -> relation.saveEdit()));
		relation.setValue(TYPE, types[0].getID());
		relation.setValue(TO_INCIDENT, null);
		assertEquals(368056L, refusal(() -> relation.saveEdit()));
		relation.setValue(TO_INCIDENT, incident.getID());
		relation.setValue(TO_CHANGE, change.getID());
		relation.saveEdit();
		// Reverse and origin are filled in here as well, without any incident set involved.
		assertEquals(types[1].getID(), relation.getSubOID(REVERSE));
		assertEquals(oid(INCIDENT), relation.getSubOID(FROM));

		// its twin on its own is refused, while the relation itself saves again
		IAppEntity twin = admin.create(RELATION);
		twin.setValue(TYPE, types[0].getID());
		twin.setValue(TO_CHANGE, change.getID());
		twin.setValue(TO_INCIDENT, incident.getID());
		assertEquals(78512L, refusal(() -> twin.saveEdit()));
		relation.saveEdit();
	}
}
