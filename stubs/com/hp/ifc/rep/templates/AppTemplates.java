package com.hp.ifc.rep.templates;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppServer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the product's framework: the templates of the stand-in
 * server's data (template lines). A template value is attribute=value, or
 * attribute=>template for a reference filled from another template, or
 * attribute=[template,template] for a set whose members are filled from
 * templates.
 */
public final class AppTemplates
{
	private AppTemplates()
	{
	}

	/**
	 * @return true when the home lets the attribute go into a template
	 */
	public static boolean isTemplatable(AppAttributeInfo attribute, AppEntityHome home)
	{
		return home.isAttributeForTemplate(attribute.getID().longValue());
	}

	public static AppTemplateInfo getTemplate(AppOID id)
	{
		Map data = AppServer.getInstance().getTemplate(id);
		if (data == null)
			return null;
		ArrayList values = new ArrayList();
		for (Iterator i = data.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			AppOID attribute = AppOIDPool.getOID(Long.parseLong((String) entry.getKey()));
			String value = (String) entry.getValue();
			if (value.startsWith(">"))
				values.add(new AppTemplateValueInfo(attribute, AppOIDPool.getOID(Long.parseLong(value.substring(1))), null));
			else if (value.startsWith("["))
			{
				String[] members = value.substring(1, value.length() - 1).split(",");
				AppTemplateEntitySetValueInfo[] sets = new AppTemplateEntitySetValueInfo[members.length];
				for (int j = 0; j < members.length; j++)
					sets[j] = new AppTemplateEntitySetValueInfo(AppOIDPool.getOID(Long.parseLong(members[j].trim())));
				values.add(new AppTemplateValueInfo(attribute, null, sets));
			}
			else
				values.add(new AppTemplateValueInfo(attribute, null, null));
		}
		return new AppTemplateInfo(id, (AppTemplateValueInfo[]) values.toArray(new AppTemplateValueInfo[values.size()]));
	}
}
