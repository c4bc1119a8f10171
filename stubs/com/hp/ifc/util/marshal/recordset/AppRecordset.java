package com.hp.ifc.util.marshal.recordset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the product's framework: a table of rows with a cursor. The
 * fields are the columns; a field reads and writes the row under the cursor.
 * The cursor starts on the first row.
 */
public class AppRecordset implements Serializable
{
	private AppField[] fields = new AppField[0];
	private final ArrayList rows = new ArrayList();
	private int cursor;

	public AppRecordset()
	{
	}

	public void setFields(AppField[] fields)
	{
		this.fields = fields;
		for (int i = 0; i < fields.length; i++)
			fields[i].bind(this, i);
	}

	/**
	 * Makes the recordset ready for rows; it holds none.
	 */
	public void open()
	{
		rows.clear();
		cursor = 0;
	}

	/**
	 * Adds an empty row and moves the cursor onto it.
	 */
	public void addNew()
	{
		rows.add(new Object[fields.length]);
		cursor = rows.size() - 1;
	}

	public void addRow(Object[] row)
	{
		rows.add(row);
	}

	public int getFieldCount()
	{
		return fields.length;
	}

	public AppField getField(int i)
	{
		return fields[i];
	}

	public int getRecordCount()
	{
		return rows.size();
	}

	public void moveFirst()
	{
		cursor = 0;
	}

	public void moveNext()
	{
		cursor++;
	}

	public boolean getEOF()
	{
		return cursor >= rows.size();
	}

	public void setSort(int column)
	{
		setSort(new int[] { column });
	}

	/**
	 * Sorts the rows ascending by the columns, nulls first, and moves to the first row.
	 */
	public void setSort(final int[] columns)
	{
		Collections.sort(rows, new Comparator()
		{
			public int compare(Object first, Object second)
			{
				for (int i = 0; i < columns.length; i++)
				{
					int result = compareValues(((Object[]) first)[columns[i]], ((Object[]) second)[columns[i]]);
					if (result != 0)
						return result;
				}
				return 0;
			}
		});
		cursor = 0;
	}

	public static int compareValues(Object first, Object second)
	{
		if (first == null || second == null)
			return first == null ? (second == null ? 0 : -1) : 1;
		if (first instanceof Number && second instanceof Number)
			return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
		if (first instanceof Comparable && first.getClass() == second.getClass())
			return ((Comparable) first).compareTo(second);
		return first.toString().compareTo(second.toString());
	}

	Object get(int column)
	{
		return getEOF() ? null : ((Object[]) rows.get(cursor))[column];
	}

	void set(int column, Object value)
	{
		((Object[]) rows.get(cursor))[column] = value;
	}
}
