package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: a view that shows records as a tree.
 */
public class AppTreeViewInfo extends AppAbstractViewInfo
{
	private boolean includeTopNode = true;

	public AppTreeViewInfo(AppOID entity, AppOID id, AppFilterInfo filter)
	{
		super(entity, id, null, null, filter);
	}

	public void setIncludeTopNode(boolean on)
	{
		includeTopNode = on;
	}

	public int getType()
	{
		return 2;
	}
}
