/*
 * Specific getter that recomputes the calendar's free days relation through getFreeDays on every
 * read.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.wf.SpecificGet;

class WFHolidayCalendarGet extends SpecificGet {
	private final WFHolidayCalendar calendar;

	WFHolidayCalendarGet(WFHolidayCalendar wfHolidayCalendar) {
		calendar = wfHolidayCalendar;
	}

	public Object get() {
		return calendar.getFreeDays();
	}

}
