package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.SpecificGetWhere;
import com.hp.ifc.wf.SpecificSet;

/**
 * A setting per priority, where the priority must not repeat among the settings.
 */
public class WFPriorityDurationSetting extends Entity
{
    public static final String REVISION = "$Revision: 9 $";
	protected void register()
	{
		super.register();
		
		// lookups by priority go through onGetPriority()
		registerSpecificGetWhere(427142L, new SpecificGetWhere()
			{
				public void get(AppWhere where)
				{
					getPriority(where);
				}
			});
		registerSpecificSet(427142L, new SpecificSet()
			{
                public void set(Object value)
                {
                    setPriority(value);
                }				
			});

	}

	final void getPriority(AppWhere where)
	{
		onGetPriority(where);
	}
	
	/**
		Returns the text of the priority referenced by this setting.
		
		@return the priority text
		*/
	private String getPrioText()
	{
		// Opens the referenced priority and reads its text. If the text is null, StringBuffer
		// yields the string "null".
		AppOID priorityOID = this.getSubOID(427142L);
		AppSession session = getSession();
		AppEntityHome eh = session.getEntityHome(887947265L);
		IAppEntity e1 = eh.open(priorityOID, new AppAttributeSelection(281478465519712L));

		StringBuffer s = new StringBuffer();
		s.append(e1.getValue(281478465519712L));
		return s.toString();
	}
	
	
	/**
	 * Protected so that subclasses can change how the lookup is restricted.
	 */
	protected void onGetPriority(AppWhere where)
	{
		// restrict the where clause so the priority stays unique
		makeWhereUniqueAttribute(where, 427142L);
	}

	/**
		Sets the priority only if the new value is unique.
		
		@param value the new priority value
		
	*/
	final void setPriority(Object value)
	{	
		// A value that is not unique is dropped without an error, and the field keeps its old
		// value.
		if (checkUniqueValue(427142L, value)) standardSetValue(427142L, value);

	}
}
