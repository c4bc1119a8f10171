package com.hp.itsm.impact.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>The service impact API provides information to the application about the impact of
 * the service outage caused by breaking the links between the services. For example,
 * the application must know the impacted parts of the service. Also, the application 
 * needs to calculate the total deadline for repairing the service link, and determine 
 * the number of impacted service levels for that link.</p>
 * 
 * <p>The API resolves these issues by exposing the service hierarchical tree. To retrieve
 * the requested information, the different hierarchical tree's paths can be enumerated. 
 * Each node of the tree represents a service, and provides the impacted information for
 * that service. As the service is within the tree context, the user can also obtain the
 * impacted information from the parent service.</p>
 * 
 * <p>Some applications respond quickly because they find the most stringent node in the 
 * tree. This node represents the service's link that, when lost, creates the shortest 
 * SLA repair deadline. Priority levels may also help in the decision. Other applications 
 * may consider all nodes, with priority at top. </p>
 */

public class WFImpactedService implements Serializable
{
    private AppSession                          session = null;
    private Double[]                            associatedSLADeadlines = null;
    private Double                              mostStringentDeadline = null;
    private Vector                              associatedSLAs = null;
    private WFServiceLevelAgreementInfo[]       sortedSLAs = null;
    private boolean                             slasAreSorted = false;
    private String                              serviceName = null;

    private int                                 steps = 0;

    private AppOID serviceID;

    private AppOID parentServiceID;

    private long status;

    /**
     * Shared by every service created in the same getServicesSet call; parents and children are
     * looked up only in this table.
     */
    private Hashtable tree;

    private boolean impacted;
    
    /**
     * Helper class that caches Service Level entities
     */
    private ServiceLevelCache serviceLevelCache;

    private static final long serialVersionUID = 1597365447851355L;
    /**
     * Fixed value for the supported status.
     */
    public static final long SERVICE_STATUS_SUPPORTED = 281478201016461L;

    /**
     * The status attribute must be set, since a null value would fail in longValue().
     */
    private WFImpactedService (AppSession session, IAppEntitySet revService, AppOID aServiceID, ServiceLevelCache aSLCache)
    {
        this.session = session;
        this.associatedSLAs = new Vector();
        this.serviceID = aServiceID;
        this.serviceName =  (String)revService.getAttributeValue(aServiceID, 281478419251383L);
        this.parentServiceID = (AppOID)revService.getAttributeValue(aServiceID, 281484135235599L);
        this.status = ((AppOID)revService.getAttributeValue(aServiceID, 281478419251381L)).longValue();
        this.serviceLevelCache = aSLCache;
    }

    private WFImpactedService ()
    {
    }

    /**
     * The constructor reads these three attributes from the entity set found with this selection.
     */
    private static AppAttributeSelection getSelection ()
    {
        AppAttributeSelection selection = new AppAttributeSelection();
        selection.putValue(281478419251383L);  //Name
        selection.putValue(281484135235599L);  //ParentService
        selection.putValue(281478419251381L);  //status

        return selection;
    }

    /**
     * Gets the first level child services of a service.
     *
     * @return An array of the child <code>WFImpactedService</code> objects. The array has 0 elements if no child services are associated with the service.
     */
    public WFImpactedService [] getChildServices ()
    {
        // Scans the whole table on each call. Child order follows Hashtable enumeration and is not
        // defined.
        Vector     list = new Vector();
        Enumeration allServices = tree.elements();
        WFImpactedService currentService;        

        while (allServices.hasMoreElements())
        {
            currentService = (WFImpactedService)allServices.nextElement();
            // Root services have a null parentServiceID, which never equals this service's id.
            if(this.getServiceID().equals(currentService.parentServiceID))
            {
                list.addElement(currentService);
            }
        }
        
        WFImpactedService [] dependentServices = new WFImpactedService [list.size()];
        list.copyInto(dependentServices);
        return dependentServices;
    }
    
    /**
     * Gets all impacted services in a hierarchical tree-structure, using the <code>WFImpactedService</code> class.
     * The method traverses all parent and child relations through all recursive levels of the tree.
     *
     * @param anIWhere     Where clause for the query.
     * @param aSession     The current API session.
     * @param aSLCache     The cache for the service levels 
     *
     * @return A hashable object that contains all the impacted services.
     */
    public static Hashtable getServicesSet(AppWhere anIWhere, AppSession aSession, ServiceLevelCache aSLCache)
    {
        Hashtable revServices = new Hashtable();

        IAppEntitySet revServiceresultSet = aSession.getEntityHome(281478419251378L).find(getSelection(), anIWhere);

        AppOID[] revServiceIdList = revServiceresultSet.getIdList();

        WFImpactedService newService;
        for(int i = 0; i < revServiceIdList.length; i++)
        {
            newService = new WFImpactedService(aSession, revServiceresultSet, revServiceIdList[i], aSLCache);
            // Set before the service is returned, so getParent and getChildServices resolve only
            // against this call's result.
            newService.tree = revServices;
            revServices.put(revServiceIdList[i], newService);
        }

        return revServices;
    }

