package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;
import java.util.Arrays;

/**
 * Stand-in for the product's framework: a condition of a view's filter: the
 * attribute at the end of a path equals a value. The value "current" is what
 * the home of the view's type answers as the current value of the attribute
 * (getCriteriumValue). A compound condition ANDs its parts.
 */
public class AppConditionInfo
{
	private final AppOID[] path;
	private final Object value;
	private final AppConditionInfo[] parts;

	public AppConditionInfo(AppOID[] path, Object value)
	{
		this.path = path;
		this.value = value;
		this.parts = null;
	}

	public AppConditionInfo(AppConditionInfo[] parts)
	{
		this.path = null;
		this.value = null;
		this.parts = parts;
	}

	public AppWhere getWhere(AppEntityInfo entity, AppSession session)
	{
		AppWhere where = new AppWhere();
		if (parts != null)
		{
			for (int i = 0; i < parts.length; i++)
				where.putValue(1, new AppCriterium(parts[i].getWhere(entity, session)));
			return where;
		}
		Object wanted = "current".equals(value)
			? session.getEntityHome(entity.getID()).getCriteriumValue(path[path.length - 1]) : value;
		where.putValue(1, new AppCriterium(path, wanted));
		return where;
	}

	public String toString()
	{
		if (parts != null)
			return Arrays.asList(parts).toString();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < path.length; i++)
		{
			com.hp.ifc.rep.AppAttributeInfo info = AppObjectModel.getAttributeInfo(path[i]);
			text.append(i == 0 ? "" : ".").append(info == null ? path[i].toString() : info.getName());
		}
		return text.append(" = ").append(value).toString();
	}
}
