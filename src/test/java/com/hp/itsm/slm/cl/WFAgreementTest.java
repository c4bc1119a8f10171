package com.hp.itsm.slm.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import org.junit.Test;

/**
 * Agreements and SLAs (WFAgreement, WFServiceLevelAgreement, …Set):
 * contract-out, assignor, expiry, receiver time zones, the service of an SLA,
 * receiving organizations (WFOrganizationSet).
 */
public class WFAgreementTest
{
	/**
	 * Attribute and entity ids used here must stay long literals: record() casts each attribute
	 * argument to Long.
	 */
	public static final long SLA = 281478453133419L;
	static final long SERVICE = 281478510018672L;
	static final long OUT_ORG = 281484399214608L;
	static final long OUT_PERSON = 281484379160895L;
	static final long ASSIGNOR = 281484379160897L;
	static final long ASSIGNOR_GROUP = 281484379160899L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Tests compare the returned ids with assertEquals and containsOID, so only their equality
	 * matters, not their identity.
	 */
	public static AppOID oid(long id)
	{
		return AppOIDPool.getOID(id);
	}


	/** @return a saved new record with the values (attribute, value, …) */
	public static IAppEntity record(TestSession session, long entity, Object... values)
	{
		IAppEntity record = session.create(entity);
		// Values come in pairs, attribute then value: (OUT_PERSON, oid(1002), ASSIGNOR, oid(1001))
		// sets two attributes. An int attribute boxes to Integer and the cast throws
		// ClassCastException. An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < values.length; i += 2)
			record.setValue(((Long) values[i]).longValue(), values[i + 1]);
		// Saved before returning, so callers can reopen it by id or reference it from other
		// records.
		record.saveEdit();
		return record;
	}

	/**
	 * Saved workgroup whose only member row holds the person. Calling it twice for one person puts
	 * him in two workgroups.
	 */
	private IAppEntity workgroup(IAppEntity member)
	{
		IAppEntity workgroup = admin.create(555679840L);
		workgroup.getValueAsSet(689635329L).addNew(null).setValue(627769345L, member.getID());
		workgroup.saveEdit();
		return workgroup;
	}

	/**
	 * Same entity and type attribute as WFServiceTest.SERVICE and TYPE. The type is one of the ids
	 * such as WFServiceTest.FUNCTIONAL.
	 */
	static IAppEntity service(TestSession session, long type)
	{
		return record(session, 281478419251378L, 281484135235657L, oid(type));
	}

	/** E16: the contract-out person fills in his organization, the assignor his only workgroup. */
	@Test
	public void contractOutAndAssignorAreFilledIn()
	{
		IAppEntity sla = record(admin, SLA, OUT_PERSON, oid(1002), ASSIGNOR, oid(1001));
		// Reopened so the assertions see what was stored, not only the edit in memory.
		IAppEntity stored = admin.open(SLA, sla);
		// Filled in from the fixtures: person 1002 is of organization 1600, and 1001's only
		// workgroup is 1100.
		assertEquals(oid(1600), stored.getSubOID(OUT_ORG));
		assertEquals(oid(1002), stored.getSubOID(OUT_PERSON));
		assertEquals(oid(1100), stored.getSubOID(ASSIGNOR_GROUP));
		assertEquals(oid(1001), stored.getSubOID(ASSIGNOR));
	}

	/** The contract-out person is of the contract-out organization; another one clears him. */
	@Test
	public void contractOutPersonOfTheOrganization()
	{
		IAppEntity other = record(admin, 555155488L);
		IAppEntity outsider = record(admin, 555155484L, 787873913L, other.getID());
		IAppEntity sla = admin.create(SLA);
		sla.setValue(OUT_ORG, oid(1600));
		// While OUT_ORG is set, a person of another organization is refused.
		assertEquals(281478350569475L, refusal(() -> sla.setValue(OUT_PERSON, outsider.getID())));
		sla.setValue(OUT_PERSON, oid(1003));
		// Setting the same organization again keeps the person.
		sla.setValue(OUT_ORG, oid(1600));
		assertEquals(oid(1003), sla.getSubOID(OUT_PERSON));
		sla.setValue(OUT_ORG, other.getID());
		assertNull(sla.getSubOID(OUT_PERSON));
	}

