/*
 * Supplies the owning entity's caption of its aggregation and reference attributes whenever the
 * workflow framework reads the registered id.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificGet;

/**
* @idk.wfClassImplements 
* @idk.changeSpecificGetByVisual
*/

class ShowAttributeGetter extends SpecificGet {

  private final WFPlannedCIValue owner;

  ShowAttributeGetter(WFPlannedCIValue owner) {
    this.owner = owner;
  }

  public java.lang.Object get() {
    return owner.getShowAttribute();
  }
}
