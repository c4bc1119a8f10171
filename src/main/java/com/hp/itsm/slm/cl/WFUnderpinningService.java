package com.hp.itsm.slm.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppProperties;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 *  This class implements the specific business logic which is related to underpinning
 *  services.
 */
public class WFUnderpinningService
  extends WFServiceType
  implements IServiceType
{
  private static WFUnderpinningService self;

  public static final String
    REVISION = "$Revision: 5 $";


  /**
   * @return always one instance
   */
  protected static WFUnderpinningService getInstance()
  {
    // Created on first use and then reused for all later calls.
    if(self == null)
    {
      self = new WFUnderpinningService();
    }
    return self;
  }


  // SPECIFIC VALUES FOR THIS TYPE
  public AppOID getServiceTypeID()
  {
    return AppOIDPool.getOID(281484180390194L);
  }


  /**
   * Enables the CI relation set of the specified entity node and disables the sets which
   * are not available for underpinning services, if they are enabled.
   */
  public void setCIRelations(IAppEntity entity)
  {
    // The CI set is always enabled; the other two are disabled only when currently enabled, so
    // already disabled sets are not touched.
    entity.setEnabled(AppOIDPool.getOID(281484135235629L), true);
    
    AppProperties properties = entity.getProperties();

    if(properties.isEnabled(AppOIDPool.getOID(281478419251391L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281478419251391L), false); 
    }
    if(properties.isEnabled(AppOIDPool.getOID(281484135235617L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281484135235617L), false);
    }
  }


  /**
   * Enables the service relation set of the specified entity node and disables the sets
   * which are not available for underpinning services, if they are enabled.
   */
  public void setServiceRelations(IAppEntity entity)
  {
    // These two sets are set unconditionally; the remaining four are disabled only when currently
    // enabled.
    entity.setEnabled(AppOIDPool.getOID(281484158894392L), true);
    entity.setEnabled(AppOIDPool.getOID(281484135235599L), false);
    
    AppProperties properties = entity.getProperties();

    if(properties.isEnabled(AppOIDPool.getOID(281484135235609L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281484135235609L), false);
    }
    if(properties.isEnabled(AppOIDPool.getOID(281484158894399L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281484158894399L), false);
    }
    if(properties.isEnabled(AppOIDPool.getOID(281484158894405L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281484158894405L), false);
    }
    if(properties.isEnabled(AppOIDPool.getOID(281484158894381L)))
    {
      entity.setEnabled(AppOIDPool.getOID(281484158894381L), false);
    }
  }


  /**
   * Returns true if at least one of the related sets of the entity is available and
   * not empty.
   *
   * @param entity check if this entity has related services
   */
  public boolean hasRelatedServiceStructures(IAppEntity entity)
  {
    // A null entity returns false; a set that is absent counts as empty.
    if(entity != null)
    {
      IAppEntitySet set;

      set = entity.getValueAsSet(281484135235629L);
      if(set != null && set.getEntityCount() > 0)
      {
        return true;
      }
      set = entity.getValueAsSet(281484158894392L);
      if(set != null && set.getEntityCount() > 0)
      {
        return true;
      }
      set = entity.getValueAsSet(281479215841312L);
      if(set != null && set.getEntityCount() > 0)
      {
        return true;
      }
    }
    // There are not any direct relations.
    return false;
  }


  /**
   * @return array of valid service types which are allowed to be related to this type
   */
  public AppOID[] getAllowedServiceTypesForRelations()
  {
    // A single entry, so checkServiceType accepts only services of this one type on the other side
    // of an underpinning parent's relation.
    return new AppOID[]{AppOIDPool.getOID(281484180390192L)};
  }


  /**
   * @return false, multiple SLAs are not allowed for underpinning services
   */
  public boolean multipleSLAsAllowed()
  {
    // Fixed value, independent of the entity or any setting.
    return false;
  }
}
