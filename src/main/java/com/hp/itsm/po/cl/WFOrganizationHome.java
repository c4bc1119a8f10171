package com.hp.itsm.po.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.ITSMUtilities;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

/**
 * Organization home whose criterion value is always the session's current organization.
 */
public class WFOrganizationHome extends WFServiceDeskLFCHome {
	public static final String REVISION = "$Revision: 4 $";

	public Object getCriteriumValue() {
		return ITSMUtilities.getCurrentOrganization(getSession()); 
	}

	/**
	 * The attribute id is ignored, so every attribute gets the same value.
	 */
	public Object getCriteriumValue(AppOID attributeId) {
		return ITSMUtilities.getCurrentOrganization(getSession());
	}
	
	// This method returns an array of id-s which defines those
	// attributes of the major entity which values to be included in the notification mails;
	// in this case these attributes are the attributes of the Organization
	public long[] getAttributesForEmail() {
		long[] idArray = {
			735969295L			// Identification
		};
		return idArray;
	}
	
	public AppWhere getAddedWhere() {
		AppWhere where = super.getAddedWhere();
		// Adds to the inherited where clause, under key 1, a criterion that attribute 385026 is
		// false.
		AppCriterium isActiveCrit = new AppCriterium(385026L,
				Boolean.valueOf(false));
		where.putValue(1, isActiveCrit);
		return where;
	}
	
	
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invisibles = super.getInvisibleSelection();
		invisibles.putValue(281479303987206L);
		invisibles.putValue(281480860008570L);
		// This attribute is hidden together with an empty nested selection.
		invisibles.putValue(787873897L,new AppAttributeSelection());
		return invisibles;
	}
	
	public boolean isAttributeForRequired(long lAttributeId) {
		boolean isrequired = super.isAttributeForRequired(lAttributeId);
		// This attribute is always required, whatever the parent class returns.
		if (lAttributeId == 787873899L) { 

			isrequired=true;
		}
		
		return isrequired;
	}
	
}
