package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderClosure4 extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderClosure4(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object plannedFinish)
	{
		workorder.setPlannedFinish(plannedFinish);
	}
}
