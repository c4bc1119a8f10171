package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: told of the events of an entity.
 */
public interface IAppEntityListener
{
	public void entityEvent(IAppEntity entity, AppEntityEvent event);
}
