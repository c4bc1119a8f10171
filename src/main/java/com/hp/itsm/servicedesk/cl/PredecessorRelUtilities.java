package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppVector;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.WFStateHome;
import com.hp.itsm.common.cl.WFWorkFlow;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is a utility class which is responsible to find and correct the planned dates of relations
 * between WorkOrder, Change and WorkFlow.
 *
 */
public class PredecessorRelUtilities {
	/**
	 * Both collections are static and shared by every call. findAllProjectItems and findLinks
	 * clear them, so each call replaces the graph built before it. vLinks holds LinkData, and
	 * hWorkFlow maps an item id to its WorkFlowData.
	 */
	static AppVector vLinks = new AppVector();
	static Hashtable hWorkFlow = new Hashtable();
	
	static AppOID oPred = null, oSuc = null;
	static double startShift, finishShift; 
	static boolean notWithinTimeFrame = false;
	
	public static boolean getPredecessorsAreOpen(IAppEntity attached){
		boolean bPredecessorsOpen = false;
		
		// Only existing items of entity 556859410L are checked; for anything else the result is
		// false.
		if (attached != null && attached.getEntity().longValue() == 556859410L && !attached.isNew()){
			
			// links of the item
			IAppEntitySet predecessors = attached.getValueAsSet(281478691291141L);//WorkOrder.attrLink
			AppOID[] ais = {AppOIDPool.getOID(281478685589511L)//relation
						   ,AppOIDPool.getOID(854589449L)};  //attrSuccessorState							  
					
			AppOID stateClosed = WFStateHome.getClosedState(attached.getSession());
			if (predecessors != null){
				// With the link set already loaded, predecessors are tested in memory, and the
				// first one whose state is not the closed state ends the loop.
				if (predecessors.getRecordset().getRecordCount() >0  ){
					
					AppOID[] ids = predecessors.getIdList();
					Boolean bTrue = new Boolean(true);
					for (int i=0; i<ids.length; i++){
					    Object stateValue = predecessors.getAttributeValue(ids[i],ais);
					    // Only links whose relationPred attribute is true count as predecessor
					    // relations.
					    if (bTrue.equals(predecessors.getAttributeValue(ids[i],281478921453733L))){ // relationPred
							if(stateValue instanceof AppOID){
									// Read predecessor
									AppAttributeSelection aas = new AppAttributeSelection();
									aas.putValueIfNotExists(281478819741830L); //WFStatebox'state
									AppEntityHome ehPred = attached.getSession().getEntityHome(854589446L);
									IAppEntity predecessor = ehPred.open((AppOID)stateValue, aas, false);
							
									// A predecessor that cannot be opened counts as not open.
									if (predecessor != null && !AppOID.equals(stateClosed, predecessor.getSubOID(281478819741830L))){
										bPredecessorsOpen = true;
										break;	
									}
							}
						}
					}
				}
			}
			else{
				//First time there exists predecessor - we have to go to DB
				ais = new AppOID[] {AppOIDPool.getOID(281478685589511L)//relationPred
							   ,AppOIDPool.getOID(854589449L)  //attrSuccessorState
							   ,AppOIDPool.getOID(281478819741830L)}; 
			
				// With no link set in memory, the database counts the links of this item whose
				// predecessor state is not the closed state; any count above zero means open.
				AppEntityHome ehlink = attached.getSession().getEntityHome(281478685589508L);//WFLink
				AppWhere where = new AppWhere(281478685589509L, attached.getID()); //WFLink'succesor
				
				where.putValue(1,new AppCriterium(281478921453733L, new Boolean(true))); //AND relationPred
							
				AppCriterium crit = new AppCriterium(ais, stateClosed);
				crit.setNegator(true);
				where.putValue(1, crit);
				bPredecessorsOpen = (ehlink.count(where, false)>0);
			}
		}
					
		return bPredecessorsOpen;	
	}
	
	//	 This method is used for getting plan start or plan finished date
	private static final Double getPlanDate(IAppEntity parent, boolean finishAttribute){
		Double pl_fi_dat = null;
		
		// determine which plan date is specified
		long nAttrId = 70371L;
		if(finishAttribute){
			nAttrId = 70372L;
		}

		// retrieve the plan date
		// in case the attribute is not in the selection and the entity is not new,
		// the plan date is loaded from the database
		final AppOID planFinished = AppOIDPool.getOID(nAttrId);
		// The date is read from the database only for a stored entity whose selection lacks the
		// attribute. For a new entity, or when the attribute is selected, it is read in memory and
		// may be null.
		if(!parent.getSelection().contains(planFinished) && !parent.isNew()){
			AppEntityHome change_home = 
				parent.getSession().getEntityHome(AppOIDPool.getOID(555679794L));
			AppAttributeSelection asel = new AppAttributeSelection();
			asel.putValue(nAttrId);
			AppRecordset recPlanFinish = change_home.load(asel, new AppWhere(21L, parent.getID()), 
															  null, null, false);
			// Any result other than exactly one record gives null.
			if (recPlanFinish != null && recPlanFinish.getRecordCount() == 1){
				AppCalendar planDate = new AppCalendar(recPlanFinish.getField(0).getDate());
				if (planDate!=null)
				   pl_fi_dat = new Double(planDate.toDouble());
			}
		}
		else{
			pl_fi_dat = parent.getValueAsDouble(nAttrId);
		}
		return pl_fi_dat;
	}
	
