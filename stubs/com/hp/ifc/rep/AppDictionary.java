package com.hp.ifc.rep;

import com.hp.ifc.wf.AppServer;

/**
 * Stand-in for the product's framework: the texts of labels and messages by
 * id, held by the stand-in server; an unknown id reads as "#id".
 */
public class AppDictionary
{
	private static final AppDictionary instance = new AppDictionary();

	public static AppDictionary getInstance()
	{
		return instance;
	}

	public String getLabelText(long id)
	{
		String text = AppServer.getInstance().getLabel(id);
		return text == null ? "#" + id : text;
	}
}
