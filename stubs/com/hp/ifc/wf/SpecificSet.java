package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: what an entity does instead of
 * storing a value of the attribute it is registered for.
 */
public abstract class SpecificSet
{
	public abstract void set(Object value);
}
