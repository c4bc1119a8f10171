/*
 * Keeps one phone flagged primary among an owner's phones and, on one path, copies the primary
 * phone's number onto that owner. afterCreate flags a new phone primary and locks the flag when
 * its containing set has no primary yet. initialize locks the flag again when a stored primary is
 * loaded. After insert or update, setPrimaryAttribute clears the flag on other primary phones of
 * the same owner. That owner is found either through the containing set's parent or through this
 * phone's own lPerson or lOrganization reference, which the two getEntityInstance helpers resolve.
 */
package com.hp.itsm.po.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppAbstractEntitySet;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * Telephone number. Implementation class.
 */
public class WFTelephone extends Entity
{

	/**
	 * Attribute OID of the primary flag; WFTelephoneSet and WFTelephoneHome use the same value.
	 */
	private static final long lPrimaryColumn = 281479262306328L;
	private static final long lOrganization = 76771L;
	private static final long lPerson = 76769L;
	private static final long lNumber = 76773L;

	public static final String REVISION = "$" + "Revision" + ": 7 $";
	
	protected void afterCreate()
	{
		super.afterCreate();
		//First phone is the primary.
		if (getParent() instanceof AppEntitySet)
		{
			AppAbstractEntitySet primarySet = (AppAbstractEntitySet)getParent();
			// Defaults to making this phone primary; only a record whose flag is already true
			// cancels it, so the first phone added to an empty set becomes primary.
			boolean bExecute = true;
			Boolean value = new Boolean(true);
			if (primarySet.getEntityCount() != 0)
			{
				if (primarySet.getRecordID(new AppOID(lPrimaryColumn), value) != null)
				{
					bExecute = false;					
				}
			}

			if (bExecute)
			{				
				setValue(lPrimaryColumn, new Boolean(true), false);
				// Locking the flag stops the only primary from being unchecked; WFTelephoneSet
				// unlocks it when another phone takes over as primary.
				setEnabled(lPrimaryColumn, false);
			}
		}
	}
	
	public void initialize()
	{
		super.initialize();
		
		// Runs for loaded records too, so a stored primary gets the same locked flag as one made
		// primary in afterCreate; a null or non-Boolean value leaves the flag enabled.
		Object isPrimary = getValue(lPrimaryColumn);
		if (isPrimary instanceof Boolean && ((Boolean)isPrimary).booleanValue())
		{
			setEnabled(lPrimaryColumn, false);	
		}		
	}
	
	protected void afterInsert()
	{
		super.afterInsert();
		
		//Synchronize primary entries for person and organization.
		setPrimaryAttribute();
	}

	protected void afterUpdate()
	{
		super.afterUpdate();

		//Synchronize primary entries for person and organization.
		setPrimaryAttribute();		
	}
	
	/**
	 * Returns the person referenced by the given attribute.
	 */	 
	private IAppEntity getEntityInstancePerson(long lAttr)
	{		
		Object entity = getValue(lAttr);
		// The reference may hold a loaded entity or only its OID. For an OID, the record is opened
		// from home 555155484 with only attribute 76810 selected and put into edit mode. Any other
		// value, including null, gives null.
		if (entity instanceof IAppEntity)
		{
			return (IAppEntity)entity;
		}
		else if (entity instanceof AppOID)
		{
			AppOID oid = (AppOID)entity;
			AppSession session = getSession();
			AppEntityHome eh = session.getEntityHome(555155484L);
			AppAttributeSelection select = new AppAttributeSelection();
			select.putValue(76810L);
			IAppEntity source = eh.open(oid, select, false);
			if (source != null)
				source.beginEdit();
			return source;
		}
		return null;		
	}

	/**
	 * Returns the organization referenced by the given attribute.
	 */
	private IAppEntity getEntityInstanceOrganization(long lAttr)
	{		
		Object entity = getValue(lAttr);
		// Same steps as the person lookup, but with home 555155488 and attribute 76812.
		if (entity instanceof IAppEntity)
		{
			return (IAppEntity)entity;
		}
		else if (entity instanceof AppOID)
		{
			AppOID oid = (AppOID)entity;
			AppSession session = getSession();
			AppEntityHome eh = session.getEntityHome(555155488L);
			AppAttributeSelection select = new AppAttributeSelection();
	  		select.putValue(76812L);
			IAppEntity source = eh.open(oid,select,false);
			if(source != null)
				source.beginEdit();
			return source;
		}
		return null;		
	}

