/*
 * Forwards every workflow set of the planned finish value to the owning change's setPlannedFinish.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class PlannedFinishSet extends SpecificSet {
    private final WFChange change;

    PlannedFinishSet( WFChange change ) {
        this.change = change;
    }

    public void set(Object o) {
        change.setPlannedFinish(o);
    }
}
