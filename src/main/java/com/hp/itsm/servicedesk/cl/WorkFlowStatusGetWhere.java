package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

/**
 * The GetWhere for the status attribute from the workflow.
 *
 */
class WorkFlowStatusGetWhere extends SpecificGetWhere {

    private final WFChange change;

    WorkFlowStatusGetWhere( WFChange change ) {
        this.change = change;
    }

    /**
     * Delegates to WFChange, which narrows the status filter through
     * filterStatusWhereForOpenWorkorders.
     */
    public void get(AppWhere where) {
        change.getWhereWorkFlowStatus(where);
    }

}
