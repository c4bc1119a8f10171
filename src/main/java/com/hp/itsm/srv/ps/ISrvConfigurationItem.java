package com.hp.itsm.srv.ps;

import java.io.IOException;

/**
 *   Interface for accessing the service functions for configuration items.
 * 
 */
public interface ISrvConfigurationItem
{
    /**
     * Version-control keyword text; the shown code never reads it.
     */
    public static final String REVISION = "$Revision: 2 $";


   /**
    *   Executes the generation of the configuration item report.
    *   @param IDBusinessService      the id the report is generated for
    *   @return byte array, which is the generated report.
    */
   byte[] getGenerateCIReport( Integer IDBusinessService ) throws IOException;


}   // eof class
