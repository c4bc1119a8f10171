/*
 * Home for a lookup table that refuses inserts and that also holds the three importance OIDs used
 * by WFEmailSC. Its open(String, ...) overload finds a record by key attribute 80131L, matching
 * case-insensitively after trimming, and opens it with the caller's selection.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.IAppEntity;

public class WFMailPriorityMapHome extends EntityHome {

	public static final String REVISION = "$Revision: 1 $";
		
	protected void initialize() {
  	super.initialize();
    setInsertAllowed(false);
	}

	public static class EmailImportanceEnum {
		/** importance high */
		public static final AppOID emHigh = new AppOID(0x00000003L);
		/** importance normal */
		public static final AppOID emNormal = new AppOID(0x00000002L);
		/** importance low */
		public static final AppOID emLow = new AppOID(0x00000001L);
	}
		
	public final IAppEntity open(String aKey, AppAttributeSelection aSelection) {
		
		IAppEntity    result = null;
		
		if (aKey !=  null){
			// Trimming, lower-casing and setMatchCase(false) together make "  High" and "high"
			// select the same record.
			AppWhere where =  new AppWhere(80131L, aKey.trim().toLowerCase());
			where.setMatchCase( false );
			
			AppRecordset rs = load(new AppAttributeSelection(21L), where);
			
			// Returns null when the key is null or matches zero or several records; only field 0
			// of the single row, loaded with selection 21L, is used as the OID.
			if (rs.getRecordCount() == 1){
				result = open(new AppOID(rs.getField(0).getLong()), aSelection);
			}
		}
		return result;
	}
}
// END-OF-CLASS
