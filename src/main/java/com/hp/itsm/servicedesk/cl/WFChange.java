/*
 * Adds project, planned date, status and workorder rules to a change, and keeps links to other
 * changes consistent. register routes sets and query filters for several attributes to
 * package-private methods here. entitySetEvent records changes to the predecessor and workorder
 * sets, and afterInsert and afterUpdate read those records to start replanning through
 * PredecessorRelUtilities. beforeDelete gathers replacement links into the static vRelink, and
 * afterDelete turns them into new predecessor records, so the two must run in that order. vRelink
 * and the replanning guard are static and therefore shared by every instance.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppLog;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppQuery;
import com.hp.ifc.util.marshal.AppVector;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;

import java.util.Vector;

/**
 * Workflow logic of a change: project, planned dates, status and
 * replanning along predecessor links.
 */
public class WFChange extends WFServiceEvents implements IAppEntitySetListener {
    // Predecessor links (entity 281478685130758) carry the attributes
    // 281478685130759 (SucChange) and 281478685130761 (PreChange).
    private static final long lSucColumn = 281478685130759L;

    /**
     * Set by entitySetEvent for any event on the predecessor set, read by projectChangeActions,
     * and reset in the finally blocks of afterUpdate and afterInsert.
     */
    private boolean predecessorsChanged = false;
    
    /**
     * Set by entitySetEvent for workorder events 1, 2, 4 and 128; when true, projectChangeActions
     * also processes successors and passes startDelayed as true.
     */
    private boolean workordersChanged = false;
    
    /**
     * Static and so shared by all changes: beforeDelete rebuilds it, and afterDelete turns its
     * entries into new links and then clears it.
     */
    private static AppVector vRelink = new AppVector();
    
    /**
     * Static guard that projectChangeActions clears while it runs, so any afterUpdate or
     * afterInsert reached in that time skips replanning; the finally blocks restore it to true.
     */
    protected static boolean rePlanningHastoBeDone = true;
    
    public static final String REVISION = 
        "$Revision: 29 $";//$NON-NLS-1$
           
    
    /**
     * Register special getWhere and set actions
     */
    protected void register() {
    		// Each handler below keeps this change and forwards to a method of it, so sets of
    		// these attributes and query filters for them run the checks in this class.
    		super.register();
    	   
        registerSpecificSet(281478669139976L, 
                new ProjectSet(this));
        
        registerSpecificSet(70371L /*PlanStartDate*/, 
                new PlannedStartSet(this));
        
        registerSpecificSet(70372L /*PlanFinishDate*/, 
                new PlannedFinishSet(this));
        
        registerSpecificGetWhere(724041786L /*Workorders*/, 
                new WorkordersGetWhere(this));
        
        // Status has both a query filter, which keeps only statuses allowed for open workorders,
        // and a setter, which checks the value first.
        registerSpecificGetWhere(724041782L /*Status*/, 
                new WorkFlowStatusGetWhere(this));
        
        registerSpecificSet(724041782L /*Status*/, 
                new StatusSet(this));
    }
    
    public final void entitySetEvent(IAppEntitySet entityset, int event, Object o) {
        //changes in predecessors
        if(entityset.getEntity().longValue() == 281478685130758L /*Predecessor*/) {
            // Marked for every event on the predecessor set, including events the switch does not
            // handle, so that the next save replans.
            predecessorsChanged = true;
            switch(event) {
            case 1:
                // Event 1 locks the project and then falls into case 2, so an add that leaves the
                // set empty can unlock it again at once.
                setEnabled(281478669139976L, false);
                //no break here intentionaly
            case 2:
                // The project is unlocked only when no predecessor links and no successor links
                // remain, the same rule initialize uses to lock it.
                if( entityset.getEntityCount() == 0 ) {
                    if(hasSuccessors()) {
                        return;
                    }
                    
                    setEnabled(281478669139976L, true);
                }
            default:
            }
        } else if( entityset.getEntity().longValue() == 556859410L ) //workorders
        	switch(event) {
            case 1:
            case 2:
            case 4:
            case 128:
                // Each listed event falls through to the flag; any other event code leaves
                // workordersChanged unchanged.
                workordersChanged = true;
            default:
            }
    }

