package com.hp.itsm.common.cl;

/**
	An EntityHome class for codes that the user cannot insert.
*/
public class WFReportHome  extends WFCodeHome
{
	/**
		Perform initialization on the entity.
	*/
	public void initialize()
	{
		super.initialize();
		// Applied after the base initialization, so this value overrides it.
		this.setInsertAllowed(false);
	}
}
