/*
 * Forwards each service-level write to WFSupportedEvents.setServiceLevel, which re-derives the
 * priority and max duration from the new level.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFSupportedEventsServiceLevelSet extends SpecificSet
{
	private final WFSupportedEvents events;

	WFSupportedEventsServiceLevelSet(WFSupportedEvents events)
	{
		this.events = events;
	}

	public void set(Object serviceLevel)
	{
		events.setServiceLevel(serviceLevel);
	}
}
