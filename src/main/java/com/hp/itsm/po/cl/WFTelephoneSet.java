/*
 * Keeps one primary phone per owning entity at the set level and keeps the owner's number
 * attribute in step with it. For non-aggregated entities of type 76764 with event reason 2,
 * entityEvent locks a primary phone's flag, then unflags and unlocks the previous primary. It also
 * copies the new primary's number onto the parent. delete refuses to remove the primary while
 * other phones remain, and clears the owner's number once the primary is gone.
 */
package com.hp.itsm.po.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;

/**
 * Telephone number. Set.
 */
public final class WFTelephoneSet extends AppEntitySet {

	private static final long lPrimaryColumn = 281479262306328L;

  public static final String REVISION = "$" + "Revision" + ": 9 $";
  
  public void entityEvent(IAppEntity entity, AppEntityEvent event) {
    // Other entity types and aggregated phones go straight to the superclass handler.
    if (entity.getEntityInfo().getID().equals(76764L)) {
      if (entity.isAggregated()) {
        return;
      }
      
      long id        = entity.getID().longValue();
      Object obj     = entity.getValue(lPrimaryColumn);
      boolean isPrim = ((obj instanceof Boolean) && ((Boolean) obj).booleanValue()) ? true
          : false;
      IAppEntity parent = getParent();
      Object nmbr = entity.getValue(76773L);
      
      switch (event.reason) {
      case 2:
        // Runs while holding the lock on currentValue; an empty set or a phone that is not primary
        // changes nothing here.
        synchronized (currentValue) {
                                        
          if (currentValue.getRecordCount() != 0) {
              if (isPrim) {
                entity.setEnabled(new AppOID(lPrimaryColumn), false);
                
                //reset primary
                AppOID oid = (AppOID) getRecordID(new AppOID(lPrimaryColumn), Boolean.TRUE);
                
                // Skipping the case where the flagged record is this phone keeps the new primary
                // from being unflagged; the old primary has its flag cleared and unlocked, and the
                // change is passed on with transferChanges.
                if (oid != null && !oid.equals(id)) {
                    IAppEntity e = open(oid, new AppAttributeSelection(lPrimaryColumn), false);
                    e.beginEdit();
                    e.setValue(lPrimaryColumn, Boolean.FALSE, false);
                    e.setEnabled(new AppOID(lPrimaryColumn), true);
                    e.transferChanges();
                }
                
                //inform owners
                
                if (parent.getEntityInfo().getID().longValue() == 555155484L) {
                  parent.setValue(281479255949331L, nmbr, false);
                } else if (parent.getEntityInfo().getID().longValue() == 555155488L) {
                    parent.setValue(281479303987206L, nmbr, false);
                }
                       
              }
          } 
          
          break;
        }
      }
      
    }
    
    super.entityEvent(entity, event);
  }
  
  
public void delete(AppOID id, boolean isUseName) {
    Boolean b = new Boolean(true);
    boolean rec = id.equals(getRecordID(new AppOID(lPrimaryColumn), b));
    // Example: with three phones and id the primary, the call throws. With a single primary phone,
    // it is deleted and the owner's number attribute is set to null. If no phone is primary, rec
    // is false and the delete goes ahead without touching the owner.
    if (getEntityCount() > 1 && rec) { 
        throw AppMsg.create(281479329808407L);
    }
    super.delete(id, isUseName);
    if (rec && getParent() != null) {
        IAppEntity p = getParent();
        if (p.getEntityInfo().getID().longValue() == 555155484L) {
          p.setValue(281479255949331L, null, false);
        } else if (p.getEntityInfo().getID().longValue() == 555155488L) {
            p.setValue(281479303987206L, null, false);
        }
    }
}
}
