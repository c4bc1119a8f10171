/*
 * Holds ids of actions as public long constants and has no methods, so callers read only its
 * static fields.
 */
package com.hp.itsm.common.rep;

public final class ITSMActionsEnum {
	
	/**
	 * Each field is a compile-time constant, so Java inlines its value into the code that uses it,
	 * and changing a value means recompiling those callers.
	 */
	public static final long fmConfigurationItemGenerateCiWizard = 2874933254L;
	public static final long fmWorkflowReplyAction = 2877030404L;
	public static final long fmWorkflowClose = 2877030405L;
	
	public static final long fmServiceEventCreateWorkorder = 281478298992721L;
	
	public static final long fmIncidentINCIDENTIMPACTEDSERVICES = 281478303842379L;
	public static final long fmServicecallSERVICESRELATEDTOSERVICECALL = 281478330253387L;
	
	/**
	 * Four service event creation actions, one for each record type created: incident, problem,
	 * service call and change.
	 */
	public static final long fmServiceEventCreateIncident = 281478904414668L;
	public static final long fmServiceEventCreateProblem = 281478904480204L;
	public static final long fmServiceEventCreateServicecall = 281478904545740L;
	public static final long fmServiceEventCreateChange = 281478904611276L;
	public static final long fmWorkorderWorkorderWaitForPredecessorAction = 281479066353782L;
	
	public static final long fmServiceLevelAgreementCreateOVISconfigurationfile = 281479324369369L;
	
	public static final long fmServicecallServicecallCheckListWizard = 281481593422311L;
	
	public static final long fmSupportedEventCreateSubcontractServicecall = 281484240093492L;
	
	public static final long fmServicecallForwardEmail = 633318790398033L; 
	public static final long fmServicecallReplyEmail = 633318790398030L;
	public static final long fmServicecallReplyToAllEmail = 633318790398036L;
	
}
