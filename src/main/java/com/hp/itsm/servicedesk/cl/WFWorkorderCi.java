package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.Entity;
import com.hp.idk.rep.WFAttributesPerCategory;
import com.hp.ifc.rep.AppAbstractInfo;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.templates.AppTemplates;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificGetWhere;
import com.hp.ifc.wf.SpecificSet;

import java.util.Vector;

/**
 * Entity for the CIs of a workorder. Keeps the aggregated CI values
 * in sync with the CI that is referenced.
 */
public class WFWorkorderCi extends Entity
{
	/**
	 * Set only once a value set exists, so the fill runs at most once per instance but is retried
	 * while the set is still null.
	 */
	private boolean bDummyAttributesLoaded = false;
    public static final String REVISION = "$Revision: 18 $";


	protected void register()
	{
		super.register();
		// Register the where clause method for the CI attribute.
		// It defines the CI attribute as a unique attribute (=aggregated to its parent).
		registerSpecificGetWhere( 1135280139L,
			new SpecificGetWhere()
			{
			    public void get(AppWhere where)
			    {
                    getWhereCI(where);
			    }
			}
		);

		// Register the set method for the CI attribute.
		// When the user changes the CI, the aggregated CI values
		// are refreshed from the new CI.
		registerSpecificSet( 1135280139L,
			new SpecificSet()
			{
			    public void set(Object data)
			    {
                    setCI(data);
			    }
			}
		);

		// This method is is called whenever user has changed
		// outage affected attribute
		// Basically it will enable/disable the
		// outage duration depending on your current selection
		registerSpecificSet(281484025135137L, new SpecificSet()
			{
				public void set(Object data)
				{
					setOutageAffected(data);
				}
			});
	}

	//This entity is a generic entity, and in this method,we are enabling/disabling
	//the outage duration depending on whether user has chose "outage affected" attribute of the object
	//if outage affected is true, then enable outage duration, disable otherwise
	public void initialize()
	{
		super.initialize();
		// Sets the initial state only; setOutageAffected keeps it in sync after user changes.
		setEnabled(281484031819963L, getValueAsBoolean(281484025135137L));
		//the CI values are read-only if the workorder has updated cis
		setReadOnly(281484194938883L, cisUpdated());
		//Register to events should a class be needing to transform the attributes at this level.
		addEntityListener(this);
	}

	/**
	 * Private method to check if the workorder in which this entity appears
	 * has its cis updated.
	 */
	private boolean cisUpdated()
	{
		/*
		 * First check if this entity is aggregated to a workorder
		 * and then check if the cisupdated field was set.
		 */
		if (getParent() instanceof IAppEntitySet)
		{
			IAppEntity globalChangesObject = ((IAppEntitySet) getParent()).getParent();
			if (globalChangesObject != null)
				if (AppOID.equals(globalChangesObject.getEntity(), AppOIDPool.getOID(556859410L)))
				{
					//read the flag directly from the parent workorder
					return globalChangesObject.getValueAsBoolean(281484348096523L);
				}
		}
		/*
		 * Otherwise take the flag from the workorder value if it is loaded,
		 * or query the workorder for it.
		 */
		Object wfwOrder = getValue(1135280137L);
		boolean entitiesUpdated = false;
		// The loaded value is trusted only if its selection includes the flag; otherwise a missing
		// attribute would wrongly read as false.
		if (wfwOrder instanceof IAppEntity && ((IAppEntity) wfwOrder).getSelection().contains(AppOIDPool.getOID(281484348096523L)))
			entitiesUpdated = ((IAppEntity) wfwOrder).getValueAsBoolean(281484348096523L);
		else
		{//get the parent open flag on its own
			AppOID wfworderID = getSubOID(1135280137L);
			if (wfworderID != null)
			{
				AppEntityHome globalHome = getSession().getEntityHome(556859410L);
				// Matches this workorder only if its flag is true, so any result means the flag is
				// set.
				AppWhere where = new AppWhere(21L, wfworderID);
				//add where clause field = true
				where.putValue(1, new AppCriterium(281484348096523L, Boolean.TRUE));
				//now do query
				IAppEntitySet aggregatedChanges = globalHome.find(new AppAttributeSelection(), where, false);
				//open set and get count.
				entitiesUpdated = (aggregatedChanges != null && aggregatedChanges.getEntityCount() > 0);
			}
		}
		// False when there is no workorder OID or the query returns nothing.
		return entitiesUpdated;
	}

