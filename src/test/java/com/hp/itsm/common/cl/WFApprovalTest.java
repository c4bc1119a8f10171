package com.hp.itsm.common.cl;

import static com.hp.itsm.TestSession.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Approvals (E1): the status flags act as one choice, the votes decide the
 * approval's result, the vote set is fixed while the approval is active or
 * ready and for anyone but the initiator, and the approvals awaiting the
 * current person.
 */
public class WFApprovalTest
{
	private static final long APPROVAL = 281478244794382L;
	private static final long STATUS = 281478244990977L;
	private static final long VOTES = 281478244794385L;
	private static final long APPROVERS = 281478277431307L;
	private static final long NR_APPROVED = 281478289817606L;
	private static final long REQUIRED = 281478256590864L;
	private static final long RESULT = 281478276448259L;
	private static final long APPROVER = 281478244990991L;
	private static final long APPROVED = 281478244990993L;
	private static final long ACTIVE = 281478256590857L;
	private static final long INACTIVE = 281478256590850L;
	private static final long READY = 281478256590858L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * @return a stored inactive approval of a project that the admin's person initiated
	 */
	private IAppEntity approval(Integer required)
	{
		IAppEntity approval = admin.create(APPROVAL);
		// Starts inactive, since 1402 is the inactive status, so votes can still be added and
		// deleted.
		approval.setValue(STATUS, AppOIDPool.getOID(1402L));
		approval.setValue(REQUIRED, required);
		approval.saveEdit();
		IAppEntity project = admin.create(281478598230022L);
		project.setValue(556335107L, "Project to approve");
		project.setValue(281478248988673L, approval.getID());
		project.setValue(281478256590859L, AppOIDPool.getOID(1001L));
		project.saveEdit();
		return approval;
	}

	/**
	 * @return a new person to vote
	 */
	private AppOID approver()
	{
		IAppEntity person = admin.create(555155484L);
		person.setValue(735969299L, "Approver");
		person.saveEdit();
		return person.getID();
	}

	private static IAppEntity vote(IAppEntitySet votes, AppOID person, Boolean approved)
	{
		IAppEntity vote = votes.addNew(new AppAttributeSelection(), true);
		vote.setValue(APPROVER, person);
		vote.setValue(APPROVED, approved);
		// transferChanges puts the vote into the set, so the approval recomputes its result before
		// saveEdit.
		vote.transferChanges();
		return vote;
	}


	@Test
	public void votesDecideTheResult()
	{
		IAppEntity approval = approval(Integer.valueOf(2));
		IAppEntitySet votes = approval.getValueAsSet(VOTES);
		vote(votes, approver(), Boolean.TRUE);
		// With 2 required: one yes gives no result, a pending vote does not count, and a second
		// yes gives TRUE. APPROVERS then counts all 3 votes, and NR_APPROVED counts 2.
		assertNull(approval.getValue(RESULT));
		IAppEntity pending = vote(votes, approver(), null);
		assertNull(approval.getValue(RESULT));
		vote(votes, approver(), Boolean.TRUE);
		assertEquals(Boolean.TRUE, approval.getValue(RESULT));
		approval.saveEdit();

		IAppEntity stored = admin.open(APPROVAL, approval);
		assertEquals(Boolean.TRUE, stored.getValue(RESULT));
		assertEquals(Integer.valueOf(3), stored.getValue(APPROVERS));
		assertEquals(Integer.valueOf(2), stored.getValue(NR_APPROVED));
		assertTrue(Arrays.asList(stored.getValueAsSet(VOTES).getIdList()).contains(pending.getID()));
	}

	@Test
	public void allMustApproveWhenNoNumberIsRequired()
	{
		// With no required number, every vote must approve. One no gives FALSE; deleting it leaves
		// one yes, which gives TRUE with 1 approver.
		IAppEntity approval = approval(null);
		IAppEntitySet votes = approval.getValueAsSet(VOTES);
		vote(votes, approver(), Boolean.TRUE);
		IAppEntity other = vote(votes, approver(), null);
		assertNull(approval.getValue(RESULT));
		other.setValue(APPROVED, Boolean.FALSE);
		other.transferChanges();
		assertEquals(Boolean.FALSE, approval.getValue(RESULT));
		votes.delete(other.getID(), true);
		assertEquals(Boolean.TRUE, approval.getValue(RESULT));
		assertEquals(Integer.valueOf(1), approval.getValue(APPROVERS));
	}

