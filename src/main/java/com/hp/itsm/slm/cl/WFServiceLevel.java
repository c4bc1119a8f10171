package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppAudit;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificSet;
import com.hp.itsm.common.cl.WFFreeDaysHome;
import com.hp.itsm.common.cl.WFSupportHoursHome;

import java.util.Vector;

/**
 * Service level entity. Rules kept here: the key value is unique, default and blocked are never
 * both true on save, the default one cannot be deleted, and setting a new default clears the flag
 * on all others.
 */
public final class WFServiceLevel extends Entity
{
   private static final long lDefaultColumn = 281478448218162L;

   private boolean supporthoursfetched = false;

   private Double[] shFrom = null;
   private Double[] shTo = null;

   public static final String REVISION = "$Revision: 17 $";

   protected void register()
   {
      super.register();
      // The two setters disable each other's field: blocked=true disables default, and
      // default=true disables blocked.
      registerSpecificSet(281485181322255L, new SpecificSet() {
         public void set(Object obj)
         {
            setValueBlocked(obj);
         }
      });

      registerSpecificSet(lDefaultColumn, new SpecificSet() {
         public void set(Object obj)
         {
            setValueDefault(obj);
         }
      });
   }

   final void setValueBlocked(Object val)
   {
      standardSetValue(281485181322255L, val);
      // Values that are not Boolean, including null, are stored but leave the enabled states
      // unchanged.
      if (val != null && val instanceof Boolean) {
         setEnabled(lDefaultColumn, !((Boolean) val).booleanValue());
      }
   }

   final void setValueDefault(Object val)
   {
      standardSetValue(lDefaultColumn, val);
      if (val != null && val instanceof Boolean) {
         setEnabled(281485181322255L, !((Boolean) val).booleanValue());
      }
   }

   protected void beforeInsert()
   {
      super.beforeInsert();
      // Insert and update run the same uniqueness and default/blocked checks.
      beforeSave();
   }

   protected void beforeUpdate()
   {
      super.beforeUpdate();
      beforeSave();
   }

   public void beforeSave()
   {
      Object keyObj = getValue(281478295847233L);
      // A null key skips the uniqueness check, but checkValueBlock below still runs.
      if (keyObj != null)
      {
         AppEntityHome home = getSession().getEntityHome(281478448218157L);
         AppWhere where = new AppWhere(281478295847233L, keyObj);
         AppCriterium aCrit = new AppCriterium(21L, getID());
         // The negated ID criterion excludes this record, so an update does not collide with
         // itself.
         aCrit.setNegator(true);
         where.putValue(1, aCrit);
         AppAttributeSelection aatsKey = new AppAttributeSelection();
         IAppEntitySet aesKey = home.find(aatsKey, where);
         int iCount = aesKey.getEntityCount();
         if (iCount > 0)
         {
            throw AppMsg.create(281478296830029L);
         }
      }
      checkValueBlock();
   }

   public void checkValueBlock()
   {
      boolean blocked = getValueAsBoolean(281485181322255L);
      boolean def = getValueAsBoolean(lDefaultColumn);
      if (blocked && def)
      {
         // A service level cannot be default and blocked at the same time.
         throw AppMsg.create(633318782009837L);
      }
   }

   protected void afterCreate()
   {
      super.afterCreate();
      AppEntityHome home = getSession().getEntityHome(AppOIDPool.getOID(281478448218157L));
      // If no default exists yet, this new service level becomes the default and the field is
      // locked. Otherwise it starts as non-default and editable.
      int iCount = home.count(new AppWhere(lDefaultColumn, new Boolean(true)), false);
      if (iCount == 0)
      {
         setDefault(lDefaultColumn, new Boolean(true));
         // the first service level have to be default and
         // cannot be changed at all !!!
         setEnabled(lDefaultColumn, false);
      }
      else
      {
         setDefault(lDefaultColumn, new Boolean(false));
         setReadOnly(lDefaultColumn, false);
      }
   }

   /**
    * Liest die Supportzeiten dieses Service Levels aus der Datenbank.
    * @return [0][] anfangswerte, [1][] endwerte oder null, solange das Objekt keine ID hat
    */
   public final Double[][] getSupportHours()
   {
      // Null until the record has an ID. Callers must treat null as "no support hours".
      if (getID() != null)
      {
         AppWhere where = new AppWhere(281478684934163L, getID());
         return WFSupportHoursHome.getSupportHours(getSession(), where);
      }
      else
      {
         // das Objekt hat noch keine ID
         return null;
      }
   }

