/*
 * Forwards every workflow set of the planned start value to the owning change's setPlannedStart.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class PlannedStartSet extends SpecificSet {
    private final WFChange change;

    PlannedStartSet( WFChange change ) {
        this.change = change;
    }

    public void set(Object o) {
        change.setPlannedStart(o);
    }

}
