package com.hp.ifc.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Stand-in for the product's framework: writes a document type definition:
 * element declarations and attribute lists. addAttribute with three
 * arguments adds to the list of the element started (startAttList) last.
 */
public class AppDTDWriter
{
	private final PrintWriter out;
	private String attList;

	public AppDTDWriter(OutputStream stream) throws IOException
	{
		out = new PrintWriter(new OutputStreamWriter(stream, "UTF-8"));
	}

	public void addElement(String name, String content)
	{
		addElement(name, content, "");
	}

	/**
	 * @param content the content model; empty for an element without content
	 * @param occurrence "*", "+", "?" or ""
	 */
	public void addElement(String name, String content, String occurrence)
	{
		if (content == null || content.trim().length() == 0)
			out.println("<!ELEMENT " + name + " EMPTY>");
		else
			out.println("<!ELEMENT " + name + " " + (content.startsWith("(") && occurrence.length() == 0 ? content
				: "(" + content + ")" + occurrence) + ">");
	}

	public void startAttList(String element)
	{
		attList = element;
	}

	public void addAttribute(String name, String type, String defaultValue)
	{
		addAttribute(attList, name, type, defaultValue);
	}

	public void addAttribute(String element, String name, String type, String defaultValue)
	{
		out.println("<!ATTLIST " + element + " " + name + " " + type + " " + defaultValue + ">");
	}

	public void close() throws IOException
	{
		out.close();
	}
}
