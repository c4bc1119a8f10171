/*
 * Service level agreement that locks its service reference while receivers are assigned, meaning
 * entries in either of two linked sets. initialize applies the lock and registers the agreement as
 * a listener on both sets. entitySetEvent then recomputes the lock whenever those sets change, and
 * it can both set and clear it. hasReceivers answers from the loaded sets or, for a saved
 * agreement, by counting stored rows. setService checks uniqueness for most service types and
 * rejects any change while receivers exist.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.ifc.wf.SpecificSet;

public class WFServiceLevelAgreement extends WFAgreement implements IAppEntitySetListener
{
   public static final String REVISION = "$Revision: 25 $";

   protected void register()
   {
      super.register();

      registerSpecificSet(281478510018672L, new SpecificSet()
      {
         public void set(Object obj)
         {
            setService(obj);
         }
      });
   }

   protected void afterCreate()
   {
      super.afterCreate();
      // The default is applied only when no value is present, so a value supplied before
      // afterCreate is kept.
      if (getValue(281480902279174L) == null)
      {
         setDefault(281480902279174L, Boolean.FALSE);
      }
   }

   public void initialize()
   {
      super.initialize();
      AppAttributeSelection sel = getSelection();
      // The lock applies only when the selection includes the service attribute with the nested
      // attribute shown and the field is not already read-only; this path only locks and never
      // unlocks.
      if (sel.hasSubSet(new AppAttributeSelection(281478510018672L, new AppAttributeSelection(21L))) && !getProperties().isReadOnly(AppOIDPool.getOID(281478510018672L)))
      {
         if (hasReceivers())
         {
            setReadOnly(AppOIDPool.getOID(281478510018672L), true);
         }
      }

      // A set that is not loaded returns null and gets no listener, so changes to it do not
      // trigger entitySetEvent.
      IAppEntitySet agrCust = getValueAsSet(281478576799753L);
      if (agrCust != null)
      {
         agrCust.addEntitySetListener(this);
      }
      IAppEntitySet agrCi = getValueAsSet(281478576340993L);
      if (agrCi != null)
      {
         agrCi.addEntitySetListener(this);
      }
   }

   public final void entitySetEvent(IAppEntitySet source, int reason, Object param)
   {
      // The two entity ids are the same homes hasReceivers counts, so events from any other set
      // are ignored.
      if (source.getEntity().longValue() == 281478574440477L ||
          source.getEntity().longValue() == 281478576734243L)
      {
         AppAttributeSelection sel = getSelection();
         if (sel.hasSubSet(new AppAttributeSelection(281478510018672L, new AppAttributeSelection(21L))))
         {
            switch (reason)
            {
               // Only reasons 1, 2 and 128 recompute the lock; any other reason leaves the
               // read-only state unchanged.
               case 1:
               case 2:
               case 128:
               {
                  if (hasReceivers())
                  {
                     setReadOnly(AppOIDPool.getOID(281478510018672L), true);
                  }
                  else
                  {
                     setReadOnly(AppOIDPool.getOID(281478510018672L), false);
                  }
                  break;
               }
            }
         }
      }
   }

   /*
    * Checks whether customers or contacts have been assigned to the agreement.
    */
   private boolean hasReceivers()
   {
      boolean hasReceivers = false;

      AppOID aoidAgr = null;

      // A loaded set is counted directly; otherwise a saved agreement counts stored rows that
      // reference its ID, and a new agreement with unloaded sets counts as having none.
      IAppEntitySet aesAgrCust = getValueAsSet(281478576799753L);
      if (aesAgrCust != null)
      {
         hasReceivers = aesAgrCust.getEntityCount() > 0;
      }
      else if (!isNew())
      {
         aoidAgr = getID();
         AppEntityHome ehCust = getSession().getEntityHome(281478576734243L);
         AppWhere whCust = new AppWhere();
         whCust.putValue(1, new AppCriterium(281478576734246L, aoidAgr));
         hasReceivers = ehCust.count(whCust, false) > 0;
      }

      // The second set is only checked when the first found no receivers, so at most one extra
      // count query runs.
      if (!hasReceivers)
      {
         IAppEntitySet aesAgrCi = getValueAsSet(281478576340993L);
         if (aesAgrCi != null)
         {
            hasReceivers = aesAgrCi.getEntityCount() > 0;
         }
         else if (!isNew())
         {
            aoidAgr = getID();
            AppEntityHome ehCi = getSession().getEntityHome(281478574440477L);
            AppCriterium crit;
            crit = new AppCriterium(281478574440482L, aoidAgr);
            AppWhere whCi = new AppWhere();
            whCi.putValue(1, crit);
            hasReceivers = ehCi.count(whCi, false) > 0;
         }
      }

      return hasReceivers;
   }

   /**
    * Setting service
    */
   final void setService(Object obj)
   {
      //integrity check: unique value
      if (!(getParent() instanceof AppEntitySet))
      {
         WFService entity = null;
         if (obj instanceof AppOID)
         {
            // An OID is opened with an empty selection only to test its type; any argument that is
            // neither an OID nor a WFService skips the uniqueness check.
            IAppEntity obj2 = getSession().getEntityHome(281478419251378L).open((AppOID) obj, new AppAttributeSelection());
            if (obj2 instanceof WFService
               )
            {
               entity = (WFService) obj2;
            }
         }
         else if (obj instanceof WFService
            )
         {
            entity = (WFService) obj;
         }
         if (entity != null)
         {
            AppOID ot = entity.getServiceType();
            if (ot != null && !ot.equals(281484180390190L))
            {
               //uniqueness is only checked for services with a type other than this one
               checkUniqueValue(281485153402886L, 281478510018672L, obj, 0L);
            }
         }
      }

      //the service cannot be changed once customers or contacts are assigned
      if (hasReceivers())
      {
         throw AppMsg.create(281478275793146L);
      }

      //setting the value
      standardSetValue(281478510018672L, obj);
   }
}
