/*
 * Entity that is made non-modifiable on initialize; only system administrators may delete it.
 */
package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;

public class WFAnalyzedData extends Entity {
	public static final String REVISION = "$Revision: 2 $";
public void initialize()
{
	super.initialize();
	getProperties().setModifyAllowed(false);
	getProperties().setDeleteAllowed(getSession().getRoleInfo().isSystemAdministrator());
}
}
