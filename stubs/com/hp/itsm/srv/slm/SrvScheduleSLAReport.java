package com.hp.itsm.srv.slm;

import com.hp.ifc.io.AppDataStream;
import com.hp.ifc.types.AppOID;
import com.hp.itsm.slm.cl.SLAReportTask;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the product's server task manager, as far as it schedules SLA
 * reports (IScheduleSLAReport): it keeps each task as the data stream the task
 * saved itself to, per service, in memory. Nothing runs the tasks here.
 */
public class SrvScheduleSLAReport
{
	private static final Hashtable scheduled = new Hashtable();

	/**
	 * Schedules the report of the service over the last three periods, given
	 * by their dates: it runs from the third last to the last.
	 */
	public void scheduleSLAReport(AppOID serviceOid, Double lastPeriod, Double secondLast, Double thirdLast)
	{
		SLAReportTask task = new SLAReportTask();
		task.setStartDate(thirdLast.doubleValue());
		task.setEndDate(lastPeriod.doubleValue());
		AppDataStream saved = new AppDataStream();
		task.save(saved);
		synchronized (scheduled)
		{
			if (!scheduled.containsKey(serviceOid))
				scheduled.put(serviceOid, new Vector());
			((Vector) scheduled.get(serviceOid)).addElement(saved);
		}
	}

	/**
	 * @return the saved tasks of the service, in the order they were scheduled
	 */
	public static Vector getScheduledTasks(AppOID service)
	{
		Vector tasks = (Vector) scheduled.get(service);
		return tasks == null ? new Vector() : tasks;
	}
}
