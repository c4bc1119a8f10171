package com.hp.itsm.configuration.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.SpecificSet;

/**
 * This class represents a WorkFlow object.
 */

public class WFCiUser extends Entity {

  public static final String REVISION = "$Revision: 7 $";

  /**
   * The attribute specific sets are installed in this function.
   */

  protected void register(){
    super.register();
    // Routes every write of the user attribute through setUser instead of the default set.
    registerSpecificSet(AppOIDPool.getOID(79707L), new SpecificSet(){
      public void set(Object newValue) {
        setUser(newValue);
      }
    });
  }

  /**
   * Implementation of the set of the user, only when the value is unique.
   */
  final void setUser(Object newValue){
    // A duplicate value is silently ignored: no error is raised and the previous value stays.
    if (!checkUniqueValue(79707L, newValue, 79720L)) {
      return;
    }
    standardSetValue(AppOIDPool.getOID(79707L), newValue, true);
  }

}
