package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppLog;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppVector;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppCodes;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.itsm.common.cl.WFWorkFlow;

import java.util.Hashtable;
import java.util.Vector;

public class WFWorkorder extends WFWorkFlow implements IAppEntitySetListener {

  private static final long lSucColumn = 281478685589509L;

  //note: this boolean is used to ensure that re-planned start or finish date and the date itself
  // are not corrected a second time by Workorder as a consequence by the Workorder.afterUpdate
  // algorithm
  private static boolean rePlanningHastoBeDone = true;

  private boolean CMDBUpdHasToBeDone = false;


  //collection of all links of predecessor
  private static AppVector vRelink     = new AppVector();

  /**
   * This is set only by entitySetEvent, and nothing in this class clears it. Once true, every
   * later changeWorkorderActions call on this instance runs successor replanning even when no date
   * moved.
   */
  private boolean  predecessorsChanged = false;

  public static final String REVISION = "$Revision: 31 $";

  /**
    * Called at registration time to register set-conditions for adding and
    * removing of sets.
    */
  /** @ifc.description: Register set-conditions for adding and
   * removing of sets. 
   * @ifc.section: DEFAULT EVENTS */
  protected void register() {
  	super.register();

    registerSpecificSet(724041792L, new WFWorkorderChangeSetter(this));

    registerSpecificSet(854589449L, new WFWorkorderStatusSetter(this));

    registerSpecificSet(70371L, new WFWorkorderPlannedStartSetter(this));  //PlannedStart

    registerSpecificSet(70372L, new WFWorkorderPlannedFinishSetter(this));  //PlannedFinish

    registerSpecificSet(689504406L, new WFWorkorderPlannedDurationSetter(this));
  } //end of register()
  
  
  /** @ifc.description: reacts on changes of the predecessor set by enabling
   * the status and the change attribute */
  public final void entitySetEvent(IAppEntitySet es, int eventId, Object object) {
	  // Only sets of entity 281478685589508L count here. That is the relation entity that
	  // getPredecessors and getSuccessors query.
	  if (es.getEntity().longValue() == 281478685589508L) {
		  predecessorsChanged = true;
		  // The status attribute is disabled while any predecessor is open, mirroring setStatus,
		  // which throws in that state.
		  if (PredecessorRelUtilities.getPredecessorsAreOpen(this)) {
			setEnabled(AppOIDPool.getOID(854589449L),false);
		  } else {
		    setEnabled(AppOIDPool.getOID(854589449L),true);
		  }
		  // Event id 1 locks the change attribute. Id 2 does nothing here and falls through to the
		  // re-enable check below. Any other id returns before that check, although the status
		  // attribute has already been updated above.
		  switch (eventId){
			case 1:
			  setEnabled(724041792L, false);
			  break;
			case 2:
			  break;
			default: return;
		  }   
		  // The change attribute is editable again only when the predecessor set is empty and no
		  // successors exist. This matches setChange, which rejects a change while the workorder
		  // is in a chain.
		  if (es.getEntityCount() == 0 && !hasSuccessors()) {
			setEnabled(724041792L, true);
		  }

	  }
  }  
	
 
	

  /** This method will be called after fields has been enabled/disabled according to control update-time,
   * but before allowed field updates are applied. It is typically used to change the state of
   * form control elements dependent on changes in the entity.
   * This is the correct place to call setRowMode() on grids, setValueFormat() or setValueList() on
   * combo boxes.
   *
   * Entity has not been locked yet. If the entity will only be locked in read mode the initialize method will not be called !!!
   */
  /** @ifc.section: DEFAULT EVENTS */
  public void afterBeginEdit(){
    super.afterBeginEdit();

  }

  /** @ifc.section: DEFAULT EVENTS */
  public void initialize(){
    super.initialize();
    setReadOnly(281484348096523L,true);
    setReadOnly(281481641198111L, true);

    // The predecessor subset is editable only when a change is set. With a change plus any
    // predecessors or successors, the change attribute is locked.
    AppOID oidSetPre = getSubOID(724041792L);
    setReadOnly(281478691291141L, oidSetPre == null);
    setEnabled(281478691291141L, oidSetPre != null);
    if (oidSetPre != null) {
	    	IAppEntitySet preSet = getPredecessors();
	    	
	    	if ((preSet != null && preSet.getEntityCount() > 0) || hasSuccessors()) {
	            setReadOnly(724041792L, true);
	        }
    }
    
    // The listener goes on the subset so that later edits reach entitySetEvent.
    IAppEntitySet preSet = getValueAsSet(281478691291141L);
    if (null != preSet) {
    		preSet.addEntitySetListener(this);	
	}

    if (PredecessorRelUtilities.getPredecessorsAreOpen(this)) {
        setReadOnly(854589449L, true);
        setEnabled(854589449L, false);
    }

    // A new workorder without a calendar gets 633318698189791L, the value the useServiceLevel and
    // useOpeningHours checks treat as default.
    if (isNew() && getSubOID(633318698189803L) == null) {
    	setValue(633318698189803L, AppOIDPool.getOID(633318698189791L), false);
    }
    
    enableAppliedCalendar();

  }
  
