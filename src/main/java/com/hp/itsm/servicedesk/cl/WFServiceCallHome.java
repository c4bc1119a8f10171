/*
 * Configures this home on top of WFSupportedEventsHome by returning fixed ids for the
 * required-attribute check, the relation attribute, the related entity and the solution attribute,
 * and by extending the inherited invisible selection with further attributes and nested groups.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
* @idk.wfClassExtends entityName=::rel_serviceCallIncident::entityName
*/

public class WFServiceCallHome extends WFSupportedEventsHome {
	public static final String REVISION = "$Revision: 1 $";

	/**
	 * The base check runs first and this adds exactly one further accepted type.
	 */
	public boolean isAttributeForRequired(long attrType) {
		return super.isAttributeForRequired(attrType) || attrType == 695926812L;
	}

	public long getServiceEventRelationsAttribute() {
		return 923336732L;
	}

	public long getServiceEventRelatedEntity() {
		return 936837133L;
	}

	public AppOID[] getSolutionAttribute() {
		return new AppOID[] {AppOIDPool.getOID(563019810L)};
	}

	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection result = super.getInvisibleSelection();
		// Each group built here is a nested selection attached under a parent attribute id, so its
		// sub-attributes are selected through that parent rather than at top level.
		AppAttributeSelection selGroup = new AppAttributeSelection();
		selGroup.putValue(787873913L);
		selGroup.putValue(281480856141836L);
		result.putValue(70376L, selGroup);
		result.putValue(681902252L);
		result.putValue(70378L);
		result.putValue(662896684L);
		result.putValue(281478535249927L);
		result.putValue(884867074L);
		// selGroup is pointed at a fresh selection before each new group, so a group already
		// attached keeps only its own entries.
		selGroup = new AppAttributeSelection();
		selGroup.putValue(787873895L);
		selGroup.putValue(281480860008570L);
		result.putValue(70378L, selGroup);
		selGroup = new AppAttributeSelection();
		selGroup.putValue(281484269453332L);
		selGroup.putValue(281484269453330L);
		result.putValue(281484269453314L, selGroup);
		selGroup = new AppAttributeSelection();
		selGroup.putValue(633318790267023L);
		selGroup.putValue(633318790267027L);
		selGroup.putValue(633318790267011L);
		selGroup.putValue(633318790266993L);
		selGroup.putValue(633318790267002L);
		selGroup.putValue(633318790266997L);
		selGroup.putValue(633318790267019L);
		selGroup.putValue(633318790266985L);
		selGroup.putValue(633318790267007L);
		selGroup.putValue(633318790267015L);
		// The largest group, ten sub-attributes, is attached last under its parent id before the
		// combined selection is returned.
		result.putValue(633318790267038L, selGroup);
		return result;
	}
}