	/**
	 * Entity listener that adds the dummy attributes once the
	 * values have been read.
	 */
	public void entityEvent(IAppEntity entity, AppEntityEvent appEntityEvent)
	{
		// The dummy entries are filled before the event is passed on to super.
		if ( appEntityEvent.reason == 1 )
			fillDummyAttributes();
		super.entityEvent(entity, appEntityEvent);
	}

	public void afterQuery()
	{
		super.afterQuery();
		// Safe to call after an event has already filled the set; the flag makes the second call a
		// no-op.
		fillDummyAttributes();
	}

	/**
	 * beforeUpdate method is overwritten to do aggregation processing.
	 */
	protected void beforeUpdate()
	{
		super.beforeUpdate();
		beforeSave();
	}

	/**
	 * beforeInsert method is overwritten to do aggregation processing.
	 */
	protected void beforeInsert()
	{
		super.beforeInsert();
		beforeSave();
	}

	/*
	 * After the insert the read-only state of the CI values is determined again.
	 */
	protected void afterInsert()
	{
		//the CI values are read-only if the workorder has updated cis
		setReadOnly(281484194938883L, cisUpdated());
	}

	/**
	 * Overwrite the afterUpdate method and do a setReadOnly in there
	 */
	protected void afterUpdate()
	{
		/*
		 * If the entities have been updated and they may be edited.
		 */
		setReadOnly(281484194938883L, cisUpdated());
	}

	/**
	 * beforeSave method handles post processing before actual insert/update.
	 * It is used in both cases.
	 */
	private void beforeSave()
	{
		/*
		 * Entries of the aggregation that are not generated and have no value
		 * are removed from the set before saving.
		 */
		super.checkMandatoryFields();
		// Entries whose generated flag is not a Boolean count as not generated; null and "" both
		// count as blank.
		IAppEntitySet entitySet = getValueAsSet(281484194938883L);
		if( entitySet != null && entitySet.getEntityCount() > 0 )
		{
			// iterate through the set of entries
			Vector blankAggs = new Vector(); // vector of gets that we would want to delete.
			AppOID[] oidList = entitySet.getIdList();
			for( int i = 0 ; i < oidList.length ; ++i )
			{
				String value = (String)entitySet.getAttributeValue(oidList[i],281484187009030L);
				Object generated = entitySet.getAttributeValue(oidList[i],281484260737654L);
				boolean isGenerated = false;

				if (generated instanceof Boolean)
					isGenerated = ((Boolean)generated).booleanValue();
				if ( !isGenerated && (value == null || value.length() == 0) )
					blankAggs.addElement(oidList[i]); // add to vector
			}
			// run through list and cause deletions.
			for ( int i = 0; i < blankAggs.size(); ++i )
				entitySet.delete((AppOID)blankAggs.elementAt(i),false);
		}
	}

