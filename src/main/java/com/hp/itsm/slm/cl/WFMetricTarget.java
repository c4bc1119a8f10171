package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;

/**
 * This class is an Internet Entity Class for the Metric Target
 * 
 */
public class WFMetricTarget extends Entity
{

  /**
   * New metric targets start with 0 in 281479221936612.
   */
  public void afterCreate()
  {
    super.afterCreate();

    // set Defaults
    setDefault(281479221936612L, new Integer(0));

  }

}
