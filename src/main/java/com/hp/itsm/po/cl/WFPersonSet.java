/*
 * Person set that, when a person is added under a WFAgreement parent, checks the agreement's
 * persons against related services and organizations. afterAddEntity runs receiverPersCheck, which
 * gathers the agreement's service with its parents and children, the entities linked to those
 * services, the persons listed on the agreement, and the agreement's organizations with their
 * children and parents. It throws an AppMsg when a person matches on two of the gathered IDs or is
 * found through attribute 787873913 on one of those organizations. The helpers only read entities
 * and return OID arrays, where null means there was nothing to read.
 */
package com.hp.itsm.po.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.slm.cl.WFAgreement;

import java.util.Enumeration;
import java.util.Vector;

public final class WFPersonSet extends AppEntitySet{

  protected void afterAddEntity(IAppEntity newEntity) {
      // The check runs only under an agreement, and any message it throws propagates out of
      // afterAddEntity after the superclass hook has already run.
      super.afterAddNew ( newEntity );
      IAppEntity parentEntity = getParent();
      if (parentEntity instanceof WFAgreement) {
         receiverPersCheck( parentEntity );

      }
   } // afterAddEntity

/*****************************************************************************************************************************/

   private void receiverPersCheck(IAppEntity slaParentEntity){

      AppWhere where = null;
      AppWhere w= null;
      IAppEntitySet orgSet = null;
      AppAttributeSelection as = null;
      AppOID[] servArray = null;
      Vector diffPersonsFromSla = null;
      AppOID[] parents = null;
      AppOID serviceOID = null;

      serviceOID = slaParentEntity.getSubOID(281478510018672L);

      // A service that is itself still new skips every check; a missing service does not return
      // here but reaches the throw below.
      if (serviceOID != null && slaParentEntity.getValueAsEntity(281478510018672L).isNew()){
          return;
      }

      AppEntityHome severEntityHome = slaParentEntity.getSession().getEntityHome(AppOIDPool.getOID(281478576734243L));
      AppEntityHome severEntityServiceHome = slaParentEntity.getSession().getEntityHome(AppOIDPool.getOID(281478432555117L));
      AppEntityHome severEntityPersHome = slaParentEntity.getSession().getEntityHome(AppOIDPool.getOID(555155484L));
      AppEntityHome severEntityCIHome = slaParentEntity.getSession().getEntityHome(AppOIDPool.getOID(281478453133419L));
      AppEntityHome customerHome = slaParentEntity.getSession().getEntityHome(555155484L);

      where = new AppWhere();
      as = new AppAttributeSelection();

      if(serviceOID == null){
          throw AppMsg.create(281478272647420L);
      }

      // The agreement's own ID sits at index 0 of allRecReceiver, ahead of every entity found for
      // the related services, and the occurrence loop depends on that position.
      servArray = getServicesRecursive(serviceOID);
      orgSet = null;
      Vector allRecReceiver = new Vector();
      allRecReceiver.addElement(slaParentEntity.getID());


     // For each related service, entities of home 281478453133419 whose 281478510018672 equals it
     // are found, and each new ID is appended once.
     for (int i= 0; i<servArray.length; i++){

         where.putValue(2, new AppCriterium(281478510018672L, servArray[i]));
         orgSet = severEntityCIHome.find(as,where,false, false);

             if (orgSet !=null){
                 AppOID[] allRecParentsFromDb = orgSet.getIdList();
                 for (int id = 0; id < allRecParentsFromDb.length; id++){
                     if (!allRecReceiver.contains(allRecParentsFromDb[id])){
                         allRecReceiver.addElement(allRecParentsFromDb[id]);
                     }
                 }
             }

     }

     // The Vector is copied into an array in insertion order, so the agreement ID stays first.
     AppOID[] allRecParentsArray = new AppOID[allRecReceiver.size()];

     Enumeration re =  allRecReceiver.elements();
     int ar = 0;

     if (allRecReceiver != null){
         while (re.hasMoreElements() == true){
             allRecParentsArray[ar] = (AppOID)re.nextElement();
             ar++;
         }
     }

    //Prüfen, ob vorhandene  Occuranz mit einer SLO übereinstimmt
    AppOID[] persFromSlaArray = getRealPersFromSla(slaParentEntity);

     // If the agreement has no person list, the whole check ends here, including the organization
     // part further down.
     if (persFromSlaArray == null){
         return;
     }
     // Counter a restarts for each person and counts the IDs at which find returns that person's
     // occurrences; index 0 counts whenever find returns a set at all, so one more match throws.
     // Example: IDs [agreement, S1, S2] and a match at S1 give a=1 at index 0 and a=2 at S1, and
     // the message then names the person and S1.
     for (int i = 0; i < persFromSlaArray.length; i++){
     int a = 0;
         if(persFromSlaArray[i] != null){
             for (int id = 0; id < allRecParentsArray.length; id++){
                 where = new AppWhere();

                 // A new where for each pair requires 281478576734246 to equal the current ID and
                 // 281478576734248 to equal the current person, both under key 1.
                 AppCriterium sloOccuCrit = new AppCriterium(281478576734246L, allRecParentsArray[id]);
                 AppCriterium slaPersCrit = new AppCriterium(281478576734248L, persFromSlaArray[i]) ;
                 where.putValue(1, sloOccuCrit);
                 where.putValue(1, slaPersCrit );

                 IAppEntitySet slaOccuSet =  severEntityHome.find(as,where,false, false);

                 // Es ist ein Set vorhanden

                 if (slaOccuSet != null){

                     if (slaOccuSet.getIdList().length > 0 || id == 0) {
                         a++;
                     }

                     if(a > 1){
                         as = new AppAttributeSelection(757989495L);
                         // The message takes the person's value of 757989495, the attribute
                         // setSearchcode writes, and the 281478432555124 value read by opening the
                         // ID at index id through the service home.
                         IAppEntity per = severEntityPersHome.open(persFromSlaArray[i], as);
                         String acc = per.getValueAsString(AppOIDPool.getOID(757989495L));
                         as = new AppAttributeSelection(281478432555124L);
                         IAppEntity serv = severEntityServiceHome.open( allRecParentsArray[id], as );
                         String servName = serv.getValueAsString(AppOIDPool.getOID(281478432555124L));
                         throw AppMsg.create(281478272581883L, acc, servName);
                     }
                 }

             }
      }
     } // Prüfen, ob vorhandene  Occuranz mit einer SLO übereinstimmt

     // A null result leaves diffPersonsFromSla empty, so the final loop finds nothing to report.
     AppOID[] persCIArray =  getOrgsRecursive(slaParentEntity);
    //Prüfen ob vorhandene CI Occuranz mit einer Person übereinstimmt
     diffPersonsFromSla = new Vector();
     if (persCIArray != null){

         for(int i = 0; i < persCIArray.length; i++){
             w = new AppWhere();
             as = new AppAttributeSelection();
             // Persons of home 555155484 whose 787873913 equals this organization are collected,
             // each only once.
             AppCriterium hasNoOrgCrit = new AppCriterium(787873913L, persCIArray[i]) ;
             w.putValue(1, hasNoOrgCrit);
             orgSet = customerHome.find(as, w, false, false);
             parents = null;
             if (orgSet != null){
                 parents = orgSet.getIdList();
             }

             if (parents != null){
                 for(int p = 0; p < parents.length; p++){
                     if (!diffPersonsFromSla.contains(parents[p])){
                         diffPersonsFromSla.addElement(parents[p]);
                     }
                 }
             }

         }
     }

      // The first non-null agreement person found among the collected persons throws message
      // 281478273171706 with that person's 757989495 value.
      for (int diffs = 0; diffs < persFromSlaArray.length; diffs++){
          //Es existieren zwei unterschiedliche Personen
          if ( (persFromSlaArray[diffs] != null) && diffPersonsFromSla.contains(persFromSlaArray[diffs]) ){
              as = new AppAttributeSelection(757989495L);
              IAppEntity diffPer = severEntityPersHome.open(persFromSlaArray[diffs], as);
              String diffAcc = diffPer.getValueAsString(AppOIDPool.getOID(757989495L));
              throw AppMsg.create(281478273171706L, diffAcc);
          }
      }

    }

/*****************************************************************************************************************************/

