/*
 * Declares methods only, with no bodies or constants, so what each one does rests entirely on the
 * implementing class.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

/**
 * Stand-in for the product's framework: a list of records of one entity type.
 * See AppAbstractEntitySet.
 */
public interface IAppEntitySet
{
	public AppOID getEntity();
	public AppEntityInfo getEntityInfo();
	public IAppEntity getParent();
	public AppOID getParentAttribute();
	public AppAttributeSelection getAttributeSelection();
	public int getEntityCount();
	public AppOID[] getIdList();
	public AppOID[] getAddedRecords();
	public AppOID[] getNewRecords();
	public AppOID[] getUpdatedRecords();
	public boolean containsOID(AppOID id);
	public Object getAttributeValue(AppOID id, long attribute);
	public Object getAttributeValue(AppOID id, AppOID[] path);
	public AppRecordset getRecordset();
	public void setSort(int column);

	public IAppEntity open(AppOID id);
	public IAppEntity open(AppOID id, boolean validate);
	public IAppEntity open(AppOID id, AppAttributeSelection selection);
	public IAppEntity open(AppOID id, AppAttributeSelection selection, boolean validate);
	public IAppEntity addNew(AppAttributeSelection selection);
	public IAppEntity addNew(AppAttributeSelection selection, boolean validate);
	public void addEntity(IAppEntity entity);
	public void delete(AppOID id);
	public void delete(AppOID id, boolean validate);
	public void saveChanges();

	public IAppEntity getMultiUpdateEntity(AppAttributeSelection selection);
	public IAppEntitySet multiUpdate(AppOID[] ids, IAppEntity[] updates);

	public void addEntitySetListener(IAppEntitySetListener listener);
}
