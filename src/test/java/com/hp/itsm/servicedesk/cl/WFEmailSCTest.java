/*
 * Creates service call e-mails and checks that setting a mail's call adds the mail to the call's
 * e-mails and copies the call's folder. The test then checks that the stored mail keeps the chosen
 * importance along with a number for it. WFMailPriorityMapHome is also opened by key, and that
 * lookup gives null for an unknown or null key.
 */
package com.hp.itsm.servicedesk.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import org.junit.Test;

/**
 * E-mails of service calls (E14): the importance is kept as the mail's
 * number, a mail given its call joins the call's e-mails and folder, and the
 * priority of an importance is looked up by its key.
 */
public class WFEmailSCTest extends WorkflowItems
{
	private static final long MAIL = 633318790267031L;
	private static final long IMPORTANCE = 633318790267036L;
	private static final long MAIL_IMPORTANCE = 633318790266997L;
	private static final long OF_CALL = 633318790267037L;
	private static final long FOLDER = 281478306660430L;
	/**
	 * The importance set on the mail and expected back after storing, where the stored number for
	 * it is 2.
	 */
	private static final AppOID HIGH = WFMailPriorityMapHome.EmailImportanceEnum.emHigh;

	@Test
	public void mailJoinsItsServiceCall()
	{
		IAppEntity call = admin.create(563019801L);
		call.setValue(FOLDER, oid(3001L));
		IAppEntity mail = admin.create(MAIL);
		assertEquals(WFMailPriorityMapHome.EmailImportanceEnum.emNormal, mail.getValue(IMPORTANCE));
		mail.setValue(IMPORTANCE, "low"); // no importance: ignored
		mail.setValue(IMPORTANCE, HIGH);
		// Cleared so that only the events raised by setting the call are counted below, and six of
		// them have reason 1.
		admin.events.clear();
		mail.setValue(OF_CALL, call);
		assertTrue(call.getValueAsSet(633318790267038L).containsOID(mail.getID()));
		assertEquals(oid(3001L), mail.getSubOID(FOLDER));
		int read = 0;
		for (int i = 0; i < admin.events.size(); i++)
			read += ((AppEntityEvent) admin.events.get(i)).reason == 1 ? 1 : 0;
		assertEquals(6, read);
		call.saveEdit();

		IAppEntity stored = admin.open(MAIL, mail);
		assertEquals(call.getID(), stored.getSubOID(OF_CALL));
		// The importance is stored as a number as well, and HIGH gives 2.
		assertEquals(Integer.valueOf(2), stored.getValue(MAIL_IMPORTANCE));
		assertEquals(HIGH, stored.getValue(IMPORTANCE));

		// Setting the call by its ID and not as an entity also copies the call's folder.
		IAppEntity again = admin.create(MAIL);
		again.setValue(OF_CALL, call.getID());
		assertEquals(oid(3001L), again.getSubOID(FOLDER));
	}

	@Test
	public void priorityOfAnImportanceByKey()
	{
		WFMailPriorityMapHome home = (WFMailPriorityMapHome) admin.session.getEntityHome(80123L);
		// A key with surrounding spaces and in upper case still finds record 1350, whose attribute
		// 80129 is 1300.
		IAppEntity high = home.open(" HIGH ", new AppAttributeSelection(80129L));
		assertEquals(oid(1350L), high.getID());
		assertEquals(oid(1300L), high.getSubOID(80129L));
		assertEquals(oid(1352L), home.open("low", new AppAttributeSelection()).getID());
		// An unknown key and a null key both give null rather than failing.
		assertNull(home.open("urgent", new AppAttributeSelection()));
		assertNull(home.open((String) null, new AppAttributeSelection()));
	}
}
