/*
 * Limits work group lookups to groups whose external flag is false. Its hidden selections add the
 * parts flags and the operator's person name. It supplies the current session's workgroups as the
 * criterium value, gives four email attributes, and makes operator person an extra required
 * attribute.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

public class WFWorkGroupHome extends WFServiceDeskLFCHome
{
	/** The revision of this class */
	public static final String REVISION = "$Revision: 4 $";

	public AppWhere getAddedWhere() {
		AppWhere wr = super.getAddedWhere();
		// The criterion at index 1 matches externalWorkGroup equal to false, so external work
		// groups are left out by the added where.
		wr.putValue(1, new AppCriterium(385013L, 
						new Boolean(false))); //externalWorkGroup
		return wr;
	}
	
	@Override
	public AppAttributeSelection getInvisibleDetailSelection() {
		AppAttributeSelection sel = super.getInvisibleSelection();
		sel.putValueIfNotExists(AppOIDPool.getOID(694878211L)); // sellParts
		sel.putValueIfNotExists(AppOIDPool.getOID(614531150L)); // purchaseParts
		
		AppAttributeSelection appAttributeSelection = new AppAttributeSelection();

		appAttributeSelection.putValue(627769345L); // person.fullname
		sel.putValue(689635329L, appAttributeSelection); // operator.person;	
		return sel;			
	}
	@Override
	public AppAttributeSelection getInvisibleSelection() {
		AppAttributeSelection sel = super.getInvisibleSelection();
		sel.putValueIfNotExists(AppOIDPool.getOID(694878211L)); // sellParts
		sel.putValueIfNotExists(AppOIDPool.getOID(614531150L)); // purchaseParts
		// Organizational unit and cost center are added only here, not to the detail selection.
		sel.putValue(787874306L,new AppAttributeSelection()); // organizationnalUnit
		sel.putValue(787874304L); // costCenter
		AppAttributeSelection appAttributeSelection = new AppAttributeSelection();

		appAttributeSelection.putValue(627769345L); // person.fullname
		sel.putValue(689635329L, appAttributeSelection); // operator.person;	
			
		return sel;
	}
	/**
	 * @see com.hp.ifc.wf.AppEntityHome#getCriteriumValue()
	 */
	public Object getCriteriumValue() 
	{ 
		return ITSMUtilities.getCurrentWorkgroups(getSession());
	}
	
	@Override
	public Object getCriteriumValue(AppOID attr) {
		// The attribute argument is ignored, so both overloads return the same value.
		return ITSMUtilities.getCurrentWorkgroups(getSession());
	}

	@Override
	public long[] getAttributesForEmail()
	{
		// Four ids in a fixed order; the lowercase l suffix gives the same long literal as L.
		return new long[] { 797442116l, // workgroup.emailAddress
							787874299l, // workgroup.externalName
							555155484L,  // generalIdentification.name
							757989457l}; // servicePerson.fullname
    }

	public boolean isAttributeForRequired(long attr) {
		// An attribute is required if the superclass says so, and operator.person is required in
		// every case.
		return super.isAttributeForRequired(attr)
		|| attr == 689635329L; //operator.person
	}
}
