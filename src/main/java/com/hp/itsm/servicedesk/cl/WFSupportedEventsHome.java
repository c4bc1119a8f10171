/*
 * Adjusts framework metadata for supported events. It adds the SLA attribute to two computed-field
 * dependency selections. It adds service-level, SLA and deadline-service lookups to the invisible
 * selection. It excludes the SLA and service level from templates.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Hashtable;

public class WFSupportedEventsHome extends WFServiceEventsHome {


	public Hashtable getComputedFieldDependencies() {
		Hashtable changedFields = super.getComputedFieldDependencies();

		AppAttributeSelection sel = (AppAttributeSelection)changedFields.get(AppOIDPool.getOID(70373L));
		// The first dependency selection gains the SLA attribute only when general setting
		// 281479316832381L is true. The second gains it whenever it exists. In both cases the
		// entry is removed and put back under the same key.
		if ((sel != null) && AppGeneralSettings.getValueAsBoolean(281479316832381L))
		{
			changedFields.remove(AppOIDPool.getOID(70373L));
			sel.putValue(281478535249929L);
			changedFields.put(AppOIDPool.getOID(70373L), sel);
		}

		sel =
		  (AppAttributeSelection) changedFields.get(AppOIDPool.getOID(2890006534L));
		if (sel != null)
		{
			sel.putValue(281478535249929L);
			changedFields.remove(AppOIDPool.getOID(2890006534L));
			changedFields.put(AppOIDPool.getOID(2890006534L), sel);
		}

		return changedFields;
	}


	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invSel = super.getInvisibleSelection();

		// always use a local value for service level
        invSel.putValue(281478541738104L, new AppAttributeSelection());

        // always look up the SLA
        AppAttributeSelection sel = new AppAttributeSelection();
        // One of the two SLA sub-attributes is the one setDeadlineServiceIDFromSLAID reads to
        // derive the deadline service.
        sel.putValue(281478453133424L);
        sel.putValue(281478510018672L);
        invSel.putValue(281478535249929L, sel);

        // read the deadline service ID
        sel = new AppAttributeSelection();
        sel.putValue(281478419251383L);
        invSel.putValue(281478295060801L, sel);

        return invSel;
	}
	
	
	/**
	 * Overridden so we don't allow SLA and service level for the template
	 */
	@Override
	public boolean isAttributeForTemplate(long attributeID)
	{
		// Both attributes return false whatever the superclass decides; every other attribute
		// follows the superclass.
		return super.isAttributeForTemplate(attributeID) &&
			(attributeID != 281478535249929L) &&
			(attributeID != 281478541738104L); 
	}

}
