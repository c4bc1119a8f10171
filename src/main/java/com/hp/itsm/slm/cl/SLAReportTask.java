/*
 * Carries a pre-run flag and start and end values for a scheduled task and persists them after the
 * superclass state. The server-side counterpart is named by a class-name string, and the type
 * label comes from the dictionary.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.io.IAppDataStream;
import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.util.taskman.AppScheduledTask;

public class SLAReportTask extends AppScheduledTask
{
   /**
    * Starts as false, and start and end start as 0.0, until a setter or load changes them.
    */
   private boolean prerun = false;
   private double start;
   private double end;

   @Override
   public void load(IAppDataStream it)
   {
      super.load(it);
      // field count written by save(), not needed here
      it.readInt();
      prerun = it.readBoolean();
      start = it.readDouble();
      end = it.readDouble();
   }

   @Override
   public void save(IAppDataStream it)
   {
      super.save(it);
      // The count 1 is written before the three values, and load reads it back and discards it.
      // The write order here (count, flag, start, end) must match the read order in load exactly,
      // so adding a field means changing both methods.
      int cnt = 1;
      it.writeInt(cnt);
      it.writeBoolean(prerun);
      it.writeDouble(start);
      it.writeDouble(end);
   }

   @Override
   protected String getServerClass()
   {
      return "com.hp.itsm.srv.slm.SrvSLAReportTask";
   }

   public void setPreRun(boolean prerun)
   {
      this.prerun = prerun;
   }

   public void setStartDate(double start)
   {
      this.start = start;
   }

   public void setEndDate(double end)
   {
      this.end = end;
   }

   public boolean isPreRun()
   {
      return prerun;
   }

   public double getStartDate()
   {
      return start;
   }

   public double getEndDate()
   {
      return end;
   }

   @Override
   public String getType()
   {
      return AppDictionary.getInstance().getLabelText(281479210926567L);
   }
}
