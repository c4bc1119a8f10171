/*
 * Configures attribute handling for the link entity: it hides 281478921453733, registers it as a
 * computed field that depends on itself, and builds a view selection that loads date-related
 * attributes of both linked entities. Attribute 281478685589509 is kept out of templates, and the
 * home reports itself as a predecessor entity.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Hashtable;

public class WFWorkorderPredecessorsHome extends EntityHome {

    /**
	 * Returns invisible attributes selection.
	 */
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection sel = super.getInvisibleSelection();
		sel.putValue(281478921453733L);

		return sel;
	}

    /**
	 * Returns computed fieald dependencies. 
	 */
	public Hashtable getComputedFieldDependencies() {
		Hashtable computed = super.getComputedFieldDependencies();

		AppAttributeSelection sel1 = new AppAttributeSelection(281478921453733L);
		computed.put(AppOIDPool.getOID(281478921453733L), sel1);

		return computed;
	}
    
    
    /**
	 * Returns invisible selection for view entity.
	 */
	public AppAttributeSelection getInvisibleViewSelection() {
		AppAttributeSelection sel = super.getInvisibleViewSelection();
		AppAttributeSelection subSel = new AppAttributeSelection(281478819741830L);
		
		AppAttributeSelection predSel = new AppAttributeSelection(854589449L);
		predSel.putValueIfNotExists(70371L);
		predSel.putValueIfNotExists(70372L);
		predSel.putValueIfNotExists(749535233L);
		
		// The predecessor end gets a clone while the successor end gets the original, so the two
		// ends do not share one selection object.
		AppAttributeSelection clone = ((AppAttributeSelection) predSel.clone());
		sel.putValueIfNotExists(281478921453733L);
		sel.putValueIfNotExists(281478685589511L, clone);
		sel.putValueIfNotExists(281478685589509L, predSel);
		sel.putValueIfNotExists(281478685589511L);
		sel.putValueIfNotExists(281478685589509L);
		
		return sel;
	}
    
    

    public boolean isAttributeForTemplate(long attributeID) {
        // Keeping 281478685589509 out of templates means applying a template never replaces that
        // end of a link.
        return (super.isAttributeForTemplate(attributeID) && (attributeID != 281478685589509L));
    }
    
    public boolean isPredecessorEntity(){
        return true;
    }
}
