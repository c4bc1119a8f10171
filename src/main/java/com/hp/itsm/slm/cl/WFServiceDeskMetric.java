/*
 * Enables or disables a service desk metric's dependent fields according to its metric type and
 * which record kinds it includes. Each setter registered in register stores its value through
 * standardSetValue and then calls enableFields. initialize also calls enableFields, so the enabled
 * state matches the loaded values before any edit. afterCreate supplies two true defaults for new
 * metrics.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.SpecificSet;

public class WFServiceDeskMetric extends WFMetric
{
    protected void register()
    {
        super.register();

        // Each registration replaces the plain assignment of one attribute, so a change to any of
        // these four values re-evaluates which fields are enabled.
        registerSpecificSet(281478983975477L, new SpecificSet()
        {
            public void set(Object obj)
            {
                setIncludeServiceCallsAndIncidents(obj);
            }
        });
        registerSpecificSet(281478983975480L, new SpecificSet()
        {
            public void set(Object obj)
            {
                setIncludeServiceCalls(obj);
            }
        });
        registerSpecificSet(281478983975483L, new SpecificSet()
        {
            public void set(Object obj)
            {
                setIncludeIncidents(obj);
            }
        });
        registerSpecificSet(281478983975473L, new SpecificSet()
        {
            public void set(Object obj)
            {
                setMetricType(obj);
            }
        });
    }

    public void afterCreate()
    {
        super.afterCreate();

        setDefault(281478983975480L, Boolean.TRUE); // include service calls
        setDefault(281478985613780L, Boolean.TRUE);
    }

    public void initialize()
    {
	super.initialize();
        enableFields();
    }

    final void setIncludeServiceCallsAndIncidents(Object obj)
    {
        standardSetValue(281478983975477L, obj);
        enableFields();
    }

    final void setIncludeServiceCalls(Object obj)
    {
        standardSetValue(281478983975480L, obj);
        enableFields();
    }

    final void setIncludeIncidents(Object obj)
    {
        standardSetValue(281478983975483L, obj);
        enableFields();
    }

    final void setMetricType(Object obj)
    {
        standardSetValue(281478983975473L, obj);
        enableFields();
    }

    private void enableFields()
    {
        AppOID oid = getSubOID(281478983975473L);
        // b is false when no metric type is set or the type is any other OID, which disables all
        // six type-dependent fields below.
        boolean b = (oid != null && oid.longValue() == 281479011631208L);
        boolean includeCallsAndIncidents = getValueAsBoolean(281478983975477L);
        boolean includeServiceCalls = getValueAsBoolean(281478983975480L);
        boolean includeIncidents = getValueAsBoolean(281478983975483L);

        // Example: with the matching type and only incidents included, this field is disabled
        // while the next one and the four after it are enabled.
        setEnabled(281478983975486L, b && (includeServiceCalls || includeCallsAndIncidents));
        setEnabled(281478983975489L, b && (includeIncidents || includeCallsAndIncidents));
        setEnabled(281478985613774L, b);
        setEnabled(281478985613777L, b);
        setEnabled(281478985613783L, b);
        setEnabled(281478985613780L, b);

        // this option is not available while incidents are included
        setEnabled(281478983975474L, !includeIncidents);
        // A stored true is cleared as well as disabled, so the option cannot stay set once
        // incidents are included.
        if (includeIncidents && getValueAsBoolean(281478983975474L))
        {
            setValue(281478983975474L, Boolean.FALSE, false);
        }
    }
}
