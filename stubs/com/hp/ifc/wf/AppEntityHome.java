package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Stand-in for the product's framework: the home of an entity type in a
 * session. It finds, loads, counts, opens and makes the records of its type
 * in the stand-in server's store; an entity is made as the class the schema
 * names for the record's type. Its metadata hooks are read here: the
 * invisible selections (and the dependencies of computed attributes) join
 * the selection of what it opens, the added where joins the choices of a
 * reference (AppEntity.getList), isAttributeForTemplate decides what may go
 * into a template, and getCriteriumValue answers a view's "current" value.
 */
public class AppEntityHome
{
	private AppSession session;
	private AppEntityInfo info;
	private boolean insertAllowed = true;

	public AppEntityHome()
	{
	}

	final void attach(AppSession session, AppEntityInfo info)
	{
		this.session = session;
		this.info = info;
	}

	// Hooks and metadata.

	protected void initialize()
	{
	}

	public AppSession getSession()
	{
		return session;
	}

	public AppEntityInfo getEntityInfo()
	{
		return info;
	}

	public void setInsertAllowed(boolean on)
	{
		insertAllowed = on;
	}

	public boolean isInsertAllowed()
	{
		return insertAllowed;
	}

	public AppAttributeSelection getInvisibleSelection()
	{
		return new AppAttributeSelection();
	}

	public AppAttributeSelection getInvisibleDetailSelection()
	{
		return new AppAttributeSelection();
	}

	public AppAttributeSelection getInvisibleViewSelection()
	{
		return new AppAttributeSelection();
	}

	public AppAttributeSelection getCachedSelection()
	{
		return new AppAttributeSelection();
	}

	/**
	 * @return the attributes that must have a value
	 */
	public AppAttributeSelection getRequiredSelection()
	{
		AppAttributeSelection required = new AppAttributeSelection();
		AppAttributeInfo[] attributes = info.getAttributes();
		for (int i = 0; i < attributes.length; i++)
			if (attributes[i].isAllwaysRequired())
				required.putValue(attributes[i].getID());
		return required;
	}

	public AppWhere getAddedWhere()
	{
		return new AppWhere();
	}

	/**
	 * @return for each computed attribute, the selection it is computed from
	 */
	public Hashtable getComputedFieldDependencies()
	{
		return new Hashtable();
	}

	public boolean isAttributeForTemplate(long attribute)
	{
		return attribute != 21L && attribute != 28L && attribute != 29L;
	}

	public boolean isAttributeForRequired(long attribute)
	{
		return false;
	}

	public boolean isAttributeForRuleButNotForTemplate(long attribute)
	{
		return false;
	}

	public Object getCriteriumValue()
	{
		return null;
	}

	public Object getCriteriumValue(AppOID attribute)
	{
		return getCriteriumValue();
	}

	public AppOID getStatusAttributeID()
	{
		return null;
	}

	public AppOID getAssignmentAttributeID()
	{
		return null;
	}

	public long[] getAttributesForEmail()
	{
		return new long[0];
	}

	public long getServiceEventRelationsAttribute()
	{
		return 0L;
	}

	public long getServiceEventRelatedEntity()
	{
		return 0L;
	}

	public AppOID[] getSolutionAttribute()
	{
		return null;
	}

	public boolean isPredecessorEntity()
	{
		return false;
	}

	public boolean isServiceEventRelationEntity()
	{
		return false;
	}

	// Queries.

	public IAppEntitySet find(AppAttributeSelection selection, AppWhere where)
	{
		AppEntitySet set = new AppEntitySet();
		set.attach(session, info, selection == null ? new AppAttributeSelection() : selection, null, null);
		set.setIds(AppServer.getInstance().find(info, where));
		return set;
	}

	public IAppEntitySet find(AppAttributeSelection selection, AppWhere where, boolean cached)
	{
		return find(selection, where);
	}

	public IAppEntitySet find(AppAttributeSelection selection, AppWhere where, boolean cached, boolean all)
	{
		return find(selection, where);
	}

	/**
	 * @return a recordset with one column per leaf of the selection, then the ID
	 */
	public AppRecordset load(AppAttributeSelection selection, AppWhere where)
	{
		return find(selection, where).getRecordset();
	}

	public AppRecordset load(AppAttributeSelection selection, AppWhere where, Object sort, Object group, boolean cached)
	{
		return load(selection, where);
	}

	public int count(AppWhere where)
	{
		return AppServer.getInstance().find(info, where).size();
	}

	public int count(AppWhere where, boolean cached)
	{
		return count(where);
	}

	/**
	 * @return an entity for choices of values (AppEntity.getList), not a record
	 */
	public AppEntity getGhostEntity()
	{
		return make(null, true, null, new AppAttributeSelection());
	}

	// Records.

	public IAppEntity open(AppOID id, AppAttributeSelection selection)
	{
		return open(id, selection, true);
	}

	/**
	 * @return the record of this type (or of a type that extends it), or null
	 */
	public IAppEntity open(AppOID id, AppAttributeSelection selection, boolean validate)
	{
		AppServer.Record record = AppServer.getInstance().getRecord(id);
		if (record == null || !record.type.isInheritedFrom(info))
			return null;
		AppEntityHome home = record.type == info ? this : session.getEntityHome(record.type.getID());
		AppAttributeSelection detail = selection == null ? new AppAttributeSelection()
			: (AppAttributeSelection) selection.clone();
		detail.merge(home.getInvisibleDetailSelection());
		return home.open(record, detail, null);
	}

	final AppEntity open(AppServer.Record record, AppAttributeSelection selection, Object parent)
	{
		AppEntity entity = make(record.id, false, parent, selection);
		entity.load(record.values);
		entity.initialize();
		entity.afterQuery();
		return entity;
	}

	public IAppEntity openNew(AppAttributeSelection selection, boolean validate)
	{
		if (!insertAllowed)
			throw AppMsg.create(AppEntity.MSG_INSERT_NOT_ALLOWED, info.getID());
		AppEntity entity = make(AppServer.getInstance().newID(), true, null, selection);
		entity.afterCreate();
		entity.initialize();
		return entity;
	}

	/**
	 * Makes an entity of this type: the class the schema names, attached and registered.
	 */
	final AppEntity make(AppOID id, boolean newRecord, Object parent, AppAttributeSelection selection)
	{
		AppEntity entity;
		try
		{
			String className = info.getEntityClassName();
			entity = className == null ? new com.hp.idk.rep.Entity()
				: (AppEntity) Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("The entity class of " + info + " can't be made: " + e);
		}
		AppAttributeSelection full = selection == null ? new AppAttributeSelection()
			: (AppAttributeSelection) selection.clone();
		full.merge(getInvisibleSelection());
		Hashtable computed = getComputedFieldDependencies();
		for (Enumeration keys = computed.keys(); keys.hasMoreElements();)
		{
			AppOID attribute = (AppOID) keys.nextElement();
			if (full.contains(attribute) && computed.get(attribute) instanceof AppAttributeSelection)
				full.merge((AppAttributeSelection) computed.get(attribute));
		}
		entity.attach(this, id, newRecord, parent, full);
		entity.register();
		return entity;
	}
}
