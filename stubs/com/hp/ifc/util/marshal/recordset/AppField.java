package com.hp.ifc.util.marshal.recordset;

import com.hp.ifc.types.AppOID;
import java.io.Serializable;

/**
 * Stand-in for the product's framework: a column of a recordset. It reads and
 * writes the value in the row under the recordset's cursor; a reference reads
 * as the referenced record's id.
 */
public class AppField implements Serializable
{
	private final String name;
	private AppRecordset recordset;
	private int index;

	public AppField(String name)
	{
		this.name = name;
	}

	void bind(AppRecordset recordset, int index)
	{
		this.recordset = recordset;
		this.index = index;
	}

	public String getName()
	{
		return name;
	}

	public Object getValue()
	{
		return recordset.get(index);
	}

	public long getLong()
	{
		Object value = getValue();
		if (value instanceof AppOID)
			return ((AppOID) value).longValue();
		return value instanceof Number ? ((Number) value).longValue() : 0L;
	}

	public boolean getBoolean()
	{
		Object value = getValue();
		return value instanceof Boolean && ((Boolean) value).booleanValue();
	}

	public Double getDate()
	{
		Object value = getValue();
		return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
	}

	public void setString(String value)
	{
		recordset.set(index, value);
	}
}
