package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.wf.AppAbstractEntitySet;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;

/**
 * The workflow specific implementation of the set of service level agreements of a
 * service. A service which does not allow multiple SLAs rejects a second one.
 */
public class WFServiceLevelAgreementSet
  extends AppEntitySet
{
  public static final String
    REVISION = "$Revision: 2 $";


  /**
   * Runs after the entity is already in the set, so the count includes it; a count above 1 means a
   * second agreement was added. The edit is cancelled before the error is thrown.
   */
  protected void afterAddNew(IAppEntity entity)
  {

    IAppEntity parent = getParent();

    if(parent instanceof WFService)
    {
      if(((WFService)parent).getMultipleSLAsAllowed() == false && getEntityCount() > 1)
      {
        entity.cancelEdit();
        throw AppMsg.create(281484575506759L);
      }
    }
  }


  /**
   * Runs before the entity is added, so the count excludes it; one existing agreement already
   * fills the only allowed place.
   */
  protected void beforeAddEntity(IAppEntity entity)
  {
    IAppEntity parent = getParent();

    if(parent instanceof WFService)
    {
      if(((WFService)parent).getMultipleSLAsAllowed() == false && getEntityCount() >= 1)
      {
        throw AppMsg.create(281484575506759L);
      }
    }
  }
}
