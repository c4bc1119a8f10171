/*
 * Static helpers that find the person record for the session's account, along with its
 * organization and its workgroups, and cache them as session properties. They also build search
 * codes and extra search filter items. getCurrentPersonEntity and getCurrentOrganization both fall
 * back to queryPerson, which stores the person entity and its organization OID in the session
 * together. The workgroup lookups build on the cached person: they load the member rows for that
 * person, open each referenced workgroup and cache the resulting array. The remaining helpers turn
 * those workgroups into OID arrays or into the distinct account IDs of fellow members.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppFilterInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppARM;
import com.hp.ifc.util.AppDebug;
import com.hp.ifc.util.AppList;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

import java.util.Vector;

public final class ITSMUtilities {
  // property to save the current workgroup id
  public static final String PROP_PERSON = "itsm.person";
  /**
   * Session key for the organization OID, which queryPerson reads from the person record.
   */
  public static final String PROP_ORGANIZATION = "itsm.organization";
  /**
   * Session key for the cached IAppEntity array of workgroups. Nothing here clears or refreshes
   * it, so the first result lasts for the rest of the session.
   */
  public static final String PROP_WORKGROUPS = "itsm.workgroups";
  public static final String REVISION = "$Revision: 31 $";

/**
 * All members are static, and this private constructor prevents instantiation from outside.
 */
private ITSMUtilities() {
}
/**
 * The argument is cast to String, so any other type throws ClassCastException before capitalizing.
 */
public static final String toInitCap(Object value)
{
  return AppUtilities.capitalize((String) value);
}
/**
 * Removes spaces, underscores and percent signs through AppUtilities.replace, then upper-cases the
 * result; for example "x_y%z" becomes "XYZ". A null input returns null.
 */
public static final String toSearchcode(String value)
{
	if (value == null)
		return null;
	value = AppUtilities.replace(value, " ", "", false);
	value = AppUtilities.replace(value, "_", "", false);
	value = AppUtilities.replace(value, "%", "", false);
	return value.toUpperCase();
}
/**
 * Delegates to toSearchcode and behaves identically.
 */
public static final String stringToSearchcode(String value)
{
  return toSearchcode(value);
}

public static final IAppEntity[] getCurrentWorkgroupEntities(AppSession session)
{
  IAppEntity[] workgroups = (IAppEntity[]) session.getProperty(PROP_WORKGROUPS);

  // On a cache miss the person is resolved first, which may run queryPerson. An empty array is
  // cached too, so a person with no workgroups is not queried again.
  if (workgroups == null)
  {
    AppOID activeID = getCurrentPerson(session);

    workgroups = getCurrentWorkgroupEntities(session, activeID);

    // Cache the workgroups in the session
		session.setProperty(PROP_WORKGROUPS, workgroups);
  }

	return workgroups;
}
/**
 * Loads the member rows that match activeID and then opens each workgroup those rows reference.
 * The result is never null, and it is not cached here.
 */
public static final IAppEntity[] getCurrentWorkgroupEntities(AppSession session, AppOID activeID)
{
//    The entities to be used
    AppEntityHome memberHome = session.getEntityHome(AppOIDPool.getOID(624492548L));
    AppEntityHome wgroupHome = session.getEntityHome(AppOIDPool.getOID(555679840L));

//    The where clause defining the to be listed records
    AppWhere where = new AppWhere(627769345L, activeID);
    // The workgroup home's added where is nested under the reference attribute, so the member load
    // is also filtered by that home's restrictions.
    AppWhere localWhere = wgroupHome.getAddedWhere();
    where.putValue(AppOIDPool.getOID(787874299L), localWhere);

//    Load it to find all references
    AppRecordset recordset = memberHome.load(new AppAttributeSelection(787874299L), where);
    // No matching rows gives an empty array; the getCurrentWorkgroups variants turn this into
    // null.
    if (recordset.getRecordCount() == 0)
    {
      return new IAppEntity[0];
    }

//    The fields to be loaded
    AppAttributeSelection fields = new AppAttributeSelection();
    // Attribute 21 is always requested. The default show and search attributes are added only when
    // the entity info defines them.
    fields.putValue(21L);
    if (wgroupHome.getEntityInfo().getDefaultShowAttributeID() != null)
    {
	    fields.putValue(wgroupHome.getEntityInfo().getDefaultShowAttributeID());
    }
    if (wgroupHome.getEntityInfo().getSearchAttributeID() != null)
    {
      fields.putValue(wgroupHome.getEntityInfo().getSearchAttributeID());
    }

//    Move onto the first item and get the data id
    recordset.moveFirst();
    // Field 0 is the only attribute selected in the load. Its value is read again after each
    // moveNext as the ID to open.
    AppField field = recordset.getField(0);

//    Open all records
    int max = recordset.getRecordCount();

		// There is one entity per member row and nothing removes duplicates, so two rows that
		// reference the same workgroup give two entries.
		IAppEntity[] entities = new IAppEntity[max];
    for (int n = 0; n < max; n++)
    {
			entities[n] = wgroupHome.open(new AppOID(field.getLong()), fields, false);

      recordset.moveNext();
    }

	return entities;
}
/**
 * Maps the cached workgroup entities to their IDs. Returns null, not an empty array, when there
 * are none.
 */