	final void setCI(Object value)
	{
		// Stored first so that the getValue and getSubOID calls below already see the new CI.
		standardSetValue(1135280139L, value);
		// iterate through all CI value aggregations of this entity to
		// change the corresponding dummy attribute.
		IAppEntitySet entitySet = getValueAsSet(281484194938883L);
		//the OID of the CI, used below to look for other workorders
		//with the same CI.
		AppOID ciOID = getSubOID(1135280139L);

		if( entitySet != null && entitySet.getEntityCount() > 0 )
		{
			// refresh the aggregated values from the new CI
			IAppEntity cwEntity = null;
			Object ciEntity = getValue(1135280139L);
			if (ciEntity != null)
				cwEntity = this.getEntityForCurrentValues(getSession().getEntityHome(796000260L), ciEntity);

			for( int i = 0 ; i < entitySet.getIdList().length ; ++i )
			{
				AppOID attributeOid = (AppOID)entitySet.getAttributeValue(entitySet.getIdList()[i],281484190089490L);
				AppOID relationID = (AppOID)entitySet.getAttributeValue(entitySet.getIdList()[i],281484265914370L);
				String origValue = (String)entitySet.getAttributeValue(entitySet.getIdList()[i],281484260737659L);

				String newValue = null;
				AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(attributeOid);
				String emptyValue = "";
				// If we have to empty custom attribute, check if attribute is
				// really visible in dummy set.
				if (ciEntity != null &&
						attrInfo != null &&
						attrInfo.isCustomField())
				{
					Object category = ((AppEntity)ciEntity).getValue(801767462L);
					Object generated = entitySet.getAttributeValue(entitySet.getIdList()[i],281484260737654L);
					boolean isGenerated = false;
					if (generated instanceof Boolean)
						isGenerated = ((Boolean)generated).booleanValue();
					if( isGenerated || category != null )
					{
						// An attribute not enabled for the CI's category is emptied and loses its
						// generated flag; the value refresh below may still overwrite it.
						if( !WFAttributesPerCategory.isEnabled(attrInfo.getID(),category) )
						{
							IAppEntity cwValue = entitySet.open(entitySet.getIdList()[i],false);
							cwValue.beginEdit(false);
							cwValue.setDefault( AppOIDPool.getOID(281484187009030L), emptyValue);
							if (isGenerated)
								cwValue.setDefault( AppOIDPool.getOID(281484260737654L), new Boolean(false));
							cwValue.transferChanges();
						}
					}
				}

				// With no CI, newValue stays null, so every entry with a non-null original value
				// is reset to null.
				if (cwEntity != null)
				{
					// determine the value by reading the readable attribute
					if ( relationID != null)
					{
						// for dependent, read subattribute
						newValue = cwEntity.getValueAsString(new AppOID[] { relationID, attributeOid});
					}
					else
					{
						newValue = cwEntity.getValueAsString( new AppOID[] {attributeOid} );
					}
				}

				// Only entries whose value actually differs are opened and edited.
				if (!AppUtilities.equals(origValue, newValue))
				{
					IAppEntity cwValue = entitySet.open(entitySet.getIdList()[i],false);
					cwValue.beginEdit(false);
					cwValue.setDefault(281484260737659L, newValue);
					cwValue.transferChanges();
				}
			}
		}
		/* Now check if there is a parent to this object and if that
		 * is a workorder, notify the listeners about the other
		 * workorders that reference the same CI.
		 */
		if (ciOID != null && getParent() instanceof IAppEntitySet)
		{
			IAppEntity globalChangesObject = ((IAppEntitySet) getParent()).getParent();
			if (globalChangesObject != null)
				if (AppOID.equals(globalChangesObject.getEntity(), AppOIDPool.getOID(556859410L)))
				{
					// exclude the parent workorder itself
					AppWhere ciWhere = new AppWhere();
					AppOID parentOid = globalChangesObject.getID();
					// A workorder without an ID yet is not excluded, since there is nothing to
					// compare against.
					if (parentOid != null)
					{
						AppCriterium notIt = new AppCriterium(21L,parentOid);
						notIt.setNegator(true);
						ciWhere.putValue(1,notIt);
					}
					// workorders whose CIs reference the same CI
					AppOID[] ciSelection = new AppOID[]
							{
								AppOIDPool.getOID(1135280141L),
								AppOIDPool.getOID(1135280139L),
							};
					ciWhere.putValue(1, new AppCriterium(ciSelection, ciOID ));

					AppWhere statesWhere = new AppWhere();
					AppOID[] stateSelection = new AppOID[] {AppOIDPool.getOID(556335112L)};
					// Two criteria comparing the attribute with the current time.
					Double currentTime = new Double(AppTimeZone.getCurrentUTC().toDouble());
					statesWhere.putValue( 1,
						AppCriterium.create(stateSelection,2,currentTime,null, getSession()));
					statesWhere.putValue( 2,
						AppCriterium.create(stateSelection,11,currentTime,null,getSession()));
					ciWhere.putValue(1,new AppCriterium(statesWhere));

					IAppEntitySet allOpenChangeObjects = getSession().getEntityHome( AppOIDPool.getOID(556859410L)).
						find(new AppAttributeSelection(749535233L), ciWhere, false);

					if (allOpenChangeObjects != null && allOpenChangeObjects.getIdList() != null &&
					allOpenChangeObjects.getIdList().length > 0)
					{
						AppOID[] openChangeIDs = allOpenChangeObjects.getIdList();
						Vector vect = new Vector();
						for (int i = 0 ; i < openChangeIDs.length ; ++i)
						{
							Object objValueID = allOpenChangeObjects.getAttributeValue(openChangeIDs[i], 749535233L);
							if (objValueID != null)
								vect.addElement(objValueID);
						}
						// The event is raised only if at least one found workorder has a non-null
						// value for 749535233L; those values become the message parameters.
						if (vect.size() > 0)	{
							Object[] params = new Object[vect.size()];
							vect.copyInto(params);
							notifyListeners(new AppEntityEvent(13,null,
									AppMsg.create(281484238061870L,params)));
						}
					}
				}
		}
	}