    private AppOID[] getRealPersFromSla(IAppEntity slaParentEntity){

        // Returns one slot for each entry of the agreement's 281478576799753 set, filled with that
        // entry's 281478576734248 reference; a null entry ID leaves its slot null, which both
        // loops in receiverPersCheck skip, and a missing set gives null.
        AppOID[] persFromSlaArray = null;
        AppAttributeSelection as = new AppAttributeSelection(281478576734248L);
        IAppEntitySet persSet = slaParentEntity.getValueAsSet(281478576799753L);
        IAppEntity persFromSla = null;

        if (persSet != null){
            AppOID[] allPersById =  persSet.getIdList();
            persFromSlaArray = new AppOID[allPersById.length];

            for( int i = 0; i < allPersById.length; i++){

                if (allPersById[i] != null){
                    persFromSla = persSet.open(allPersById[i], as);
                    persFromSlaArray[i] = persFromSla.getSubOID(281478576734248L);
                }
            }
        } else {
            return null;
        }

        return persFromSlaArray;

    }

/*****************************************************************************************************************************/

    private AppOID[] getRealOrgsFromSla(IAppEntity slaParentEntity){

        // Same shape as getRealPersFromSla, reading set 281478576340993 and reference
        // 281478574440484, but every listed ID is opened.
        AppOID[] orgsFromSlaArray = null;
        AppAttributeSelection as = new AppAttributeSelection(281478574440484L);
        IAppEntitySet orgSet = slaParentEntity.getValueAsSet(281478576340993L);
        IAppEntity orgFromSla = null;

        if (orgSet != null){
            AppOID[] allOrgsById =  orgSet.getIdList();
            orgsFromSlaArray = new AppOID[allOrgsById.length];

            for( int i = 0; i < allOrgsById.length; i++){

                orgFromSla = orgSet.open(allOrgsById[i], as);
                orgsFromSlaArray[i] = orgFromSla.getSubOID(281478574440484L);

            }
        } else {
            return null;
        }

        return orgsFromSlaArray;

    }

/*****************************************************************************************************************************/