    final void getWhereWorkorders( AppWhere where ) {
        if( where == null)
            where = new AppWhere();
         
         //exclude workorders referenced by either link attribute of entity 281478685589508
         AppCriterium cr = new AppCriterium();
         AppQuery query = new AppQuery();
         AppWhere subwhere = new AppWhere();
         AppAttributeSelection asel = new AppAttributeSelection();
         // The subquery selects the non-null values of 281478685589511 from entity
         // 281478685589508; the negated criterium on attribute 21, which other queries here match
         // against ID lists, keeps only workorders whose ID is not among them.
         asel.putValue(281478685589511L);
         AppCriterium subcr = new AppCriterium();
         subcr.putValue( 281478685589511L, null);
         subcr.setNegator( true );
         subwhere.putValue( 1, subcr);
         query.setSelectQuery(AppOIDPool.getOID(281478685589508L), asel, subwhere);
         cr.putValue( 21L, query);
         cr.setNegator(true);
         where.putValue( 1, cr);
         
         // The second criterium repeats the exclusion for the other link attribute,
         // 281478685589509.
         cr = new AppCriterium();
         query = new AppQuery();
         subwhere = new AppWhere();
         asel = new AppAttributeSelection();
         asel.putValue(281478685589509L);
         subcr = new AppCriterium();
         subcr.putValue( 281478685589509L, null);
         subcr.setNegator( true );
         subwhere.putValue( 1, subcr);
         query.setSelectQuery(AppOIDPool.getOID(281478685589508L), asel, subwhere);
         cr.putValue( 21L, query);
         cr.setNegator(true);
         where.putValue( 1, cr);
    }
    
    final void getWhereWorkFlowStatus( AppWhere where ) {
        filterStatusWhereForOpenWorkorders(where);
    }
    
    final void setStatus(Object o) {
    	// checkStatus runs before standardSetValue, so whatever it inspects still sees the old
    	// status.
    	checkStatus(o);
        standardSetValue(724041782L /*Status*/, o);
    }
    
    
    public void initialize() {
        super.initialize();

        //successors are read-only
        setReadOnly(281481641198109L /*Successor*/,true);
        
        // predecessors need a project; the project is fixed once links exist
        AppOID opid = getSubOID(281478669139976L);
        // A change without a project cannot take predecessors, so the predecessor attribute is
        // made read-only.
        if( opid == null )
        	setReadOnly(281478686572548L, true );
        // With a project set, the project is locked as soon as any predecessor or successor link
        // exists.
        if( opid != null ) {
            IAppEntitySet aes = getPredecessors();
            boolean readonly = false;
            if( aes != null && aes.getEntityCount() > 0 )
                    readonly = true;
   
            if( readonly || hasSuccessors() )
                setReadOnly(281478669139976L, true);
        }

        // listen for changes in the predecessor and workorder sets
        IAppEntitySet aes = getValueAsSet( 281478686572548L );
        // Registering as listener is what lets entitySetEvent set predecessorsChanged and
        // workordersChanged.
        if( aes != null )
            aes.addEntitySetListener(this);

        aes = getValueAsSet( 724041786L /*Workorders*/ );
        if( aes != null )
            aes.addEntitySetListener( this );
    
    }

    private IAppEntitySet getPredecessors() {
        // Attribute 21 alone is requested because callers only need the link count.
        return getPredecessors( new AppAttributeSelection(21L));
    }

    private boolean hasSuccessors() {
        AppAttributeSelection asel = new AppAttributeSelection();
        // The empty selection makes any loaded successor set usable as is; true only for a
        // non-null set holding at least one link.
        IAppEntitySet aes = getSuccessors(asel);
        return aes != null && aes.getEntityCount() > 0;
    }
    

