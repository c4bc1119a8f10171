/*
 * Forwards each impact write to WFSupportedEvents.setImpact, which also recomputes the priority
 * and refreshes the deadline service.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFSupportedEventsImpactSet extends SpecificSet
{
	private final WFSupportedEvents events;

	WFSupportedEventsImpactSet(WFSupportedEvents events)
	{
		this.events = events;
	}

	public void set(Object impact)
	{
		events.setImpact(impact);
	}
}
