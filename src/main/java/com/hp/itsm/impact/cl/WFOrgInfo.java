/*
 * Public fields, with no behaviour, for an organization's name, id, deadline and time zone.
 */
package com.hp.itsm.impact.cl;

import com.hp.ifc.types.AppOID;

public class WFOrgInfo
{
    public String   name;
    public AppOID   id;
    public Double   deadline;
    public AppOID timezoneID;
}
