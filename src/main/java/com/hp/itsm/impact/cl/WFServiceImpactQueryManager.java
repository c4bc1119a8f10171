/*
 * Builds the impacted-services table for one supported event: a remote query returns the impacted
 * services and missing parent services, which are then read in bulk together with their service
 * level agreements and receiving organizations. fillServices fills the instance state
 * (impactedSLAs, the rewritten query result and each SLA's organizations), and calcDeadlines then
 * stamps deadlines on those same SLA and organization objects. The services are sorted, reduced to
 * their root services for getServicesTree, and written as rows into a fresh recordset.
 * executeImpactedServicesQuery drives this order, and the two service level caches last only for
 * one call.
 */
package com.hp.itsm.impact.cl;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.sys.AppORB;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppCompilerDirectives;
import com.hp.ifc.util.AppDebug;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppFieldFactory;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.WFWorkFlow;
import com.hp.itsm.impact.ps.IServiceImpactQuery;
import com.hp.itsm.servicedesk.cl.SupportedEventsUtilities;
import com.hp.itsm.servicedesk.cl.WFSupportedEvents;
import com.hp.itsm.slm.cl.WFServiceLevel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

public class WFServiceImpactQueryManager
{

    /**
     * Column indexes shared by initializeRecordSet and addServiceImpactRow. Indexes 0 to 7 hold
     * the localized display columns, and 8 to 12 hold the matching object IDs as strings.
     */
    private static final int LEVEL_COLUMN                                    = 0;
    private static final int STEPS_COLUMN                                    = 1;
    private static final int SERVICE_NAME_COLUMN                             = 2;
    private static final int SLA_NAME_COLUMN                                 = 3;
    private static final int SERVICE_LEVEL_COLUMN                            = 4;
    private static final int SUPPORT_HOURS_COLUMN                            = 5;
    private static final int DEADLINE_COLUMN                                 = 6;
    private static final int RECEIVING_ORG_COLUMN                            = 7;

    private static final int SERVICE_ID_COLUMN                               = 8;
    private static final int SLA_ID_COLUMN                                   = 9;
    private static final int SERVICE_LEVEL_ID_COLUMN                         = 10;
    private static final int SUPPORT_HOURS_ID_COLUMN                         = 11;
    private static final int RECEIVING_ORG_ID_COLUMN                         = 12;

    private AppSession session                                               = null;

    private static AppAttributeSelection serviceLevelSelection               = null;

    /**
     * Replaced on every call to initializeRecordSet, so each query returns a new recordset rather
     * than refilling the previous one.
     */
    private AppRecordset serviceImpactRS                                     = null;

    /**
     * Supplies the session, the event and change links, the event date, the deadline attribute
     * format and the workflow calculations used for deadlines.
     */
    private WFSupportedEvents sourceEntity                                   = null;

    private Vector servicesAdded                                             = null;

    private AppEntityHome serviceLevelHome                                   = null;

    /**
     * Root services of the last query's services; null until executeImpactedServicesQuery has run.
     */
    private WFImpactedService[] servicesTree                                 = null;

    /**
     * SLA ID mapped to its WFServiceLevelAgreementInfo. fillServices rebuilds it and calcDeadlines
     * walks it, so fillServices must run first.
     */
    private Hashtable impactedSLAs;

    /**
     * Shared with WFImpactedService.getServicesSet and WFImpactedServiceComparator, so one service
     * level entity is loaded once per query; cleared when the query ends.
     */
    private ServiceLevelCache serviceLevelCache                              = new ServiceLevelCache();

    private LocalizedStrings localStrings                                    = null;

    /**
     * Service level ID mapped to its SLinfo, filled lazily by getSLinfo and cleared when the query
     * ends.
     */
    private Hashtable slCache                                               = new Hashtable();
    
    
    /**
     * localStrings is assigned before initializeRecordSet because the column headers are read from
     * it; reversing those two lines would fail on the null strings object.
     */
    public WFServiceImpactQueryManager(WFSupportedEvents sourceEntity, LocalizedStrings stringsData)
    {

        localStrings = stringsData;
        initializeRecordSet();
        servicesAdded = new Vector();

        this.sourceEntity = sourceEntity;
        this.session = this.sourceEntity.getSession();
    }

