package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;
import com.hp.ifc.wf.SpecificSet;

/**
 * A service call. Like a change, a call that waits for its workorders can't
 * be closed while one of them is open, and its closed status isn't offered
 * meanwhile.
 */
public class WFServiceCall extends WFSupportedEvents
{
	private static final long lStatus = 662896684L;

	protected void register()
	{
		super.register();
		registerSpecificSet(lStatus, new SpecificSet() {
			public void set(Object status) {
				checkStatus(status);
				standardSetValue(lStatus, status);
			}
		});
		registerSpecificGetWhere(lStatus, new SpecificGetWhere() {
			public void get(AppWhere where) {
				filterStatusWhereForOpenWorkorders(where);
			}
		});
	}
}
