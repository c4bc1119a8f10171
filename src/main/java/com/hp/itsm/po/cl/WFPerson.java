/*
 * Person entity logic that checks or reshapes four attribute values before storing them, and
 * resets a shared lookup cache. register binds attribute IDs to setters through SpecificSet
 * callbacks, so writes to those IDs pass through setAccount, setEmail, setSearchcode or
 * setDateOfBirth. Each setter validates or transforms the value and then stores it with
 * standardSetValue. afterUpdate replaces WFPersonHome.htPersonAccountCache when the account
 * attribute changed, so later getPersonIDfromAccount calls query again rather than reuse an old
 * mapping.
 */
package com.hp.itsm.po.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppHashTable;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificSet;
import com.hp.itsm.common.cl.WFServiceDeskLFC;

/******************************************************************************************************************************
 * classname:          com.hp.itsm.po.cl.WFPerson
 *
 * extends:            com.hp.itsm.common.cl.WFServiceDeskLFC
 *
 * Description:        Offers different functions for handling of persons.
 *
 *******************************************************************************************************************************/

public class WFPerson extends WFServiceDeskLFC {

   public static final String REVISION="$Revision: 34 $";

/******************************************************************************************************************************/

   protected void register() {

      // The superclass registers its handlers first; the four below bind 642973697, 757989457,
      // 757989495 and 70252 to their setters.
      super.register();

      // Register specific set methods

      registerSpecificSet(642973697L, new SpecificSet() {
         public void set(Object value) {
            setAccount(value);
         }
      });

      registerSpecificSet(757989457L, new SpecificSet() {
         public void set(Object value) {
            setEmail(value);
         }
      });

      registerSpecificSet(757989495L, new SpecificSet() {
         public void set(Object value) {
            setSearchcode(value);
         }
      });

      registerSpecificSet(70252L, new SpecificSet() {
         public void set(Object value) {
            setDateOfBirth(value);
         }
      });

   } // register

/*****************************************************************************************************************************/

   public void initialize() {

      // The superclass is initialized before attribute 281479255949331 is made read-only;
      // WFPersonHome also lists that attribute in its invisible selection.
      super.initialize();

      // Attribute gets protected against setting

      setReadOnly(281479255949331L, true);

   } // initialize

/*****************************************************************************************************************************/

   // Makes sure, account will not be duplicated

   final void setAccount(Object value) {

      // A String is checked with a count query, while any other value, null included, goes to
      // checkUniqueValue; either way the value is stored only if no exception was thrown.
      if (value instanceof String) {

         // check, if an entity with the same account already exists

         AppOID entOID = null, wantedattrID = null;
         AppCriterium crit = null;
         AppOID[] critAttrIDs = null;
         AppWhere where = null;

         entOID = AppOIDPool.getOID(201L);
         wantedattrID = AppObjectModel.getEntityInfo(entOID).getSearchAttributeID();

         critAttrIDs = new AppOID[2];
         critAttrIDs[0] = AppOIDPool.getOID(642973697L);
         critAttrIDs[1] = wantedattrID;

         crit = new AppCriterium(critAttrIDs, value);
         where = new AppWhere();
         where.putValue(1, crit);

         // A single existing match is enough: a count of 1 throws message 71368 naming the account
         // attribute, and standardSetValue is never reached.
         if (getHome().count(where) > 0) {
            throw AppMsg.create(
               71368L,
               getEntity(), new AppOID[]{AppOIDPool.getOID(642973697L)});
         }
      } else {
         checkUniqueValue(642973697L, value);
      }
      standardSetValue(642973697L, value);
   } // setAccount

/*****************************************************************************************************************************/

   // The cached persons of accounts are looked up again once an account moves

   protected void afterUpdate() {

      super.afterUpdate();
      // This runs after super.afterUpdate, and only when this update changed the account
      // attribute; because the table is static, the reset affects lookups from every session.
      if (isChanged(AppOIDPool.getOID(642973697L))) {
         WFPersonHome.htPersonAccountCache = new AppHashTable();
      }
   } // afterUpdate

/*****************************************************************************************************************************/

   final void setEmail(Object value) {

    // The raw value is stored first, then a lowercased copy goes to 3170369542, e.g. "Ab" becomes
    // "ab"; a non-String value, null included, writes an empty string there, so the copy is
    // overwritten on every call.
    standardSetValue(757989457L, value);

    if (value instanceof String) {
      setObject(3170369542L, ((String)value).toLowerCase());
    } else {
      setObject(3170369542L, "");
    }

   } // setEmail

/*****************************************************************************************************************************/

   final void setSearchcode(Object value) {

      // Set the searchcode value to uppercase letters

      if(value instanceof String) {
         // Strings are stored uppercased, e.g. "ab1" becomes "AB1"; other values, null included,
         // are stored unchanged.
         standardSetValue(757989495L, ((String)value).toUpperCase());
      } else {
         standardSetValue(757989495L, value);
      }
   } // setSearchcode

/*****************************************************************************************************************************/

   final void setDateOfBirth(Object value){

      // Verify if birthdate is in the future

      Double dbl = (Double) value;
      // value must be null or a Double, since the cast above fails for any other type; the check
      // compares it with the current UTC time as a double.
      Double curDate = new Double(AppTimeZone.getCurrentUTC().toDouble());

      if (dbl != null) {
         // Only a value strictly greater than now throws message 281484411797506; null or a value
         // equal to now is stored.
         if (dbl.doubleValue() > curDate.doubleValue()){
            throw AppMsg.create(281484411797506L);
         }
      }
      standardSetValue(70252L, value);
   } // setDateOfBirth

/*****************************************************************************************************************************/
}
