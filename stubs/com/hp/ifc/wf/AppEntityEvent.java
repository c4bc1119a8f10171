package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;

/**
 * Stand-in for the product's framework: an event of an entity. Reasons: 1 the
 * values of the attributes changed, 2 the changes were transferred to the
 * entity set, 13 a message for the user (the data is the AppMsg); the product
 * adds its own (10001 and up).
 */
public class AppEntityEvent
{
	public int reason;
	public AppOID[] attribute;
	public Object data;

	public AppEntityEvent(int reason, AppOID attribute, Object data)
	{
		this.reason = reason;
		this.attribute = attribute == null ? null : new AppOID[] { attribute };
		this.data = data;
	}

	public AppEntityEvent(int reason, Object data)
	{
		this(reason, null, data);
	}

	public String toString()
	{
		return "event " + reason + (data == null ? "" : ": " + (data instanceof Throwable
			? ((Throwable) data).getMessage() : data));
	}
}
