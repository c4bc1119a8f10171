/*
 * Adds two routed attributes to the e-mail entity, wired up in register through specific set and
 * get hooks. Importance is read and written as one of the WFMailPriorityMapHome enum OIDs but
 * stored as a small integer in another attribute. The service-call attribute stores the raw value
 * as given. When the e-mail has no context, setting the call also adds the e-mail to the call's
 * document set, fires change events and copies the call's folder.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.WFEmail;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificGet;
import com.hp.ifc.wf.SpecificSet;

public class WFEmailSC extends WFEmail {

	/**
	 * @see com.hp.idk.rep.WFEmail#register()
	 */
	protected void register() {
		super.register();

		// Attribute 633318790267036L holds no value of its own: its setter and getter translate to
		// and from the integer stored in 633318790266997L.
		registerSpecificSet(633318790267036L,
				new SpecificSet() {
						public void set(final Object aValue) {
						setMailAccountImportance(aValue);
					}
				});

		registerSpecificGet(633318790267036L,
				new SpecificGet() {
						public Object get() {
						return getMailAccountImportance();
					}
				});

		// Only a setter is registered for the call attribute, so reads are not routed through this
		// class.
		registerSpecificSet(633318790267037L,
				new SpecificSet() {
						public void set(final Object aValue) {
						setServiceCall(aValue);
					}
				});

	}
	
	protected void afterDelete() {
		super.afterDelete();
	}   

	// stored importance: 0 = normal, 1 = low, 2 = high
	final void setMailAccountImportance(final Object aValue) {
	
		// Non-OID values are ignored and leave the stored integer unchanged; any OID other than
		// low or high, emNormal included, stores 0.
		if (AppOID.class.isInstance(aValue)) {
	
			int  prio = 0;
	
			if (((AppOID)aValue).equals(WFMailPriorityMapHome.EmailImportanceEnum.emLow)) {
				prio = 1;
			} else if (((AppOID)aValue).equals(WFMailPriorityMapHome.EmailImportanceEnum.emHigh)) {
				prio = 2;
			} 
			standardSetValue(633318790266997L, new Integer(prio));
		}
	}
	
	final Object getMailAccountImportance() {
	
		AppOID prio = WFMailPriorityMapHome.EmailImportanceEnum.emNormal;
		
		// Any stored value other than 1 or 2 reads back as emNormal; for example, setting emHigh
		// stores 2, which reads back as emHigh.
		switch (getValueAsInt(633318790266997L)) {
		case 1:
			prio = WFMailPriorityMapHome.EmailImportanceEnum.emLow;
			break;
		case 2:
			prio = WFMailPriorityMapHome.EmailImportanceEnum.emHigh;
			break;
		}
		return prio;
	}

	final void setServiceCall(final Object aValue) {
		
		standardSetValue(633318790267037L, aValue);
		
		// without a context the e-mail is added to the call's document set
		if ( null == getContext() ) {
	
			IAppEntity parentRequest = null;

			if ((AppOID.class.isInstance(aValue))){
	
				// An OID is resolved by opening the record from entity home 563019801L through the
				// system session, with an empty attribute selection.
				parentRequest = AppWorkflowManager.getSystemSession().
					getEntityHome(563019801L).
					open((AppOID) aValue,
						new AppAttributeSelection());
	
			} else if ((IAppEntity.class.isInstance(aValue))) {
	
				parentRequest = (IAppEntity) aValue;
			}
	
			if (null != parentRequest) {
				IAppEntitySet documentSet = parentRequest.getValueAsSet(633318790267038L);
				// The containsOID check stops the e-mail being added a second time when the call
				// is set again.
				if (null != documentSet && !documentSet.containsOID(getID())) {
	
					alreadyInSave = true;
			
					documentSet.addEntity(this);
	
					AppOID [][] documentAttIDs = {
						{new AppOID(633318790267011L)},
						{new AppOID(633318790267023L)},
						{new AppOID(633318790267007L)},
						{new AppOID(633318790267015L)},
						{new AppOID(633318790267027L)},
						{new AppOID(633318790267004L)}
					};
			
					AppEntityEvent linkUpdate = new AppEntityEvent(1, null, null);
					// Walks the six attribute IDs from last to first, reusing one event object and
					// changing only its attribute before each notification.
					for (int i = documentAttIDs.length; i > 0; i--) {
						// force event notification
						linkUpdate.attribute = documentAttIDs[i-1];
						notifyListeners(this, linkUpdate);
					}
	
				}
	
				// If the parent has a folder ID (may null) 
				// copy it automatically to the new Document. 
				if ( null != parentRequest && null == getSubOID(281478306660430L) ) {
					AppOID parentFolder = parentRequest.getSubOID(parentRequest.getEntityInfo().getFolderAttributeID().longValue());
					setValue(281478306660430L, parentFolder);
				}
			}
		} // if( null == getContext() )

	}

}  

// END-OF-CLASS