    protected void initializeRecordSet()
    {
        // All thirteen columns use the same field type code; the third argument differs per column
        // (40 to 200) and is the value given to the factory for that column.
        AppFieldFactory fieldFactory = AppFieldFactory.getInstance();

        AppField[] serviceImpactColumns = new AppField[13];
        serviceImpactColumns[LEVEL_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnLevelHeader, 40);
        serviceImpactColumns[STEPS_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnStepsHeader, 40);
        serviceImpactColumns[SERVICE_NAME_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnServiceNameHeader, 80);
        serviceImpactColumns[SLA_NAME_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnSLANameHeader, 50);
        serviceImpactColumns[SERVICE_LEVEL_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnServiceLevelHeader, 50);
        serviceImpactColumns[SUPPORT_HOURS_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnSupportHoursHeader, 200);
        serviceImpactColumns[DEADLINE_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnDeadlineHeader, 40);
        serviceImpactColumns[RECEIVING_ORG_COLUMN] = fieldFactory.createField(7, localStrings.sImpactedServicesViewColumnReceivingOrganizationHeader, 100);

        // The ID columns use fixed names instead of localized headers, so they can be found by
        // name whatever the display language.
        serviceImpactColumns[SERVICE_ID_COLUMN] = fieldFactory.createField(7, "SERVICEOID", 100);
        serviceImpactColumns[SLA_ID_COLUMN] = fieldFactory.createField(7, "SLAOID", 100);
        serviceImpactColumns[SERVICE_LEVEL_ID_COLUMN] = fieldFactory.createField(7, "SERVICELEVELOID", 100);
        serviceImpactColumns[SUPPORT_HOURS_ID_COLUMN] = fieldFactory.createField(7, "SUPPORTHOURSOID", 100);
        serviceImpactColumns[RECEIVING_ORG_ID_COLUMN] = fieldFactory.createField(7, "RECEIVINGORGOID", 100);

        serviceImpactRS = new AppRecordset();
        serviceImpactRS.setFields(serviceImpactColumns);
        serviceImpactRS.open();

    }


    /**
     * addNew appends an empty row, and each getField call below writes into that new row.
     * Arguments map one to one onto the column constants.
     */
    protected void addServiceImpactRow(String level,
                                       String steps,
                                       String serviceName,
                                       String slaName,
                                       String serviceLevel,
                                       String supportHours,
                                       String deadline,
                                       String receivingOrg,
                                       String serviceId,
                                       String slaId,
                                       String serviceLevelId,
                                       String supportHoursId,
                                       String receivingOrgId)
    {
        AppRecordset rs = serviceImpactRS;
        rs.addNew();
        rs.getField(LEVEL_COLUMN).setString(level);
        rs.getField(STEPS_COLUMN).setString(steps);
        rs.getField(SERVICE_NAME_COLUMN).setString(serviceName);
        rs.getField(SLA_NAME_COLUMN).setString(slaName);
        rs.getField(SERVICE_LEVEL_COLUMN).setString(serviceLevel);
        rs.getField(SUPPORT_HOURS_COLUMN).setString(supportHours);
        rs.getField(DEADLINE_COLUMN).setString(deadline);
        rs.getField(RECEIVING_ORG_COLUMN).setString(receivingOrg);
        rs.getField(SERVICE_ID_COLUMN).setString(serviceId);
        rs.getField(SLA_ID_COLUMN).setString(slaId);
        rs.getField(SERVICE_LEVEL_ID_COLUMN).setString(serviceLevelId);
        rs.getField(SUPPORT_HOURS_ID_COLUMN).setString(supportHoursId);
        rs.getField(RECEIVING_ORG_ID_COLUMN).setString(receivingOrgId);

    }

    /**
     * Writes one block of rows per service. A service is skipped when it is not supported or has
     * steps of -1, the value fillServices gives to missing parents, so parents appear only in the
     * tree and never as rows.
     */
    protected void populateAppRecordSet(WFImpactedService[] impactedServices)
    {
       
        AppOID tmpServiceID = null;
        WFImpactedService impactedService = null;
        Vector impactedSrvzWithNoSLAs = new Vector();

        for (int i = 0; i < impactedServices.length; i++)
        {

            impactedService = impactedServices[i];

            if (!impactedService.isSupported() || impactedService.getSteps() == -1)
            {
                continue;
            }

            tmpServiceID = impactedService.getServiceID();

            // Each SLA produces its own block. Only the first block carries level, steps and
            // service name; for a service with two SLAs the second block starts with these three
            // cells empty, so it reads as a continuation.
            WFServiceLevelAgreementInfo[] slas = impactedService.getSortedSLAs();

            if (slas == null || slas.length == 0)
            {
             // services without SLAs are listed after all others
             impactedSrvzWithNoSLAs.addElement( impactedService);

            }
            else
            {
	            for (int slaIndex = 0; slaIndex < slas.length; slaIndex++)
	            {
	                WFServiceLevelAgreementInfo sla = slas[slaIndex];
	                // The service level entity comes from the per-query cache, so services sharing
	                // a service level cause one load.
	                AppEntity serviceLevel = this.serviceLevelCache.getServiceLevel(sla.getServiceLevelId(), this.session);
	                String serviceLevelName = (String)serviceLevel.getValue(281478448218160L);
	                // Load the support Hours
	
	                Vector supportHoursVector = getSupportHours(serviceLevel);
	                // Text and IDs are both built from getIdList of the same set attribute, so
	                // support hours text i and ID i refer to the same entry.
	                AppOID[] supportHoursOIDs = getSupportHoursIDs(serviceLevel);
	                WFOrgInfo[] receivingOrgs = sla.getReceivingOrganizations();
	                addServiceImpactRows(slaIndex == 0 ? ""+impactedService.getLevel() : "",
	                                  slaIndex == 0 ? ""+impactedService.getSteps() : "",
	                                  slaIndex == 0 ? impactedService.getName() : "",
	                                  sla.getSLAName(),
	                                  serviceLevelName,
	                                  supportHoursVector,
	                                  receivingOrgs,
	                                  tmpServiceID,
	                                  sla.getSLAID(),
	                                  sla.getServiceLevelId(),
	                                  supportHoursOIDs,
	                                  sla);
	
	            }
            }
        }
        
        // Services without SLAs get one row each after every service with SLAs. The empty Vector
        // and empty array make rowCount 1, and the null SLA leaves the deadline blank.
        for (int i = 0; i < impactedSrvzWithNoSLAs.size(); i++)
        {
          WFImpactedService srvNoSla = (WFImpactedService)impactedSrvzWithNoSLAs.elementAt(i);
         tmpServiceID = srvNoSla.getServiceID();
         addServiceImpactRows( ""+srvNoSla.getLevel(), 
        		 						""+srvNoSla.getSteps(),
        		  						srvNoSla.getName(),
        		  						"",
        		  						"",
        		  						new Vector(),
        		  						new WFOrgInfo[0],
        		  						tmpServiceID,
        		  						null,
        		  						null,
        		  						null,
        		  						null);		  
        }

    }