	//	 This method is used for getting plan finished date
	public static final Double getPlanFinishedDate(IAppEntity parent){
		return getPlanDate(parent,true);
	}
	
	
	/**
	 * Example: 12.0 and 10.5 give 1.5. A null on either side gives 0.
	 */
	public static final double timeShift(Double wfs, Double mwfs){
		double moveTime = 0;
		if(wfs != null && mwfs != null)
			moveTime = wfs.doubleValue() - mwfs.doubleValue();
		return moveTime;
	}
	
	/**
	 * Fills in missing plan dates. Without a duration, a missing date copies the other one, and
	 * when both are missing, both take the submit date. With a duration, the missing date is
	 * derived from it. Example: start 100 and duration 2 give finish 102; finish 102 and duration
	 * 2 give start 100.
	 */
	public static final void fillPlanDates(IAppEntity attached){
		Double submitdate	= (Double)attached.getValue(2890006546L);
		Double plStart	= (Double)attached.getValue(70371L);
		Double plFinish	= (Double)attached.getValue(70372L);
		Double plDuration	= (Double)attached.getValue(689504406L);
		if (plDuration==null){
			if ( (plStart==null) && (plFinish==null))
			{
				attached.setValue(AppOIDPool.getOID(70371L), submitdate, false);
				attached.setValue(AppOIDPool.getOID(70372L), submitdate, false);
			}
			else{
				if (plStart==null) 
					attached.setValue(AppOIDPool.getOID(70371L), plFinish, false);
				if (plFinish==null) 
					attached.setValue(AppOIDPool.getOID(70372L), plStart, false);
			}
		}
		else{
			//both are null	
			if ((plStart==null) && (plFinish==null)){
				// When both dates are missing and a duration is set, the start is the submit date
				// and the finish is the submit date plus the duration. A null submit date here
				// throws a NullPointerException on unboxing.
				attached.standardSetValue(AppOIDPool.getOID(70371L), submitdate, false);
				attached.standardSetValue(AppOIDPool.getOID(70372L), 
										  new Double(submitdate.doubleValue() + plDuration.doubleValue()), false);	
			}
			else{
				if (plStart==null) 
					attached.setValue(AppOIDPool.getOID(70371L), 
									  new Double(plFinish.doubleValue() - plDuration.doubleValue()), false);
				if (plFinish==null) 
					attached.setValue(AppOIDPool.getOID(70372L), 
									  new Double(plStart.doubleValue() + plDuration.doubleValue()), false);
			}
		}
	}
	
	public static final void updatePlannedDatesSuccessor(IAppEntity attachedSuccessor, IAppEntity item){
		
		updatePlannedDatesSuccessor(attachedSuccessor,item,false);
	}
	
	public static final void updatePlannedDatesSuccessor(IAppEntity attachedSuccessor, IAppEntity item, boolean bSchedule){
		
		
		Double dActStartDate = (Double)attachedSuccessor.getValue(70371L);
		Double dDate = null;
		
		// bSchedule takes the item's start instead of its finish as the earliest start for the
		// successor.
		if (bSchedule)
			dDate= getPlanDate(item,false);//start date
		else
			dDate= getPlanDate(item,true);//finish date 
		
		
		// shift for plan start date 
		double dShift=timeShift(dDate,dActStartDate);
		
		// The successor is only ever moved later. Example: an item finishing at 12 and a successor
		// starting at 10 give a shift of 2, and the start becomes 12. The finish is cleared before
		// the start is set.
		if (dShift > 0	&& dDate!=null){
			Double dNewActStartDate= dDate;	
			attachedSuccessor.standardSetValue(70372L, null);
			attachedSuccessor.setValue(70371L, dNewActStartDate);
		}
	}
	
	/**
	 * The shift is stored in startShift as a side effect. Example: 8 and 10 give -2, so the result
	 * is true.
	 */
	public static boolean startPlanDateEarlier(Double dFirst, Double dSecond){
		startShift = 0;
		if((dFirst != null) && (dSecond != null) && (dFirst != dSecond)){
			startShift = timeShift(dFirst, dSecond);
		}
		return startShift < 0;
	}
	
	/**
	 * The shift is stored in finishShift as a side effect. Example: 12 and 10 give 2, so the
	 * result is true.
	 */
	public static boolean finishPlanDateLater(Double dFirst, Double dSecond){
		finishShift = 0;
		if((dFirst != null) && (dSecond != null) && (dFirst != dSecond)){
			finishShift = timeShift(dFirst, dSecond);
		}
		return finishShift > 0;
	}

	/*
	 * Predecessor/successor link between two items.
	 */
	public static class LinkData {
		protected AppOID preID, sucID;
		protected boolean startASAP = false;
		public LinkData(AppOID preID, AppOID sucID) {
			this.preID = preID;
			this.sucID = sucID;			
			this.startASAP = false;
			
		}
		public LinkData(AppOID preID, AppOID sucID, boolean start) {
			this.preID = preID;
			this.sucID = sucID;			
			this.startASAP = start;
		}
	}

	/**
	 * wfOldStart starts out equal to wfStart, and wfDuration stays 0 until getEntity fills it.
	 * eiOID is the entity home used to open the item, and masterID is the item it belongs to, or
	 * null.
	 */
	public static class WorkFlowData {
		protected AppOID wfID, eiOID, masterID;		
		protected Long funcId;
		protected double wfStart,wfOldStart, wfFinish, wfDuration;
		protected boolean changed;
		protected IAppEntity entity;
		public WorkFlowData(AppOID wfID, double wfStart, double wfFinish, boolean changed, AppOID eiOID, AppOID masterID, Long funcId) {
			this.wfID = wfID;
			this.wfStart = wfStart;
			this.wfOldStart= wfStart;
			this.wfFinish = wfFinish;
			this.changed = changed;			
			this.eiOID = eiOID;
			this.masterID = masterID;
			this.funcId = funcId;
		}
	}

