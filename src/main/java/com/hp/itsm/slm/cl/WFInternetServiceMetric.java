package com.hp.itsm.slm.cl;

import com.hp.ifc.util.AppOIDPool;

/**
 * This class is an Internet Entity Class for the Internet Service Metric
 * 
 */
public class WFInternetServiceMetric extends WFMetric
{

  /**
   * Defaults are set after base creation, so they apply to every new metric of this kind.
   */
  public void afterCreate()
  {
    super.afterCreate();

    // set Defaults
    setDefault(281479232356835L, ">");
    setDefault(281479232356840L, new Integer(100));
    setDefault(281479232356845L, "<");
    setDefault(281479232356850L, new Integer(5));

    // Any Throwable here is swallowed, and the metric is still created with the four defaults
    // above.
    try
    {
      setDefault(281479178551780L, AppOIDPool.getOID(281479179075693L));
    }
    catch (Throwable e)
    {
      // a failure to set this default is ignored
    }

  }

}
