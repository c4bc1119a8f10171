package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderClosure extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderClosure(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object change)
	{
		workorder.setChange(change);
	}
}
