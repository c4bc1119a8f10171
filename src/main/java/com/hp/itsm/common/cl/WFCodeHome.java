package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * Base of the homes of the code entities: disabled codes are not offered.
 */
public class WFCodeHome extends EntityHome
{
	public AppWhere getAddedWhere()
	{
		AppWhere where = super.getAddedWhere();
		where.putValue(1, new AppCriterium(77346L, Boolean.FALSE)); // codeDisabled
		return where;
	}
}
