package com.hp.ifc.util;

import com.hp.ifc.sys.AppSystem;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Stand-in for the product's framework: the log. Every line goes to standard
 * error and to itsm.log in the user folder.
 */
public final class AppLog
{
	private static PrintWriter file;

	private AppLog()
	{
	}

	public static synchronized void log(String category, String message)
	{
		String line = "[" + category + "] " + message;
		System.err.println(line);
		PrintWriter out = getFile();
		if (out != null)
			out.println(new java.util.Date() + " " + line);
	}

	public static void log(String message, Throwable t)
	{
		log("Error", message + ": " + stackTrace(t));
	}

	public static void log(Throwable t)
	{
		log("Error", stackTrace(t));
	}

	public static void error(String message)
	{
		log("Error", message);
	}

	public static synchronized void flush()
	{
		if (file != null)
			file.flush();
	}

	private static String stackTrace(Throwable t)
	{
		Writer out = new StringWriter();
		t.printStackTrace(new PrintWriter(out));
		return out.toString();
	}

	private static PrintWriter getFile()
	{
		if (file == null)
		{
			try
			{
				new java.io.File(AppSystem.getUserFolder()).mkdirs();
				file = new PrintWriter(new FileWriter(AppSystem.getUserFolder() + "itsm.log", true), true);
			}
			catch (IOException e)
			{
				return null;
			}
		}
		return file;
	}
}