	/**
	 * Enables or disables the outage duration depending on
	 * the outage affected attribute.
	 */
	final void setOutageAffected(Object outageAffected)
	{
		// The value is stored before it is read back, so the enabled state follows the new value.
		standardSetValue(281484025135137L,outageAffected);
		setEnabled(281484031819963L, getValueAsBoolean(281484025135137L));
	}

	/**
	 * This method defines the CI attribute as an
	 * unique attribute. One aggregation can have only one
	 * CI reference.
	 */
	final void getWhereCI( AppWhere where )
	{
		makeWhereUniqueAttribute( where, 1135280139L );
	}

	/**
	 * Method for getting a CW entity if one exists for the
	 * related instance, even if its a brand new instance not fully
	 * inserted into the database.
	 *
	 * @param CWhome  Home of the CI class
	 *
	 * @param cwValue Value to be used for query.
	 *
	 * @return cw instance
	 */
	private IAppEntity getEntityForCurrentValues(AppEntityHome CWhome, Object cwValue)
	{
		AppOID keyOID = null;
		IAppEntity cwEntity = null;

		if (cwValue instanceof IAppEntity)
		{
			// A new entity with an ID is used as-is because it may not be in the database yet; any
			// other entity or OID is reopened by key.
			if (((IAppEntity)cwValue).isNew() && ((IAppEntity)cwValue).getID() != null)
				cwEntity = (IAppEntity)cwValue;
			else
				keyOID = ((IAppEntity)cwValue).getID();
		}
		else
		if (cwValue instanceof AppOID)
			keyOID = (AppOID)cwValue;
		/*
		 * Now open the entity with all templatable attributes selected.
		 */
		if (keyOID != null)
		{
			AppAttributeInfo[] mainTemplateAttributes = getMainTemplatableAttributes(CWhome);

			AppAttributeSelection findSel = new AppAttributeSelection();
			for (int i = 0; i < mainTemplateAttributes.length ; i++)
			{
				AppAttributeInfo attrInfo = mainTemplateAttributes[i];
				long systemType = attrInfo.getSystemType();
				// Attributes of type 372965378L are never selected, in either branch.
				if (systemType == 372965377L)
				{
					// For relations only the default show attribute is selected,
					// dependent ones get their templatable subattributes.
					if (attrInfo.isDependent())
					{
						AppAttributeInfo[] aggregatedAttributes = getTemplatableAttributesInAggregation(attrInfo.getEntityToInfo(), CWhome);
						AppAttributeSelection tempSel = new AppAttributeSelection();
						for (int j = 0; j < aggregatedAttributes.length ; j++)
						{
							AppAttributeInfo aggrAttr = aggregatedAttributes[j];
							int aggrAttrType = aggrAttr.getSystemType();
							AppOID showAttr = null;
							if (aggrAttrType == 372965377L)
								showAttr = aggrAttr.getEntityToInfo().getDefaultShowAttributeID();
							if (showAttr != null)
								tempSel.putValue(aggrAttr.getID(),new AppAttributeSelection(showAttr));
							else
								tempSel.putValue(aggrAttr.getID());
						}
						// A dependent relation with no selectable subattributes is left out
						// entirely.
						if (tempSel.getSize() > 0)
							findSel.putValue(attrInfo.getID(),tempSel);//attribute id with all subselected attributes.
					}
					else
					{
						AppOID showAttrID = attrInfo.getEntityToInfo().getDefaultShowAttributeID();
						if (showAttrID != null)
							findSel.putValue(attrInfo.getID(),new AppAttributeSelection(showAttrID));
						else
							findSel.putValue(attrInfo.getID());
					}
				}
				else
					if (systemType != 372965378L)
						findSel.putValue(attrInfo.getID());
			}
			// Returns null even for a valid key when no attribute could be selected.
			if (findSel.getSize() > 0)
				cwEntity = CWhome.open(keyOID, findSel, false);
		}
		return cwEntity;
	}

