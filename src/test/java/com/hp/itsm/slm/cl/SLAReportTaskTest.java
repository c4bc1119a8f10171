package com.hp.itsm.slm.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.io.AppDataStream;
import org.junit.Test;

/**
 * The SLA report task (O3): what it saves to the task manager's data stream
 * it loads back (pre-run flag, start and end date), and it names its type and
 * its server class.
 */
public class SLAReportTaskTest
{
	@Test
	public void savesAndLoadsItsSettings()
	{
		SLAReportTask task = new SLAReportTask();
		task.setPreRun(true);
		// Dates are day numbers with a fraction: .25 is 06:00, .75 is 18:00.
		task.setStartDate(9497.25);
		task.setEndDate(9527.75);
		AppDataStream stream = new AppDataStream();
		task.save(stream);

		SLAReportTask loaded = new SLAReportTask();
		// The stream written by save is read back, so load must read what save wrote, in the same
		// order.
		loaded.load(stream);
		assertTrue(loaded.isPreRun());
		// A delta of 0.0, since the dates are stored and read back, not calculated.
		assertEquals(9497.25, loaded.getStartDate(), 0.0);
		assertEquals(9527.75, loaded.getEndDate(), 0.0);
		assertEquals("SLA report", loaded.getType());
		assertEquals("com.hp.itsm.srv.slm.SrvSLAReportTask", loaded.getServerClass());
	}
}
