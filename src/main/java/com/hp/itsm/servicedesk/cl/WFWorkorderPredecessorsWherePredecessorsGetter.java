/*
 * Hands the where clause requested for attribute 281478685589511 to the owner's
 * getWherePredecessors, which limits candidates to entities of the successor's type, excluding the
 * successor itself.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

class WFWorkorderPredecessorsWherePredecessorsGetter extends SpecificGetWhere {
    
    private final WFWorkorderPredecessors owner;
    
    WFWorkorderPredecessorsWherePredecessorsGetter(WFWorkorderPredecessors owner) {
        super();
        this.owner = owner;
    }
    
    public void get(AppWhere outWhere) {
        owner.getWherePredecessors(outWhere);
    }
    
}
