/*
 * Status code entity with three boolean flags, inactive, active and ready, which are kept mutually
 * exclusive when set true. register routes each flag's writes through a SpecificSet to its setter,
 * and setting one flag true clears the other two. The static getStatus finds the first status
 * record with a given flag set. isInActive is derived as neither active nor ready, rather than
 * read from its own flag.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppCompilerDirectives;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;

public class WFApprovalStatus extends WFCodeOrdered {
	static final long lInActiveAt = 281478256590850L;
	static final long lActiveAt = 281478256590857L;
	static final long lReadyAt = 281478256590858L;
	public static final String REVISION = "$Revision: 6 $";
public void register()
{
	super.register();
	// Each set object forwards to setActive, setInActive or setReady, so every write of these
	// attributes passes through the exclusivity logic.
	registerSpecificSet(lActiveAt, new WFApprovalStatusActiveSet(this));
	registerSpecificSet(lInActiveAt, new WFApprovalStatusInActiveSet(this));
	registerSpecificSet(lReadyAt, new WFApprovalStatusReadySet(this));
}
public void initialize()
{
	super.initialize();
	getProperties().setDeleteAllowed(false);
}
/**
 * The value is stored before it is cast, so a null or non-Boolean value throws after the write.
 * Setting false clears only this flag, which can leave all three false.
 */
final void setActive(Object value)
{
	standardSetValue(lActiveAt, value);
	if (((Boolean) value).booleanValue())
	{
		standardSetValue(lInActiveAt, new Boolean(false));
		standardSetValue(lReadyAt, new Boolean(false));
	}
}
final void setReady(Object value)
{
	standardSetValue(lReadyAt, value);
	if (((Boolean) value).booleanValue())
	{
		standardSetValue(lInActiveAt, new Boolean(false));
		standardSetValue(lActiveAt, new Boolean(false));
	}
}
final void setInActive(Object value)
{
	standardSetValue(lInActiveAt, value);
	if (((Boolean) value).booleanValue())
	{
		standardSetValue(lActiveAt, new Boolean(false));
		standardSetValue(lReadyAt, new Boolean(false));
	}
}
public boolean isActive()
{
	return getStatus(lActiveAt);
}
public boolean isInActive()
{
	// Ignores the stored inactive flag: with all three flags false, this still returns true.
	return !isActiveOrReady();
}
public boolean isReady()
{
	return getStatus(lReadyAt);
}
public boolean isActiveOrReady()
{
	return isActive() || isReady();
}
public boolean getStatus(long guid)
{
	// A missing or non-Boolean value counts as false.
	Object value = getValue(guid);
	boolean status = false;

	if (value instanceof Boolean)
		status = ((Boolean) value).booleanValue();
	return status;
}
public static AppOID getInActiveStatus(AppSession session)
{
	return getStatus(lInActiveAt, session);
}
public static AppOID getActiveStatus(AppSession session)
{
	return getStatus(lActiveAt, session);
}
public static AppOID getReadyStatus(AppSession session)
{
	return getStatus(lReadyAt, session);
}
/**
 * Finds status records whose given flag is true and returns the first ID, or null when none
 * matches.
 */
public static AppOID getStatus(long guid, AppSession session)
{
	final AppOID statusEntityGUID = AppOIDPool.getOID(281478244794379L);
	AppOID statusGUID = null;
	AppEntityHome home = session.getEntityHome(statusEntityGUID);
	AppWhere where = new AppWhere(guid, new Boolean(true));
	IAppEntitySet set = home.find(new AppAttributeSelection(), where, false);
	AppOID[] guids = set.getIdList();

	if (guids != null && guids.length > 0)
		statusGUID = guids[0];
	return statusGUID;
}
public String getStatusText()
{
	// Text is produced only when AppCompilerDirectives.DEBUG is set; otherwise the result is an
	// empty string. Inactive is tested first, then active, then ready.
	if (AppCompilerDirectives.DEBUG)
	{
		String text = "Unknown";

		if (isInActive())
			text = "InActive";
		else if (isActive())
			text = "Active";
		else if (isReady())
			text = "Ready";
		return text;
	}
	return "";
}
}
