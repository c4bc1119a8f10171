package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import java.io.Serializable;

/**
 * Stand-in for the product's framework: a sub-select, used as a criterium's
 * value: the values of the selection's first attribute in the records of the
 * entity type that match the where.
 */
public class AppQuery implements Serializable
{
	private AppOID entity;
	private AppAttributeSelection selection;
	private AppWhere where;

	public void setSelectQuery(AppOID entity, AppAttributeSelection selection, AppWhere where)
	{
		this.entity = entity;
		this.selection = selection;
		this.where = where;
	}

	public AppOID getEntity()
	{
		return entity;
	}

	public AppAttributeSelection getSelection()
	{
		return selection;
	}

	public AppWhere getWhere()
	{
		return where;
	}
}