  /** @ifc.description: Sets the new status; not allowed as long as predecessors are open 
   * @ifc.param: status */
  final void setStatus(Object status) {
      // While predecessors are open this throws and leaves the status untouched.
      if (PredecessorRelUtilities.getPredecessorsAreOpen(this)) {
          throw AppMsg.create(281479927169637L);
      } else {
    	  	  standardSetValue(854589449L, status);
      }
  }

  
  /** @ifc.description: If Workorder lies in a chain of predecessors and successors
   * it is not allowed to change the Change object attached with the Workorder 
   * @ifc.param: change */
  final void setChange(Object change) {
      // The original value is read first so it can be put back before the exception below. Without
      // this, the rejected change would stay on the entity.
      Object precedence = getOriginalValue(724041792L);
      AppOID woOID = getID();
      AppEntityHome home = getSession().getEntityHome(AppOIDPool.getOID(281478685589508L));
      AppAttributeSelection attSelection = new AppAttributeSelection();
      attSelection.putValue(lSucColumn);  // Task attr
      AppWhere where = new AppWhere();
      AppCriterium crit = new AppCriterium();
      // This matches relations whose 281478685589511L side is this workorder, the same filter
      // getSuccessors uses. So only successors block the change here. A null result or zero
      // records counts as none.
      crit.putValue(281478685589511L, woOID);  // Precedence  attr
      where.putValue(1, crit);
      IAppEntitySet results = home.find(attSelection, where, false);
      if (results == null || results.getRecordset().getRecordCount() <= 0 ) {
        standardSetValue(724041792L, change);
        // The predecessor subset is usable only while a change is set. initialize applies the same
        // rule.
        setEnabled(281478691291141L, change != null);
      } else {
        standardSetValue(724041792L, precedence);
        throw AppMsg.create(281480115650703L);
      }

  }

  private IAppEntitySet getPredecessors() {
          AppAttributeSelection preSel = new AppAttributeSelection(21L);

          return getPredecessors(preSel);
  }

    /**
     * For a new workorder, the in-memory subset is returned as is and may be null. Otherwise the
     * relations are fetched again when the subset is missing, or when it is non-empty and was
     * loaded without the requested attributes. An empty loaded set is returned without a query.
     */
    private IAppEntitySet getPredecessors(AppAttributeSelection preSel) {
        IAppEntitySet preSet = getValueAsSet(281478691291141L);  // Predecessor subset
              if (isNew()) {
                    return preSet;
              } else if (preSet == null || ( preSet.getEntityCount() > 0 && ! preSet.getAttributeSelection().hasSubSet(preSel))) {
                    AppEntityHome home = getSession().getEntityHome(281478685589508L);

              AppWhere       where = null;
              // With no loaded subset, the query matches relations by lSucColumn against this ID.
              // Otherwise it re-reads exactly the loaded relation IDs with the wider selection.
              if (preSet == null) {
                    where = new AppWhere(lSucColumn, getID());  // Task attr
              } else {
                    AppOID[] preIDs = preSet.getIdList();
                    // The IDs are copied into a new array before being used in the query.
                    AppOID[] relIDs = new AppOID[preIDs.length];
                    for (int pos = 0; pos < preIDs.length; pos++) {
                          relIDs[pos] = preIDs[pos];
                    }
                    where = new AppWhere(21L, relIDs);  // OID attr
              }
              preSet = home.find(preSel, where, false, false);
        } // if preSet !found
        return preSet;
  }

    /**
     * This mirrors getPredecessors, using subset 281481641198111L and matching 281478685589511L
     * against this ID when nothing is loaded.
     */
    private IAppEntitySet getSuccessors(AppAttributeSelection succSel) {
          IAppEntitySet succSet = getValueAsSet(281481641198111L);
          if (isNew()) {
                return succSet;
          } else if (succSet == null || ( succSet.getEntityCount() > 0 &&  ! succSet.getAttributeSelection().hasSubSet(succSel))) {
                AppEntityHome home = getSession().getEntityHome(281478685589508L);

                AppWhere       where = null;
                if (succSet == null) {
                      where = new AppWhere(281478685589511L, getID());  // Precedence attr
                } else {
                      AppOID[] preIDs = succSet.getIdList();
                      AppOID[] relIDs = new AppOID[preIDs.length];
                      for (int pos = 0; pos < preIDs.length; pos++) {
                            relIDs[pos] = preIDs[pos];
                      }
                      where = new AppWhere(21L, relIDs);  // OID attr
                }
                succSet = home.find(succSel, where, false, false);
           }
           return succSet;
   }  


    private boolean hasSuccessors() {
        // An empty selection is used because only whether any successor exists matters here.
        AppAttributeSelection succSel = new AppAttributeSelection();
        IAppEntitySet succSet = getSuccessors(succSel);
        return (succSet != null && succSet.getEntityCount() > 0);
    }


