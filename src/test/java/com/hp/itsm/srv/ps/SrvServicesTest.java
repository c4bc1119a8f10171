package com.hp.itsm.srv.ps;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static com.hp.itsm.slm.cl.WFAgreementTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.ifc.io.IAppDataStream;
import com.hp.ifc.sys.AppORB;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.itsm.TestSession;
import com.hp.itsm.slm.cl.SLAReportTask;
import com.hp.itsm.srv.slm.SrvScheduleSLAReport;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import org.junit.Test;

/**
 * The server's services of srv.ps (S1, S3, S4, S6), each through its proxy:
 * the organization structure, the CI report of a service, the prices of a
 * CI's parts, the scheduling of an SLA report.
 */
public class SrvServicesTest
{
	private static final long PRICE = 797704227L;

	private final TestSession admin = new TestSession("admin");

	/** Per organization, those above it and those below it, down to the grandchildren. */
	@Test
	public void parentAndChildOrganizations()
	{
		AppOID grandchild = record(admin, 555155488L, 787873895L, oid(5000)).getID();
		// The keys are the ids asked for. Each list runs nearest first: 1600 has 5000 below it and
		// then the new record, which has 5000 and then 1600 above it.
		Hashtable structure = ((ISrvOrganization) AppORB.proxyOf(ISrvOrganization.class))
			.findParentAndChildOrganizations(new AppOID[] { oid(1600), grandchild, oid(5001) });
		assertEquals(Arrays.asList(oid(5000), grandchild), structure.get(oid(1600)));
		assertEquals(Arrays.asList(oid(5000), oid(1600)), structure.get(grandchild));
		// An organization with no relatives gets an empty list, not null.
		assertEquals(Arrays.asList(), structure.get(oid(5001)));
	}

	/** The report of service 1 (Mail) lists the configuration item it uses. */
	@Test
	public void configurationItemReport() throws IOException
	{
		byte[] report = ((ISrvConfigurationItem) AppORB.proxyOf(ISrvConfigurationItem.class))
			.getGenerateCIReport(Integer.valueOf(1));
		// One header line, then one tab-separated line per item, each ending in \n.
		assertEquals("Configuration items of service 1 Mail\nMAILSRV\tMail server\t4000.0\n", new String(report, "UTF-8"));
	}

	/** One level down from the mail server: its disks' prices double, the controller's and its own stay. */
	@Test
	public void pricesOfThePartsDownToTheDepth()
	{
		// Prices of 5100 and its parts before the call; depth 1 and factor 2.0.
		double[] before = { price(5100), price(5101), price(5102), price(5103) };
		((ISrvUpdateAllPrices) AppORB.proxyOf(ISrvUpdateAllPrices.class)).updatePrices(oid(5100), 1, 2.0);
		// Exact comparison for untouched prices; doubled ones allow rounding.
		assertEquals(before[0], price(5100), 0.0);
		assertEquals(2 * before[1], price(5101), 1e-9);
		assertEquals(2 * before[2], price(5102), 1e-9);
		assertEquals(before[3], price(5103), 0.0);
	}

	private double price(long item)
	{
		// Loads only the price attribute.
		return admin.session.getEntityHome(796000260L).open(oid(item), new AppAttributeSelection(PRICE))
			.getValueAsDouble(PRICE).doubleValue();
	}

	/** The task saved for the service runs from the third last period to the last. */
	@Test
	public void slaReportScheduled()
	{
		((IScheduleSLAReport) AppORB.proxyOf(IScheduleSLAReport.class)).scheduleSLAReport(oid(5200),
			TestSession.date(2026, 12, 1, 0, 0), TestSession.date(2026, 11, 1, 0, 0), TestSession.date(2026, 10, 1, 0, 0));
		SLAReportTask task = new SLAReportTask();
		// lastElement takes the task just scheduled, whatever else was scheduled for 5200.
		task.load((IAppDataStream) SrvScheduleSLAReport.getScheduledTasks(oid(5200)).lastElement());
		assertFalse(task.isPreRun());
		// Of the three dates passed, the task starts at the last and ends at the first.
		assertEquals(TestSession.date(2026, 10, 1, 0, 0).doubleValue(), task.getStartDate(), 0.0);
		assertEquals(TestSession.date(2026, 12, 1, 0, 0).doubleValue(), task.getEndDate(), 0.0);
	}
}
