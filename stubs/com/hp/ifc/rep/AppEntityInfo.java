package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the product's framework: an entity type of the object model,
 * read from the schema by AppObjectModel. It inherits the attributes of the
 * type it extends and names the classes the framework makes for it.
 */
public class AppEntityInfo extends AppAbstractInfo
{
	private final AppEntityInfo parent;
	private final HashMap options;
	private final ArrayList attributes = new ArrayList();
	private final ArrayList children = new ArrayList();

	AppEntityInfo(AppOID id, String name, AppEntityInfo parent, HashMap options)
	{
		super(id, name);
		this.parent = parent;
		this.options = options;
		if (parent != null)
			parent.children.add(this);
	}

	void addAttribute(AppAttributeInfo attribute)
	{
		attributes.add(attribute);
	}

	private String option(String key)
	{
		String value = (String) options.get(key);
		return value != null || parent == null ? value : parent.option(key);
	}

	private AppOID attributeOption(String key)
	{
		String value = option(key);
		return value == null ? null : AppOIDPool.getOID(Long.parseLong(value));
	}

	/**
	 * @return the class the framework makes for an entity of this type, or null
	 */
	public String getEntityClassName()
	{
		return option("class");
	}

	/**
	 * @return the class the framework makes for the home of this type, or null
	 */
	public String getHomeClassName()
	{
		return option("home");
	}

	public boolean isCode()
	{
		return option("code") != null;
	}

	public boolean isAbstract()
	{
		return options.containsKey("abstract");
	}

	public boolean isInheritedFrom(AppEntityInfo other)
	{
		for (AppEntityInfo info = this; info != null; info = info.parent)
			if (info == other)
				return true;
		return false;
	}

	public AppEntityInfo[] getChildrenRecursive()
	{
		ArrayList all = new ArrayList();
		for (int i = 0; i < children.size(); i++)
		{
			AppEntityInfo child = (AppEntityInfo) children.get(i);
			all.add(child);
			all.addAll(java.util.Arrays.asList(child.getChildrenRecursive()));
		}
		return (AppEntityInfo[]) all.toArray(new AppEntityInfo[all.size()]);
	}

	/**
	 * @return the attributes of this type and of the types it extends
	 */
	public AppAttributeInfo[] getAttributes()
	{
		ArrayList all = new ArrayList();
		for (AppEntityInfo info = this; info != null; info = info.parent)
			all.addAll(0, info.attributes);
		return (AppAttributeInfo[]) all.toArray(new AppAttributeInfo[all.size()]);
	}

	public AppAttributeInfo getAttributeInfo(AppOID id)
	{
		AppAttributeInfo[] all = getAttributes();
		for (int i = 0; i < all.length; i++)
			if (all[i].getID().equals(id))
				return all[i];
		return null;
	}

	/**
	 * @return the attribute of that name (in any case), or null
	 */
	public AppAttributeInfo getAttributeInfo(String name)
	{
		AppAttributeInfo[] all = getAttributes();
		for (int i = 0; i < all.length; i++)
			if (all[i].getName().equalsIgnoreCase(name))
				return all[i];
		return null;
	}

	/**
	 * @return the ids of the attributes of that name: none or one
	 */
	public AppOID[] getAttribute(String name)
	{
		AppAttributeInfo info = getAttributeInfo(name);
		return info == null ? new AppOID[0] : new AppOID[] { info.getID() };
	}

	public boolean isRequired(AppAttributeInfo attribute)
	{
		return attribute.isAllwaysRequired() && getAttributeInfo(attribute.getID()) != null;
	}

	public AppOID getPrimaryKeyID()
	{
		return AppOIDPool.getOID(21L);
	}

	public AppOID getDefaultShowAttributeID()
	{
		return attributeOption("show");
	}

	public AppOID getSearchAttributeID()
	{
		AppOID search = attributeOption("search");
		return search == null ? getDefaultShowAttributeID() : search;
	}

	public AppOID getFunctionalIDAttributeID()
	{
		return attributeOption("functional");
	}

	public AppOID getOrderingAttributeID()
	{
		return attributeOption("ordering");
	}

	public AppOID getParentAttributeID()
	{
		return attributeOption("parent");
	}

	public AppOID getFolderAttributeID()
	{
		return attributeOption("folder");
	}

	public AppOID getAttachmentAttributeID()
	{
		return attributeOption("attachments");
	}

	public AppOID getHistoryLineAttributeID()
	{
		return attributeOption("history");
	}
}
