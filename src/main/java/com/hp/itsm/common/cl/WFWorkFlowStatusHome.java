/*
 * Workflow status home that names one attribute as the state and keeps it in the invisible detail
 * selection.
 */
package com.hp.itsm.common.cl;

import com.hp.idk.rep.WFStatusHome;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

public class WFWorkFlowStatusHome extends WFStatusHome {

	@Override
	public AppAttributeSelection getInvisibleDetailSelection() {
		AppAttributeSelection invisibleSelection = super.getInvisibleDetailSelection();
		// The attribute is added only if absent, so an inherited entry for it stays as is.
		invisibleSelection.putValueIfNotExists(281478819741830L); //status
		return invisibleSelection;
	}
	@Override
	public AppOID getStateAttribute() {
		return AppOIDPool.getOID(281478819741830L); //abstractstate.state
	}
}
