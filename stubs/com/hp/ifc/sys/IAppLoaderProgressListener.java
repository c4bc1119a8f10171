package com.hp.ifc.sys;

/**
 * Stand-in for the product's framework: told how far a long task has come.
 */
public interface IAppLoaderProgressListener
{
	public void progress(String name, int value, int maxValue);
}
