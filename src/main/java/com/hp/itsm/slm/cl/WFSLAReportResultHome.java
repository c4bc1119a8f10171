package com.hp.itsm.slm.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * This class is an Internet Entity Class for the result of a calculated SLA
 * Report
 * 
 */
public class WFSLAReportResultHome extends EntityHome
{

  /**
   * No report result can be inserted through this home.
   */
  public void initialize()
  {
    super.initialize();
    // allowed operations
    setInsertAllowed(false);
  }

  // it allows to exclude specific attributes from read!
  /**
   * get the invisible attributes for read
   * 
   * @return the attribute selection object
   */
  public AppAttributeSelection getInvisibleSelection()
  {
    // Keeps the base invisible attributes and adds 281479207649755, the flag WFSLAReportResult
    // reads to allow deletion.
    AppAttributeSelection oRes = super.getInvisibleSelection();

    oRes.putValue(281479207649755L);
    return oRes;
  }

}