	/**
	 * Find the links between the Change, its subprocess work flow and their work flows and
	 * stores them into vLinks and hWorkFlow. Every found item must have both plan dates set.
	 * 
	 * @param change					the instance of WFChange that it is used for retrieving the work flows
	 * @throws AppException				will throw exception if there is work flow that is not set into project
	 */
	public static final void findAllProjectItems(WFChange change) 
		throws AppException{
		
		vLinks.clear();
		hWorkFlow.clear();
		Vector unsetWorkflows = new Vector();
		// A null change, or one without an id, leaves both collections empty and throws nothing.
		if (change==null || change.getID() == null)
			return;
	
		IAppEntity subprocess = change.getValueAsEntity(281478669139976L);
		AppOID subprocOID = change.getSubOID(281478669139976L);
		
		// on first place add the info about set workflow
		if (subprocOID != null)
			addToLink(subprocOID, change.getSession(), true);
		
		if (!hWorkFlow.containsKey(change.getID())){
		    Double dPlanStart = change.getValueAsDouble(70371L);
		    Double dPlanFinish = change.getValueAsDouble(70372L);
		    Long lFuncID = (Long)change.getValue(749535233L);
			// -1 marks a missing plan date; the check below reports every item that still holds
			// it.
			double planStart = dPlanStart== null ? -1l : dPlanStart.doubleValue();
			double planFinish = dPlanFinish== null ? -1l : dPlanFinish.doubleValue();
			
			
			WorkFlowData wfData = 
				new WorkFlowData(change.getID(), planStart, planFinish, false,
								 AppOIDPool.getOID(724041768L),subprocOID, lFuncID);
			hWorkFlow.put(change.getID(), wfData);
		}
		
		// add the links of every item found so far
		AppOID[] changeCoID = new AppOID[hWorkFlow.size()];
		int i=0;
		for (Enumeration e = hWorkFlow.elements(); e.hasMoreElements();i++) {
	        WorkFlowData wfData = (WorkFlowData)e.nextElement();
	        changeCoID[i] = wfData.wfID;
		}
		for (i=0; i < changeCoID.length; i++)
	        addToLink(changeCoID[i], change.getSession(), false);

		
		if (subprocess==null && subprocOID != null){
			// load the subprocess work flow
			AppEntityHome wfHome = change.getSession().getEntityHome(AppOIDPool.getOID(281478598230022L));
			AppAttributeSelection asel = new AppAttributeSelection();
			asel.putValue(70371L);
			asel.putValue(70372L);
			asel.putValue(749535233L);
			
			subprocess = 
				wfHome.open(subprocOID, asel, false);
		}
		
		// if we have got WorkFlow we have to add into hastable too
		if (subprocess!= null && subprocOID != null){
		    Double dPlanStart = subprocess.getValueAsDouble(70371L);
		    Double dPlanFinish = subprocess.getValueAsDouble(70372L);
		    double planStart = dPlanStart== null ? -1l : dPlanStart.doubleValue();
			double planFinish = dPlanFinish== null ? -1l : dPlanFinish.doubleValue();
			Long lFuncID = (Long)subprocess.getValue(749535233L);
			WorkFlowData wfData = 
				new WorkFlowData(subprocOID, planStart, planFinish, false,
								 AppOIDPool.getOID(281478598230022L),null, lFuncID);
			// Unlike the change entry, this one is always put. It replaces any entry addToLink
			// made for the same id and has no master.
			hWorkFlow.put(subprocOID, wfData);
			
		}

		// check if all the workflows have both plan dates set
		for(Enumeration en = hWorkFlow.elements(); en.hasMoreElements();){
			WorkFlowData curr = (WorkFlowData) en.nextElement();
			
			if (curr.wfStart == -1 || curr.wfFinish == -1)
				unsetWorkflows.addElement(curr);
		}
		
		// One message lists every item that lacks a date, each as its entity text and funcId,
		// separated by ", ".
		if (!unsetWorkflows.isEmpty()){
			WorkFlowData[] unsetWfs = new WorkFlowData[unsetWorkflows.size()];
			unsetWorkflows.copyInto(unsetWfs);
			
			StringBuffer eiText = new StringBuffer();
			eiText.append(System.getProperty("line.separator") );
			
			for (i= 0; i < unsetWfs.length; i++){
				eiText.append(AppObjectModel.getEntityInfo(unsetWfs[i].eiOID).getText());
				eiText.append("  " + unsetWfs[i].funcId);
				if (i<unsetWfs.length-1)
					eiText.append(", ");
			}
			
			
			throw AppMsg.create(281479916093580L, eiText.toString());
		}

	}
	
