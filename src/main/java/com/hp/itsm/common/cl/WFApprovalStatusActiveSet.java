package com.hp.itsm.common.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Forwards Active changes, so setting it true clears InActive and Ready.
 */
class WFApprovalStatusActiveSet extends SpecificSet {
	private final WFApprovalStatus status;

WFApprovalStatusActiveSet(WFApprovalStatus aStatus)
{
	super();
	status = aStatus;
}
/**
 * Registered for changes on Active of the Status
 */
public void set(Object value)
{
	status.setActive(value);
}
}
