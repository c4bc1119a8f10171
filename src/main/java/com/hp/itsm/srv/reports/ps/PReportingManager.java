package com.hp.itsm.srv.reports.ps;

import com.hp.ifc.net.itp.AppItpProxy;
import com.hp.ifc.types.AppOID;

public final class PReportingManager extends AppItpProxy implements IReportingManager {

// CVS data:
public static final String REVISION = "$Revision: 4 $";

    /** @hidden */
    public void calculateReportsForItem(AppOID p1, AppOID p2, AppOID p3, AppOID p4, AppOID p5, AppOID p6, AppOID p7, AppOID p8, Double p9, Double p10, long p11, String p12) {
        try {
            __voidInvoke(0, new Object [] { p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, new Long(p11), p12 });
        }
        catch (Exception e) {
            throw __runtimeException(e);
        }
    }
    public void calculateReports(Double p1) {
        try {
            __voidInvoke(1, new Object [] { p1 });
        }
        catch (Exception e) {
            throw __runtimeException(e);
        }
    }
}
