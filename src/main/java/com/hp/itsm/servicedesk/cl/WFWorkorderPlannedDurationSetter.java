/*
 * Forwards each set call for its attribute to WFWorkorder.setPlannedDuration on the work order
 * given at construction.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPlannedDurationSetter extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderPlannedDurationSetter(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object plannedDuration)
	{
		workorder.setPlannedDuration(plannedDuration);
	}
}
