/*
 * Rejects a holiday whose date is already used by another holiday, checking only when the date
 * attribute has changed. The comparison pool is the parent set when present, otherwise a query
 * over the home filtered by the same related OID and excluding this record.
 */
package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

/**
 * This class is a WFHoliday class. 
 * It handles one unique holiday inside a service.     
 * 
 */
 
public class WFHoliday extends Entity
{

	public WFHoliday()
	{
		super();
	}

	public void validateRecord()
	{
		super.validateRecord();
		//base check on unicity of (day, service)
		if (isChanged(AppOIDPool.getOID(281479033782745L)))
		{
			Object oValue = getValue(281479033782745L);
			// Inside a set, that set is the comparison pool. Outside one, the query below rebuilds
			// it.
			IAppEntitySet setHolidays = (IAppEntitySet) getParent();
			if (setHolidays == null)
			{
				AppEntityHome holhome = getSession().getEntityHome(281479033782739L);
				// The negated criterium excludes this holiday's own ID from the query.
				AppCriterium crInit = new AppCriterium(21L, getID());
				crInit.setNegator(true);
				AppWhere where = new AppWhere(281479033782747L, getSubOID(281479033782747L));
				where.putValue(1, crInit);
				setHolidays = holhome.find(new AppAttributeSelection(281479033782745L), where, false, false);
			}

			if (setHolidays != null)
			{
				AppOID[] ids = setHolidays.getIdList();

				// A cleared date is not checked, and other holidays without a date are skipped
				// below.
				if (oValue != null)
				{
					// Both sides are reduced through AppCalendar.getDate() before comparing, so
					// the check is on the day rather than the raw stored double.
					double doubDate = (new AppCalendar (((Double) oValue).doubleValue())).getDate().toDouble();
					for (int i = 0; i < ids.length; i++)
					{
						// Skipping the own ID matters when the parent set is used, since that set
						// is not filtered by the negated criterium.
						if (ids[i].longValue() != getID().longValue())
						{
							AppAttributeSelection sel = new AppAttributeSelection(281479033782745L);
							IAppEntity entSC = setHolidays.open(ids[i], sel, false);
							Double dblDate = entSC.getValueAsDouble(281479033782745L);
							if (dblDate != null)
							{
								// The first match aborts validation by throwing the message, which
								// points at the date attribute.
								if ((new AppCalendar(dblDate.doubleValue())).getDate().toDouble() == doubDate)
									throw AppMsg.create(71368L, getEntity(), new AppOID[] { AppOIDPool.getOID(281479033782745L) });
							}
						}
					}
				}
			}
		}
	}

}
