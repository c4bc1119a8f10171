package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderClosure5 extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderClosure5(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object plannedDuration)
	{
		workorder.setPlannedDuration(plannedDuration);
	}
}