public static final AppOID[] getCurrentWorkgroups(AppSession session)
{
  IAppEntity[] entities = getCurrentWorkgroupEntities(session);

  if (entities == null || entities.length == 0)
  {
		return null;
	}
	AppOID[] workgroups = new AppOID[entities.length];

  for (int i = 0; i < entities.length; i++)
  {
    workgroups[i] = entities[i].getID();
	}
	return workgroups;
}

/**
 * Same mapping for an explicit member ID. This path neither reads nor updates the session cache.
 */
public static final AppOID[] getCurrentWorkgroups(AppSession session, AppOID memberID)
{
  IAppEntity[] entities = getCurrentWorkgroupEntities(session, memberID);

  if (entities == null || entities.length == 0)
  {
		return null;
	}
	AppOID[] workgroups = new AppOID[entities.length];

  for (int i = 0; i < entities.length; i++)
  {
    workgroups[i] = entities[i].getID();
	}
	return workgroups;
}

/**
 * Loads the member rows whose workgroup reference is in the current workgroup list. It selects the
 * attribute that queryPerson matches against the session account, on the entity the member's
 * person reference points to. The result holds each distinct positive value once.
 */
public static final AppOID[] getAccountWithSameWorkgroup(AppSession session)
{
  AppOID[] guids = getCurrentWorkgroups(session);

  if (guids != null && guids.length > 0)
  {
		AppAttributeSelection eSelect = new AppAttributeSelection();
    eSelect.putValue(627769345L, new AppAttributeSelection(642973697L));

    AppRecordset rs = session.getEntityHome(624492548L).load(eSelect, new AppWhere(787874299L, guids));

    if (rs.getRecordCount() > 0)
    {
      AppField field = rs.getField(0);
			Vector v = new Vector();

      for (int i = 0; i < rs.getRecordCount(); i++)
      {
        // Values of zero or below are skipped, and Vector.contains drops repeats. For example, row
        // values 5, 0, 5, 7 give [5, 7].
        if (field.getLong() > 0)
        {
          AppOID oid = new AppOID(field.getLong());

          if (!v.contains(oid))
          {
						v.addElement(oid);
					}
				}
        rs.moveNext();
			}
			AppOID[] newGuids = new AppOID[v.size()];

			v.copyInto(newGuids);
			return newGuids;
    }
  }
	// Null both when there are no workgroups and when the member load finds no rows. An empty
	// array is returned only if every row value was zero or below.
	return null;
}
/**
 * Trims the person entity's toString; returns null when no person is found.
 */
public static final String getCurrentPersonAsString(AppSession session)
{
	IAppEntity person = getCurrentPersonEntity(session);
	String personName = null;

	if (person != null)
		personName = person.toString();

	return personName != null ? personName.trim() : null;
}
public static final AppOID getCurrentPerson(AppSession session)
{
	IAppEntity person = getCurrentPersonEntity(session);
    return person == null ? null : person.getID();
}
public static final String getCurrentPersonName(AppSession session)
{
    IAppEntity person = getCurrentPersonEntity(session);
    return person == null ? null : person.getValueAsString(735969299L);
}
/**
 * Returns the cached person, running queryPerson on first use, with the lookup wrapped in an
 * AppARM transaction. If nothing is found, null is returned and the next call queries again.
 */
public static final IAppEntity getCurrentPersonEntity(AppSession session)
{
	AppARM rm = new AppARM("QueryCurrentPerson");
	rm.initTransaction();
	rm.startTransaction();

	IAppEntity person = (IAppEntity) session.getProperty(PROP_PERSON);

	if (person == null)
	{
		queryPerson(session);
		person = (IAppEntity) session.getProperty(PROP_PERSON);
	}

	rm.stopTransaction();
	return person;
}
/**
 * The organization is cached only together with the person. If it is missing, the whole person
 * query runs again even when the person itself is already cached.
 */
public static final AppOID getCurrentOrganization(AppSession session)
{
	AppOID orgID = (AppOID) session.getProperty(PROP_ORGANIZATION);

	if (orgID == null)
	{
		queryPerson(session);
		orgID = (AppOID) session.getProperty(PROP_ORGANIZATION);
	}

	return orgID;
}
/**
 * Finds the person records whose account attribute equals the session account, opens the first one
 * with a fixed attribute list, and caches that entity and its organization reference. Any
 * Throwable is printed and swallowed, which leaves the properties unset, so callers get null.
 */
