/*
 * Orders impacted services for sorting, such as by WFApiSorter, so that the service with the
 * earliest most-stringent deadline comes first and services without a deadline come last.
 * Deadlines are compared only down to the minute, using two calendars held as fields and reused on
 * every call, so an instance keeps changing state between calls. When two deadlines fall in the
 * same minute, the tie is broken by the priority of the Service Level behind each service's first
 * sorted SLA, with higher priority first. Service Levels are looked up through the shared
 * ServiceLevelCache, using the session given to the constructor.
 */
package com.hp.itsm.impact.cl;

import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** 
 * Compares 2 impacted services with each other.
 */
public class WFImpactedServiceComparator implements IApiComparator
{
    /**
     * Created on the first date comparison and then shared by isDateAfter and isDateBefore; each
     * call overwrites their time.
     */
    private GregorianCalendar calendar1 = null;
    private GregorianCalendar calendar2 = null;
    private ServiceLevelCache serviceLevelCache;
    private AppEntityHome serviceLevelHome = null;
    private AppSession session = null;


    /**
     * Constructor of the WFImpactedServiceComparator
     * @param aSession  the current API session
     * @param aServiceLevelCache  the cache for the service levels
     */
    public WFImpactedServiceComparator( AppSession aSession, ServiceLevelCache aServiceLevelCache){
        // The session stored here is the one passed to the cache on Service Level lookups in
        // compare.
        init(aSession);
        this.serviceLevelCache = aServiceLevelCache;
    }


    /** Compares 2 impacted services in order to think up big-small relationships between them.
     *
     * @param object1 the first impacted service to be compared
     * @param object2 the second impacted service to be compared
     * @return  0, if they are all equal<BR>
     * -1, if object1 sorts before object2<BR>
     * 1, if object1 sorts after object2;
     */
    public int compare( Object object1,
        Object object2 )
    {
        WFImpactedService service1 = (WFImpactedService)object1;
        WFImpactedService service2 = (WFImpactedService)object2;
        // On its first call, getMostStringentDeadline sorts the service's SLAs, so a comparison
        // can set off SLA sorting and Service Level lookups.
        Double deadline1 = service1.getMostStringentDeadline();
        Double deadline2 = service2.getMostStringentDeadline();
        // A null deadline sorts last: when deadline1 is null and deadline2 is set, the result is 1
        // and service1 moves later.
        if( deadline1 == null && deadline2 == null ) return 0;
        if( deadline1 == null && deadline2 != null ) return 1;
        if( deadline1 != null && deadline2 == null ) return -1;

        // Converting to Date lets the calendar check ignore seconds, so deadlines of 10:15:05 and
        // 10:15:50 count as equal and go on to the priority check.
        Date date1 = AppUtilities.doubleToDate(deadline1);
        Date date2 = AppUtilities.doubleToDate(deadline2);
        if( isDateAfter(date1, date2) ) return 1;
        if( isDateBefore(date1, date2) ) return -1;
        // same deadline up to the minute: compare the Service Level priorities (the higher first)

        if( service1.getSortedSLAs().length > 0 && service2.getSortedSLAs().length > 0 )
        {
            // After sorting, index 0 holds the SLA whose deadline getMostStringentDeadline
            // returned.
            WFServiceLevelAgreementInfo sla1 = service1.getSortedSLAs()[0];
            WFServiceLevelAgreementInfo sla2 = service2.getSortedSLAs()[0];

            IAppEntity serviceLevel1 = this.serviceLevelCache.getServiceLevel(sla1.getServiceLevelId(), session);
            IAppEntity serviceLevel2 = this.serviceLevelCache.getServiceLevel(sla2.getServiceLevelId(), session);
            Integer entity1priority = (Integer)serviceLevel1.getValue(281478295847233L);
            Integer entity2priority = (Integer)serviceLevel2.getValue(281478295847233L);
            // A null priority sorts last; otherwise the larger number goes first, so priority 5
            // against 3 returns -1.
            if( entity1priority == null && entity2priority == null ) return 0;
            if( entity1priority == null && entity2priority != null ) return 1;
            if( entity1priority != null && entity2priority == null ) return -1;
            if(entity1priority.intValue() > entity2priority.intValue() ) return -1;
            if(entity1priority.intValue() < entity2priority.intValue() ) return 1;
        }
        // This is also reached when either service has no SLAs, so such ties stay unordered.
        return 0;
    }


    private void init(AppSession aSession)
    {
        this.session = aSession;
        serviceLevelHome = aSession.getEntityHome(281478448218157L);
    }
    
    
   /**
    * Returns true only if date1 is later than date2 when compared field by field in the order
    * year, month, day, hour, minute, stopping at the first field that differs; a match to the
    * minute returns false.
    */
   private boolean isDateAfter(Date date1, Date date2)
    {
        if (this.calendar1 == null)
        {
            this.calendar1 = new GregorianCalendar();
            this.calendar2 = new GregorianCalendar();
        }
        this.calendar1.setTime(date1);
        this.calendar2.setTime(date2);
        int year1   = this.calendar1.get(Calendar.YEAR);
        int month1  = this.calendar1.get(Calendar.MONTH);
        int day1    = this.calendar1.get(Calendar.DATE);
        int hours1  = this.calendar1.get(Calendar.HOUR_OF_DAY);
        int minutes1= this.calendar1.get(Calendar.MINUTE);

        int year2   = this.calendar2.get(Calendar.YEAR);
        int month2  = this.calendar2.get(Calendar.MONTH);
        int day2    = this.calendar2.get(Calendar.DATE);
        int hours2  = this.calendar2.get(Calendar.HOUR_OF_DAY);
        int minutes2= this.calendar2.get(Calendar.MINUTE);

        if(year1 > year2 ) return true;
        else if(year1 < year2 ) return false;

        if(month1 > month2 ) return true;
        else if(month1 < month2 ) return false;

        if(day1 > day2 ) return true;
        else if(day1 < day2 ) return false;

        if(hours1 > hours2 ) return true;
        else if(hours1 < hours2 ) return false;

        if(minutes1 > minutes2 ) return true;

        return false;
    }
    
    
    /**
     * Mirrors isDateAfter; when both return false, the two dates fall in the same minute.
     */
    private boolean isDateBefore(Date date1, Date date2)
    {
        if (this.calendar1 == null)
        {
            this.calendar1 = new GregorianCalendar();
            this.calendar2 = new GregorianCalendar();
        }
        this.calendar1.setTime(date1);
        this.calendar2.setTime(date2);
        int year1   = this.calendar1.get(Calendar.YEAR);
        int month1  = this.calendar1.get(Calendar.MONTH);
        int day1    = this.calendar1.get(Calendar.DATE);
        int hours1  = this.calendar1.get(Calendar.HOUR_OF_DAY);
        int minutes1= this.calendar1.get(Calendar.MINUTE);

        int year2   = this.calendar2.get(Calendar.YEAR);
        int month2  = this.calendar2.get(Calendar.MONTH);
        int day2    = this.calendar2.get(Calendar.DATE);
        int hours2  = this.calendar2.get(Calendar.HOUR_OF_DAY);
        int minutes2= this.calendar2.get(Calendar.MINUTE);

        if(year1 < year2 ) return true;
        else if(year1 > year2 ) return false;

        if(month1 < month2 ) return true;
        else if(month1 > month2 ) return false;

        if(day1 < day2 ) return true;
        else if(day1 > day2 ) return false;

        if(hours1 < hours2 ) return true;
        else if(hours1 > hours2 ) return false;

        if(minutes1 < minutes2 ) return true;

        return false;
    }

}
