/*
 * Home for approval status codes that forbids inserts and makes sure the three status flag
 * attributes are both cached and loaded as invisible detail.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.util.marshal.AppAttributeSelection;

public class WFApprovalStatusHome extends WFCodeOrderedHome {
	public static final String REVISION = "$Revision: 4 $";
public void initialize()
{
	super.initialize();
	setInsertAllowed(false);
}
public AppAttributeSelection getCachedSelection()
{
	AppAttributeSelection aSelect = super.getCachedSelection();
	// putValueIfNotExists leaves alone any of these attributes the inherited cached selection
	// already contains.
	aSelect.putValueIfNotExists(281478256590857L);
	aSelect.putValueIfNotExists(281478256590850L);
	aSelect.putValueIfNotExists(281478256590858L);
	return aSelect;
}
public AppAttributeSelection getInvisibleDetailSelection()
{
	AppAttributeSelection aSelect = super.getInvisibleDetailSelection();
	aSelect.putValue(281478256590857L);
	aSelect.putValue(281478256590850L);
	aSelect.putValue(281478256590858L);
	return aSelect;
}
}
