package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Routes a value set through the SpecificSet hook to the workorder's own setPlannedStart.
 */
class WFWorkorderPlannedStartSetter extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderPlannedStartSetter(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	/**
	 * Set the planned start
	 * @param plannedStart - the planned start value
	 */
	public void set(Object plannedStart)
	{
		workorder.setPlannedStart(plannedStart);
	}
}