private static final void queryPerson(AppSession session)
{
	try
	{
		AppEntityHome employeeHome = session.getEntityHome(AppOIDPool.getOID(555155484L));
		AppAttributeSelection fields = new AppAttributeSelection();
		fields.putValue(21L);

		AppEntityInfo entityInfo = employeeHome.getEntityInfo();

		if (entityInfo.getDefaultShowAttributeID() != null)
			fields.putValue(entityInfo.getDefaultShowAttributeID());

		if (entityInfo.getSearchAttributeID() != null)
			fields.putValue(entityInfo.getSearchAttributeID());

		// ToDo: This attribute ID's should not be hard-coded here.
		fields.putValue(787873913L);
		fields.putValue(633318802915865L);
		fields.putValue(633318802915858L);
		fields.putValue(3599630341L);
		fields.putValue(3599630340L);
		fields.putValue(281484590120962L);

		AppWhere where = new AppWhere(642973697L, session.getAccountID());
		// The find uses an empty selection only to get IDs; the full field list is applied when
		// the record is opened.
		IAppEntitySet employees = employeeHome.find(new AppAttributeSelection(), where, false);
		AppOID[] ids = employees.getIdList();

    if (ids != null && ids.length > 0)
    {
			// When several records match the account, only the first ID is used.
			IAppEntity person = employees.open(ids[0], fields, false);

			if (person != null)
      {
				session.setProperty(PROP_PERSON, person);
				session.setProperty(PROP_ORGANIZATION, person.getSubOID(787873913L));
			}
		}
	}
	catch (Throwable t)
	{
		AppDebug.println(t);
		t.printStackTrace();
	}
}

    // Special entities which can be selected for search need additional search criteria.
    public static final AppFilterInfo.AttributeItem[] getSpecialSearchFields(AppEntityInfo ei)
    {
        // Items are added in a fixed order: the inherited group first, then the groups for exact
        // entity IDs. A null entity info, a null ID, or an entity that matches none of these adds
        // no items.
        AppList list = new AppList();
        if (ei != null && ei.getID() != null)
        {
            // Entities inheriting from this base entity get additional search criteria
            if (ei.isInheritedFrom(AppObjectModel.getEntityInfo(AppOIDPool.getOID(555679794L))))
            {
                AppOID[] oids = new AppOID[2];
                oids[0] = AppOIDPool.getOID(665649208L);
                oids[1] = AppOIDPool.getOID(665649185L);
                String text = AppDictionary.getInstance().getLabelText(281479135756292L);
                AppFilterInfo.AttributeItem item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[2];
                oids[0] = AppOIDPool.getOID(665649208L);
                oids[1] = AppOIDPool.getOID(1062338569L);
                text = AppDictionary.getInstance().getLabelText(281479135756295L);
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[2];
                oids[0] = AppOIDPool.getOID(665649208L);
                oids[1] = AppOIDPool.getOID(665649183L);
                text = AppDictionary.getInstance().getLabelText(281479135756293L);
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[1];
                oids[0] = AppOIDPool.getOID(281478248988673L);
                text = AppDictionary.getInstance().getLabelText(281478322585601L);
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[2];
                // This path element is created with new AppOID instead of being taken from
                // AppOIDPool like the others.
                oids[0] = new AppOID(100002L);
                oids[1] = AppOIDPool.getOID(281478248988673L);
                text = AppDictionary.getInstance().getLabelText(281478317080677L);
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);
            }

            // Exact ID comparisons: these items apply only to that entity itself, not to entities
            // inheriting from it.
            if (ei.getID().equals(563019801L))
            {
                String text = AppDictionary.getInstance().getLabelText(281479135756294L);
                AppOID[] oids = new AppOID[1];
                oids[0] = AppOIDPool.getOID(70376L);
                AppFilterInfo.AttributeItem item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);
            }

            if (ei.getID().equals(796000260L))
            {
                String text = AppDictionary.getInstance().getLabelText(281479135756297L);
                AppOID[] oids = new AppOID[1];
                oids[0] = AppOIDPool.getOID(80073L);
                AppFilterInfo.AttributeItem item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                text = AppDictionary.getInstance().getLabelText(281479135756296L);
                oids = new AppOID[1];
                oids[0] = AppOIDPool.getOID(80018L);
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);
            }

			if (ei.getID().equals(281478453133419L))
            {
                AppOID[] oids = new AppOID[2];
                oids[0] = AppOIDPool.getOID(281478576799753L);
                oids[1] = AppOIDPool.getOID(281478576734248L);
                // These three labels are literal English strings, not texts looked up through
                // AppDictionary.
                String text = "One of the receiving persons";
                AppFilterInfo.AttributeItem item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[2];
                oids[0] = AppOIDPool.getOID(281478576340993L);
                oids[1] = AppOIDPool.getOID(281478574440484L);
                text = "Part of one of the receiving organizations";
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);

                oids = new AppOID[1];
                oids[0] = AppOIDPool.getOID(281478432555133L);
                text = "Part of the providing organization";
                item = new AppFilterInfo.AttributeItem(text, oids);
                list.addItem(item);
            }
        }

        // The element class is passed to getAllItems so that the result can be cast to the typed
        // array.
        AppFilterInfo.AttributeItem[] items = (AppFilterInfo.AttributeItem[])list.
            getAllItems(AppFilterInfo.AttributeItem.class);
        return items;
    }
}
