package com.hp.ifc.net.itp;

import java.lang.reflect.Method;

/**
 * Stand-in for the product's framework: the server side of a remote interface.
 * initialize() names the class that serves the calls and its methods, in the
 * order of the proxy's call indexes.
 */
public abstract class AppItpSkeleton
{
	private Class baseClass;
	private Method[] methods;

	public abstract void initialize();

	protected void setBaseClass(Class baseClass)
	{
		this.baseClass = baseClass;
	}

	protected void setMethods(Method[] methods)
	{
		this.methods = methods;
	}

	Class getBaseClass()
	{
		return baseClass;
	}

	Method getMethod(int index)
	{
		return methods[index];
	}
}
