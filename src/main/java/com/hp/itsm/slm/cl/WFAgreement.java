/*
 * Adds agreement behaviour to the service desk entity base. register binds setters and list
 * restrictions for several attribute IDs to the methods below. Those methods keep linked values
 * consistent, such as a person and its organization or workgroup, by clearing or filling the
 * partner value when one side changes. The registered message handlers throw an AppMsg naming the
 * organization or workgroup. isExpired and isEffective compare a time with stored Double values,
 * and getSlaReceiverTimeZones gathers distinct time zone short names from related records once per
 * instance and caches them.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppAbstractInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppQuery;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificGetWhere;
import com.hp.ifc.wf.SpecificMessageHandler;
import com.hp.ifc.wf.SpecificSet;
import com.hp.itsm.common.cl.WFServiceDeskLFC;

import java.util.Vector;

public class WFAgreement extends WFServiceDeskLFC
{
    /**
     * Cached result of getSlaReceiverTimeZones; it stays null when no time zone was found, and
     * that null is what callers get.
     */
    private String[] receiverTimeZones = null;
    /**
     * Set by the first getSlaReceiverTimeZones call whatever its result, so a null outcome is
     * cached too. Nothing in this class resets it, so later changes to related records are not
     * seen by this instance.
     */
    private boolean receiverTimeZonesCalculated = false;

    public static final String REVISION = "$Revision: 17 $";

    /**
     * Each attribute ID gets at most one handler of each kind. 281484379160895L and
     * 281484379160897L get both a where-builder and a setter, and four other IDs get only setters.
     * Every setter calls standardSetValue itself and then adjusts the linked attribute.
     */
    protected void register()
    {
        super.register();
        // Restrict the assigned contract-out person to the assigned
        // contract-out organization.
        SpecificGetWhere fn = new SpecificGetWhere() {
            public void get(AppWhere value) {
                getWhereAssContrOutPers(value);
            }
        };
        SpecificMessageHandler fe = new SpecificMessageHandler() {
            public void createMessage() {
                personNotInOrganization();
            }
        };
        // Pairs the where-builder with personNotInOrganization, which always throws the message
        // for this attribute.
        registerSpecificGetWhere(281484379160895L, fn, fe);
        //------------------------

        //Restrict the assigned contract-in person to the members
        //of the assigned contract-in workgroup
        fn = new SpecificGetWhere() {
            public void get(AppWhere value) {
                getWherePersonFrom(value);
            }
        };
        fe = new SpecificMessageHandler() {
            public void createMessage() {
                assignorPersonNotInWorkgroup();
            }
        };
        registerSpecificGetWhere(281484379160897L, fn, fe);
        //--------------------
        //setters for Assignor/Assigned Contract_In
        SpecificSet ss = new SpecificSet() {
            public void set(Object value) {
                setAssignorWorkGroup(value);
            }
        };
        registerSpecificSet(281484379160899L, ss);

        ss = new SpecificSet() {
            public void set(Object value) {
                setAssignor(value);
            }
        };
        registerSpecificSet(281484379160897L, ss);

        //-----------------------
        ss = new SpecificSet() {
            public void set(Object value) {
                setReceiverOrganization(value);
            }
        };
        registerSpecificSet(281478576340993L, ss);
        ss = new SpecificSet() {
            public void set(Object value) {
                setReceiver(value);
            }
        };
        registerSpecificSet(281478576799753L, ss);

        ss = new SpecificSet() {
            public void set(Object value) {
                setAssContrOutPers(value);
            }
        };
        registerSpecificSet(281484379160895L, ss);

        ss = new SpecificSet() {
            public void set(Object value) {
                setAssContrOutOrg(value);
            }
        };
        registerSpecificSet(281484399214608L, ss);

    }

    public void initialize() {
        super.initialize();
        // Once base initialization has run, attribute 281478432555124L is made read-only for every
        // agreement.
        setReadOnly(281478432555124L, true);
    }

    /**
     * Returns false when the value under 281478432555127L is not a Double, including null;
     * otherwise true only when time is strictly later. Example: a stored 100.0 gives false for
     * time 100.0 and true for 100.5.
     */
    public boolean isExpired(double time)
    {
        boolean expired = false;
        Object ed = getValue(281478432555127L);
        if (ed instanceof Double) {
            // must always be greater
            double dbl = ((Double)ed).doubleValue();
            expired = time > dbl;
        }
        return expired;
    }

    /**
     * Has the opposite default to isExpired: with no Double under 281478432555126L the agreement
     * counts as effective. With a stored 100.0, time 100.0 gives false because equality does not
     * count, and 100.5 gives true.
     */
    public boolean isEffective(double time)
    {
        boolean effective = true;
        Object ed = getValue(281478432555126L);
        if (ed instanceof Double) {
            // must always be greater
            double dbl = ((Double)ed).doubleValue();
            effective = time > dbl;
        }
        return effective;
    }

     /**
      * Any write of this organization, including the same value again or null, clears a set
      * receiver without checking whether that person belongs to the new organization.
      */
     final void setReceiverOrganization(Object val)
     {
         standardSetValue(281478576340993L, val);
         if(getValue(281478576799753L)!=null) {
             standardSetValue(281478576799753L,null);
         }
     }

     final void setReceiver(Object val)
     {
         standardSetValue(281478576799753L, val);

         // After a null the method stops, so the organization is left as it was.
         if (val == null) return;

         // Reads the stored value back and casts it to IAppEntity, relying on getValue returning
         // an entity for this attribute once a non-null value is set.
         IAppEntity per = (IAppEntity)getValue(281478576799753L);
         //set organization from that person
         AppOID _oPerson = per.getSubOID(787873913L);
         if (_oPerson != null) {
             // Writes the organization with standardSetValue directly rather than through
             // setReceiverOrganization, which would clear the receiver just set. A person without
             // an organization leaves the current one in place.
             standardSetValue(AppOIDPool.getOID(281478576340993L),  _oPerson, false);
         }

     }

    // Called from the SpecificGetWhere "get" method : see register().
    // When an organization is set for the assigned contract-out, only
    // persons of that organization are offered.
    final void getWhereAssContrOutPers(AppWhere _where)
    {
        AppCriterium crit = new AppCriterium();
        AppOID meorg = getSubOID(281484399214608L);
        // With no organization, the where clause is left untouched and every person stays
        // selectable. Otherwise slot 1 gets a criterion requiring the person's 787873913L to equal
        // that organization.
        if (meorg != null) {
            crit.putValue(787873913L, meorg);
            _where.putValue(1,crit);
        }

    }

    // Sets the assigned contract-out organization and clears the assigned
    // contract-out person if it does not belong to that organization.
    // Called from the Specific set method : see register().
    final void setAssContrOutOrg(Object val) {
        standardSetValue(AppOIDPool.getOID(281484399214608L), val, true);

        // The person is read after the organization is written; with no person there is nothing to
        // reconcile.
        IAppEntity per = (IAppEntity)getValue(281484379160895L);

        if (per == null)
            return;  // nothing to do, no person specified.

        if (val == null) {
            // must clear the person cause all persons can be revelent
            standardSetValue(AppOIDPool.getOID(281484379160895L), null, true);
            return;
        }

        // Keeps the person only when its 787873913L value equals the organization OID now stored.
        // Example: a person of organization X survives a change to X but is cleared by a change to
        // Y.
        Object ooPerO = per.getValue(787873913L);
        AppOID ooPer = getSubOID(281484399214608L);

        if (! ooPer.equals(ooPerO))
            // clear the persons value cause people in this org is NOT in the offered list.
            standardSetValue(AppOIDPool.getOID(281484379160895L), null, true);
    }

    // Sets the assigned contract-out person and, if no organization is set yet,
    // takes the organization from that person.
    // called by the specific set method : see register()
    final void setAssContrOutPers(Object val)
    {
        standardSetValue(AppOIDPool.getOID(281484379160895L), val, true);
        if (val == null)
            return;

        // An organization that is already set is kept even if the person belongs to another one.
        // Only an empty organization is filled from the person's 787873913L, and the cast relies
        // on getValue returning an entity after a non-null set.
        if(getSubOID(281484399214608L)==null) {
            AppOID oPersOrg = ((IAppEntity)getValue(281484379160895L)).getSubOID(787873913L);
             if(oPersOrg!=null) {
                standardSetValue(AppOIDPool.getOID(281484399214608L), oPersOrg, true);
            }
        }
    }


    // called by SpecificMessageHandler from within the get method
    // of SpecificGetWhere that supplies a valid list for the assigned_contract_out's person. See : register().
    final void personNotInOrganization() {
        // Falls back to an empty name when 281478432555133L holds no entity or its default show
        // attribute is not a String. The method never returns normally: it always throws the
        // AppMsg built with that name.
        String zorganizationname = "";
        Object oOrganization = getValue(281478432555133L);
        if (oOrganization!=null && oOrganization instanceof IAppEntity) {
            IAppEntity aeOrganization = (IAppEntity)oOrganization;
            AppOID oDefShowAtt = aeOrganization.getEntityInfo().getDefaultShowAttributeID();
            Object oValue = aeOrganization.getValue(oDefShowAtt);
            if (oValue!=null && oValue instanceof String) {
                zorganizationname = (String)oValue;
            }
        }
        throw AppMsg.create(281478350569475L,  zorganizationname);
    }

    // called by SpecificMessageHandler from within the get method
    // of SpecificGetWhere that supplies a valid list for the assignor person. See : register().
    final void assignorPersonNotInWorkgroup() {
        // Follows the same pattern as personNotInOrganization but names the workgroup under
        // 281484379160899L. A bare AppOID stored there fails the instanceof test and yields an
        // empty name, and the method always throws.
        String zworkgroupname = "";
        Object oWorkgroup = getValue(281484379160899L);
        if (oWorkgroup instanceof IAppEntity) {
            IAppEntity aeWorkgroup = (IAppEntity)oWorkgroup;
            Object oValue = aeWorkgroup.getValue(aeWorkgroup.getEntityInfo().getDefaultShowAttributeID());
            if (oValue instanceof String) {
                zworkgroupname = (String)oValue;
            }
        }
        throw AppMsg.create(281484356681733L, zworkgroupname);
    }


    final void getWherePersonFrom(AppWhere _where)
    {
        // Builds the restriction for the assignor person. The workgroup value may be a bare AppOID
        // or a loaded entity, and both are reduced to an OID.
        AppCriterium crit = new AppCriterium();
        AppOID supportGroup_OID = null;
        Object k = getValue(281484379160899L);
        if(k instanceof AppOID) {
            supportGroup_OID=(AppOID)k;
        }
        else if(k instanceof IAppEntity) {
            IAppEntity suppGroup = (IAppEntity)k ;
            supportGroup_OID = suppGroup.getID();
        }
        // With a workgroup, persons are matched against its OID through the two-step path
        // 797442116L then 787874299L.
        if(supportGroup_OID!=null) {
            //Query for supportgroup
            crit.putValue(new AppOID[]{ AppOIDPool.getOID(797442116L), AppOIDPool.getOID(787874299L) },supportGroup_OID);
        }
        else {
                // no workgroup: restrict to the ids returned by a subquery
                AppQuery outQuery = new AppQuery();
                // Without a workgroup, 21L must be among the 627769345L values of 624492548L
                // records whose 787874299L is set; setNegator turns the null test into a not-null
                // test.
                AppWhere  _whereIns = new AppWhere();
                AppAttributeSelection attsel = new AppAttributeSelection();
                attsel.putValue(627769345L);
                AppCriterium crit2 = new AppCriterium();
                crit2.putValue(787874299L,null);
                crit2.setNegator(true);
                _whereIns.putValue(1,crit2);
                outQuery.setSelectQuery(AppOIDPool.getOID(624492548L), attsel, _whereIns);

                crit.putValue(21L,outQuery);


        }
        // A criterion goes into slot 1 on both branches, so the list is always restricted.
        _where.putValue(1,crit);

    }

    final void setAssignor(Object val)
    {
        standardSetValue(AppOIDPool.getOID(281484379160897L), val, true);
        if (val == null) return;

        // Only an empty workgroup is filled; an existing workgroup is kept even if the person is
        // not a member.
        Object oWrkgrp = getSubOID(281484379160899L);
        if(oWrkgrp == null) {
                //Must supply WG , so find a matching one
            AppAbstractInfo info = AppObjectModel.getEntityInfo(AppOIDPool.getOID(555679840L));
            // Searches 555679840L records whose 689635329L members include this person through
            // 627769345L, loading with an empty attribute selection.
            AppOID per = getSubOID(281484379160897L);
            AppWhere where = new AppWhere();
                AppOID[] atLists = new AppOID[]{ AppOIDPool.getOID(689635329L), AppOIDPool.getOID(627769345L) } ;
                AppCriterium crit = new AppCriterium(atLists, per);
                where.putValue(1,crit);
                AppRecordset rs = getSession().getEntityHome(info.getID()).load(new AppAttributeSelection(), where);
                // Exactly one match becomes the workgroup, with field 0 read as its OID. Zero or
                // several matches leave the workgroup empty and instead fire event 11 for
                // 281484379160899L, carrying the same where clause. Example: a person in one
                // workgroup gets that group, and a person in two triggers the event.
                if (rs.getRecordCount() == 1) {
                    Long _self = new Long(rs.getField(0).getLong());
                    oWrkgrp = new AppOID(_self.longValue());
                    standardSetValue(AppOIDPool.getOID(281484379160899L), oWrkgrp, true);
                }
                else {
                   notifyListeners(new AppEntityEvent(11, AppOIDPool.getOID(281484379160899L), where));
                }
        }

    }

    final void setAssignorWorkGroup(Object val)
    {
        standardSetValue(AppOIDPool.getOID(281484379160899L), val, true);
        // The workgroup is stored first. With no assignor there is nothing to check, and clearing
        // the workgroup clears the assignor.
        AppOID oDirect = getSubOID(281484379160897L);
        if (oDirect == null)
            return;  // nothing to do, no person specified.

        if (val == null) {
            // must clear the person cause all persons can be revelent
            standardSetValue(AppOIDPool.getOID(281484379160897L), null, true);
            return;
        }

        // Membership is checked against the member set 689635329L loaded on the workgroup entity,
        // finding the 627769345L column by its position in that set's attribute selection.
        IAppEntity ooIntg = (IAppEntity)getValue(281484379160899L);
        IAppEntitySet ooPer = (IAppEntitySet)ooIntg.getValue(689635329L);

        boolean bFoundInList = false;
        if (ooPer != null) {
            AppRecordset rs = ooPer.getRecordset();
            AppAttributeSelection k = ooPer.getAttributeSelection();
            int index = k.indexOf(AppOIDPool.getOID(627769345L));
            int rCnt = rs.getRecordCount();
            if (rCnt > 0) {
                int x = 1;
                    rs.moveFirst();
                    AppField ff = rs.getField(index);
                    // Walks at most rCnt records from the first and stops at the first id equal to
                    // the assignor's. Example: with members 5, 7 and 9, assignor 7 stops after the
                    // second record, while assignor 8 scans all three and is cleared.
                    while (!bFoundInList && x <= rCnt ) {
                        if ( oDirect != null && oDirect.longValue() == ff.getLong()) {
                            bFoundInList = true;
                        }
                        x++;
                        rs.moveNext();
                    }
            }
        }

        // A missing or empty member set also leaves bFoundInList false, so the assignor is cleared
        // in those cases too.
        if (! bFoundInList) {
              // clear the currently set person
              // since the person set is not from the workgroup in the list
            standardSetValue(AppOIDPool.getOID(281484379160897L), null, true);
        }
    }

    /**
     * Collects time zone short names from two sources and keeps each name once, in the order first
     * met. Example: if the first source gives CET and the second gives CET and EST, the result is
     * {CET, EST}; with nothing found, the result is null.
     */
    public String[] getSlaReceiverTimeZones(){
        if(!receiverTimeZonesCalculated) {
                // For the first source, records of 281478574440477L whose 281478574440482L equals
                // this agreement's ID supply receiver OIDs from 281478574440484L, skipping nulls.
                AppEntityHome ech = getSession().getEntityHome(AppOIDPool.getOID(281478574440477L));
                AppWhere where = new AppWhere(281478574440482L, getID());
                AppAttributeSelection atsel = new AppAttributeSelection();
                atsel.putValue(281478574440484L);
                IAppEntitySet ic = ech.find(atsel, where, false);
                AppOID[] oIds = ic.getIdList();
                Vector ooReceiverIds = new Vector();
                for (int i = 0; i < oIds.length; i++) {
                    AppOID _oTarget = (AppOID)ic.getAttributeValue(oIds[i], 281478574440484L);
                    if (_oTarget != null)
                        ooReceiverIds.addElement(_oTarget);
                }
                //time zones to be returned
                Vector retVal  = new Vector();

                // Those OIDs are loaded from 555155488L by ID (21L) in one query that reads each
                // record's 281480860008570L; an empty list skips the query.
                if(!ooReceiverIds.isEmpty()) {
                    AppOID[] receiverIds = new AppOID[ooReceiverIds.size()];
                    ooReceiverIds.copyInto(receiverIds);

                    ech = getSession().getEntityHome(AppOIDPool.getOID(555155488L));
                    where = new AppWhere(21L, receiverIds);
                    atsel = new AppAttributeSelection();
                    atsel.putValue(281480860008570L);
                    ic = ech.find(atsel, where, false);
                    oIds = ic.getIdList();
                    for (int i = 0; i < oIds.length; i++) {
                        AppOID _oTimeZoneID = (AppOID)ic.getAttributeValue(oIds[i], 281480860008570L);
                        if(_oTimeZoneID!=null){
                            AppTimeZoneInfo tzInfo =  AppTimeZoneInfo.getTimeZoneInfo(_oTimeZoneID) ;
                            // The contains check on the short-name string keeps each name in the
                            // result at most once, even when several receivers share it.
                            if(tzInfo != null && !retVal.contains(tzInfo.getShortName()))
                                retVal.addElement(tzInfo.getShortName());
                        }
                    }
                }
               // For the second source, records of 281478576734243L linked through
               // 281478576734246L to this agreement supply OIDs from 281478576734248L, which are
               // then loaded from 555155484L.
               ech = getSession().getEntityHome(AppOIDPool.getOID(281478576734243L));
               where = new AppWhere(281478576734246L, getID());
               atsel = new AppAttributeSelection();
               atsel.putValue(281478576734248L);
               ic = ech.find(atsel, where, false);
               oIds = ic.getIdList();
               ooReceiverIds = new Vector();
               for (int i = 0; i < oIds.length; i++) {
                    AppOID _oTarget = (AppOID)ic.getAttributeValue(oIds[i], 281478576734248L);
                    if (_oTarget != null)
                        ooReceiverIds.addElement(_oTarget);
               }
               if(!ooReceiverIds.isEmpty()) {
                    AppOID[] receiverIds = new AppOID[ooReceiverIds.size()];
                    ooReceiverIds.copyInto(receiverIds);
                    //get related person and organisation
                    ech = getSession().getEntityHome(AppOIDPool.getOID(555155484L));
                    where = new AppWhere(21L, receiverIds);
                    // The selection asks for the record's own 281480856141836L time zone, its
                    // 787873913L reference, and that reference's 281480860008570L as a nested
                    // selection.
                    atsel = new AppAttributeSelection();
                    atsel.putValue(281480856141836L);
                    atsel.putValue(787873913L, new AppAttributeSelection(281480860008570L));
                    atsel.putValue(787873913L);
                    //get person and organization time zones
                    ic = ech.find(atsel, where, false);
                    oIds = ic.getIdList();
                    for (int i = 0; i < oIds.length; i++) {
                        AppOID _oTimeZoneID = (AppOID)ic.getAttributeValue(oIds[i], 281480856141836L);
                        if(_oTimeZoneID!=null){
                            AppTimeZoneInfo tzInfo =  AppTimeZoneInfo.getTimeZoneInfo(_oTimeZoneID) ;
                            if(tzInfo != null && !retVal.contains(tzInfo.getShortName()))
                                retVal.addElement(tzInfo.getShortName());
                        }
                        else{
                            // When a record has no time zone of its own, its 787873913L OID is
                            // used to load the matching 555155488L record separately and take that
                            // record's 281480860008570L. If neither level has one, nothing is
                            // added.
                            _oTimeZoneID = (AppOID)ic.getAttributeValue(oIds[i], 787873913L);
                            if(_oTimeZoneID != null){
                                //if time_zone hasn't  been there
                                // load from the related record
                                AppEntityHome peh = getSession().getEntityHome(AppOIDPool.getOID(555155488L)) ;
                                where = new AppWhere(21L,_oTimeZoneID);
                                AppAttributeSelection atsel1 = new AppAttributeSelection(281480860008570L);
                                IAppEntitySet tzic = peh.find(atsel1, where, false);
                                AppOID[] tzIds = tzic.getIdList();
                                for (int j = 0; j < tzIds.length; j++) {
                                    _oTimeZoneID = (AppOID)tzic.getAttributeValue(tzIds[j], 281480860008570L );
                                    if(_oTimeZoneID!=null){
                                        AppTimeZoneInfo tzInfo =  AppTimeZoneInfo.getTimeZoneInfo(_oTimeZoneID) ;
                                        if(tzInfo!=null && !retVal.contains(tzInfo.getShortName()))
                                            retVal.addElement(tzInfo.getShortName());
                                    }
                                }
                            }
                        }
                    }
               }

               //If there is none, return null
               if(!retVal.isEmpty()){
                   // The array is built only when something was found, so an empty search leaves
                   // receiverTimeZones null.
                   receiverTimeZones = new String[retVal.size()];
                   retVal.copyInto(receiverTimeZones);
               }
        }
        // Set outside the if so that every call marks the result as computed; later calls return
        // the cached array, or the cached null, without querying.
        receiverTimeZonesCalculated = true;
        return receiverTimeZones ;
    }
}
