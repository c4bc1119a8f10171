/*
 * Forwards every workflow set of the project value to the owning change's setProject.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

class ProjectSet extends SpecificSet {
    private final WFChange change;

    ProjectSet( WFChange change ) {
        this.change = change;
    }

    public void set(Object o) {
        change.setProject(o);
    }

}
