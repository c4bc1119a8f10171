/*
 * Validates an outage's planning fields and suggests a window inside its planning period.
 * calculatePlanningSuggestion first runs checkFieldsForPlanningSuggestion. It then collects staff
 * OIDs from the parent's calendar entries whose flag is true and loads the matching agreements.
 * For each minute it counts how many agreements provide service on a non-holiday in any of their
 * time zones. A sliding window the length of the buffer finds the start with the lowest count, and
 * four result attributes receive the suggested bounds. Times are day-based doubles, so one minute
 * is 1/1440.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.cl.WFOutage;
import com.hp.itsm.slm.cl.WFServiceLevel;
import com.hp.itsm.slm.cl.WFServiceLevelAgreement;

import java.util.Vector;

public class WFOccasionalOutage extends WFOutage {

	public static final String REVISION = "$Revision: 11 $";

	protected void checkMandatoryFields() {

		// The two attributes become optional only while both are empty, so filling one makes the
		// other mandatory before the inherited check runs.
		boolean myCheck = ((getValue(281481180872720L) == null)
				&& (getValue(281481180872727L) == null));

		setRequired(281481180872720L,! myCheck);
		setRequired(281481180872727L,! myCheck);    	

		super.checkMandatoryFields();
	}

	public void checkFieldsForPlanningSuggestion() {

		Vector vAttr = new Vector();
		AppOID attr[] = { 
			AppOIDPool.getOID(281481324003330L),
			AppOIDPool.getOID(281481324003337L),
			AppOIDPool.getOID(281481180872713L)
		};

		// Collects every empty field so that a single message names all of them instead of
		// stopping at the first.
		for (int i = 0; i < attr.length; i++) {
			if (null == getValue(attr[i])) {
				vAttr.addElement(attr[i]);
			}
		}

		if (!vAttr.isEmpty()) {
			AppOID[] att = new AppOID[vAttr.size()];
			vAttr.copyInto(att);
			throw AppMsg.create(281481383182338L, getEntity(), att);
		}

		Object newrfcPeriodStart = getValue(attr[0]);
		Object newrfcPeriodEnd = getValue(attr[1]);
		Object newRfcBuffertime = getValue(attr[2]);

		double planningPeriod = (Double) newrfcPeriodEnd - (Double) newrfcPeriodStart;

		// An end before the start is rejected; equal bounds give a period of 0, which passes here.
		if (planningPeriod < 0) {
			throw AppMsg.create(281478833045505L, getEntity(), attr);
		}

		// The buffer must fit inside the period: with start 10.0 and end 10.5, a buffer of 0.25
		// passes and a buffer of 0.6 fails.
		if ((Double) newRfcBuffertime > planningPeriod) {
			throw AppMsg.create(281484092964873L, getEntity(), attr);
		}
	}

	public double getPlanningPeriod() {
		Double periodStart = (Double) getValue(281481324003330L);
		Double periodEnd = (Double) getValue(281481324003337L);

		// Returns 0 instead of throwing when either bound is missing.
		if ((periodStart == null) || (periodEnd == null)) {
			return 0d;
		}
		else {
			return periodEnd - periodStart;
		}
	}

	public boolean isFreeDay(IAppEntitySet aHolidays, double aDate) {

		boolean bFreeDay = false;

		if (aHolidays != null) {
			AppOID[] ids = aHolidays.getIdList();

			for (int i = 0; i < ids.length; i++) {
				Object oHolidayDay = aHolidays.getAttributeValue(ids[i], 2662137868L);
				if (oHolidayDay instanceof Double) {
					Double holidayDay = (Double)oHolidayDay;
					// A holiday covers its whole calendar day: for holiday 45000.7, any date from
					// 45000.0 up to but excluding 45001.0 matches; values that are not Doubles are
					// skipped.
					if (Math.floor(holidayDay) <= aDate && Math.floor(holidayDay) + 1 > aDate) {
						bFreeDay = true;
						break;
					}
				}
			}
		}
		return bFreeDay;
	}

	/**
	* Suggest a planning period within the given planning period
	*
	@return false if no period of buffer length without service time was found
	*/
	public boolean calculatePlanningSuggestion() {

		checkFieldsForPlanningSuggestion();

		AppOID[] outageCIs = null;
		// ret stays true when no staff or agreements are found, and in that case start and start
		// plus buffer are suggested unchanged.
		boolean ret = true;
		int minPos = 0;

		Double oBuffer = (Double) getValue(281481180872713L);
		Double oStart = (Double) getValue(281481324003330L);
		Double oEnd = (Double) getValue(281481324003337L);

		double buffer = oBuffer;
		double start = oStart;
		double end = oEnd;
		double possibleStart = start;
		double possibleEnd = start + buffer;

		if (getParent() instanceof IAppEntity) {
			Object oCalendar = ((IAppEntity) getParent()).getValue(1135280141L);
			if (oCalendar instanceof IAppEntitySet) {
				IAppEntitySet calendar = (IAppEntitySet) oCalendar;

				Vector vStaff = new Vector();
				AppOID[] ids = calendar.getIdList();

				// Reads the same flag in two ways: straight from the set when its selection
				// already holds 281484025135137L, otherwise by opening each entry with that
				// attribute added.
				if (calendar.getAttributeSelection().contains(AppOIDPool.getOID(281484025135137L))) {
					for (int i = 0; i < ids.length; i++) {
						Object calSet = calendar.getAttributeValue(ids[i], 281484025135137L);
						if (calSet instanceof Boolean && (Boolean) calSet) {
							vStaff.addElement(calendar.open(ids[i], new AppAttributeSelection(1135280139L), false).getSubOID(1135280139L));
						}
					}
				}
				else {
					for (int i = 0; i < ids.length; i++) {
						AppAttributeSelection sel = new AppAttributeSelection(1135280139L);
						sel.putValue(281484025135137L);
						IAppEntity group = calendar.open(ids[i], sel, false);
						if (group.getValueAsBoolean(281484025135137L)) {
							vStaff.addElement(group.getSubOID(1135280139L));
						}
					}
				}

				outageCIs = new AppOID[vStaff.size()];
				vStaff.copyInto(outageCIs);
			}
		}

		if (outageCIs != null && outageCIs.length > 0) {
			AppEntityHome homeStaff = getSession().getEntityHome(AppOIDPool.getOID(281478453133419L));
			AppOID[] attr = {
				AppOIDPool.getOID(281478510018672L),
				AppOIDPool.getOID(281478419251391L),
				AppOIDPool.getOID(281478419251387L)
			};
			// Agreements are filtered by a criterium built from three attributes and the staff
			// OIDs; the selection also loads the nested service level 281478453133424L that the
			// minute scan reads.
			AppCriterium crit = new AppCriterium(attr, outageCIs);
			AppWhere listFilter = new AppWhere();
			AppAttributeSelection selection = new AppAttributeSelection();
			selection.putValue(281478432555126L);
			selection.putValue(281478432555127L);
			selection.putValue(281478453133424L, new AppAttributeSelection());
			listFilter.putValue(1, crit);
			IAppEntitySet oStaff = homeStaff.find(selection, listFilter, false);

			AppOID[] idsStaff = oStaff.getIdList();

			if (idsStaff != null && idsStaff.length > 0) {
				// Holidays are loaded once for the whole scan, not once per minute.
				IAppEntitySet iholiday = this.getSession().getEntityHome(AppOIDPool.getOID(2662137862L)).find(new AppAttributeSelection(2662137868L), null, false, false);
				WFServiceLevelAgreement[] staff = new WFServiceLevelAgreement[idsStaff.length];

				//load all Staff
				for (int i = 0; i < idsStaff.length; i++) {
					staff[i] = (WFServiceLevelAgreement) oStaff.open(idsStaff[i], selection, false);
				}


				// Sizes are in minutes: a buffer of 0.0625 days gives bufLen 90.
				int bufLen = Math.round(new Double(buffer * 24d * 60d).floatValue());
				// one counter per minute of the planning period, set to zero.
				int[] machine = new int[Math.round(new Double((end - start) * 24d * 60d).floatValue())];

				for (int z = 0; z < machine.length; z++) {
					machine[z] = 0;
				}

				//0. Tag
				double current = start;

				//Go to the needed Minute
				for (int z = 0, sLen = staff.length, gal; z < machine.length; z++, current = start + z / 1440d) {

					//Loop thru staff and count number of staff
					for (gal = 0; gal < sLen; gal++) {

						WFServiceLevelAgreement staffElem = staff[gal];

						// Only agreements in force at that instant are counted.
						if (staffElem.isEffective(current) && !staffElem.isExpired(current)) {

							WFServiceLevel staffPlan = (WFServiceLevel) staffElem.getValue(281478453133424L);
							String[] timezones = staffElem.getSlaReceiverTimeZones();

							// Without receiver time zones, the default zone from the general
							// settings is used, or UTC when none is set.
							if (timezones == null) {
								AppOID defaultTzoneAOID = AppGeneralSettings.getValueAsOID(2735931395L);
								if (defaultTzoneAOID != null) {
									AppTimeZoneInfo tzInfo = AppTimeZoneInfo.getTimeZoneInfo(defaultTzoneAOID);
									timezones = new String[] {
											tzInfo.getShortName()
									};
								}
								else {
									// If no default time zone id defined use UTC as default!
									timezones = new String[] {
											"UTC"
									};
								}
							}

							for (int tz = 0; tz < timezones.length; tz++) {
								double localTime = AppTimeZone.toLocalTime(timezones[tz], new Double(current));

								if (staffPlan != null && staffPlan.providesService(localTime)) {
									if (!isFreeDay(iholiday, localTime)) {
										//Increment Counter
										machine[z]++;
										// The break counts each agreement at most once per minute,
										// even when it provides service in several of its time
										// zones.
										break;
									}
								}
							}
						}
					}
				}

				//Bufposition berechnen
				int avg = 0;
				// The first window covers minutes 0 to bufLen - 1.
				for (int gal = 0; gal < bufLen; gal++) {
					avg += machine[gal];
				}

				// initialise min with the sum of the buffer time
				// and save the start point at position 0
				int min = avg;
				// Slides the window one minute at a time, dropping the minute that leaves and
				// adding the one that enters; minPos keeps the first start with the smallest sum.
				// The scan stops as soon as a window with zero service is found. Example: counts
				// 1,0,0,2 with bufLen 2 give sums 1 and then 0, so min is 0 at minPos 1.
				for (int gal = 0, hal = 0; min != 0 && bufLen + hal < machine.length; gal++, hal++) {
					avg -= machine[gal];
					avg += machine[bufLen + hal];
					if (avg < min) {
						min = avg;
						minPos = gal + 1;
					}
				}

				//    On position minpos + Buffertime = 0 the nice place is found
				ret = min == 0;

				// set the new start/end pos
				possibleStart = start + new Integer(minPos).doubleValue() / 1440d;

				//search the end of the buffer (if we have more than 1 min to suggest)
				int designatedEnd = minPos + bufLen;

				// Extends the end past the buffer while the following minutes carry no more
				// service than the window's last minute; with counts 1,0,0,2 and minPos 1, the
				// reference count is 0 and the end stops at minute 3.
				int avgOff = designatedEnd > 0 ? machine[designatedEnd - 1] : 0;
				
				for (; designatedEnd < machine.length && machine[designatedEnd] <= avgOff; designatedEnd++) {
				}

				possibleEnd = start + new Integer(designatedEnd).doubleValue() / 1440d;

				// make sure end time is within the planning period
				if (possibleEnd > end) {
					possibleEnd = end;
				}
			} //if idsStaff != null
		}

		// The first pair of result attributes is buffer-long unless clipped, while the second pair
		// holds the possibly longer window found by the scan.
		double suggestedEnd = possibleStart + buffer;

		// make sure end time is within the planning period
		if (suggestedEnd > end) {
			suggestedEnd = end;
		}

		setValue(281484064129026L, new Double(possibleStart), false);
		setValue(281484064129029L, new Double(suggestedEnd), false);
		setValue(281484064129032L, new Double(possibleStart), false);
		setValue(281484064129035L, new Double(possibleEnd), false);

		return ret;
	}

	public void register() {

		super.register();
	
	}
	
	public void afterCreate() {
	
 		super.afterCreate();
	
	}
	
	/**
	*  Init Object
	*/
	public void initialize() {
		super.initialize();
	
		// Both attributes are made read-only; within this class only calculatePlanningSuggestion
		// writes them.
		setReadOnly(281484064129032L, true);
		setReadOnly(281484064129035L, true);
	}      
	public void beginEdit() {
		super.beginEdit();
	}
}