      /** @ifc.description: Returns the predecessors which are out of the planned time of this workorder 
       * @ifc.section: SUPERCLASS METHODS */
      private Object[] getPredecessorsOutOfPlannedTime(boolean forPlannedStart) {
            Object[]              out         = null;
            Vector      list        = new Vector();
            AppAttributeSelection preSel = new AppAttributeSelection(749535233L);  //Name
            // The predecessor start date is selected only for the planned-start check. It is also
            // only used there, so it is null but unused otherwise.
            if (forPlannedStart) {
                  preSel.putValue(70371L);  // Planned Start
            }
            preSel.putValue(70372L);  // Planned Finish
            long wantedPredecessorDate = (forPlannedStart ? 70371L : 70372L);
            AppAttributeSelection relPreSel = new AppAttributeSelection(281478685589511L, preSel);
            // The ASAP flag is read from the relation itself, so it is added to the relation-level
            // selection rather than the nested one.
            relPreSel.putValueIfNotExists( 281478921453733L);
            IAppEntitySet preSet =  getPredecessors(relPreSel);

            if (preSet != null) {
                  Double    compareDate   = (Double) getValue(wantedPredecessorDate);
                  AppOID[]  preIdx        = preSet.getIdList();
                  AppOID[]  plannedstart = new AppOID[] {AppOIDPool.getOID(281478685589511L), AppOIDPool.getOID(70371L)};
                  AppOID[]  plannedfinish = new AppOID[] {AppOIDPool.getOID(281478685589511L), AppOIDPool.getOID(70372L)};
                  AppOID[]  pwoIDX        = new AppOID[] {AppOIDPool.getOID(281478685589511L), AppOIDPool.getOID(749535233L)};
                  for (int prepos = 0; prepos < preIdx.length; prepos++) {
                        Boolean   asap     = (Boolean) preSet.getAttributeValue(preIdx[prepos], 281478921453733L);

                        boolean   isAsapStart     = (asap == null ? false : asap.booleanValue());

                        Double    startDate   = (Double) preSet.getAttributeValue(preIdx[prepos], plannedstart );
                        Double    finishDate  = (Double) preSet.getAttributeValue(preIdx[prepos], plannedfinish );
                        Double    predecDate  = ((forPlannedStart && ! isAsapStart) ? startDate : finishDate);  //start date only for planned start without ASAP start, finish date otherwise
                        double    timeShift   = PredecessorRelUtilities.timeShift(compareDate, predecDate);

                        if (timeShift < 0) {
                              list.addElement(preSet.getAttributeValue(preIdx[prepos], pwoIDX));
                        }
                  }
            }
            if (! list.isEmpty()) {
                  out = new Object[list.size()];
                  list.copyInto(out);
            }
            return out;
      } //getPredecessorsOutOfPlannedTime

      /**
       * This returns the names of successors for which timeShift(own date, successor date) is
       * positive, or null when there are none. The finish check uses the successor's finish unless
       * it starts ASAP. The start check always uses the successor's start.
       */
      private Object[] getSuccessorsOutOfPlannedTime(boolean forPlannedStart) {
            Object[]              out         = null;
            Vector      list        = new Vector();
            AppAttributeSelection succSel = new AppAttributeSelection(749535233L);  //Name
            // The successor start date is always selected, because ASAP successors are compared by
            // start even in the finish check.
            succSel.putValue(70371L);  // Planned Start
            if (! forPlannedStart) {
                  succSel.putValue(70372L);  // Planned Finish
            }
            long wantedSuccessorDate = (forPlannedStart ? 70371L : 70372L);
            AppAttributeSelection relSucSel = new AppAttributeSelection(lSucColumn, succSel);
            relSucSel.putValueIfNotExists( 281478921453733L);
            IAppEntitySet succSet =  getSuccessors(relSucSel);

            if (succSet != null) {
                  Double    compareDate   = (Double) getValue(wantedSuccessorDate);
                  AppOID[]  precIdx        = succSet.getIdList();
                  AppOID[]  plannedstart = new AppOID[] {AppOIDPool.getOID(lSucColumn), AppOIDPool.getOID(70371L)};
                  AppOID[]  plannedfinish = new AppOID[] {AppOIDPool.getOID(lSucColumn), AppOIDPool.getOID(70372L)};
                  AppOID[]  pwoIDX        = new AppOID[] {AppOIDPool.getOID(lSucColumn), AppOIDPool.getOID(749535233L)};
                  for (int succpos = 0; succpos < precIdx.length; succpos++) {
                        Boolean   asap     = (Boolean) succSet.getAttributeValue(precIdx[succpos], 281478921453733L);

                        boolean   isAsapStart     = (asap == null ? false : asap.booleanValue());

                        Double    startDate   = (Double) succSet.getAttributeValue(precIdx[succpos], plannedstart );
                        Double    finishDate  = (Double) succSet.getAttributeValue(precIdx[succpos], plannedfinish );
                        Double    succDate  = ((! forPlannedStart && ! isAsapStart) ? finishDate : startDate);
                        double    timeShift   = PredecessorRelUtilities.timeShift(compareDate, succDate);

                        if (timeShift > 0) {
                              list.addElement(succSet.getAttributeValue(precIdx[succpos], pwoIDX));
                        }
                  }
            }
            if (! list.isEmpty()) {
                  out = new Object[list.size()];
                  list.copyInto(out);
            }
            return out;
      } // getSuccessorsOutOfPlannedTime

      /**
       * Predecessor names come first, then successor names, with equal entries kept once. The
       * result is null when both lists are empty, so callers test for null.
       */
      private Object[] getWorkordersOutOfPlannedTime(boolean forPlannedStart) {
            Vector           list    = new Vector();
            Object[]         preProbs    = getPredecessorsOutOfPlannedTime(forPlannedStart);
            if (preProbs != null) {
                  for (int pos = 0; pos < preProbs.length; pos++) {
                        if (! list.contains(preProbs[pos])) {
                              list.addElement(preProbs[pos]);
                        }
                  }
            }
            Object[]   sucProbs    = getSuccessorsOutOfPlannedTime(forPlannedStart);
            if (sucProbs != null) {
                  for (int pos = 0; pos < sucProbs.length; pos++) {
                          if (! list.contains(sucProbs[pos])) {
                                list.addElement(sucProbs[pos]);
                          }
                  }
            }
    
            Object[]         out         = null;
            if (! list.isEmpty()) {
                  out = new Object[list.size()];
                  list.copyInto(out);
            }
    
            return out;
    
      }  // getWorkordersOutOfPlannedTime

