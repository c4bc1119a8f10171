/*
 * Extends the inherited invisible selection with one hidden sub-attribute under 884867074L and an
 * empty nested selection under 281484468748297L. Also supplies fixed IDs for the service-event
 * relations, the related entity and the solution attribute, and forces 743309343L to be required.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

public class WFIncidentHome extends WFSupportedEventsHome {

	public static final String REVISION = "$Revision: 1 $";

	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection s = super.getInvisibleSelection();

		AppAttributeSelection invInc = new AppAttributeSelection();
		invInc.putValue(281478539706432L);
		s.putValue(884867074L, invInc);

		s.putValue(281484468748297L, new AppAttributeSelection());
		
		return s;
	}

	public long getServiceEventRelationsAttribute(){
		return 929955870L;
	};

	public long getServiceEventRelatedEntity() {
		return 936837137L;
	};

	public AppOID[] getSolutionAttribute(){
		return new AppOID[] { AppOIDPool.getOID(743309324L) };
	};

	public boolean isAttributeForRequired(long attributeID){
		boolean result = super.isAttributeForRequired(attributeID);
		
		// Can only add a requirement, never remove an inherited one.
		if (!result && attributeID == 743309343L){
			result = true;
		}

		return result;
	}
    
}   
// END-OF-CLASS
