/*
 * Server-side binding for ISrvConfigurationItem calls: initialize loads the implementation class
 * by name, sets it as the base class and registers its getGenerateCIReport method as the only
 * callable entry.
 */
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
         // The lookup needs an exact Integer parameter; a changed signature throws
         // NoSuchMethodException here.
         Method[] methods = new Method[] 
         {
            implClass.getDeclaredMethod( "getGenerateCIReport", new Class[] { Integer.class } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         // A missing class or method becomes an unchecked exception that names the interface but
         // keeps only the cause's message.
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.ISrvConfigurationItem\".\r\n" + e.getMessage() );
      }
   }

}   // eof class