    /**
     * Spreads one service and SLA pair over as many rows as the longer of its support hours and
     * receiving organizations, and at least one. With 3 organizations and 2 support hour entries
     * rowCount is 3: rows 0 and 1 get support hours, row 2 gets empty support hours cells, and all
     * three get an organization.
     */
    protected void addServiceImpactRows(String level,
                                        String steps,
                                        String serviceName,
                                        String slaName,
                                        String serviceLevel,
                                        Vector supportHours,
                                        WFOrgInfo[] orgs,
                                        AppOID serviceID,
                                        AppOID slaID,
                                        AppOID serviceLevelID,
                                        AppOID[] supportHoursID,
                                        WFServiceLevelAgreementInfo sla)
    {
        // The event's deadline attribute info formats deadline values the same way the event's own
        // deadline is shown.
        AppAttributeInfo aAtrInf = this.sourceEntity.getEntityInfo().getAttributeInfo("deadline");
        String strSLAID = "";
        // A missing SLA leaves an empty SLA ID cell, while a missing service level passes null to
        // the service level ID cell.
        String strSLID = null;
        if (slaID != null)
        {
            strSLAID = slaID.toString();
        }
        if (serviceLevelID != null)
        {
            strSLID = serviceLevelID.toString();
        }
        int orgcount = orgs.length;
        int count = supportHours.size();
        int rowCount = Math.max(1, Math.max(orgcount, count));
        
        // Only receiver time zone SLAs are sorted, because only they carry a deadline per
        // organization. Sorting changes the shared array held by the SLA, so the order stays for
        // any later reader.
        if (sla != null && sla.isReceiverTimeZone())
        {
        	// earliest deadline first, organizations without deadline on top
        	WFApiSorter.sort(orgs,
      		      new IApiComparator()
                {
                    // Null deadlines compare as smaller than any value, then ascending. Deadlines
                    // null, 5.2 and 4.1 sort to null, 4.1, 5.2.
                    public int compare(Object o1, Object o2)
                    {
                        Double d1 = ((WFOrgInfo)o1).deadline;
                        Double d2 = ((WFOrgInfo)o2).deadline;
    
                        if (d1 == null && d2 == null)
                        {
                            return 0;
                        }
                        else if (d1 == null)
                        {
                            return -1;
                        }
                        else if (d2 == null)
                        {
                            return 1;
                        }
    
                        double doubleValue1 = d1.doubleValue();
                        double doubleValue2 = d2.doubleValue();
    
    
                        if (doubleValue1 > doubleValue2)
                        {
                            return 1;
                        }
                        else if (doubleValue1 < doubleValue2)
                        {
                            return -1;
                        }
                        else
                        {
                            return 0;
                        }
                    }
                });        	
        }
          
        for (int i = 0; i < rowCount; i++)
        {

	        // Row 0 keeps the descriptive cells; from row 1 on they are blanked. The ID columns
	        // are still written on every row, so each row can be traced to its service and SLA.
	        if (i == 1)
	        {
	          level       = "";
	          steps       = "";
	          serviceName = "";
	          slaName     = "";
	          serviceLevel= "";		
	        }

	        Double deadline = null;
	        if (sla != null) {
		        // With receiver time zones each organization row shows that organization's
		        // deadline; otherwise only row 0 shows the SLA deadline, and rows past the
		        // organizations show none.
		        if (sla.isReceiverTimeZone() && i < orgcount)
		        {
		        	deadline = orgs[i].deadline;
		        }
		        else if (i == 0)
		        {
			        deadline = sla.getDeadline();
		        }
	        }
	        addServiceImpactRow(level,
	                            steps,
	                            serviceName,
	                            slaName,
	                            serviceLevel,
	                            i < count ? ((String)supportHours.elementAt(i)) : "",
	                            deadline == null ? "" : aAtrInf.format(this.session, deadline),
	                            i < orgcount ? orgs[i].name : "",
	                            serviceID.toString(),
	                            strSLAID,
	                            strSLID,
	                            i < count ? supportHoursID[i].toString() : "",
	                            i < orgcount ? orgs[i].id.toString() : "");
        }
    }


