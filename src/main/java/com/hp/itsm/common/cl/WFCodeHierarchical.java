/*
 * Code entity whose parent lookup is narrowed to codes of its own entity, with a registered
 * specific where builder that calls back into getWhereParent.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * Handles hierarchical codes.
 */
public class WFCodeHierarchical extends WFCode 
{
  public static final String REVISION = "$Revision: 12 $";
  
  public WFCodeHierarchical()
  {
    super();
  }

  public void register()
  {
    super.register();
    // The helper keeps a reference to this instance, so where requests for this attribute are
    // delegated back to getWhereParent.
    registerSpecificGetWhere( 2918711398L, new WFCodeHierarchicalGetWhere(this));
  }

  // restricts the parent lookup to codes of this entity
  public void getWhereParent(AppWhere where)
  {
    // Inherited conditions are applied first, then index 1 adds a criterium comparing OID 28 with
    // this.getEntity().
    super.getWhereParent(where);
    
    where.putValue(1, 
    							 new AppCriterium(new AppOID[]{ AppOIDPool.getOID(28L) },
    							                  this.getEntity()));
  }
}
