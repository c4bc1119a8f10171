package com.hp.ifc.sys;

/**
 * Stand-in for the product's framework: hands out the proxy of a remote
 * interface I<X>: the class P<X> of the same package. The proxy's calls run
 * in this process (see AppItpProxy).
 */
public final class AppORB
{
	private AppORB()
	{
	}

	public static Object proxyOf(Class remoteInterface)
	{
		String name = remoteInterface.getName();
		int dot = name.lastIndexOf('.');
		try
		{
			return Class.forName(name.substring(0, dot + 1) + "P" + name.substring(dot + 2)).getDeclaredConstructor()
				.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("No proxy for " + name + ": " + e);
		}
	}
}