	/*
	 * internal method to retrieve all attribute infos of a class that may be
	 * templatable including subattributes.
	 */
	private AppAttributeInfo[] getTemplatableAttributesInAggregation(AppEntityInfo aggrClass, AppEntityHome aggrHome)
	{
		Vector vector = new Vector();
		// A null class yields an empty array.
		if( aggrClass != null )
		{
			AppAttributeInfo[] allAttrs = aggrClass.getAttributes();
			for (int i = 0; i < allAttrs.length ; i++)
			{
				AppAttributeInfo attrInfo = allAttrs[i];
				long systemType = attrInfo.getSystemType();
				//check templatable and not super, not dependent aggregations, because we process the aggregation on itself and skip first level dependent ones.
				if( AppTemplates.isTemplatable(attrInfo, aggrHome) && systemType != 372965378L &&
					!(systemType == 372965377L && attrInfo.isDependent()) )
					vector.addElement(attrInfo);
			}
		}
		AppAttributeInfo[] aggregatedAttrs = new AppAttributeInfo[vector.size()];
		vector.copyInto(aggregatedAttrs);
		return aggregatedAttrs;
	}

	private AppAttributeInfo[] getMainTemplatableAttributes(AppEntityHome CWhome)
	{

		AppEntityInfo entityInfo = CWhome.getEntityInfo();
		AppAttributeInfo[] allAttrs = entityInfo.getAttributes();
		Vector vector = new Vector();
		for(int i=0;i< allAttrs.length;i++)
		{
			AppAttributeInfo attrInfo = allAttrs[i];
			int systemType = attrInfo.getSystemType();
			// Filters by licence and view rights, so the result differs with the session's role.
			if (getSession().getRoleInfo().isLicensedForThisAttribute(attrInfo) &&
				AppTemplates.isTemplatable(attrInfo, CWhome) &&
				systemType != 372965378L &&
				getSession().getRoleInfo().viewAllowed(entityInfo, attrInfo))
				vector.addElement(allAttrs[i]);
		}
		AppAttributeInfo[] validAttrs = new AppAttributeInfo[vector.size()];
		vector.copyInto(validAttrs);
		return validAttrs;
	}

