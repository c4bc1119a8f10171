package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;
import java.util.HashSet;

/**
 * Stand-in for the product's framework: what may be done with an entity and
 * its attributes: read-only, disabled and required attributes; whether it may
 * be modified or deleted.
 */
public class AppProperties
{
	private final HashSet readOnly = new HashSet();
	private final HashSet disabled = new HashSet();
	private final HashSet required = new HashSet();
	private boolean modifyAllowed = true;
	private boolean deleteAllowed = true;

	public void setReadOnly(AppOID attribute, boolean on)
	{
		set(readOnly, attribute, on);
	}

	public boolean isReadOnly(AppOID attribute)
	{
		return readOnly.contains(attribute);
	}

	public void setEnabled(AppOID attribute, boolean on)
	{
		set(disabled, attribute, !on);
	}

	public boolean isEnabled(AppOID attribute)
	{
		return !disabled.contains(attribute);
	}

	public void setRequired(AppOID attribute, boolean on)
	{
		set(required, attribute, on);
	}

	public boolean isRequired(AppOID attribute)
	{
		return required.contains(attribute);
	}

	public void setModifyAllowed(boolean on)
	{
		modifyAllowed = on;
	}

	public boolean isModifyAllowed()
	{
		return modifyAllowed;
	}

	public void setDeleteAllowed(boolean on)
	{
		deleteAllowed = on;
	}

	public boolean isDeleteAllowed()
	{
		return deleteAllowed;
	}

	private static void set(HashSet attributes, AppOID attribute, boolean on)
	{
		if (on)
			attributes.add(attribute);
		else
			attributes.remove(attribute);
	}
}
