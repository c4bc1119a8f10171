package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Stand-in for the product's framework: what views have in common: the id,
 * the entity type, the name, the attributes shown and the filter.
 */
public abstract class AppAbstractViewInfo implements IAppViewInfo
{
	private final AppOID id;
	private final AppOID entity;
	private String name;
	private final AppAttributeSelection selection;
	private final AppFilterInfo filter;

	protected AppAbstractViewInfo(AppOID entity, AppOID id, String name, AppAttributeSelection selection,
		AppFilterInfo filter)
	{
		this.entity = entity;
		this.id = id;
		this.name = name;
		this.selection = selection == null ? new AppAttributeSelection() : selection;
		this.filter = filter == null ? new AppFilterInfo(entity, new AppConditionInfo[0]) : filter;
	}

	public AppOID getID()
	{
		return id;
	}

	public AppEntityInfo getEntityInfo()
	{
		return AppObjectModel.getEntityInfo(entity);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public AppAttributeSelection toAttributeSelection()
	{
		return (AppAttributeSelection) selection.clone();
	}

	public AppFilterInfo getFilterInfo()
	{
		return filter;
	}

	public abstract int getType();

	public String toString()
	{
		return name;
	}

	/**
	 * The kind of a view: it names the class that shows it.
	 */
	public static class TypeInfo
	{
		public Class getViewerClass()
		{
			return null;
		}
	}
}
