package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * The approval of a workflow item: the votes of its approvers, the number of
 * approvals required, its status and its result.
 */
public class WFApproval extends Entity
{
	/**
	 * @return true when its status is active or ready
	 */
	public boolean isActiveOrReady()
	{
		IAppEntity status = getValueAsEntity(281478244990977L); // approvalStatus
		return status instanceof WFApprovalStatus && ((WFApprovalStatus) status).isActiveOrReady();
	}

	/**
	 * @return true when the current person is the approval initiator of the
	 * workflow item, or the item has none
	 */
	public boolean isInitiator()
	{
		AppOID initiator = null;
		if (getParent() instanceof IAppEntity)
			initiator = ((IAppEntity) getParent()).getSubOID(281478256590859L); // approvalInitiator
		else
		{
			IAppEntitySet items = getSession().getEntityHome(555679794L).find(
				new AppAttributeSelection(281478256590859L), new AppWhere(281478248988673L, getID()));
			if (items.getEntityCount() > 0)
				initiator = (AppOID) items.getAttributeValue(items.getIdList()[0], 281478256590859L);
		}
		return initiator == null || initiator.equals(ITSMUtilities.getCurrentPerson(getSession()));
	}

	/**
	 * Counts the votes. The approval is approved (true) once as many approvers
	 * approved as are required (all of them, when no number is given), and
	 * rejected (false) once too many rejected for that; else it is undecided.
	 */
	public void updateStrategyAndResult()
	{
		WFApprovalVoteSet votes = (WFApprovalVoteSet) getValueAsSet(281478244794385L); // approvalVotes
		int approvers = votes.getNrOfApprovers();
		int approved = votes.getNrOfApproved();
		Object value = getValue(281478256590864L); // nrOfApproversRequired
		int required = value instanceof Number && ((Number) value).intValue() > 0
			? ((Number) value).intValue() : approvers;
		Boolean result = null;
		if (approvers > 0 && approved >= required)
			result = Boolean.TRUE;
		else if (votes.getNrOfRejected() > 0 && approvers - votes.getNrOfRejected() < required)
			result = Boolean.FALSE;
		standardSetValue(281478277431307L, new Integer(approvers)); // nrOfApprovers
		standardSetValue(281478289817606L, new Integer(approved)); // nrOfApproversApproved
		standardSetValue(281478276448259L, result); // approvalResult
	}
}
