package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

import java.util.Hashtable;

/**
 * Proxy for accessing the service functions for Organizations.
 * 
 */
public final class PSrvOrganization
   extends AppItpProxy
   implements ISrvOrganization
{
   public static final String REVISION = "$Revision: 17 $";


   /**
    * Finds the parent and child organizations of the given organizations.
    */
   public Hashtable findParentAndChildOrganizations( AppOID[] IDOrgs )
   {
      try
      {
         // Method index 0 matches findParentAndChildOrganizations, the only method
         // SSrvOrganization registers.
         return (Hashtable)super.__objectInvoke( 0, new Object[] { IDOrgs } );
      }
      catch( Exception e )
      {
         // Failures become unchecked, since the interface declares none.
         throw __runtimeException( e );
      }
   }
}   // eof class
