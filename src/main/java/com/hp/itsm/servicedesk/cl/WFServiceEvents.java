package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppAbstractInfo;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.WFStateHome;
import com.hp.itsm.common.cl.WFWorkFlow;

import java.util.Vector;

/**
 * Workflow that refuses the closed status while open work orders remain. This applies only when
 * flag 281478840254562 is true.
 */
public class WFServiceEvents extends WFWorkFlow {
	
	 /**
	  * @return Returns true if the workflow under consideration/modification do 
	  * has any workorders in an open state
	  */
	 private boolean hasOpenWorkordersToBeCompleted() {
	   // Stays false whenever the flag is off.
	   boolean result = false;
	   if (getValueAsBoolean(281478840254562L)) {
	     AppOID workOrderRelnAttribID = null;
	     AppOID relnFromParent = null;
	     
	     AppAttributeInfo[] attributes = getEntityInfo().getAttributes();
	     // Only the first attribute of system type 372965378 pointing to 556859410 is used. Its
	     // relation to the parent serves when the set is not loaded.
	     for (int i=0; i < attributes.length; i++) {
	       AppAbstractInfo entityToInfo = attributes[i].getEntityToInfo();
	       if (entityToInfo!=null && 
	           attributes[i].getSystemType() == 372965378L &&
	           entityToInfo.getID().equals(556859410L)) {
	         workOrderRelnAttribID = attributes[i].getID();
	         relnFromParent = attributes[i].getRelationToParent();
	         attributes[i].getParentOfRelation();
	         break;
	       }
	     }
	     
	     if (workOrderRelnAttribID != null) {
	       AppOID[] relnSelAttribs = new AppOID[1];
	       relnSelAttribs[0] = AppOIDPool.getOID(854589449L);
	       IAppEntitySet workorders =  getValueAsSet(workOrderRelnAttribID.longValue());
	       
	       AppOID closedState = WFStateHome.getClosedState(getSession());
	       
	       // Case 1 applies when the set is empty or its selection already holds 854589449. Each
	       // value is then opened in 854589446 and its 281478819741830 is compared with the closed
	       // state. Values that are not AppOIDs, and records that fail to open, are skipped.
	       if (workorders != null  && (workorders.getIdList().length == 0 || workorders.getAttributeSelection().contains(relnSelAttribs[0]))) {
	         
	         //Case 1: The work orders are loaded in the workflow
	         AppOID[] idList = workorders.getIdList();
	          
	         // Check if there is a work order that is not closed
	         for (int i = 0; i< idList.length; i++) {
	           
	           Object oWO = workorders.getAttributeValue(idList[i], relnSelAttribs);
	           if (oWO instanceof AppOID) {
	             AppOID woStatus = (AppOID)oWO;
	             
	             AppAttributeSelection woSel = new AppAttributeSelection();
	             woSel.putValueIfNotExists(281478819741830L);
	             IAppEntity wo = null;
					wo = getSession().getEntityHome(854589446L)
					.open(woStatus, woSel, false);

	             if (wo!=null) {
	               if (!AppOID.equals(closedState, wo.getSubOID(281478819741830L))) {
	                 result = true;
	                 break;
	               }                 
	             }             
	           }           
	         }           
	       } else {
	         //Case 2: The work orders are NOT loaded in the workflow
	         
	         AppWhere workOrdersWhere = null;
	         
	         // If the set is not loaded and no parent relation exists, no query is built and the
	         // result stays false.
	         if (workorders == null) { 
	           if (relnFromParent!=null) {
	             workOrdersWhere = new AppWhere(relnFromParent.longValue(),getID());
	           }
	             
	         } else {
	           AppOID[] idList = workorders.getIdList();
	         
	           AppAttributeSelection woSelection;
	           
	           //Get all the new work orders added into the workflow
	           AppOID[] newRecords = workorders.getNewRecords();
	           
	           // New work orders are not stored yet and cannot be counted by the query. Each is
	           // checked directly, and the first one that is not closed returns true.
	           if(newRecords.length > 0 ) {
	             woSelection = new AppAttributeSelection(854589449L , new AppAttributeSelection(281478819741830L));
	             
	             // check if the new work order is closed
	             
	             for(int i=0; i<newRecords.length; i++) {
	               
	               IAppEntity wo = workorders.open(newRecords[i], woSelection, false);
	               AppOID woStatus = wo.getSubOID(854589449L, 281478819741830L);
	               if (!AppOID.equals(woStatus, closedState)) {
	                 return true;
	               }               
	             }
	                
	             // Removes the new records, already checked, so that only stored IDs reach the
	             // query.
	             Vector tempVec = new Vector();
	             
	             for (int i = 0; i<idList.length; i++) {
	               tempVec.addElement(idList[i]);
	             }
	             
	             // The new records were checked above, drop them from the id list
	             for(int j = 0; j<newRecords.length ; j++) {
	               if (tempVec.contains(newRecords[j])) {
	                 tempVec.removeElement(newRecords[j]);
	               }
	             }              
	          
	           idList = new AppOID[tempVec.size()];
	           if (!tempVec.isEmpty()) {
	             tempVec.copyInto(idList);
	           }
	         }                 
	         
	         // Load work order IDs
	         if (idList!=null && idList.length > 0) {
	           // An empty ID list builds no query, so the result stays false.
	           workOrdersWhere = new AppWhere ( 21L , idList );
	         }          
	       }
	         
	       if(workOrdersWhere != null)
	       {
	         AppEntityHome workordersHome = getSession().getEntityHome(556859410L);
	         // Counts work orders whose 854589449/281478819741830 path differs from the closed
	         // state.
	         AppCriterium criterium = new AppCriterium(new long[] {854589449L,
	             281478819741830L},
	             closedState);
	           criterium.setNegator(true);
	           workOrdersWhere.putValue(1, criterium);
	
	           result = workordersHome.count(workOrdersWhere ,false) > 0 ;
	         
	       }
	     }
	   }
	     
	   }
	   return result;
	 }
	 /**
	  * Checks whether the status can be set to the one specified in the parameter object.
	  * Setting the closed status fails while open work orders remain.
	  * 
	  * @param oStatus can be in the form of an AppOID for the status ID or an entity for the status.
	  */
	 protected void checkStatus(Object oStatus) {
	   // The status may be an entity, or an ID opened in 281478799622248. Any other type leaves
	   // status null.
	   if (getValueAsBoolean(281478840254562L))
	     {
	       AppOID status = null;
	       if (oStatus instanceof IAppEntity) {
	         status = ((IAppEntity)oStatus).getSubOID(281478819741830L);
	       } else if (oStatus instanceof AppOID){
	         AppEntityHome statusHome = getSession().getEntityHome(281478799622248L);
	         AppAttributeSelection sel = new AppAttributeSelection(281478819741830L);
	         IAppEntity statusEntity = statusHome.open((AppOID)oStatus, sel, false);
	         if (statusEntity != null)
	           status = statusEntity.getSubOID(281478819741830L);  
	       }
	       AppOID closedState = WFStateHome.getClosedState(getSession());
	
	        if(AppOID.equals(status, closedState))
	        {
	          if(hasOpenWorkordersToBeCompleted()) {
	            throw AppMsg.create(281478904283235L);
	          }
				}
	       }
	   }
	 /**
	  * Filters the status entity selection so that the closed status cannot be
	  * selected while open work orders remain.
	  *  
	  * @param statusWhere
	  * The where clause to be fed to the status Home for ensuring that only desired status
	  * can be selected in the where clause
	  */
	 protected void filterStatusWhereForOpenWorkorders(AppWhere statusWhere) {
	   // Adds a negated criterion that hides the closed status. The where clause is untouched when
	   // no open work orders remain.
	   if (hasOpenWorkordersToBeCompleted()) {
	     AppOID closedStatus = WFStateHome.getClosedState(getSession());
	     AppCriterium notClosedStatus = new AppCriterium(
	         281478819741830L, 
	         closedStatus);
	     notClosedStatus.setNegator(true);
	     statusWhere.putValue(1, notClosedStatus);
	   }
	 }
	 
}
