package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
	Creates invisible selections for member records.
	<p>
	Helps model the common behavior of a class, collection
	of values that we always want to access but we don't 
	always care about showing to the user.
*/
public class WFMemberHome extends EntityHome
{

	/**
		Creates an invisible selection for the workgroup and person of a member.
		
		@return as described
	*/
	public AppAttributeSelection getInvisibleSelection()
	{
		// The person sub-selection carries the common name that WFMember reads for its duplicate
		// message. The workgroup is selected with an empty sub-selection.
		AppAttributeSelection sel = super.getInvisibleSelection();
		AppAttributeSelection sWorkGroup = new AppAttributeSelection(), sPerson = new AppAttributeSelection();
		sPerson.putValue(757989495L);
		sel.putValue(787874299L, sWorkGroup);
		sel.putValue(627769345L, sPerson);
				
		return sel;
	}
	
	/**
		Creates an invisible view selection for the workgroup and person of a member.
		
		@return as described
	*/
	public AppAttributeSelection getInvisibleViewSelection()
	{
		AppAttributeSelection sel = super.getInvisibleViewSelection();
		// putValueIfNotExists keeps any selection the base class already holds for these
		// attributes.
		sel.putValueIfNotExists(AppOIDPool.getOID(787874299L));
		sel.putValueIfNotExists(AppOIDPool.getOID(627769345L));
		return sel;
	}
}
