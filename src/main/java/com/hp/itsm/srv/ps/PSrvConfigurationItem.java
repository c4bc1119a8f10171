package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpProxy;

import java.io.IOException;

/**
 *   Proxy for accessing the service functions for configuration items.
 * 
 */
public final class PSrvConfigurationItem
   extends AppItpProxy
   implements ISrvConfigurationItem
{
    public static final String REVISION = "$Revision: 4 $";


   /**
    *   Executes the generation of the configuration item report.
    *   @param IDBusinessService      the id the report is generated for
    *   @return byte array, which is the generated report.
    */
   public byte[] getGenerateCIReport( Integer IDBusinessService ) throws IOException
   {
      try
      {
         // Method index 0 matches getGenerateCIReport, the only method SSrvConfigurationItem
         // registers.
         return (byte[])super.__objectInvoke( 0, new Object[] { IDBusinessService } );
      }
      catch( IOException ioe )
      {
         // IOException is declared by the interface and passes through unwrapped. It must be
         // caught before Exception.
         throw ioe;
      }
      catch( Exception e )
      {
         // Every other failure is rethrown unchecked.
         throw __runtimeException( e );
      }
   }
}   // eof class
