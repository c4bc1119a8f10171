package com.hp.itsm.common.cl;

/**
	An EntityHome class for codes that the user cannot insert.
*/
public class WFOutageCodeHome  extends WFCodeHome
{
	// revision number
    public static final String REVISION = "$Revision: 1 $";

	/**
		Perform initialization on the entity.
	*/
	protected void initialize()
	{
		super.initialize();
		// Applied after the base initialization, so this value overrides it.
		this.setInsertAllowed(false);
	}
}