  /** @ifc.description: Sets the planned start and displays a warning if it lies before the start of the
   * parent Change or if predecessors and/or successors of this Workorder are out of planned time
   * @ifc.param: startTm */
  final void setPlannedStart(final Object startTm) {
  	  // The date is stored and the calendar lock is updated before any check. The checks below
  	  // only send event 13 warnings and never reject the value.
  	  super.setPlanStartDate(startTm);
  	  enableAppliedCalendar();
     // The checks run only when general setting 281479366639617L is on and the new start is
     // non-null.
     if (startTm != null && AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
         final Object change = getValue(724041792L);
         final Double changeStart = change == null ? null : (Double) ((IAppEntity) change).getValue(70371L);
         final boolean tooEarly   = (PredecessorRelUtilities.timeShift((Double) startTm, changeStart) < 0);
         final Object[] problems = getWorkordersOutOfPlannedTime(true);
         final boolean notOk = (problems != null && problems.length > 0);
         // Too early alone sends message 281479247101961L with no list. Too early with conflicts
         // sends 281479239893113L, and conflicts alone send 281479239893111L, both with the
         // conflicting names. setPlannedFinish uses the same ids for too late.
         if (tooEarly && !notOk) {
             notifyListeners(new AppEntityEvent(13, null,
                     AppMsg.create(281479247101961L)));
         } else if (tooEarly && notOk ) {
             notifyListeners(new AppEntityEvent(13, null,
                     AppMsg.create(281479239893113L, problems)));
         } else if (notOk) {
             notifyListeners(new AppEntityEvent(13, null,
                     AppMsg.create(281479239893111L, problems)));	        
         }
     }
  }

  /** @ifc.description: Sets the planned finish and displays a warning if it lies after the finish of the
   * parent Change or if predecessors and/or successors of this Workorder are out of planned time */
  final void setPlannedFinish(final Object finishtm) {
	super.setPlanFinishDate(finishtm);
    enableAppliedCalendar();
    if (finishtm != null && AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
      final Object change = getValue(724041792L);
      final Double changeFinish = change == null ? null : (Double) ((IAppEntity) change).getValue(70372L);
      final boolean tooLate   =  (PredecessorRelUtilities.timeShift((Double) finishtm, changeFinish) > 0);
      final Object[] problems = getWorkordersOutOfPlannedTime(false);
      final boolean notOk = (problems != null && problems.length > 0);
      if (tooLate && ! notOk) {
        notifyListeners(new AppEntityEvent(13, null,
                AppMsg.create(281479247101961L)));
      } else if (tooLate && notOk ) {
          notifyListeners(new AppEntityEvent(13, null,
                 AppMsg.create(281479239893113L, problems)));
      } else if (notOk) {
          notifyListeners(new AppEntityEvent(13, null,
              AppMsg.create(281479239893111L, problems)));	        
      }
    }
  }
  
  /** @ifc.description: method sets the planned duration */
  final void setPlannedDuration(final Object duration) {
    super.setPlanDuration(duration);
    enableAppliedCalendar();
  }


  /** This method is invoked before an entity is inserted into the database.
   * Use this method to implement your "insert" trigger. This method is part of the implicit transaction.
   * If an exception will be thrown the insert will be rolled back. */
  /** @ifc.section: CALLBACKS */
  protected void beforeInsert(){
    super.beforeInsert();

    AppOID change = getSubOID(724041792L);  // Parent Change
    if (change != null) {
    }
  }

  /** This method is invoked before an entity is updated in the database.
   * Use this method to implement your "update" trigger. This method is part of the implicit transaction.
   * If an exception will be thrown the update will be rolled back.
   */
  protected void beforeUpdate(){
    super.beforeUpdate();

    AppOID change = getSubOID(724041792L);  // Parent Change
    if (change != null) {
    }
  }

  /** This method is invoked after an entity was updated in the database.
   * Typically this method will be used to implement a notification mechanism (IAppEntityListener).
   * When this method has been called a commit will be performed therefore
   * if an exception will be thrown others listeners might already have gotten the event!
   * The AfterUpdate event won't be fired if all attributes are null (when only the system attributes like last update have been changed).
   */
  /** @ifc.section: CALLBACKS */
  protected void afterUpdate(){
    super.afterUpdate();
    // The flag makes changes saved during replanning skip their own replanning. checkCMDBUpdate
    // below still runs on every save.
    if (WFWorkorder.rePlanningHastoBeDone) {
      try {
        WFWorkorder.rePlanningHastoBeDone = false;
        changeWorkorderActions();
      } finally {
        WFWorkorder.rePlanningHastoBeDone = true;
      }
    }
    checkCMDBUpdate();

    // the Change has been removed: delete the predecessor relations
    if (getSubOID(724041792L) == null && getOriginalValueAsOID(724041792L) != null){
      AppEntityHome eh = getSession().getEntityHome(AppOIDPool.getOID(556859410L));
      AppAttributeSelection attSel = new AppAttributeSelection(281478691291141L, new AppAttributeSelection());

      IAppEntity rcaEnt = eh.open(this.getID() ,attSel);
      IAppEntitySet rcaPre = rcaEnt.getValueAsSet(281478691291141L);
      if (rcaPre != null && rcaPre.getIdList().length > 0){
        AppOID[] rcaPreList = rcaPre.getIdList();
        for (int idx=0; idx < rcaPreList.length; idx++){
          rcaPre.delete(rcaPreList[idx]);
          rcaPre.saveChanges();

        }
      }
    }

  }