	/**
	 * Fills the CI value aggregation with an entry for each templatable
	 * attribute of the CI and fills in the current values of the CI.
	 * The code is only executed once per instance.
	 */
	protected void fillDummyAttributes()
	{
		if (!bDummyAttributesLoaded)
		{
			IAppEntitySet entitySet = getValueAsSet(281484194938883L);
			/*
			 * If there is no entity set then we have some sub-entity where we don't want
			 * all the overhead.
			 */
			if (entitySet != null)
			{
				// Set before any entry is added, so a nested call during the fill returns at once
				// and the fill is never repeated.
				bDummyAttributesLoaded = true;
				Vector dependentParents = new Vector();
				Vector dependentParentOIDs = new Vector();
				if( entitySet.getEntityCount() > 0 )
				{
					AppOID[] oidList = entitySet.getIdList();
					for( int i = 0 ; i < oidList.length ; ++i )
					{
						// The ids and attribute OIDs are recorded before adding, so the second
						// pass below touches only the entries that existed before, while new
						// entries get their value when created.
						dependentParentOIDs.addElement(oidList[i]);
						dependentParents.addElement((AppOID)entitySet.getAttributeValue(oidList[i],281484190089490L));
					}
				}

				// open entity set on cw entry so that respective values can
				// be filled in.
				AppEntityHome cwHome = getSession().getEntityHome( 796000260L );

				// May be null (no CI, or nothing selectable); entries are then still added, just
				// without values.
				IAppEntity cwEntity = getEntityForCurrentValues(cwHome, getValue(1135280139L));
				AppAttributeInfo[] mainTemplateAttributes = getMainTemplatableAttributes(cwHome);

				for (int i = 0; i < mainTemplateAttributes.length ; i++)
				{
					AppAttributeInfo attrInfo = mainTemplateAttributes[i];
					long systemType = attrInfo.getSystemType();
					if (systemType == 372965377L && attrInfo.isDependent())
					{
						// Now check if we have all Values set in aggregation.
						if (systemType == 372965377L && attrInfo.isDependent())
						{
							AppAttributeInfo[] aggregatedAttributes = getTemplatableAttributesInAggregation(attrInfo.getEntityToInfo(), cwHome);
							//now add for each aggregated attribute a fixed entry.
							for (int j = 0; j < aggregatedAttributes.length ; j++)
							{
								AppAbstractInfo aggrAttr = aggregatedAttributes[j];
								// Entries are matched by attribute OID only, so an attribute
								// already in the set is never added twice.
								if (!dependentParents.contains(aggrAttr.getID()))
								{
									IAppEntity newCIValue = entitySet.addNew(WFPlannedCIValue.getAttributeSelection());
									newCIValue.setDefault(AppOIDPool.getOID(281484190089490L), aggrAttr.getID());
									newCIValue.setDefault(AppOIDPool.getOID(281484265914370L), attrInfo.getID());
									if (cwEntity != null) {
										AppOID[] attr = new AppOID[] { attrInfo.getID(), aggrAttr.getID() };
										String value = cwEntity.getValueAsString(attr);
										newCIValue.setDefault(AppOIDPool.getOID(281484260737659L), value);
									}
									newCIValue.transferChanges();
								}
							}
						}
					}
					else
					{
						// add an entry for each attribute that is not in the set yet
						if (!dependentParents.contains(attrInfo.getID()))
						{
							IAppEntity newCIValue = entitySet.addNew(WFPlannedCIValue.getAttributeSelection());
							newCIValue.setDefault(AppOIDPool.getOID(281484190089490L), attrInfo.getID());
							if (cwEntity != null)
							{
								String value = cwEntity.getValueAsString(attrInfo.getID());
								newCIValue.setDefault(AppOIDPool.getOID(281484260737659L), value);
							}
							newCIValue.transferChanges();
						}
					}
				}
				if( cwEntity != null )
				{
					if (mainTemplateAttributes.length > 0)
					{
						// Any failure of this transfer is ignored so the existing entries are
						// still refreshed below.
						try {
							transferWithoutValidation();
						} catch (Throwable ex) { }
					}
				}

				// Running over the whole set and changing only entities.
				if( cwEntity != null )
				{
					// First fill in all entries that existed before the item
					// was added.
					AppOID[] originalOids = new AppOID[dependentParentOIDs.size()];
					dependentParentOIDs.copyInto(originalOids);
					for (int i = 0; i < originalOids.length ; i++)
					{
						// Get the values for the saved pointers into the CW
						// object.
						AppOID parentAttr = (AppOID)entitySet.getAttributeValue(originalOids[i],
								281484190089490L);
						AppOID subAttr = (AppOID)entitySet.getAttributeValue(originalOids[i],
								281484265914370L);
						//now go ahead and find the value of the attribute and the subattribute
						//object in cwEntity
						String value = null;
						// The relation OID comes first in the path, then the attribute, as in
						// setCI.
						if (subAttr != null) {
							// for dependent, read subattribute
							value = cwEntity.getValueAsString(new AppOID[] {subAttr,parentAttr});
						} else {
							value = cwEntity.getValueAsString(new AppOID[] {parentAttr});
						}
						// An old entry is overwritten only by a non-empty CI value; e.g. a stored
						// "A" stays when the CI value is "" or null.
						if (value != null && value.length() > 0)
						{
							//now you need to fill the value into the entity that was entered previously.
							IAppEntity cwValue = entitySet.open(originalOids[i],false);
							cwValue.beginEdit(false);
							cwValue.setDefault( 281484260737659L, value );
							cwValue.transferChanges();
						}
					}
				}
			}
		}
	}
}
