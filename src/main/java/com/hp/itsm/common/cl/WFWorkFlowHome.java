/*
 * Tells the framework, for workflow records, which attributes each computed field is derived from,
 * which attributes stay loaded but hidden, and which attribute carries the assignment.
 * getComputedFieldDependencies extends the inherited table with one attribute selection per
 * computed field, keyed by that field's OID from AppOIDPool. Several of these selections have one
 * shared name selection merged in. The condition description's dependencies depend on a general
 * setting that is read on every call. The ids used as keys also appear in getInvisibleSelection,
 * and the condition description is kept out of templates.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Hashtable;

public class WFWorkFlowHome extends WFServiceDeskLFCHome {
	@Override
	public Hashtable getComputedFieldDependencies() {
		
		// One selection holding a single attribute id, merged into the name, target and transition
		// dependencies, and into the condition dependencies when opening hours are off.
		AppAttributeSelection nameSelection = new AppAttributeSelection(281478541738104L);
		
		// Entries are put into the table the superclass returns, and Hashtable.put replaces any
		// inherited entry under the same OID.
		Hashtable computedFieldDependencies  = super.getComputedFieldDependencies();
		
		AppAttributeSelection classSelection = new AppAttributeSelection();
		classSelection.putValue(556335111L);  // action.class	
		classSelection.putValue(556335112L);  // action.entityClass
		classSelection.merge(nameSelection);
		computedFieldDependencies.put(AppOIDPool.getOID(2890006534L), 
				classSelection); // action.name
		
		AppAttributeSelection targetSelection = new AppAttributeSelection();
		targetSelection.putValue(556335112L);  // action.entityClass
		AppAttributeSelection entityNameSelection = new AppAttributeSelection(555024388L); // entityClass.name
		// The entity class name is nested under the target entity class reference, and the same
		// nested selection is reused for the target field below.
		targetSelection.putValue(555679750L, entityNameSelection ); // action.targetEntityClass
		targetSelection.merge(nameSelection);
		computedFieldDependencies.put(AppOIDPool.getOID(2890006538L), 
				targetSelection); // action.target
		
		AppAttributeSelection transitionSelection = new AppAttributeSelection();
		transitionSelection.putValue(556335108L); // action.action
		transitionSelection.putValue(689504406L); // transitionAction.transitionName
		transitionSelection.merge(nameSelection);
		computedFieldDependencies.put(AppOIDPool.getOID(2890006542L), 
				transitionSelection);  // action.transitionName
		
		AppAttributeSelection fieldSelection = new AppAttributeSelection();
		// The target field depends only on the target entity class name, without the shared name
		// selection.
		fieldSelection.putValue(555679750L, entityNameSelection);  // action.targetEntityClass	
		computedFieldDependencies.put(AppOIDPool.getOID(2890006546L), 
				fieldSelection); // action.targetField
		
		AppAttributeSelection conditionSelection = new AppAttributeSelection();
		conditionSelection.putValue(70372L); // abstractTransition.conditions
		// The literal equals ITSMGeneralSettingsEnum.stUseOpeningHours. When the setting reads
		// true, conditions gain attribute 665649208 with its calendar sub-attribute nested; when
		// false, the shared name selection is merged instead, so the dependency set changes with
		// the setting.
		if (AppGeneralSettings.getValueAsBoolean(281479316832375L)) {// use opening hours
			
			AppAttributeSelection con11Sel =  new AppAttributeSelection();
			
			con11Sel.putValue(665649183L);  // timeTriggeredCondition.calendar
			// 665649208 is also the attribute returned by getAssignmentAttributeID.
			AppAttributeSelection con1Sel =  new AppAttributeSelection(665649208L, con11Sel);
			conditionSelection.merge(con1Sel);
		}
		else {
			conditionSelection.merge(nameSelection);
		}
		computedFieldDependencies.put(AppOIDPool.getOID(70373L), 
				conditionSelection ); // abstractTransition.conditionDescription

		AppAttributeSelection invisibleEntityClassDetailSelection = new AppAttributeSelection();
		invisibleEntityClassDetailSelection.putValue(281478244990977L); //entityClass.Name
		invisibleEntityClassDetailSelection.putValue(281478289817606L); //entityClass.description
		invisibleEntityClassDetailSelection.putValue(281478277431307L); //entityClass.shortDescription
		invisibleEntityClassDetailSelection.putValue(281478256590864L); 
		
		// The key and the outer attribute are the same id, so this field depends on entity class
		// details reached through itself.
		AppAttributeSelection invisibleEntityClass =  new AppAttributeSelection(281478248988673L, invisibleEntityClassDetailSelection); 
		computedFieldDependencies.put(AppOIDPool.getOID(281478248988673L), 
				invisibleEntityClass); 
		
		
		return computedFieldDependencies;
	}
	@Override
	public boolean isAttributeForTemplate(long attribute) {
		// Template attributes are those the superclass allows, minus 70373, the computed condition
		// description; for 70373 the result is false whatever the superclass says.
		return super.isAttributeForTemplate(attribute) 
				&& (attribute != 70373L);
	}
	@Override
	public AppOID getAssignmentAttributeID() {
		return AppOIDPool.getOID(665649208L); 
	}
	@Override
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invisibleSelection = super.getInvisibleSelection();
		invisibleSelection.putValue(281478256590859L); // COALESCING
		invisibleSelection.putValue(281478292766727L); // Test Mode
		invisibleSelection.putValue(2890006538L);// action.target
		invisibleSelection.putValue(2890006542L); // action.transitionName
		invisibleSelection.putValue(2890006546L); // action.targetField
		invisibleSelection.putValue(70373L); // abstractTransition.conditionDescription
		invisibleSelection.putValue(2890006534L); // action.name;
		invisibleSelection.putValue(556335108L); // action.action;
		
		invisibleSelection.putValue(556335112L);  // action.entityClass
		invisibleSelection.putValue(70371L); // abstractTransition.applicableEntityType
		invisibleSelection.putValue(70372L); // abstractTransition.conditions
		invisibleSelection.putValue(556335111L);//action.class
		invisibleSelection.putValue(556335110L);//action.instance
		invisibleSelection.putValue(689504406L);//transitionAction.transitionName
		invisibleSelection.putValue(412881L);//abstractServiceField.field
		
		invisibleSelection.putValue(665649208L,new AppAttributeSelection());
		invisibleSelection.putValue(281478248988673L,new AppAttributeSelection());
		return invisibleSelection;
	}
	
}
