/*
 * Forwards each set call for its attribute to WFWorkorder.setPlannedFinish on the work order given
 * at construction.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPlannedFinishSetter extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderPlannedFinishSetter(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object plannedFinish)
	{
		workorder.setPlannedFinish(plannedFinish);
	}
}
