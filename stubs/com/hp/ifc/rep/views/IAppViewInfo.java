package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Stand-in for the product's framework: a view: the records of an entity
 * type that a filter lets through, with the attributes it shows. Its
 * toString() is its name.
 */
public interface IAppViewInfo
{
	public AppEntityInfo getEntityInfo();
	public AppAttributeSelection toAttributeSelection();
	public AppFilterInfo getFilterInfo();
}
