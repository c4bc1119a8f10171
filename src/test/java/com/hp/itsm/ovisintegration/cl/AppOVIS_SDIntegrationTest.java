package com.hp.itsm.ovisintegration.cl;

import static org.junit.Assert.assertEquals;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import com.hp.itsm.TestSession;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The OVIS export (O1): the configuration file of the Mail SLA of the
 * server's data (5300, its OVIS metric 6000), written into a user folder made
 * for each test and read back as XML.
 */
public class AppOVIS_SDIntegrationTest
{
	private static final long SLA = 281478453133419L;

	private final TestSession admin = new TestSession("admin");
	private File folder;
	private String userFolder;

	@Before
	public void prepare() throws Exception
	{
		// Each test writes into a fresh folder. userFolder returns the previous folder, which
		// restore puts back.
		folder = Files.createTempDirectory("ovis").toFile();
		userFolder = TestSession.userFolder(folder.getPath());
	}

	@After
	public void restore()
	{
		TestSession.userFolder(userFolder);
		TestSession.remove(folder);
	}

	private IAppEntity mailSla()
	{
		// Opens the stored SLA 5300 for reading.
		return admin.session.getEntityHome(SLA).open(AppOIDPool.getOID(5300L), new AppAttributeSelection());
	}

	/** @return the file that the SLA form's action writes, parsed */
	private Document export(IAppEntity sla) throws Exception
	{
		// The file goes to data/ovis under the user folder and is named from the SLA's name with
		// the suffix _ID1.xml.
		String path = new AppOVIS_SDIntegration(sla).createConfigurationFile();
		assertEquals(new File(folder, "data" + File.separator + "ovis" + File.separator + "Mail SLA_ID1.xml"),
			new File(path));
		// Parsing fails unless the file is well-formed XML, so the parse itself checks the
		// encoding.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
	}

	/** @return per element of the name, its attributes joined with "|" */
	private static List elements(Element parent, String name, String[] attributes)
	{
		List found = new ArrayList();
		NodeList nodes = parent.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++)
		{
			StringBuilder values = new StringBuilder();
			for (int j = 0; j < attributes.length; j++)
				values.append(j == 0 ? "" : "|").append(((Element) nodes.item(i)).getAttribute(attributes[j]));
			found.add(values.toString());
		}
		return found;
	}

	/** Each receiving organization gets the SLA's service with its objectives, targets and locations. */
	@Test
	public void exportsTheSla() throws Exception
	{
		Element list = export(mailSla()).getDocumentElement();
		// One CUSTOMER per receiving organization, in the SLA's order. Each gets the same service,
		// objectives, targets and locations.
		assertEquals(Arrays.asList("Example Corp", "Customer Ltd"), elements(list, "CUSTOMER", new String[] { "name" }));
		NodeList customers = list.getElementsByTagName("CUSTOMER");
		for (int i = 0; i < customers.getLength(); i++)
		{
			Element customer = (Element) customers.item(i);
			assertEquals(Arrays.asList("Mail_HTTP|HTTP"), elements(customer, "SERVICE", new String[] { "id", "probe" }));
			assertEquals(Arrays.asList("Availability|>|99", "TotalResponseTime|<|3"),
				elements(customer, "OBJECTIVE", new String[] { "metric", "condition", "servicelevel" }));
			assertEquals(Arrays.asList("mail.example.com|80|http://mail.example.com/",
				"webmail.example.com|8080|http://webmail.example.com/login"),
				elements(customer, "TARGET", new String[] { "host", "port", "urlfile" }));
			assertEquals(Arrays.asList("probe.example.com|600|30"),
				elements(customer, "LOCATION", new String[] { "id", "interval", "timeout" }));
		}
	}

	/** A receiver's name with XML's special characters is written encoded: the file reads back the name. */
	@Test
	public void encodesSpecialCharacters() throws Exception
	{
		// The name holds &, <, >, and both kinds of quote. getAttribute returns the decoded text,
		// so equality shows each was escaped and read back.
		String name = "Smith & Sons <\"Mail\"> 's";
		IAppEntity organization = admin.create(555155488L);
		organization.setValue(735969281L, name);
		organization.saveEdit();
		IAppEntity sla = mailSla();
		// The receiving organization is only transferred, never saved, and the export already
		// includes it.
		IAppEntity receiving = sla.getValueAsSet(281478576340993L).addNew(new AppAttributeSelection());
		receiving.setValue(281478574440484L, organization.getID());
		receiving.transferChanges();
		assertEquals(Arrays.asList("Example Corp", "Customer Ltd", name),
			elements(export(sla).getDocumentElement(), "CUSTOMER", new String[] { "name" }));
	}
}