    /**
     * Collects the logical ids of this change's workorders whose date falls outside the change
     * date: for start, timeShift(change start, workorder start) must be positive; for finish,
     * timeShift(change finish, workorder finish) must be negative. The result is null, never an
     * empty array, when nothing matches.
     */
    private Object[] getWorkordersOutOfChangeTime( boolean isStartDate ) {
        Object[] vRet = null;
        Vector v = new Vector();
        IAppEntitySet aes = getValueAsSet(724041786L /*Workorders*/);
        long longAid = 0;
        AppAttributeSelection asel = new AppAttributeSelection( 749535233L /*Logical id*/ );
        
        if(isStartDate) {
            longAid = 70371L;
            asel.putValue(longAid);
        } else {
            longAid = 70372L;
            asel.putValue(longAid);
        }
        
        IAppEntitySet wos = null;
        if( aes != null) {
        
	        if(aes.getIdList() != null 
	           && aes.getIdList().length > 0
	        ) {
	            // A loaded workorder set that lacks the logical id or the date is fetched again by
	            // its IDs; a loaded set with no IDs leaves wos null, so the method returns null.
	            if( !aes.getAttributeSelection().hasSubSet(asel)) {
		            AppWhere wh = new AppWhere(21L, aes.getIdList());
		            wos = getSession().getEntityHome(556859410L /*Workorders*/ )
		                .find(asel, wh, false, false);
	            } else
	                wos = aes;
	        }
        } else {
         	 // With no workorder set loaded, workorders are looked up by their Change attribute
         	 // equal to this change's ID.
         	 wos = getSession().getEntityHome(556859410L /*Workorders*/ )
	                .find(asel, new AppWhere(724041792L /*Change*/, getID()), false, false);
        }

        if(wos != null) {
            // The change's own date may be null; it is passed to timeShift unchanged for every
            // workorder.
            Double d = (Double)getValue(longAid);
            AppOID ids[] = wos.getIdList();
            for(int i = 0; i < ids.length; i++) {
                double timeShift = PredecessorRelUtilities.timeShift(d,(Double)wos.getAttributeValue(ids[i], longAid));
                if(isStartDate) {
                    if(timeShift > 0)
                        v.addElement( wos.getAttributeValue(ids[i], 749535233L /*Logical id*/) );
                } else {
                    if( timeShift < 0 )
                        v.addElement( wos.getAttributeValue(ids[i], 749535233L /*Logical id*/) );
                }
            }
        }

        if( !v.isEmpty() ) {
            vRet = new Object[ v.size() ];
            v.copyInto( vRet );
        }
        return vRet;
    }
    
