package com.hp.itsm.common.cl;

/**
 * 
 *
 * This class defines system wide static constants for different event reasons.
 */

public class ITSMEventReasonEnum {

	/**
	 * Plain int codes with no uniqueness check, so each new reason needs a number not used here.
	 */
	static public final int evUpdateCMDBStatusReached       = 10001;
	static public final int evUpdateCMDBStarting            = 10002;
	static public final int evUpdateCMDBExecuted            = 10003;
	static public final int evCiChangedWhileServiceConstant = 10010;
	static public final int evRePlanningRequired            = 10020;

	public static final String REVISION = "$Revision: 10 $";
}