    /**
     * Both methods read the same set-valued attribute of the service level, so the IDs here line
     * up with the text from getSupportHours.
     */
    protected AppOID[] getSupportHoursIDs(IAppEntity serviceLevel)
    {

        IAppEntitySet supportHours = (IAppEntitySet)serviceLevel.getValue(281478684934165L);
        return supportHours.getIdList();
    }

    protected Vector getSupportHours(IAppEntity serviceLevel)
    {
        // Support hours
        Vector supportHoursVector = new Vector();
        Date suppFromTime = null;
        Date suppToTime = null;

        // Used only in the debug output below.
        String serviceLevelName = (String)serviceLevel.getValue(281478448218160L);

        IAppEntitySet supportHours = (IAppEntitySet)serviceLevel.getValue(281478684934165L);

        AppOID[] supportHoursOIDs = supportHours.getIdList();
        String timeStr = null;
        String suppFrom = null;
        String suppTo = null;

        Double suppFromDob = null;
        Double suppToDob = null;

        if (AppCompilerDirectives.DEBUG)
        {
            AppDebug.println("****Support Hours for:  " +serviceLevelName);
        }

        // A long EEEE pattern prints the full weekday name and HH the 24-hour clock, giving text
        // such as Monday 08:00.
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEEEEEE HH:mm");

        for (int i = 0; i < supportHoursOIDs.length; i++)
        {

            // Each support hours entry supplies a start and an end value as Doubles, which toDate
            // turns into Dates before they are formatted.
            suppFromDob = (Double)supportHours.getAttributeValue(supportHoursOIDs[i], 414622L);
            suppToDob = (Double)supportHours.getAttributeValue(supportHoursOIDs[i], 414628L);

            suppFromTime = toDate(suppFromDob);
            suppToTime = toDate(suppToDob);

            suppFrom = sdf2.format(suppFromTime);
            suppTo = sdf2.format(suppToTime);

            if (AppCompilerDirectives.DEBUG)
            {
                AppDebug.println("\tSupport Hours From = " +toDate(suppFromDob)+ " To " +toDate(suppToDob));
            }

            // The localized template receives the start time for %1 and the end time for %2, so a
            // template of %1 - %2 gives Monday 08:00 - Monday 17:00.
            timeStr = localStrings.sImpactedServicesViewSupportHoursTemplate;
            timeStr = AppUtilities.replace(timeStr, "%1", suppFrom, false);
            timeStr = AppUtilities.replace(timeStr, "%2", suppTo,   false);

            supportHoursVector.addElement(timeStr);
        }

        return supportHoursVector;

    }
    
    
    public WFImpactedService[] getServicesTree()
    {
        return servicesTree;
    }
    
    /**
     * Runs the whole query in a fixed order: remote lookup, bulk read in fillServices, deadlines,
     * sort, tree and rows. calcDeadlines needs the SLAs and organizations from fillServices, and
     * populateAppRecordSet needs the deadlines, so these steps cannot be reordered.
     */
    public AppRecordset executeImpactedServicesQuery()
    {
    
        try
        {

	        this.servicesAdded.removeAllElements();
	        // A new recordset per call, so a previously returned recordset is left as it was.
	        initializeRecordSet();
	
	        IAppEntity event = (IAppEntity)this.sourceEntity.getValue(884867074L);
	        IAppEntity change = (IAppEntity)this.sourceEntity.getValue(281478535249927L);
	
	        IServiceImpactQuery.Result queryResult;
	        IServiceImpactQuery holder;
	
	        // The remote query gets the event ID, the change ID and the session ID, and returns
	        // the impacted services with their step counts plus parents missing from that set.
	        holder = (IServiceImpactQuery)AppORB.proxyOf(IServiceImpactQuery.class);
	        queryResult = holder.findImpactedServices(event.getID(), change.getID(), this.session.getID());
	
	        fillServices(queryResult);
	
	        Vector impactedServices = new Vector();
	        // fillServices has replaced this table with the loaded WFImpactedService objects,
	        // missing parents included, so the enumeration yields full service objects rather than
	        // the raw query entries.
	        Enumeration serviceEnum = queryResult.impactedServices.elements();
	
	        while (serviceEnum.hasMoreElements())
	        {
	            impactedServices.addElement(serviceEnum.nextElement());
	        }
	        
	        calcDeadlines();
	        
	        WFImpactedService[] sortedImpactedServices = getSortedImpactedServices(impactedServices);
	        
	        servicesTree = createServicesTree(sortedImpactedServices);      
	        
	        populateAppRecordSet(sortedImpactedServices);
        }
        finally
        {
            // Clearing in finally keeps a failed or finished query from leaving cached service
            // levels for the next call, so each run reads current data.
            serviceLevelCache.clear();
            slCache.clear();
        }

        return (serviceImpactRS);
    }


