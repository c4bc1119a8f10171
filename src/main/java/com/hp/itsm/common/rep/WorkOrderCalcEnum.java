package com.hp.itsm.common.rep;

/**
 * Represents the possible methods to calculate durations
 */

public class WorkOrderCalcEnum {

	/**
	 * Keep the three values distinct so that a stored choice maps back to exactly one calculation
	 * method.
	 */
	public static final long wocGeneral = 633318698189791L;
	public static final long woc24X7	= 633318698189793L;
	public static final long wocCalendar= 633318698189795L;

	public static final String REVISION = "$Revision: 3 $";
}