	/**
	 * The assignor is a member of a workgroup, of the assignor workgroup when
	 * set, else the user chooses one (event 11); another workgroup clears him.
	 */
	@Test
	public void assignorOfTheWorkgroup()
	{
		IAppEntity busy = record(admin, 555155484L);
		// Membership of two workgroups leaves no single workgroup to fill in.
		IAppEntity first = workgroup(busy);
		workgroup(busy);
		IAppEntity sla = admin.create(SLA);
		assertEquals(281484356681733L, refusal(() -> sla.setValue(ASSIGNOR, oid(1003))));
		// Empties the reasons gathered so far, so the list checked below holds only what the next
		// set raises.
		admin.reasons();
		sla.setValue(ASSIGNOR, busy.getID());
		// With two candidate workgroups none is chosen, and event 11 asks the user instead.
		assertNull(sla.getSubOID(ASSIGNOR_GROUP));
		assertEquals(Arrays.asList(Integer.valueOf(11)), admin.reasons());
		sla.setValue(ASSIGNOR_GROUP, first.getID());
		assertEquals(busy.getID(), sla.getSubOID(ASSIGNOR));
		assertEquals(281484356681733L, refusal(() -> sla.setValue(ASSIGNOR, oid(1001))));
		// Switching to a workgroup the assignor is not in clears him.
		sla.setValue(ASSIGNOR_GROUP, oid(1100));
		assertNull(sla.getSubOID(ASSIGNOR));
		try
		{
			sla.setValue(ASSIGNOR, busy.getID());
			fail();
		}
		catch (AppException refused)
		{
			// The message names the workgroup that is set.
			assertEquals("Person not in workgroup: Service desk", refused.getMessage());
		}
		sla.setValue(ASSIGNOR, oid(1001));
		// Clearing the workgroup clears the assignor too.
		sla.setValue(ASSIGNOR_GROUP, null);
		assertNull(sla.getSubOID(ASSIGNOR));
	}

	/** Effective after the start, expired after the finish; without them effective, not expired. */
	@Test
	public void expiredAndEffective()
	{
		WFAgreement sla = (WFAgreement) admin.create(SLA);
		double june = TestSession.date(2026, 6, 1, 0, 0).doubleValue();
		double end = TestSession.date(2026, 6, 30, 0, 0).doubleValue();
		// Without start and finish, an agreement is effective and not expired at any time.
		assertTrue(sla.isEffective(june) && !sla.isExpired(end));
		sla.setValue(281478432555126L, Double.valueOf(june));
		sla.setValue(281478432555127L, Double.valueOf(end));
		// Both bounds are exclusive: at the start itself it is not yet effective, and at the
		// finish itself not yet expired.
		assertFalse(sla.isEffective(june) || sla.isExpired(end));
		assertTrue(sla.isEffective(june + 0.001) && sla.isExpired(end + 0.001));
	}

	/** The time zones of receiving organizations and persons (else the person's organization's). */
	@Test
	public void receiverTimeZones()
	{
		IAppEntity sla = record(admin, SLA);
		// No receivers gives null, not an empty array.
		assertNull(((WFAgreement) admin.open(SLA, sla)).getSlaReceiverTimeZones());
		IAppEntity traveller = record(admin, 555155484L, 281480856141836L, oid(602));
		record(admin, 281478576734243L, 281478576734246L, sla.getID(), 281478576734248L, traveller.getID());
		IAppEntity utc = record(admin, 555155488L, 281480860008570L, oid(601));
		record(admin, 281478574440477L, 281478574440482L, sla.getID(), 281478574440484L, utc.getID());
		// A receiving person without a zone of his own contributes his organization's zone.
		record(admin, 281478576734243L, 281478576734246L, sla.getID(), 281478576734248L, oid(1003));
		String[] zones = ((WFAgreement) admin.open(SLA, sla)).getSlaReceiverTimeZones();
		// Sorted so the assertion does not depend on the order the zones are returned in.
		Arrays.sort(zones);
		assertEquals(Arrays.asList("CET", "EST", "UTC"), Arrays.asList(zones));
	}

