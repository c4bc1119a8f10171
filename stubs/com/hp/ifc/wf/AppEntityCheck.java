package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Stand-in for the product's framework: checks of values and selections.
 */
public final class AppEntityCheck
{
	private AppEntityCheck()
	{
	}

	/**
	 * @return true for null and for an empty text
	 */
	public static boolean isNull(Object value)
	{
		return value == null || (value instanceof String && ((String) value).trim().length() == 0);
	}

	public static void mergeInvisibleSelections(AppSession session, AppAttributeSelection selection,
		AppAttributeSelection invisible)
	{
		selection.merge(invisible);
	}

	/**
	 * Drops from the selection the attributes the entity type doesn't have.
	 */
	public static void checkAttributes(AppEntityInfo info, AppAttributeSelection selection)
	{
		for (int i = selection.getSize() - 1; i >= 0; i--)
			if (info != null && info.getAttributeInfo(selection.getAttributeId(i)) == null)
				selection.remove(i);
	}
}
