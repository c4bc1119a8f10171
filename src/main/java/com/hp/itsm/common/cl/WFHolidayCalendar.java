package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;

/**
 * Holiday calendar entity. Its free days relation lists all free days
 * when free days are included, otherwise it is empty.
 *
 */

public class WFHolidayCalendar extends Entity
{
    public static final String REVISION="$Revision: $";

	public WFHolidayCalendar() { super(); }
	
	/**
	 * The include flag is written through a specific set, and the free days relation is read
	 * through a specific get.
	 */
	protected void register()
	{
		super.register();
		registerSpecificSet(281479033782733L, new WFHolidayCalendarSet(this));
        registerSpecificGet(281479033782736L, new WFHolidayCalendarGet(this));
	}
    
    public void initialize()
    {
        super.initialize();
        
        // the free days relation is computed by a specific get, so it is read-only
        setReadOnly(281479033782736L, true);
    }
	
	/**
	 * After storing the flag, listeners get an event on the free days attribute so they read it
	 * again.
	 */
	final void setIncludeFreeDays(Object value)
	{
		standardSetValue(281479033782733L, value);
		notifyListeners(this, new AppEntityEvent(1, AppOIDPool.getOID(281479033782736L), null));
	}
	
	/**
	 * method to build the resultset of free days
	 * 
	 * @return the resultset
	 */
	final Object getFreeDays()
	{
		AppAttributeSelection attrSel = new AppAttributeSelection();
		AppAttributeSelection psel = getSelection();
		int index = psel.indexOf(AppOIDPool.getOID(281479033782736L));
		// The caller's sub-selection for free days is reused when present; otherwise the selection
		// is empty.
		if (index > -1 && psel.containsSubSelection(index))
			attrSel = psel.getSubSelection(index);
		
		AppEntityHome wfFreeDaysHome;
		wfFreeDaysHome = getSession().getEntityHome(2662137862L);
		AppWhere where = new AppWhere();
		// When the flag is false, the query matches ID -1 only. That yields an empty set rather
		// than null.
		if (!getValueAsBoolean(281479033782733L)){
			where = new AppWhere(21L, AppOIDPool.getOID(-1L));
		}
		return wfFreeDaysHome.find(attrSel, where, false, false);
	}
}
