/*
 * Checks, through an admin session, how the framework reads the metadata of several entity homes:
 * the types of values on an opened SLA, which choices a list attribute offers, which attributes
 * can take templates, and what the view condition "current" finds for a given session. Three
 * static helpers each wrap one framework query and return a boolean or an OID, and the single test
 * builds its records with the WFAgreementTest helpers before asking them.
 */
package com.hp.itsm.slm.cl;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.templates.AppTemplates;
import com.hp.ifc.rep.views.AppConditionInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * The metadata of the homes of slm, configuration and po as the framework
 * reads it: selections, added where, templates, a view's current value.
 */
public class HomeMetadataTest
{
	private final TestSession admin = new TestSession("admin");

	/**
	 * Asks the entity's list of choices for the attribute, with an empty selection and a null
	 * third argument, and reports whether that list holds the OID; the cast is needed because
	 * getList is called on AppEntity.
	 */
	private static boolean offered(IAppEntity entity, long attribute, AppOID choice)
	{
		return ((AppEntity) entity).getList(oid(attribute), new AppAttributeSelection(), null).containsOID(choice);
	}

	/**
	 * Combines the attribute's info from the object model with the session's home of the entity,
	 * so the answer can differ per entity for the same attribute.
	 */
	private static boolean templatable(TestSession session, long entity, long attribute)
	{
		return AppTemplates.isTemplatable(AppObjectModel.getAttributeInfo(attribute), session.session.getEntityHome(entity));
	}

	/**
	 * Turns the condition "current" into a where clause for the entity and the session, then runs
	 * it on the entity's home; zero hits or more than one both come back as null, so only a single
	 * match yields an OID.
	 */
	private static AppOID current(TestSession session, long entity)
	{
		AppConditionInfo condition = new AppConditionInfo(new AppOID[] { oid(21) }, "current");
		AppOID[] found = session.session.getEntityHome(entity).find(new AppAttributeSelection(),
			condition.getWhere(AppObjectModel.getEntityInfo(entity), session.session)).getIdList();
		return found.length == 1 ? found[0] : null;
	}

	/** E25: the framework takes in the homes' metadata. */
	@Test
	public void frameworkReadsTheHomes()
	{
		IAppEntity service = WFAgreementTest.service(admin, WFServiceTest.FUNCTIONAL);
		IAppEntity sla = record(admin, WFAgreementTest.SLA, WFAgreementTest.SERVICE, service.getID(),
			WFAgreementTest.OUT_PERSON, oid(1002));
		IAppEntity opened = admin.open(WFAgreementTest.SLA, sla);
		// The opened SLA hands back its service as a WFService and its contract-out person as an
		// IAppEntity, not as bare OIDs.
		assertTrue(opened.getValue(WFAgreementTest.SERVICE) instanceof WFService);
		assertTrue(opened.getValue(WFAgreementTest.OUT_PERSON) instanceof IAppEntity);
		// A service level with the blocked flag set (the LEVEL and BLOCKED ids of
		// WFServiceLevelTest) is left out of the SLA's choices, while fixture 1321 is offered.
		IAppEntity level = record(admin, 281478448218157L, 281485181322255L, Boolean.TRUE);
		assertFalse(offered(opened, 281478453133424L, level.getID()));
		assertTrue(offered(opened, 281478453133424L, oid(1321)));
		IAppEntity organization = record(admin, 555155488L, 385026L, Boolean.TRUE);
		assertFalse(offered(opened, WFAgreementTest.OUT_ORG, organization.getID()));
		assertTrue(offered(opened, WFAgreementTest.OUT_ORG, oid(1600)));
		IAppEntity contract = record(admin, 797704193L, 385239L, Boolean.TRUE);
		assertFalse(offered(admin.create(796000260L), 797704224L, contract.getID()));
		assertFalse(templatable(admin, 555155484L, 70252L));
		assertTrue(templatable(admin, 555155484L, 757989457L));
		assertFalse(templatable(admin, 796000260L, 801767442L));
		// The same condition gives a different person per session: 1001 for "admin", 1003 for
		// "user".
		assertEquals(oid(1001), current(admin, 555155484L));
		assertEquals(oid(1003), current(new TestSession("user"), 555155484L));
		assertEquals(oid(1600), current(admin, 555155488L));
	}
}
