package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppQuery;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the product's server: an in-memory store of records with the
 * accounts, general settings, dictionary labels, time zones and views, read
 * once from server-data.txt on the class path. Each line is one of
 *   setting oid value
 *   label id text
 *   timezone oid shortName javaZoneId
 *   account oid name password administrator|auditor|user [timezone=oid] [default]
 *   view oid entity name selection [attribute=value …]
 *   record entity id [attribute=value …]
 *   template oid entity [attribute=value|=>template|=[template,…] …]
 * A value is true/false, a number, a date (yyyy-MM-dd[THH:mm]), a text in
 * "quotes", or @oid for an id. Nothing is written back: each run starts from
 * this data. The store remembers when it stored each record last.
 */
public final class AppServer
{
	/** The framework's account entity type and its name attribute. */
	public static final long ACCOUNT = 201L;
	public static final long ACCOUNT_NAME = 202L;

	private static AppServer instance;

	private final LinkedHashMap records = new LinkedHashMap();
	private final HashMap settings = new HashMap();
	private final HashMap labels = new HashMap();
	private final LinkedHashMap timeZones = new LinkedHashMap();
	private final LinkedHashMap accounts = new LinkedHashMap();
	private final ArrayList views = new ArrayList();
	private final HashMap templates = new HashMap();
	private long nextId = 1000000L;

	/**
	 * A stored record: its entity type and its values by attribute; a
	 * reference holds the referenced record's id. stored is the time it was
	 * stored (inserted or changed) last, in days (AppCalendar, UTC).
	 */
	public static final class Record
	{
		public final AppOID id;
		public final AppEntityInfo type;
		public final HashMap values;
		public final double stored = AppTimeZone.getCurrentUTC().toDouble();

		Record(AppOID id, AppEntityInfo type, HashMap values)
		{
			this.id = id;
			this.type = type;
			this.values = values;
		}
	}

	private AppServer()
	{
	}

	public static synchronized AppServer getInstance()
	{
		if (instance == null)
		{
			instance = new AppServer();
			instance.load("server-data.txt");
		}
		return instance;
	}