	/**
	 * Loads every link whose successor has rootID in attrParent and records each link and both of
	 * its items. changeLinks chooses between the two link tables.
	 */
	private final static void addToLink(AppOID rootID, AppSession session, boolean changeLinks){
		Object txtInfo = null;
		AppEntityHome linkHome;
		
		long linkEntity, attrPredecessor,
			 attrSuccessor,attrParent;
		AppOID tableInfo;

		if (changeLinks){
			linkEntity = 281478685130758L; //WFWorkOrder
			attrPredecessor = 281478685130761L;//WFWorkOrder.'Předchůdci'
			attrSuccessor = 281478685130759L;	  //Successor
			attrParent = 281478669139976L; //WorkOrder.'Podprocesy seznam'	
			tableInfo = AppOIDPool.getOID(724041768L);//Seznam predeccessor/successor pro WF_WORKORDER
		}
		else{
			linkEntity = 281478685589508L; //WFlink
			attrPredecessor = 281478685589511L;//WFlink.predecessor
			attrSuccessor = 281478685589509L;	  //WFlink.successor
			attrParent = 724041792L; //WorkFlowLink.successor
			tableInfo =  AppOIDPool.getOID(556859410L);//Seznam predeccessor/successor pro WF_STATE	
		}
		

		linkHome = session.getEntityHome(AppOIDPool.getOID(linkEntity));
		AppAttributeSelection asel = new AppAttributeSelection();
		AppAttributeSelection relPreAsel = new AppAttributeSelection();
		relPreAsel.putValue(21L);
		relPreAsel.putValue(70371L);
		relPreAsel.putValue(70372L);
		relPreAsel.putValue(749535233L);
		asel.putValue(attrPredecessor, relPreAsel);
		
		AppAttributeSelection relSucAsel = new AppAttributeSelection();
		relSucAsel.putValue(21L);
		relSucAsel.putValue(70371L);
		relSucAsel.putValue(70372L);
		relSucAsel.putValue(749535233L);
		asel.putValue(attrSuccessor, relSucAsel);

		if (linkEntity == 281478685589508L){
			asel.putValueIfNotExists(281478921453733L);//starASAP
		}
		
		AppWhere where = new AppWhere();
		
		where.putValue(1, new AppCriterium(new AppOID[] {AppOIDPool.getOID(attrSuccessor), AppOIDPool.getOID(attrParent)}, rootID));
		AppRecordset rs = 
			linkHome.load(asel, where, null, null, false);
		int counter = rs.getRecordCount();

		if (rs != null && counter >0){
			
			rs.moveFirst();
			// Field indexes follow the selection order: 0 to 3 are the predecessor's four
			// attributes from relPreAsel, 4 to 7 the successor's from relSucAsel, and 8 is the
			// flag that is added only for WFLink. Reordering any putValue above shifts these
			// indexes.
			AppField preID = rs.getField(0);
			AppField preStartDate = rs.getField(1);
			AppField preFinishDate = rs.getField(2);
			AppField preFuncID = rs.getField(3);
			AppField sucID = rs.getField(4);
			AppField sucStartDate = rs.getField(5);
			AppField sucFinishDate = rs.getField(6);
			AppField sucFuncID = rs.getField(7);

			AppField startAsap = null;
			
			// only WFLink records carry the start asap flag
			if (linkEntity==281478685589508L){
				startAsap = rs.getField(8); //start asap
			}
			
			for (int i=0; i < counter; i++){
				
				AppOID ipreID = new AppOID(preID.getLong());
				AppOID isucID = new AppOID(sucID.getLong());

				double preStart, preFinish, sucStart, sucFinish;

				preStart = preFinish = sucStart = sucFinish = -1l;
				Long lPreFuncID = new Long(preFuncID.getLong());
				Long lSucFuncID = new Long(sucFuncID.getLong());

				boolean asap = false;
				
				// plan dates are only read when the setting is enabled
				if (AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
					preStart = (preStartDate.getDate() == null ? -1l 
									: new AppCalendar(preStartDate.getDate()).toDouble());
					preFinish = (preFinishDate.getDate() == null ? -1l :
						new AppCalendar(preFinishDate.getDate()).toDouble());
					
					sucStart = (sucStartDate.getDate() == null ? -1l 
									: new AppCalendar(sucStartDate.getDate()).toDouble());
					sucFinish = (sucFinishDate.getDate() == null ? -1l  
									: new AppCalendar(sucFinishDate.getDate()).toDouble());
										
					if (startAsap!=null)
						asap = !startAsap.getBoolean();
				}
				LinkData linkData = new LinkData(ipreID, isucID, asap);
				vLinks.putValue(linkData);
				// The first entry stored for an id wins, so an item's dates and master come from
				// the first link, or from the change entry, that named it.
				if (!hWorkFlow.containsKey(ipreID)){
					WorkFlowData wfDataPre = 
						new WorkFlowData(ipreID, preStart, preFinish, false, tableInfo, rootID, lPreFuncID);
					hWorkFlow.put(ipreID, wfDataPre);
				}
				if (!hWorkFlow.containsKey(isucID)){
					WorkFlowData wfDataSuc = 
						new WorkFlowData(isucID, sucStart, sucFinish, false, tableInfo, rootID, lSucFuncID);
					hWorkFlow.put(isucID, wfDataSuc);
				}
				rs.moveNext();
			}
		}
	}

	public static final void findLinks(IAppEntity item, AppOID successor){
		
		vLinks.clear();
		hWorkFlow.clear();
		
		
		// Entities 724041768L and 281478685130758L use the WFWorkOrder link table; all others use
		// WFlink.
		long entID = item.getEntity().longValue();
		if (entID == 724041768L 
			|| entID == 281478685130758L)
			addToLink(successor, item.getSession(), true);
		else
			addToLink(successor, item.getSession(), false);
	}
	
