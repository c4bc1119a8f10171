/*
 * Server-side binding for ISrvOrganization calls: initialize loads the implementation class by
 * name, makes it the base class and registers findParentAndChildOrganizations as the single
 * callable method.
 */
package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;
import com.hp.ifc.types.AppOID;

import java.lang.reflect.Method;

/**
 * Skeleton class for ISrvOrganization
 * 
 */
public final class SSrvOrganization
   extends AppItpSkeleton
{
   public static final String REVISION = "$Revision: 17 $";


   /**
    * Initializes this skeleton.
    */
   public void initialize()
   {
      try
      {
         Class implClass = Class.forName( "com.hp.itsm.srv.SrvOrganization" );
         setBaseClass( implClass );
         // The array order gives each method its call index, and PSrvOrganization calls index 0,
         // so this entry must stay first.
         Method[] methods = new Method[]
         {
            implClass.getDeclaredMethod( "findParentAndChildOrganizations", new Class[] { AppOID[].class } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         // A loading failure is rethrown unchecked, with only the cause's message.
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.ISrvOrganization\".\r\n" + e.getMessage() );
      }
   }

}   // eof class
