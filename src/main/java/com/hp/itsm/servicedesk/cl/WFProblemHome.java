/*
 * Specialises WFServiceEventsHome with fixed ids: one more attribute type counted as
 * required-related, its relation attribute and related entity, and a single solution attribute.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;

/**
* @idk.wfClassExtends entityName=::rel_problemIncident::entityName
*/

public class WFProblemHome extends WFServiceEventsHome {
  public static final String REVISION = "$Revision: 1 $";

  public boolean isAttributeForRequired(long attrType) {
    return super.isAttributeForRequired(attrType) || attrType == 717488179L;
  }

  public long getServiceEventRelationsAttribute() {
    return 929955900L;
  }

  public long getServiceEventRelatedEntity() {
    return 936837135L;
  }
  /**
   * A new one-element array is built on every call, so a caller may change it without affecting
   * others.
   */
  public AppOID[] getSolutionAttribute() {
    return new AppOID[] {AppOIDPool.getOID(717488177L)};
  }
}
