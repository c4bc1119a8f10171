/*
 * Lets the workflow framework read the owning entity's display text for its planned value,
 * recomputed on each get by getShowPlannedValue.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificGet;

/**
* @idk.wfClassImplements 
* @idk.changeSpecificGetByVisual
*/

class ShowPlannedValueGetter extends SpecificGet {

  private final WFPlannedCIValue owner;

  ShowPlannedValueGetter(WFPlannedCIValue owner) {
    this.owner = owner;
  }

  public java.lang.Object get() {
    return owner.getShowPlannedValue();
  }
}
