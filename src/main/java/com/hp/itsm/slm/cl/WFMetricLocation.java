package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;

/**
 * This class is an Internet Entity Class for the MetricLocation entity
 * 
 */
public class WFMetricLocation extends Entity
{

  /**
   * New metric locations start with 300 and 20 in these two attributes.
   */
  public void afterCreate()
  {
    super.afterCreate();

    // set Defaults
    setDefault(281479221936622L, new Integer(300));
    setDefault(281479221936625L, new Integer(20));

  }

}
