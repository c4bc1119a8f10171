/*
 * Forwards each write of attribute 281478921453729 to the owner's setSuccessorStartsASAP, which
 * also writes the opposite value into the other flag.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPredecessorsSuccessorStartsAsapSetter extends SpecificSet {
	
	private final WFWorkorderPredecessors owner;
	
	WFWorkorderPredecessorsSuccessorStartsAsapSetter(WFWorkorderPredecessors owner) {
		super();
		this.owner = owner;
	}
	
	public void set(Object obj) {
		owner.setSuccessorStartsASAP(obj);
	}
	
}
