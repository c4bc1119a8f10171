/*
 * Forwards every workflow set of the status value to the owning change's setStatus.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class StatusSet extends SpecificSet {
    private final WFChange change;

    StatusSet( WFChange change ) {
        this.change = change;
    }

    public void set(Object o) {
        change.setStatus(o);
    }

}
