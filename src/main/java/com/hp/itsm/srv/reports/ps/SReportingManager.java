/*
 * Server-side skeleton that loads com.hp.itsm.srv.reports.ReportingManager by reflection and
 * registers its two methods in a fixed order. The proxy selects a method by its position in this
 * array, so the order here must match the indices used in PReportingManager.
 */
package com.hp.itsm.srv.reports.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;
import com.hp.ifc.types.AppOID;

import java.lang.reflect.Method;

public final class SReportingManager extends AppItpSkeleton {

// CVS data:
public static final String REVISION = "$Revision: 1 $";

    /** @hidden */
    public void initialize() {
        try
        {
            Class clazz = Class.forName("com.hp.itsm.srv.reports.ReportingManager");
            setBaseClass(clazz);
            Method[] methods = new Method[2];
            // The parameter types, including primitive long, must match the declared signature
            // exactly, or getDeclaredMethod throws and initialization fails.
            methods[0] = clazz.getDeclaredMethod("calculateReportsForItem", AppOID.class, AppOID.class, AppOID.class, AppOID.class, AppOID.class, AppOID.class, AppOID.class, AppOID.class, Double.class, Double.class, long.class, String.class);
            methods[1] = clazz.getDeclaredMethod("calculateReports", Double.class);
            setMethods(methods);
        }
        catch (Exception e)
        {
            // A missing class or method is wrapped with the proxy interface name so the failure
            // points to this skeleton.
            throw new RuntimeException("Failed to load skeleton methods for proxy \"com.hp.itsm.srv.reports.ps.IReportingManager\".\r\n" + e.getMessage());
        }
    }
}
