/*
 * Adjusts home-level attribute metadata for workflow records: 281478840254562 joins the invisible
 * selection, while 281478256590864 and 281478244990977 are excluded from templates and reported as
 * usable in rules only.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.itsm.common.cl.WFWorkFlowHome;

public class WFServiceEventsHome extends WFWorkFlowHome {
	
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invisibleSelection = super.getInvisibleSelection();
		invisibleSelection.putValue(281478840254562L);
	    return invisibleSelection;
	}
	
	public boolean isAttributeForTemplate(long attributeID) {
		return (super.isAttributeForTemplate(attributeID)) && (attributeID != 281478256590864L)
				&& (attributeID != 281478244990977L);
	}
	public boolean isAttributeForRuleButNotForTemplate(long attributeID) {
		return ((attributeID == 281478244990977L)||(attributeID == 281478256590864L));
	}
}
