/*
 * Extends the inherited invisible detail selection with fixed attribute IDs and nested
 * sub-selections, so those related attributes load along with an entity's details. It also
 * supplies the fixed OID used as the status attribute.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityHome;

public class WFAssignmentHome extends AppEntityHome
{
	public AppAttributeSelection getInvisibleDetailSelection()
	{
		AppAttributeSelection attrSel = super.getInvisibleDetailSelection();

		// The two entity infos are looked up only to reuse each entity's default show attribute
		// and search attribute in the sub-selections below.
		AppEntityInfo iteamEntityInfo = AppObjectModel.getEntityInfo(AppOIDPool.getOID(555679840L));
		AppEntityInfo personEntityInfo = AppObjectModel.getEntityInfo(AppOIDPool.getOID(555155484L));

		attrSel.putValue(281479330922530L);
		attrSel.putValue(1062338569L);

		AppAttributeSelection personSubSel = new AppAttributeSelection(personEntityInfo.getDefaultShowAttributeID());
		attrSel.putValue(665649185L, personSubSel);

		// Starts from the same default show attribute as the sub-selection above but adds the
		// search attribute, and is attached under a different attribute ID.
		AppAttributeSelection personSubSubSel = new AppAttributeSelection(personEntityInfo.getDefaultShowAttributeID());
		personSubSubSel.putValue(personEntityInfo.getSearchAttributeID());
		attrSel.putValue(2747334662L, personSubSubSel);

		AppAttributeSelection iTeamSubSel = new AppAttributeSelection();
		iTeamSubSel.putValue(787873913L);
		attrSel.putValue(1062338573L, iTeamSubSel);

		AppAttributeSelection iteamSubSubSel = new AppAttributeSelection(iteamEntityInfo.getDefaultShowAttributeID());
		iteamSubSubSel.putValue(iteamEntityInfo.getSearchAttributeID());
		attrSel.putValue(2747334667L, iteamSubSubSel);

		AppAttributeSelection serviceSubSel = new AppAttributeSelection();
		// A nested empty selection is attached here instead of a plain ID, alongside three plain
		// IDs in the same sub-selection.
		serviceSubSel.putValue(689635329L, new AppAttributeSelection());
		serviceSubSel.putValue(281479046103148L);
		serviceSubSel.putValue(281479046103150L);
		serviceSubSel.putValue(281479046103149L);

		attrSel.putValue(665649183L, serviceSubSel);

		return attrSel;
	}

	public AppOID getStatusAttributeID()
	{
		// The status attribute is a fixed OID resolved through the pool on each call.
		return AppOIDPool.getOID(665649177L);
	}
}
