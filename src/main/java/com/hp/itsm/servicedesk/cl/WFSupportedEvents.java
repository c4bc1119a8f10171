/*
 * Keeps an event's service level, SLA, priority, impact and deadline-service attributes consistent
 * by registering per-attribute setters that route writes through the methods here. Setting the
 * impact recomputes the priority and then re-derives the deadline service from the stored SLA.
 * Setting the service level recomputes the priority and the max duration. Setting the SLA derives
 * the deadline service from it and copies its message references onto a related entity. Setting a
 * deadline directly clears the deadline service.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppUseSupportHours;

public class WFSupportedEvents extends WFServiceEvents implements IAppUseSupportHours {

	protected void afterCreate() {
		super.afterCreate();

		// set a default service level
		if (isNew() && (getSubOID(281478541738104L) == null))
		{
			setValue(AppOIDPool.getOID(281478541738104L), SupportedEventsUtilities.getDefaultServiceLevel(getSession()), false, false);

		}
	}

	protected void afterInsert() {
		super.afterInsert();
	}



	protected AppOID getDeadlineService()
	{
		return (AppOID)getValue(281478295060801L);
	}

	  public void initialize() {
		    super.initialize();

		    // The service level, SLA and deadline-service attributes are flagged read-only; their
		    // values are written through the registered sets and the standardSetValue calls below.
		    setReadOnly(AppOIDPool.getOID(281478541738104L), true);
		    setReadOnly(AppOIDPool.getOID(281478535249929L), true);
		    setReadOnly(AppOIDPool.getOID(281478295060801L), true);
		  }


	protected void register() {
		super.register();
		// Each SpecificSet forwards writes of one attribute to a method here: SLA to setSLA,
		// service level to setServiceLevel, priority to setPriority, and impact to setImpact.
		registerSpecificSet(281478535249929L, new WFSupportedEventsSLASet(this));
		registerSpecificSet(281478541738104L, new WFSupportedEventsServiceLevelSet(this));
		registerSpecificSet(281478616973395L, new WFSupportedEventsPrioritySet(this));
		registerSpecificSet(281478611337217L, new WFSupportedEventsImpactSet(this));
	}

	
	protected void setDeadline(Object deadline) {
		super.setDeadline(deadline);
		// Clearing after the inherited update leaves a directly set deadline without a deadline
		// service carried over from an SLA.
		setDeadlineServiceID(null);
	}

	
	protected void setDeadlineServiceID(AppOID value) {
		standardSetValue(281478295060801L, value);
	}


	protected void setDeadlineServiceIDFromSLAID(AppOID slaID)
	{
		// A null SLA clears the deadline service. Otherwise the SLA entity is opened with a
		// selection of only the one attribute needed, and that attribute's OID becomes the
		// deadline service.
		if (slaID == null)
		{
			setDeadlineServiceID(null);
		}
		else
		{
			IAppEntity sla = getSession().getEntityHome(281478453133419L).open(slaID, new AppAttributeSelection(281478510018672L));
			setDeadlineServiceID(sla.getSubOID(281478510018672L));
		}

	}


	final void setImpact(Object impact) {
		// The impact is stored before the priority is derived, so the derivation, which is handed
		// this entity, sees the new impact.
		standardSetValue(281478611337217L, impact);
		AppOID priority = SupportedEventsUtilities.getPriorityFromServiceLevel(this);
		setValue(281478616973395L, priority, false);

		takeDeadlineServiceIDFromSLA();		  
	}


	final void setPriority(Object priority) {
		standardSetValue(281478616973395L, priority);
		// The max duration is looked up for the priority just stored and written to attribute
		// 412881.
		Double maxDuration = SupportedEventsUtilities.getMaxDurationFromPriority(this, getSubOID(281478616973395L));
		setValue(AppOIDPool.getOID(412881L), maxDuration, false);
	}


	protected void setServiceLevel(Object serviceLevel) {
		standardSetValue(281478541738104L, serviceLevel);
		AppOID priority = SupportedEventsUtilities.getPriorityFromServiceLevel(this);
		AppOID existingPriority = getSubOID(281478616973395L);
		Double maxDuration = SupportedEventsUtilities.getMaxDurationFromPriority(this, priority);
		// The priority is written only when it differs from the stored one, but the max duration
		// is always passed on. For example, if a new level maps to the same priority, there is no
		// priority write, yet onMaxDurationChanged still runs.
		if (!AppUtilities.equals(priority, existingPriority)) {
			standardSetValue(281478616973395L, priority);
		}
		this.onMaxDurationChanged(maxDuration);
	}

	
	protected void setSLA(Object sla) {
		standardSetValue(AppOIDPool.getOID(281478535249929L), sla, true);

		// The cast requires sla to be an AppOID or null; any other type throws ClassCastException.
		setDeadlineServiceIDFromSLAID((AppOID)sla);

		// Copy the event messages from the SLA to the event
		IAppEntity slaEntity = getValueAsEntity(281478535249929L);
		IAppEntity event = getValueAsEntity(665649208L);
		// Copying happens only when both the SLA and the related entity resolve and at least one
		// of the four message references is set. All four are then written, nulls included, so an
		// SLA with only a breach message overwrites the three escalation messages with null.
		if ((slaEntity != null) && (event != null))
		{
			AppOID breachMessage = slaEntity.getSubOID(281484399214608L);
			AppOID escMessage1 = slaEntity.getSubOID(281484379160895L);
			AppOID escMessage2 = slaEntity.getSubOID(281484379160899L);
			AppOID escMessage3 = slaEntity.getSubOID(281484379160897L);

			if ((breachMessage!=null) || (escMessage1!=null) 
					|| (escMessage2!=null) || (escMessage3!=null)) {
				event.setValue(1062338569L, breachMessage, false);
				event.setValue(1062338573L, escMessage1, false);
				event.setValue(665649183L, escMessage2, false);
				event.setValue(665649185L, escMessage3, false);
				event.transferChanges();
			}
		}
	}


	protected void takeDeadlineServiceIDFromSLA()
	{
		// Uses the SLA already stored on this entity, not a new value.
		setDeadlineServiceIDFromSLAID(getSubOID(281478535249929L));
	}




}
