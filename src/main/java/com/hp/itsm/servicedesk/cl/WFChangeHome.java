/*
 * Extends the inherited home's rules without replacing them. Each override first asks the
 * superclass and then adjusts the result. The list and detail invisible selections both gain the
 * same nested selection. One attribute is dropped from template use and another is forced to be
 * required. Fixed IDs are supplied for the service-event relation attribute, the related entity
 * and the solution attribute.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

public class WFChangeHome extends WFServiceEventsHome {
	
	public static final String REVISION = "$Revision: 1 $";

	public AppAttributeSelection getInvisibleSelection() {
		
		
		AppAttributeSelection inv = super.getInvisibleSelection();
		AppAttributeSelection project = new AppAttributeSelection();
		
		project.putValue(70371L);   // should not be visible
	    project.putValue(70372L);   // should not be visible
		
		// Nesting the two sub-attributes under key 281478669139976L adds to the selection the
		// superclass already hides, so anything it hides stays hidden.
		inv.putValue(281478669139976L, project);
		
		return inv;
	}

	/**
	 * Builds the same nested selection as getInvisibleSelection, for the detail view; a change to
	 * one usually belongs in the other too.
	 */
	public AppAttributeSelection getInvisibleDetailSelection() {
		AppAttributeSelection inv = super.getInvisibleDetailSelection();
		AppAttributeSelection project = new AppAttributeSelection();
		
		project.putValue(70371L);   // should not be visible
	    project.putValue(70372L);   // should not be visible
		
		inv.putValue(281478669139976L, project);
		
		return inv;
	}

	public boolean isAttributeForTemplate(long aAttribute) {
		
		boolean result = super.isAttributeForTemplate(aAttribute);
		
		// Can only narrow the inherited answer: an attribute the superclass rejects stays
		// rejected, and 281481641198109L is rejected even when the superclass accepts it.
		if ( result && (aAttribute == 281481641198109L)){
			result = false; 
		}
		return result;
	}

	public long getServiceEventRelationsAttribute(){
		return 166009L;
	};

	public long getServiceEventRelatedEntity() {
		return 166265L;
	};

	public AppOID[] getSolutionAttribute(){
		return new AppOID[] { AppOIDPool.getOID(724041772L) };
	};

	public boolean isAttributeForRequired(long attributeID){
		boolean result = super.isAttributeForRequired(attributeID);
		
		// Can only widen the inherited answer: 724041786L becomes required whatever the superclass
		// returns.
		if (!result && attributeID == 724041786L){
			result = true;
		}

		return result;
	}

}   
// END-OF-CLASS