	/*
	 * Moves the children of an item (the work flows whose master is the item) that have
	 * no link in the replanning direction, so that they follow the plan dates of the item.
	 */
	private static void rePlanChildren(AppOID itemID,	IAppEntity attached, boolean bSuccessor, boolean bPredecessor){
		
		WorkFlowData oParent = (WorkFlowData)hWorkFlow.get(itemID);
		
		// Nothing happens unless at least one direction is set; when both are set, the successor
		// direction is used.
		if (bSuccessor || !bSuccessor && bPredecessor){
			for (Enumeration e = hWorkFlow.elements(); e.hasMoreElements();) {
				WorkFlowData wf = (WorkFlowData)e.nextElement();
				if (AppOID.equals(wf.masterID, itemID)){
					// Find children
					boolean r = true;
					for (int j = 0; j < vLinks.getSize(); j++) {
						// Find the link in the replanning direction
						LinkData oLink = (LinkData)vLinks.getValue(j);
						// A child that already has a link in this direction is left to the link
						// walk, so only unlinked children follow the master.
						if (bSuccessor && AppOID.equals(oLink.sucID, wf.wfID)
							|| !bSuccessor && bPredecessor && AppOID.equals(oLink.preID, wf.wfID)){
							r = false;
							break;
						}
					}
					if (r)
					{
						// The child has no link in this direction. Update dates.
						Double masterFinishDate = new Double(oParent.wfFinish);
						Double masterStartDate = new Double(oParent.wfStart);
						Double mWfStart	= new Double(wf.wfStart);
						Double mWfFinish	= new Double(wf.wfFinish);
	
						IAppEntity la = getEntity(attached, wf);
						WFWorkFlow wfChange = (WFWorkFlow)la;
	
						boolean bChildStartIsChanged = bSuccessor;
						boolean bChildFinishIsChanged = bPredecessor;
	
						boolean bChildStartIsMoved = false;
						boolean bChildFinishIsMoved = false;
	
						// In the successor direction, a child starting before the master is moved
						// to the master's start. In the predecessor direction, a child finishing
						// after the master is moved to the master's finish. Its duration is kept
						// in both cases.
						if(bSuccessor && (timeShift(masterStartDate, mWfStart) > 0) 
							|| (!bSuccessor && bPredecessor && (timeShift(mWfFinish, masterFinishDate) > 0))){
							Double duration = new Double(wf.wfDuration);
							Double dNewStart, dNewFinish;
							if (bSuccessor){
								dNewStart = masterStartDate;
								dNewFinish = wfChange.calculateDate(dNewStart, duration, 70372L, true);
							}
							else{
								dNewFinish = masterFinishDate;
								dNewStart = wfChange.calculateDate(dNewFinish, duration, 70371L, false);
							}
		
							// These flags record which way the child's dates moved and are passed
							// on into the walk from the child.
							bChildStartIsChanged = (dNewStart - wf.wfStart > 0);   
							bChildFinishIsChanged = (dNewFinish - wf.wfFinish < 0);
							bChildStartIsMoved = (dNewStart - wf.wfStart < 0);   
							bChildFinishIsMoved = (dNewFinish - wf.wfFinish > 0);
							wf.wfStart = dNewStart;
							wf.wfFinish = dNewFinish;
							wf.changed = true;
						}
						if (bSuccessor)
							selectSuccessors(wf.wfID, la, bChildStartIsMoved,  bChildStartIsChanged,  bChildFinishIsChanged, bChildFinishIsMoved);
						else
							selectPredecessors(wf.wfID, la, bChildStartIsMoved,  bChildStartIsChanged, bChildFinishIsChanged, bChildFinishIsMoved);
					}
				}
			}
		}
	}
	
