/*
 * Supplies reads of attribute 281478921453729 from the owner's getSuccessorStartsASAP, which
 * derives a value from the other flag when unset.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificGet;

class WFWorkorderPredecessorsSuccessorStartsAsapGetter extends SpecificGet {
	
	private final WFWorkorderPredecessors owner;
	
	WFWorkorderPredecessorsSuccessorStartsAsapGetter(WFWorkorderPredecessors owner) {
		super();
		this.owner = owner;
	}
	
	public Object get() {
		return owner.getSuccessorStartsASAP();
	}
	
}
