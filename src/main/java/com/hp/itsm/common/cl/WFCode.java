package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * Base of the code entities (statuses, priorities, categories...).
 */
public class WFCode extends Entity
{
	public WFCode()
	{
		super();
	}

	/**
	 * A disabled code is not offered as a parent.
	 */
	public void getWhereParent(AppWhere where)
	{
		super.getWhereParent(where);
		where.putValue(1, new AppCriterium(77346L, Boolean.FALSE)); // codeDisabled
	}
}