    final void setPlannedStart( Object value ) {
        // The value is stored first, and the checks below only send warnings; they never reject or
        // undo the new start date.
        super.setPlanStartDate(value);
        
        if(value != null 
           && AppGeneralSettings.getValueAsBoolean(281479366639617L/*ChangeTimeCheck*/)
        ){
            // pd is null when no project is set; otherwise it is the project's planned start.
            Double pd = getValue(281478669139976L) == null ? null : (Double)((IAppEntity)getValue(281478669139976L)).getValue(70371L /*PlanStartDate*/);
            Double d = (Double)value;
            Object workorders[] = getWorkordersOutOfChangeTime(true);
            boolean hasWorkorders = workorders != null && workorders.length > 0;
            // A start that timeShift places before the project start counts as out of the
            // project's time frame.
            boolean hasToBackShift = PredecessorRelUtilities.timeShift(d, pd) < 0;
            
            // Backshift without workorders sends the plain message, backshift with workorders
            // sends a message that lists their ids, workorders alone send the workorder message,
            // and neither sends nothing.
            if(hasToBackShift && !hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479247101960L/*Out of change time*/)));
            } else if(hasToBackShift && hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479216103540L /*Out of change time*/, workorders)));    
            } else if(hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479216103542L /*Workorder out of change time*/, workorders)));
            }
        }
    }
    final void setPlannedFinish( Object value ) {
        super.setPlanFinishDate(value);
        if(value != null
           && AppGeneralSettings.getValueAsBoolean(281479366639617L/*ChangeTimeCheck*/)
        ){
            Double pd = getValue(281478669139976L) == null ? null : (Double)((IAppEntity)getValue(281478669139976L)).getValue(70372L /*PlanFinishDate*/);
            Double d = (Double)value;
            Object workorders[] = getWorkordersOutOfChangeTime(false);
            boolean hasWorkorders = workorders != null && workorders.length > 0;
            // This mirrors setPlannedStart with the sign reversed: a finish that timeShift places
            // after the project finish is out of range.
            boolean hasToBackShift = PredecessorRelUtilities.timeShift(d, pd) > 0;
            if(hasToBackShift && !hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479247101960L/*Out of change time*/)));
            } else if(hasToBackShift && hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479216103540L /*Out of change time*/, workorders)));    
            } else if(hasWorkorders) {
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479216103542L /*Workorder out of change time*/, workorders)));
            }
        }
    }
    
    final void setProject( Object value ) {

        // The current project is read before any change so that it can be stored again if the new
        // value is rejected.
        Object oid = getValue(281478669139976L /*Project*/);
        AppOID coid = getID();
        AppEntityHome aeh = getSession().getEntityHome( AppOIDPool.getOID(281478685130758L /*Predecessor*/) );
        AppAttributeSelection asel = new AppAttributeSelection();
        asel.putValue( lSucColumn );
        AppWhere wh = new AppWhere();
        AppCriterium cr = new AppCriterium();
        
        // This finds predecessor records in which this change is the PreChange, meaning other
        // changes already depend on it.
        cr.putValue( 281478685130761L, coid );
        wh.putValue( 1, cr );
        
        IAppEntitySet aes = aeh.find(asel, wh);

        if( aes != null && 
             aes.getRecordset().getRecordCount() > 0 
        ) {
                //rollback changes
                standardSetValue( 281478669139976L /*Project*/, oid );
                // The project cannot change while such links exist; the previous value is stored
                // again before AppMsg is thrown.
                throw AppMsg.create(281478707150850L/*Connection exists*/);
        }
        
        standardSetValue( 281478669139976L /*Project*/, value );
        
        boolean isWarning = false;

        IAppEntity aee = (IAppEntity)getValue(281478669139976L /*Project*/);
        if( aee != null ) {
                //finish date
                Double proj = (Double)aee.getValue(70372L);
                // First check: a change finish that timeShift puts after the project finish; the
                // start check runs only if this one passes.
                double time = PredecessorRelUtilities.timeShift((Double)getValue(70372L), proj );
                if( time > 0 ) 
                        isWarning = true;
                if( !isWarning ) {
                        //start date
                        proj = (Double)aee.getValue(70371L);
                        time = PredecessorRelUtilities.timeShift((Double)getValue(70371L), proj );
                        // Second check: a change start before the project start, using the
                        // opposite sign from the finish check.
                        if( time < 0 )
                                isWarning = true;
                }
        }
        if( isWarning ) {
                //warning change not within project time frame
                notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479247101960L/*Out of change time*/)));
        }
        // Predecessors are editable only while a project is set, which matches the read-only rule
        // in initialize.
        setEnabled(281478686572548L, value != null);

    }

    protected void beforeInsert()
    {
        super.beforeInsert();
        IAppEntity aee = (IAppEntity)getValue(281478669139976L /*Project*/);
        if( aee != null 
        	&& aee.getID() != null 
        ) {
        }
    }
 
    protected void beforeUpdate()
    {
        super.beforeUpdate();

        IAppEntity aee = (IAppEntity)getValue(281478669139976L /*Project*/);
        if( aee != null 
            && aee.getID() != null
        ) {
        }
    }
    
    protected static void setRePlanningHasToBeExecuted(boolean value){
    	// Lets callers switch off replanning in afterUpdate and afterInsert for every change until
    	// it is set back to true.
    	rePlanningHastoBeDone = value;
    }
    
    /**
     * Returns the loaded predecessor set when it is empty or already has the requested attributes;
     * otherwise it queries the predecessor home, by SucChange equal to this ID when nothing is
     * loaded or by the loaded IDs. For example, three loaded links without PreChange are fetched
     * again by those three IDs.
     */
    private IAppEntitySet getPredecessors( AppAttributeSelection asel ) {
        IAppEntitySet aes = getValueAsSet(281478686572548L);
        if( aes == null || 
                aes.getEntityCount() > 0 
                && !aes.getAttributeSelection().hasSubSet(asel) 
        ) {
            AppEntityHome aeh = getSession().getEntityHome( 281478685130758L /*PredecessorHome*/ );

            AppWhere wh;
            if(aes == null)
                wh = new AppWhere( lSucColumn /*SucChange*/, getID());
            else
                wh = new AppWhere( 21L, aes.getIdList() );
            
            aes = aeh.find(asel, wh, false, false);
        }
        return aes;
    }

    private IAppEntitySet getSuccessors( AppAttributeSelection asel ) {
        // Mirrors getPredecessors, except that links are found by PreChange equal to this ID,
        // because in a successor link this change is the predecessor.
        IAppEntitySet aes = getValueAsSet(281481641198109L);
        if( aes == null || 
                aes.getEntityCount() > 0 
                && !aes.getAttributeSelection().hasSubSet(asel) 
        ) {
            AppEntityHome aeh = getSession().getEntityHome( 281478685130758L /*PredecessorHome*/ );

            AppWhere wh;
            if(aes == null)
                wh = new AppWhere( 281478685130761L /*PreChange*/, getID());
            else
                wh = new AppWhere( 21L, aes.getIdList() );
            
            aes = aeh.find(asel, wh, false, false);
        }
        return aes;
    }
    
    /**
     * Before the change is removed, each of its predecessors is queued to be linked straight to
     * each of its successors. For example, with A before this change and this change before B, and
     * no A-to-B record, LinkData(A, B, false) is queued.
     */
    protected void beforeDelete() {
        super.beforeDelete();

        IAppEntitySet aesPre = null, 
                      aesSuc = null;
	    
        AppOID idSuc[] = null, idPre[] = null;
        aesSuc = getSuccessors(new AppAttributeSelection(lSucColumn /*SucChange*/));
        aesPre = getPredecessors(new AppAttributeSelection(281478685130761L /*PreChange*/));
        if( aesSuc != null 
        	&& aesSuc.getIdList().length > 0 
        ) {
            idSuc = aesSuc.getIdList();
            if( aesPre != null 
            	&& aesPre.getIdList().length > 0 
            ) {
                AppEntityHome aeHome = getSession().getEntityHome(281478685130758L /*PredecessorHome*/ );
                idPre = aesPre.getIdList();
                for( int i=0; i < idSuc.length; i++ ) {
                    AppOID sucID = (AppOID)aesSuc.getAttributeValue( idSuc[i], lSucColumn );
                    if( sucID != null ) {
                        for( int j=0; j < idPre.length; j++ ) {
                            AppOID preID = (AppOID)aesPre.getAttributeValue( idPre[j], 281478685130761L );
                            if( preID != null ) { 
                                AppWhere aw = new AppWhere(281478685130761L, preID);
                                aw.putValue( 1, 
                                        new AppCriterium( lSucColumn, sucID ) );

                                // The count query skips pairs that already have a direct link, so
                                // existing links are not duplicated.
                                if( aeHome.count(aw, false) == 0 )
                                	vRelink.putValue(new PredecessorRelUtilities.LinkData(preID, sucID, false));
                            }
                        }
                    }
                }
            }
        }
        
        AppOID idChange = getID();
        AppVector vTemp = new AppVector();
        int i = 0;
        // Entries already queued that name this change are redirected: as successor, one entry per
        // successor of this change; as predecessor, one entry per predecessor, keeping startASAP.
        // All other entries are copied unchanged.
        for(; i < vRelink.getSize(); i++){
            	PredecessorRelUtilities.LinkData plink = (PredecessorRelUtilities.LinkData)vRelink.getValue(i);
            	AppOID sucID = plink.sucID;
            	AppOID preID = plink.preID;
            	boolean timeCondition = plink.startASAP;
                if( AppOID.equals(idChange, sucID) ) {
                	if( idSuc != null ) {
                    	for( int j=0; j < idSuc.length; j++ ) {
                            AppOID id3 = ((AppOID)aesSuc.getAttributeValue( idSuc[j], lSucColumn ));
                            vTemp.putValue(new PredecessorRelUtilities.LinkData(preID, id3, false));
                        } 
                	}   
            	}
                else 
                	if( AppOID.equals(idChange, preID) ) {
                        if( idPre != null ) {
                        	for( int j=0; j < idPre.length; j++) {
                                AppOID id3 = ((AppOID)aesPre.getAttributeValue( idPre[j], 281478685130761L ));
                                vTemp.putValue(new PredecessorRelUtilities.LinkData(id3, sucID, timeCondition));
                            } 
                        }    
                	}
                else  
                	vTemp.putValue(plink);
        }
        vRelink = vTemp;
    }// end BeforeDelete

    protected void afterDelete() {
    	super.afterDelete();
    	// Each queued entry becomes a new predecessor record with only SucChange and PreChange
    	// set.
    	if (vRelink != null && vRelink.getSize() > 0) {
			     	AppAttributeSelection asel = new AppAttributeSelection(281478685130761L /*PreChange*/);
				    asel.putValue(lSucColumn /*SucChange*/);
				    AppEntityHome aeHome = getSession().getEntityHome(
				            281478685130758L /*PredecessorHome*/);
				    for (int i = 0; i < vRelink.getSize(); i++) {
				    	PredecessorRelUtilities.LinkData value = (PredecessorRelUtilities.LinkData)vRelink.getValue(i);
				        IAppEntity aeeNew;
				        try {
				            aeeNew = aeHome.openNew(asel, false);
				            aeeNew.standardSetValue(lSucColumn /* SucChange */,
				                    value.sucID);
				            aeeNew.standardSetValue(281478685130761L /* PreChange */,
				                    value.preID);
				            aeeNew.saveEdit();
				        } catch (Throwable e) {
				        	// A failed insert is logged and skipped, so the remaining links are
				        	// still created.
				        	AppLog.log(e);
				        }
				    }
				    // Clearing here stops the next delete from processing these entries again.
				    vRelink.clear();
    		}
    	}
    
     protected void afterUpdate() {
         super.afterUpdate();
         
         // Replanning runs with the static guard cleared; the finally block restores the guard and
         // resets both change flags even when projectChangeActions throws.
         if( rePlanningHastoBeDone ){
        	 try{
        		 rePlanningHastoBeDone = false;
        		 projectChangeActions();
        	 }finally{
        		 rePlanningHastoBeDone = true;
        		 predecessorsChanged = false;
        		 workordersChanged = false;
        	 }
         }  
         // When the project was removed in this update, the change is opened again with its
         // predecessor set and every predecessor link is deleted, each saved on its own.
         if(getSubOID(281478669139976L /*Project*/) == null) {
        	 AppOID preID = getOriginalValueAsOID(281478669139976L /*Project*/);
        	 if(preID != null) {
	             AppEntityHome aehHome = getSession().getEntityHome(AppOIDPool.getOID(724041768L /*Change*/));
	             AppAttributeSelection asel = new AppAttributeSelection(281478686572548L /*Predecessor*/, new AppAttributeSelection());
	             IAppEntitySet aesPre = aehHome.open( getID(), asel).getValueAsSet(281478686572548L /*Predecessor*/);
	             
	             if( aesPre != null && aesPre.getIdList().length > 0){
	            	AppOID pre[] = aesPre.getIdList();
	 	            for(int i = 0; i < pre.length; i++) {
	 	                aesPre.delete(pre[i]);
	 	                aesPre.saveChanges();
	 	            }
	            }
        	 }
         } 
     }// endAterUpdate

      protected void afterInsert() {
          super.afterInsert();
          
          // Same guarded replanning as afterUpdate, with no project cleanup, because an insert has
          // no earlier project.
          if( rePlanningHastoBeDone ){
         	 try{
         		 rePlanningHastoBeDone = false;
         		 projectChangeActions();
         	 }finally{
         		 rePlanningHastoBeDone = true;
         		 predecessorsChanged = false;
        		 workordersChanged = false;
         	 }
          } 
      }// endAterInsert
      
     
     /**
      * Replans only when the ChangeTimeCheck setting is on, and a change without a project only
      * when it has at least one workorder.
      */
     protected void projectChangeActions(){
    	 if(AppGeneralSettings.getValueAsBoolean(281479366639617L/*ChangeTimeCheck*/)){
    		 boolean hasToBePlanned = true;
             if(getSubOID(281478669139976L /*Project*/) == null) {
                  int iQ = getSession().getEntityHome(556859410L /*Workorders*/).count( new AppWhere(724041792L /*Change*/, getID()), false);
             	  hasToBePlanned = iQ >0;
              }
             if(hasToBePlanned){ 
	             boolean replanStart = false;
	             boolean startDelayed = false;
	        	 boolean replanFinish = false;
	        	 boolean finishImprove = false;
	        	 if(isChanged( AppOIDPool.getOID(70371L /*PlanedStartDate*/) )){
	        		 Double newStart = (Double)getValue(70371L /*PlannedStart*/);
	        		 Double oldStart = (Double)getOriginalValue( 70371L /*PlannedStart*/ );
	        		 // A start with no original value always counts as replanStart.
	        		 if(oldStart == null || PredecessorRelUtilities.startPlanDateEarlier(newStart, oldStart)){
	        			 replanStart = true; 
	        		 }
	        		 // A later start sets startDelayed: old 10.0 and new 12.5 give a difference of
	        		 // 2.5, which is greater than 0.
	        		 if (newStart != null && ( oldStart == null || (newStart.doubleValue() - oldStart.doubleValue()) > 0)){
						 startDelayed = true;
	        		 }
	        		 
	        	 }
	        	 if(isChanged( AppOIDPool.getOID(70372L /*PlanedFinishDate*/) )){
	        		 Double newFinish = (Double)getValue(70372L /*PlannedFinish*/);
	        		 Double oldFinish = (Double)getOriginalValue( 70372L /*PlannedFinish*/ );
	        		 // A finish with no original value always counts as replanFinish; a finish
	        		 // earlier than before sets finishImprove.
	        		 if(oldFinish == null || PredecessorRelUtilities.finishPlanDateLater(newFinish, oldFinish)){
	        			 replanFinish = true; 
	        		 }
	        		 if (newFinish != null && ( oldFinish == null || (newFinish.doubleValue() - oldFinish.doubleValue()) < 0)){
	        			 finishImprove = true;
	        		 }
	        	 }
	             if( replanStart || replanFinish || startDelayed || finishImprove ||
	            	predecessorsChanged || workordersChanged){
	            	 boolean success = true;
	            	 AppOID schangeID = getID();
	            	 try{
	            		 // If collecting the project items fails, the exception goes to listeners
	            		 // as event 13 and replanning is skipped for this save.
	            		 PredecessorRelUtilities.findAllProjectItems(this);
	            	 }catch(AppException e){				         
				         success = false;
				         notifyListeners(new AppEntityEvent( 13, null, e));
	            	 }	
	            	if( success){

						// Predecessors are processed for start changes or link edits, and
						// successors for finish changes or workorder edits; both can run in one
						// save.
						if(replanStart || startDelayed || predecessorsChanged) {
							PredecessorRelUtilities.selectPredecessors(schangeID,
									this,replanStart, startDelayed, finishImprove, replanFinish);
	            		}
	            		if(replanFinish || finishImprove || workordersChanged) {
							if (workordersChanged) {
	            			// add wo dependency
								PredecessorRelUtilities.selectSuccessors(schangeID,
			            			this,replanStart, true, finishImprove, replanFinish);
							} else {
								PredecessorRelUtilities.selectSuccessors(schangeID,
		            			this,replanStart, startDelayed, finishImprove, replanFinish);
							}
	            		}
	            		PredecessorRelUtilities.notifyOfReplanning(this);
	            		// notWithinTimeFrame is a static flag that is reset right after the
	            		// warning, so each warning is sent only once.
	            		if(PredecessorRelUtilities.notWithinTimeFrame){
	            				notifyListeners(new AppEntityEvent( 13, null, AppMsg.create(281479293829128L /*ChrFormWillNotBeFullyRescheduled*/) ));
	            				PredecessorRelUtilities.notWithinTimeFrame = false;
	            		}
	
	    	
    	    	}
             }
        }
    }
    
    }
}
