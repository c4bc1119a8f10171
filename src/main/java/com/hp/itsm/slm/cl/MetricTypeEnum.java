/*
 * Holds three long ID constants for metric types as static fields rather than a Java enum.
 */
package com.hp.itsm.slm.cl;

public class MetricTypeEnum 
{

	public static final long mtAvailability 	        = 281479011631208L;

	public static final long mtAnalyzedPerformance 	        = 281479011631210L;

	public static final long mtPlanningPerformance	 	= 281479011631212L;


}
