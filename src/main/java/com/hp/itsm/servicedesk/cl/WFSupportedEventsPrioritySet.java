package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

/**
 * Sends priority writes to setPriority, which also recomputes the maximum duration.
 */
class WFSupportedEventsPrioritySet extends SpecificSet
{
	private final WFSupportedEvents events;

	WFSupportedEventsPrioritySet(WFSupportedEvents events)
	{
		this.events = events;
	}

	/**
	 * Set the priority and tidy up the dependent values
	 * @param priority - the id of the priority
	 */
	public void set(Object priority)
	{
		events.setPriority(priority);
	}  
}
