/*
 * Contract for service types: a type ID, checks and setters for a service entity's relations, the
 * type IDs allowed for relations, and whether multiple SLAs are allowed.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;

public  interface IServiceType 
{
    public static final String REVISION = "$Revision: 3 $";


  public AppOID getServiceTypeID();

  public boolean hasRelatedServiceStructures(IAppEntity svc);
  public void setCIRelations(IAppEntity svc);
  public void setServiceRelations(IAppEntity svc);
  public AppOID[] getAllowedServiceTypesForRelations();

  public boolean multipleSLAsAllowed();
}