    /**
     * Turns the raw query result into loaded services with their SLAs and receiving organizations,
     * using three bulk reads: services and missing parents, the SLAs of the impacted services, and
     * the organization links with the organizations behind them.
     */
    private void fillServices(IServiceImpactQuery.Result result)
    {
        // impactedIds holds only impacted services and is used to select SLAs; serviceIds adds the
        // missing parents after them so one read loads both.
        AppOID[] impactedIds = new AppOID[result.impactedServices.size()];
        AppOID[] serviceIds = new AppOID[result.impactedServices.size() + result.missingParents.size()];
        int i = 0;
        Enumeration idEnum = result.impactedServices.keys();
        while (idEnum.hasMoreElements())
        {
            serviceIds[i] = impactedIds[i] = (AppOID)idEnum.nextElement();
            i++;
        }
        idEnum = result.missingParents.keys();
        while (idEnum.hasMoreElements())
        {
            serviceIds[i++] = (AppOID)idEnum.nextElement();
        }

        // impacted services and missing parents are read in one query
        Hashtable impactedServicesCache = WFImpactedService.getServicesSet(new AppWhere(21L, serviceIds), this.session, this.serviceLevelCache);
         

        Enumeration enumeration = result.impactedServices.elements();
        while (enumeration.hasMoreElements())
        {
            IServiceImpactQuery.WFImpactedService impactService = (IServiceImpactQuery.WFImpactedService)enumeration.nextElement();
        	WFImpactedService serv = (WFImpactedService)impactedServicesCache.get(impactService.serviceID);
            // Impacted services take their step count from the remote result; missing parents get
            // -1 and are flagged as not impacted, which populateAppRecordSet later uses to skip
            // them.
            serv.setSteps(impactService.steps);
        	serv.setImpacted(true);
        }

        enumeration = result.missingParents.elements();
        while (enumeration.hasMoreElements())
        {
            WFImpactedService serv = (WFImpactedService)impactedServicesCache.get(enumeration.nextElement());

            serv.setSteps(-1);
        	serv.setImpacted(false);
        }

        // From here on the result maps service IDs to loaded WFImpactedService objects for both
        // kinds, which the SLA loop below relies on to find each SLA's service.
        result.impactedServices = impactedServicesCache;

        // bulk read
        AppEntityHome home = this.session.getEntityHome(281478453133419L);

        // The selection lists every SLA attribute read in the loop below, so the loop needs no
        // further reads per SLA.
        AppAttributeSelection selection = new AppAttributeSelection(281478432555121L);
        selection.putValue(281478453133424L);
        selection.putValue(281480902279174L);
        selection.putValue(281478432555127L);
        selection.putValue(281478510018672L);

        // The time zone is selected as a two-step attribute path, and the same path is passed to
        // getAttributeValue when the SLA's time zone is read.
        AppOID[] timeZoneAttrs = new AppOID[] { AppOIDPool.getOID(281478432555133L), AppOIDPool.getOID(281480860008570L) };
        selection.putValue(timeZoneAttrs);

        // Selects the SLAs whose service attribute matches one of the impacted service IDs, so
        // missing parents get no SLAs.
        AppWhere where = new AppWhere(281478510018672L, impactedIds);

        Double date = (Double)this.sourceEntity.getValue(2890006546L);

        if (date != null)
        {
            // restrict to agreements valid at the event date
            AppWhere nestedWhere1 = new AppWhere();

            AppCriterium crit = new AppCriterium();

            crit.setValue(new AppOID[] { AppOIDPool.getOID(281478432555127L) }, 4, date, null);
            nestedWhere1.putValue(1, crit);
            crit = new AppCriterium();
            crit.setValue(new AppOID[] { AppOIDPool.getOID(281478432555127L) }, 11, null, null);
            nestedWhere1.putValue(2, crit);

            AppWhere nestedWhere2 = new AppWhere();
            crit = new AppCriterium();
            crit.setValue(new AppOID[] { AppOIDPool.getOID(281478432555126L) }, 5, date, null);
            nestedWhere2.putValue(1, crit);
            crit = new AppCriterium();
            crit.setValue(new AppOID[] { AppOIDPool.getOID(281478432555126L) }, 11, null, null);
            nestedWhere2.putValue(2, crit);

            where.putValue(1, new AppCriterium(nestedWhere1));
            where.putValue(1, new AppCriterium(nestedWhere2));
        }

        // One find returns every matching SLA with the selected attributes.
        IAppEntitySet slas = home.find(selection, where);

        AppOID[] slaIDs = slas.getIdList();
        this.impactedSLAs = new Hashtable();

        for (int i1 = 0; i1 < slaIDs.length; i1++)
        {

            WFServiceLevelAgreementInfo sla = new WFServiceLevelAgreementInfo();

            sla.setSLAName((String)slas.getAttributeValue(slaIDs[i1], 281478432555121L));
            sla.setServiceLevelId(slas.getAttributeValue(slaIDs[i1], 281478453133424L));
            sla.setReceiverTimeZone(slas.getAttributeValue(slaIDs[i1], 281480902279174L));
            sla.setCommencingDate(slas.getAttributeValue(slaIDs[i1], 281478432555126L));
            sla.setExpiryDate(slas.getAttributeValue(slaIDs[i1], 281478432555127L));
            sla.setTimezoneID((AppOID)slas.getAttributeValue(slaIDs[i1], timeZoneAttrs));
            
            sla.setSLAID(slaIDs[i1]);
            
            this.impactedSLAs.put(slaIDs[i1], sla);

            // The SLA's service ID selects which impacted service receives the SLA in its
            // associated list.
            Object id = slas.getAttributeValue(slaIDs[i1], 281478510018672L);
            ((WFImpactedService)result.impactedServices.get(id)).getAssociatedSLAs().addElement(sla);
        }

        AppAttributeSelection selection2 = new AppAttributeSelection(281478574440484L);
        selection2.putValue(281478574440482L);

        AppWhere where2 = new AppWhere(281478574440482L, slaIDs);

        AppEntityHome home2 = this.session.getEntityHome(281478574440477L);
        IAppEntitySet receivingOrgSlas = home2.find(selection2, where2);

        AppOID[] receivingOrgSlaIds = receivingOrgSlas.getIdList();
        Hashtable receivingOrgsBySLA = new Hashtable();

        // One slot per link record, so an organization that receives several SLAs appears here
        // more than once.
        AppOID[] organizationIds = new AppOID[receivingOrgSlaIds.length];

        for (int i1 = 0; i1 < receivingOrgSlaIds.length; i1++)
        {
            AppOID tempRecOrgID = (AppOID)receivingOrgSlas.getAttributeValue(receivingOrgSlaIds[i1], 281478574440484L);
            AppOID tempSLAID = (AppOID)receivingOrgSlas.getAttributeValue(receivingOrgSlaIds[i1], 281478574440482L);

            // Groups organization IDs by SLA ID; for example links (A, S1), (B, S1), (A, S2) give
            // S1 to [A, B] and S2 to [A].
            Vector temp = (Vector)receivingOrgsBySLA.get(tempSLAID);

            if (temp == null)
            {
                temp = new Vector();
                receivingOrgsBySLA.put(tempSLAID, temp);
            }

            temp.addElement(tempRecOrgID);
            organizationIds[i1] = tempRecOrgID;
        }

        // bulk read
        home2 = this.session.getEntityHome(555155488L);
        selection2 = new AppAttributeSelection();
        selection2.putValue(735969281L);
        selection2.putValue(281480860008570L);

        // Reads the selected organization attributes for all linked organizations at once by
        // object ID.
        where2 = new AppWhere(21L, organizationIds);

        IAppEntitySet receivingOrganizations = home2.find(selection2, where2);

        Enumeration orgEnu = receivingOrgsBySLA.elements();
        Vector organizationsByID;

        while (orgEnu.hasMoreElements())
        {

            organizationsByID = (Vector)orgEnu.nextElement();

            // replace each organization id by its info
            for (int i1 = 0; i1 < organizationsByID.size(); i1++)
            {
                WFOrgInfo orgInfo = new WFOrgInfo();
                orgInfo.id = (AppOID)organizationsByID.elementAt(i1);
                orgInfo.name = (String)receivingOrganizations.getAttributeValue(orgInfo.id, 735969281L);
                orgInfo.timezoneID = (AppOID)receivingOrganizations.getAttributeValue(orgInfo.id, 281480860008570L);

                organizationsByID.setElementAt(orgInfo, i1);

            }
        }

        Enumeration enu = result.impactedServices.elements();

        while (enu.hasMoreElements())
        {
            Vector temp = ((WFImpactedService)enu.nextElement()).getAssociatedSLAs();

            for (int i1 = 0; i1 < temp.size(); i1++)
            {
                WFServiceLevelAgreementInfo sla = (WFServiceLevelAgreementInfo)temp.elementAt(i1);
                Vector organizations = (Vector)receivingOrgsBySLA.get(sla.getSLAID());
                // An SLA with no link records gets an empty array, never null, so later code can
                // loop over it without a check.
                WFOrgInfo[] orgs = new WFOrgInfo[organizations == null ? 0 : organizations.size()];

                for (int j1 = 0; j1 < orgs.length; j1++)
                {
                    orgs[j1] = (WFOrgInfo)organizations.elementAt(j1);
                }

                sla.setReceivingOrganizations(orgs);
            }
        }

    }


