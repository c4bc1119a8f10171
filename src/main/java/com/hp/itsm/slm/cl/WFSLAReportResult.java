package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;

/**
 * This class is an Internet Entity Class for the result of a calculated SLA
 * Report
 * 
 */
public class WFSLAReportResult extends Entity
{

  /**
   * A result is never modifiable. It is deletable only when its 281479207649755 flag is true.
   */
  public void initialize()
  {
    super.initialize();
    getProperties().setModifyAllowed(false);
    getProperties().setDeleteAllowed(getValueAsBoolean(281479207649755L));
  }
}
