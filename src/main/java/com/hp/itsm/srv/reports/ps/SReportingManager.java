package com.hp.itsm.srv.reports.ps;

import com.hp.ifc.net.itp.AppItpSkeleton;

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
            methods[0] = clazz.getDeclaredMethod("calculateReportsForItem", (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (appOidClass!=null ? appOidClass : (appOidClass=loadClass("com.hp.ifc.types.AppOID"))), (doubleClass!=null ? doubleClass : (doubleClass=loadClass("java.lang.Double"))), (doubleClass!=null ? doubleClass : (doubleClass=loadClass("java.lang.Double"))), long.class, (stringClass!=null ? stringClass : (stringClass=loadClass("java.lang.String"))));
            methods[1] = clazz.getDeclaredMethod("calculateReports", (doubleClass!=null ? doubleClass : (doubleClass=loadClass("java.lang.Double"))));
            setMethods(methods);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load skeleton methods for proxy \"com.hp.itsm.srv.reports.ps.IReportingManager\".\r\n" + e.getMessage());
        }
    }

    static Class appOidClass; 
    static Class stringClass; 
    static Class doubleClass; 
    static Class loadClass(String name) { try { return Class.forName(name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
}
