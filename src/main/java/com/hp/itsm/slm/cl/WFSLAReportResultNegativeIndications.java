package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;

/**
 * This class is an Internet Entity Class for the result of an SLA Report Result
 * Negative Indications. This contains special Column Prompts to indicate
 * positive and negative results
 * 
 */
public class WFSLAReportResultNegativeIndications extends Entity
{

  /**
   * These entries cannot be modified or deleted. WFSLAReportResult differs by allowing deletion
   * per result.
   */
  public void initialize()
  {
    super.initialize();
    getProperties().setModifyAllowed(false);
    getProperties().setDeleteAllowed(false);
  }
}