  /** This method is invoked after an entity was inserted into the database.
   * Typically this method will be used to implement a notification mechanism (IAppEntityListener).
   * When this method has been called a commit will be performed therefore
   * if an exception will be thrown others listeners might already have gotten the event!
   */
  /** @ifc.section: CALLBACKS */
  protected void afterInsert(){
    super.afterInsert();
    if (WFWorkorder.rePlanningHastoBeDone) {
        try {
          WFWorkorder.rePlanningHastoBeDone = false;
          changeWorkorderActions();
        } finally {
          WFWorkorder.rePlanningHastoBeDone = true;
        }
    }
    checkCMDBUpdate();

    }

  /** @ifc.description: set rePlanningHasToBeExecuted 
   * @ifc.param: rePlanningHasToBeExecuted */
  protected static void setRePlanningHasToBeExecuted(final boolean rePlanningHasToBeExecuted) {
    // The flag is static, so this switches replanning for every workorder, not just one.
    rePlanningHastoBeDone = rePlanningHasToBeExecuted;
  }

  /** This method is invoked before an entity is deleted from the database.
   * Use this method to implement your "delete" trigger. This method is part of the implicit transaction.
   * If an exception will be thrown the delete will be rolled back.
   */
  /** @ifc.section: CALLBACKS */
  protected void beforeDelete(){
    super.beforeDelete();
    // Before the row goes away, this bridges the gap it leaves. For every predecessor P and
    // successor S of this workorder, it queues a link P to S. For example, A before this before B
    // queues A to B.
    AppOID[] sucSetIDs = null;
    AppOID[] preSetIDs = null;
    AppAttributeSelection attSelSuc = new AppAttributeSelection(lSucColumn);
    IAppEntitySet sucSet = getSuccessors(attSelSuc);
    AppAttributeSelection attSelPre = new AppAttributeSelection(281478685589511L);
    IAppEntitySet preSet = getPredecessors(attSelPre);
    if ((sucSet != null)&&(sucSet.getIdList().length > 0)){
      sucSetIDs = sucSet.getIdList();
      if ((preSet != null)&&(preSet.getIdList().length > 0)){

        AppEntityHome ehPre = getSession().getEntityHome(281478685589508L);
        preSetIDs = preSet.getIdList();

        for (int i=0; i<sucSetIDs.length;i++){
          AppOID elSuc = (AppOID) sucSet.getAttributeValue(sucSetIDs[i], lSucColumn);
          boolean startASAP = false;
          // The ASAP flag for the bridged link comes from this workorder's relation to S, not from
          // its relation to P.
          Object sA = sucSet.getAttributeValue(sucSetIDs[i],281478921453733L);
          if (sA instanceof Boolean){
            startASAP = ((Boolean)sA).booleanValue();
          }
          if (elSuc != null){
            for (int ii=0; ii<preSetIDs.length; ii++){
              AppOID elPre = (AppOID) preSet.getAttributeValue(preSetIDs[ii], 281478685589511L);
              if (elPre != null){

                AppWhere where = new AppWhere(281478685589511L, elPre);
                where.putValue(1, new AppCriterium(lSucColumn, elSuc));
                // A link is queued only when no relation from P to S exists yet, so bridging never
                // creates a duplicate relation.
                if (ehPre.count(where,false) == 0){	// relation still exists ?
                  vRelink.putValue(new PredecessorRelUtilities.LinkData(elPre,elSuc,startASAP));
                }
              }
            }
          }
        }//end-for  successor
      }//end-if 	predecessor
    }//end-if 	successor

    //calculate predecessor and successor
    AppOID thisTask = this.getID();
    AppVector newVec = new AppVector();
    for (int i=0;i<vRelink.getSize(); i++){
      PredecessorRelUtilities.LinkData newLink = (PredecessorRelUtilities.LinkData)vRelink.getValue(i);
      AppOID sucLink = newLink.sucID;
      AppOID preLink = newLink.preID;
      boolean startASAPLink = newLink.startASAP;
      // A queued link X to this becomes X to each successor of this workorder, taking each
      // successor relation's ASAP flag. If this workorder has no successors, the link is dropped.
      if (AppOID.equals(thisTask,sucLink)){
        // delete thisTask as successor
        if (sucSetIDs != null){
          for (int y=0;y<sucSetIDs.length;y++){
            AppOID idOfSuc = (AppOID)sucSet.getAttributeValue(sucSetIDs[y], lSucColumn);
            Object sASuc = sucSet.getAttributeValue(sucSetIDs[y],281478921453733L);
            boolean startASAPSuc = false;
            if (sASuc instanceof Boolean){
              startASAPSuc = ((Boolean)sASuc).booleanValue();
            }
            newVec.putValue(new PredecessorRelUtilities.LinkData(preLink, idOfSuc,startASAPSuc));
          }
        }
      } else if (AppOID.equals(thisTask, preLink)){
        // delete thisTask as predecessor
        if (preSetIDs != null){
          for (int w=0;w<preSetIDs.length;w++){
            AppOID idOfPRe = (AppOID)preSet.getAttributeValue(preSetIDs[w],281478685589511L);
            newVec.putValue(new PredecessorRelUtilities.LinkData(idOfPRe, sucLink,startASAPLink));
          }
        }
      } else {
        // add all other links
        newVec.putValue(newLink);
      }
    }
    vRelink = newVec;
  }