	public static final void selectPredecessors(AppOID itemID,	IAppEntity attached, 
												boolean bFinishPlanDateIsMoved, boolean bFinishPlanDateIsChanged,
												boolean bStartPlanDateIsMoved, boolean bStartPlanDateIsChanged){
		// verify that we have access to the plan dates
		if(!AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
			return;
		}
	
		boolean bSuccessorStartIsMoved = bFinishPlanDateIsMoved;
		boolean bParentStartIsMoved = bFinishPlanDateIsChanged;
		boolean bSuccessorStartIsChanged = bStartPlanDateIsMoved;
		boolean bParentStartIsChanged = bStartPlanDateIsChanged;
	
		// Children are replanned before the links are walked.
		rePlanChildren(itemID, attached, bFinishPlanDateIsChanged,  bStartPlanDateIsMoved);
	
		// Update predecessor-successor relation.
		boolean link = false;
	
		// Test if exists predecessor to the item
		for (int j = 0; j < vLinks.getSize(); j++) {
			// Find the successor relation
			LinkData oLink = (LinkData)vLinks.getValue(j);
			// Retrieve processed work flow
			AppOID sucID = oLink.sucID;
			if (sucID.longValue() == itemID.longValue()){
				link = true;	// We found a predecessor
	
				// Get children links, we need access so update data set.
				AppOID preID = oLink.preID;
				boolean startAsap = oLink.startASAP;
	
				WorkFlowData oPredecessor = (WorkFlowData)hWorkFlow.get(preID);
				WorkFlowData oSuccessor = (WorkFlowData)hWorkFlow.get(sucID);
				
				double dPreFinish, dPreStart, dSucStart;
				dPreFinish = oPredecessor.wfFinish;
				dPreStart = oPredecessor.wfStart;
				dSucStart = oSuccessor.wfStart;
				
				// Without start asap, the successor must not start before the predecessor
				// finishes; with it, only not before the predecessor starts. Example: a
				// predecessor planned from 10 to 12 and a successor starting at 11 break the first
				// rule but keep the second.
				if (!startAsap && dSucStart < dPreFinish 
					  || startAsap && dSucStart < dPreStart){
					// The successor is moved before predecesor's finish (or start, when it starts as soon
					// as possible) so we will move this predecessor to new position. 
					
					WFWorkFlow la = (WFWorkFlow)getEntity(attached, oPredecessor);
					Double dDuration = new Double(oPredecessor.wfDuration);					
					Double dNewStart, dNewFinish;
					
					if (!startAsap){
						// The predecessor is moved so that it finishes where the successor starts,
						// and its start is counted back from that finish by its duration.
						dNewFinish = la.calculateDate(new Double(dSucStart), new Double(0), 70372L, false);
						dNewStart = la.calculateDate(dNewFinish, dDuration, 70371L, false);						
					}else{
						dNewStart = la.calculateDate(new Double(dSucStart), new Double(0), 70371L, false);	
						dNewFinish = la.calculateDate(dNewStart, dDuration, 70372L, true);
					}
					bParentStartIsMoved = dNewStart - oPredecessor.wfStart > 0;						
					bSuccessorStartIsChanged = dNewFinish - oPredecessor.wfFinish < 0;
					bSuccessorStartIsMoved = dNewStart - oPredecessor.wfStart < 0;
					bParentStartIsChanged = dNewFinish - oPredecessor.wfFinish > 0;
					oPredecessor.wfStart = dNewStart;
					oPredecessor.wfFinish = dNewFinish;

					oPredecessor.changed = true;
				}			
				// The walk continues to every predecessor whether or not it moved, and it ends
				// only because the loaded links form no cycle.
				selectPredecessors(preID, attached, bSuccessorStartIsMoved, bParentStartIsMoved, bSuccessorStartIsChanged, bParentStartIsChanged);
			}
		}
		// An item without a predecessor is checked against its master instead. If it starts before
		// the master, the master's start is pulled earlier, its finish is kept and its duration
		// recomputed, and the walk continues from the master.
		if (!link){
			WorkFlowData oWFSuccessor = (WorkFlowData)hWorkFlow.get(itemID);
			if ( oWFSuccessor !=null && oWFSuccessor.masterID!=null){
				WorkFlowData oWFParent = (WorkFlowData)hWorkFlow.get(oWFSuccessor.masterID);
				double dParentStart = oWFParent.wfStart;
				double dParentFinish = oWFParent.wfFinish;
				double dSucStart = oWFSuccessor.wfStart;
				if (dSucStart < dParentStart){
					IAppEntity attachedChange = getEntity(attached, oWFParent);
					if (attachedChange!=null){
						
						oWFParent.entity = attachedChange;
						WFWorkFlow wfChange = (WFWorkFlow)attachedChange;
						
						Double startDate = wfChange.calculateDate(new Double(dSucStart), new Double(0), 70371L, false);
						// The start is never later than the child's start, so the master still
						// covers the child.
						if(startDate > dSucStart)
							startDate = new Double(dSucStart);
						Double duration = wfChange.calculatePlannedDuration(startDate, dParentFinish, 70371L);
						Double finishDate = new Double(dParentFinish);
						
						boolean bStartIsMoved = startDate - oWFParent.wfStart > 0;     //the start has been moved later
						boolean bFinishIsMoved = finishDate - oWFParent.wfFinish < 0;    //the finish has been moved earlier
						boolean bStartIsChanged = startDate - oWFParent.wfStart < 0;   //the start has been moved earlier
						boolean bFinishIsChanged = finishDate - oWFParent.wfFinish > 0;  //the finish has been moved later
						
						oWFParent.wfDuration = duration;
						oWFParent.wfFinish = finishDate;
						oWFParent.wfStart= startDate;	
						oWFParent.changed = true;
						selectPredecessors(oWFParent.wfID, attached, bStartIsChanged,  bStartIsMoved, bFinishIsMoved, bFinishIsChanged);
					}	
				}	
			}
		}
	}

