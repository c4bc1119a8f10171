package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.SpecificSet;

import java.util.Vector;

/**
 * Base of the workflow items: changes, projects, workorders, incidents,
 * service calls and problems. It keeps their planned start, finish and
 * duration, maximum duration and deadline in step.
 *
 * Dates are in days; durations count working time in days. The working time
 * is the support hours of the item's service level (without the free days)
 * when "use service level" is selected, else the opening hours of the
 * assigned workgroup (without its holidays) when "use opening hours" is
 * selected, else all the time. Support hours are given within the week: 1 is
 * Monday 00:00, 8 the end of Sunday.
 */
public class WFWorkFlow extends WFServiceDeskLFC
{
	private static final long lPlanStart = 70371L;
	private static final long lPlanFinish = 70372L;
	private static final long lPlanDuration = 689504406L;
	private static final long lDeadline = 556335111L;
	private static final long lMaxDuration = 412881L;
	private static final long lRegistrationDate = 2890006546L;
	private static final long lServiceLevel = 281478541738104L;
	private static final long lAssignment = 665649208L;
	private static final long lAssignedWorkgroup = 665649183L;
	private static final long lHolidays = 281479046103149L;
	private static final long lOpeningHours = 281479046103150L;

	/** How many weeks are searched for working time. */
	private static final int MAX_WEEKS = 520;

	/** Times less than a second apart are the same (support hours are rounded). */
	private static final double SAME_TIME = 1.0 / 86400;

	protected void register()
	{
		super.register();
		registerSpecificSet(lPlanStart, new SpecificSet() {
			public void set(Object value) {
				setPlanStartDate(value);
			}
		});
		registerSpecificSet(lPlanFinish, new SpecificSet() {
			public void set(Object value) {
				setPlanFinishDate(value);
			}
		});
		registerSpecificSet(lPlanDuration, new SpecificSet() {
			public void set(Object value) {
				setPlanDuration(value);
			}
		});
		registerSpecificSet(lMaxDuration, new SpecificSet() {
			public void set(Object value) {
				onMaxDurationChanged((Double) value);
			}
		});
		registerSpecificSet(lDeadline, new SpecificSet() {
			public void set(Object value) {
				setDeadline(value);
			}
		});
	}

	/**
	 * A new item is registered now.
	 */
	protected void afterCreate()
	{
		super.afterCreate();
		if (getValue(lRegistrationDate) == null)
			standardSetValue(lRegistrationDate, new Double(AppTimeZone.getCurrentUTC().toDouble()));
	}

	/**
	 * Sets the planned start; the planned finish follows after the planned
	 * duration, or else the duration is taken up to the planned finish.
	 */
	protected void setPlanStartDate(Object start)
	{
		standardSetValue(lPlanStart, start);
		Double duration = getValueAsDouble(lPlanDuration);
		Double finish = getValueAsDouble(lPlanFinish);
		if (start != null && duration != null)
			standardSetValue(lPlanFinish, calculateDate((Double) start, duration, lPlanFinish, true));
		else if (start != null && finish != null)
			standardSetValue(lPlanDuration, calculatePlannedDuration((Double) start, finish, lPlanStart));
	}

	/**
	 * Sets the planned finish; the planned duration is taken from the planned
	 * start, or else the start lies the duration before it.
	 */
	protected void setPlanFinishDate(Object finish)
	{
		standardSetValue(lPlanFinish, finish);
		Double start = getValueAsDouble(lPlanStart);
		Double duration = getValueAsDouble(lPlanDuration);
		if (finish != null && start != null)
			standardSetValue(lPlanDuration, calculatePlannedDuration(start, (Double) finish, lPlanFinish));
		else if (finish != null && duration != null)
			standardSetValue(lPlanStart, calculateDate((Double) finish, duration, lPlanStart, false));
	}

	/**
	 * Sets the planned duration; the planned finish follows it from the planned start.
	 */
	protected void setPlanDuration(Object duration)
	{
		standardSetValue(lPlanDuration, duration);
		Double start = getValueAsDouble(lPlanStart);
		if (duration != null && start != null)
			standardSetValue(lPlanFinish, calculateDate(start, (Double) duration, lPlanFinish, true));
	}

	protected void setDeadline(Object deadline)
	{
		standardSetValue(lDeadline, deadline);
	}

