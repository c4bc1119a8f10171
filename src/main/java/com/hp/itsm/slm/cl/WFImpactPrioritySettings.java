/*
 * Entity that, when registered, attaches a custom where builder to its impact column, so a get on
 * that column goes through getImpact and makeWhereUniqueAttribute.
 */
package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

public class WFImpactPrioritySettings extends Entity
{
  /**
   * Same column id used for the registration and in the where builder.
   */
  private static final long lImpactColumn = 281478448218139L;

  public static final String REVISION = "$Revision: 9 $";

  protected void register()
  {
    super.register();
    registerSpecificGetWhere(lImpactColumn, new SpecificGetWhere()
    {

      public void get(AppWhere where)
      {
        getImpact(where);
      }
    });
  }

  final void getImpact(AppWhere where)
  {
    makeWhereUniqueAttribute(where, lImpactColumn);
  }
}