	private void load(String resource)
	{
		InputStream in = AppServer.class.getClassLoader().getResourceAsStream(resource);
		if (in == null)
			throw new IllegalStateException("The server data " + resource + " is not on the class path");
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				List words = split(line);
				if (words.size() < 2 || ((String) words.get(0)).startsWith("#"))
					continue;
				loadLine((String) words.get(0), words);
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("The server data can't be read: " + e);
		}
	}

	private void loadLine(String kind, List words)
	{
		long oid = Long.parseLong((String) words.get(1));
		if (kind.equals("setting"))
			settings.put(Long.valueOf(oid), parse(null, (String) words.get(2)));
		else if (kind.equals("label"))
			labels.put(Long.valueOf(oid), words.get(2));
		else if (kind.equals("timezone"))
			timeZones.put(AppOIDPool.getOID(oid), new String[] { (String) words.get(2), (String) words.get(3) });
		else if (kind.equals("account"))
		{
			HashMap options = options(words.subList(5, words.size()));
			accounts.put(AppOIDPool.getOID(oid), new Object[] { words.get(2), words.get(3), words.get(4),
				options.containsKey("timezone") ? parse(null, "@" + options.get("timezone")) : null,
				Boolean.valueOf(options.containsKey("default")) });
			HashMap values = new HashMap();
			values.put(Long.valueOf(ACCOUNT_NAME), words.get(2));
			store(AppOIDPool.getOID(oid), AppObjectModel.getEntityInfo(ACCOUNT), values);
		}
		else if (kind.equals("view"))
			views.add(new Object[] { AppOIDPool.getOID(oid), AppObjectModel.getEntityInfo(Long.parseLong((String) words.get(2))),
				words.get(3), words.get(4), options(words.subList(5, words.size())) });
		else if (kind.equals("template"))
			templates.put(AppOIDPool.getOID(oid), options(words.subList(3, words.size())));
		else if (kind.equals("record"))
		{
			AppEntityInfo type = AppObjectModel.getEntityInfo(oid);
			if (type == null)
				throw new IllegalStateException("Unknown entity type in the server data: " + oid);
			HashMap values = new HashMap();
			Map options = options(words.subList(3, words.size()));
			for (Iterator i = options.entrySet().iterator(); i.hasNext();)
			{
				Map.Entry entry = (Map.Entry) i.next();
				AppAttributeInfo attribute = type.getAttributeInfo(AppOIDPool.getOID(Long.parseLong((String) entry.getKey())));
				if (attribute == null)
					throw new IllegalStateException("Unknown attribute " + entry.getKey() + " of " + type);
				values.put(Long.valueOf(attribute.getID().longValue()), parse(attribute, (String) entry.getValue()));
			}
			store(AppOIDPool.getOID(Long.parseLong((String) words.get(2))), type, values);
		}
	}

	/**
	 * Splits a line into words; a word in "quotes" may hold blanks.
	 */
	private static List split(String line)
	{
		ArrayList words = new ArrayList();
		StringBuffer word = null;
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (Character.isWhitespace(c) && !quoted)
			{
				if (word != null)
					words.add(word.toString());
				word = null;
				continue;
			}
			if (word == null)
				word = new StringBuffer();
			if (c != '"')
				word.append(c);
		}
		if (word != null)
			words.add(word.toString());
		return words;
	}

	private static HashMap options(List words)
	{
		HashMap options = new LinkedHashMap();
		for (int i = 0; i < words.size(); i++)
		{
			String word = (String) words.get(i);
			int eq = word.indexOf('=');
			options.put(eq < 0 ? word : word.substring(0, eq), eq < 0 ? "" : word.substring(eq + 1));
		}
		return options;
	}

	/**
	 * Reads a value of the data file, as the attribute's type where one is given.
	 */
	public static Object parse(AppAttributeInfo attribute, String text)
	{
		if (text.startsWith("@"))
			return AppOIDPool.getOID(Long.parseLong(text.substring(1)));
		if (attribute != null)
			return attribute.toObject(null, text);
		if (text.equals("true") || text.equals("false"))
			return Boolean.valueOf(text);
		try
		{
			return text.indexOf('.') < 0 ? (Object) Integer.valueOf(text) : (Object) Double.valueOf(text);
		}
		catch (NumberFormatException e)
		{
			return text;
		}
	}

	public Object getSetting(long oid)
	{
		return settings.get(Long.valueOf(oid));
	}

	public void putSetting(long oid, Object value)
	{
		settings.put(Long.valueOf(oid), value);
	}

	public String getLabel(long id)
	{
		return (String) labels.get(Long.valueOf(id));
	}

	/**
	 * @return {shortName, javaZoneId} of the time zone, or null
	 */
	public String[] getTimeZone(AppOID oid)
	{
		return (String[]) timeZones.get(oid);
	}

	public Collection getTimeZoneIDs()
	{
		return timeZones.keySet();
	}

	/**
	 * @return the account's id when the name and password fit, else null
	 */
	public AppOID signIn(String name, String password)
	{
		for (Iterator i = accounts.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			Object[] account = (Object[]) entry.getValue();
			if (account[0].equals(name) && account[1].equals(password == null ? "" : password))
				return (AppOID) entry.getKey();
		}
		return null;
	}

	/**
	 * @return {name, password, role, time zone, default} of the account
	 */
	public Object[] getAccount(AppOID oid)
	{
		return (Object[]) accounts.get(oid);
	}

	/**
	 * @return the account marked as default, or null
	 */
	public AppOID getDefaultAccount()
	{
		for (Iterator i = accounts.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			if (((Boolean) ((Object[]) entry.getValue())[4]).booleanValue())
				return (AppOID) entry.getKey();
		}
		return null;
	}

	/**
	 * @return {oid, entity info, name, selection, filter} of each view
	 */
	public List getViews()
	{
		return views;
	}

	/**
	 * @return the values of the template by attribute, as written
	 */
	public Map getTemplate(AppOID oid)
	{
		return (Map) templates.get(oid);
	}

	/**
	 * @return the next number of a functional id: one more than the highest stored
	 */
	public synchronized Number nextNumber(AppAttributeInfo attribute)
	{
		long highest = 0;
		Long key = Long.valueOf(attribute.getID().longValue());
		for (Iterator i = records.values().iterator(); i.hasNext();)
		{
			Object value = ((Record) i.next()).values.get(key);
			if (value instanceof Number)
				highest = Math.max(highest, ((Number) value).longValue());
		}
		return attribute.getType().equals("Long") ? (Number) Long.valueOf(highest + 1) : Integer.valueOf((int) highest + 1);
	}

	/**
	 * @return an id that no record has
	 */
	public synchronized AppOID newID()
	{
		while (records.containsKey(AppOIDPool.getOID(nextId)))
			nextId++;
		return AppOIDPool.getOID(nextId++);
	}

	public synchronized Record getRecord(AppOID id)
	{
		return id == null ? null : (Record) records.get(id);
	}

	public synchronized void store(AppOID id, AppEntityInfo type, HashMap values)
	{
		records.put(id, new Record(id, type, new HashMap(values)));
	}

	public synchronized void remove(AppOID id)
	{
		records.remove(id);
	}

	/**
	 * @return the ids of the records of the type (or a type that extends it)
	 * that match the where, in the order they were stored
	 */
	public synchronized List find(AppEntityInfo type, AppWhere where)
	{
		ArrayList found = new ArrayList();
		for (Iterator i = records.values().iterator(); i.hasNext();)
		{
			Record record = (Record) i.next();
			if (record.type.isInheritedFrom(type) && matches(record, where))
				found.add(record.id);
		}
		return found;
	}

	/**
	 * @return the ids of the records that refer to the record through a reference
	 */
	public synchronized List findReferences(AppOID id)
	{
		ArrayList found = new ArrayList();
		for (Iterator i = records.values().iterator(); i.hasNext();)
		{
			Record record = (Record) i.next();
			for (Iterator j = record.values.entrySet().iterator(); j.hasNext();)
			{
				Map.Entry entry = (Map.Entry) j.next();
				AppAttributeInfo info = record.type.getAttributeInfo(AppOIDPool.getOID(((Long) entry.getKey()).longValue()));
				if (id.equals(entry.getValue()) && info != null && info.getEntityToInfo() != null
					&& info.getSystemType() == AppAttributeInfo.REFERENCE && !record.id.equals(id))
				{
					found.add(record.id);
					break;
				}
			}
		}
		return found;
	}

	/**
	 * @return the values that the path leads to from the record: a set on
	 * the way yields all its members
	 */
	public synchronized List getPathValues(Record record, AppOID[] path)
	{
		ArrayList current = new ArrayList();
		current.add(record);
		ArrayList values = new ArrayList();
		for (int step = 0; step < path.length; step++)
		{
			ArrayList next = new ArrayList();
			for (int i = 0; i < current.size(); i++)
			{
				Object value = getValue((Record) current.get(i), path[step]);
				List items = value instanceof List ? (List) value : Arrays.asList(new Object[] { value });
				for (int j = 0; j < items.size(); j++)
				{
					if (step == path.length - 1)
						values.add(items.get(j));
					else if (getRecord(asOID(items.get(j))) != null)
						next.add(getRecord(asOID(items.get(j))));
				}
			}
			current = next;
		}
		return values;
	}

	private static AppOID asOID(Object value)
	{
		if (value instanceof AppOID)
			return (AppOID) value;
		if (value instanceof IAppEntity)
			return ((IAppEntity) value).getID();
		return value instanceof Number ? AppOIDPool.getOID(((Number) value).longValue()) : null;
	}

	/**
	 * @return the record's value: the system attributes ID (21), Class (28) and
	 * Label (29), a stored value, or for a set the list of its members' ids
	 */
	public synchronized Object getValue(Record record, AppOID attribute)
	{
		long attr = attribute.longValue();
		if (attr == 21L)
			return record.id;
		if (attr == 28L)
			return record.type.getID();
		if (attr == 29L)
		{
			AppOID show = record.type.getDefaultShowAttributeID();
			return show == null ? null : record.values.get(Long.valueOf(show.longValue()));
		}
		AppAttributeInfo info = record.type.getAttributeInfo(attribute);
		if (info != null && info.getSystemType() == AppAttributeInfo.SET && info.getRelationToParent() != null)
			return find(info.getEntityToInfo(), new AppWhere(info.getRelationToParent().longValue(), record.id));
		return record.values.get(Long.valueOf(attr));
	}

	public synchronized boolean matches(Record record, AppWhere where)
	{
		if (where == null)
			return true;
		boolean result = true;
		for (int i = 0; i < where.getSize(); i++)
		{
			boolean next = matches(record, where.getCriterium(i), where.isMatchCase());
			result = i == 0 ? next : where.getOperator(i) == 2 ? result || next : result && next;
		}
		return result;
	}

	private boolean matches(Record record, AppCriterium criterium, boolean matchCase)
	{
		boolean result = false;
		if (criterium.getWhere() != null && criterium.getPath() == null)
			result = matches(record, criterium.getWhere());
		else if (criterium.getWhere() != null)
		{
			List values = getPathValues(record, criterium.getPath());
			for (int i = 0; i < values.size() && !result; i++)
			{
				Record target = getRecord(asOID(values.get(i)));
				result = target != null && matches(target, criterium.getWhere());
			}
		}
		else if (criterium.getPath() != null)
			result = test(getPathValues(record, criterium.getPath()), criterium, matchCase);
		return criterium.isNegator() ? !result : result;
	}

	private boolean test(List values, AppCriterium criterium, boolean matchCase)
	{
		int operator = criterium.getOperator();
		Object wanted = criterium.getValue();
		if (operator == AppCriterium.IS_NULL || (operator == AppCriterium.EQUAL && wanted == null))
		{
			for (int i = 0; i < values.size(); i++)
				if (values.get(i) != null)
					return false;
			return true;
		}
		List candidates = candidates(wanted);
		if (values.isEmpty())
			values = Arrays.asList(new Object[] { null });
		for (int i = 0; i < values.size(); i++)
		{
			Object value = values.get(i);
			if (operator == AppCriterium.EQUAL)
			{
				for (int j = 0; j < candidates.size(); j++)
					if (same(value, candidates.get(j), matchCase))
						return true;
			}
			else if (value != null)
			{
				int order = AppRecordset.compareValues(value, wanted);
				if ((operator == AppCriterium.GREATER && order > 0) || (operator == AppCriterium.LESS && order < 0)
					|| (operator == AppCriterium.GREATER_EQUAL && order >= 0)
					|| (operator == AppCriterium.LESS_EQUAL && order <= 0))
					return true;
			}
		}
		return false;
	}

	private List candidates(Object wanted)
	{
		if (wanted instanceof Object[])
			return Arrays.asList((Object[]) wanted);
		if (wanted instanceof Collection)
			return new ArrayList((Collection) wanted);
		if (wanted instanceof AppQuery)
		{
			AppQuery query = (AppQuery) wanted;
			AppOID[] column = (AppOID[]) query.getSelection().getPaths().get(0);
			List ids = find(AppObjectModel.getEntityInfo(query.getEntity()), query.getWhere());
			ArrayList values = new ArrayList();
			for (int i = 0; i < ids.size(); i++)
				values.addAll(getPathValues(getRecord((AppOID) ids.get(i)), column));
			return values;
		}
		return Arrays.asList(new Object[] { wanted });
	}

	private static boolean same(Object value, Object wanted, boolean matchCase)
	{
		if (wanted instanceof IAppEntity)
			wanted = ((IAppEntity) wanted).getID();
		if (value == null)
			return wanted == null || Boolean.FALSE.equals(wanted);
		if (value instanceof AppOID || wanted instanceof AppOID)
			return asOID(value) != null && asOID(value).equals(asOID(wanted));
		if (value instanceof Number && wanted instanceof Number)
			return ((Number) value).doubleValue() == ((Number) wanted).doubleValue();
		if (value instanceof String && wanted instanceof String && !matchCase)
			return ((String) value).equalsIgnoreCase((String) wanted);
		return value.equals(wanted);
	}
}
