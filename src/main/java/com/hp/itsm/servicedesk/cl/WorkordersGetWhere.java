package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

/**
 * The GetWhere for the attribute workorder of a change.
 *
 */
class WorkordersGetWhere extends SpecificGetWhere {

    private final WFChange change;

    WorkordersGetWhere( WFChange change ) {
        this.change = change;
    }

    /**
     * Delegates to WFChange, which excludes workorders referenced by entity 281478685589508.
     */
    public void get(AppWhere where) {
        change.getWhereWorkorders(where);
    }

}
