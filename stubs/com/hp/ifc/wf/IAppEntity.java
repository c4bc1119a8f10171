/*
 * Declares methods only, with no bodies or constants, so what each one does rests entirely on the
 * implementing class.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import java.util.Vector;

/**
 * Stand-in for the product's framework: a record of an entity type as the
 * client edits it. See AppEntity.
 */
public interface IAppEntity
{
	public AppOID getID();
	public AppOID getEntity();
	public AppEntityInfo getEntityInfo();
	public AppSession getSession();
	public AppAttributeSelection getSelection();
	public AppProperties getProperties();
	public Object getParent();
	public boolean isNew();
	public boolean isChanged();
	public boolean isAggregated();

	public Object getValue(long attribute);
	public Object getValue(AppOID attribute);
	public Object getValue(AppOID[] path);
	public AppOID getSubOID(long attribute);
	public AppOID getSubOID(long attribute, long subAttribute);
	public boolean getValueAsBoolean(long attribute);
	public Double getValueAsDouble(long attribute);
	public String getValueAsString(long attribute);
	public String getValueAsString(AppOID attribute);
	public String getValueAsString(AppOID[] path);
	public IAppEntity getValueAsEntity(long attribute);
	public IAppEntitySet getValueAsSet(long attribute);
	public Vector getChildren();
	public Vector getParents();

	public void setValue(long attribute, Object value);
	public void setValue(long attribute, Object value, boolean validate);
	public void setValue(AppOID attribute, Object value, boolean validate);
	public void standardSetValue(long attribute, Object value);
	public void standardSetValue(AppOID attribute, Object value, boolean notify);
	public void setDefault(long attribute, Object value);
	public void setDefault(AppOID attribute, Object value);
	public void setEnabled(AppOID attribute, boolean on);
	public void clearEntitySet(long attribute);

	public void beginEdit();
	public void beginEdit(boolean validate);
	public void cancelEdit();
	public void transferChanges();
	public void transferWithoutValidation();
	public void saveEdit();
	public void destroy(boolean validate);
	public IAppEntitySet getDependencies();

	public void addEntityListener(IAppEntityListener listener);
	public void notifyListeners(IAppEntity source, AppEntityEvent event);
}
