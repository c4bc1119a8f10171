/*
 * Holds ids of general settings as public long constants and has no methods. A setting is looked
 * up by such an id, as WFWorkFlowHome does when it passes the value of stUseOpeningHours to
 * AppGeneralSettings.getValueAsBoolean. Fields are declared in ASCII order of their names, so a
 * new setting is easiest to find when placed in that order. As compile-time constants, the values
 * are inlined into callers, which must be recompiled after a change.
 */
package com.hp.itsm.common.rep;

public final class ITSMGeneralSettingsEnum {

	/**
	 * Archiving settings start with one stArchive field per kind of archived item. The
	 * stArchiveView fields for audit, changes, incidents, problems, projects, service calls and
	 * workorders come next, followed by the stArchiving format options.
	 */
	public static final long stAcceptAssignmentAutomatically         = 281476945281101L;
	public static final long stAllowUpdateCIFromWorkorder            = 281485924565321L;
	public static final long stArchiveAttachments                    = 281479227769422L;
	public static final long stArchiveAudit                          = 633318770672107L;
	public static final long stArchiveChanges						  = 281479227769337L;
	public static final long stArchiveHistoryLines                   = 281479583498748L;
	public static final long stArchiveIncidents                      = 281479227769354L;
	public static final long stArchiveLocation                       = 281479227769382L;
	public static final long stArchiveNumber                         = 281479240090084L;
	public static final long stArchiveProblems                       = 281479227769346L;
	public static final long stArchiveProjects                       = 281479227769342L;
	public static final long stArchiveServiceEventRelations          = 281479583498752L;
	public static final long stArchiveServicecalls                   = 281479227769350L; 
	public static final long stArchiveViewAudit						  = 633318770672112L;
	public static final long stArchiveViewChanges                    = 281479227769362L;
	public static final long stArchiveViewIncidents                  = 281479227769378L;
	public static final long stArchiveViewProblems                   = 281479227769370L;
	public static final long stArchiveViewProjects                   = 281479227769366L; 
	public static final long stArchiveViewServicecalls               = 281479227769374L;
	public static final long stArchiveViewWorkorder                  = 281479227769358L;
	public static final long stArchiveWorkorders                     = 281479227769333L;
	public static final long stArchivingAbstractFormat               = 281479227769418L;
	public static final long stArchivingIncludeDate                  = 281479227769406L;
	public static final long stArchivingIncludeTime                  = 281479227769410L;
	
	public static final long stAutomaticallyInvokeServiceQuickFindInServiceCall = 281478303907925L;
	
	/**
	 * Reporting data settings for five record types. The service call one is
	 * stReportingDataServicecall further down, named without Create, so a search by the Create
	 * prefix misses it.
	 */
	public static final long stCreateReportingDataChange			= 281483242307596L;
	public static final long stCreateReportingDataForIncident       = 281483242307601L;
	public static final long stCreateReportingDataProblem			= 281483242307591L;
	public static final long stCreateReportingDataProject			= 281483242307611L;
	public static final long stCreateReportingDataWorkorder			= 281483242307606L;
	public static final long stEnableOnSaveAnalyzedData             = 281483589451778L;
	
	/**
	 * These archive file options sit apart from the stArchive group because of ASCII name order,
	 * together with stPrefixArchiveFile further down.
	 */
	public static final long stGenerateDTD                  		 = 281479227769414L;
	public static final long stIncludeArchiveVersionNumber          = 281479227769402L;
	public static final long stIncludeItemNameinArchiveFileName      = 281479227769398L;
	public static final long stIncludePrefixinArchiveFileName        = 281479227769390L;
	
	public static final long stLastAnalyzedDataRefresh              = 281483292377090L;
	
	public static final long stPrefixArchiveFile                     = 281479227769394L;
	
	public static final long stReportingDataServicecall             = 281483242307586L;
	
	public static final long stSCEmailMappingField                    = 633318789546088L;
	
	public static final long      stSPServerHostname                         = 281484601720835L;
	public static final long      stSearchCallerPersonInOrganizationTree     = 281478303907926L;
	
	/**
	 * Accepted and solved status settings come in pairs for the same six record types: change,
	 * incident, problem, project, service call and workorder.
	 */
	public static final long stStatusAcceptedChange         		  = 281483244011542L;
	public static final long stStatusAcceptedIncident      			  = 281483244011552L;
	public static final long stStatusAcceptedProblem				  = 281483244011532L;
	public static final long stStatusAcceptedProject				  = 281483244011572L;
	public static final long stStatusAcceptedServicecall			  = 281483244011522L;
	public static final long stStatusAcceptedWorkorder				  = 281483244011562L;
	public static final long stStatusSolvedChange					  = 281483244011547L;
	public static final long stStatusSolvedIncident       			  = 281483244011557L;
	public static final long stStatusSolvedProblem      			  = 281483244011537L;
	public static final long stStatusSolvedProject       			  = 281483244011577L;
	public static final long stStatusSolvedServicecall     			  = 281483244011527L;
	public static final long stStatusSolvedWorkorder     			  = 281483244011567L;
	
	public static final long stTimeDependencies                      = 281479366639617L;
	public static final long stUniqueSearchcodeCI                    = 281480808759306L;
	/**
	 * stUseOpeningHours is the id that WFWorkFlowHome reads as a boolean to choose its condition
	 * description dependencies.
	 */
	public static final long stUse24X7Calendar		                  = 281479316832378L;
	public static final long stUseOpeningHours                       = 281479316832375L;
    public static final long stUseServiceLevel    	                 = 281479316832381L;
	public static final long stUseSubFolderForEachItem               = 281479227769386L;

	
	
}