	public static final void selectSuccessors(AppOID itemID,	IAppEntity attached, 
											  boolean bFinishPlanDateIsMoved, boolean bFinishPlanDateIsChanged,
											  boolean bStartPlanDateIsMoved, boolean bStartPlanDateIsChanged){
		// verify that we have access to the plan dates
		if(!AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
			return;
		}
	
		boolean bParentStartIsMoved = bFinishPlanDateIsMoved;
		boolean bSuccessorStartIsMoved = bFinishPlanDateIsChanged;
		boolean bParentStartIsChanged = bStartPlanDateIsMoved;
		boolean bSuccessorStartIsChanged = bStartPlanDateIsChanged;
	
		rePlanChildren(itemID, attached, bFinishPlanDateIsChanged,  bStartPlanDateIsMoved);
	
		// Update predecessor-successor relation.
		boolean link = false;
	
		// Test if exists successor to parent item
		for (int j = 0; j < vLinks.getSize(); j++) {
			// Find the successor relation
			LinkData oLink = (LinkData)vLinks.getValue(j);
			// Retrieve processed work flow
			AppOID preID = oLink.preID;
			if (preID.longValue() == itemID.longValue()){
				link = true;	// We found a successor
	
				// Get children links, we need access so update data set.
				AppOID sucID = oLink.sucID;
				boolean startAsap = oLink.startASAP;
	
				WorkFlowData oPredecessor = (WorkFlowData)hWorkFlow.get(preID);
				WorkFlowData oSuccessor = (WorkFlowData)hWorkFlow.get(sucID);
				
				double dPreFinish, dPreStart, dSucStart;
				dPreFinish = oPredecessor.wfFinish;
				dPreStart = oPredecessor.wfStart;
				dSucStart = oSuccessor.wfStart;				
							
				if (!startAsap && dSucStart < dPreFinish 
					  || startAsap && dSucStart < dPreStart){
					// The successor is moved before predecesor's finish (or start, when it starts as soon
					// as possible) so we will move this successor to new position. 
					
					WFWorkFlow la = (WFWorkFlow)getEntity(attached, oSuccessor);
					Double dDuration = new Double (oSuccessor.wfDuration); 
					Double dNewStart,dNewFinish;
					
					if (!startAsap){
						// The successor is moved to start at the predecessor's finish and keeps
						// its duration, counted forward from the new start.
						dNewStart = la.calculateDate(new Double(dPreFinish), new Double(0), 70371L, true);						
						dNewFinish = la.calculateDate(dNewStart, dDuration, 70372L, true);
					}
					else{						
						dNewStart = la.calculateDate(new Double(dPreStart), new Double(0), 70371L, true);
						// With start asap, the new start is never earlier than the predecessor's
						// start.
						if (dNewStart < dPreStart){
							dNewStart=new Double(dPreStart);
						}	
						
						dNewFinish = la.calculateDate(dNewStart, dDuration, 70372L, true);
					}
					
					bSuccessorStartIsMoved = dNewStart - oSuccessor.wfStart > 0;						
					bParentStartIsChanged = dNewFinish - oSuccessor.wfFinish < 0;
					bParentStartIsMoved = dNewStart - oSuccessor.wfStart < 0;
					bSuccessorStartIsChanged = dNewFinish - oSuccessor.wfFinish > 0;
					oSuccessor.wfStart = dNewStart;
					oSuccessor.wfFinish = dNewFinish;

					oSuccessor.changed = true;
					
	
				}
				selectSuccessors(sucID, attached,
								   bParentStartIsMoved, bSuccessorStartIsMoved,
								   bParentStartIsChanged, bSuccessorStartIsChanged);
			}
		}
		
		// An item without a successor is checked against its master instead. If it finishes after
		// the master, the master's finish is pushed later, its start is kept and its duration
		// recomputed, and the walk continues from the master.
		if (!link){
			WorkFlowData oWFPredecessor = (WorkFlowData)hWorkFlow.get(itemID);
			if ( oWFPredecessor !=null && oWFPredecessor.masterID!=null){
				WorkFlowData oWFParent = (WorkFlowData)hWorkFlow.get(oWFPredecessor.masterID);
				double dParentFinish = oWFPredecessor.wfFinish;
				double dParentSucFinish = oWFParent.wfFinish;
				double dParentSucStart = oWFParent.wfStart;
				if (dParentFinish > dParentSucFinish){
					IAppEntity attachedChange = getEntity(attached, oWFParent);
					if (attachedChange!=null){
						
						oWFParent.entity = attachedChange;
						WFWorkFlow wfChange = (WFWorkFlow)attachedChange;
						
						Double finishDate = wfChange.calculateDate(new Double(dParentFinish), new Double(0), 70372L, true);
						Double startDate = new Double(dParentSucStart);
						// The finish is never earlier than the item's finish, so the master still
						// covers it.
						if(finishDate < dParentFinish)
							finishDate = new Double(dParentFinish);
						Double duration = wfChange.calculatePlannedDuration(startDate, finishDate, 70372L);
						
						boolean bStartIsMoved = startDate - oWFParent.wfStart > 0;      //the start has been moved later
						boolean bFinishIsMoved = finishDate - oWFParent.wfFinish < 0;   //the finish has been moved earlier
						boolean bStartIsChanged = startDate - oWFParent.wfStart < 0;    //the start has been moved earlier
						boolean bFinishIsChanged = finishDate - oWFParent.wfFinish > 0; //the finish has been moved later
						
						oWFParent.wfDuration = duration;
						oWFParent.wfFinish = finishDate;
						oWFParent.wfStart= startDate;	
						oWFParent.changed = true;
						selectSuccessors(oWFParent.wfID, attached, bStartIsChanged,  bStartIsMoved, bFinishIsMoved, bFinishIsChanged);
					}	
				}	
			}
		}
	}
	/***
	 * The method searched into database the requiered entity and store his objecet
	 * into workflow data class
	 * @param attached the attached object to currently running entity
	 * @param wf the work flow class that stores additional information aboute the entity
	 * @return it will return the required entity, or null when the entity cannot be opened.
	 */
	private final static IAppEntity getEntity(IAppEntity attached, WorkFlowData wf){
		// The entity is cached in wf.entity. Only the first open copies its plan dates and
		// duration into wf, replacing the values read from link records, and resets wfOldStart. A
		// missing date becomes -1 and a missing duration 0.
		IAppEntity entity = wf.entity;
		if (entity == null && attached!=null && wf!=null && wf.wfID!= null){
			AppEntityHome wfHome = attached.getSession().getEntityHome(wf.eiOID);
			AppAttributeSelection asel = wfHome.getRequiredSelection();
			asel.putValueIfNotExists(689504406L);
			asel.putValueIfNotExists(70371L);
			asel.putValueIfNotExists(70372L);
			asel.putValueIfNotExists(749535233L);
			
			// When the parent set of attached holds the id, the entity is opened through that set;
			// otherwise it is opened through the home of the entry's eiOID.
			if (attached.getParent() instanceof IAppEntitySet && ((IAppEntitySet) attached.getParent()).containsOID(wf.wfID))
				entity = ((IAppEntitySet)attached.getParent()).open(wf.wfID, asel, false);
			else 
				entity = wfHome.open(wf.wfID, asel, false);
			
			if (entity !=null){
				
				double nplanStartDate = -1,nplanFinishDate = -1;
				double planDuration = 0;
				Double planStartDate = entity.getValueAsDouble(70371L);
				Double planFinishDate = entity.getValueAsDouble(70372L);
				Double dPlanDuration = entity.getValueAsDouble(689504406L);
				if (planStartDate!= null)
					nplanStartDate = planStartDate.doubleValue();
				if (planFinishDate!= null)
					nplanFinishDate = planFinishDate.doubleValue();
				if (dPlanDuration!= null)
					planDuration = dPlanDuration.doubleValue();
				
				wf.entity = entity;
				wf.wfFinish = nplanFinishDate;
				wf.wfStart = nplanStartDate;
				// wfOldStart keeps the start seen before replanning. notifyOfReplanning compares
				// it with wfStart to mark items whose start moved earlier.
				wf.wfOldStart = nplanStartDate;
				wf.wfDuration = planDuration;
			}
		}
		return entity;
	}
	
	
	
