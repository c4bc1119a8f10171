package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the product's framework: a list of records of one entity type,
 * found by a home or held by a set attribute of its parent entity (the
 * records whose back reference points at the parent). Members opened once
 * stay the same objects. Added, changed and deleted members are stored by
 * saveChanges (the parent's saveEdit calls it). Listeners hear ADDED,
 * DELETED, CHANGED and SAVED; entityEvent hears the members' events.
 * currentValue holds the members as a recordset: one column per leaf of the
 * selection, then the ID; it is brought up to date after each change of the
 * set, and getRecordID searches the members as it shows them.
 */
public abstract class AppAbstractEntitySet implements IAppEntitySet, IAppEntityListener
{
	public static final int ADDED = 1;
	public static final int DELETED = 2;
	public static final int CHANGED = 4;
	public static final int SAVED = 128;

	public AppRecordset currentValue = new AppRecordset();

	private AppSession session;
	private AppEntityInfo info;
	private AppAttributeSelection selection;
	private IAppEntity parent;
	private AppAttributeInfo parentAttribute;
	private final ArrayList ids = new ArrayList();
	private final HashMap opened = new HashMap();
	private final LinkedHashSet added = new LinkedHashSet();
	private final LinkedHashSet updated = new LinkedHashSet();
	private final ArrayList deleted = new ArrayList();
	private final ArrayList listeners = new ArrayList();
	private final HashMap shown = new HashMap();

	static AppAbstractEntitySet create(String className)
	{
		if (className == null)
			return new AppEntitySet();
		try
		{
			return (AppAbstractEntitySet) Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("The entity set class " + className + " can't be made: " + e);
		}
	}

	final void attach(AppSession session, AppEntityInfo info, AppAttributeSelection selection, IAppEntity parent,
		AppAttributeInfo parentAttribute)
	{
		this.session = session;
		this.info = info;
		this.selection = selection;
		this.parent = parent;
		this.parentAttribute = parentAttribute;
	}

	final void setIds(List found)
	{
		ids.clear();
		ids.addAll(found);
		refresh();
	}

	// Hooks.

	protected void beforeAddNew()
	{
	}

	protected void afterAddNew(IAppEntity entity)
	{
	}

	protected void beforeAddEntity(IAppEntity entity)
	{
	}

	protected void afterAddEntity(IAppEntity entity)
	{
	}

	/**
	 * Hears the events of the members.
	 */
	public void entityEvent(IAppEntity entity, AppEntityEvent event)
	{
	}

	// Contents.

	public AppOID getEntity()
	{
		return info == null ? null : info.getID();
	}

	public AppEntityInfo getEntityInfo()
	{
		return info;
	}

	public IAppEntity getParent()
	{
		return parent;
	}

	public AppOID getParentAttribute()
	{
		return parentAttribute == null ? null : parentAttribute.getID();
	}

	public AppAttributeSelection getAttributeSelection()
	{
		return selection;
	}

	public int getEntityCount()
	{
		return ids.size();
	}

	public AppOID[] getIdList()
	{
		return (AppOID[]) ids.toArray(new AppOID[ids.size()]);
	}

	public AppOID[] getAddedRecords()
	{
		return (AppOID[]) added.toArray(new AppOID[added.size()]);
	}

	public AppOID[] getNewRecords()
	{
		return getAddedRecords();
	}

	public AppOID[] getUpdatedRecords()
	{
		return (AppOID[]) updated.toArray(new AppOID[updated.size()]);
	}

	public Enumeration getAddedRecordsEntities()
	{
		Vector entities = new Vector();
		for (Iterator i = added.iterator(); i.hasNext();)
			entities.addElement(opened.get(i.next()));
		return entities.elements();
	}

	public Enumeration getDeletedRecordsEntities()
	{
		return new Vector(deleted).elements();
	}

	public boolean containsOID(AppOID id)
	{
		return ids.contains(id);
	}

	boolean isChanged()
	{
		return !added.isEmpty() || !updated.isEmpty() || !deleted.isEmpty();
	}

	/**
	 * @return the value of a member; a reference as its id
	 */
	public Object getAttributeValue(AppOID id, long attribute)
	{
		return getAttributeValue(id, new AppOID[] { AppOIDPool.getOID(attribute) });
	}

	public Object getAttributeValue(AppOID id, AppOID[] path)
	{
		List values = valuesOf(id, path);
		return values.isEmpty() ? null : values.get(0);
	}

	private List valuesOf(AppOID id, AppOID[] path)
	{
		AppEntity entity = (AppEntity) opened.get(id);
		if (entity == null)
		{
			AppServer.Record record = AppServer.getInstance().getRecord(id);
			return record == null ? new ArrayList() : AppServer.getInstance().getPathValues(record, path);
		}
		IAppEntity step = entity;
		for (int i = 0; i < path.length - 1 && step != null; i++)
			step = step.getValueAsEntity(path[i].longValue());
		ArrayList values = new ArrayList();
		if (step != null)
		{
			long last = path[path.length - 1].longValue();
			Object value = step.getValue(last);
			values.add(value instanceof IAppEntity ? ((IAppEntity) value).getID() : value instanceof IAppEntitySet
				? null : value);
		}
		return values;
	}

	/**
	 * @return the first member whose attribute had the value when currentValue
	 * was last brought up to date, or null
	 */
	public Object getRecordID(AppOID attribute, Object value)
	{
		for (int i = 0; i < ids.size(); i++)
		{
			HashMap values = (HashMap) shown.get(ids.get(i));
			if (value != null && values != null && value.equals(values.get(Long.valueOf(attribute.longValue()))))
				return ids.get(i);
		}
		return null;
	}

	public AppRecordset getRecordset()
	{
		refresh();
		return currentValue;
	}

	public void setSort(int column)
	{
		refresh();
		currentValue.setSort(column);
		ids.clear();
		for (currentValue.moveFirst(); !currentValue.getEOF(); currentValue.moveNext())
			ids.add(AppOIDPool.getOID(currentValue.getField(currentValue.getFieldCount() - 1).getLong()));
		currentValue.moveFirst();
	}

	private void refresh()
	{
		synchronized (currentValue)
		{
			List paths = selection.getPaths();
			AppField[] fields = new AppField[paths.size() + 1];
			for (int i = 0; i < paths.size(); i++)
			{
				AppOID[] path = (AppOID[]) paths.get(i);
				fields[i] = new AppField(path[path.length - 1].toString());
			}
			fields[paths.size()] = new AppField("21");
			currentValue.setFields(fields);
			currentValue.open();
			shown.clear();
			for (int i = 0; i < ids.size(); i++)
			{
				AppEntity entity = (AppEntity) opened.get(ids.get(i));
				AppServer.Record record = AppServer.getInstance().getRecord((AppOID) ids.get(i));
				shown.put(ids.get(i), entity != null ? entity.getValues() : record == null ? null : record.values);
				Object[] row = new Object[fields.length];
				for (int j = 0; j < paths.size(); j++)
				{
					List values = valuesOf((AppOID) ids.get(i), (AppOID[]) paths.get(j));
					row[j] = values.isEmpty() ? null : values.get(0);
				}
				row[paths.size()] = ids.get(i);
				currentValue.addRow(row);
			}
			currentValue.moveFirst();
		}
	}

	// Members.

	public IAppEntity open(AppOID id)
	{
		return open(id, selection, true);
	}

	public IAppEntity open(AppOID id, boolean validate)
	{
		return open(id, selection, validate);
	}

	public IAppEntity open(AppOID id, AppAttributeSelection wanted)
	{
		return open(id, wanted, true);
	}

	/**
	 * @return the member, the same object each time, or null if it is no member
	 */
	public IAppEntity open(AppOID id, AppAttributeSelection wanted, boolean validate)
	{
		AppEntity entity = (AppEntity) opened.get(id);
		if (entity == null && ids.contains(id))
		{
			AppServer.Record record = AppServer.getInstance().getRecord(id);
			entity = record == null ? null : session.getEntityHome(record.type.getID()).open(record, wanted, this);
			if (entity != null)
				opened.put(id, entity);
		}
		if (entity != null && wanted != null)
			entity.getSelection().merge(wanted);
		return entity;
	}

	public IAppEntity addNew(AppAttributeSelection wanted)
	{
		return addNew(wanted, true);
	}

	/**
	 * Adds a new member made by the home of the set's type; its back
	 * reference points at the parent.
	 */
	public IAppEntity addNew(AppAttributeSelection wanted, boolean validate)
	{
		beforeAddNew();
		AppEntityHome home = session.getEntityHome(info.getID());
		if (!home.isInsertAllowed())
			throw AppMsg.create(AppEntity.MSG_INSERT_NOT_ALLOWED, info.getID());
		AppEntity entity = home.make(AppServer.getInstance().newID(), true, this, wanted);
		if (parent != null && parentAttribute != null && parentAttribute.getRelationToParent() != null)
			entity.standardSetValue(parentAttribute.getRelationToParent(), parent, false);
		ids.add(entity.getID());
		opened.put(entity.getID(), entity);
		added.add(entity.getID());
		entity.afterCreate();
		entity.initialize();
		refresh();
		fire(ADDED, entity);
		try
		{
			afterAddNew(entity);
		}
		catch (RuntimeException e)
		{
			removeMember(entity);
			throw e;
		}
		return entity;
	}

	public void addEntity(IAppEntity entity)
	{
		beforeAddEntity(entity);
		if (parent != null && parentAttribute != null && parentAttribute.getRelationToParent() != null)
			entity.setValue(parentAttribute.getRelationToParent(), parent, false);
		ids.add(entity.getID());
		opened.put(entity.getID(), entity);
		added.add(entity.getID());
		refresh();
		fire(ADDED, entity);
		try
		{
			afterAddEntity(entity);
		}
		catch (RuntimeException e)
		{
			removeMember((AppEntity) entity);
			throw e;
		}
	}

	public void delete(AppOID id)
	{
		delete(id, true);
	}

	/**
	 * Takes the member out; a stored one is deleted by saveChanges.
	 */
	public void delete(AppOID id, boolean validate)
	{
		IAppEntity entity = open(id, null, validate);
		if (entity == null)
			return;
		if (!added.contains(id))
			deleted.add(entity);
		removeMember((AppEntity) entity);
		fire(DELETED, entity);
	}

	final void removeMember(AppEntity entity)
	{
		ids.remove(entity.getID());
		opened.remove(entity.getID());
		added.remove(entity.getID());
		updated.remove(entity.getID());
		refresh();
	}

	/**
	 * A member's changes were transferred: the set's entityEvent hears it
	 * while currentValue still shows the member as it was.
	 */
	final void memberChanged(AppEntity entity)
	{
		if (!added.contains(entity.getID()))
			updated.add(entity.getID());
		entityEvent(entity, new AppEntityEvent(2, null, null));
		refresh();
		fire(CHANGED, entity);
	}

	final void memberSaved(AppEntity entity)
	{
		added.remove(entity.getID());
		updated.remove(entity.getID());
	}

	/**
	 * Stores the added and changed members and deletes the deleted ones.
	 */
	public void saveChanges()
	{
		ArrayList gone = new ArrayList(deleted);
		deleted.clear();
		for (int i = 0; i < gone.size(); i++)
			((IAppEntity) gone.get(i)).destroy(false);
		ArrayList dirty = new ArrayList();
		for (int i = 0; i < ids.size(); i++)
			if (added.contains(ids.get(i)) || updated.contains(ids.get(i)))
				dirty.add(opened.get(ids.get(i)));
		for (int i = 0; i < dirty.size(); i++)
			((IAppEntity) dirty.get(i)).saveEdit();
		fire(SAVED, null);
	}

	// Multi-update.

	/**
	 * @return an entity that collects the values to set on many members; a
	 * reference with a sub-selection reads as such an entity of its target type
	 */
	public IAppEntity getMultiUpdateEntity(AppAttributeSelection wanted)
	{
		return new MultiUpdate(session.getEntityHome(info.getID()), wanted);
	}

	/**
	 * Sets the values of each update on the member of the same index and stores it.
	 */
	public IAppEntitySet multiUpdate(AppOID[] updateIds, IAppEntity[] updates)
	{
		AppEntitySet result = new AppEntitySet();
		result.attach(session, info, selection, null, null);
		ArrayList done = new ArrayList();
		for (int i = 0; i < updateIds.length; i++)
		{
			IAppEntity entity = open(updateIds[i], selection, false);
			if (entity == null)
				entity = session.getEntityHome(info.getID()).open(updateIds[i], selection, false);
			if (entity == null || updates[i] == null)
				continue;
			entity.beginEdit();
			((MultiUpdate) updates[i]).applyTo(entity);
			entity.saveEdit();
			done.add(updateIds[i]);
		}
		result.setIds(done);
		return result;
	}

	/**
	 * The values of a multi-update.
	 */
	private static final class MultiUpdate extends AppEntity
	{
		private final LinkedHashMap updates = new LinkedHashMap();

		MultiUpdate(AppEntityHome home, AppAttributeSelection wanted)
		{
			attach(home, null, true, null, wanted);
		}

		public void standardSetValue(AppOID attribute, Object value, boolean notify)
		{
			updates.put(attribute, value);
		}

		protected Object getValue(AppOID attribute, AppAttributeSelection sub)
		{
			AppAttributeInfo attributeInfo = getEntityInfo().getAttributeInfo(attribute);
			if (!updates.containsKey(attribute) && sub != null && attributeInfo != null
				&& attributeInfo.getEntityToInfo() != null)
				updates.put(attribute, new MultiUpdate(getSession().getEntityHome(attributeInfo.getEntityToInfo().getID()), sub));
			return updates.get(attribute);
		}

		void applyTo(IAppEntity entity)
		{
			for (Iterator i = updates.entrySet().iterator(); i.hasNext();)
			{
				Map.Entry update = (Map.Entry) i.next();
				AppOID attribute = (AppOID) update.getKey();
				if (update.getValue() instanceof MultiUpdate)
				{
					IAppEntity target = entity.getValueAsEntity(attribute.longValue());
					if (target != null)
					{
						target.beginEdit();
						((MultiUpdate) update.getValue()).applyTo(target);
						target.saveEdit();
					}
				}
				else
					entity.setValue(attribute, update.getValue(), false);
			}
		}
	}

	// Listeners.

	public void addEntitySetListener(IAppEntitySetListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	private void fire(int code, Object data)
	{
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
			((IAppEntitySetListener) i.next()).entitySetEvent(this, code, data);
	}

	public String toString()
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < ids.size(); i++)
		{
			AppServer.Record record = AppServer.getInstance().getRecord((AppOID) ids.get(i));
			text.append(i == 0 ? "" : "\n").append(record == null ? "" : record.type.getName() + " ").append(ids.get(i));
		}
		return text.toString();
	}
}
