package com.hp.idk.rep;

/**
 * Stand-in for the product's framework: the entity of an e-mail. alreadyInSave
 * is set while the e-mail is being joined to the record it belongs to.
 */
public class WFEmail extends Entity
{
	protected boolean alreadyInSave;
}
