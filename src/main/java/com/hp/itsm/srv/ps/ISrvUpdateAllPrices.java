package com.hp.itsm.srv.ps;

import com.hp.ifc.types.AppOID;

/**
 * Interface for updating the prices of all subentities.
 *
 * <br>
 **/
public interface ISrvUpdateAllPrices {
    
    /**
     * Updates the prices.
     */
    void updatePrices(AppOID oid, int recursionDepth, double factor);

}
