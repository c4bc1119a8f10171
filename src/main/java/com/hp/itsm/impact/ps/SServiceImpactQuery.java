package com.hp.itsm.impact.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;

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
         Class oidClass = appOidClass == null ? ( appOidClass = loadClass( "com.hp.ifc.types.AppOID" ) ) : appOidClass;
         Method[] methods = new Method[]
         {
            implClass.getDeclaredMethod( "findImpactedServices", new Class[] { oidClass, oidClass, oidClass } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.impact.ps.IServiceImpactQuery\".\r\n" + e.getMessage() );
      }
   }


   static Class loadClass( String className )
   {
      try
      {
         return Class.forName( className );
      }
      catch( ClassNotFoundException _ex )
      {
         throw new NoClassDefFoundError( _ex.getMessage() );
      }
   }


   static Class appOidClass;
}   // eof class
