package com.hp.itsm.slm.cl;

import com.hp.idk.rep.EntityHome;

/**
 * This class is an Internet Entity Class for the result of an SLA Report Result
 * Negative Indications. This contains special Column Prompts to indicate
 * positive and negative results
 * 
 */

public class WFSLAReportResultNegativeIndicationsHome extends EntityHome
{

  /**
   * Inserts are refused. With the entity's settings, no insert, modify or delete is offered.
   */
  public void initialize()
  {
    super.initialize();
    // allowed operations
    setInsertAllowed(false);
  }

}
