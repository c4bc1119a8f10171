package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;

import java.lang.reflect.Method;

/**
 *   Skeleton class for ISrvConfigurationItem
 * 
 */
public final class SSrvConfigurationItem
   extends AppItpSkeleton
{
    public static final String REVISION = "$Revision: 1 $";


   /**
    *   Initializes this skeleton.
    */
   public void initialize()
   {
      try
      {
         Class implClass = Class.forName( "com.hp.itsm.srv.SrvConfigurationItem" );
         setBaseClass( implClass );
         Method[] methods = new Method[] 
         {
            implClass.getDeclaredMethod( "getGenerateCIReport", new Class[] { integerClass == null ? ( integerClass = loadClass( "java.lang.Integer" ) ) : integerClass } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.ISrvConfigurationItem\".\r\n" + e.getMessage() );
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


   static Class integerClass;
}   // eof class
