package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.itsm.common.cl.WFWorkFlowHome;

/**
 * This class represents the home class for a Global changes object.
 */
public class WFWorkorderHome extends WFWorkFlowHome
{
	/**
	 * Method for getting attributes returned during selection.
	 */
	public AppAttributeSelection getInvisibleSelection()
	{
		AppAttributeSelection returnSelection = super.getInvisibleSelection();

		// Nested values needed for matching.
		AppAttributeSelection workOrderTypeSelection = new AppAttributeSelection();
		workOrderTypeSelection.putValue(70371L);
		workOrderTypeSelection.putValue(70372L);
		workOrderTypeSelection.putValue(281478669139976L);
		returnSelection.putValue(724041792L, workOrderTypeSelection);

		returnSelection.putValue(281484290818060L);
		// This flag is read from the parent workorder by cisUpdated in WFWorkorderCi.
		returnSelection.putValue(281484348096523L);
		returnSelection.putValue(633318698189803L);

		return returnSelection;
	}

	/**
	 * Method for getting attributes returned during selection.
	 */
	public AppAttributeSelection getInvisibleDetailSelection()
	{
		AppAttributeSelection returnSelection = super.getInvisibleDetailSelection();

		returnSelection.putValue(70371L);
		returnSelection.putValue(70372L);
		returnSelection.putValue(749535233L);
		returnSelection.putValue(724041792L);
		returnSelection.putValue(633318698189803L);

		return returnSelection;
	}

	/**
	 * Method for getting attributes returned during selection.
	 */
	public AppAttributeSelection getInvisibleViewSelection()
	{
		AppAttributeSelection returnSelection = super.getInvisibleViewSelection();

		returnSelection.putValue(854589449L);
		returnSelection.putValue(633318698189803L);
		
		return returnSelection;
	}

	/**
	 * Attributes allowed to be copied from CMDB
	 * and templates	 */
	public boolean isAttributeForTemplate(long AttrId)
	{
		// The CI-updated flag 281484348096523L is among the excluded ids, so templates never copy
		// it.
		return super.isAttributeForTemplate(AttrId) &&
			AttrId != 281478256590864L &&
			AttrId != 281478244990977L &&
			AttrId != 724041792L &&
			AttrId != 743309339L &&
			AttrId != 717488192L &&
			AttrId != 695926810L &&
			AttrId != 281484348096523L &&
			AttrId != 281481641198111L &&
			AttrId != 281484064129032L &&
			AttrId != 281484064129035L &&
			AttrId != 281484064129026L &&
			AttrId != 281484064129029L;
	}

	/**
	 * Returns the status attribute.
	 */
	public AppOID getStatusAttributeID()
	{
		// The same attribute is added to the view selection above so it is always loaded.
		return AppOIDPool.getOID(854589449L);
	}

	public boolean isAttributeForRequired(long AttrId)
	{
		// 1135280141L is required in addition to whatever super requires.
		return super.isAttributeForRequired(AttrId) || (AttrId == 1135280141L);
	}

	/**
	 * verify if attribute is for rule but not for template
	 */
	public boolean isAttributeForRuleButNotForTemplate(long AttrId)
	{
		// Ignores super; both ids are also excluded in isAttributeForTemplate, so they stay usable
		// for rules only.
		return AttrId == 281478244990977L ||
			AttrId == 281478256590864L;
	}
}
