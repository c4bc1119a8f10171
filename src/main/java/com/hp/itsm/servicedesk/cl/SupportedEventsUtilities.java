package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.slm.cl.WFServiceLevel;

import java.util.Hashtable;

public class SupportedEventsUtilities
{

	// Synchronization of Priority <-> Service Level
	private static Hashtable mMaxDurationFromPriorityInc = new Hashtable();
	private static Hashtable mMaxDurationFromPrioritySc  = new Hashtable();

	private static Hashtable mPriorityImpactServiceLevel = new Hashtable(); //Of Impact and PSS level

	public static final String REVISION = "$" + "Revision" + ": 13 $";

	/**
	 *  Gets the default WFServiceLevel object
	 *
	 *@param  session  the session for which the service level is needed
	 *@return          The DefaultServiceLevel value
	 */
	public static final WFServiceLevel getDefaultServiceLevel(AppSession session)
	{
		WFServiceLevel serviceLevel = null;
		AppOID serviceLevelHome = AppOIDPool.getOID(281478448218157L);
		AppEntityHome serviceLevelEntityHome = session.getEntityHome(serviceLevelHome);
		AppAttributeSelection selAttr = null;

		//Create default selector
		AppWhere where = new AppWhere(281478448218162L, new Boolean(true));
		selAttr = serviceLevelEntityHome.getInvisibleDetailSelection();
		if(selAttr == null)
		{
			selAttr = new AppAttributeSelection();
		}
		selAttr.putValueIfNotExists(serviceLevelEntityHome.getEntityInfo().getDefaultShowAttributeID());

		//Find default record
		IAppEntitySet records = serviceLevelEntityHome.find(selAttr, where, false);
		if(records != null && records.getIdList() != null && records.getIdList().length > 0)
		{
			// If several records match the where clause, the first ID returned by find is used.
			// Returns null when none match.
			serviceLevel = (WFServiceLevel)records.open(records.getIdList()[0], false);
		}

		return serviceLevel;
	}

	/**
	 *  Gets the PriorityFromServiceLevel object
	 *  @param  serviceCall  the serviceCall for which the priority is needed
	 *@return         priority
	 */
	public static final AppOID getPriorityFromServiceLevel(AppEntity serviceCall)
	{
		AppOID impactOID = serviceCall.getSubOID(281478611337217L);
		AppOID pssLevelOID = serviceCall.getSubOID(281478541738104L);

		return getPriorityFromServiceLevel(serviceCall.getSession(), impactOID, pssLevelOID);
	}

	/**
	 *  Gets the PriorityFromServiceLevel object
	 *
	 *@param  impactOID   OID of the impact record
	 *@param  pssLevelOID OID of the pssLevel record
	 *@return         priority
	 */
	public static final AppOID getPriorityFromServiceLevel(AppSession session, AppOID impactOID, AppOID pssLevelOID)
	{

		Object hash = null;
		AppOID priorityRetVal = null;

		// Returns null unless both OIDs are given.
		if((impactOID != null) && (pssLevelOID != null))
		{

			// The cache key joins both OIDs' string forms with "/", for example impact 12 and
			// level 34 give "12/34".
			hash = impactOID + "/" + pssLevelOID;
			priorityRetVal = (AppOID)mPriorityImpactServiceLevel.get(hash);

			if(priorityRetVal == null)
			{

				AppOID homeId = AppOIDPool.getOID(281478448218134L);
				AppEntityHome eHome = session.getEntityHome(homeId);
				AppWhere where = new AppWhere();
				AppCriterium c1 = new AppCriterium(281478448218139L, impactOID);
				AppCriterium c2 = new AppCriterium(281478448218167L, pssLevelOID);

				where.putValue(1, c1);
				where.putValue(1, c2);

				AppAttributeSelection attr = new AppAttributeSelection();
				attr.putValue(281478448218137L);

				AppRecordset rs = eHome.load(attr, where);
				// Only an exact single match is cached. Zero or several matches return null and
				// query again on the next call.
				if(rs.getRecordCount() == 1)
				{
					rs.moveFirst();
					// The first field is the selected attribute 281478448218137, read as a long
					// OID.
					priorityRetVal = new AppOID(rs.getField(0).getLong());
					mPriorityImpactServiceLevel.put(hash, priorityRetVal);
				}
			}
		}
		return priorityRetVal;
	}

	/**
	 * Gets the MaxDurationFromPriority object
	 * @param app an entity  to retrieve a home
	 * @param priority priority
	 *@return         MaxDuration
	 */
	public static final Double getMaxDurationFromPriority(AppEntity app, AppOID priority)
	{

		Double retVal = null;

		// Returns null for a null priority and for entities that are neither WFIncident nor
		// WFServiceCall.
		if(priority != null)
		{
			// Incidents and service calls use separate caches and homes, so one priority can map
			// to different durations.
			boolean isInc = (app instanceof WFIncident);

			boolean isSC = (app instanceof WFServiceCall);
			if(isInc)
			{

				retVal = getMaxDurationFromPriority(app, priority, mMaxDurationFromPriorityInc, 427239L);
			}
			else if(isSC)
			{

				retVal = getMaxDurationFromPriority(app, priority, mMaxDurationFromPrioritySc, 427236L);
			}
		}
		return retVal;
	}

	/**
	 * Gets the MaxDurationFromPriority object
	 * @param app an entity  to retrieve a home
	 * @param priority priority
	 *@return         MaxDuration
	 */
	private static final Double getMaxDurationFromPriority(AppEntity app, AppOID priority, Hashtable hashtable, long homeId)
	{
		Double retVal = null;

		// The cache is keyed by the priority's hash code, not by the OID itself.
		Integer hVal = new Integer(priority.hashCode());
		retVal = (Double)hashtable.get(hVal);

		if(retVal == null)
		{
			AppEntityHome eHome = app.getSession().getEntityHome(AppOIDPool.getOID(homeId));;
			AppWhere where = new AppWhere(427142L, priority);
			AppAttributeSelection attr = new AppAttributeSelection();
			attr.putValue(427148L);
			IAppEntitySet results = eHome.find(attr, where);
			AppOID[] oids = results.getIdList();
			// Only a single match is read and cached. Zero or several matches return null and are
			// queried again next time.
			if(oids.length == 1)
			{
				IAppEntity entity = results.open(oids[0]);
				retVal = (Double)entity.getValue(427148L);
				//Fill cache
				hashtable.put(hVal, retVal);
			}
		}
		return retVal;
	}
}
