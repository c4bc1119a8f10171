package com.hp.itsm.common.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The archive program sd_archive (P1): archiving a view into the archive
 * folder (.xml, .dtd, .log) and deleting what was archived; a plain user, an
 * unknown view and an invalid argument archive nothing; del=no keeps the
 * items and dtd=no overrules the setting that asks for a .dtd.
 * It archives the view "Archive test projects" of the server's data, which
 * only the project made here for each test matches.
 */
public class ITSMArchiveTest
{
	private static final long PROJECT = 281478598230022L;
	private static final long ARCHIVE_NUMBER = 281479240090084L;
	private static final String VIEW = "Archive test projects";

	private File folder;
	private String userFolder;
	private Object number;
	private IAppEntity project;

	@Before
	public void prepare() throws IOException
	{
		folder = Files.createTempDirectory("archive").toFile();
		// Points the user folder inside the temporary folder, which restore removes. The old value
		// is kept so restore can put it back.
		userFolder = TestSession.userFolder(new File(folder, "user").getPath());
		// A run advances this setting, so it is saved here and put back after each test.
		number = AppServer.getInstance().getSetting(ARCHIVE_NUMBER);
		project = new TestSession("admin").create(PROJECT);
		project.setValue(556335107L, "Archive test");
		project.setValue(70371L, TestSession.date(2027, 3, 1, 9, 0));
		project.setValue(281478616973395L, AppOIDPool.getOID(1300L));
		project.saveEdit();
	}

	@After
	public void restore()
	{
		TestSession.userFolder(userFolder);
		// Settings and files are restored first. The project is destroyed only while still stored,
		// because a run may already have deleted it.
		AppServer.getInstance().putSetting(ARCHIVE_NUMBER, number);
		TestSession.remove(folder);
		if (stored())
			project.destroy(false);
	}

	private boolean stored()
	{
		// Opens through a fresh admin session, so the check sees what the server stores rather
		// than this test's copy. Null means deleted.
		return new TestSession("admin").session.getEntityHome(PROJECT).open(project.getID(), new AppAttributeSelection()) != null;
	}

	/**
	 * Runs the program as its main does, with the archive folder a new folder.
	 *
	 * @return the archive folder
	 */
	private File archive(String[] arguments) throws IOException
	{
		// Each run gets its own folder, so read() sees only the files of that run.
		File location = Files.createTempDirectory(folder.toPath(), "run").toFile();
		String[] args = new String[arguments.length + 1];
		System.arraycopy(arguments, 0, args, 0, arguments.length);
		// /loc goes last, so every run writes to the new folder whatever the other arguments are.
		args[arguments.length] = "/loc=" + location.getPath();
		new ITSMArchive(args).startArchiving(args);
		return location;
	}

	private static String read(File location, String suffix) throws IOException
	{
		File[] files = location.listFiles();
		// Returns the first file with the suffix, or null when there is none. Listing order is
		// undefined, so a run folder should hold one file per suffix.
		for (int i = 0; i < files.length; i++)
			if (files[i].getName().endsWith(suffix))
				return new String(Files.readAllBytes(files[i].toPath()), "UTF-8");
		return null;
	}

	@Test
	public void archivesTheViewAndDeletesItsItems() throws IOException
	{
		// The number wraps after 999: a setting of 998 gives 999, 999 gives 1, and no number gives
		// 1.
		int next = AppServer.getInstance().getSetting(ARCHIVE_NUMBER) instanceof Number
			? ((Number) AppServer.getInstance().getSetting(ARCHIVE_NUMBER)).intValue() % 999 + 1 : 1;
		File location = archive(new String[] { VIEW, "/usr=admin", "/pwd=admin", "/dtd=yes" });

		// Whitespace around tags is dropped, so the checks do not depend on indentation.
		String xml = read(location, ".xml").replaceAll(">\\s+", ">").replaceAll("\\s+<", "<");
		assertTrue(xml, xml.indexOf("<Project localName=\"Project\">") > 0 && xml.indexOf(">Archive test<") > 0
			&& xml.indexOf(">2027-03-01 09:00<") > 0 && xml.indexOf("<Priority localName=\"Priority\" type=\"Reference\">"
				+ "<Text localName=\"Text\" type=\"Text\">High</Text></Priority>") > 0);
		String dtd = read(location, ".dtd");
		assertTrue(dtd, dtd.indexOf("<!ELEMENT Archive (Project*)>") >= 0
			&& dtd.indexOf("<!ATTLIST Project localName CDATA #IMPLIED>") > 0);
		String log = read(location, ".log");
		assertTrue(log, log.indexOf("Copied items:  1") > 0 && log.indexOf("Deleted items: 1") > 0
			&& log.indexOf("Errors:        0") > 0);
		// Name pattern: ITSM_<type>_<number, three digits>_<today as yyyyMMdd>.xml. Number 7 gives
		// ITSM_Project_007_ followed by the date.
		assertTrue(new File(location, "ITSM_Project_" + String.format("%03d", next) + "_"
			+ new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + ".xml").exists());
		assertFalse(stored());
	}

