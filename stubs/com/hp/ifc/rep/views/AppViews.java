package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppServer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the product's framework: the views of the stand-in server's
 * data. A view line names its selection as attribute ids separated by
 * commas, a sub-selection in braces (724041792{749535233}), and its filter
 * as path=value pairs (a path joins attribute ids with dots).
 */
public final class AppViews
{
	private static IAppViewInfo[] views;

	private AppViews()
	{
	}

	public static synchronized IAppViewInfo[] getViews()
	{
		if (views == null)
		{
			List data = AppServer.getInstance().getViews();
			views = new IAppViewInfo[data.size()];
			for (int i = 0; i < data.size(); i++)
			{
				Object[] view = (Object[]) data.get(i);
				AppOID entity = ((com.hp.ifc.rep.AppEntityInfo) view[1]).getID();
				views[i] = new AppAbstractViewInfo(entity, (AppOID) view[0], (String) view[2],
					parseSelection((String) view[3], new int[1]), filter(entity, (Map) view[4]))
				{
					public int getType()
					{
						return 1;
					}
				};
			}
		}
		return views;
	}

	public static IAppViewInfo getView(AppOID id)
	{
		IAppViewInfo[] all = getViews();
		for (int i = 0; i < all.length; i++)
			if (((AppAbstractViewInfo) all[i]).getID().equals(id))
				return all[i];
		return null;
	}

	private static AppAttributeSelection parseSelection(String text, int[] at)
	{
		AppAttributeSelection selection = new AppAttributeSelection();
		while (at[0] < text.length() && text.charAt(at[0]) != '}')
		{
			int start = at[0];
			while (at[0] < text.length() && Character.isDigit(text.charAt(at[0])))
				at[0]++;
			AppOID attribute = AppOIDPool.getOID(Long.parseLong(text.substring(start, at[0])));
			if (at[0] < text.length() && text.charAt(at[0]) == '{')
			{
				at[0]++;
				selection.putValue(attribute, parseSelection(text, at));
				at[0]++;
			}
			else
				selection.putValue(attribute);
			if (at[0] < text.length() && text.charAt(at[0]) == ',')
				at[0]++;
		}
		return selection;
	}

	private static AppFilterInfo filter(AppOID entity, Map conditions)
	{
		ArrayList parts = new ArrayList();
		for (Iterator i = conditions.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			String[] steps = ((String) entry.getKey()).split("\\.");
			AppOID[] path = new AppOID[steps.length];
			for (int j = 0; j < steps.length; j++)
				path[j] = AppOIDPool.getOID(Long.parseLong(steps[j]));
			String value = (String) entry.getValue();
			AppAttributeInfo last = AppObjectModel.getAttributeInfo(path[path.length - 1]);
			parts.add(new AppConditionInfo(path, value.equals("current") ? value : AppServer.parse(last, value)));
		}
		return new AppFilterInfo(entity, (AppConditionInfo[]) parts.toArray(new AppConditionInfo[parts.size()]));
	}
}