	protected static void notifyOfReplanning(IAppEntity attached){
		if (attached!=null){
			IAppEntity[] changedEntities = getChangedEntities();
			if (changedEntities!=null && changedEntities.length >0){
				// Build the list of the replanned entities
				StringBuffer eiText = new StringBuffer();
				Object title = attached.getValue(749535233L);
				
				eiText.append(System.getProperty("line.separator") );
				
				for (int i= 0; i < changedEntities.length; i++){
					eiText.append(changedEntities[i].getEntityInfo().getText());
					eiText.append("  " + changedEntities[i].getValue(749535233L));
					if (changedEntities[i].getEntity().longValue()== 724041768L ||
							changedEntities[i].getEntity().longValue()== 281478598230022L){
						WorkFlowData atWF = (WorkFlowData)hWorkFlow.get(changedEntities[i].getID());
						// Items whose start moved earlier than before replanning get the extra
						// label text.
						if (atWF.wfStart < atWF.wfOldStart){
							eiText.append(" ");
							eiText.append(AppDictionary.getInstance().getLabelText(281480291681449L));
							eiText.append(" ");
						
						}
					}
				
					if (i<changedEntities.length-1)
						eiText.append(", ");
					
				}
				String txtInfo = eiText.toString();
				
				AppEntityEvent evt = new AppEntityEvent(10020,AppMsg.create(281479441023489L,attached.getEntity(),title,txtInfo));       
				attached.notifyListeners(attached, evt);
			}		
		}
	}
	
	
	/**
	 * Returns null, not an empty array, when nothing has changed.
	 */
	public final static IAppEntity[] getChangedEntities(){
		Vector entities = new Vector(); 
		IAppEntity[] changed = null;
		for (Enumeration e = hWorkFlow.elements(); e.hasMoreElements();) {
			WorkFlowData wf = (WorkFlowData)e.nextElement();
			IAppEntity la = wf.entity;
			
			if (wf.changed){
				entities.addElement(la);
			}
		}
		
		if (!entities.isEmpty()){
			changed = new IAppEntity[entities.size()];
			entities.copyInto(changed);
		}
	
		return changed;
	}
		
	public final static void updateEntities(IAppEntity master){
		
		// The replanning flags of WFWorkorder and WFChange are switched off while the dates are
		// written and switched back on in finally, even when a save throws.
		if(hWorkFlow.size() > 0) {
			WFWorkorder.setRePlanningHasToBeExecuted(false);
			WFChange.setRePlanningHasToBeExecuted(false);
			try {
				for (Enumeration e = hWorkFlow.elements(); e.hasMoreElements();) {
					WorkFlowData wf = (WorkFlowData)e.nextElement();
					IAppEntity la;
					// The master's own entry is written through the instance passed in, not
					// through the cached entity.
					if (AppOID.equals(master.getID(), wf.wfID))
						la = master;
					else
						la = wf.entity;
					// Only entries marked changed are written. Start, finish and duration are set
					// together within one edit.
					if (wf.changed){
						Double planStartDate		= new Double(wf.wfStart);
						Double planFinishDate		= new Double(wf.wfFinish);
						Double planDuration		= new Double(wf.wfDuration);
	
						la.beginEdit();
						la.standardSetValue(70371L, planStartDate);
						la.standardSetValue(70372L, planFinishDate);
						la.standardSetValue(689504406L, planDuration);			
						la.saveEdit();
					}
				}
			}
			finally {
				WFWorkorder.setRePlanningHasToBeExecuted(true);
				WFChange.setRePlanningHasToBeExecuted(true);
			}
		}
	}
	

	// Test if the link is correct. A link whose predecessor is already reached through the
	// predecessors of the successor would generate a cycle.
	public final static boolean correctNewLink(AppOID successor, AppOID predecessor){
	
		boolean correctLink = true;
	
		if (vLinks.getSize() >0 && successor != null && predecessor != null){
	
			for (int i = 0; i < vLinks.getSize(); i++) {
				// Find the successor relation
				LinkData oLink = (LinkData)vLinks.getValue(i);
				if (oLink.sucID.longValue() == successor.longValue()){
					AppOID pID = oLink.preID;
	
					if ((pID.longValue() == predecessor.longValue())){
						correctLink = false;	// We found a cycle
						break;
					}else{
						correctLink = correctNewLink(pID, predecessor);
	
						if (!correctLink){
							break;
						}
					}
				}
			}
		}
		return correctLink;
	}	
	public static final String REVISION = "$Revision: 19 $";

}
