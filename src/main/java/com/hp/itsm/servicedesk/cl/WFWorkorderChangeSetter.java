/*
 * Forwards each set call for its attribute to WFWorkorder.setChange on the work order given at
 * construction.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderChangeSetter extends SpecificSet
{
	private final WFWorkorder workorder;

	WFWorkorderChangeSetter(WFWorkorder workorder)
	{
		this.workorder = workorder;
	}

	public void set(Object change)
	{
		workorder.setChange(change);
	}
}
