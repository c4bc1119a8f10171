package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the product's framework: the attributes to read, in order. An
 * element is an attribute (AppOID) or, for a reference or set attribute whose
 * target's attributes are read too, a sub-selection whose parent id is that
 * attribute. A recordset has one column per leaf, in this order.
 */
public class AppAttributeSelection implements Serializable, Cloneable
{
	private AppOID parentId;
	private ArrayList values = new ArrayList();

	public AppAttributeSelection()
	{
	}

	public AppAttributeSelection(long attribute)
	{
		putValue(attribute);
	}

	public AppAttributeSelection(AppOID attribute)
	{
		putValue(attribute);
	}

	public AppAttributeSelection(long attribute, AppAttributeSelection sub)
	{
		putValue(attribute, sub);
	}

	public AppOID getParentId()
	{
		return parentId;
	}

	public int getSize()
	{
		return values.size();
	}

	/**
	 * @return the AppOID of a plain attribute, or the sub-selection of a reference
	 */
	public Object getValue(int i)
	{
		return values.get(i);
	}

	public AppOID getAttributeId(int i)
	{
		Object value = values.get(i);
		return value instanceof AppOID ? (AppOID) value : ((AppAttributeSelection) value).parentId;
	}

	public AppAttributeSelection getSubSelection(int i)
	{
		Object value = values.get(i);
		return value instanceof AppAttributeSelection ? (AppAttributeSelection) value : null;
	}

	public boolean containsSubSelection(int i)
	{
		return getSubSelection(i) != null;
	}

	public int indexOf(AppOID attribute)
	{
		for (int i = 0; i < values.size(); i++)
			if (getAttributeId(i).equals(attribute))
				return i;
		return -1;
	}

	public boolean contains(AppOID attribute)
	{
		return indexOf(attribute) >= 0;
	}

	public void putValue(long attribute)
	{
		putValue(AppOIDPool.getOID(attribute));
	}

	public void putValue(AppOID attribute)
	{
		if (!contains(attribute))
			values.add(attribute);
	}

	/**
	 * Adds the path: every attribute but the last is a reference whose
	 * sub-selection holds the next.
	 */
	public void putValue(AppOID[] path)
	{
		if (path.length == 1)
			putValue(path[0]);
		else
		{
			AppAttributeSelection sub = new AppAttributeSelection();
			AppOID[] rest = new AppOID[path.length - 1];
			System.arraycopy(path, 1, rest, 0, rest.length);
			sub.putValue(rest);
			putValue(path[0], sub);
		}
	}

	public void putValue(long attribute, AppAttributeSelection sub)
	{
		putValue(AppOIDPool.getOID(attribute), sub);
	}

	/**
	 * Adds a sub-selection for the attribute; one already there is merged with it.
	 */
	public void putValue(AppOID attribute, AppAttributeSelection sub)
	{
		AppAttributeSelection copy = sub == null ? new AppAttributeSelection() : (AppAttributeSelection) sub.clone();
		copy.parentId = attribute;
		int i = indexOf(attribute);
		if (i < 0)
			values.add(copy);
		else if (values.get(i) instanceof AppAttributeSelection)
			((AppAttributeSelection) values.get(i)).merge(copy);
		else
			values.set(i, copy);
	}

	public void putValueIfNotExists(long attribute)
	{
		putValue(attribute);
	}

	public void putValueIfNotExists(AppOID attribute)
	{
		putValue(attribute);
	}

	public void putValueIfNotExists(long attribute, AppAttributeSelection sub)
	{
		putValueIfNotExists(AppOIDPool.getOID(attribute), sub);
	}

	public void putValueIfNotExists(AppOID attribute, AppAttributeSelection sub)
	{
		if (!contains(attribute))
			putValue(attribute, sub);
	}

	public void remove(int i)
	{
		values.remove(i);
	}

	public void merge(AppAttributeSelection other)
	{
		if (other == null)
			return;
		for (int i = 0; i < other.getSize(); i++)
		{
			AppAttributeSelection sub = other.getSubSelection(i);
			if (sub == null)
				putValue(other.getAttributeId(i));
			else
				putValue(sub.parentId, sub);
		}
	}

	/**
	 * True when every attribute of the other selection, with its sub-selections,
	 * is here. A reference always carries its ID (21).
	 */
	public boolean hasSubSet(AppAttributeSelection other)
	{
		for (int i = 0; i < other.getSize(); i++)
		{
			AppOID attribute = other.getAttributeId(i);
			if (attribute.equals(21L))
				continue;
			int j = indexOf(attribute);
			if (j < 0)
				return false;
			AppAttributeSelection sub = other.getSubSelection(i);
			if (sub != null)
			{
				AppAttributeSelection mine = getSubSelection(j);
				if (!(mine == null ? new AppAttributeSelection() : mine).hasSubSet(sub))
					return false;
			}
		}
		return true;
	}

	/**
	 * Removes repeated attributes, merging their sub-selections.
	 */
	public AppAttributeSelection condense()
	{
		ArrayList old = values;
		values = new ArrayList();
		for (int i = 0; i < old.size(); i++)
		{
			Object value = old.get(i);
			if (value instanceof AppAttributeSelection)
				putValue(((AppAttributeSelection) value).parentId, ((AppAttributeSelection) value).condense());
			else
				putValue((AppOID) value);
		}
		return this;
	}

	/**
	 * @return the leaves as paths from this selection, in column order
	 */
	public ArrayList getPaths()
	{
		ArrayList paths = new ArrayList();
		for (int i = 0; i < values.size(); i++)
		{
			AppAttributeSelection sub = getSubSelection(i);
			if (sub == null || sub.getSize() == 0)
				paths.add(new AppOID[] { getAttributeId(i) });
			else
			{
				ArrayList subPaths = sub.getPaths();
				for (int j = 0; j < subPaths.size(); j++)
				{
					AppOID[] tail = (AppOID[]) subPaths.get(j);
					AppOID[] path = new AppOID[tail.length + 1];
					path[0] = getAttributeId(i);
					System.arraycopy(tail, 0, path, 1, tail.length);
					paths.add(path);
				}
			}
		}
		return paths;
	}

	public Object clone()
	{
		AppAttributeSelection copy = new AppAttributeSelection();
		copy.parentId = parentId;
		for (int i = 0; i < values.size(); i++)
		{
			Object value = values.get(i);
			copy.values.add(value instanceof AppAttributeSelection ? ((AppAttributeSelection) value).clone() : value);
		}
		return copy;
	}

	public String toString()
	{
		StringBuffer text = new StringBuffer("{");
		for (int i = 0; i < values.size(); i++)
		{
			if (i > 0)
				text.append(", ");
			text.append(getAttributeId(i));
			if (getSubSelection(i) != null)
				text.append(getSubSelection(i));
		}
		return text.append('}').toString();
	}
}
