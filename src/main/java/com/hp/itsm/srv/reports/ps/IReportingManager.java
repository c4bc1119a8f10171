/*
 * Remote reporting service contract: a whole-data refresh taking an optional cut-off time, and a
 * per-item calculation.
 */
package com.hp.itsm.srv.reports.ps;

import com.hp.ifc.types.AppOID;

public interface IReportingManager {

public void calculateReportsForItem(AppOID model, AppOID category, AppOID type, AppOID item, 
										AppOID vendor, AppOID manufacturer, AppOID group, AppOID person,
										Double startDate, Double endDate, long totalDuration, String totals);
public void calculateReports(Double beforeTime);

}
