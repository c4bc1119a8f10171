package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: told of the changes of an entity set.
 * The codes are those of AppAbstractEntitySet: ADDED, DELETED, CHANGED, SAVED.
 */
public interface IAppEntitySetListener
{
	public void entitySetEvent(IAppEntitySet set, int code, Object data);
}
