/*
 * Adjusts home-level attribute metadata for relation records. 78187 and 78191 are excluded from
 * templates. The two relation attributes, 78191 and the four link attributes are added to the
 * invisible selection, with a nested selection for the first two. The home reports itself as a
 * relation home.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.marshal.AppAttributeSelection;

public class WFServiceEventRelationHome  extends EntityHome{

	public boolean isAttributeForTemplate(long attributeID) {
		return (super.isAttributeForTemplate(attributeID)) && (attributeID != 78187L) && (attributeID != 78191L);
	}
	
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invisibleSelection = super.getInvisibleSelection();
		invisibleSelection.putValue(923336769L, new AppAttributeSelection( 281478465519712L));
		invisibleSelection.putValue(78187L, new AppAttributeSelection( 281478465519712L));
		invisibleSelection.putValue(78191L);
		invisibleSelection.putValue(166265L);
		invisibleSelection.putValue(936837137L);
		invisibleSelection.putValue(936837135L);
		invisibleSelection.putValue(936837133L);
		return invisibleSelection;
	}

	public boolean isServiceEventRelationEntity() {
		return true;
	}

}
