package com.hp.itsm.configuration.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.SpecificSet;

/**
 * This class represents a WorkFlow object.
 */

public class WFCIOrg extends Entity {

  public static final String REVISION = "$Revision: 5 $";

  /**
   * The attribute specific sets are installed in this function.
   */

  protected void register(){
    super.register();
    // Routes every write of the organization attribute through setOrganization instead of the
    // default set.
    registerSpecificSet(AppOIDPool.getOID(281480602648585L), new SpecificSet(){
      public void set(Object newValue) {
        setOrganization(newValue);
      }
    });
  }

  /**
   * Implementation of the set of the organization, only when the value is unique.
   */
  final void setOrganization(Object newValue){
    // A duplicate value is silently ignored: no error is raised and the previous value stays.
    if (!checkUniqueValue(281480602648585L, newValue, 281480602648580L)) {
      return;
    }
    standardSetValue(AppOIDPool.getOID(281480602648585L), newValue, true);
  }

}