  /** This method is invoked after an entity was deleted from the database.
   * Typically this method will be used to implement a notification mechanism (IAppEntityListener).
   * When this method has been called a commit will be performed therefore
   * if an exception will be thrown others listeners might already have gotten the event!
   */
  /** @ifc.section: CALLBACKS */
  protected void afterDelete(){
    super.afterDelete();

    // Each queued link becomes a new relation saved on its own. A failure is logged and the loop
    // goes on, so one bad link does not stop the others. The queue is emptied afterwards whether
    // or not every save worked.
    if ((vRelink != null)&&(vRelink.getSize() > 0)){
      AppAttributeSelection attSel = new AppAttributeSelection(281478685589511L);
      attSel.putValue(lSucColumn);
      attSel.putValue(281478921453733L);
      AppEntityHome ehPre = getSession().getEntityHome(281478685589508L);
      for (int i=0; i < vRelink.getSize(); i++) {
        PredecessorRelUtilities.LinkData predecLink = (PredecessorRelUtilities.LinkData)vRelink.getValue(i);
        try{
          IAppEntity newRel = ehPre.openNew(attSel,false);
          newRel.standardSetValue(lSucColumn,predecLink.sucID);
          newRel.standardSetValue(281478685589511L,predecLink.preID);
          newRel.standardSetValue(281478921453733L,new Boolean( predecLink.startASAP));
          newRel.saveEdit();

        } catch (Throwable e) {
          AppLog.log(e);
        }
      }

      vRelink.clear();
    }
  }


  // Method returns planned CI-Values
    private IAppEntitySet getPlannedCiValues() {
           AppEntityHome home = getSession().getEntityHome(281484187009027L);

           AppOID[] parentAtt = { AppOIDPool.getOID(281484191072260L), AppOIDPool.getOID(1135280137L), AppOIDPool.getOID(21L)};
           AppWhere where = new AppWhere();
           where.putValue(1, new AppCriterium(parentAtt, getID()));
           AppAttributeSelection attSel = new AppAttributeSelection(281484191072260L);
           attSel.putValue(281484190089490L);

           return home.find(attSel, where, false);

    }


    public final boolean hasPlannedCiValues() {

           IAppEntitySet planCIVals = this.getPlannedCiValues();

           if (   planCIVals != null
               && planCIVals.getEntityCount() > 0  ) {

               return true;
           }

           return false;
    }


  /**
   * When planned CI values exist, this applies them to their configuration items in one
   * multi-update and returns its result. It returns null when there are none.
   */
  public IAppEntitySet executeCMDBUpdate() throws Exception {

	IAppEntitySet cisOut = null;


        IAppEntitySet planCIVals = this.getPlannedCiValues();


        if (   planCIVals != null
               && planCIVals.getEntityCount() > 0  ) {

               IAppEntity[] plannedRFC_CI = new IAppEntity[planCIVals.getEntityCount()];

               for (int idx = 0; idx < planCIVals.getIdList().length; idx++) {
                 // get CI_Ref_Value
                 AppAttributeSelection attSelCiRef = new AppAttributeSelection(1135280139L);    // CI_Ref

                 AppAttributeSelection attSel = new AppAttributeSelection(281484191072260L, attSelCiRef);

                 plannedRFC_CI[idx] =  planCIVals.open(planCIVals.getIdList()[idx], attSel, false);
               }

               Vector vCOis = new Vector();

               for (int idx = 0; idx < plannedRFC_CI.length; idx++ ) {

                 AppOID ci_ref = plannedRFC_CI[idx].getSubOID(281484191072260L, 1135280139L);

                 // prevent storing the same CI twice
                 if (!vCOis.contains(ci_ref)) {
                   vCOis.addElement(ci_ref);
                 }
               }

               AppOID[] cIIDs = new AppOID[vCOis.size()];
               vCOis.copyInto(cIIDs);
               // read the CIs here

               AppEntityHome cE_Home = getSession().getEntityHome(796000260L);
               AppWhere cE_Where     = new AppWhere(21L, cIIDs);
               IAppEntitySet cI_Set = cE_Home.find(new AppAttributeSelection(), cE_Where, false);


               // Only CIs that the find returns are updated. Planned values whose CI is not found
               // are never applied.
               AppOID[] eIDs = cI_Set.getIdList();

               Hashtable h = new Hashtable();

               // iterate over ConfigItems and find for each CI the corresponding RfcCiValue living in the plannedRFC_CI table
               for (int idx = 0; idx < eIDs.length; idx++ ) {

                 Vector vCiDeltas = new Vector();

                 for (int dIdx = 0; dIdx < plannedRFC_CI.length; dIdx++ ) {

                    if (AppOID.equals(eIDs[idx],plannedRFC_CI[dIdx].getSubOID(281484191072260L, 1135280139L))) {
                      // store RfcCiValues in a temporary hash table
                      vCiDeltas.addElement(plannedRFC_CI[dIdx]);
                    }
                 }

                 IAppEntity[] deltaForICI = new IAppEntity[vCiDeltas.size()];
                 vCiDeltas.copyInto(deltaForICI);

                 h.put(eIDs[idx], deltaForICI);
               }

               IAppEntity[] pUpds = new IAppEntity[eIDs.length];

               for (int idx = 0; idx < eIDs.length; idx ++ ) {

                  IAppEntity[] e_RFC = (IAppEntity[]) h.get(eIDs[idx]);

                  // This builds one selection per CI from its planned values. For example, a
                  // scalar value a and a child value b under parent P give the selection {a,
                  // P{b}}.
                  AppAttributeSelection attSelGroup = new AppAttributeSelection();                  // RfcCiValue's

                  for (int idxRfc = 0; idxRfc < e_RFC.length; idxRfc++) {

                      IAppEntity e_RFC_VAL = e_RFC[idxRfc];

                      // is there a parent attribute id
                      AppOID parent_att = e_RFC_VAL.getSubOID(281484265914370L);
                      AppOID value_att  = e_RFC_VAL.getSubOID(281484190089490L);

                      if (parent_att == null) {
                        // this is scalar attribute
                        attSelGroup.putValue(value_att);
                      } else {
                        // try to find the parent attribute
                        int scalarPos = attSelGroup.indexOf(parent_att);

                        if (scalarPos > -1) {
                          // the parent attribute exists
                          AppAttributeSelection ts = attSelGroup.getSubSelection(scalarPos);
                          ts.putValue(value_att);
                        } else {
                          // adds the parent attribute with a sub selection
                          attSelGroup.putValue(parent_att, new AppAttributeSelection(value_att));
                        }
                      }

                  }

				  final IAppEntity _multiupdEntity = cI_Set.getMultiUpdateEntity(attSelGroup);
				  
                  // set the planned value on the corresponding CI


                  for (int idxRfc = 0; idxRfc < e_RFC.length; idxRfc++) {

                    try{

                      IAppEntity e_RFC_VAL = e_RFC[idxRfc];

                    // is there a parent attribute id
                      AppOID parent_att = e_RFC_VAL.getSubOID(281484265914370L);
                      AppOID value_att  = e_RFC_VAL.getSubOID(281484190089490L);

                      AppAttributeInfo aE = AppObjectModel.getAttributeInfo(value_att);
					  // The null flag clears the attribute instead of converting the stored source
					  // value.
					  boolean isNullValue = e_RFC_VAL.getValueAsBoolean(281484260737654L);
					  final Object sourceVal = e_RFC_VAL.getValue(281484187009030L);
					  Object  targetValue = null;
                      if (isNullValue) {
						 targetValue = AppEntity.makeAttributeEmpty;                    	
                      } else {
						  targetValue = aE.toObject(getSession(), sourceVal);
                      }
                      if (parent_att == null) {
						  _multiupdEntity.setValue(value_att, targetValue, false);
                      } else {

						  // If the parent attribute holds no entity, the child value is skipped
						  // without an error.
						  IAppEntity pE = (IAppEntity) _multiupdEntity.getValue(parent_att);

						  if (pE != null) {
						    pE.setValue(value_att, targetValue, false);
						  }
                      }
                    }catch(AppException e){
                       // ignored
                    }
                  }

                  pUpds[idx] = _multiupdEntity;
               }


               // pUpds is filled by the same index as eIDs, so each update entity lines up with
               // its CI.
               cisOut  = cI_Set.multiUpdate(eIDs, pUpds);

        }
        return cisOut;
  }



