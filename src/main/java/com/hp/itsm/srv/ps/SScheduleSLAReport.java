package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;

import java.lang.reflect.Method;

/**
 * Skeleton class for IScheduleSLAReport
 * 
 */
public final class SScheduleSLAReport
   extends AppItpSkeleton
{
   /**
    * Initializes this skeleton.
    */
   public void initialize()
   {
      try
      {
         Class implClass = Class.forName( "com.hp.itsm.srv.slm.SrvScheduleSLAReport" );
         setBaseClass( implClass );
         Method[] methods = new Method[]
         {
            implClass.getDeclaredMethod( "scheduleSLAReport", new Class[] { appOidClass == null ? ( appOidClass = loadClass( "com.hp.ifc.types.AppOID" ) ) : appOidClass, doubleClass == null ? ( doubleClass = loadClass( "java.lang.Double" ) ) : doubleClass, doubleClass, doubleClass } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.IScheduleSLAReport\".\r\n" + e.getMessage() );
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
   static Class doubleClass;
}   // eof class
