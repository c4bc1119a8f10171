/*
 * Writes an XML customer list for the master's SLA to a file named after it under the user
 * folder's data/ovis directory. dumpXml opens the stream field, writes the header and one CUSTOMER
 * element per receiver organization, and nests every service of the master with its objectives,
 * targets and locations. The element writers share the open stream and the current index fields,
 * which writeServiceElement sets before each call. getOutputFile reports the written path, or null
 * after a failed open or write.
 */
package com.hp.itsm.ovisintegration.cl;

import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.util.AppLog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class OVIS_XmlWriter 
{
	
	/**
	 * Opened by dumpXml and closed in its finally block, so writeOutput and the element writers
	 * only work while dumpXml runs.
	 */
	private DataOutputStream xmlOutputFile = null;
	/**
	 * Empty until dumpXml runs, then holds the target path; it is set to null if the file cannot
	 * be opened or any write fails.
	 */
	private String xmlOutputFileName = "";
	private static final Calendar calendar = new GregorianCalendar();
   	private static final Date date = calendar.getTime();
   	private static final DateFormat format1 = DateFormat.getDateInstance();
   	private static final String formattedDate = format1.format(date);
   	private static final String filePrefix = "OVIS_";
	private AppOVIS_SDIntegration master = null;
	
	/**
	 * Index of the objective being written, set by writeServiceElement just before
	 * writeObjectiveElement reads it; the target and location indexes work the same way.
	 */
	private int currentObjNr = 0;
	private int currentTargNr = 0;
	private int currentLocNr = 0;
	
	private static final String fileSeparator = System.getProperty("file.separator");  
	
	public OVIS_XmlWriter() 
	{
		
	}
	
	/**
	 * dumpXml reads everything from the master, so it needs this constructor rather than the empty
	 * one.
	 */
	public OVIS_XmlWriter(AppOVIS_SDIntegration obj) 
	{
		master = obj;
	}
	
	protected void dumpXml()
	{
		String[] receiverOrgs = master.getReceiverOrgs();
		int i = 0;
		String path = AppSystem.getUserFolder()+"data"+fileSeparator+"ovis"+fileSeparator;
		File f = new File(path);
		if (!f.exists()) 
		{
			f.mkdirs();
		}
		String name = master.getSLaName();
		String id = master.getSLaId();
		// For example, name "Gold" and id "12" give ".../data/ovis/Gold_ID12.xml"; neither value
		// is escaped.
		xmlOutputFileName = path+name+"_ID"+id+".xml";
		try 
		{
			xmlOutputFile = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(xmlOutputFileName)));
			writeOutput("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>\n");
			writeOutput("<CUSTOMERLIST>\n\n");
			// Every customer receives the same full list of the master's services.
			for(i = 0; i < receiverOrgs.length; i++) 
			{
				writeCustomerElement(receiverOrgs[i]);
			}
			writeOutput("</CUSTOMERLIST>");
		} 
		catch (FileNotFoundException e) 
		{
			AppLog.error("OVIS_XmlWriter::dumpXml. FileNotFoundException --> " + e.getMessage());
			xmlOutputFileName = null;
		} 
		catch (IOException e) 
		{
			AppLog.error("OVIS_XmlWriter::dumpXml. IOException --> " + e.getMessage());
		}
		finally
		{
			try 
			{
				// the stream is missing if the file could not be opened
				if (xmlOutputFile != null)
					xmlOutputFile.close();
			} 
			catch (IOException e) 
			{
				AppLog.error("OVIS_XmlWriter::dumpXml. IOException --> " + e.getMessage());
			}
		}
	}
	
	private void writeCustomerElement(String customerName)
	{
		writeOutput("  <CUSTOMER name=" + "\"" + encode(customerName) + "\"" + ">\n");
		int count = master.getNrOfServices();
		for (int i = 0; i < count; i++)
		{
			writeServiceElement(i);
		}
		writeOutput("  </CUSTOMER>\n\n");
	}

	private void writeServiceElement(int serviceNr)
	{
		// The id attribute joins the escaped service group and the raw probe type, so group "Web"
		// with probe "HTTP" gives "Web_HTTP".
		String  id = encode(master.getService(serviceNr).getServiceGroup());
		String  probe = master.getService(serviceNr).getProbeType();
		writeOutput("    <SERVICE id=" + "\"" + id + "_" + probe + "\"" + "    probe=" + "\"" + probe + "\">\n");
		int objectives_count =  master.getService(serviceNr).getNrOfObjectives();
		int targets_count =     master.getService(serviceNr).getNrOfTargets();
		int locations_count =   master.getService(serviceNr).getNrOfLocations();
		
	
		for (int i = 0; i < objectives_count; i++)
		{
			currentObjNr = i;
			writeObjectiveElement(serviceNr);
		}

		for (int i = 0; i < targets_count; i++)
		{
			currentTargNr = i;
			writeTargetElement(serviceNr);
		}
		
		for (int i = 0; i < locations_count; i++) 
		{
			currentLocNr = i;
			writeLocationElement(serviceNr);
		}
		writeOutput("    </SERVICE>\n");
	}

	private void writeObjectiveElement(int serviceNr)
	{     
		// Only the condition is escaped; metric and service level are written as their string
		// values.
		writeOutput("      <OBJECTIVE metric=" + "\"" + master.getService(serviceNr).getObjective(currentObjNr).getMetric() + "\"" +
	                "\n       condition=" + "\"" + encode(master.getService(serviceNr).getObjective(currentObjNr).getCondition()) + "\"" +
	                "\n        servicelevel=" + "\"" +  master.getService(serviceNr).getObjective(currentObjNr).getServiceLevel() + "\">" + "\n      </OBJECTIVE>\n");
	}

	private void writeTargetElement(int serviceNr)
	{     
		writeOutput("      <TARGET  host=" + "\"" + encode(master.getService(serviceNr).getTarget(currentTargNr).getHost()) + "\"" +
	                "\n        port=" + "\"" + master.getService(serviceNr).getTarget(currentTargNr).getPort() + "\"" +
	                "\n        urlfile=" + "\"" + encode(master.getService(serviceNr).getTarget(currentTargNr).getUrl()) + "\">" + "\n      </TARGET>\n");
	}

	private void writeLocationElement(int serviceNr)
	{     
		writeOutput("      <LOCATION id=" + "\"" + encode(master.getService(serviceNr).getLocation(currentLocNr).getHost()) + "\"" +
	                "\n        interval=" + "\"" + master.getService(serviceNr).getLocation(currentLocNr).getInterval() + "\"" +
	                "\n        timeout=" + "\"" + master.getService(serviceNr).getLocation(currentLocNr).getTimeout() + "\">" + "\n      </LOCATION>\n");
	}

	/**
	 * Each write is flushed at once. On an IOException the error is logged and the file name is
	 * cleared, but dumpXml keeps calling this for the remaining elements.
	 */
	private void writeOutput(String line)
	{
		try 
		{
			// the XML header declares UTF-8
			xmlOutputFile.write(line.getBytes("UTF-8"));
			xmlOutputFile.flush();
		} 
		catch (IOException e) 
		{
			AppLog.error("AppOVIS_SDIntegration::writeOutput --> " + e.getMessage());
			xmlOutputFileName = null;
		}
	}

	/**
	 * Maps the five XML special characters to their entities and returns any other character
	 * unchanged.
	 */
	private String encode(char c)
    {
        switch(c)
        {
        case '<':
            return "&lt;";

        case '>':
            return "&gt;";

        case '&':
            return "&amp;";

        case '"':
            return "&quot;";

        case '\'':
            return "&apos;";
        }
        return "" + c;
    }
	
	/**
	 * Escapes a string one character at a time, so "a<b" becomes "a&lt;b". s must not be null
	 * because its length is read first.
	 */
	private String encode(String s)
    {
        StringBuffer stringbuffer = new StringBuffer(s.length());
        for(int i = 0; i < s.length(); i++)
            stringbuffer.append(encode(s.charAt(i)));

        return stringbuffer.toString();
    }
	
	/**
	 * Callers should check for null before using the path, since a failed open or write clears it.
	 */
	public String getOutputFile() 
	{
		return xmlOutputFileName;
	}
	
}
