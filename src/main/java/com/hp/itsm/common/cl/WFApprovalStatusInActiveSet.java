package com.hp.itsm.common.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Forwards InActive changes, so setting it true clears Active and Ready.
 */
class WFApprovalStatusInActiveSet extends SpecificSet {
	private final WFApprovalStatus status;

WFApprovalStatusInActiveSet(WFApprovalStatus aStatus)
{
	super();
	status = aStatus;
}
/**
 * Registered for changes on InActive of the Status
 */
public void set(Object value)
{
	status.setInActive(value);
}
}
