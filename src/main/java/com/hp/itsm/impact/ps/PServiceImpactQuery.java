package com.hp.itsm.impact.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

/**
 * Proxy for finding the services impacted by a service event.
 * 
 */
public final class PServiceImpactQuery
   extends AppItpProxy
   implements IServiceImpactQuery
{
   public static final String REVISION = "$Revision: 1 $";


   /**
    * Finds the services impacted by the configuration item and the service of an event.
    */
   public Result findImpactedServices( AppOID configurationItem, AppOID service, AppOID session )
   {
      try
      {
         return (Result)super.__objectInvoke( 0, new Object[] { configurationItem, service, session } );
      }
      catch( Exception e )
      {
         throw __runtimeException( e );
      }
   }
}   // eof class
