/*
 * Adapter registered by WFPlannedCIValue that passes every framework set of the reference
 * attribute to the owning entity's setReferenceAttribute.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificSet;

/**
* @idk.wfClassImplements 
*/

class ReferenceAttributeSetter extends SpecificSet {

  private final WFPlannedCIValue owner;

  ReferenceAttributeSetter(WFPlannedCIValue owner) {
    this.owner = owner;
  }

  public void set(java.lang.Object param) {
    owner.setReferenceAttribute(param);
  }
}
