/*
 * Forbids deleting mapping records and makes key attribute 80131L read-only, so the keys that
 * WFMailPriorityMapHome.open searches on stay as they are.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.AppOIDPool;

public class WFMailPriorityMapping extends Entity {

	public static final String REVISION = "$Revision: 1 $";
		
	/**
	*  Init Object
	*/
	public void initialize() {
  	super.initialize();
  
  	// don't allow delete
  	getProperties().setDeleteAllowed(false);
    getProperties().setReadOnly(AppOIDPool.getOID(80131L),
		true);
	}
}
// END-OF-CLASS
