/*
 * Checks the rules of services through an admin session: the type decides which relation sets and
 * fields are enabled, and a service that has a child keeps its type. A parent must be a known
 * service of the same type that is not below it, and relations reject cycles, repeats, reversals
 * and wrong types. Choice lists leave out what a rule forbids or another member already holds, and
 * the Service Navigator status is read only. Helpers store services with a type and parent, add
 * relation members and read choice lists, and each refusal is compared by its numeric code.
 */
package com.hp.itsm.slm.cl;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Services (WFService, service types, WFServiceRelation, WFUnderpinningServiceRelation, WFServiceCI,
 * WFImpactPrioritySettings): types and their relations, parents, choices, Service Navigator status.
 */
public class WFServiceTest
{
	/**
	 * Attribute and value ids shared with other tests in the package: SERVICE is the entity; USED,
	 * USED_BY and UNDERPINNED are relation sets whose members point at the other service through
	 * TO, FROM and UNDER; FUNCTIONAL, MANAGEMENT and UNDERPINNING are type values.
	 */
	static final long SERVICE = 281478419251378L;
	static final long TYPE = 281484135235657L;
	static final long PARENT = 281484135235599L;
	static final long USED = 281484158894399L;
	static final long USED_BY = 281484158894405L;
	static final long UNDERPINNED = 281484158894392L;
	static final long USED_CIS = 281478419251391L;
	static final long TO = 281484155814192L;
	static final long FROM = 281484155814206L;
	static final long UNDER = 281484155814222L;
	static final long FUNCTIONAL = 281484180390190L;
	static final long MANAGEMENT = 281484180390192L;
	static final long UNDERPINNING = 281484180390194L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Stores a service of the given type; a null parent is passed on as a null value, so the
	 * service is stored with no parent.
	 */
	private IAppEntity service(long type, IAppEntity parent)
	{
		return record(admin, SERVICE, TYPE, oid(type), PARENT, parent == null ? null : parent.getID());
	}

	private static boolean enabled(IAppEntity entity, long attribute)
	{
		return entity.getProperties().isEnabled(oid(attribute));
	}

	private static boolean locked(IAppEntity entity)
	{
		return entity.getProperties().isReadOnly(oid(TYPE));
	}

	/**
	 * Adds a member to the service's relation set, points it at the other service and transfers
	 * its changes to the owning service; a refusal raised in either step reaches the caller, which
	 * is how the relation tests catch their codes.
	 */
	private static IAppEntity relate(IAppEntity service, long set, long attribute, IAppEntity other)
	{
		IAppEntity relation = service.getValueAsSet(set).addNew(null);
		relation.setValue(attribute, other.getID());
		relation.transferChanges();
		return relation;
	}

	/**
	 * Reads the attribute's choice list the same way HomeMetadataTest does, through the AppEntity
	 * cast.
	 */
	private static IAppEntitySet choices(IAppEntity entity, long attribute)
	{
		return ((com.hp.ifc.wf.AppEntity) entity).getList(oid(attribute), new AppAttributeSelection(), null);
	}

	/** E17: a new service is functional; its type enables its relations; one with a child keeps it. */
	@Test
	public void typeDecidesRelationsAndIsLocked()
	{
		// A new service starts as functional, with CIs, parent and used services enabled and the
		// underpinning fields disabled; switching to underpinning reverses both groups.
		IAppEntity service = admin.create(SERVICE);
		assertEquals(oid(FUNCTIONAL), service.getSubOID(TYPE));
		assertTrue(enabled(service, USED_CIS) && enabled(service, PARENT) && enabled(service, USED));
		assertFalse(enabled(service, 281484135235629L) || enabled(service, UNDERPINNED));
		service.setValue(TYPE, oid(UNDERPINNING));
		assertTrue(enabled(service, 281484135235629L) && enabled(service, UNDERPINNED));
		assertFalse(enabled(service, USED_CIS) || enabled(service, PARENT) || enabled(service, USED));
		service.setValue(TYPE, oid(FUNCTIONAL));
		service.saveEdit();
		// A saved service without a child can still change its type, but its new child and the
		// reopened parent both show the type read only, and saving a changed type anyway is
		// refused with 18.
		assertFalse(locked(admin.open(SERVICE, service)));
		assertTrue(locked(service(FUNCTIONAL, service)));
		IAppEntity parent = admin.open(SERVICE, service);
		assertTrue(locked(parent));
		parent.setValue(TYPE, oid(MANAGEMENT));
		assertEquals(18L, refusal(() -> parent.saveEdit()));
	}

