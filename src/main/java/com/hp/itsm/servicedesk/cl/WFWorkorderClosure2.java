package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderClosure2 extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderClosure2(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object status)
	{
		workorder.setStatus(status);
	}
}
