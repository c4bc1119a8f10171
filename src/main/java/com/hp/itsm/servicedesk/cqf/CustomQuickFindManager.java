package com.hp.itsm.servicedesk.cqf;

import com.hp.ifc.ui.cqf.CustomQuickFind;
import com.hp.ifc.ui.cqf.CustomQuickFindManagerBase;

public class CustomQuickFindManager extends CustomQuickFindManagerBase {
  /**
   * Constructs a custom quick find manager with all custom quick finds defined
   */
  public CustomQuickFindManager() {
    // Registers every custom quick find at construction, so none exist before this constructor
    // returns.
    define();
  }

  private void define() {

    addCustomQuickFind(new CustomQuickFind(281478535249927L, null, 0L, 281478295060801L));

  }
}