   public AppOID[] getOrgsRecursive(IAppEntity slaParentEntity) {

        AppOID[] orgArray = null;
        Vector orgReference = new Vector();

        AppOID[] orgRefArray = getRealOrgsFromSla(slaParentEntity);

        // A missing list, or a list holding exactly one null reference, gives null; a longer list
        // with null slots still proceeds and skips those slots.
        if (orgRefArray == null){
            return null;
        } else if (orgRefArray.length == 1 && orgRefArray[0] == null){
            return null;
        }

		for( int oid = 0; oid < orgRefArray.length; oid++){

            if (orgRefArray[oid] != null){
                AppSession as = slaParentEntity.getSession();
                AppEntityHome home = as.getEntityHome(555155488L);
                AppAttributeSelection attributeselection = new AppAttributeSelection();
                // Each organization is opened from home 555155488 with an empty selection, only to
                // read its children and parents.
                IAppEntity ServiceCI = home.open( orgRefArray[oid], attributeselection);

                Vector childrenArray = ServiceCI.getChildren();
                Vector parentArray = ServiceCI.getParents();

                // orgReference keeps first-seen order without duplicates: the organization, then
                // its children, then its parents, so O1 with children [C1] and parents [P1, C1]
                // yields O1, C1, P1.
                if (!orgReference.contains(orgRefArray[oid])) {
                    orgReference.addElement(orgRefArray[oid]);
                }
                if (childrenArray.size()>0) {
                    for (Enumeration e = childrenArray.elements(); e.hasMoreElements() == true; ) {
                        Object tmp = e.nextElement();
                        if (!orgReference.contains(tmp)) orgReference.addElement(tmp);
                }
            }
                if(parentArray != null && parentArray.size()>0) {
                    for (Enumeration e = parentArray.elements(); e.hasMoreElements() == true;) {
                    Object tmp = e.nextElement();
                    if (!orgReference.contains(tmp)) orgReference.addElement(tmp);
                }
            }
            }
      }
       Enumeration allChildrenParents = orgReference.elements();
       orgArray = new AppOID[orgReference.size()];
       int a = 0;
       while (allChildrenParents.hasMoreElements() == true){
            orgArray[a] = (AppOID)allChildrenParents.nextElement();
            a++;
        }
       return orgArray;
   }

/*****************************************************************************************************************************/

    private AppOID[] getServicesRecursive(AppOID service_oid){

      IAppEntity Service = null;
      IAppEntitySet orgSet = null;
      AppOID[] orgArray = null;
      Vector servRecParents = new Vector();

      // The home is resolved through this set's parent, which is present because afterAddEntity
      // calls in only under a WFAgreement parent.
      AppEntityHome home = getParent().getSession().getEntityHome(281478419251378L);
      AppWhere where = new AppWhere();
      AppAttributeSelection as = new AppAttributeSelection();
      // The service is opened from the result of a find with an empty where; a null find result
      // gives an empty array, and a service that cannot be opened gives null.
      orgSet = home.find(as, where, false, false);

      if (orgSet != null ){
        Service = orgSet.open(service_oid, as);

        if (Service == null){
            return null;
        }

        // Add the service itself
        servRecParents.addElement(service_oid);

        // The service comes first, then its parents, then its children, each added once: service S
        // with parents [P] and children [C, P] yields S, P, C.
        if (Service.getParents() != null){
            for( Enumeration e = Service.getParents().elements(); e.hasMoreElements() == true; ){
                Object tmpID = e.nextElement();
                if (!servRecParents.contains(tmpID)) servRecParents.addElement(tmpID);
            }
        }

        // Add the services below it in the hierarchy
        Object serOID = null;
        if (Service.getChildren() != null){
            for( Enumeration e = Service.getChildren().elements(); e.hasMoreElements() == true; ){
                serOID  = e.nextElement();

                if (!servRecParents.contains(serOID)) servRecParents.addElement(serOID);
            }
        }
      }

      Enumeration allServParents = servRecParents.elements();
      orgArray = new AppOID[servRecParents.size()];
      int a = 0;
         while (allServParents.hasMoreElements() == true){
            orgArray[a] = (AppOID)allServParents.nextElement();
            a++;
        }


      return orgArray;

    }

/*****************************************************************************************************************************/
}
