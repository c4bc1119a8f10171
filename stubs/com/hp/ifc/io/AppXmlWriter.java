package com.hp.ifc.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Stand-in for the product's framework: writes an XML document in UTF-8. A
 * start tag stays open for its attributes until content, another element or
 * the end tag follows. indent() starts a new line at the current depth.
 */
public class AppXmlWriter
{
	private final Writer out;
	private int depth;
	private boolean tagOpen;

	public AppXmlWriter(OutputStream stream) throws IOException
	{
		out = new OutputStreamWriter(stream, "UTF-8");
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	}

	private void closeTag() throws IOException
	{
		if (tagOpen)
			out.write('>');
		tagOpen = false;
	}

	public void indent() throws IOException
	{
		closeTag();
		out.write('\n');
		for (int i = 0; i < depth; i++)
			out.write('\t');
	}

	public void incrIndent()
	{
		depth++;
	}

	public void decrIndent()
	{
		if (depth > 0)
			depth--;
	}

	public void startElement(String name) throws IOException
	{
		closeTag();
		out.write('<' + name);
		tagOpen = true;
	}

	public void attribute(String name, String value) throws IOException
	{
		out.write(' ' + name + "=\"" + escape(value) + '"');
	}

	public void endElement(String name) throws IOException
	{
		closeTag();
		out.write("</" + name + '>');
	}

	public void write(String text) throws IOException
	{
		closeTag();
		out.write(escape(text));
	}

	public void flush() throws IOException
	{
		out.flush();
	}

	public void close() throws IOException
	{
		closeTag();
		out.write('\n');
		out.close();
	}

	private static String escape(String text)
	{
		if (text == null)
			return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
