/*
 * Extends the inherited service desk home settings for this entity. Each override starts from the
 * superclass result and adds to it, so inherited entries are kept. The overrides add attributes to
 * the on-demand list and detail selections, map one computed field to the attributes it depends
 * on, report one more attribute as required, and append a criterion to the added where clause.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

import java.util.Hashtable;

public class WFServiceHome extends WFServiceDeskLFCHome {
	/**
	 * Fields/(Sub-)Entities to be loaded on demand.
	 * 
	 * @return AppAttributeSelection invisible selection of attributes
	 */
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection invisibleSelection = super
				.getInvisibleSelection();

		// Unlike this plain attribute entry, the entries below pair each attribute with an empty
		// nested AppAttributeSelection, so none of their own attributes are named.
		invisibleSelection.putValue(281484135235657L);

		invisibleSelection.putValue(281484135235599L, new AppAttributeSelection());
		invisibleSelection.putValue(281484135235609L, new AppAttributeSelection());
		invisibleSelection.putValue(281484158894399L, new AppAttributeSelection());
		invisibleSelection.putValue(281484158894405L, new AppAttributeSelection());
		invisibleSelection.putValue(281484158894392L, new AppAttributeSelection());
		invisibleSelection.putValue(281484158894381L, new AppAttributeSelection());
		invisibleSelection.putValue(281478419251391L, new AppAttributeSelection());
		invisibleSelection.putValue(281484135235617L, new AppAttributeSelection());
		invisibleSelection.putValue(281484135235629L, new AppAttributeSelection());
		invisibleSelection.putValue(281479215841312L, new AppAttributeSelection());
		return invisibleSelection;
	}

	/**
	 * Fields/(Sub-)Entities to be loaded on demand for detail view.
	 * 
	 * @return AppAttributeSelection invisible selection of attributes
	 */
	public AppAttributeSelection getInvisibleDetailSelection() {
		AppAttributeSelection invisibleSelection = super
				.getInvisibleDetailSelection();

		// Only this one attribute is added for the detail view, compared with eleven entries for
		// the list selection.
		invisibleSelection.putValue(281484135235657L);

		return invisibleSelection;
	}

	public Hashtable getComputedFieldDependencies() {
		Hashtable hashtable = super.getComputedFieldDependencies();
		
		// The table maps the computed field's OID, used as key below, to a selection holding the
		// two attributes it depends on.
		AppAttributeSelection aatsDependentObjMsgs = new AppAttributeSelection();
		aatsDependentObjMsgs.putValue(281479481721341L);
		aatsDependentObjMsgs.putValue(281479481721342L);
		hashtable.put(AppOIDPool.getOID(281479481721343L), 
			     aatsDependentObjMsgs);
		
		return hashtable;
	}

	public boolean isAttributeForRequired(long lAttributeId) {
		
		// Returns true for this one extra attribute id as well as for every id the superclass
		// accepts.
		return super.isAttributeForRequired(lAttributeId) ||
		    lAttributeId == 281479215841312L;
	}

   public AppWhere getAddedWhere()
   {
      AppWhere where = super.getAddedWhere();
      where.putValue( 1, new AppCriterium(281485181322254L, new Boolean(false)));
      return where;
   }
	
}
