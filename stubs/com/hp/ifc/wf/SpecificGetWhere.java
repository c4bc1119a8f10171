package com.hp.ifc.wf;

import com.hp.ifc.util.marshal.AppWhere;

/**
 * Stand-in for the product's framework: narrows the where of the records that
 * may be chosen for the reference attribute it is registered for.
 */
public abstract class SpecificGetWhere
{
	public abstract void get(AppWhere where);
}
