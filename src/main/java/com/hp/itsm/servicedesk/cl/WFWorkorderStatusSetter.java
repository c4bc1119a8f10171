/*
 * Forwards each set call for its attribute to WFWorkorder.setStatus on the work order given at
 * construction.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderStatusSetter extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderStatusSetter(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object status)
	{
		workorder.setStatus(status);
	}
}