	@Test
	public void votesAreFixedWhileActiveOrReadyAndForOthers()
	{
		final IAppEntity approval = approval(Integer.valueOf(1));
		final IAppEntitySet votes = approval.getValueAsSet(VOTES);
		final IAppEntity vote = vote(votes, approver(), null);
		// The vote is saved while inactive. Afterwards active refuses adding and ready refuses
		// deleting, each with its own message id.
		approval.saveEdit();
		approval.setValue(STATUS, AppOIDPool.getOID(1400L));
		assertEquals(1005125633L, refusal(() -> votes.addNew(new AppAttributeSelection(), false)));
		approval.setValue(STATUS, AppOIDPool.getOID(1401L));
		assertEquals(1011417089L, refusal(() -> votes.delete(vote.getID(), true)));

		// The status changes above were not saved, so this copy sees the stored inactive status.
		// These refusals come only from the user not being the initiator.
		final IAppEntitySet othersVotes = new TestSession("user").open(APPROVAL, approval).getValueAsSet(VOTES);
		assertEquals(1005125633L, refusal(() -> othersVotes.addNew(new AppAttributeSelection(), true)));
		assertEquals(1011417089L, refusal(() -> othersVotes.delete(vote.getID(), true)));
		// The admin's vote is untouched by the refused calls.
		assertEquals(1, othersVotes.getEntityCount());
	}

	@Test
	public void statusFlagsActAsOneChoice()
	{
		AppEntityHome home = admin.session.getEntityHome(281478244794379L);
		IAppEntity status = home.open(AppOIDPool.getOID(1402L), new AppAttributeSelection());
		// Each flag is set coming from each of the others. Setting one TRUE must clear the other
		// two.
		long[] steps = { READY, ACTIVE, INACTIVE, ACTIVE, READY, INACTIVE };
		for (int i = 0; i < steps.length; i++)
		{
			status.setValue(steps[i], Boolean.TRUE);
			assertEquals(Boolean.valueOf(steps[i] == ACTIVE), status.getValue(ACTIVE));
			assertEquals(Boolean.valueOf(steps[i] == READY), status.getValue(READY));
			assertEquals(Boolean.valueOf(steps[i] == INACTIVE), status.getValue(INACTIVE));
			assertEquals(Boolean.valueOf(steps[i] != INACTIVE),
				Boolean.valueOf(((WFApprovalStatus) status).isActiveOrReady()));
		}

		assertEquals(AppOIDPool.getOID(1400L), WFApprovalStatus.getActiveStatus(admin.session));
		assertEquals(AppOIDPool.getOID(1401L), WFApprovalStatus.getReadyStatus(admin.session));
		assertEquals(AppOIDPool.getOID(1402L), WFApprovalStatus.getInActiveStatus(admin.session));
		// Status records can neither be created (17) nor destroyed (15).
		assertEquals(17L, refusal(() -> admin.create(281478244794379L)));
		final IAppEntity fixed = home.open(AppOIDPool.getOID(1402L), new AppAttributeSelection());
		assertEquals(15L, refusal(() -> fixed.destroy(false)));
	}

	@Test
	public void approvalsAwaitingTheCurrentPerson()
	{
		IAppEntity approval = approval(Integer.valueOf(1));
		// A vote with approved null keeps the approval waiting for its voter.
		IAppEntity vote = vote(approval.getValueAsSet(VOTES), AppOIDPool.getOID(1002L), null);
		approval.saveEdit();
		TestSession auditor = new TestSession("auditor");
		AppEntityHome home = auditor.session.getEntityHome(APPROVAL);
		IAppEntitySet mine = home.find(new AppAttributeSelection(),
			AppViews.getView(AppOIDPool.getOID(1704L)).getFilterInfo().getWhere(auditor.session));
		assertTrue(mine.containsOID(approval.getID()));
		assertTrue(Arrays.asList((AppOID[]) home.getCriteriumValue(AppOIDPool.getOID(100002L))).contains(approval.getID()));

		vote.setValue(APPROVED, Boolean.TRUE);
		vote.transferChanges();
		approval.saveEdit();
		// Once voted, the approval leaves that criterion's list but stays in the default one. The
		// user's home never lists it.
		List open = Arrays.asList((AppOID[]) home.getCriteriumValue(AppOIDPool.getOID(100002L)));
		assertFalse(open.contains(approval.getID()));
		assertTrue(Arrays.asList((AppOID[]) home.getCriteriumValue()).contains(approval.getID()));
		assertFalse(Arrays.asList((AppOID[]) new TestSession("user").session.getEntityHome(APPROVAL).getCriteriumValue())
			.contains(approval.getID()));
	}
}
