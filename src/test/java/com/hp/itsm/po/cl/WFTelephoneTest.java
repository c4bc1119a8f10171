package com.hp.itsm.po.cl;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Telephone numbers (WFTelephone, WFTelephoneSet): one primary number per
 * owner, copied to the owner, deleted last.
 */
public class WFTelephoneTest
{
	private static final long PERSON = 555155484L;
	private static final long PRIMARY = 281479262306328L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Adds the number to the owner's set and transfers it to the owner without saving.
	 */
	private static IAppEntity phone(IAppEntity owner, long set, String number)
	{
		IAppEntity phone = owner.getValueAsSet(set).addNew(null);
		phone.setValue(76773L, number);
		phone.transferChanges();
		return phone;
	}

	/** E24: the first number is primary; another made primary replaces it; the person has it. */
	@Test
	public void onePrimaryNumberCopiedToThePerson()
	{
		IAppEntity person = admin.open(PERSON, record(admin, PERSON));
		IAppEntity office = phone(person, 76810L, "020 555 0100");
		// The first number becomes primary. Its flag is disabled so it cannot be cleared while it
		// is the only number.
		assertEquals(Boolean.TRUE, office.getValue(PRIMARY));
		assertFalse(office.getProperties().isEnabled(oid(PRIMARY)));
		IAppEntity mobile = phone(person, 76810L, "06 5555 0101");
		// Later numbers are not primary by default.
		assertFalse(Boolean.TRUE.equals(mobile.getValue(PRIMARY)));
		mobile.setValue(PRIMARY, Boolean.TRUE);
		mobile.transferChanges();
		// Making another number primary clears the old one's flag at once.
		assertEquals(Boolean.FALSE, office.getValue(PRIMARY));
		// The primary number is copied to the person before any save.
		assertEquals("06 5555 0101", person.getValue(281479255949331L));
		office.setValue(PRIMARY, Boolean.TRUE); // the first number of the set again
		office.transferChanges();
		assertEquals(Boolean.FALSE, mobile.getValue(PRIMARY));
		person.saveEdit();
		IAppEntity stored = admin.open(PERSON, person);
		assertEquals("020 555 0100", stored.getValue(281479255949331L));
		// Only one primary number is stored.
		assertEquals(Boolean.FALSE, stored.getValueAsSet(76810L).getAttributeValue(mobile.getID(), PRIMARY));
	}

	/** An organization's primary number is deleted last, and taken from the organization. */
	@Test
	public void primaryNumberDeletedLast()
	{
		IAppEntity organization = admin.open(555155488L, record(admin, 555155488L));
		IAppEntity main = phone(organization, 76812L, "020 555 0200");
		IAppEntity fax = phone(organization, 76812L, "020 555 0201");
		assertEquals("020 555 0200", organization.getValue(281479303987206L));
		IAppEntitySet phones = organization.getValueAsSet(76812L);
		// The primary number cannot be deleted while other numbers remain.
		assertEquals(281479329808407L, refusal(() -> phones.delete(main.getID())));
		phones.delete(fax.getID());
		phones.delete(main.getID());
		// Deleting the last number clears the organization's copy.
		assertNull(organization.getValue(281479303987206L));
		organization.saveEdit();
		assertEquals(0, admin.open(555155488L, organization).getValueAsSet(76812L).getEntityCount());
	}

	/** A primary number saved on its own goes to its person and replaces his other one. */
	@Test
	public void numberSavedOnItsOwn()
	{
		IAppEntity person = admin.open(PERSON, record(admin, PERSON));
		IAppEntity desk = phone(person, 76810L, "020 555 0300");
		person.saveEdit();
		// A telephone saved by itself, owned by the person and marked primary.
		record(admin, 76764L, 76769L, person.getID(), 76773L, "020 555 0301", PRIMARY, Boolean.TRUE);
		IAppEntity stored = admin.open(PERSON, person);
		assertEquals("020 555 0301", stored.getValue(281479255949331L));
		// Saving it clears the flag on the person's earlier primary number.
		assertEquals(Boolean.FALSE, stored.getValueAsSet(76810L).getAttributeValue(desk.getID(), PRIMARY));
	}
}
