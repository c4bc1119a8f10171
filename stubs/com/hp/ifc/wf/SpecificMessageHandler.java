package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: raises the message for a value that
 * the SpecificGetWhere of its attribute does not offer.
 */
public abstract class SpecificMessageHandler
{
	public abstract void createMessage();
}
