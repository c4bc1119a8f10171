package com.hp.itsm.po.cl;

import static com.hp.itsm.slm.cl.WFAgreementTest.SLA;
import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Persons (WFPerson, WFPersonHome): account, e-mail, search code, birth date,
 * the person of an account, specialists; as receivers of SLAs (WFPersonSet):
 * one SLA per service family (a service, its parents and children), none
 * beside their receiving organization.
 */
public class WFPersonTest
{
	/**
	 * Same entity id as PERSON in WFTelephoneTest; receive and the specialist lookup rely on it.
	 */
	private static final long PERSON = 555155484L;
	private static final long ACCOUNT = 642973697L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * A stored service below the given parent, or a top service when parent is null.
	 */
	private IAppEntity service(IAppEntity parent)
	{
		return record(admin, 281478419251378L, 281484135235599L, parent == null ? null : parent.getID());
	}

	/**
	 * The SLA is opened again after it is stored so that receive can add to it and save it.
	 */
	private IAppEntity sla(IAppEntity service)
	{
		return admin.open(SLA, record(admin, SLA, 281478510018672L, service.getID()));
	}

	private IAppEntity person(IAppEntity organization)
	{
		return record(admin, PERSON, 787873913L, organization.getID());
	}

	private IAppEntity organization(IAppEntity parent)
	{
		return record(admin, 555155488L, 787873895L, parent == null ? null : parent.getID());
	}

	/**
	 * Returns the refusal id of adding the receiving person and saving, or 0 when both are
	 * accepted. Only the add and the save run inside refusal, so creating the link never counts as
	 * a refusal.
	 */
	private long receive(IAppEntity sla, IAppEntity person)
	{
		IAppEntity link = admin.create(281478576734243L);
		link.setValue(281478576734246L, sla.getID());
		link.setValue(281478576734248L, person.getID());
		return refusal(() ->
		{
			sla.getValueAsSet(281478576799753L).addEntity(link);
			sla.saveEdit();
		});
	}

	/**
	 * E23: a free account, e-mail with lower case copy, upper case search code, past birth date; another's
	 * account (id or name) and a future birth date are refused.
	 */
	@Test
	public void personRules()
	{
		IAppEntity person = admin.create(PERSON);
		// An account another person already holds is refused with the same id, whether it is given
		// by id or by name.
		assertEquals(71368L, refusal(() -> person.setValue(ACCOUNT, oid(501))));
		assertEquals(71368L, refusal(() -> person.setValue(ACCOUNT, "user")));
		person.setValue(ACCOUNT, oid(4998));
		person.setValue(757989457L, "Paula.Person@Example.COM");
		person.setValue(757989495L, "paula");
		// Any moment after now is a future birth date and is refused.
		double now = AppTimeZone.getCurrentUTC().toDouble();
		assertEquals(281484411797506L, refusal(() -> person.setValue(70252L, Double.valueOf(now + 2))));
		person.setValue(70252L, TestSession.date(1990, 5, 17, 0, 0));
		person.saveEdit();
		IAppEntity stored = admin.open(PERSON, person);
		assertEquals(oid(4998), stored.getSubOID(ACCOUNT));
		// The e-mail is stored again in lower case under its own attribute.
		assertEquals("paula.person@example.com", stored.getValue(3170369542L));
		assertEquals("PAULA", stored.getValue(757989495L));
		assertEquals(TestSession.date(1990, 5, 17, 0, 0), stored.getValue(70252L));
		// The primary telephone number is copied onto the person and cannot be edited there.
		assertTrue(stored.getProperties().isReadOnly(oid(281479255949331L)));
		// Once saved, the account is taken, so a second person cannot hold it.
		assertEquals(71368L, refusal(() -> admin.create(PERSON).setValue(ACCOUNT, oid(4998))));
		stored.setValue(757989457L, null);
		// Clearing the e-mail leaves an empty string in the copy, not null.
		assertEquals("", stored.getValue(3170369542L));
	}

