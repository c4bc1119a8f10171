package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppSession;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Stand-in for the product's framework: one condition of a where. The path
 * follows references from the record (a set on the way yields each member);
 * the condition holds when one of the values found satisfies it. The
 * operator compares with value: EQUAL (an array, collection or
 * AppQuery value means "in"), GREATER, LESS, GREATER_EQUAL, LESS_EQUAL,
 * IS_NULL. A null value with EQUAL means "is null". A criterium made from a
 * where holds when that where holds (on the record the path leads to, if any).
 */
public class AppCriterium implements Serializable
{
	public static final int EQUAL = 1;
	public static final int GREATER = 2;
	public static final int LESS = 3;
	public static final int GREATER_EQUAL = 4;
	public static final int LESS_EQUAL = 5;
	public static final int IS_NULL = 11;

	/** How many ids getChunk hands out at a time. */
	private static final int CHUNK_SIZE = 250;

	private AppOID[] path;
	private int operator = EQUAL;
	private Object value;
	private boolean negator;
	private AppWhere where;

	public AppCriterium()
	{
	}

	public AppCriterium(long attribute, Object value)
	{
		putValue(attribute, value);
	}

	public AppCriterium(AppOID[] path, Object value)
	{
		putValue(path, value);
	}

	public AppCriterium(long[] path, Object value)
	{
		AppOID[] oids = new AppOID[path.length];
		for (int i = 0; i < path.length; i++)
			oids[i] = AppOIDPool.getOID(path[i]);
		putValue(oids, value);
	}

	public AppCriterium(AppWhere where)
	{
		this.where = where;
	}

	public static AppCriterium create(AppOID[] path, int operator, Object value, Object value2, AppSession session)
	{
		AppCriterium criterium = new AppCriterium();
		criterium.setValue(path, operator, value, value2);
		return criterium;
	}

	public void putValue(long attribute, Object value)
	{
		putValue(new AppOID[] { AppOIDPool.getOID(attribute) }, value);
	}

	public void putValue(AppOID[] path, Object value)
	{
		setValue(path, EQUAL, value, null);
	}

	public void setValue(AppOID[] path, int operator, Object value, Object value2)
	{
		this.path = path;
		this.operator = operator;
		this.value = value;
	}

	public void setNegator(boolean negator)
	{
		this.negator = negator;
	}

	void setPath(AppOID[] path)
	{
		this.path = path;
	}

	public AppOID[] getPath()
	{
		return path;
	}

	public int getOperator()
	{
		return operator;
	}

	public Object getValue()
	{
		return value;
	}

	public boolean isNegator()
	{
		return negator;
	}

	public AppWhere getWhere()
	{
		return where;
	}

	/**
	 * @return the n-th chunk of the ids, or null past the end
	 */
	public static AppOID[] getChunk(AppOID[] ids, int n)
	{
		if (ids == null || n * CHUNK_SIZE >= ids.length)
			return null;
		return (AppOID[]) Arrays.copyOfRange(ids, n * CHUNK_SIZE, Math.min(ids.length, (n + 1) * CHUNK_SIZE));
	}

	public String toString()
	{
		String text = (path == null ? "" : Arrays.asList(path).toString())
			+ (where != null ? "(" + where + ")" : " op" + operator + " " + (value instanceof Object[]
				? Arrays.asList((Object[]) value).toString() : String.valueOf(value)));
		return negator ? "NOT " + text : text;
	}
}