    /**
     * Sets the step-number as distance from the outage source.
     *
     * @param someSteps     number of steps
     */
    public void setSteps( int someSteps )
    {
        this.steps = someSteps;
    }

    /**
     * Gets the step-number as distance from the outage source.
     *
     * @return steps  The number of steps the service is away from an outage.
     */
    public int getSteps()
    {
        return this.steps;
    }

    /**
     * Gets the name of the service.
     *
     * @return  The name of the service.
     */
    public String getName()
    {
        return serviceName;
    }

    /**
     * Gets all SLAs associated with the service.
     *
     * @return  A vector of all associated SLAs.
     */
    public Vector getAssociatedSLAs()
    {
        return this.associatedSLAs;
    }

    /**
     * Gets all associated SLAs sorted in ascending order by deadline and, if required, by
     * associated Service Level priority.
     *
     * @return  An array of all associated SLAs.
     */
    public WFServiceLevelAgreementInfo[] getSortedSLAs()
    {
        // Sorts only on the first call. SLAs added to the associated vector afterwards are not in
        // the returned array.
        if( this.slasAreSorted == false )
        {
            sortSLAs();
            this.slasAreSorted = true;
        }
        return this.sortedSLAs;
    }

    /*
     * Sorts the associated SLAs in ascending order by deadline and priority.
     */
    private void sortSLAs()
    {
        // The array is a copy, so sorting it leaves the associated vector in its original order.
        int size = this.getAssociatedSLAs().size();
        this.sortedSLAs = new WFServiceLevelAgreementInfo[size];

        // Get the SLAs from that service and sort it
        this.getAssociatedSLAs().copyInto(this.sortedSLAs);
        // An empty array is returned as is, without creating a comparator.
        if( size > 0 )
        {
            WFSLADateComparator comparator = new WFSLADateComparator(session, this.serviceLevelCache);
            WFApiSorter.sort(sortedSLAs, comparator);
        }
    }

    /**
     * Gets all the deadlines of all the SLAs associated with this service.
     */
    public Double[] getAssociatedSLADeadlines()
    {
        return this.associatedSLADeadlines;
    }

    /**
     * 
     * Sets the SLA deadlines associated with this service.
     * 
     * @param someDeadlines
     */
    public void setAssociatedSLADeadlines( Double[] someDeadlines )
    {
        this.associatedSLADeadlines = someDeadlines;
    }

    /**
     * Gets the date-time of the most stringent deadline (the SLA with the earliest deadline).
     *
     * @return  The date-time value of the most impacted SLA, or null if there are no SLAs.
     */
    public Double getMostStringentDeadline()
    {
        Double deadline = null;

        // Shares the one-time sort with getSortedSLAs, so the first entry is the lowest deadline
        // as ordered by WFSLADateComparator.
        if( this.slasAreSorted == false )
        {
            sortSLAs();
            this.slasAreSorted = true;
        }

        if( this.sortedSLAs.length > 0 )
            deadline = this.sortedSLAs[0].getDeadline();
        // Recomputed on every call; the field holds only the last result.
        this.mostStringentDeadline = deadline;
        return mostStringentDeadline;
    }

    /*
     * Gets the hierarchy of the ancestors for the service.
     */
    public Vector getAscendants()
    {
        // Recurses up to the root, then prepends each service on the way back. For root A, child B
        // and grandchild C, C.getAscendants() returns [C, B, A].
        Vector list = null;
        WFImpactedService parent = getParent();
        if(parent == null)
        {
            list = new Vector();
        }else{
            list = parent.getAscendants();
        }
        list.insertElementAt(this, 0);
        return list;
    }

    /*
     * Gets the parent service for the service.
     */
    public WFImpactedService getParent()
    {
       // A parent id that is not in the table is treated like no parent, so that service acts as a
       // root.
       return parentServiceID == null ? null : (WFImpactedService)tree.get(parentServiceID);
    }

    
    
    /*
     * Gets the depth of the service.
     */
    public int getLevel()
    {
        // Roots are level 1. For root A, child B and grandchild C, C.getLevel() returns 3.
        WFImpactedService parent = getParent();
        if(parent == null){
            return 1;
        }else{
            return 1 + parent.getLevel();
        }
    }

    /*
     * Gets the service ID.
     */
    public AppOID getServiceID()
    {
        return serviceID;
    }

    /*
     * Gets the status of the service.
     */
    public long getStatus()
    {
        return status;
    }
    
    
    /*
     * Checks if the service has the supported status.
     */    
    public boolean isSupported(){
        // Only SERVICE_STATUS_SUPPORTED counts as supported; every other status does not.
        return status == SERVICE_STATUS_SUPPORTED;
    }
    
    
    /*
     * Sets whether the service is impacted or not.
     */
    public void setImpacted(boolean flag){
        impacted = flag;
    }

    /*
     * Checks if the service is impacted.
     */    
    public boolean isImpacted(){
        return impacted;
    }    
    
}  // WFImpactedService