    /**
     * Copies the Vector into an array and sorts it with WFImpactedServiceComparator, which also
     * uses the per-query service level cache; sorting is skipped for zero or one service.
     */
    private WFImpactedService[] getSortedImpactedServices(Vector services)
    {
    	WFImpactedService[] impactedServices = new WFImpactedService[services.size()];
    	services.copyInto(impactedServices);
    
        if (impactedServices.length > 1)
        {      
        	WFApiSorter.sort(impactedServices, new WFImpactedServiceComparator(this.sourceEntity.getSession(),
        																	   this.serviceLevelCache));
       }
    	
    	return impactedServices;
    }
    
    private Date toDate(Double aDob)
    {
        return toDate(aDob.doubleValue());
    }

    /**
     * Goes through AppCalendar to reach a millisecond value, then toDate(long) shifts it.
     */
    private Date toDate(double aDob)
    {
        AppCalendar acal1 = new AppCalendar(aDob);
        long longtime1 = acal1.toLong();
        return toDate(longtime1);
    }

    /**
     * Subtracts the raw offset of the JVM's default time zone, leaving daylight saving aside. With
     * a default zone at UTC+1 the value moves back by 3600000 ms, so formatting in that zone
     * prints the wall time held in the stored value.
     */
    private Date toDate(long longtime1)
    {
        SimpleDateFormat sdf = new SimpleDateFormat();
        TimeZone tz = sdf.getTimeZone();
        int offset = tz.getRawOffset();
        return (new Date(longtime1 - offset));
    }
    
