/*
 * Server-side binding for price-update calls: initialize loads the implementation class by name,
 * sets it as the base class and registers its updatePrices method, which PSrvUpdateAllPrices
 * reaches by index 0.
 */
package com.hp.itsm.srv.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;
import com.hp.ifc.types.AppOID;

import java.lang.reflect.Method;

/**
 * Skeleton to call the ISrvUpdateAllPrices service implementation.
 *
 * <br>
 **/
public final class SSrvUpdateAllPrices extends AppItpSkeleton
{
    public static final String REVISION = "$Revision: 1 $";

    /**
     * Initializes this skeleton.
     */
    public void initialize()
    {
        try
        {
            Class implClass = Class.forName( "com.hp.itsm.srv.SrvUpdateAllPrices" );
            setBaseClass( implClass );
            // The method is matched with primitive int and double parameter types, while the proxy
            // sends boxed Integer and Double values.
            Method[] methods = new Method[]
            {
               implClass.getDeclaredMethod( "updatePrices", new Class[] { AppOID.class, int.class, double.class} )
            };

            setMethods( methods );
        }
        catch( Exception e )
        {
            // A missing class or method becomes an unchecked exception that names the interface.
            throw new RuntimeException( "Failed to load skeleton methods for proxy \"com.hp.itsm.srv.ps.ISrvUpdateAllPrices\".\r\n" + e.getMessage() );
        }
    }
}
