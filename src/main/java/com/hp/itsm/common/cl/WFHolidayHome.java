/*
 * Builds, for one case, two parallel arrays of day start and end values. Each record found for the
 * case becomes a one-day span. When bCheckFreeTime is set, the days from
 * WFFreeDaysHome.getFreeDays are merged in, and holiday values already in the list are skipped.
 * The result is {starts, ends}. With no records, the method falls back to the free days alone, or
 * to null.
 */
package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

import java.util.Enumeration;
import java.util.Vector;

public class WFHolidayHome extends EntityHome
{
	public WFHolidayHome()
	{}

        public static Double[][] getHolidays(AppSession session, AppOID caseId, boolean bCheckFreeTime)
        {
                Double[] dStart = {};
                Double[] dEnd = {};
		Double[] dStartFreeDays = {};
        	Double[] dEndFreeDays = {};
        	AppEntityHome ehCalendar = session.getEntityHome(AppOIDPool.getOID(281479033782739L));
        	AppWhere where = new AppWhere(281479033782747L, caseId);
        	IAppEntitySet eset = ehCalendar.find(new AppAttributeSelection(281479033782745L), where, false, false);
        	AppRecordset rs = eset.getRecordset();
        	// no holidays defined for this case
        	if(rs.getRecordCount() == 0) 
        	{
			// With no records, the free days are returned as they stand, so callers must handle
			// null from either branch.
			if (bCheckFreeTime) return WFFreeDaysHome.getFreeDays(session);
			else return null;
        	}
        	else
        	{
			// .. reconstruct List
          		rs.setSort(new int[] {0}); //sort the result by the first column
	  		// Column 1 of each row is read as the record OID, and the array is filled in sorted
	  		// row order.
	  		AppOID[] aOID = new AppOID[rs.getRecordCount()];
		  	int i = 0;			  
                  	for (rs.moveFirst(); !rs.getEOF(); rs.moveNext())
                	{
				aOID[i++] = new AppOID(rs.getField(1).getLong());
                	}
			// each holiday covers one whole day
			dStart = new Double[aOID.length];
			dEnd = new Double[aOID.length];
			for (int j = 0; j < aOID.length; j++)
			{
				IAppEntity eDays = eset.open(aOID[j]);
				Double d = (Double)eDays.getValue(281479033782745L);

				// Example: a stored value of 4000.0 gives start 4000.0 and end 4001.0.
				dStart[j] = new Double(d.doubleValue());

				dEnd[j] = new Double(d.doubleValue() + 1d);
			} 

			if(!bCheckFreeTime) return new Double[][] {dStart, dEnd};
		
			Double [][] dFreeDays = WFFreeDaysHome.getFreeDays(session);
			// A null free-day result returns the holiday spans unmerged.
			if(dFreeDays == null) return new Double[][] {dStart, dEnd};
			dStartFreeDays = dFreeDays[0];
			Vector v1 = new Vector(dStart.length),
			v2 = new Vector(dStartFreeDays.length),
			vStart = new Vector();
			for(i = 0; i < dStart.length; i++) v1.addElement(dStart[i]);
			for(i = 0; i < dStartFreeDays.length; i++) v2.addElement(dStartFreeDays[i]);
			// This is a two-way merge of holiday starts (v1) and free starts (v2), and its output
			// is ascending only if both inputs are. On a tie the free value is taken, and the
			// equal holiday value is later skipped by the contains check. Example: holidays
			// [10,12] and free [11,12] give [10,11,12].
			while(!v1.isEmpty() && !v2.isEmpty())
			{
				Double v1First = ((Double)v1.firstElement());
				Double v2First = ((Double)v2.firstElement());
				if(v1First < v2First)
				{
					if (!vStart.contains(v1First)) vStart.addElement(v1First);
					v1.removeElement(v1First);
				}
				else 
				{
					vStart.addElement(v2First);
					v2.removeElement(v2First);
				}
			}
			// Whichever list still has entries is appended, again skipping values already present.
			if (!v1.isEmpty())
			{
				for (Enumeration e = v1.elements(); e.hasMoreElements();)
				{
					Object o = e.nextElement();
					if (!vStart.contains(o))
						vStart.addElement(o);
				}
			}
			else
			{
				for (Enumeration e = v2.elements(); e.hasMoreElements();)
				{
					Object o = e.nextElement();
		
					if (!vStart.contains(o))
						vStart.addElement(o);
				}
			}
			dStart = new Double[vStart.size()];
			vStart.copyInto(dStart);
			dEndFreeDays = dFreeDays[1];
			// End values go through the same merge as the starts, independently of them.
			Vector v3 = new Vector(dEnd.length),
			v4 = new Vector(dEndFreeDays.length),
			vEnd = new Vector();
			for(i = 0; i < dEnd.length; i++) v3.addElement(dEnd[i]);
			for(i = 0; i < dEndFreeDays.length; i++) v4.addElement(dEndFreeDays[i]);
			while(!v3.isEmpty() && !v4.isEmpty())
			{
				Double v3First = ((Double)v3.firstElement());
				Double v4First = ((Double)v4.firstElement());
				if(v3First < v4First)
				{
					if (!vEnd.contains(v3First)) vEnd.addElement(v3First);
					v3.removeElement(v3First);
				}
				else 
				{
					vEnd.addElement(v4First);
					v4.removeElement(v4First);
				}
			}
			if (!v3.isEmpty())
			{
				for (Enumeration e = v3.elements(); e.hasMoreElements();)
				{
					Object o = e.nextElement();
					if (!vEnd.contains(o))
						vEnd.addElement(o);
				}
			}
			else
			{
				for (Enumeration e = v4.elements(); e.hasMoreElements();)
				{
					Object o = e.nextElement();
		
					if (!vEnd.contains(o))
						vEnd.addElement(o);
				}
			}
			
			dEnd = new Double[vEnd.size()];
			vEnd.copyInto(dEnd);
		}
                return new Double[][] {dStart, dEnd};
        }
}
