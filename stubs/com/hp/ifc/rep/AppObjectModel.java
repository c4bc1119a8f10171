package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for the product's framework: the object model, read once from the
 * schema objectmodel.txt on the class path. A line
 *   E oid Name [extends=oid] [class=…] [home=…] [show=attr] [search=attr] …
 * starts an entity type; the lines
 *   A oid Name Type [to=entity] [back=attr] [set=…] [required] …
 * below it are its attributes. Every type also has the system attributes
 * ID (21), Class (28) and Label (29).
 */
public final class AppObjectModel
{
	private static final LinkedHashMap entities = new LinkedHashMap();
	private static final HashMap attributes = new HashMap();

	static
	{
		load("objectmodel.txt");
	}

	private AppObjectModel()
	{
	}

	private static void load(String resource)
	{
		InputStream in = AppObjectModel.class.getClassLoader().getResourceAsStream(resource);
		if (in == null)
			throw new IllegalStateException("The object model " + resource + " is not on the class path");
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			AppEntityInfo current = null;
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				String[] words = line.trim().split("\\s+");
				if (words.length < 3 || words[0].startsWith("#"))
					continue;
				AppOID id = AppOIDPool.getOID(Long.parseLong(words[1]));
				HashMap options = new HashMap();
				for (int i = words[0].equals("A") ? 4 : 3; i < words.length; i++)
				{
					int eq = words[i].indexOf('=');
					options.put(eq < 0 ? words[i] : words[i].substring(0, eq), eq < 0 ? "" : words[i].substring(eq + 1));
				}
				if (words[0].equals("E"))
				{
					String parent = (String) options.get("extends");
					current = new AppEntityInfo(id, words[2],
						parent == null ? null : getEntityInfo(Long.parseLong(parent)), options);
					entities.put(id, current);
					if (parent == null)
					{
						addAttribute(current, 21L, "ID", "Integer");
						addAttribute(current, 28L, "Class", "Reference");
						addAttribute(current, 29L, "Label", "Text");
					}
				}
				else
				{
					AppAttributeInfo info = new AppAttributeInfo(id, words[2], current, words[3], options);
					current.addAttribute(info);
					attributes.put(id, info);
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("The object model can't be read: " + e);
		}
	}

	private static void addAttribute(AppEntityInfo entity, long id, String name, String type)
	{
		AppAttributeInfo info = new AppAttributeInfo(AppOIDPool.getOID(id), name, entity, type, new HashMap());
		entity.addAttribute(info);
		attributes.putIfAbsent(info.getID(), info);
	}

	public static AppEntityInfo getEntityInfo(AppOID id)
	{
		return (AppEntityInfo) entities.get(id);
	}

	public static AppEntityInfo getEntityInfo(long id)
	{
		return getEntityInfo(AppOIDPool.getOID(id));
	}

	public static AppAttributeInfo getAttributeInfo(AppOID id)
	{
		return (AppAttributeInfo) attributes.get(id);
	}

	public static AppAttributeInfo getAttributeInfo(long id)
	{
		return getAttributeInfo(AppOIDPool.getOID(id));
	}
}
