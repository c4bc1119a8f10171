package com.hp.itsm.common.cl;

/**
	A Code class whose records the user cannot delete.
*/
public class WFReport extends WFCode
{
	// revision number
    public static final String REVISION = "$Revision: 1 $";
	/**
		Perform initialization on the entity, such as setting the delete allowed
		flag (the flag that controls whether or not the user gets a delete operation
		in the right-click).
	*/
	public void initialize()
	{
		super.initialize();
		
		// Set after super.initialize() so this value overrides anything the base initialization
		// set for delete.
		this.getProperties().setDeleteAllowed(false);
	}
}
