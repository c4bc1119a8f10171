package com.hp.itsm.impact.cl;

import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;

/**
 * Compares SLA's by their deadlines
 */
class WFSLADateComparator implements IApiComparator 
{
  private AppSession  session = null;
  /**
  * Helper class that caches Service Level entities
  */
  private ServiceLevelCache serviceLevelCache;


  public WFSLADateComparator( AppSession aSession, ServiceLevelCache aServiceLevelCache )
  {
     this.session = aSession;
     this.serviceLevelCache = aServiceLevelCache;
  }
  
  /** Compares 2 SLA's in order to think up big-small relationships between them. The most
   * stringent SLA is the one with the lowest deadline.
   * Is called by the Quicksort algorithm
   *
   * @param object1 the first SLA to be compared
   * @param object2 the second SLA to be compared
   * @return  0, if they are all equal<BR>
   * -1, if object1 sorts before object2<BR>
   * 1, if object1 sorts after object2;
   * @see IApiComparator
   * @see WFApiSorter
   * @see WFImpactedService
   */
  public int compare( Object object1,
                      Object object2 )
  {
    WFServiceLevelAgreementInfo slaInfo1 = (WFServiceLevelAgreementInfo)object1;
    WFServiceLevelAgreementInfo slaInfo2 = (WFServiceLevelAgreementInfo)object2;
    // Deadlines are compared as raw double values, not truncated to the minute.
    Double deadline1 = slaInfo1.getDeadline();
    Double deadline2 = slaInfo2.getDeadline();
    // An SLA without a deadline sorts before every SLA that has one.
    if( deadline1 == null && deadline2 == null ) return 0;
    if( deadline1 != null && deadline2 == null ) return 1;
    if( deadline1 == null && deadline2 != null ) return -1;
    if( deadline1.doubleValue() > deadline2.doubleValue() ) return 1;
    if( deadline1.doubleValue() < deadline2.doubleValue() ) return -1;
    
    // If this point is reached, then compare the Service Level priorities (the higher first)
    IAppEntity serviceLevel1 = this.serviceLevelCache.getServiceLevel(slaInfo1.getServiceLevelId(), session);
    IAppEntity serviceLevel2 = this.serviceLevelCache.getServiceLevel(slaInfo2.getServiceLevelId(), session);
    // Both Service Levels must exist and carry a priority, since a null at either point would fail
    // here.
    Integer entity1priority = (Integer)serviceLevel1.getValue(281478295847233L);
    Integer entity2priority = (Integer)serviceLevel2.getValue(281478295847233L);

    // A higher priority value sorts first, so priority 3 comes before priority 1.
    if(entity1priority.intValue() > entity2priority.intValue() ) return -1;
    if(entity1priority.intValue() < entity2priority.intValue() ) return 1;
          
    return 0;
  }
}// end of WFSLADateComparator
