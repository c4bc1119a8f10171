package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;

/**
 * Stand-in for the product's framework: the filter of a view: conditions that
 * all must hold.
 */
public class AppFilterInfo
{
	private final AppOID entity;
	private final AppConditionInfo[] conditions;

	public AppFilterInfo(AppOID entity, AppConditionInfo[] conditions)
	{
		this.entity = entity;
		this.conditions = conditions;
	}

	public AppConditionInfo[] getConditionInfo()
	{
		return conditions;
	}

	public AppConditionInfo getConditionCompound()
	{
		return new AppConditionInfo(conditions);
	}

	public AppWhere getWhere(AppSession session)
	{
		return getConditionCompound().getWhere(AppObjectModel.getEntityInfo(entity), session);
	}

	/**
	 * An attribute path that a search may use, with its caption.
	 */
	public static class AttributeItem
	{
		private final String text;
		private final AppOID[] path;

		public AttributeItem(String text, AppOID[] path)
		{
			this.text = text;
			this.path = path;
		}

		public String getText()
		{
			return text;
		}

		public AppOID[] getPath()
		{
			return path;
		}
	}
}
