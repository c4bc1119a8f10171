/*
 * Marks its entity as a predecessor entity and keeps attribute 281478685130759L out of templates,
 * on top of the inherited template rules.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;

public class WFChangePredecessorsHome extends EntityHome {

	public boolean isAttributeForTemplate(long aAttribute) {
			return super.isAttributeForTemplate(aAttribute) &&
				(aAttribute != 281478685130759L);
			}
	
	public boolean isPredecessorEntity() {
		return true;
	}

}
// END-OF-CLASS