	/** E18: an SLA with receivers keeps its service. */
	@Test
	public void receiversLockTheService()
	{
		IAppEntity mail = service(admin, 281484180390190L);
		IAppEntity sla = admin.create(SLA);
		sla.setValue(SERVICE, mail.getID());
		assertFalse(sla.getProperties().isReadOnly(oid(SERVICE)));
		// Adding a receiver locks the service before any save.
		sla.getValueAsSet(281478576799753L).addEntity(record(admin, 281478576734243L, 281478576734246L, sla.getID(),
			281478576734248L, oid(1003)));
		assertTrue(sla.getProperties().isReadOnly(oid(SERVICE)));
		assertEquals(281478275793146L, refusal(() -> sla.setValue(SERVICE, oid(4999))));
		// The lock and the service survive saving and reopening.
		sla.saveEdit();
		IAppEntity stored = admin.open(SLA, sla);
		assertTrue(stored.getProperties().isReadOnly(oid(SERVICE)));
		assertEquals(mail.getID(), stored.getSubOID(SERVICE));
	}

	/**
	 * E18: an organization above or below one that receives the SLA 5300 already (ISrvOrganization) is
	 * refused as its receiver, another one is added.
	 */
	@Test
	public void receivingOrganizationsOutsideTheReceiversStructure()
	{
		IAppEntity sla = admin.session.getEntityHome(SLA).open(oid(5300), new AppAttributeSelection());
		// 5000 lies in the structure of an organization that already receives SLA 5300, so it is
		// refused.
		assertEquals(281478273171710L, receive(sla, oid(5000)));
		// A new organization without a parent is accepted; 0 means no refusal.
		assertEquals(0L, receive(sla, record(admin, 555155488L).getID()));
	}

	/**
	 * Returns the refusal code for adding the organization as a receiver, or 0 when it is added.
	 */
	private long receive(IAppEntity sla, AppOID organization)
	{
		IAppEntity receiving = admin.create(281478574440477L);
		receiving.setValue(281478574440484L, organization);
		return refusal(() -> sla.getValueAsSet(281478576340993L).addEntity(receiving));
	}

	/**
	 * A management or underpinning service has one SLA: a second is refused
	 * in its SLA set or as another SLA's service; a functional one has more.
	 */
	@Test
	public void oneSlaWhereTheServiceAllowsOne()
	{
		IAppEntity management = service(admin, 281484180390192L);
		IAppEntitySet slas = admin.open(281478419251378L, management).getValueAsSet(281479215841312L);
		slas.addNew(null);
		// A second SLA is refused, and the set keeps its one member.
		assertEquals(281484575506759L, refusal(() -> slas.addNew(null)));
		assertEquals(1, slas.getEntityCount());
		record(admin, SLA, SERVICE, management.getID());
		IAppEntity second = admin.create(SLA);
		// The same limit holds when the service is set on another SLA.
		assertEquals(281485153402886L, refusal(() -> second.setValue(SERVICE, management.getID())));
		IAppEntitySet underpinning = admin.open(281478419251378L, service(admin, 281484180390194L))
			.getValueAsSet(281479215841312L);
		underpinning.addNew(null);
		// The limit also refuses adding an existing SLA to an underpinning service's set.
		assertEquals(281484575506759L, refusal(() -> underpinning.addEntity(second)));
		IAppEntity functional = service(admin, 281484180390190L);
		record(admin, SLA, SERVICE, functional.getID());
		// A functional service takes any number of SLAs.
		record(admin, SLA, SERVICE, functional.getID());
	}
}
