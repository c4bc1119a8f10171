/*
 * Entity home whose criterium values are the OIDs read from approver records that match the
 * current person. It also adds detail attributes and names the status attribute. Both
 * getCriteriumValue variants load the same approver entity and read one attribute per row,
 * returning an empty array when nothing matches.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;

public class WFApprovalHome extends AppEntityHome {
	public static final String REVISION = "$Revision: 5 $";
/**
 * Returns the OIDs of the records loaded for the current person.
 */
public Object getCriteriumValue(AppOID attribOID)
{
	// If no person is found for the account, the null person ID goes into the where as it is.
	AppOID personID = ITSMUtilities.getCurrentPerson(getSession());
	AppEntityHome approverHome = getSession().getEntityHome(281478244794381L);
	AppWhere where = new AppWhere(281478244990991L, personID);

	// Add an extra criterium on an empty definition
	if (attribOID != null && attribOID.equals(100002L))
	{
		// The criterium is stored at key 1 of the where, next to the person match. It holds one
		// attribute with a null value.
		AppCriterium criterium = new AppCriterium();
		criterium.putValue(281478244990993L, null);
		where.putValue(1, criterium);
	}


	AppRecordset recordset = approverHome.load(new AppAttributeSelection(281478244794387L), where, null, null, false);
    if (recordset.getRecordCount() == 0)
    {
		return new AppOID[0];
	}

    recordset.moveFirst();
  	AppField field = recordset.getField(0);

	int max = recordset.getRecordCount();
    AppOID[] guids = new AppOID[max];
	// The array length equals the record count. Duplicate values are kept, and the order follows
	// the recordset.
	for (int i=0; i< max; i++) 
	{	
		guids[i] = new AppOID(field.getLong());
		// Next record
		recordset.moveNext();
	}

	return guids;
}
/**
 * Same as above, without the extra criterium.
 */
public Object getCriteriumValue()
{
	AppOID personID = ITSMUtilities.getCurrentPerson(getSession());

	AppEntityHome approverHome = getSession().getEntityHome(281478244794381L);
	AppWhere where = new AppWhere(281478244990991L, personID);

	AppRecordset recordset = approverHome.load(new AppAttributeSelection(281478244794387L), where, null, null, false);
    if (recordset.getRecordCount() == 0)
    {
		return new AppOID[0];
	}

    recordset.moveFirst();
  	AppField field = recordset.getField(0);

	int max = recordset.getRecordCount();
    AppOID[] guids = new AppOID[max];
	for (int i=0; i< max; i++) 
	{	
		guids[i] = new AppOID(field.getLong());
		// Next record
		recordset.moveNext();
	}

	return guids;
}
public AppAttributeSelection getInvisibleDetailSelection()
{
	// Extends the inherited selection. The status attribute gets an empty nested selection, and
	// another reference gets a nested selection of attribute 21.
	AppAttributeSelection aSelect = super.getInvisibleDetailSelection();
	aSelect.putValue(281478244990977L, new AppAttributeSelection());
	aSelect.putValue(281478244794385L, new AppAttributeSelection(21L));
	aSelect.putValue(281478277431307L);
	aSelect.putValue(281478256590864L);
	aSelect.putValue(281478277431307L);
	return aSelect;
}
/**
 * Same attribute OID that getInvisibleDetailSelection loads with an empty nested selection.
 */
public AppOID getStatusAttributeID()
{
	return AppOIDPool.getOID(281478244990977L);
}
}
