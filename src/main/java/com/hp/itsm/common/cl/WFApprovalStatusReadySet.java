package com.hp.itsm.common.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Forwards Ready changes, so setting it true clears InActive and Active.
 */
class WFApprovalStatusReadySet extends SpecificSet {
	private final WFApprovalStatus status;

WFApprovalStatusReadySet(WFApprovalStatus aStatus)
{
	super();
	status = aStatus;
}
/**
 * Registered for changes on Ready of the Status
 */
public void set(Object value)
{
	status.setReady(value);
}
}