	/**
	 * Keeps the maximum duration; the deadline comes that much working time
	 * after the registration.
	 */
	protected void onMaxDurationChanged(Double maxDuration)
	{
		standardSetValue(lMaxDuration, maxDuration);
		if (maxDuration != null)
		{
			Double registered = getValueAsDouble(lRegistrationDate);
			if (registered == null)
				registered = new Double(AppTimeZone.getCurrentUTC().toDouble());
			setDeadline(calculateDate(registered, maxDuration, lDeadline, true));
		}
	}

	/**
	 * @return true when durations follow the support hours of the service level
	 */
	protected boolean useServiceLevelIsSelected()
	{
		return AppGeneralSettings.getValueAsBoolean(281479316832381L); // stUseServiceLevel
	}

	/**
	 * @return true when durations follow the opening hours of the assigned workgroup
	 */
	protected boolean useOpeningHoursIsSelected()
	{
		return AppGeneralSettings.getValueAsBoolean(281479316832375L); // stUseOpeningHours
	}

	/**
	 * @return the working hours of the week and the days off, or null when
	 * all the time is working time
	 */
	private Double[][][] getCalendar()
	{
		AppSession session = getSession();
		if (useServiceLevelIsSelected() && getSubOID(lServiceLevel) != null)
		{
			Double[][] hours = WFSupportHoursHome.getSupportHours(session,
				new AppWhere(281478684934163L, getSubOID(lServiceLevel))); // supportHours.serviceLevel
			if (hours != null)
				return new Double[][][] { hours, WFFreeDaysHome.getFreeDays(session) };
		}
		IAppEntity assignment = useOpeningHoursIsSelected() ? getValueAsEntity(lAssignment) : null;
		AppOID workgroupID = assignment == null ? null : assignment.getSubOID(lAssignedWorkgroup);
		if (workgroupID != null)
		{
			AppAttributeSelection selection = new AppAttributeSelection(lOpeningHours);
			selection.putValue(lHolidays);
			IAppEntity workgroup = session.getEntityHome(555679840L).open(workgroupID, selection);
			AppOID schedule = workgroup == null ? null : workgroup.getSubOID(lOpeningHours);
			Double[][] hours = schedule == null ? null : WFSupportHoursHome.getSupportHours(session,
				new AppWhere(281479044137072L, schedule)); // supportHours.openingsSchedule
			if (hours != null)
			{
				AppOID holidays = workgroup.getSubOID(lHolidays);
				return new Double[][][] { hours, holidays == null ? WFFreeDaysHome.getFreeDays(session)
					: WFHolidayHome.getHolidays(session, holidays, true) };
			}
		}
		return null;
	}

	/**
	 * @return the start of the week of the time, so that the support hours
	 * of the week lie 1 to 8 days after it
	 */
	private static double weekStart(double time)
	{
		return Math.floor(time) - new AppCalendar(time).getDayOfWeek();
	}

	/**
	 * Adds the support periods of the week, less the days off, to the begins and ends.
	 */
	private static void addWeek(double week, Double[] from, Double[] to, Double[][] offDays, Vector begins,
		Vector ends)
	{
		for (int i = 0; i < from.length; i++)
		{
			double begin = week + from[i].doubleValue();
			double end = week + to[i].doubleValue();
			if (begin >= end)
				continue;
			begins.addElement(new Double(begin));
			ends.addElement(new Double(end));
			if (offDays != null && offDays[0].length > 0)
				WFFreeDaysHome.removeSupportAtFreedays(offDays[0], offDays[1], begin, end, begins, ends);
		}
	}

	/**
	 * @return the support periods of the weeks from the week of start on,
	 * until they hold more than the duration after start, and one week more;
	 * without the free days if withFreeDays is false
	 */
	public Double[][] getSupportDateIntervals(double start, Double duration, Double[] from, Double[] to,
		boolean withFreeDays)
	{
		Double[][] offDays = withFreeDays ? null : WFFreeDaysHome.getFreeDays(getSession());
		return getWorkingTime(start, duration == null ? 0 : duration.doubleValue(),
			new Double[][][] { { from, to }, offDays }, true);
	}

