package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppSession;

/**
 * The home of the support hours of service levels and opening schedules. A
 * support period is given within the week: 1 is Monday 00:00, 1.5 Monday
 * 12:00 ... 8 the end of Sunday.
 */
public class WFSupportHoursHome extends EntityHome
{
	/**
	 * @param where the support hours wanted, e.g. those of one service level
	 * @return [0] the begins, [1] the ends of the support periods, sorted; null if there are none
	 */
	public static Double[][] getSupportHours(AppSession session, AppWhere where)
	{
		AppAttributeSelection selection = new AppAttributeSelection(414622L); // from
		selection.putValue(414628L); // to
		AppRecordset hours = session.getEntityHome(414429L).load(selection, where);
		if (hours.getRecordCount() == 0)
			return null;
		hours.setSort(0);
		Double[] from = new Double[hours.getRecordCount()];
		Double[] to = new Double[hours.getRecordCount()];
		int i = 0;
		for (hours.moveFirst(); !hours.getEOF(); hours.moveNext())
		{
			from[i] = hours.getField(0).getDate();
			to[i++] = hours.getField(1).getDate();
		}
		return new Double[][] { from, to };
	}
}
