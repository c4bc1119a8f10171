/*
 * Forwards each template assignment on attribute 25 to the owner's setTempl, which rejects
 * templates whose predecessor chains repeat.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPredecessorsTemplateSetter extends SpecificSet {
	
	private final WFWorkorderPredecessors owner;
	
	WFWorkorderPredecessorsTemplateSetter(WFWorkorderPredecessors owner) {
		super();
		this.owner = owner;
	}
	
	public void set(Object obj) {
		owner.setTempl(obj);
	}
	
}
