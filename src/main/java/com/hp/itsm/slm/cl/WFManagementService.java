/*
 * Describes the management service type, with the same shape as the functional type but with the
 * relation attributes reversed. Its CI step enables 281484135235617L and disables 281478419251391L
 * and 281484135235629L. Its service step enables 281484135235609L, 281484135235599L and
 * 281484158894381L, and disables the others. The related-data check and the allowed relation type
 * follow that same split.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppProperties;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

public class WFManagementService extends WFServiceType implements
  IServiceType
{
  private static WFManagementService self;

  public static final String REVISION = "$Revision: 5 $";

  protected static WFManagementService getInstance()
  {
    if (self == null)
      self = new WFManagementService();
    return self;
  }

  public AppOID getServiceTypeID()
  {
    // This OID differs from the one returned by getAllowedServiceTypesForRelations, so this type
    // does not list itself.
    return AppOIDPool.getOID(281484180390192L);
  }

  public void setCIRelations(IAppEntity ws)
  {
    ws.setEnabled(AppOIDPool.getOID(281484135235617L), true);

    AppProperties props = ws.getProperties();
    if (props.isEnabled(AppOIDPool.getOID(281478419251391L)))
      ws.setEnabled(AppOIDPool.getOID(281478419251391L), false);
    if (props.isEnabled(AppOIDPool.getOID(281484135235629L)))
      ws.setEnabled(AppOIDPool.getOID(281484135235629L), false);
  }

  /**
   * setEnabled(false) is called only for attributes that are currently enabled.
   */
  public void setServiceRelations(IAppEntity ws)
  {
    ws.setEnabled(AppOIDPool.getOID(281484135235609L), true);
    ws.setEnabled(AppOIDPool.getOID(281484135235599L), true);
    ws.setEnabled(AppOIDPool.getOID(281484158894381L), true);

    AppProperties props = ws.getProperties();
    if (props.isEnabled(AppOIDPool.getOID(281484158894399L)))
      ws.setEnabled(AppOIDPool.getOID(281484158894399L), false);
    if (props.isEnabled(AppOIDPool.getOID(281484158894405L)))
      ws.setEnabled(AppOIDPool.getOID(281484158894405L), false);
    // Only this attribute has its entity set cleared before it is disabled; the other two keep
    // their entries.
    if (props.isEnabled(AppOIDPool.getOID(281484158894392L)))
    {
      ws.clearEntitySet(281484158894392L);
      ws.setEnabled(AppOIDPool.getOID(281484158894392L), false);
    }
  }

  /**
   * Checks, in order, a WFService with a non-null ID at 281484135235599L, then non-empty sets at
   * 281484135235609L, 281484135235617L, 281484158894381L and 281479215841312L. It returns true at
   * the first hit and false for a null entity or when nothing is found.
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

    IAppEntitySet allCIs = ws.getValueAsSet(281484135235617L);
    if (allCIs != null && allCIs.getEntityCount() > 0)
      return true;

    IAppEntitySet taskTimes = ws.getValueAsSet(281484158894381L);
    if (taskTimes != null && taskTimes.getEntityCount() > 0)
      return true;

    IAppEntitySet assignedNodes = ws.getValueAsSet(281479215841312L);
    if (assignedNodes != null && assignedNodes.getEntityCount() > 0)
      return true;

    return false;

  }

  public AppOID[] getAllowedServiceTypesForRelations()
  {
    return new AppOID[] { AppOIDPool.getOID(281484180390194L) };
  }

  /**
   * Returns false here, while the functional type allows several SLAs.
   */
  public boolean multipleSLAsAllowed()
  {
    return false;
  }

}
