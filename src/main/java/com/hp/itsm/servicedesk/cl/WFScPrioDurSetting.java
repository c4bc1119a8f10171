package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.WFPriorityDurationSetting;

public class WFScPrioDurSetting extends WFPriorityDurationSetting {
  public static final String REVISION = "$Revision: 6 $";

  // criterium such that Priority is related to a duration setting within SC
  protected void onGetPriority(AppWhere where) {
    // The parent's criteria are kept, and the domain criterion is added under index 1.
    super.onGetPriority(where);

    AppCriterium domCrit = new AppCriterium();
    // Restricts attribute 28 to one fixed OID.
    domCrit.putValue(28L, AppOIDPool.getOID(887947265L));
    
    where.putValue(1, domCrit);
  }

}
