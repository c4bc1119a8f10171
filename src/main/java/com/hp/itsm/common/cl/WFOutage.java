/*
 * Entity whose register, afterCreate and initialize hooks only delegate to AppEntity;
 * WFPeriodicOutage builds on it.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.wf.AppEntity;

public class WFOutage extends AppEntity
{

    public static final String REVISION = "$Revision: 2 $";
	public WFOutage()
	{}

	public void register()
	{
		super.register();
	}


	public void afterCreate()
	{
		super.afterCreate();
	}

        public void initialize()
        {
                super.initialize();
        }

}