	@Test
	public void refusedRunsArchiveNothing() throws IOException
	{
		File location = archive(new String[] { VIEW, "/usr=user", "/pwd=user" });
		assertTrue(read(location, ".log").indexOf("ERROR: Only system administrators or auditors") > 0);
		assertNull(read(location, ".xml"));

		// The unknown view is reported in the log and nothing is written.
		location = archive(new String[] { VIEW, "No such view" });
		assertTrue(read(location, ".log").indexOf("ERROR: View No such view not found.") > 0);
		assertNull(read(location, ".xml"));

		try
		{
			// An unknown option is thrown from the run itself instead of being logged.
			archive(new String[] { VIEW, "/keep=yes" });
			fail("invalid argument");
		}
		catch (AppException e)
		{
			assertEquals("Invalid argument: /keep=yes", e.getMessage());
		}
		// None of the three runs deleted the project.
		assertTrue(stored());
	}

	@Test
	public void delNoKeepsTheItems() throws IOException
	{
		// The option is also accepted as "-del" followed by its value as a separate argument.
		File location = archive(new String[] { VIEW, "/usr=auditor", "/pwd=auditor", "/dtd=no", "-del", "no" });
		assertNotNull(read(location, ".xml"));
		assertNull(read(location, ".dtd"));
		assertTrue(read(location, ".log").indexOf("Deleted items: 0") > 0);
		assertTrue(stored());
	}

	/**
	 * @return a stored attachments record holding one attached item of a project, whose file is put
	 * in the attachment server's folder of projects under the key given, else the record's own
	 */
	private IAppEntity attachments(String file, Object key) throws IOException
	{
		TestSession admin = new TestSession("admin");
		IAppEntity attachments = admin.create(906297344L);
		attachments.setValue(899743748L, Boolean.TRUE);
		IAppEntity item = attachments.getValueAsSet(906297345L).addNew(new AppAttributeSelection());
		item.setValue(281479567769727L, file);
		item.setValue(281479588020351L, AppOIDPool.getOID(PROJECT));
		item.transferChanges();
		attachments.saveEdit();
		File stored = new File(AppSystem.getUserFolder() + "attachments" + File.separator + "Project" + File.separator
			+ (key == null ? attachments.getID() : key) + File.separator + file);
		stored.getParentFile().mkdirs();
		// The file holds its own name as content.
		Files.write(stored.toPath(), file.getBytes("UTF-8"));
		return attachments;
	}

	/**
	 * The attachments of an item are kept under its type and key, those of a later item's history
	 * lines under the owner that their attached items name.
	 */
	@Test
	public void attachmentsOfItemsAndHistoryLines() throws IOException
	{
		// The key is the project's own id, so the file lies under the item that owns it.
		project.setValue(68465L, attachments("plan.txt", project.getID()).getID());
		project.saveEdit();
		IAppEntity later = new TestSession("admin").create(PROJECT);
		later.setValue(556335107L, "Archive test");
		IAppEntity line = later.getValueAsSet(281478602227754L).addNew(new AppAttributeSelection());
		line.setValue(69338L, "Drawing added");
		// A null key files the drawing under the attachments record's own id. The archive is
		// expected to copy it under that same id.
		IAppEntity drawing = attachments("drawing.txt", null);
		line.setValue(633318815629861L, drawing.getID());
		line.transferChanges();
		later.saveEdit();

		File location = archive(new String[] { VIEW, "/his=yes", "/att=yes" });
		assertTrue(read(location, ".log").indexOf("Errors:        0") > 0);
		assertTrue(new File(location, "Attachments/Project/" + project.getID() + "/plan.txt").exists());
		assertTrue(new File(location, "Attachments/Project/" + drawing.getID() + "/drawing.txt").exists());
	}

	/** The XML generator, which may do without an archivist, then names no time zone. */
	@Test
	public void generatorWithoutArchivist() throws IOException
	{
		IAppEntitySet projects = new TestSession("admin").session.getEntityHome(PROJECT)
			.find(new AppAttributeSelection(), new AppWhere(21L, project.getID()));
		AppAttributeSelection selection = new AppAttributeSelection(556335107L);
		// The null archivist is what leaves the time zone empty in the XML.
		new ITSMArchiveXMLGenerator(new File(folder, "alone").getPath(), false, false, false, false, null)
			.archiveMainEntitySetToXML(projects, selection, selection, "2027-03-01 09:00");
		String xml = read(folder, ".xml");
		assertTrue(xml, xml.indexOf("timezone=\"\"") > 0 && xml.indexOf("Archive test") > 0);
	}

	@Test
	public void eachViewWithRelationsArchivesThem() throws IOException
	{
		File location = archive(new String[] { "Completed workorders", "Closed changes", "/rel=yes", "/del=no" });
		// Assumes the "Closed changes" view yields at least one change file; change[0] fails
		// otherwise.
		File[] change = location.listFiles((dir, name) -> name.startsWith("ITSM_Change_") && name.endsWith(".xml"));
		assertTrue(new String(Files.readAllBytes(change[0].toPath()), "UTF-8").indexOf("<ServiceEventRelations ") > 0);
	}
}