	/**
	 * Per service level data for deadline calculations. duration and supportIntervals stay null
	 * when the service level has no priority for the application.
	 */
	private static class SLinfo
	{
		public AppOID id;
		public AppOID priorityId;
		public Double     duration;
		public WFServiceLevel sl;
		/**
		 * Two arrays from the service level's support hours, passed to getSupportDateIntervals as
		 * its two arrays.
		 */
		public Double [][] supportHours;
		public Double [][] supportIntervals;
	}	
	
	/**
	 * Loads and caches a service level's priority, maximum duration and support intervals. Only
	 * the first call for an ID uses applicationID and eventStartDate; later calls return the
	 * cached entry, which holds within one query because both values come from the same event.
	 */
	private SLinfo getSLinfo(AppOID serviceLevelId, AppOID applicationID, double eventStartDate)
	{
		SLinfo res = (SLinfo)this.slCache.get(serviceLevelId);
		if (res == null)
		{
			res = new SLinfo();
			res.id = serviceLevelId;
			res.sl = this.serviceLevelCache.getServiceLevel(serviceLevelId, this.session);

		    res.priorityId = SupportedEventsUtilities.getPriorityFromServiceLevel(this.sourceEntity.getSession(), applicationID, serviceLevelId);

		    // Without a priority no duration or intervals are computed; calcDeadlines sees the
		    // null duration and leaves that SLA without a deadline.
		    if (res.priorityId != null)
		    {
		    	res.duration = SupportedEventsUtilities.getMaxDurationFromPriority(this.sourceEntity, res.priorityId);
		        res.supportHours = res.sl.getSupportHours();
		        res.supportIntervals = ((WFWorkFlow)this.sourceEntity).getSupportDateIntervals(
		        		eventStartDate,
		                res.duration,
		                res.supportHours[0], res.supportHours[1], false);
		    }			
		}
		
		return res;
	}
    
