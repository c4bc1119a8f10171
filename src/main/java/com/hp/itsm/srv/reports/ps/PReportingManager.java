/*
 * Client-side stub for IReportingManager that sends each call over the ITP link as a numbered void
 * invocation carrying the arguments as an object array. The numbers 0 and 1 match the slots of the
 * methods array built in SReportingManager.
 */
package com.hp.itsm.srv.reports.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

public final class PReportingManager extends AppItpProxy implements IReportingManager {

// CVS data:
public static final String REVISION = "$Revision: 4 $";

    /** @hidden */
    public void calculateReportsForItem(AppOID model, AppOID category, AppOID type, AppOID item, AppOID vendor, AppOID manufacturer, AppOID group, AppOID person, Double startDate, Double endDate, long totalDuration, String totals) {
        try {
            // The primitive totalDuration is boxed as a Long so that it fits the Object argument
            // array.
            __voidInvoke(0, new Object [] { model, category, type, item, vendor, manufacturer, group, person, startDate, endDate, new Long(totalDuration), totals });
        }
        catch (Exception e) {
            // Any checked failure from the remote call is rethrown unchecked, since the interface
            // declares no exceptions.
            throw __runtimeException(e);
        }
    }
    public void calculateReports(Double beforeTime) {
        try {
            __voidInvoke(1, new Object [] { beforeTime });
        }
        catch (Exception e) {
            throw __runtimeException(e);
        }
    }
}
