package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Sends SLA writes to setSLA, which also copies the SLA's event messages.
 */
class WFSupportedEventsSLASet extends SpecificSet
{
	private final WFSupportedEvents events;

	WFSupportedEventsSLASet(WFSupportedEvents events)
	{
		this.events = events;
	}

	/**
	 * Sets the SLA and takes the deadline service from it
	 * @param sla the id of the SLA
	 */
	public void set(Object sla)
	{
		events.setSLA(sla);
	}
}
