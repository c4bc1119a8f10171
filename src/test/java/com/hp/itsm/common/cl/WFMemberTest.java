/*
 * Membership rows are added from either side: to a workgroup's member set naming a person, or to a
 * person's membership set naming a workgroup. A repeat is refused already at transferChanges,
 * before any save, with the same refusal id from both sides. The second test makes person 1003,
 * the person of the "user" login, a member of a selectable and a not-selectable workgroup, then
 * reads the criterium values of the person, 555155488 and workgroup homes in that user's session.
 * The finally block destroys both workgroups, so those memberships end with the test.
 */
package com.hp.itsm.common.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Membership (E2): a person is a member of a workgroup once, whether added
 * through the workgroup or through the person; the person, organization and
 * workgroups of the signed-in user.
 */
public class WFMemberTest
{
	private static final long PERSON = 555155484L;
	private static final long WORKGROUP = 555679840L;
	private static final long MEMBER_PERSON = 627769345L;
	private static final long MEMBER_WORKGROUP = 787874299L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * Creates an unsaved workgroup, with the name also upper-cased into 614531150 and
	 * notSelectable stored in 385013.
	 */
	private IAppEntity workgroup(String name, boolean notSelectable)
	{
		IAppEntity workgroup = admin.create(WORKGROUP);
		workgroup.setValue(694878211L, name);
		workgroup.setValue(614531150L, name.toUpperCase());
		workgroup.setValue(385013L, Boolean.valueOf(notSelectable));
		return workgroup;
	}

	/**
	 * Adds one row to a membership set with the single attribute given; transferring is left to
	 * the caller so a refusal can be tested.
	 */
	private static IAppEntity member(IAppEntitySet members, long attribute, AppOID value)
	{
		IAppEntity member = members.addNew(new AppAttributeSelection());
		member.setValue(attribute, value);
		return member;
	}


	/**
	 * Saved at once, so its id can name a member in a workgroup that is stored later.
	 */
	private IAppEntity person(String name)
	{
		IAppEntity person = admin.create(PERSON);
		person.setValue(735969299L, name);
		person.saveEdit();
		return person;
	}

	@Test
	public void aPersonIsMemberOfAWorkgroupOnce()
	{
		IAppEntity ada = person("Ada Member");
		IAppEntity bob = person("Bob Member");
		IAppEntity workgroup = workgroup("Membership team", false);
		IAppEntitySet members = workgroup.getValueAsSet(689635329L);
		member(members, MEMBER_PERSON, ada.getID()).transferChanges();
		member(members, MEMBER_PERSON, bob.getID()).transferChanges();
		// Ada a second time is refused at transfer; the row must then be deleted before the
		// workgroup is saved, and the reopened workgroup keeps two members.
		IAppEntity again = member(members, MEMBER_PERSON, ada.getID());
		assertEquals(151900L, refusal(again::transferChanges));
		members.delete(again.getID());
		workgroup.saveEdit();
		assertEquals(2, admin.open(WORKGROUP, workgroup).getValueAsSet(689635329L).getEntityCount());

		// From the person's side, Bob can join workgroup 1100, but a second row for 1100 is
		// refused with the same id.
		IAppEntitySet memberships = admin.open(PERSON, bob).getValueAsSet(797442116L);
		member(memberships, MEMBER_WORKGROUP, AppOIDPool.getOID(1100L)).transferChanges();
		assertEquals(151900L, refusal(member(memberships, MEMBER_WORKGROUP, AppOIDPool.getOID(1100L))::transferChanges));
	}

	/**
	 * The user's person (1003) is made a member of two workgroups for a while.
	 */
	@Test
	public void theCurrentUsersPersonOrganizationAndWorkgroups()
	{
		IAppEntity open = workgroup("Current team", false);
		IAppEntity closed = workgroup("Closed team", true);
		try
		{
			member(open.getValueAsSet(689635329L), MEMBER_PERSON, AppOIDPool.getOID(1003L)).transferChanges();
			open.saveEdit();
			member(closed.getValueAsSet(689635329L), MEMBER_PERSON, AppOIDPool.getOID(1003L)).transferChanges();
			closed.saveEdit();

			AppSession user = new TestSession("user").session;
			assertEquals(AppOIDPool.getOID(1003L), ITSMUtilities.getCurrentPerson(user));
			assertEquals(AppOIDPool.getOID(1003L), user.getEntityHome(PERSON).getCriteriumValue());
			assertEquals(AppOIDPool.getOID(1600L), user.getEntityHome(555155488L).getCriteriumValue());
			// An array of ids: the selectable workgroup is listed and the not-selectable one is
			// not, though 1003 is a member of both.
			List workgroups = Arrays.asList((AppOID[]) user.getEntityHome(WORKGROUP).getCriteriumValue());
			assertTrue(workgroups.contains(open.getID()));
			assertFalse(workgroups.contains(closed.getID()));
			assertTrue(Arrays.asList((AppOID[]) admin.session.getEntityHome(WORKGROUP).getCriteriumValue())
				.contains(AppOIDPool.getOID(1100L)));
		}
		finally
		{
			open.destroy(false);
			closed.destroy(false);
		}
	}
}
