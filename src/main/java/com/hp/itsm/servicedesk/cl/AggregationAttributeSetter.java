/*
 * Forwards each workflow set of the aggregation attribute to setAggregationAttribute on the
 * WFPlannedCIValue it was built for.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

/**
* @idk.wfClassImplements 
*/

class AggregationAttributeSetter extends SpecificSet {

  private final WFPlannedCIValue owner;

  AggregationAttributeSetter(WFPlannedCIValue owner) {
    this.owner = owner;
  }

  public void set(Object obj) {
    owner.setAggregationAttribute(obj);
  }
}
