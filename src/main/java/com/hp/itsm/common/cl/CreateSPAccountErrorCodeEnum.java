/*
 * Defines integer result codes for creating an SP account. Zero means success, and each other
 * value names one reason for refusal, such as an unaccepted email address or an existing or
 * blocked account.
 */
package com.hp.itsm.common.cl;

public class CreateSPAccountErrorCodeEnum
{
	public static final int ecSuccessful              = 0;
	public static final int ecUnacceptedEmail         = 1;
	public static final int ecExistingSPAccount       = 2;
	public static final int ecBlockedSPAccount        = 3;
	public static final int ecExistingSDAccount       = 4;
	public static final int ecBlockedSDAccount        = 5;
	public static final int ecBlockedPersonAccount    = 6;

	public static final String REVISION = "$Revision: 3 $";
}
