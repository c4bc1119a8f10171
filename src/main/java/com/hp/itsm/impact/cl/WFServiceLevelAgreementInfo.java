/*
 * Holds one SLA's data for impact sorting. Its setters take Object and coerce by type: a value of
 * the wrong type becomes null, or false for the time-zone flag, and is never converted. The
 * deadline and the Service Level id are the fields the comparators read to order SLAs and
 * services.
 */
package com.hp.itsm.impact.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;

import java.io.Serializable;

class WFServiceLevelAgreementInfo implements Serializable
{
    private AppOID      serviceLevelId = null;
    private boolean     isReceiverTimeZone = false;
    private Double      commencingDate = null;
    private Double      expiryDate = null;
    private String      slaName = null;
    private WFOrgInfo[] receivingOrganizations = null;
    private Double      deadline = null;

    private IAppEntity service = null;
    private AppOID slaID = null;

    private AppOID timezoneID;

    public void setSLAID(AppOID id){
        slaID = id;
    }
    public AppOID getSLAID(){
        return slaID;
    }

    public void setService(IAppEntity aService){
        service = aService;
    }
    public IAppEntity getService(){
        return service;
    }

    public WFOrgInfo[] getReceivingOrganizations(){
        return receivingOrganizations;
    }

    public void setReceivingOrganizations(WFOrgInfo[] aReceivingOrganizations){
        receivingOrganizations = aReceivingOrganizations;
    }

    protected String getSLAName(){
        return slaName;
    }

    protected void setSLAName(String name){
        slaName = name;
    }

    protected AppOID getServiceLevelId(){
        return serviceLevelId;
    }

    /**
     * Any value that is not an AppOID, null included, clears the id.
     */
    protected void setServiceLevelId(Object id){
        if(id instanceof AppOID)
            serviceLevelId = (AppOID)id;
        else
            serviceLevelId = null;
    }
    protected boolean isReceiverTimeZone(){
        return isReceiverTimeZone;
    }

    /**
     * A Boolean is used as it is. Any other object is parsed from its toString, so "TRUE" in any
     * case gives true and every other text gives false. Null gives false.
     */
    protected void setReceiverTimeZone(Object isRcvr){
        if(isRcvr != null){

            if(isRcvr instanceof Boolean){
                isReceiverTimeZone = (Boolean) isRcvr;
            }else{
                isReceiverTimeZone = Boolean.valueOf(isRcvr.toString()).booleanValue();
            }
        }else{
            isReceiverTimeZone = Boolean.FALSE;
        }
    }

    protected Double getCommencingDate(){
        return commencingDate;
    }

    /**
     * An Integer or a String date is not converted and leaves the field null.
     */
    protected void setCommencingDate(Object commencingDate){
        if(commencingDate instanceof Double)
            this.commencingDate = (Double)commencingDate;
        else
            this.commencingDate = null;
    }

    protected Double getExpiryDate(){
        return expiryDate;
    }

    protected void setExpiryDate(Object value){
        if(value instanceof Double)
            this.expiryDate = (Double)value;
        else
            this.expiryDate = null;
    }

    /**
     * This may be null, and WFSLADateComparator sorts an SLA with a null deadline before any SLA
     * that has one.
     */
    public Double getDeadline()
    {
	    return this.deadline;
    }
    public void setDeadline( Double deadline )
    {
	    this.deadline = deadline;
    }
    
    public void setTimezoneID(AppOID anAppOID){
        timezoneID = anAppOID;
    }
    public AppOID getTimezoneID()
    {
        return timezoneID;
    }
}
