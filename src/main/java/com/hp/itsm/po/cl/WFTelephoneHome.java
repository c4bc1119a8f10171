package com.hp.itsm.po.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Telephone number. Home class.
 */
public class WFTelephoneHome extends EntityHome {

  
/**
 * Gets the InvisibleSelection attribute of the WFTelephoneHome object
 */
public AppAttributeSelection getInvisibleSelection(){
     AppAttributeSelection  selection = super.getInvisibleSelection();
     // Adds the primary flag to the invisible selection, which WFTelephone and WFTelephoneSet both
     // read. putValueIfNotExists avoids a duplicate entry.
     selection.putValueIfNotExists(AppOIDPool.getOID(281479262306328L));
  return selection;
} 
  
/**
 * Gets the InvisibleViewSelection attribute of the WFTelephoneHome object
 */
public AppAttributeSelection getInvisibleViewSelection(){
     AppAttributeSelection  selection = super.getInvisibleViewSelection();
     // Same primary flag for the view selection.
     selection.putValueIfNotExists(AppOIDPool.getOID(281479262306328L));
  return selection;
} 
}