	/**
	 * Update Person and synchronize value, primary
	 */
	private void setPrimaryAttribute()
	{
		Object oPrimary = getValue(lPrimaryColumn);

		if (oPrimary instanceof Boolean)
		{
			boolean bPrimary = ((Boolean)oPrimary).booleanValue();
			boolean bPrimaryOld = false;						
			
			Object oPrimaryOld = getOriginalValue(lPrimaryColumn);
			if (oPrimaryOld instanceof Boolean)
			{
				bPrimaryOld = ((Boolean)oPrimaryOld).booleanValue();										
			}			

			// Both halves require bPrimary, so this branch runs whenever this phone is primary,
			// whatever its original value; a false or non-Boolean flag does nothing.
			if ((bPrimary && !bPrimaryOld) || (bPrimary && bPrimaryOld))
			{
				//Do find... on the parent sets and set Primary to false.
				AppSession session = getSession();
				AppOID cHome = AppOIDPool.getOID(76764L);
				AppEntityHome eh = session.getEntityHome(cHome);

				// Matches phones whose flag is true; the negated criterion on the primary key
				// leaves this phone out.
				AppWhere select = new AppWhere(lPrimaryColumn, new Boolean(true));
				AppCriterium sc2 = new AppCriterium(getPrimaryKeyAttr().longValue(), getID());
				sc2.setNegator(true);
				select.putValue(1, sc2);

				AppCriterium sc1 = null;
				
				Object parent = getParent();
				// First path: the phone sits in a set whose parent is entity 555155488 or
				// 555155484, and that parent's ID narrows the query to its phones. Each match
				// other than this one is saved with its flag false, then the method returns. For
				// any other parent type, sc1 stays null and nothing is cleared.
				if (parent instanceof IAppEntitySet && ((IAppEntitySet)parent).getParent() != null)
				{
					IAppEntity app2 = ((IAppEntitySet)parent).getParent();
					if (app2.getEntityInfo().getID().longValue() == 555155488L)
					{
						sc1 = new AppCriterium(lOrganization, app2.getID());
					}
					else if (app2.getEntityInfo().getID().longValue() == 555155484L)
					{
						sc1 = new AppCriterium(lPerson, app2.getID());	
					}
					if (sc1 != null)
					{
						select.putValue(1, sc1);
						AppAttributeSelection attrSelect = new AppAttributeSelection();
						attrSelect.putValue(lPrimaryColumn);
						IAppEntitySet primarySet = eh.find(attrSelect, select);
						if (primarySet != null && primarySet.getIdList() != null)
						{
							AppOID oids[] = primarySet.getIdList();						
							for(int i=0; i < oids.length; i++)
							{
								if(!((oids[i]).equals(this.getID())))
								{
									IAppEntity primaryPhone = primarySet.open(oids[i], false);										
									primaryPhone.beginEdit();
									primaryPhone.setValue(lPrimaryColumn, new Boolean(false),false);									
									primaryPhone.saveEdit();															
								}
							}
							return;															
						}
					}	
				}
				else
				{										
					// Second path, for a phone not inside an owned set. The person reference is
					// tried first, and the organization only when that result is not a WFPerson.
					// The owner's entity ID, phone-set attribute and number attribute are chosen
					// together.
					long lEntityId = 0;
					long lParentAttrId = 0; 
					long lAttrId = 0;
					IAppEntity app = null;
					app = getEntityInstancePerson(lPerson);					
					if (app instanceof WFPerson)
					{						
						lEntityId = 555155484L;
						lParentAttrId = 76810L;
						lAttrId = 281479255949331L;
						
					}
					else
					{
						app = getEntityInstanceOrganization(lOrganization);
						if (app instanceof WFOrganization)
						{
							lEntityId = 555155488L;
							lParentAttrId = 76812L;
							lAttrId = 281479303987206L;
						}
					}

					if (app != null)
					{					
						AppEntityHome ehOwner = session.getEntityHome(new AppOID(lEntityId));
						AppAttributeSelection attrSelect1 = new AppAttributeSelection();
						attrSelect1.putValue(lAttrId);
						AppAttributeSelection attrSelect2 = new AppAttributeSelection();
						attrSelect2.putValue(lPrimaryColumn);
						// Nests the primary flag under the phone-set attribute, so the owner opens
						// with its phones and their flags loaded in one call.
						attrSelect1.putValue(lParentAttrId, attrSelect2);
						IAppEntity parent1 = ehOwner.open(app.getID(), attrSelect1);
						parent1.beginEdit();
						// Copies this phone's number onto the owner, and saves only when that
						// actually changed the owner.
						parent1.setValue(lAttrId, getValue(lNumber), false);	
						if (parent1.isChanged())
						{
							parent1.saveEdit();	
						}
						
						IAppEntitySet set = parent1.getValueAsSet(lParentAttrId);
						if (set != null && set.getIdList() != null)
						{
							AppOID oids[] = set.getIdList();
							for(int i=0; i < oids.length; i++)
							{
								// Reads each flag from the loaded set, so only phones other than
								// this one that are still primary get opened, cleared and saved.
								Object oPrimary2 = set.getAttributeValue(oids[i], lPrimaryColumn);
								if(!((oids[i]).equals(this.getID())))															
								{
									if (oPrimary2 instanceof Boolean && ((Boolean)oPrimary2).booleanValue())
									{
										IAppEntity entity = set.open(oids[i], false);
										entity.beginEdit();
										entity.setValue(lPrimaryColumn, Boolean.FALSE, false);									
										if (entity.isChanged())
										{
											entity.saveEdit();		
										}
									}
								}
							}
						}			
						return;
					}									
				}
			}
		}
	}

}
