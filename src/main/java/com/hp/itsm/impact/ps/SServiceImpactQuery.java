/*
 * Sets up the server side of the service impact query: initialize loads the implementing class by
 * name and registers its findImpactedServices method, which takes three AppOIDs, as the only
 * entry; the proxy invokes method 0 with the same three arguments.
 */
package com.hp.itsm.impact.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;
import com.hp.ifc.types.AppOID;

import java.lang.reflect.Method;

/**
 * Skeleton class for IServiceImpactQuery
 * 
 */
public final class SServiceImpactQuery
   extends AppItpSkeleton
{
   public static final String REVISION = "$Revision: 1 $";


   /**
    * Initializes this skeleton.
    */
   public void initialize()
   {
      try
      {
         Class implClass = Class.forName( "com.hp.itsm.srv.impact.SrvServiceImpactQuery" );
         setBaseClass( implClass );
         Method[] methods = new Method[]
         {
            implClass.getDeclaredMethod( "findImpactedServices", new Class[] { AppOID.class, AppOID.class, AppOID.class } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         // A missing class or method stops initialization with a runtime exception that names the
         // proxy interface.
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.impact.ps.IServiceImpactQuery\".\r\n" + e.getMessage() );
      }
   }

}   // eof class
