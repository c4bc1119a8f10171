package com.hp.ifc.util.taskman;

import com.hp.ifc.io.IAppDataStream;

/**
 * Stand-in for the product's framework: a task that the server runs on a
 * schedule. The task manager saves it to a data stream and loads it back,
 * and hands it to its server class to run.
 */
public abstract class AppScheduledTask
{
	public void load(IAppDataStream in)
	{
	}

	public void save(IAppDataStream out)
	{
	}

	protected abstract String getServerClass();

	public abstract String getType();
}
