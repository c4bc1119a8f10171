package com.hp.itsm.srv.ps;

import com.hp.ifc.types.AppOID;

/**
 *   Interface for submitting a job to generate a SLA Report.
 * 
 */
public interface IScheduleSLAReport
{
   /**
    *   Schedules the generation of a SLA report.
    */
   void scheduleSLAReport( AppOID serviceOid, Double lastPeriod, Double secondLast, Double thirdLast );
}
