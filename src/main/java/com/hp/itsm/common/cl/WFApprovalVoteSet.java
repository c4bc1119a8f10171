package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppAbstractInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * Vote set of an approval. Caches approved and rejected counts and, after each recount, asks a
 * parent WFApproval to update its strategy and result.
 */
public final class WFApprovalVoteSet extends AppEntitySet
{
	/*
	 * Static constants.
	 */
	public static final String REVISION = "$Revision: 7 $";
	/*
	 * Private instance variables.
	 */

	private int nrOfApproved = -1;
	/**
	 * Both counts start at -1, meaning not yet counted; the getters call countVotes on first read.
	 */
	private int nrOfRejected = -1;

	/**
	 * Constructs a new WFApprovalVoteSet object.
	 */

	public WFApprovalVoteSet()
	{
		super();
	}

	/**
	 * overrides standard <code>entityEvent()</code> method
	 */
	public void entityEvent(IAppEntity entity, AppEntityEvent event)
	{
		super.entityEvent(entity, event);
		AppAbstractInfo eInfo = entity.getEntityInfo();

		// Only events from entities with this entity-info ID are handled. Reason 2 triggers a
		// recount; other reasons are ignored.
		if (eInfo.getID().equals(281478244794381L))
		{
			int reason = event.reason;
			switch (reason)
			{
				case 2 :
					updateStrategyAndResult();
					break;
			}
			return;
		}
	}

  /**
   * Overrides standard IAppEntitySet method.
   *
   * @param   importSet  An AppAttributeSelection object which specifies the
   * attributes and related objects to be imported.
   * @param   validate   Indicates whether or not any logic connected to the
   * event should be performed.
   *
   * @return  The entity that was added to the entity set.
   *
   * Fails if the parent approval is active or ready, or if validate is set
   * and the user is not the initiator. Updates the strategy afterwards.
   */
	public IAppEntity addNew(AppAttributeSelection importSet, boolean validate)
	{
		return addNew(importSet, validate, true);
	}

	/**
	 * recalc decides whether counts and parent are refreshed after the add.
	 */
	private IAppEntity addNew(AppAttributeSelection importSet, boolean validate, boolean recalc)
	{
		IAppEntity entity = getParent();
		if (entity instanceof WFApproval)
		{
			WFApproval approval = (WFApproval) entity;
			boolean activeOrReady = approval.isActiveOrReady();
			boolean initiator = approval.isInitiator();
			// Adding is always refused while the parent approval is active or ready. validate
			// false only skips the initiator check.
			if (activeOrReady || (!initiator && validate))
				throw AppMsg.create(1005125633L, getEntityInfo().getID());
		}
		
		IAppEntity entityVote = super.addNew(importSet, validate);
		if (recalc)
			updateStrategyAndResult();
		return entityVote;
	}

	/**
	 * Add a group to the vote entitySet.
	 */

	public void addGroup(IAppEntitySet setGroup)
	{
		if (setGroup != null && setGroup.getIdList() != null)
		{
			AppOID[] ids = setGroup.getIdList();
			IAppEntity entity = null;

			for (int i = 0; i < ids.length; i++)
			{
				// Passing false skips the initiator check for group members, but the
				// active-or-ready check still applies.
				entity = addNew(getAttributeSelection(), false);
				entity.setValue(281478244990991L, ids[i], false);
				entity.transferWithoutValidation();
			}
		}
		// Runs even when setGroup is null or has no ids.
		updateStrategyAndResult();
	}

	/**
	 * delete the entity oid in the vote entityset.
	 */

	public void delete(AppOID oid, boolean validate)
	{
		delete(oid, validate, true);
	}

	/**
	 * When validate is false, neither the parent checks nor the recount run, even if recalc is
	 * true.
	 */
	private void delete(AppOID oid, boolean validate, boolean recalc)
	{
		if (validate)
		{
			IAppEntity entity = getParent();
			if (entity instanceof WFApproval)
			{
				WFApproval approval = (WFApproval) entity;
				boolean activeOrReady = approval.isActiveOrReady();
				boolean initiator = approval.isInitiator();
				if (activeOrReady || !initiator)
					throw AppMsg.create(1011417089L, getEntityInfo().getID());
			}
		}
		super.delete(oid, validate);

		if (validate)
		{
			if (recalc)
				updateStrategyAndResult();
		}
	}

	/**
	 * discard the entitySet.
	 */
	public void emptySet()
	{
		AppOID[] oids = getIdList();
		if (oids != null)
		{
			// Each delete skips checks and recount; one recount follows after the loop.
			for (int i = 0; i < oids.length; i++)
				delete(oids[i], false, false);
		}
		updateStrategyAndResult();
	}

	/**
	 * Count the number of approver
	 */

	public int getNrOfApprovers()
	{
		return getEntityCount();
	}

	/**
	 * return the nr of vote aproved
	 */
	public int getNrOfApproved()
	{
		// countVotes fills both fields, so calling either getter caches the other count too.
		if (nrOfApproved == -1)
			countVotes();
		return nrOfApproved;
	}

	/**
	 * return the nr of vote rejected
	 */

	public int getNrOfRejected()
	{
		if (nrOfRejected == -1)
			countVotes();
		return nrOfRejected;
	}
	/**
	 * Count number of votes (approved and rejected)
	 */

	private void countVotes()
	{
		nrOfApproved = 0;
		nrOfRejected = 0;

		AppOID[] oids = getIdList();
		for (int i = 0; oids != null && i < oids.length; i++)
		{
			// Only Boolean values are counted. A null or other value counts as neither, so
			// approved plus rejected can be below getNrOfApprovers.
			Object oValue = getAttributeValue(oids[i], 281478244990993L);
			if (oValue instanceof Boolean)
			{
				Boolean b = (Boolean)oValue;
				if (b.booleanValue() == true)
					nrOfApproved++;
				else
					nrOfRejected++;
			}
		}
	}
	/**
	 * Recount the approved and rejected votes and
	 * tell the parent to update the strategy and result fields of the approval.
	 */

	public void updateStrategyAndResult()
	{

		// Recount first so the parent reads current counts.
		countVotes();
		IAppEntity parent = getParent();
		if (parent instanceof WFApproval)
			((WFApproval)parent).updateStrategyAndResult();
	}

}
