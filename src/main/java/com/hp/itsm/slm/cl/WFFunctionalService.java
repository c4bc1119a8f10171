/*
 * Describes a service type for workflow entities, reached through a lazily created shared
 * instance. It supplies a fixed type OID and switches CI and service relation attributes on or off
 * on the entity it is given. It also reports whether that entity already holds related data, and
 * which service types it may relate to. setEnabled(false) is called only for attributes the
 * entity's properties report as currently enabled.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppProperties;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

public class WFFunctionalService extends WFServiceType implements
  IServiceType
{
  /**
   * Null until the first getInstance call, then kept for the life of the class.
   */
  private static WFFunctionalService self;

  public static final String REVISION = "$Revision: 5 $";

  /**
   * Returns the same instance on every call after the first.
   */
  protected static WFFunctionalService getInstance()
  {
    if (self == null)
      self = new WFFunctionalService();
    return self;
  }

  /**
   * The same OID is the sole entry in getAllowedServiceTypesForRelations, so this type relates
   * only to its own type.
   */
  public AppOID getServiceTypeID()
  {
    return AppOIDPool.getOID(281484180390190L);
  }

  /**
   * Enables attribute 281478419251391L, the set that hasRelatedServiceStructures inspects, and
   * disables 281484135235617L and 281484135235629L.
   */
  public void setCIRelations(IAppEntity ws)
  {
    ws.setEnabled(AppOIDPool.getOID(281478419251391L), true);

    AppProperties props = ws.getProperties();
    if (props.isEnabled(AppOIDPool.getOID(281484135235617L)))
      ws.setEnabled(AppOIDPool.getOID(281484135235617L), false);
    if (props.isEnabled(AppOIDPool.getOID(281484135235629L)))
      ws.setEnabled(AppOIDPool.getOID(281484135235629L), false);
  }

  /**
   * Four attributes are enabled unconditionally; the two disabled ones keep their current entries.
   */
  public void setServiceRelations(IAppEntity ws)
  {
    ws.setEnabled(AppOIDPool.getOID(281484135235609L), true);
    ws.setEnabled(AppOIDPool.getOID(281484135235599L), true);
    ws.setEnabled(AppOIDPool.getOID(281484158894399L), true);
    ws.setEnabled(AppOIDPool.getOID(281484158894405L), true);

    AppProperties props = ws.getProperties();
    if (props.isEnabled(AppOIDPool.getOID(281484158894392L)))
      ws.setEnabled(AppOIDPool.getOID(281484158894392L), false);
    if (props.isEnabled(AppOIDPool.getOID(281484158894381L)))
      ws.setEnabled(AppOIDPool.getOID(281484158894381L), false);
  }

  /**
   * Returns true at the first hit: a WFService with a non-null ID at 281484135235599L, or a
   * non-empty set at any of the five set attributes. It returns false for a null entity, or when
   * every set is null or empty.
   */
  public boolean hasRelatedServiceStructures(IAppEntity ws)
  {
    if (ws == null)
      return false;

    Object relatedWorkflow = ws.getValue(281484135235599L);
    if (relatedWorkflow != null && relatedWorkflow instanceof WFService
      && ((WFService) relatedWorkflow).getID() != null)
      return true;

    IAppEntitySet staffElements = ws.getValueAsSet(281484135235609L);
    if (staffElements != null && staffElements.getEntityCount() > 0)
      return true;

    IAppEntitySet allCIs = ws.getValueAsSet(281478419251391L);
    if (allCIs != null && allCIs.getEntityCount() > 0)
      return true;

    IAppEntitySet allTaskServices = ws.getValueAsSet(281484158894405L);
    if (allTaskServices != null && allTaskServices.getEntityCount() > 0)
      return true;

    IAppEntitySet calendars = ws.getValueAsSet(281484158894399L);
    if (calendars != null && calendars.getEntityCount() > 0)
      return true;

    IAppEntitySet taskTimes = ws.getValueAsSet(281479215841312L);
    if (taskTimes != null && taskTimes.getEntityCount() > 0)
      return true;

    return false;

  }

  public AppOID[] getAllowedServiceTypesForRelations()
  {
    return new AppOID[] { AppOIDPool.getOID(281484180390190L) };
  }

  /**
   * Returns true here, while the management type returns false.
   */
  public boolean multipleSLAsAllowed()
  {
    return true;
  }

}
