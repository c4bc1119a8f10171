package com.hp.ifc.ui;

/**
 * Stand-in for the product's framework: a message box. The stand-in has no
 * window system: the message goes to standard output.
 */
public final class AppAwtMessageBox
{
	private AppAwtMessageBox()
	{
	}

	/**
	 * @param type the kind of box (3: information)
	 */
	public static void show(int type, String message)
	{
		System.out.println(message);
	}
}