   /**
    * Die Funktion erzeugt aus den in SLKT_SUPPORT_HOURS enthaltenen Gültigkeits-
    * Tagen einen Zeitraum von from bis to, der die Anfangs- bzw. Endzeiten der
    * Supporthours enthält, die im Intervall liegen.
    * Darauf hin werden die freien Tage aus den Intervallen entfernt,
    * das Ergebnis in neue Liste zurückgegeben.
    *
    * @param from Anfang des Intervalls
    * @param to Ende des Intervalls.
    *
    * @return Doppelbedeutung: die Liste der Intervallpaare (Zeitpunkte vom CVT) oder null
    */
   public Double[][] getSupportDateIntervals(double from, double to)
   {
      Double[][] supportHours = getSupportHours();
      Double[] starttime = supportHours == null ? null : supportHours[0];
      Double[] endtime = supportHours == null ? null : supportHours[1];

      Double[][] fdays = WFFreeDaysHome.getFreeDays(getSession());
      Double[] freedaysstart = fdays == null ? null : fdays[0];
      Double[] freedaysend = fdays == null ? null : fdays[1];

      if (starttime != null)
      {
         // Times are day numbers with the time of day as the fraction. Example: from = 10.25 on
         // weekday 3 gives stwoche = 10.25 - 3.25 = 7.0.
         double stwoche = from - toTimeOfWeek(from);
         // Anfang der zuletzt bearbeiteten Woche
         double weekstart = stwoche;
         double starttimeconverted, endtimeconverted;
         int k = 0;

         Vector startTimes = new Vector(); //will halten die Vektoren für die Daten so lange, bis man die Größe kennt.
         Vector endTimes = new Vector();


         // The condition tests the start of the previous pass, so one more week is run. Its
         // intervals start after 'to' and are dropped by the start < end test.
         while (weekstart <= to)
         {
            weekstart = stwoche + k;
            for (int i = 0; i < starttime.length; i++)
            {
               // Support hours are week offsets, as in toTimeOfWeek. Example: offsets 1.375 to
               // 1.75 in the week starting at 7.0 give 8.375 to 8.75.
               starttimeconverted = weekstart + starttime[i].doubleValue();
               endtimeconverted = weekstart + endtime[i].doubleValue();
               //Begrenzung der SupportZeiten auf das Zeitintervall
               starttimeconverted = starttimeconverted < from ? from : starttimeconverted;
               // After clipping to [from, to], only start < end actually filters. It drops
               // intervals lying wholly outside the range.
               endtimeconverted = endtimeconverted > to ? to : endtimeconverted;

               if (starttimeconverted >= from &&
                   endtimeconverted <= to &&
                   starttimeconverted < endtimeconverted )
               {
                  startTimes.addElement(new Double(starttimeconverted));
                  endTimes.addElement(new Double(endtimeconverted));

                  // Free days are removed from each interval right after it is added. The call
                  // receives both result vectors.
                  if (freedaysstart != null && freedaysstart.length != 0)
                  {
                     WFFreeDaysHome.removeSupportAtFreedays(freedaysstart, freedaysend, starttimeconverted, endtimeconverted, startTimes, endTimes);
                  }
               }

            }
            k += 7;
         }
         // Sized only after collecting. out[0][i] and out[1][i] form one interval.
         Double[][] out = new Double[2][startTimes.size()];
         startTimes.copyInto(out[0]);
         endTimes.copyInto(out[1]);

         return out;
      }
      else
      {
         // Null means no support hours. An empty array means none fall inside [from, to].
         return null;
      }
   }

   /**
    * Liefert für ein Zeit (im cvt) den Wochentag + Anteil des Tages.
    * @param time Zeit cvt
    * @return Zeit und Wochentag.
    */
   private static double toTimeOfWeek(double time)
   {
      AppCalendar cal = new AppCalendar(time);

      // Example: time 10.25 on weekday 3 gives 3.25. The weekday range is whatever
      // AppCalendar.getDayOfWeek returns.
      double fact = time - Math.floor(time);
      int wd = cal.getDayOfWeek();

      return wd + fact;
   }

   /**
    * Prueft, ob der Service Level zu einem Zeitpunkt Support bietet.
    * @param wann cvt Timestamp
    * @return true / false
    */

