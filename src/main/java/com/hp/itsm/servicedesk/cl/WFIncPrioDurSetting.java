package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.WFPriorityDurationSetting;

/**
 *
 * Priority duration setting whose priority lookup is
 * restricted by an additional class criterium.
 * 
 */ 
public class WFIncPrioDurSetting extends WFPriorityDurationSetting {

	public static final String REVISION = "$Revision: 6 $";

	/**
	 *  Adds the class criterium to the priority filter.
	 *
	 *@param  aSubsetFilter  criteria used for reading objects.
	 */
	protected void onGetPriority(AppWhere aSubsetFilter) {

		// The parent's criteria are set first; the class criterium is then put under key 1 of the
		// same filter.
		super.onGetPriority(aSubsetFilter);

		AppCriterium crit = new AppCriterium();
		
		crit.putValue(28L, AppOIDPool.getOID(887947265L));
		aSubsetFilter.putValue(1, crit);
	}
}