  /** @ifc.description: Notifies registered listeners on an attribute event if the status has changed
   * and its ordering is not before the ordering of the reference status 
   **/
  private void checkCMDBUpdate() {

    // The event is sent only when status changed and the reference status 281484290818060L is set.
    // The new status's code ordering must also be at or after the reference ordering. The event
    // carries the previous status.
    if (!getValueAsBoolean(281484348096523L)) {      // don't do this if CMDB has been already updated

      long statusAttrID        = 854589449L;     // Status
      long cmdbUpdStatusAttrID = 281484290818060L;


      AppOID curOid = this.getSubOID(statusAttrID);
      AppOID oriOid = this.getOriginalValueAsOID(statusAttrID);
      AppOID cmdbUpdStatusOid = this.getSubOID(cmdbUpdStatusAttrID);

      // Only send the event if the reference status is set and the status has changed
      if ((cmdbUpdStatusOid != null) && (! (AppOID.equals(curOid, oriOid)))) {
        AppAttributeInfo statusAttr = AppObjectModel.getAttributeInfo(AppOIDPool.getOID(statusAttrID));
        AppAttributeInfo cmdbUpdStatusAttr = AppObjectModel.getAttributeInfo(AppOIDPool.getOID(cmdbUpdStatusAttrID));
        AppCodes.Code     statusCode = AppCodes.getCode(getSession(), statusAttr, curOid);
        AppCodes.Code     cmdbUpdStatusCode = AppCodes.getCode(getSession(), cmdbUpdStatusAttr, cmdbUpdStatusOid);

        // Only trigger if the ordering of the new status is at or after the ordering of the reference status
        if (statusCode.getOrdering() >= cmdbUpdStatusCode.getOrdering()) {
           notifyListeners(new AppEntityEvent(10001, AppOIDPool.getOID(statusAttrID), oriOid));
        }

      }
    }
  }


