package com.hp.itsm.common.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Codes (E6): a hierarchical code is offered as parent only codes of its own
 * class that are enabled and are neither itself nor below it; fixed codes
 * (outage codes, report types) and read-only records (analyzed data, mail
 * priority mappings) refuse insert, delete or change.
 */
public class WFCodeTest
{
	private static final long CALL_CATEGORY = 673513478L;
	private static final long PARENT = 2918711398L;

	private final TestSession admin = new TestSession("admin");

	private IAppEntity code(long type, String text, IAppEntity parent, boolean disabled)
	{
		IAppEntity code = admin.create(type);
		code.setValue(281478465519712L, text);
		// A null parent makes a root code.
		code.setValue(PARENT, parent == null ? null : parent.getID());
		code.setValue(77346L, Boolean.valueOf(disabled));
		code.saveEdit();
		return code;
	}


	@Test
	public void parentsOfTheSameClassOnly()
	{
		IAppEntity hardware = code(CALL_CATEGORY, "Hardware", null, false);
		IAppEntity printer = code(CALL_CATEGORY, "Printer", hardware, false);
		IAppEntity toner = code(CALL_CATEGORY, "Toner", printer, false);
		IAppEntity software = code(CALL_CATEGORY, "Software", null, false);
		IAppEntity old = code(CALL_CATEGORY, "Old hardware", null, true);
		IAppEntity servers = code(801767456L, "Servers", null, false);

		// getList on PARENT gives the codes offered as parent.
		IAppEntitySet parents = ((AppEntity) hardware).getList(AppOIDPool.getOID(PARENT), new AppAttributeSelection(), null);
		assertTrue(parents.containsOID(software.getID()));
		// The code itself and everything below it are excluded, since either as parent would make
		// a cycle.
		assertFalse(parents.containsOID(hardware.getID()) || parents.containsOID(printer.getID())
			|| parents.containsOID(toner.getID()));
		// Disabled codes and codes of another class are never offered.
		assertFalse(parents.containsOID(old.getID()) || parents.containsOID(servers.getID()));
		// An ancestor is offered, since it is not below the code.
		assertTrue(((AppEntity) toner).getList(AppOIDPool.getOID(PARENT), new AppAttributeSelection(), null)
			.containsOID(hardware.getID()));
	}

	@Test
	public void fixedAndReadOnlyRecords()
	{
		// 17 refuses an insert; 15 below refuses a delete and 16 a change.
		assertEquals(17L, refusal(() -> admin.create(281484045451268L)));
		assertEquals(17L, refusal(() -> admin.create(281482598023170L)));
		final IAppEntity outageCode = admin.session.open(AppOIDPool.getOID(2001L));
		final IAppEntity report = admin.session.open(AppOIDPool.getOID(2002L));
		final IAppEntity mapping = admin.session.open(AppOIDPool.getOID(1350L));
		assertTrue(mapping.getProperties().isReadOnly(AppOIDPool.getOID(80131L)));
		IAppEntity[] fixed = { outageCode, report, mapping };
		for (int i = 0; i < fixed.length; i++)
		{
			final IAppEntity record = fixed[i];
			assertEquals(15L, refusal(() -> record.destroy(true)));
		}

		IAppEntity data = admin.create(281482755375133L);
		data.setValue(281483287789572L, "Assigned");
		data.saveEdit();
		final IAppEntity stored = admin.open(281482755375133L, data);
		stored.setValue(281483287789572L, "Closed");
		// Once stored, analyzed data refuses a change even for the admin.
		assertEquals(16L, refusal(() -> stored.saveEdit()));
		final IAppEntity seenByUser = new TestSession("user").open(281482755375133L, data);
		// A user cannot delete analyzed data, while the admin can, as the next lines show.
		assertEquals(15L, refusal(() -> seenByUser.destroy(true)));
		admin.open(281482755375133L, data).destroy(true);
		assertNull(admin.session.open(data.getID()));
	}
}