	/**
	 * A parent is another known service of the same type, not below it; an underpinning service has
	 * none. Parent choices leave out the service, those below it, other types and blocked ones.
	 */
	@Test
	public void parentRulesAndChoices()
	{
		// Builds the chain top, middle, bottom plus services of other types and a blocked one, so
		// that each parent rule can be tried against top.
		IAppEntity top = service(FUNCTIONAL, null);
		IAppEntity middle = service(FUNCTIONAL, top);
		IAppEntity bottom = service(FUNCTIONAL, middle);
		IAppEntity management = service(MANAGEMENT, null);
		IAppEntity blocked = record(admin, SERVICE, 281485181322254L, Boolean.TRUE);
		IAppEntity underpinning = service(UNDERPINNING, null);
		IAppEntity opened = admin.open(SERVICE, top);
		// Top cannot be its own parent, nor take bottom as parent; adding top to bottom's set
		// gives the same code, so the rule holds from both sides.
		assertEquals(281484381126983L, refusal(() -> opened.setValue(PARENT, top.getID())));
		assertEquals(281484581011794L, refusal(() -> opened.setValue(PARENT, bottom.getID())));
		assertEquals(281484581011794L, refusal(() -> admin.open(SERVICE, bottom).getValueAsSet(281484135235609L)
			.addEntity(admin.open(SERVICE, top))));
		// A service of another type, an unknown id such as 4999, or any parent for an underpinning
		// service is refused, and a service whose type was cleared is refused like a wrong type.
		assertEquals(281484581011799L, refusal(() -> opened.setValue(PARENT, management.getID())));
		assertEquals(281484575506761L, refusal(() -> opened.setValue(PARENT, oid(4999))));
		assertEquals(281484581011796L, refusal(() -> underpinning.setValue(PARENT, management.getID())));
		IAppEntity untyped = admin.create(SERVICE);
		untyped.setValue(TYPE, null);
		assertEquals(281484581011799L, refusal(() -> untyped.setValue(PARENT, top.getID())));
		// Middle is offered top, but not itself, bottom below it, the management service or the
		// blocked one.
		IAppEntitySet parents = choices(admin.open(SERVICE, middle), PARENT);
		assertTrue(parents.containsOID(top.getID()));
		assertFalse(parents.containsOID(middle.getID()) || parents.containsOID(bottom.getID()));
		assertFalse(parents.containsOID(management.getID()) || parents.containsOID(blocked.getID()));
		assertFalse(choices(opened, 281484135235609L).containsOID(management.getID()));
	}

	/** A relation joins two services of allowed types, closes no cycle, repeats or reverses none. */
	@Test
	public void serviceRelations()
	{
		IAppEntity first = service(FUNCTIONAL, null);
		IAppEntity second = service(FUNCTIONAL, null);
		IAppEntity third = service(FUNCTIONAL, null);
		// first uses second and second uses third, so third using first would close a cycle.
		relate(first, USED, TO, second);
		first.saveEdit();
		// second marking first as using it repeats the saved relation in reverse and is refused.
		assertEquals(281484575506771L, refusal(() -> relate(second, USED_BY, FROM, first)));
		IAppEntity payment = admin.open(SERVICE, second);
		relate(payment, USED, TO, third);
		payment.saveEdit();
		AppOID free = service(FUNCTIONAL, null).getID();
		IAppEntity bank = admin.open(SERVICE, third);
		IAppEntitySet offered = choices(bank, USED);
		// third is offered a free service but not first, which sits above it in the chain.
		assertTrue(offered.containsOID(free) && !offered.containsOID(first.getID()));
		assertEquals(281484575506769L, refusal(() -> relate(bank, USED, TO, first)));
		assertEquals(281484381126983L, refusal(() -> relate(bank, USED, TO, third)));
		assertEquals(281484575506767L, refusal(() -> relate(bank, USED, TO, service(MANAGEMENT, null))));
		IAppEntity unfinished = admin.open(SERVICE, third);
		// A relation member left without its other service is refused when the service is saved.
		unfinished.getValueAsSet(USED).addNew(null);
		assertEquals(281484575506765L, refusal(() -> unfinished.saveEdit()));
		IAppEntity fresh = admin.create(SERVICE);
		// An unsaved service that uses first cannot also be used by first.
		relate(fresh, USED, TO, first);
		assertEquals(281484578980187L, refusal(() -> relate(fresh, USED_BY, FROM, first)));
	}

	/** A management service is underpinned by underpinning services only, each once. */
	@Test
	public void underpinningRelations()
	{
		IAppEntity management = service(MANAGEMENT, null);
		IAppEntity network = service(UNDERPINNING, null);
		relate(management, UNDERPINNED, UNDER, network);
		// An underpinning relation to a functional service is refused with the same type code as
		// in serviceRelations, and repeating network with the repeat code.
		assertEquals(281484575506767L,
			refusal(() -> relate(management, UNDERPINNED, UNDER, service(FUNCTIONAL, null))));
		assertEquals(281484575506771L, refusal(() -> relate(management, UNDERPINNED, UNDER, network)));
	}

	/** What another member has is no choice of impact of a service level, nor of CI of a service. */
	@Test
	public void uniqueChoices()
	{
		// The first member of a new level's impact settings takes 1310, so a second member is
		// offered 1311 but not 1310; the service CI set below follows the same rule.
		IAppEntitySet settings = admin.create(281478448218157L).getValueAsSet(281478448218184L);
		settings.addNew(null).setValue(281478448218139L, oid(1310));
		IAppEntitySet impacts = choices(settings.addNew(null), 281478448218139L);
		assertTrue(impacts.containsOID(oid(1311)) && !impacts.containsOID(oid(1310)));
		AppOID used = record(admin, 796000260L).getID();
		AppOID free = record(admin, 796000260L).getID();
		IAppEntitySet cis = admin.create(SERVICE).getValueAsSet(USED_CIS);
		cis.addNew(null).setValue(281478419251387L, used);
		IAppEntitySet offered = choices(cis.addNew(null), 281478419251387L);
		assertTrue(offered.containsOID(free) && !offered.containsOID(used));
	}

	/** Without Service Navigator the status is undefined, or retrieving for a service naming its CI. */
	@Test
	public void serviceNavigatorStatus()
	{
		IAppEntity service = admin.create(SERVICE);
		// Without Service Navigator a new service shows "Undefined", read only; once both text
		// attributes are stored the status reads "Retrieving".
		assertEquals("Undefined", service.getValue(281479481721343L));
		assertTrue(service.getProperties().isReadOnly(oid(281479481721343L)));
		service = record(admin, SERVICE, 281479481721341L, "ci-17", 281479481721342L, "router");
		assertEquals("Retrieving", service.getValue(281479481721343L));
	}
}
