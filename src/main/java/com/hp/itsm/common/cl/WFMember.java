package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * A person-workgroup link. Validation, insert and update all reject a second link with the same
 * person and workgroup among the records added to the parent set.
 */
public class WFMember extends Entity
{
	IAppEntity person = null;
	IAppEntity workgroup = null;

    public static final String REVISION = "$Revision: 23 $";

	/**
	Check to see if this record is unique within its entityset.  Doesn't perform
	a backend search, rather checks items in the entityset that have been added.
	
	@return true if unique, false otherwise	
	*/
	private boolean recordUniqueInSet()
	{
		IAppEntitySet set = (IAppEntitySet) this.getParent();
		// In a free set, both ends come from the record's own fields. Otherwise the set's owner
		// supplies one end: the workgroup if the owner is a WFWorkGroup, else the person.
		if (!(set instanceof AppFreeEntitySet)) 
		{
			if (set != null)
			{
				//determine if we're being called off of a workgroup or person entityset
				if (set.getParent() instanceof WFWorkGroup)
				{
					this.workgroup = (IAppEntity)set.getParent();
					this.person = (IAppEntity)getValue(627769345L);	
				}
				else
				{
					this.workgroup = (IAppEntity)getValue(787874299L);
					this.person = (IAppEntity)set.getParent();
				}
			}
		}
		else
		{
			this.person = (IAppEntity)getValue(627769345L);	
			this.workgroup = (IAppEntity)getValue(787874299L);
		}

		if (set != null)
		{
			AppOID[] oids = set.getIdList();
			AppOID[] addedOids = set.getAddedRecords();

			// Only ids found in both the id list and the added list are compared, so records
			// already saved are not checked here.
			for (int i = 0; i < oids.length; i++)
			{
				for (int j = 0; j < addedOids.length; j++)
				{
					if (oids[i].longValue() == addedOids[j].longValue())
					{
						IAppEntity relation = null;

						relation = set.open(oids[i], this.getSelection());

						AppOID relationWorkGroup = ((IAppEntity)relation.getValue(787874299L)).getID();
						AppOID relationPerson = ((IAppEntity)relation.getValue(627769345L)).getID();

						// don't check itself, person and workgroup
						if ((relation.getID() != null) &&
							(relation.getID().longValue() != getID().longValue()) &&
							(AppUtilities.equals(person.getID(), relationPerson)) &&
							(AppUtilities.equals(workgroup.getID(), relationWorkGroup)))
						{
								return false;
						}
					}
				}
			}
		}
		return true;
	}

	protected void validateRecord()
	{
		super.validateRecord();
		// The message 151900 names the person by common name, which WFMemberHome puts into the
		// invisible selection.
		if (!recordUniqueInSet())
		{
			Object name = person.getValue(757989495L); // commonname
			throw AppMsg.create(151900L,
										getEntityInfo().getID(), name);
		}

	}

	protected void beforeInsert()
	{
		super.beforeInsert();
		if (!recordUniqueInSet())
		{
			Object name;
			name = person.getValue(757989495L); // commonname
			throw AppMsg.create(151900L,
										getEntityInfo().getID(), name);
		}
	}

	protected void beforeUpdate()
	{
		super.beforeUpdate();
		if (!recordUniqueInSet())
		{
			Object name;
			name = person.getValue(757989495L); // commonname
			throw AppMsg.create(151900L,
										getEntityInfo().getID(), name);
		}

	}
}