   public boolean providesService(double wann)
   {
      boolean returnValue = false;
      double timetoweek = toTimeOfWeek(wann);
      Double[] shFrom, shTo;
      Double[][] sh = getSupportHours();
      // No ID or no support hours means no service at any time.
      if (sh == null || sh[0] == null || sh[0].length <= 0)
      {
         return returnValue;
      }
      shFrom = sh[0];
      shTo = sh[1];
      for (int i = 0; i < shFrom.length; i++)
      {
         // Both bounds are inclusive.
         if (shFrom[i].doubleValue() <= timetoweek &&
             shTo[i].doubleValue() >= timetoweek)
         {
            returnValue = true;
            break;
         }
      }
      return returnValue;
   }

   protected void afterInsert()
   {
      super.afterInsert();
      // Audit lines are suppressed only while other service levels are reset to non-default.
      AppAudit.setIgnoreFollowingAuditLines(true);
      setDefaultAttribute();
      AppAudit.setIgnoreFollowingAuditLines(false);
   }

   protected void afterUpdate()
   {
      super.afterUpdate();
      AppAudit.setIgnoreFollowingAuditLines(true);
      setDefaultAttribute();
      AppAudit.setIgnoreFollowingAuditLines(false);
   }

   protected void beforeDelete()
   {
      super.beforeDelete();

      // The default service level can never be deleted.
      if (getValueAsBoolean(lDefaultColumn))
      {
         throw AppMsg.create(281478527647833L);
      }
   }

   public void initialize()
   {
      super.initialize();
      boolean def = getValueAsBoolean(lDefaultColumn);
      boolean blocked = getValueAsBoolean(281485181322255L);
      // Default locks both fields and blocked locks default. If both are set, blocked is
      // re-enabled so the conflict rejected by checkValueBlock can be cleared.
      if (def)
      {
         setEnabled(lDefaultColumn, false);
         setEnabled(281485181322255L, false);
      }
      if (blocked)
      {
         setEnabled(lDefaultColumn, false);
      }
      if (def && blocked)
      {
         setEnabled(281485181322255L, true);
      }
   }

   private void setDefaultAttribute()
   {
      // Acts only when default has just turned on. A null or non-Boolean original value counts as
      // off.
      if (getValueAsBoolean(lDefaultColumn) &&
          ((getOriginalValue(lDefaultColumn) instanceof Boolean == false)
           || ((Boolean) getOriginalValue(lDefaultColumn)).booleanValue() == false))
      {
         // First clears defaults among siblings in the parent set. The database query below runs
         // only if none were cleared there.
         IAppEntitySet set = (IAppEntitySet) getParent();
         boolean handled = false;
         if (set != null && set.getIdList() != null)
         {
            AppOID ids[] = set.getIdList();
            for (int i = 0; i < ids.length; i++)
            {
               // set only other existing SLs to not default
               if (ids[i].longValue() != getID().longValue())
               {
                  IAppEntity slObj = set.open(ids[i]);
                  Object val = slObj.getValue(lDefaultColumn);
                  if (val instanceof Boolean && ((Boolean) val).booleanValue())
                  {
                     slObj.beginEdit();
                     slObj.setValue(lDefaultColumn, new Boolean(false), false);
                     slObj.saveEdit();
                     handled = true;
                  }
               }
            }
         }

         if (!handled)
         {
            AppEntityHome home = getSession().getEntityHome(AppOIDPool.getOID(281478448218157L));
            AppWhere where = new AppWhere(lDefaultColumn, new Boolean(true));
            AppAttributeSelection aatsKey = new AppAttributeSelection();
            aatsKey.putValue(lDefaultColumn);
            // Loads only the default column of every service level currently marked default, then
            // clears it on all but this one.
            IAppEntitySet aes = home.find(aatsKey, where, false);

            if (aes != null && aes.getIdList() != null)
            {
               AppOID ids[] = aes.getIdList();
               for (int i = 0; i < ids.length; i++)
               {
                  if (!ids[i].equals(getID()))
                  {
                     IAppEntity slObj = aes.open(ids[i], false);
                     slObj.beginEdit();
                     slObj.setValue(lDefaultColumn, new Boolean(false), false);
                     slObj.saveEdit();
                     handled = true;
                  }
               }
            }
         }
      }
   }

   public IAppEntity copy()
   {
      IAppEntity obj = super.copy();
      // Copies sub-entities into the new object as well as the plain values.
      copyRecursive(obj);
      return obj;
   }
}
