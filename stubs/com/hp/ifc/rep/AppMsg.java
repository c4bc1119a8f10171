package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import java.util.Arrays;

/**
 * Stand-in for the product's framework: a message of the message catalogue,
 * raised as an error or handed to the user interface as an event's data. Its
 * text is the catalogue text of the id (the dictionary's label of that id)
 * followed by the arguments; an entity type or attribute argument shows its name.
 */
public class AppMsg extends AppException
{
	private AppMsg(long id, Object[] arguments)
	{
		super(id, text(id, arguments));
	}

	public static AppMsg create(long id, Object... arguments)
	{
		return new AppMsg(id, arguments == null ? new Object[0] : arguments);
	}

	private static String text(long id, Object[] arguments)
	{
		StringBuffer text = new StringBuffer(AppDictionary.getInstance().getLabelText(id));
		for (int i = 0; arguments != null && i < arguments.length; i++)
			text.append(i == 0 ? ": " : ", ").append(argumentText(arguments[i]));
		return text.toString();
	}

	private static String argumentText(Object argument)
	{
		if (argument instanceof Object[])
		{
			Object[] values = (Object[]) argument;
			String[] texts = new String[values.length];
			for (int i = 0; i < values.length; i++)
				texts[i] = argumentText(values[i]);
			return Arrays.asList(texts).toString();
		}
		if (argument instanceof AppOID)
		{
			AppAbstractInfo info = AppObjectModel.getEntityInfo((AppOID) argument);
			if (info == null)
				info = AppObjectModel.getAttributeInfo((AppOID) argument);
			if (info != null)
				return info.getText();
		}
		return String.valueOf(argument);
	}
}