  /** @ifc.description: Find all relating projected workorders in the project tree 
   * @ifc.section: SUPERCLASS METHODS */
  protected void changeWorkorderActions() {
    boolean tooEarly = false;
    boolean tooLate = false;
    boolean tooEarlyEnd = false;
    boolean tooLateStart = false;
    if (AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
      final IAppEntity change = (IAppEntity) getValue(724041792L);
      final AppOID WOChangeoid = change == null ? null : change.getID();
      final Object parent = this.getParent();
      IAppEntity changeent = null;
      if (parent instanceof IAppEntitySet) {
         changeent = ((IAppEntitySet) parent).getParent();
      }
      // Replanning runs only when the workorder has a change, and it is not being edited inside
      // that same change's subset. In that case the parent set's owner has the change's ID.
      if (WOChangeoid != null && (changeent == null || !AppOID.equals(changeent.getID(), WOChangeoid))) {
        if (isChanged(AppOIDPool.getOID(70371L))) {
            final Double startDate    = (Double) getValue(70371L);
            final Double oldStartDate = (Double) getOriginalValue(70371L);
            // Start moved later sets tooLateStart when startPlanDateEarlier is false and new minus
            // old is positive, e.g. 10.5 − 10.0 = 0.5. A missing original start, or an earlier
            // one, sets tooEarly. A new start of null over a non-null one sets neither unless
            // startPlanDateEarlier says earlier.
            if (oldStartDate != null && !PredecessorRelUtilities.startPlanDateEarlier(startDate, oldStartDate)) {
                if (startDate != null && (startDate - oldStartDate) > 0) {
                    tooLateStart = true;
                }
            } else {
                tooEarly = true;
            }
        }
        if (isChanged(AppOIDPool.getOID(70372L))) {
            final Double endDate    = (Double) getValue(70372L);
            final Double oldEndDate = (Double) getOriginalValue(70372L);
            // For the finish, an earlier date with a negative difference sets tooEarlyEnd. A
            // missing original finish, or one that finishLaterDate reports later, sets tooLate.
            if (oldEndDate != null && !PredecessorRelUtilities.finishPlanDateLater(endDate, oldEndDate)) {
                if (endDate != null && (endDate - oldEndDate) < 0) {
                    tooEarlyEnd = true;
                }
            } else {
                tooLate = true;
            }
        }
        if (tooEarly || tooLate || tooLateStart || tooEarlyEnd || predecessorsChanged) {
          final AppOID changeWorkorder   = getID();
          boolean infoOK = true;
          try {
            // The change is cast to WFChange. If collecting its project items fails, the error is
            // sent as event 13 and no replanning follows.
            PredecessorRelUtilities.findAllProjectItems((WFChange) change );
          } catch (AppException e) {
            infoOK = false;
            notifyListeners(new AppEntityEvent(13, null, e));
          }
          if(infoOK)
          {
              getValue(556335107L);
              getValue(749535233L);
              if (tooEarly || tooLateStart) {
                  final Double changeNewStartDate = (Double) change.getValue(70371L);
                  PredecessorRelUtilities.selectPredecessors(changeWorkorder, this, tooEarly, tooLateStart, tooEarlyEnd, tooLate);
              }
              if(tooLate || tooEarlyEnd || predecessorsChanged)
              {
                  final Double changeNewEndDate = (Double) change.getValue(70372L);
                  PredecessorRelUtilities.selectSuccessors(changeWorkorder, this, tooEarly, tooLateStart, tooEarlyEnd, tooLate);
              }
              // Gui-notifier: Changing-flag
              PredecessorRelUtilities.notifyOfReplanning(this);
              // This flag is static in PredecessorRelUtilities. It is reset right after the
              // warning so later replanning does not repeat it.
              if (PredecessorRelUtilities.notWithinTimeFrame) {
                  notifyListeners(new AppEntityEvent(13, null,
                         AppMsg.create(281479293829129L)));
                  PredecessorRelUtilities.notWithinTimeFrame = false;
              }
          }
        } // end if earlier
      } // end if parent!=me
    } // end if config
  } // end method

  /** @ifc.description: Returns true if the default calendar is applied and the
   * Use Service Level checkbox is selected 
   **/
  protected boolean useServiceLevelIsSelected() {
	  // This is true only when the applied calendar is 633318698189791L and the superclass setting
	  // is also true.
	  final long defaultOID = 633318698189791L;
	  
	  boolean isDefaultSelected = false;
	  long calendarAttr = 633318698189803L;
	  AppOID calendarOID = null;
	  
	  IAppEntity calendar = getValueAsEntity(calendarAttr);
	  if (null != calendar) {
		  calendarOID = calendar.getID();
		  if (null != calendarOID) {
			  isDefaultSelected = calendarOID.equals(defaultOID);
		  }
	  }

	  boolean service = super.useServiceLevelIsSelected();
	  return isDefaultSelected && service;
  }
  /** @ifc.description: Returns true if the live status calendar is applied, or if the default
   * calendar is applied and the Use Opening Hours checkbox is selected; false otherwise  
   **/
  protected boolean useOpeningHoursIsSelected() {
	  final long liveStatusOID = 633318698189795L;
	  final long defaultOID = 633318698189791L;
	  
	  boolean isLiveStatusSelected = false;
	  boolean isDefaultSelected = false;
	  long calendarAttr = 633318698189803L;
	  
      AppOID calendarOID = null;
	  IAppEntity calendar = getValueAsEntity(calendarAttr);
	  
	  // When the calendar value is not an entity, a raw AppOID value is still accepted.
	  if (null == calendar) {
		  final Object o =  getValue(calendarAttr);
		  if (o instanceof AppOID) {
			  calendarOID = (AppOID) o;
		  }
	  } else {
		  calendarOID = calendar.getID();
	  }
	  if (null != calendarOID) {
		  isLiveStatusSelected = calendarOID.equals(liveStatusOID);
		  isDefaultSelected = calendarOID.equals(defaultOID);
	  }


	  boolean openings = super.useOpeningHoursIsSelected();

	  // && binds tighter than ||. Calendar 633318698189795L alone gives true, while
	  // 633318698189791L needs the superclass setting too.
	  return isLiveStatusSelected || isDefaultSelected && openings;
  }  



  /** @ifc.description: Wrapper Method to enable the Applied Calendar attribute. 
   * @ifc.section: SUPERCLASS METHODS */
  private void enableAppliedCalendar() {
	  // The applied-calendar attribute is locked once 70371L, 70372L and 689504406L all hold
	  // values, and unlocked when any is null. Every setter of these three calls this.
	  final Object start = getValue(70371L);
	  final Object finish = getValue(70372L);
	  final Object calendar = getValue(689504406L);
	  boolean isReadOnly = (null!=start && null!=finish && null!=calendar);
	  setReadOnly(AppOIDPool.getOID(633318698189803L), isReadOnly);
  }
  
} // end class WFWorkorder
