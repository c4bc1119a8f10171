/*
 * Entity type whose registration routes WHERE building for one attribute to getWhereCI, which
 * applies makeWhereUniqueAttribute to that same attribute.
 */
package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

public class WFServiceCI extends Entity
{
	protected void register()
	{
		super.register();

		// The attribute ID here must match the one passed in getWhereCI.
		this.registerSpecificGetWhere( 281478419251387L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereCI(where);
            }
        } );
	}
	
	public static final String REVISION = "$Revision: 8 $";
	
	/**
    * Builds the WHERE clause that keeps the CI attribute unique.
	*/
	final void getWhereCI( AppWhere wh )
	{
		makeWhereUniqueAttribute(wh, 281478419251387L);
	}
}
