package com.hp.ifc.net.itp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Stand-in for the product's framework: the client side of a remote
 * interface. A call of proxy P<X> runs in this process: the skeleton S<X> of
 * the same package is initialized once, and the method of the call's index is
 * invoked on one instance of the skeleton's base class (none for a static
 * method). The exception the method throws is thrown again.
 */
public abstract class AppItpProxy
{
	private static final HashMap skeletons = new HashMap();
	private static final HashMap servers = new HashMap();

	protected Object __objectInvoke(int index, Object[] args) throws Exception
	{
		AppItpSkeleton skeleton = getSkeleton();
		Method method = skeleton.getMethod(index);
		method.setAccessible(true);
		try
		{
			return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : getServer(skeleton.getBaseClass()), args);
		}
		catch (InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if (cause instanceof Exception)
				throw (Exception) cause;
			throw (Error) cause;
		}
	}

	protected void __voidInvoke(int index, Object[] args) throws Exception
	{
		__objectInvoke(index, args);
	}

	protected RuntimeException __runtimeException(Exception e)
	{
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	private AppItpSkeleton getSkeleton() throws Exception
	{
		String name = getClass().getName();
		int dot = name.lastIndexOf('.');
		String skeletonName = name.substring(0, dot + 1) + "S" + name.substring(dot + 2);
		synchronized (skeletons)
		{
			AppItpSkeleton skeleton = (AppItpSkeleton) skeletons.get(skeletonName);
			if (skeleton == null)
			{
				skeleton = (AppItpSkeleton) Class.forName(skeletonName).getDeclaredConstructor().newInstance();
				skeleton.initialize();
				skeletons.put(skeletonName, skeleton);
			}
			return skeleton;
		}
	}

	private static Object getServer(Class baseClass) throws Exception
	{
		synchronized (servers)
		{
			Object server = servers.get(baseClass);
			if (server == null)
			{
				java.lang.reflect.Constructor constructor = baseClass.getDeclaredConstructor();
				constructor.setAccessible(true);
				server = constructor.newInstance();
				servers.put(baseClass, server);
			}
			return server;
		}
	}
}
