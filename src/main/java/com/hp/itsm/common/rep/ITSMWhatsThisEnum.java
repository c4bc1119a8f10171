/*
 * Holds one long identifier for each what's-this resource as a public constant, so callers can use
 * a name instead of a raw number. Because every field is static final and set from a literal, each
 * is a compile-time constant that Java copies into the code that reads it. Changing a value
 * therefore takes effect only in classes that are recompiled against it.
 */
package com.hp.itsm.common.rep;

/**
 * This class contains enumerator constants for all what's this resources of the module.
 */

public final class ITSMWhatsThisEnum {

	/**
	 * Entries are sorted by name, not by value, so a new constant's place in the list says nothing
	 * about its number.
	 */
	public static final long wtAcceptAssignmentAutomatically = 281476945674317L;
	public static final long wtAllowUpdateCIFromWorkorder = 281485924565319L;
	public static final long wtArchiveAbstractFormat = 281479465076161L;
	public static final long wtArchiveAttachments = 281479465076167L;
	public static final long wtArchiveGenerateDTD = 281479465076164L;
	public static final long wtArchiveHistoryLines = 281479655784581L;
	public static final long wtArchiveIncludeDate = 281479465076193L;
	public static final long wtArchiveIncludeItemName = 281479465076184L;
	public static final long wtArchiveIncludePrefix = 281479465076175L;
	public static final long wtArchiveIncludeTime = 281479465076196L;
	public static final long wtArchiveIncludeVersionNumber = 281479465076187L;
	public static final long wtArchiveItem = 281479465076155L;
	public static final long wtArchivePrefix = 281479465076178L;
	public static final long wtArchiveServiceEventRelations = 281479655784584L;
	public static final long wtArchiveStart = 281479465076199L;
	public static final long wtArchiveUseSubFolder = 281479465076171L;
	public static final long wtArchiveVersionNumber = 281479465076190L;
	public static final long wtArchiveView = 281479465076158L;
	public static final long wtAutomaticallyInvokeServiceQuickFindInServiceCall = 281478303907921L;
	/**
	 * The three prerun-metric entries are grouped by their shared name prefix.
	 */
	public static final long wtPrerunMetricEnd = 281479347307020L;
	public static final long wtPrerunMetricStart = 281479347307017L;
	public static final long wtPrerunMetricWhen = 281479347307014L;
	public static final long wtSearchCallerPersonInOrganizationTree = 281478303907919L;
	public static final long wtUse24X7Calendar = 281479324958845L;
	public static final long wtUseOpeningHours = 281479324958847L;
	public static final long wtUseServiceLevel = 281479324958843L;
}
