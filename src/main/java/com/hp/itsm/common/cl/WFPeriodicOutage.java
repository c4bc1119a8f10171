/*
 * Adds a weekly or yearly recurrence to an outage record. The setters registered for lWeekly and
 * lYearly act as a radio pair: choosing one clears the other. It then enables and fills either the
 * weekday flags or lYearlyOutage, while disabling and resetting the rest. Start and end times
 * become required when editing a recurring record and are relaxed on cancel or when no recurrence
 * is chosen. validateRecord demands a yearly value or at least one weekday to match the chosen
 * mode. removeRecurrence empties all of these attributes at once.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppEntityCheck;
import com.hp.ifc.wf.SpecificSet;

public class WFPeriodicOutage extends WFOutage
{
	/**
	 * These are the attribute ids used by every method below; the literals passed to
	 * registerSpecificSet in register equal lWeekly and lYearly.
	 */
	private long lStartTime = 281484064129038L,
		lEndTime = 281484064129042L,
		lMonday = 281481516941330L,
		lTuesday = 281481550037008L,
		lWednesday = 281481550037009L,
		lThursday = 281481550037010L,
		lFriday = 281481550037011L,
		lSaturday = 281481550037022L,
		lSunday = 281481550037023L,
		lWeekly = 281481516941318L,
		lYearly = 281481516941322L,
		lYearlyOutage = 281483068899576L,
		lStartDate = 281481708961806L,
		lEndDate = 281481708961807L;

    public static final String REVISION = "$Revision: 10 $";

	public void register()
        {
	        super.register();
		// Values written to lWeekly or lYearly are routed through setWeekly or setYearly instead
		// of a plain store.
		registerSpecificSet(281481516941318L, new SpecificSet()
		{
                	public void set(Object value)
			{
				setWeekly(value);
			}
		});
		registerSpecificSet(281481516941322L, new SpecificSet()
		{
                	public void set(Object value)
			{
				setYearly(value);
			}
		});
	}


	protected void afterBeginEdit()
	{
		super.afterBeginEdit();
		
		// Start and end times are only required while editing a record that already recurs.
		if(getValueAsBoolean(lYearly) || getValueAsBoolean(lWeekly)) 
		{
			setRequired(lStartTime, true);		
			setRequired(lEndTime, true);		
		}

	}

        
        public void initialize()
        {
                super.initialize();


                // Mirrors the enabling done by setWeekly and setYearly, so a loaded record shows
                // only the fields for its mode.
                if (getValueAsBoolean(lWeekly) == true)
                {
                        setEnabled(lYearlyOutage, false);

                }
                else if (getValueAsBoolean(lYearly))
                {
                        setEnabled(lMonday, false);
                        setEnabled(lTuesday, false);
                        setEnabled(lWednesday, false);
                        setEnabled(lThursday, false);
                        setEnabled(lFriday, false);
                        setEnabled(lSaturday, false);
                        setEnabled(lSunday, false);

                }
        }   

	public void afterCancel()
	{
		super.afterCancel();
		
		// Both the entity properties and the attribute-level flags are reset, so a cancelled edit
		// leaves the times optional.
		getProperties().setRequired(AppOIDPool.getOID(lStartTime), false);		
		getProperties().setRequired(AppOIDPool.getOID(lEndTime), false);		
		
		setRequired(lStartTime, false);		
		setRequired(lEndTime, false);		
	}

	private void setCurrentDayAttribute()
	{
		// Stays -1 if the day number falls outside 1 to 7, and then no flag is set.
		long lAttr = -1L;
		// day of week: 1 = Monday ... 7 = Sunday
		switch (AppTimeZone.getCurrentLocal().getDayOfWeek())
		{
			case 1:
				lAttr = lMonday;
				break;
			case 2:
				lAttr = lTuesday;
				break;
			case 3:
				lAttr = lWednesday;
				break;
			case 4:
				lAttr = lThursday;
				break;
			case 5:
				lAttr = lFriday;
				break;
			case 6:
				lAttr = lSaturday;
				break;
			case 7:
				lAttr = lSunday;
				break;
		}
		if (lAttr != -1L)
			setValue(new AppOID(lAttr), Boolean.TRUE, false);
	}

    
	final void setWeekly(Object val)
	{
		// Example: choosing weekly on a day numbered 3 clears lYearly, enables all seven day
		// flags, sets lWednesday, and empties and disables lYearlyOutage.
		setRadioButtonField(lWeekly, lYearly, val);
		if (getValueAsBoolean(lWeekly) == true)
		{
			setEnabled(lMonday,true);
			setEnabled(lTuesday,true);
			setEnabled(lWednesday,true);
			setEnabled(lThursday,true);
			setEnabled(lFriday,true);
			setEnabled(lSaturday,true);
			setEnabled(lSunday,true);
			setCurrentDayAttribute();
			setValue(lYearlyOutage, null, false);
			setEnabled(lYearlyOutage, false);

		}
	}

	final void setYearly(Object val)
	{
		setRadioButtonField(lYearly, lWeekly, val);
		if (getValueAsBoolean(lYearly) == true)
		{
			setEnabled(lYearlyOutage, true);
			// Only the time of day is taken from this value, so the yearly date defaults to today
			// at 12:00 local time.
			AppCalendar noon = new AppCalendar(2000,1,1,12,0,0);
			AppCalendar cal = AppTimeZone.getCurrentLocal();
			cal.setTimeOfDay(noon);
			setValue(lYearlyOutage, new Double(cal.toDouble()), false);
			setValue(lMonday, Boolean.FALSE, false);
			setValue(lTuesday, Boolean.FALSE, false);
			setValue(lWednesday, Boolean.FALSE, false);
			setValue(lThursday, Boolean.FALSE, false);
			setValue(lFriday, Boolean.FALSE, false);
			setValue(lSaturday, Boolean.FALSE, false);
			setValue(lSunday, Boolean.FALSE, false);
			setEnabled(lMonday, false);
			setEnabled(lTuesday, false);
			setEnabled(lWednesday, false);
			setEnabled(lThursday, false);
			setEnabled(lFriday, false);
			setEnabled(lSaturday, false);
			setEnabled(lSunday, false);

		}
	}

	public void removeRecurrence()
	{
		// All recurrence, date and time values are emptied before the time requirements are
		// lifted, so the record no longer fails on missing start and end times.
		standardSetValue(lWeekly, null);
		standardSetValue(lYearly, null);
		standardSetValue(lYearlyOutage, null);
		standardSetValue(lMonday, null);
		standardSetValue(lTuesday, null);
		standardSetValue(lWednesday, null);
		standardSetValue(lThursday, null);
		standardSetValue(lFriday, null);
		standardSetValue(lSaturday, null);
		standardSetValue(lSunday, null);
		standardSetValue(lEndDate, null);
		standardSetValue(lStartDate, null);
		standardSetValue(lEndTime, null);
		standardSetValue(lStartTime, null);
		
		setRequired(lStartTime, false);
		setRequired(lEndTime, false);
		transferChanges();
	}

	
	protected void checkMandatoryFields()
	{
		// When neither mode is set, the times are made optional only for the parent check and are
		// made required again afterwards, so the flags end up required whatever the mode.
		boolean bWeekly = getValueAsBoolean(lWeekly) || getValueAsBoolean(lYearly);
		if (!bWeekly)
		{
			setRequired(lStartTime, false);
			setRequired(lEndTime, false);
		}
		super.checkMandatoryFields();
		setRequired(lStartTime, true);
		setRequired(lEndTime, true);
	}

	public void validateRecord()
	{
		super.validateRecord();
		
		// A yearly outage with no lYearlyOutage value fails, naming that field.
		if (getValueAsBoolean(lYearly) && AppEntityCheck.isNull(getValue(lYearlyOutage)))
		{
			AppOID[] aFields = { new AppOID(lYearlyOutage) };
			throw AppMsg.create(281484108169308L, getEntity(), aFields);
		}
		if (getValueAsBoolean(lWeekly))
		{
			// A weekly outage must have at least one day flag set, and the error lists all seven.
			if (!getValueAsBoolean(lFriday) && !getValueAsBoolean(lMonday) && !getValueAsBoolean(lSaturday) && 
				!getValueAsBoolean(lSunday) && !getValueAsBoolean(lThursday) && !getValueAsBoolean(lTuesday) &&
				!getValueAsBoolean(lWednesday))
			{
				AppOID[] aFields = { new AppOID(lMonday), new AppOID(lTuesday), new AppOID(lWednesday), 
					new AppOID(lThursday), new AppOID(lFriday), new AppOID(lSaturday), new AppOID(lSunday) };
				throw AppMsg.create(281484108169306L, getEntity(), aFields);
			}
		}
		else
		{
			// Without a weekly recurrence the time requirement is lifted, which also covers yearly
			// outages that passed the check above.
			setRequired(lStartTime, false);
			setRequired(lEndTime, false);
		}
	}
	/**
	 * Stores oVal in lAttr and, only when that makes it true, sets lOtherAttr to false; for
	 * example, setWeekly passes (lWeekly, lYearly).
	 */
	private void setRadioButtonField(long lAttr, long lOtherAttr, Object oVal)
	{
		standardSetValue(lAttr, oVal);
		if (getValueAsBoolean(lAttr))
		{
			setValue(lOtherAttr, Boolean.FALSE);
		}
	}
}
