package com.hp.ifc.ui.cqf;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the product's framework: holds the quick finds a product defines.
 */
public class CustomQuickFindManagerBase
{
	private final ArrayList quickFinds = new ArrayList();

	protected void addCustomQuickFind(CustomQuickFind quickFind)
	{
		quickFinds.add(quickFind);
	}

	public List getCustomQuickFinds()
	{
		return quickFinds;
	}
}
