/*
 * Forwards each write of attribute 281478685589511 to the owner's setPredecessor, which checks the
 * link before storing it.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class WFWorkorderPredecessorsPredecessorSetter extends SpecificSet {
    
    private final WFWorkorderPredecessors owner;
    
    WFWorkorderPredecessorsPredecessorSetter(WFWorkorderPredecessors owner) {
        super();
        this.owner = owner;
    }
    
    public void set(Object predecessor) {
        owner.setPredecessor(predecessor);
    }
    
}
