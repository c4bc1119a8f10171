/*
 * Rejects a maintenance contract whose set attribute 797704233 holds the same OID more than once.
 * Validation, insert and update each run the parent's check first and then recordUniqueInSet. On a
 * repeat, that method stores the opened entity in configItem, and the caller throws 151900 with
 * the entity ID and that entity's 796000274 value.
 */
package com.hp.itsm.configuration.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * This class represents a WorkFlow object.
 */

public class WFMaintenanceContract extends WFContract {

  public static final String REVISION = "$Revision: 10 $";

  /**
   * {@inheritDoc}
   */
  protected void validateRecord() {
    super.validateRecord();
    if (!recordUniqueInSet()) {
      Object selectedCICode = configItem.getValue(796000274L);
      throw AppMsg.create(151900L, getEntityInfo().getID(), selectedCICode);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void beforeInsert() {
    super.beforeInsert();
    if (!recordUniqueInSet()) {
      Object selectedCICode = configItem.getValue(796000274L);
      throw AppMsg.create(151900L, getEntityInfo().getID(), selectedCICode);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void beforeUpdate() {
    super.beforeUpdate();
    if (!recordUniqueInSet()) {
      Object selectedCICode = configItem.getValue(796000274L);
      throw AppMsg.create(151900L, getEntityInfo().getID(), selectedCICode);
    }
  }

  /**
   * Written only by recordUniqueInSet when it finds a repeat, and read straight after. Otherwise
   * it keeps the value from the last call.
   */
  IAppEntity configItem = null;

  private boolean recordUniqueInSet() {
    IAppEntitySet mis = getValueAsSet(797704233L);

    // A null set or an AppFreeEntitySet skips the check and counts as unique.
    if (!(mis instanceof AppFreeEntitySet) && mis != null) {
      AppOID[] oids = mis.getIdList();
      // Compares every pair of entries. For ids [5, 7, 5], i=0 and j=2 match, so 5 is opened and
      // false is returned.
      for (int i = 0; i < oids.length; ++i) {
        AppOID oid = oids[i];
        for (int j = i + 1; j < oids.length; ++j) {
          if (oid.longValue() == oids[j].longValue()) {
            configItem = mis.open(oid);
            return false;
          }
        }
      }
      return true;
    }
    return true;
  }

}
