package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: what an entity answers instead of the
 * stored value of the attribute it is registered for.
 */
public abstract class SpecificGet
{
	public abstract Object get();
}
