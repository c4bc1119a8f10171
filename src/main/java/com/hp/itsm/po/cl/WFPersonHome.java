/*
 * Home-level person logic: account lookups and the query settings the framework applies to
 * persons. getPersonIDfromAccount resolves an account OID to a person OID through a static cache
 * filled by one-record loads, and WFPerson.afterUpdate replaces that cache when an account
 * changes. The other methods supply the session's current person as a criterion value, add a where
 * criterion, hide attributes, exclude or require attributes, and read a list of specialists
 * through another entity home.
 */
package com.hp.itsm.po.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppHashTable;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.ITSMUtilities;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

public class WFPersonHome extends WFServiceDeskLFCHome {

  /**
   * Static and package-private: one table serves every session, and WFPerson swaps in a new
   * instance instead of clearing this one.
   */
  static AppHashTable htPersonAccountCache = new AppHashTable();
  // Cache of person IDs by account OID; emptied when a person's account changes

  public static final String REVISION="$Revision: 10 $";


/*****************************************************************************************************************************/

    public Object getCriteriumValue() {
  // Returns the person that ITSMUtilities reports as current for this home's session; the overload
  // below returns the same.
  AppOID person = null;
  person = ITSMUtilities.getCurrentPerson(getSession());
  return person;
    }

    public Object getCriteriumValue(AppOID id) {
  AppOID person = null;
  person = ITSMUtilities.getCurrentPerson(getSession());
  return person;
    }


/*****************************************************************************************************************************/

   public static AppOID getPersonIDfromAccount(AppSession pSession, AppOID pAccountOID) {
      AppOID PersonOID = null;
      // A null account returns null without reading or filling the cache.
      if (pAccountOID!=null){

         // Only successful lookups are cached, so an account with no person, or with several, is
         // queried again on every call.
         if (htPersonAccountCache.containsKey(pAccountOID)){
            PersonOID = (AppOID)htPersonAccountCache.get(pAccountOID) ;
         }else{

            //Get PersonId to AccountID
            AppAttributeSelection as;
            AppWhere where;

            as = new AppAttributeSelection(21L);
            where = new AppWhere(642973697L, pAccountOID);
            AppEntityHome persHome = pSession.getEntityHome(555155484L);
            AppRecordset recset = persHome.load(as, where);
            // Exactly one record yields a person, read as a long from field 0 of selection 21;
            // zero records, or two or more, leave PersonOID null.
            if ((recset!=null) && (recset.getRecordCount() == 1)) {
               PersonOID = new AppOID(recset.getField(0).getLong());
            }
            if (PersonOID != null)
               htPersonAccountCache.put(pAccountOID, PersonOID );
         }
      }
      return PersonOID;
   }

/*****************************************************************************************************************************/
// Gets a set of all entities of type specialist

   public IAppEntitySet getSpecialists(AppAttributeSelection pAs, AppWhere pWhere) {

      AppSession as = getSession();
      AppEntityHome assignmentHome = null;
      IAppEntitySet pers = null;

      assignmentHome = as.getEntityHome(665649174L);

      AppOID AssigneeOID = AppOIDPool.getOID(665649185L);

      // The ghost entity of home 665649174 lists entities along attribute 665649185 with the
      // caller's selection and where, and that set is returned as is.
      pers = assignmentHome.getGhostEntity().getList(AssigneeOID, pAs, pWhere );

      return pers;

} // getSpecialists



/*****************************************************************************************************************************/

    public long[] getAttributesForEmail() {

	// A new array is built on each call; its single ID is the attribute WFPerson.setEmail stores.
	long[] attrIDs = { 757989457L};

	return attrIDs;
    }

/****************************************************************************************************************************/
// Restricts the search with an additional criterium

    public AppWhere getAddedWhere() {

      AppWhere w = super.getAddedWhere();
      // The criterion that 385023 is false is added to whatever where the superclass returns.
      w.putValue(1, new AppCriterium(385023L,  new Boolean(false)));
      return w;

    } // getAddedWhere


/*****************************************************************************************************************************/

    public AppAttributeSelection getInvisibleSelection() {

      AppAttributeSelection invisSel = super.getInvisibleSelection();
      // The hidden attributes include the one setSearchcode writes, the one made read-only in
      // WFPerson.initialize and the lowercased copy written by setEmail.
      invisSel.putValue(787873913L);
      invisSel.putValue(735969299L);
      invisSel.putValue(735969303L);
      invisSel.putValue(757989495L);
      invisSel.putValue(281479255949331L);
      invisSel.putValue(3170369542L);
      invisSel.putValue(281480856141836L);

      return invisSel;
    }



/*****************************************************************************************************************************/

  public boolean isAttributeForTemplate(long attrID) {
    // 70252, the attribute setDateOfBirth checks, is never offered for templates; every other ID
    // follows the superclass.
    return super.isAttributeForTemplate(attrID)
      && (attrID != 70252L);
  }

/*****************************************************************************************************************************/

  public boolean isAttributeForRequired(long attrID) {
    // Two IDs count as required on top of the superclass's set; this override can add required
    // attributes but not remove any.
    return super.isAttributeForRequired(attrID)
      || (attrID == 281481641198067L)
      || (attrID == 797442116L);
  }


/*****************************************************************************************************************************/
}
