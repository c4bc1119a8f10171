/*
 * Hides both contract dates from list selections, limits listed contracts to those where attribute
 * 385239 is false, and makes attribute 797704233 required.
 */
package com.hp.itsm.configuration.cl;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

/**
* This class represents the Workflow extension object of the contract home.
*/

public class WFContractHome extends WFServiceDeskLFCHome {

  /**
   * {@inheritDoc}
   */
  public AppAttributeSelection getInvisibleSelection() {
    AppAttributeSelection attSel = super.getInvisibleSelection();

    attSel.putValue(948305930L);
    attSel.putValue(948305931L);
    return attSel;
  } // getInvisibleSelection

  /**
   * {@inheritDoc}
   */
  public AppWhere getAddedWhere() {
    AppWhere added = super.getAddedWhere();
    // The criterion goes in slot 1 and demands that 385239 be false.
    added.putValue(1, new AppCriterium(385239L, new Boolean(false)));
    return added;
  } // getAddedWhere

  /**
   * {@inheritDoc}
   */
  public boolean isAttributeForRequired(long id) {
    // 797704233 is the set attribute that WFMaintenanceContract checks for repeated entries.
    return super.isAttributeForRequired(id)
        || id == 797704233L;
  } // isAttributeForRequired

}
