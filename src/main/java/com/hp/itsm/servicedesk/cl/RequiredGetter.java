/*
 * Answers framework reads of the required attribute with the owning entity's flag, computed fresh
 * by getRequired.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.wf.SpecificGet;

/**
* @idk.wfClassImplements 
*/

class RequiredGetter extends SpecificGet {

  private final WFPlannedCIValue owner;

  RequiredGetter(WFPlannedCIValue owner) {
    this.owner = owner;
  }

  public java.lang.Object get() {
    return owner.getRequired();
  }
}
