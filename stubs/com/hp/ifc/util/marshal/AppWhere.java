package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the product's framework: a query condition. Its criteria are
 * joined from left to right: putValue(1, c) ANDs c, putValue(2, c) ORs it. An
 * empty where matches every record. The stand-in server evaluates it.
 */
public class AppWhere implements Serializable
{
	private final ArrayList operators = new ArrayList();
	private final ArrayList criteria = new ArrayList();
	private boolean matchCase = true;

	public AppWhere()
	{
	}

	/**
	 * attribute == value; an array or collection of values means "attribute in values".
	 */
	public AppWhere(long attribute, Object value)
	{
		putValue(1, new AppCriterium(attribute, value));
	}

	public void putValue(int operator, AppCriterium criterium)
	{
		operators.add(Integer.valueOf(operator));
		criteria.add(criterium);
	}

	/**
	 * ANDs the condition that the record referenced by attribute matches where.
	 */
	public void putValue(AppOID attribute, AppWhere where)
	{
		AppCriterium criterium = new AppCriterium(where);
		criterium.setPath(new AppOID[] { attribute });
		putValue(1, criterium);
	}

	public void setMatchCase(boolean matchCase)
	{
		this.matchCase = matchCase;
	}

	public boolean isMatchCase()
	{
		return matchCase;
	}

	public boolean isEmpty()
	{
		return criteria.isEmpty();
	}

	public int getSize()
	{
		return criteria.size();
	}

	public int getOperator(int i)
	{
		return ((Integer) operators.get(i)).intValue();
	}

	public AppCriterium getCriterium(int i)
	{
		return (AppCriterium) criteria.get(i);
	}

	public String toString()
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < criteria.size(); i++)
		{
			if (i > 0)
				text.append(getOperator(i) == 2 ? " OR " : " AND ");
			text.append(criteria.get(i));
		}
		return text.toString();
	}
}