	/**
	 * @return the time when duration of working time in the periods has
	 * passed after start; past the last period all the time counts
	 */
	public Double calculateFinishDate(Double duration, Double start, Double[] from, Double[] to)
	{
		if (duration == null || start == null)
			return null;
		double time = start.doubleValue();
		double left = duration.doubleValue();
		for (int i = 0; from != null && i < from.length; i++)
		{
			if (to[i].doubleValue() <= time)
				continue;
			time = Math.max(time, from[i].doubleValue());
			if (time + left <= to[i].doubleValue() + SAME_TIME)
				return new Double(time + left);
			left -= to[i].doubleValue() - time;
			time = to[i].doubleValue();
		}
		return new Double(time + left);
	}

	/**
	 * Moves a date by working time: forward to the time when the duration has
	 * passed after it, or back to the time it passes before it. A duration of
	 * 0 moves a date outside working time to the next start (forward) or the
	 * last end (back) of working time.
	 *
	 * @param dateAttr the date calculated (planned start, finish, deadline)
	 */
	public Double calculateDate(Double date, Double duration, long dateAttr, boolean forward)
	{
		if (date == null || duration == null)
			return date;
		Double[][][] calendar = getCalendar();
		double time = date.doubleValue();
		double left = duration.doubleValue();
		if (calendar == null)
			return new Double(forward ? time + left : time - left);
		if (forward)
		{
			Double[][] intervals = getWorkingTime(time, left, calendar, true);
			return calculateFinishDate(duration, date, intervals[0], intervals[1]);
		}
		Double[][] intervals = getWorkingTime(time, left, calendar, false);
		for (int i = intervals[0].length - 1; i >= 0; i--)
		{
			if (intervals[0][i].doubleValue() >= time)
				continue;
			time = Math.min(time, intervals[1][i].doubleValue());
			if (time - left >= intervals[0][i].doubleValue() - SAME_TIME)
				return new Double(time - left);
			left -= time - intervals[0][i].doubleValue();
			time = intervals[0][i].doubleValue();
		}
		return new Double(time - left);
	}

	/**
	 * @return the working periods of the weeks from the week of the date
	 * forward (or back), until they hold more than the duration (so that a
	 * duration of 0 finds the next working time), and one week more
	 */
	private Double[][] getWorkingTime(double date, double duration, Double[][][] calendar, boolean forward)
	{
		Vector begins = new Vector();
		Vector ends = new Vector();
		double left = duration;
		double week = weekStart(date);
		for (int weeks = 0, more = 1; weeks < MAX_WEEKS && (left >= 0 || more-- > 0); weeks++)
		{
			Vector weekBegins = new Vector();
			Vector weekEnds = new Vector();
			addWeek(week, calendar[0][0], calendar[0][1], calendar[1], weekBegins, weekEnds);
			for (int i = 0; i < weekBegins.size(); i++)
			{
				double begin = ((Double) weekBegins.elementAt(i)).doubleValue();
				double end = ((Double) weekEnds.elementAt(i)).doubleValue();
				left -= Math.max(0, forward ? end - Math.max(begin, date) : Math.min(end, date) - begin);
			}
			begins.addAll(forward ? begins.size() : 0, weekBegins);
			ends.addAll(forward ? ends.size() : 0, weekEnds);
			week += forward ? 7 : -7;
		}
		Double[][] intervals = new Double[2][begins.size()];
		begins.copyInto(intervals[0]);
		ends.copyInto(intervals[1]);
		return intervals;
	}

	/**
	 * @return the working time from start to finish; negative when finish comes first
	 */
	public Double calculatePlannedDuration(Double start, Double finish, long dateAttr)
	{
		if (start == null || finish == null)
			return null;
		double from = Math.min(start.doubleValue(), finish.doubleValue());
		double until = Math.max(start.doubleValue(), finish.doubleValue());
		double sign = start.doubleValue() <= finish.doubleValue() ? 1 : -1;
		Double[][][] calendar = getCalendar();
		if (calendar == null)
			return new Double(sign * (until - from));
		Vector begins = new Vector();
		Vector ends = new Vector();
		for (double week = weekStart(from); week <= until; week += 7)
			addWeek(week, calendar[0][0], calendar[0][1], calendar[1], begins, ends);
		double working = 0;
		for (int i = 0; i < begins.size(); i++)
			working += Math.max(0, Math.min(until, ((Double) ends.elementAt(i)).doubleValue())
				- Math.max(from, ((Double) begins.elementAt(i)).doubleValue()));
		return new Double(sign * working);
	}
}