	/** The person of an account, if any; specialists are the selectable persons that match. */
	@Test
	public void personOfAccountAndSpecialists()
	{
		assertEquals(oid(1001), WFPersonHome.getPersonIDfromAccount(admin.session, oid(500)));
		assertEquals(oid(1003), WFPersonHome.getPersonIDfromAccount(admin.session, oid(502)));
		// An account without a person and a null account both give null.
		assertNull(WFPersonHome.getPersonIDfromAccount(admin.session, oid(4997)));
		assertNull(WFPersonHome.getPersonIDfromAccount(admin.session, null));
		IAppEntity first = record(admin, PERSON, ACCOUNT, oid(4997));
		assertEquals(first.getID(), WFPersonHome.getPersonIDfromAccount(admin.session, oid(4997)));
		// Freeing the account lets a second person take it, and the lookup follows whoever holds
		// it now.
		first.setValue(ACCOUNT, null);
		first.saveEdit();
		IAppEntity second = record(admin, PERSON, ACCOUNT, oid(4997));
		assertEquals(second.getID(), WFPersonHome.getPersonIDfromAccount(admin.session, oid(4997)));
		IAppEntity organization = record(admin, 555155488L);
		IAppEntity expert = record(admin, PERSON, 787873913L, organization.getID());
		// The person with 385023 set to true is left out of the specialists.
		record(admin, PERSON, 787873913L, organization.getID(), 385023L, Boolean.TRUE);
		WFPersonHome home = (WFPersonHome) admin.session.getEntityHome(PERSON);
		assertArrayEquals(new Object[] { expert.getID() },
			home.getSpecialists(null, new AppWhere(787873913L, organization.getID())).getIdList());
	}

	/**
	 * E18: a second SLA of the service or its child is refused, one of another family not; an SLA without
	 * a service takes no receiving person or organization.
	 */
	@Test
	public void onePersonOneSlaPerServiceFamily()
	{
		IAppEntity parent = service(null);
		IAppEntity reader = person(organization(null));
		assertEquals(0L, receive(sla(parent), reader));
		// A second SLA of the same service is refused.
		assertEquals(281478272581883L, receive(sla(parent), reader));
		// A child service belongs to the same family, so its SLA is refused too.
		assertEquals(281478272581883L, receive(sla(service(parent)), reader));
		// A separate top service is another family and is accepted.
		assertEquals(0L, receive(sla(service(null)), reader));

		IAppEntity withoutService = admin.open(SLA, record(admin, SLA));
		// An SLA without a service refuses a receiving person, and a receiving organization too.
		assertEquals(281478272647420L, receive(withoutService, reader));
		IAppEntity receiving = admin.create(281478574440477L);
		receiving.setValue(281478574440482L, withoutService.getID());
		receiving.setValue(281478574440484L, reader.getSubOID(787873913L));
		assertEquals(281478272647420L,
			refusal(() -> withoutService.getValueAsSet(281478576340993L).addEntity(receiving)));
	}

	/** No person of a receiving organization, or of one below it, receives the SLA as well. */
	@Test
	public void noPersonOfAReceivingOrganization()
	{
		IAppEntity top = organization(null);
		IAppEntity sla = sla(service(null));
		// The top organization receives the SLA, so its persons and those of organizations below
		// it may not.
		record(admin, 281478574440477L, 281478574440482L, sla.getID(), 281478574440484L, top.getID());
		// Each try opens the stored SLA again, so earlier tries cannot affect it.
		assertEquals(281478273171706L, receive(admin.open(SLA, sla), person(organization(top))));
		assertEquals(281478273171706L, receive(admin.open(SLA, sla), person(top)));
		// A person of an unrelated organization is accepted.
		assertEquals(0L, receive(admin.open(SLA, sla), person(organization(null))));
	}
}
