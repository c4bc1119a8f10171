package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the product's framework: a record of an entity type as the
 * client edits it. The home of its type makes it: the constructor, then
 * register(); a loaded record then gets initialize() and afterQuery(), a new
 * one afterCreate() and initialize(). setValue goes through the SpecificSet
 * registered for the attribute (standardSetValue stores directly); getValue
 * answers through a registered SpecificGet. A reference reads as the
 * referenced entity where the selection reads its attributes (a
 * sub-selection) or an entity was set, else as its id. A set reads as an
 * entity set of the records whose back reference points here. saveEdit runs
 * checkMandatoryFields, validateRecord, beforeInsert or beforeUpdate, stores
 * the record (numbering a new record's functional id), the changes of its
 * sets and of the records its dependent references point to, then
 * afterInsert or afterUpdate (which still see the values
 * from before the save as the original ones); destroy runs beforeDelete,
 * removes the record, then afterDelete.
 */
public class AppEntity implements IAppEntity, IAppEntityListener
{
	/** In a multi-update, the value that empties an attribute. */
	public static final Object makeAttributeEmpty = new Object();

	/** Messages of the framework. */
	public static final long MSG_MANDATORY = 1L;
	public static final long MSG_DEPENDENCY = 14L;
	public static final long MSG_DELETE_NOT_ALLOWED = 15L;
	public static final long MSG_MODIFY_NOT_ALLOWED = 16L;
	public static final long MSG_INSERT_NOT_ALLOWED = 17L;
	public static final long MSG_NOT_UNIQUE = 71368L;

	private AppSession session;
	private AppEntityHome home;
	private AppEntityInfo info;
	private AppOID id;
	private boolean newRecord;
	private Object parent;
	private AppAttributeSelection selection = new AppAttributeSelection();
	private HashMap values = new HashMap();
	private HashMap original = new HashMap();
	private HashMap editStart;
	private final HashMap entities = new HashMap();
	private final HashMap sets = new HashMap();
	private final HashMap specificSets = new HashMap();
	private final HashMap specificGets = new HashMap();
	private final HashMap specificGetWheres = new HashMap();
	private final HashMap messageHandlers = new HashMap();
	private final HashSet dispatching = new HashSet();
	private final ArrayList listeners = new ArrayList();
	private final AppProperties properties = new AppProperties();

	public AppEntity()
	{
	}

	final void attach(AppEntityHome home, AppOID id, boolean newRecord, Object parent, AppAttributeSelection selection)
	{
		this.home = home;
		this.session = home.getSession();
		this.info = home.getEntityInfo();
		this.id = id;
		this.newRecord = newRecord;
		this.parent = parent;
		this.selection = selection == null ? new AppAttributeSelection() : selection;
		// what the schema requires begins required; the rules may relax it
		AppAttributeInfo[] attributes = info.getAttributes();
		for (int i = 0; i < attributes.length; i++)
			if (attributes[i].isAllwaysRequired())
				properties.setRequired(attributes[i].getID(), true);
	}

	final HashMap getValues()
	{
		return new HashMap(values);
	}

	final void load(HashMap stored)
	{
		values = new HashMap(stored);
		original = new HashMap(stored);
	}

	// Hooks of the framework.

	protected void register()
	{
	}

	public void initialize()
	{
	}

	protected void afterCreate()
	{
	}

	public void afterQuery()
	{
	}

	protected void afterBeginEdit()
	{
	}

	public void afterCancel()
	{
	}

	protected void checkMandatoryFields()
	{
		AppAttributeInfo[] attributes = info.getAttributes();
		for (int i = 0; i < attributes.length; i++)
		{
			AppOID attribute = attributes[i].getID();
			if (properties.isRequired(attribute)
				&& attributes[i].getSystemType() != AppAttributeInfo.SET && AppEntityCheck.isNull(values.get(key(attribute))))
				throw AppMsg.create(MSG_MANDATORY, getEntity(), new AppOID[] { attribute });
		}
	}

	protected void validateRecord()
	{
	}

	protected void beforeInsert()
	{
	}

	protected void beforeUpdate()
	{
	}

	protected void afterInsert()
	{
	}

	protected void afterUpdate()
	{
	}

	protected void beforeDelete()
	{
	}

	protected void afterDelete()
	{
	}

	public void entityEvent(IAppEntity entity, AppEntityEvent event)
	{
	}

	// Registrations.

	protected void registerSpecificSet(long attribute, SpecificSet set)
	{
		registerSpecificSet(AppOIDPool.getOID(attribute), set);
	}

	protected void registerSpecificSet(AppOID attribute, SpecificSet set)
	{
		specificSets.put(attribute, set);
	}

	protected void registerSpecificGet(long attribute, SpecificGet get)
	{
		specificGets.put(AppOIDPool.getOID(attribute), get);
	}

	protected void registerSpecificGetWhere(long attribute, SpecificGetWhere getWhere)
	{
		specificGetWheres.put(AppOIDPool.getOID(attribute), getWhere);
	}

	protected void registerSpecificGetWhere(long attribute, SpecificGetWhere getWhere, SpecificMessageHandler handler)
	{
		registerSpecificGetWhere(attribute, getWhere);
		messageHandlers.put(AppOIDPool.getOID(attribute), handler);
	}

	// Identity.

	public AppOID getID()
	{
		return id;
	}

	public AppOID getEntity()
	{
		return info.getID();
	}

	public AppEntityInfo getEntityInfo()
	{
		return info;
	}

	public AppSession getSession()
	{
		return session;
	}

	public AppEntityHome getHome()
	{
		return home;
	}

	public AppAttributeSelection getSelection()
	{
		return selection;
	}

	public AppProperties getProperties()
	{
		return properties;
	}

	/**
	 * @return the entity set this entity belongs to, the entity that refers
	 * to it, or null
	 */
	public Object getParent()
	{
		return parent;
	}

	/**
	 * @return the entity set this entity is being edited in, or null
	 */
	public Object getContext()
	{
		return parent instanceof IAppEntitySet ? parent : null;
	}

	public AppOID getPrimaryKeyAttr()
	{
		return info.getPrimaryKeyID();
	}

	public boolean isNew()
	{
		return newRecord;
	}

	/**
	 * @return true for a part opened through the entity that refers to it;
	 * the members of an entity set, dependent or not, are no such parts
	 */
	public boolean isAggregated()
	{
		return parent instanceof IAppEntity;
	}

	public boolean isChanged()
	{
		if (!values.equals(original))
			return true;
		for (Iterator i = sets.values().iterator(); i.hasNext();)
			if (((AppAbstractEntitySet) i.next()).isChanged())
				return true;
		return false;
	}

	public boolean isChanged(AppOID attribute)
	{
		return !AppUtilities.equals(values.get(key(attribute)), original.get(key(attribute)));
	}

	private static Long key(AppOID attribute)
	{
		return Long.valueOf(attribute.longValue());
	}

	// Values.

	private AppAttributeInfo attributeInfo(AppOID attribute)
	{
		return info.getAttributeInfo(attribute);
	}

	private AppAttributeSelection subSelection(AppOID attribute)
	{
		int i = selection.indexOf(attribute);
		return i < 0 ? null : selection.getSubSelection(i);
	}

	public Object getValue(long attribute)
	{
		return getValue(AppOIDPool.getOID(attribute));
	}

	public Object getValue(AppOID attribute)
	{
		return getValue(attribute, subSelection(attribute));
	}

	/**
	 * Every read of a value comes here: a registered SpecificGet answers, else
	 * the stored value; a reference with a sub-selection as its entity.
	 */
	protected Object getValue(AppOID attribute, AppAttributeSelection sub)
	{
		SpecificGet get = (SpecificGet) specificGets.get(attribute);
		if (get != null)
			return get.get();
		long attr = attribute.longValue();
		if (attr == 21L)
			return id;
		if (attr == 28L)
			return getEntity();
		if (attr == 29L)
			return info.getDefaultShowAttributeID() == null ? null : getValue(info.getDefaultShowAttributeID());
		AppAttributeInfo attributeInfo = attributeInfo(attribute);
		if (attributeInfo != null && attributeInfo.getSystemType() == AppAttributeInfo.SET)
			return getSet(attributeInfo, sub);
		Object value = values.get(key(attribute));
		if (value instanceof AppOID && attributeInfo != null && attributeInfo.getSystemType() == AppAttributeInfo.REFERENCE)
		{
			IAppEntity entity = (IAppEntity) entities.get(key(attribute));
			if (entity == null && sub != null)
				entity = openReference(attributeInfo, (AppOID) value, sub);
			if (entity != null)
				return entity;
		}
		return value;
	}

	public Object getValue(AppOID[] path)
	{
		IAppEntity entity = follow(path);
		return entity == null ? null : entity.getValue(path[path.length - 1]);
	}

	/**
	 * @return the entity that the path leads to, up to its last attribute
	 */
	private IAppEntity follow(AppOID[] path)
	{
		IAppEntity entity = this;
		for (int i = 0; i < path.length - 1 && entity != null; i++)
			entity = entity.getValueAsEntity(path[i].longValue());
		return entity;
	}

	/**
	 * @return the stored value, past any SpecificGet
	 */
	public Object getObject(long attribute)
	{
		return values.get(Long.valueOf(attribute));
	}

	private IAppEntity openReference(AppAttributeInfo attributeInfo, AppOID target, AppAttributeSelection sub)
	{
		if (attributeInfo.getEntityToInfo() == null)
			return null;
		AppEntity entity = (AppEntity) session.getEntityHome(attributeInfo.getEntityToInfo().getID())
			.open(target, sub == null ? new AppAttributeSelection() : sub);
		if (entity != null)
		{
			if (entity.parent == null)
				entity.parent = this;
			entities.put(key(attributeInfo.getID()), entity);
		}
		return entity;
	}

	private IAppEntitySet getSet(AppAttributeInfo attributeInfo, AppAttributeSelection sub)
	{
		AppAbstractEntitySet set = (AppAbstractEntitySet) sets.get(key(attributeInfo.getID()));
		if (set == null)
		{
			set = AppAbstractEntitySet.create(attributeInfo.getSetClassName());
			set.attach(session, attributeInfo.getEntityToInfo(), sub == null ? new AppAttributeSelection() : sub, this,
				attributeInfo);
			if (!newRecord && attributeInfo.getRelationToParent() != null)
				set.setIds(AppServer.getInstance().find(attributeInfo.getEntityToInfo(),
					new AppWhere(attributeInfo.getRelationToParent().longValue(), id)));
			sets.put(key(attributeInfo.getID()), set);
		}
		return set;
	}

	public AppOID getSubOID(long attribute)
	{
		if (attribute == 21L)
			return id;
		Object value = values.get(Long.valueOf(attribute));
		if (value instanceof IAppEntity)
			return ((IAppEntity) value).getID();
		return value instanceof AppOID ? (AppOID) value : null;
	}

	public AppOID getSubOID(long attribute, long subAttribute)
	{
		IAppEntity entity = getValueAsEntity(attribute);
		return entity == null ? null : entity.getSubOID(subAttribute);
	}

	public IAppEntity getValueAsEntity(long attribute)
	{
		AppOID oid = AppOIDPool.getOID(attribute);
		Object value = getValue(oid);
		if (value instanceof IAppEntity)
			return (IAppEntity) value;
		return value instanceof AppOID ? openReference(attributeInfo(oid), (AppOID) value, subSelection(oid)) : null;
	}

	public IAppEntitySet getValueAsSet(long attribute)
	{
		Object value = getValue(attribute);
		return value instanceof IAppEntitySet ? (IAppEntitySet) value : null;
	}

	public boolean getValueAsBoolean(long attribute)
	{
		return Boolean.TRUE.equals(getValue(attribute));
	}

	public Double getValueAsDouble(long attribute)
	{
		Object value = getValue(attribute);
		return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
	}

	public int getValueAsInt(long attribute)
	{
		Object value = getValue(attribute);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getValueAsString(long attribute)
	{
		return getValueAsString(AppOIDPool.getOID(attribute));
	}

	public String getValueAsString(AppOID attribute)
	{
		Object value = getValue(attribute);
		if (value == null)
			return null;
		AppAttributeInfo attributeInfo = attributeInfo(attribute);
		if (value instanceof AppOID && attributeInfo != null && attributeInfo.getEntityToInfo() != null)
			value = getValueAsEntity(attribute.longValue());
		return attributeInfo == null ? String.valueOf(value) : attributeInfo.format(session, value);
	}

	public String getValueAsString(AppOID[] path)
	{
		IAppEntity entity = follow(path);
		return entity == null ? null : entity.getValueAsString(path[path.length - 1]);
	}

	public Object getOriginalValue(long attribute)
	{
		return original.get(Long.valueOf(attribute));
	}

	public AppOID getOriginalValueAsOID(long attribute)
	{
		Object value = getOriginalValue(attribute);
		return value instanceof AppOID ? (AppOID) value : null;
	}

	public void setValue(long attribute, Object value)
	{
		setValue(AppOIDPool.getOID(attribute), value, true);
	}

	public void setValue(long attribute, Object value, boolean validate)
	{
		setValue(AppOIDPool.getOID(attribute), value, validate);
	}

	public void setValue(AppOID attribute, Object value, boolean validate, boolean notify)
	{
		setValue(attribute, value, validate);
	}

	/**
	 * Sets a value through the SpecificSet registered for the attribute; one
	 * that sets its own attribute again stores it. With validate, a reference
	 * that its SpecificGetWhere doesn't offer raises its SpecificMessageHandler.
	 */
	public void setValue(AppOID attribute, Object value, boolean validate)
	{
		if (validate && messageHandlers.containsKey(attribute) && value != null && !offers(attribute, value))
			((SpecificMessageHandler) messageHandlers.get(attribute)).createMessage();
		SpecificSet set = (SpecificSet) specificSets.get(attribute);
		if (set != null && dispatching.add(attribute))
		{
			try
			{
				set.set(value);
			}
			finally
			{
				dispatching.remove(attribute);
			}
		}
		else
			standardSetValue(attribute, value, true);
	}

	private boolean offers(AppOID attribute, Object value)
	{
		AppOID target = value instanceof IAppEntity ? ((IAppEntity) value).getID() : (AppOID) value;
		IAppEntitySet choice = getList(attribute, new AppAttributeSelection(), null);
		return choice == null || choice.containsOID(target);
	}

	public void standardSetValue(long attribute, Object value)
	{
		standardSetValue(AppOIDPool.getOID(attribute), value, true);
	}

	public void standardSetValue(AppOID attribute, Object value, boolean notify)
	{
		Long key = key(attribute);
		if (value == makeAttributeEmpty)
			value = null;
		entities.remove(key);
		if (value instanceof IAppEntity)
		{
			entities.put(key, value);
			value = ((IAppEntity) value).getID();
		}
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	public void setObject(long attribute, Object value)
	{
		standardSetValue(attribute, value);
	}

	public void setObject(long attribute, Object value, boolean notify)
	{
		standardSetValue(attribute, value);
	}

	/**
	 * Sets a value that does not count as a change.
	 */
	public void setDefault(long attribute, Object value)
	{
		setDefault(AppOIDPool.getOID(attribute), value);
	}

	public void setDefault(AppOID attribute, Object value)
	{
		standardSetValue(attribute, value, false);
		if (values.containsKey(key(attribute)))
			original.put(key(attribute), values.get(key(attribute)));
		else
			original.remove(key(attribute));
	}

	protected void setTemplate(Object template)
	{
		standardSetValue(25L, template);
	}

	/**
	 * Removes every member of the set.
	 */
	public void clearEntitySet(long attribute)
	{
		IAppEntitySet set = getValueAsSet(attribute);
		AppOID[] ids = set == null ? new AppOID[0] : set.getIdList();
		for (int i = 0; i < ids.length; i++)
			set.delete(ids[i], false);
	}

	/**
	 * @return the entity sets this entity has handed out
	 */
	public Vector getEntitySets()
	{
		return new Vector(sets.values());
	}

	// Properties.

	public void setReadOnly(long attribute, boolean on)
	{
		properties.setReadOnly(AppOIDPool.getOID(attribute), on);
	}

	public void setReadOnly(AppOID attribute, boolean on)
	{
		properties.setReadOnly(attribute, on);
	}

	public void setEnabled(long attribute, boolean on)
	{
		properties.setEnabled(AppOIDPool.getOID(attribute), on);
	}

	public void setEnabled(AppOID attribute, boolean on)
	{
		properties.setEnabled(attribute, on);
	}

	public void setRequired(long attribute, boolean on)
	{
		properties.setRequired(AppOIDPool.getOID(attribute), on);
	}

	public void setRequired(AppOID attribute, boolean on)
	{
		properties.setRequired(attribute, on);
	}

	// Choices.

	/**
	 * @return the records that may be chosen for the reference attribute: those
	 * of its target type that match the where, the home's added where and the
	 * attribute's SpecificGetWhere; for a set of relation records, those of the
	 * type that the relation's other reference points to
	 */
	public IAppEntitySet getList(AppOID attribute, AppAttributeSelection listSelection, AppWhere where)
	{
		AppAttributeInfo attributeInfo = attributeInfo(attribute);
		if (attributeInfo == null || attributeInfo.getEntityToInfo() == null)
			return null;
		AppEntityHome target = session.getEntityHome(choiceType(attributeInfo).getID());
		AppWhere choice = new AppWhere();
		if (where != null && !where.isEmpty())
			choice.putValue(1, new AppCriterium(where));
		AppWhere added = target.getAddedWhere();
		if (added != null && !added.isEmpty())
			choice.putValue(1, new AppCriterium(added));
		SpecificGetWhere getWhere = (SpecificGetWhere) specificGetWheres.get(attribute);
		if (getWhere != null)
			getWhere.get(choice);
		return target.find(listSelection, choice);
	}

	/**
	 * @return the target type of the attribute; for a set whose records refer
	 * to one record besides the owner (relations), the type of that record
	 */
	private static AppEntityInfo choiceType(AppAttributeInfo attributeInfo)
	{
		AppEntityInfo type = attributeInfo.getEntityToInfo();
		AppEntityInfo other = null;
		int others = 0;
		AppAttributeInfo[] members = type.getAttributes();
		for (int i = 0; attributeInfo.getSystemType() == AppAttributeInfo.SET && i < members.length; i++)
			if (members[i].getSystemType() == AppAttributeInfo.REFERENCE && members[i].getEntityToInfo() != null
				&& !members[i].getID().equals(attributeInfo.getRelationToParent()))
			{
				other = members[i].getEntityToInfo();
				others++;
			}
		return others == 1 ? other : type;
	}

	// Hierarchy.

	/**
	 * @return the ids of the records above this one along the type's parent attribute
	 */
	public Vector getParents()
	{
		Vector parents = new Vector();
		AppOID parentAttribute = info.getParentAttributeID();
		AppServer.Record record = AppServer.getInstance().getRecord(getSubOID(parentAttribute == null ? 0L
			: parentAttribute.longValue()));
		while (record != null && !parents.contains(record.id) && !record.id.equals(id))
		{
			parents.addElement(record.id);
			Object above = record.values.get(key(parentAttribute));
			record = AppServer.getInstance().getRecord(above instanceof AppOID ? (AppOID) above : null);
		}
		return parents;
	}

	/**
	 * @return the ids of the records below this one along the type's parent attribute
	 */
	public Vector getChildren()
	{
		Vector children = new Vector();
		AppOID parentAttribute = info.getParentAttributeID();
		if (parentAttribute == null || id == null)
			return children;
		ArrayList todo = new ArrayList();
		todo.add(id);
		while (!todo.isEmpty())
		{
			List below = AppServer.getInstance().find(info, new AppWhere(parentAttribute.longValue(), todo.remove(0)));
			for (int i = 0; i < below.size(); i++)
				if (!children.contains(below.get(i)) && !id.equals(below.get(i)))
				{
					children.addElement(below.get(i));
					todo.add(below.get(i));
				}
		}
		return children;
	}

	// Editing.

	public void beginEdit()
	{
		beginEdit(true);
	}

	public void beginEdit(boolean validate)
	{
		editStart = new HashMap(values);
		afterBeginEdit();
	}

	public void cancelEdit()
	{
		if (editStart != null)
			values = editStart;
		editStart = null;
		entities.clear();
		if (newRecord && parent instanceof AppAbstractEntitySet)
			((AppAbstractEntitySet) parent).removeMember(this);
		afterCancel();
	}

	/**
	 * Checks the changes and hands them to the entity set.
	 */
	public void transferChanges()
	{
		checkMandatoryFields();
		validateRecord();
		transferWithoutValidation();
	}

	public void transferWithoutValidation()
	{
		editStart = null;
		if (parent instanceof AppAbstractEntitySet)
			((AppAbstractEntitySet) parent).memberChanged(this);
	}

	public void saveEdit()
	{
		if (!newRecord && !properties.isModifyAllowed() && isChanged())
			throw AppMsg.create(MSG_MODIFY_NOT_ALLOWED, getEntity());
		checkMandatoryFields();
		validateRecord();
		boolean inserted = newRecord;
		if (inserted)
			beforeInsert();
		else
			beforeUpdate();
		AppOID functional = info.getFunctionalIDAttributeID();
		if (inserted && functional != null && values.get(key(functional)) == null)
			values.put(key(functional), AppServer.getInstance().nextNumber(attributeInfo(functional)));
		AppServer.getInstance().store(id, info, values);
		for (Iterator i = new ArrayList(sets.values()).iterator(); i.hasNext();)
			((AppAbstractEntitySet) i.next()).saveChanges();
		AppAttributeInfo[] attributes = info.getAttributes();
		for (int i = 0; i < attributes.length; i++)
		{
			IAppEntity part = (IAppEntity) entities.get(key(attributes[i].getID()));
			if (part != null && attributes[i].isDependent() && part.isChanged())
				part.saveEdit();
		}
		newRecord = false;
		editStart = null;
		if (parent instanceof AppAbstractEntitySet)
			((AppAbstractEntitySet) parent).memberSaved(this);
		try
		{
			if (inserted)
				afterInsert();
			else
				afterUpdate();
		}
		finally
		{
			original = new HashMap(values);
		}
	}

	public void destroy()
	{
		destroy(true);
	}

	/**
	 * Deletes the record with the members of its dependent sets. It is refused
	 * while other records refer to it.
	 */
	public void destroy(boolean validate)
	{
		if (!properties.isDeleteAllowed())
			throw AppMsg.create(MSG_DELETE_NOT_ALLOWED, getEntity());
		beforeDelete();
		if (!newRecord)
		{
			ArrayList parts = new ArrayList();
			AppAttributeInfo[] attributes = info.getAttributes();
			for (int i = 0; i < attributes.length; i++)
				if (attributes[i].getSystemType() == AppAttributeInfo.SET && attributes[i].isDependent())
					parts.addAll(AppServer.getInstance().find(attributes[i].getEntityToInfo(),
						new AppWhere(attributes[i].getRelationToParent().longValue(), id)));
			List references = AppServer.getInstance().findReferences(id);
			references.removeAll(parts);
			if (!references.isEmpty())
				throw AppMsg.create(MSG_DEPENDENCY, getEntity());
			for (int i = 0; i < parts.size(); i++)
			{
				IAppEntity part = session.open((AppOID) parts.get(i));
				if (part != null)
					part.destroy(false);
			}
			AppServer.getInstance().remove(id);
		}
		if (parent instanceof AppAbstractEntitySet)
			((AppAbstractEntitySet) parent).removeMember(this);
		afterDelete();
	}

	/**
	 * @return the records that refer to this one
	 */
	public IAppEntitySet getDependencies()
	{
		AppFreeEntitySet dependencies = new AppFreeEntitySet();
		dependencies.attach(session, null, new AppAttributeSelection(), null, null);
		dependencies.setIds(AppServer.getInstance().findReferences(id));
		return dependencies;
	}

	// Events.

	public void addEntityListener(IAppEntityListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void notifyListeners(AppEntityEvent event)
	{
		notifyListeners(this, event);
	}

	/**
	 * Tells the listeners of this entity and the entity set it belongs to.
	 */
	public void notifyListeners(IAppEntity source, AppEntityEvent event)
	{
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
			((IAppEntityListener) i.next()).entityEvent(source, event);
		if (parent instanceof AppAbstractEntitySet)
			((AppAbstractEntitySet) parent).entityEvent(source, event);
	}

	public String toString()
	{
		return info.getName() + " " + id;
	}
}
