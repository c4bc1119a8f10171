package com.hp.itsm.srv.reports;

import static com.hp.itsm.slm.cl.WFAgreementTest.oid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.sys.AppORB;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import com.hp.itsm.srv.reports.ps.IReportingManager;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/**
 * The analyzed data (P2, S2) through the reporting manager's proxy, as
 * RefreshAnalyzedData calls it: all items without a last refresh time, else
 * those inserted or changed since; the row of one item from its values.
 */
public class RefreshAnalyzedDataTest
{
	private static final long LAST_REFRESH = 281483292377090L;
	private static final long SUBJECT = 281483287789572L;
	private static final long CHANGE_DATA = 281482755375119L;
	private static final long CHANGE = 281482755375124L;

	private final TestSession admin = new TestSession("admin");
	private final IReportingManager manager = (IReportingManager) AppORB.proxyOf(IReportingManager.class);

	/** @return the one analyzed data row of the type whose reference points at the item */
	private IAppEntity row(long type, long reference, long item)
	{
		// Exactly one row per item: a second row for the same item fails here.
		IAppEntitySet rows = admin.session.getEntityHome(type).find(new AppAttributeSelection(), new AppWhere(reference, oid(item)));
		assertEquals(1, rows.getEntityCount());
		return rows.open(rows.getIdList()[0]);
	}

	/** Without a last refresh time every item gets its row, and the time of the refresh is kept. */
	@Test
	public void refreshWithoutLastRefreshTime()
	{
		// Taken before the call, so the stored time proves this refresh set it.
		double start = AppTimeZone.getCurrentUTC().toDouble();
		// null means no last refresh time, so every item gets a row.
		manager.calculateReports(null);
		assertTrue(AppGeneralSettings.getValueAsDouble(LAST_REFRESH) >= start);
		IAppEntity change = row(CHANGE_DATA, CHANGE, 1800);
		assertEquals("Replace the mail server", change.getValueAsString(SUBJECT));
		assertEquals(oid(1221), change.getSubOID(281482637017159L));
		// Compared as Double objects, so the time must match exactly.
		assertEquals(TestSession.date(2026, 11, 2, 8, 0), change.getValueAsDouble(281483731140688L));
		assertEquals(4.375, change.getValueAsDouble(281483731140696L).doubleValue(), 1e-9);
		assertEquals(oid(1801), row(281482755375140L, 281482755375145L, 1801).getSubOID(281484544245761L));
		row(281482755375112L, 281482755375117L, 1810);
	}

	/** After a refresh, only the item changed since gets a new row. */
	@Test
	public void refreshSinceTheLastRefreshTime()
	{
		manager.calculateReports(null);
		double last = AppGeneralSettings.getValueAsDouble(LAST_REFRESH);
		// The id shows whether the row is rebuilt by the next refresh.
		AppOID unchanged = row(CHANGE_DATA, CHANGE, 1800).getID();
		IAppEntity call = admin.session.getEntityHome(563019801L).open(oid(1810), new AppAttributeSelection());
		call.setValue(556335107L, "Printer jammed");
		call.saveEdit();
		// Only items changed since this time are refreshed; the unchanged row keeps its id.
		manager.calculateReports(new Double(last));
		assertEquals(unchanged, row(CHANGE_DATA, CHANGE, 1800).getID());
		assertEquals("Printer jammed", row(281482755375112L, 281482755375117L, 1810).getValueAsString(SUBJECT));
	}

	/** The program, run as its users run it, ends with status 0 after "Refresh Done". */
	@Test
	public void programEndsWithSuccess() throws Exception
	{
		// Passed to the program as its user folder and removed afterwards, even on failure.
		File folder = Files.createTempDirectory("refresh").toFile();
		try
		{
			// Runs the same Java and class path as the tests. The folder is given with a trailing
			// separator.
			Process run = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Ditsm.userfolder=" + folder.getPath() + File.separator, "-cp", System.getProperty("java.class.path"),
				RefreshAnalyzedData.class.getName()).redirectErrorStream(true).start();
			// Reads to the end of output before waiting for the exit status.
			String output = new String(run.getInputStream().readAllBytes(), "UTF-8");
			assertEquals(output, 0, run.waitFor());
			assertTrue(output, output.indexOf("Refresh Done") >= 0);
		}
		finally
		{
			TestSession.remove(folder);
		}
	}

	/** The row of one item, from the values given. */
	@Test
	public void rowOfOneItem()
	{
		manager.calculateReportsForItem(null, null, null, oid(1801), null, null, oid(1100), oid(1001),
			TestSession.date(2026, 11, 2, 8, 0), TestSession.date(2026, 11, 2, 10, 0), 7200000L, "Two hours");
		IAppEntity row = row(281482755375140L, 281482755375145L, 1801);
		assertEquals("Two hours", row.getValueAsString(SUBJECT));
		assertEquals(oid(1100), row.getSubOID(281482637017132L));
		assertEquals(oid(1001), row.getSubOID(281482637017120L));
		// 7,200,000 ms is two hours, and two hours of a 24-hour day is 1/12.
		assertEquals(1.0 / 12, row.getValueAsDouble(281483731140696L).doubleValue(), 1e-9);
	}
}
