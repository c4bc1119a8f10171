/*
 * Sets up the server side of SLA report scheduling: initialize loads the implementing class by
 * name and registers its scheduleSLAReport method, taking an AppOID and three Doubles, as the only
 * method.
 */
package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;
import com.hp.ifc.types.AppOID;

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
            implClass.getDeclaredMethod( "scheduleSLAReport", new Class[] { AppOID.class, Double.class, Double.class, Double.class } )
         };

         setMethods( methods );
      }
      catch( Exception e )
      {
         // A missing class or method stops initialization, and the message keeps the cause's text.
         throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.IScheduleSLAReport\".\r\n" + e.getMessage() );
      }
   }

}   // eof class
