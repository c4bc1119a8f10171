package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.itsm.common.cl.WFCode;

/**
 * Location in the application model where all service types are defined. This includes
 * all the dependencies, rules and definitions which are necessary to distinguish or
 * switch between different types.
 */
public class WFServiceType
  extends WFCode
{
  public static final String
    REVISION = "$Revision: 3 $";


  /**
   * Return the implementation of the class that implements the business logic for the
   * specified service type.
   */
  protected static IServiceType getType(AppOID serviceType)
  {
    // A null type falls back to the functional service; an unknown non-null type returns null.
    if(serviceType != null)
    {
      if(serviceType.equals(281484180390190L))
      {
        return WFFunctionalService.getInstance();
      }
      else if(serviceType.equals(281484180390192L))
      {
        return WFManagementService.getInstance();
      }
      else if(serviceType.equals(281484180390194L))
      {
        return WFUnderpinningService.getInstance();
      }
      else
      {
        return null;
      }
    }
    // Functional service is default
    else
    {
      return WFFunctionalService.getInstance();
    }
  }


  /**
   * Checks if the related service is allowed as a child of the parent service. Following
   * cases are checked:
   * <br>
   * <ul>
   * <li>Both services have to be specified and must not be identical.
   * <li>An underpinning service cannot get child services.
   * <li>The related service must have the service type of the parent. A new parent in a
   *     free entity set takes over the service type of the related service.
   * <li>An existing related service must not already be a child of the parent.
   * </ul>
   */
  public static void checkAllowedParent(WFService parentEntity, Object relatedValue)
  {
    // Related entity
    AppOID relatedServiceID = null;
    boolean relatedServiceNew = false;


    // Only entity values carry a new flag; an OID is treated as an existing service.
    if(relatedValue instanceof AppEntity)
    {
      relatedServiceID = ((AppEntity)relatedValue).getID();
      relatedServiceNew = ((AppEntity)relatedValue).isNew();
    }
    else if(relatedValue instanceof AppOID)
    {
      relatedServiceID = (AppOID)relatedValue;
    }
      
    // A null parent or an unsupported related value type ends in the missing-value message.
    if(parentEntity != null && relatedServiceID != null)
    {
      if(relatedServiceID.equals(parentEntity.getID()))
      {
        throw AppMsg.create(281484381126983L);
      }

      AppOID parentServiceType = parentEntity.getSubOID(281484135235657L);

      // An underpinning service must not get child services.
      if(parentServiceType != null && parentServiceType.equals(281484180390194L))
      {
        throw AppMsg.create(281484581011796L);
      }

      AppEntity relatedService;

      // A new related service is not stored yet, so the given object is used instead of being
      // opened.
      if(relatedServiceNew)
      {
        relatedService = (AppEntity)relatedValue;
      }
      else
      {
        // Open the related service
        relatedService = (AppEntity)AppWorkflowManager.getSystemSession().getEntityHome(281478419251378L)
                           .open(relatedServiceID, new AppAttributeSelection(281484135235657L));
      }

      if(relatedService != null)
      {
        AppOID relatedServiceType = relatedService.getSubOID(281484135235657L);
        // A missing related type also counts as a mismatch.
        if(relatedServiceType == null || !relatedServiceType.equals(parentServiceType))
        {
          Object parentCollection = parentEntity.getParent();

          // A type is taken over only by a new parent in a free entity set, and only from a
          // related service with a type other than underpinning; every other mismatch is an error.
          if(relatedServiceType != null && !relatedServiceType.equals(281484180390194L)
             && parentEntity.isNew() && parentCollection instanceof AppFreeEntitySet)
          {
            // The newly created parent service is a member of a free entity set, so it
            // takes over the service type of the related service.
            parentEntity.setValue(281484135235657L, relatedServiceType);
          }
          else
          {
            throw AppMsg.create(281484581011799L);
          }
        }
          
        // A new related service cannot already be a child, so the child lookup is skipped.
        if(relatedServiceNew)
        {
          return;
        }
          
        if(parentEntity.getChildren().contains(relatedServiceID) == false)
        {
          // The service is valid and not yet in the list of children.
          return;
        }

        // The service is already a child of the parent.
        throw AppMsg.create(281484581011794L);
      }

      // Reached when opening the related service returned null.
      throw AppMsg.create(281484575506761L);
    }
    else
    {
      throw AppMsg.create(281484575506765L);
    }
  }
}
