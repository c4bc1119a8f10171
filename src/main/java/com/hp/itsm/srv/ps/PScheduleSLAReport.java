package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

/**
 *   Proxy for submitting a job to generate a SLA Report.
 * 
 */
public final class PScheduleSLAReport
   extends AppItpProxy
   implements IScheduleSLAReport
{
    public static final String REVISION = "$Revision: 4 $";


   /**
    *   Schedules the generation of a SLA report.
    */
   public void scheduleSLAReport( AppOID serviceOid, Double lastPeriod, Double secondLast, Double thirdLast )
   {
      try
      {
         // Method index 0; the arguments must keep the parameter order of the remote method.
         super.__voidInvoke( 0, new Object[] { serviceOid, lastPeriod, secondLast, thirdLast } );
      }
      catch( Exception e )
      {
         // Any failure becomes unchecked, since the interface declares no exceptions.
         throw __runtimeException( e );
      }
   }
}   // eof class
