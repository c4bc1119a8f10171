/*
 * Specific setter that routes writes to setIncludeFreeDays, which also notifies listeners that the
 * free days relation changed.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.wf.SpecificSet;

class WFHolidayCalendarSet extends SpecificSet {
	private final WFHolidayCalendar calendar;

	WFHolidayCalendarSet(WFHolidayCalendar wfHolidayCalendar) {
		calendar = wfHolidayCalendar;
	}

	public void set(Object value) {
		calendar.setIncludeFreeDays(value);
	}

}
