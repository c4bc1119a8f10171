/*
 * Client proxy for price updates: updatePrices forwards its three arguments as one remote void
 * call and turns any failure into an unchecked exception.
 */
package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

/**
 * Proxy to the ISrvUpdateAllPrices service.
 *
 * <br>
 **/
public final class PSrvUpdateAllPrices extends AppItpProxy implements ISrvUpdateAllPrices {

    public static final String REVISION = "$Revision: 3 $";

    
    public void updatePrices(AppOID oid, int recursionDepth, double factor)
    {
        try
        { 
            // The int and double are boxed because the call takes an Object array; 0 is the
            // position of updatePrices in the one-entry method array that SSrvUpdateAllPrices
            // registers.
            super.__voidInvoke( 0, new Object[] { oid, new Integer(recursionDepth), new Double(factor) } ); 
        } 
        catch( Exception e ) 
        { 
            // Every caught failure, checked or not, leaves as the exception built by
            // __runtimeException, since the interface method declares no checked exceptions.
            throw __runtimeException( e ); 
        }

    }

}