    /**
     * Sets a deadline on each impacted SLA and, for receiver time zone SLAs, on each receiving
     * organization. It reads impactedSLAs and the organization arrays from fillServices, so it
     * must run after fillServices and before rows are written.
     */
    private void calcDeadlines()
    {	    
	    AppOID applicationID = this.sourceEntity.getSubOID(281478611337217L);
	    
	    Double eventStartDate = (Double)this.sourceEntity.getValue(2890006546L);
	    if (eventStartDate == null) return; // no deadlines without an event date
	    
	    Enumeration e = this.impactedSLAs.elements();
        
	    while (e.hasMoreElements())
        {
	        WFServiceLevelAgreementInfo sla = (WFServiceLevelAgreementInfo)e.nextElement();
	        
	        SLinfo ssInfo = this.getSLinfo(sla.getServiceLevelId(), applicationID, eventStartDate);
	        
	        if (ssInfo.duration == null) continue;
	        
	        if (sla.isReceiverTimeZone())
	        {
		        WFOrgInfo[] orgs = sla.getReceivingOrganizations();
		        for (int i = 0; i < orgs.length; i++)
		        {
		        	// The SLA's time zone is passed as the fallback for organizations without
		        	// their own time zone.
		        	Double deadline = this.calcDeadline(ssInfo, orgs[i].timezoneID, eventStartDate, sla.getTimezoneID());
		        	orgs[i].deadline = deadline;
		        }
		        
		        if (orgs.length > 0)
		        {
			        // the SLA deadline is the earliest organization deadline
			        Double deadline = orgs[0].deadline;
			        for (int i = 1; i < orgs.length; i++)
			        {
			        	// Keeps the smallest value; organization deadlines 4.3, 4.1 and 4.2 give
			        	// the SLA a deadline of 4.1.
			        	if (orgs[i].deadline.doubleValue()< deadline.doubleValue()) deadline = orgs[i].deadline;
			        }
			        
	        		sla.setDeadline(deadline);
		        }
		        else
		        {
	        		// A receiver time zone SLA with no receiving organizations falls back to the
	        		// SLA's own time zone.
	        		sla.setDeadline(this.calcDeadline(ssInfo, sla.getTimezoneID(), eventStartDate, null));		        	
		        }
	        }
	        else
	        {
	        	sla.setDeadline(this.calcDeadline(ssInfo, sla.getTimezoneID(), eventStartDate, null));
	        }
	    }
    }
    
    /**
     * Picks a time zone in three steps: the given one, then primaryTimeZoneID, then the system
     * primary time zone. An organization with no time zone on an SLA in some zone uses the SLA's
     * zone; if the SLA has none, the primary zone is used.
     */
    private Double calcDeadline(SLinfo ssInfo, AppOID timeZoneID, Double eventStartDate, AppOID primaryTimeZoneID)
    {
    	if (timeZoneID == null)
    	{
    		timeZoneID = primaryTimeZoneID;
    	}
    	
    	if (timeZoneID == null)
        {
        	timeZoneID = AppTimeZoneInfo.getPrimaryTimeZone().getID();
        }
    	
	    // Start date in local time
	    Double localStartDate = AppTimeZone.toLocalTime(
	    		AppTimeZoneInfo.getTimeZoneInfo(timeZoneID).getShortName(),
		    	eventStartDate);
	    
	    // The finish date is computed in local time so the cached support intervals are applied to
	    // the local clock, then converted back to UTC for storage.
	    Double deadline = ((WFWorkFlow)this.sourceEntity).calculateFinishDate(
	            							ssInfo.duration,
	            							localStartDate, 
	            							ssInfo.supportIntervals[0], 
	            							ssInfo.supportIntervals[1]);
	
	    // Back to UTC
	    return AppTimeZone.toUTC(
			    AppTimeZoneInfo.getTimeZoneInfo(timeZoneID).getShortName(),
			    deadline);
    }
    
    /**
     * Walks from each service up through getParent to its top ancestor and keeps each ancestor
     * once. The loop runs from the last service to the first, so the root reached from the last
     * sorted service comes first; contains relies on equals to catch duplicates.
     */
    private WFImpactedService[] createServicesTree(WFImpactedService[] impactedServices)
    {
        Vector roots = new Vector();
        
        // walk up from each service to its root
        for (int i = impactedServices.length - 1; i >= 0; i--)
        {
            WFImpactedService service = impactedServices[i];
            WFImpactedService parent = service.getParent();
            while (parent != null)
            {
                service = parent;
                parent = service.getParent();
            }
            if (!roots.contains(service))
                roots.addElement(service);
        }
        
        WFImpactedService[] rootsL = new WFImpactedService[roots.size()];
        roots.copyInto(rootsL);
        
        return rootsL;
    }

    /**
     * Filled by the caller before construction: eight column headers for the display columns and
     * the support hours template with %1 for the start and %2 for the end.
     */
    public static class LocalizedStrings
    {
        public String sImpactedServicesViewColumnLevelHeader;
        public String sImpactedServicesViewColumnStepsHeader;
        public String sImpactedServicesViewColumnServiceNameHeader;
        public String sImpactedServicesViewColumnSLANameHeader;
        public String sImpactedServicesViewColumnServiceLevelHeader;
        public String sImpactedServicesViewColumnSupportHoursHeader;
        public String sImpactedServicesViewColumnDeadlineHeader;
        public String sImpactedServicesViewColumnReceivingOrganizationHeader;
        public String sImpactedServicesViewSupportHoursTemplate;
        
    }
}
