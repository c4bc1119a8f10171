/*
 * Forwards each write of attribute 281478921453733 to the owner's setSuccessorAfterPredecessor,
 * which also writes the opposite flag and may check dates.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPredecessorsSuccessorAfterPredecessorSetter extends SpecificSet {
	
	private final WFWorkorderPredecessors owner;
	
	WFWorkorderPredecessorsSuccessorAfterPredecessorSetter(WFWorkorderPredecessors owner) {
		super();
		this.owner = owner;
	}
	
	public void set(Object obj) {
		owner.setSuccessorAfterPredecessor(obj);
	}
	
}
