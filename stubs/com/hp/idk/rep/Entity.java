package com.hp.idk.rep;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppServer;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the product's framework: the entity of the repository layer,
 * with uniqueness checks, choice restrictions and copying.
 */
public class Entity extends AppEntity
{
	public Entity()
	{
	}

	/**
	 * @return the ids of the other records that compete with this one for a
	 * unique value: the other members of its entity set, else the other
	 * stored records of its type with the same value of the scope attribute
	 * (none: all)
	 */
	private List competitors(long scope)
	{
		ArrayList others = new ArrayList();
		if (getParent() instanceof IAppEntitySet)
		{
			AppOID[] ids = ((IAppEntitySet) getParent()).getIdList();
			for (int i = 0; i < ids.length; i++)
				others.add(ids[i]);
		}
		else
		{
			AppWhere where = scope == 0L ? null : new AppWhere(scope, getSubOID(scope) == null ? getObject(scope)
				: getSubOID(scope));
			others.addAll(AppServer.getInstance().find(getEntityInfo(), where));
		}
		others.remove(getID());
		return others;
	}

	private Object valueOf(AppOID id, long attribute)
	{
		if (getParent() instanceof IAppEntitySet)
			return ((IAppEntitySet) getParent()).getAttributeValue(id, attribute);
		AppServer.Record record = AppServer.getInstance().getRecord(id);
		return record == null ? null : AppServer.getInstance().getValue(record, AppOIDPool.getOID(attribute));
	}

	private static Object idOf(Object value)
	{
		return value instanceof IAppEntity ? ((IAppEntity) value).getID() : value;
	}

	/**
	 * Leaves out of the choices of the attribute the values that the
	 * competing records (see checkUniqueValue) already have.
	 */
	public void makeWhereUniqueAttribute(AppWhere where, long attribute)
	{
		List others = competitors(0L);
		ArrayList used = new ArrayList();
		for (int i = 0; i < others.size(); i++)
		{
			Object value = idOf(valueOf((AppOID) others.get(i), attribute));
			if (value != null)
				used.add(value);
		}
		if (!used.isEmpty())
		{
			AppCriterium criterium = new AppCriterium(21L, used);
			criterium.setNegator(true);
			where.putValue(1, criterium);
		}
	}

	public boolean checkUniqueValue(long attribute, Object value)
	{
		return checkUniqueValue(MSG_NOT_UNIQUE, attribute, value, 0L);
	}

	public boolean checkUniqueValue(long attribute, Object value, long scope)
	{
		return checkUniqueValue(MSG_NOT_UNIQUE, attribute, value, scope);
	}

	/**
	 * Refuses with the message a value that a competing record already has:
	 * the other members of this entity's set, else the stored records of its
	 * type with the same value of the scope attribute (0: all of them).
	 *
	 * @return true when the value is unique
	 */
	public boolean checkUniqueValue(long message, long attribute, Object value, long scope)
	{
		Object wanted = idOf(value);
		if (wanted == null)
			return true;
		List others = competitors(scope);
		for (int i = 0; i < others.size(); i++)
			if (wanted.equals(idOf(valueOf((AppOID) others.get(i), attribute))))
				throw AppMsg.create(message, getEntity(), new AppOID[] { AppOIDPool.getOID(attribute) });
		return true;
	}

	/**
	 * Keeps a record and those below it out of the choices of its parent.
	 */
	public void getWhereParent(AppWhere where)
	{
		if (isNew() || getID() == null)
			return;
		Vector excluded = getChildren();
		excluded.addElement(getID());
		AppCriterium criterium = new AppCriterium(21L, excluded);
		criterium.setNegator(true);
		where.putValue(1, criterium);
	}

	/**
	 * @return a new record of the same type with this one's values
	 */
	public IAppEntity copy()
	{
		IAppEntity copy = getHome().openNew(getSelection(), false);
		AppAttributeInfo[] attributes = getEntityInfo().getAttributes();
		for (int i = 0; i < attributes.length; i++)
		{
			long attribute = attributes[i].getID().longValue();
			if (attribute != 21L && attribute != 28L && attribute != 29L
				&& attributes[i].getSystemType() != AppAttributeInfo.SET && getObject(attribute) != null)
				copy.setValue(attributes[i].getID(), getObject(attribute), false);
		}
		return copy;
	}

	/**
	 * Copies the members of this record's sets into the sets of the copy.
	 */
	public void copyRecursive(IAppEntity copy)
	{
		AppAttributeInfo[] attributes = getEntityInfo().getAttributes();
		for (int i = 0; i < attributes.length; i++)
		{
			if (attributes[i].getSystemType() != AppAttributeInfo.SET || !attributes[i].isDependent())
				continue;
			IAppEntitySet from = getValueAsSet(attributes[i].getID().longValue());
			IAppEntitySet to = copy.getValueAsSet(attributes[i].getID().longValue());
			AppOID[] ids = from.getIdList();
			for (int j = 0; j < ids.length; j++)
			{
				Entity member = (Entity) from.open(ids[j], new AppAttributeSelection());
				IAppEntity added = to.addNew(new AppAttributeSelection(), false);
				AppAttributeInfo[] memberAttributes = member.getEntityInfo().getAttributes();
				for (int k = 0; k < memberAttributes.length; k++)
				{
					long attribute = memberAttributes[k].getID().longValue();
					if (attribute > 29L && !memberAttributes[k].getID().equals(attributes[i].getRelationToParent())
						&& memberAttributes[k].getSystemType() != AppAttributeInfo.SET && member.getObject(attribute) != null)
						added.setValue(memberAttributes[k].getID(), member.getObject(attribute), false);
				}
				added.transferWithoutValidation();
			}
		}
	}
}
