package com.hp.itsm.configuration.cl;

import static com.hp.itsm.TestSession.date;
import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Contracts and CIs: start before end (WFContract), maintenance contracts
 * (WFMaintenanceContract), an organization and a user once per CI (WFCIOrg, WFCiUser).
 */
public class WFContractTest
{
	private static final long START = 948305930L;
	private static final long END = 948305931L;

	private final TestSession admin = new TestSession("admin");

	/** E22: an end before the start and a start after the end are refused. */
	@Test
	public void contractStartsBeforeItEnds()
	{
		IAppEntity contract = admin.create(948305925L);
		contract.setValue(START, date(2026, 1, 1, 0, 0));
		// The order is checked on each setValue. An end before the start is refused with 155878, a
		// start after the end with 155879.
		assertEquals(155878L, refusal(() -> contract.setValue(END, date(2025, 12, 31, 0, 0))));
		contract.setValue(END, date(2026, 12, 31, 0, 0));
		assertEquals(155879L, refusal(() -> contract.setValue(START, date(2027, 1, 1, 0, 0))));
		// A start equal to the end is accepted and stored as it is.
		contract.setValue(START, date(2026, 12, 31, 0, 0));
		contract.saveEdit();
		IAppEntity stored = admin.open(948305925L, contract);
		assertEquals(date(2026, 12, 31, 0, 0), stored.getValue(START));
		assertEquals(date(2026, 12, 31, 0, 0), stored.getValue(END));
	}

	/** A maintenance contract with different CIs is saved. */
	@Test
	public void maintenanceContractWithItsCis()
	{
		IAppEntity contract = admin.create(797704193L);
		for (int i = 0; i < 2; i++)
			contract.getValueAsSet(797704233L).addEntity(record(admin, 796000260L, 797704224L, contract.getID()));
		contract.saveEdit();
		assertEquals(2, admin.open(797704193L, contract).getValueAsSet(797704233L).getEntityCount());

		IAppEntity twice = admin.create(797704193L);
		IAppEntity printer = record(admin, 796000260L, 796000274L, "PRINTER-7");
		// The same CI added twice goes into the set without error. The duplicate is only refused
		// at save, with 151900.
		twice.getValueAsSet(797704233L).addEntity(printer);
		twice.getValueAsSet(797704233L).addEntity(printer);
		assertEquals(151900L, refusal(() -> twice.saveEdit()));
	}

	/** An organization, like a user, is linked to a CI once, in its set or stored; to another CI too. */
	@Test
	public void organizationAndUserOncePerCi()
	{
		IAppEntity server = record(admin, 796000260L);
		IAppEntitySet organizations = server.getValueAsSet(281480604025021L);
		organizations.addNew(null).setValue(281480602648585L, oid(1600));
		IAppEntity again = organizations.addNew(null);
		// The duplicate organization is refused when the value is set, with 71368.
		assertEquals(71368L, refusal(() -> again.setValue(281480602648585L, oid(1600))));
		IAppEntitySet users = server.getValueAsSet(79722L);
		users.addNew(null).setValue(79707L, oid(1003));
		IAppEntity user = users.addNew(null);
		assertEquals(71368L, refusal(() -> user.setValue(79707L, oid(1003))));
		// Switching to another person leaves no duplicate, so only the duplicate organization
		// entry has to go before the save.
		user.setValue(79707L, oid(1002));
		organizations.delete(again.getID());
		server.saveEdit();
		IAppEntity link = admin.create(79701L);
		link.setValue(79720L, server.getID());
		// A link created on its own is checked against the saved links of the CI too.
		assertEquals(71368L, refusal(() -> link.setValue(79707L, oid(1002))));
		// The same organization on another CI is accepted.
		IAppEntity other = record(admin, 281480602648577L, 281480602648580L, record(admin, 796000260L).getID(),
			281480602648585L, oid(1600));
		assertEquals(oid(1600), other.getSubOID(281480602648585L));
	}
}
