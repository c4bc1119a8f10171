/*
 * Holds long identifier constants for the items of an SP account creation: header, person ID,
 * name, email, organization, location, error message and error code.
 */
package com.hp.itsm.common.cl;

public class CreateSPAccountInfoEnum
{
	public static final long spHeader           = 10005L;
	public static final long spPersonID         = 10000L;
	public static final long spName             = 10010L;
	public static final long spEmail            = 10020L;
	public static final long spOrganization     = 10030L;
	public static final long spLocation         = 10040L;
	public static final long spErrorMessage     = 10050L;
	public static final long spErrorCode        = 10060L;

	public static final String REVISION = "$Revision: 4 $";
}
