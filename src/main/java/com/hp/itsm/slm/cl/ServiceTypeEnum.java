/*
 * Holds three long ID constants for service types plus a revision string, all as static fields.
 */
package com.hp.itsm.slm.cl;

public class ServiceTypeEnum 
{
	public static final String REVISION = "$Revision: 3 $";

	public static final long stFunctional	= 281484180390190L;

	public static final long stManagement 	= 281484180390192L;

	public static final long stUnderpinning = 281484180390194L;

}
