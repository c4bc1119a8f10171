package com.hp.ifc.rep;

import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import java.util.HashMap;

/**
 * Stand-in for the product's framework: an attribute of an entity type, read
 * from the schema by AppObjectModel. Its type is Text, Number, Integer, Long, Date,
 * Boolean, Reference (system type 372965377) or Set (372965378); a reference
 * or set names its target type; a set names the attribute of its members that
 * refers back to the owner, and the class of the entity set.
 */
public class AppAttributeInfo extends AppAbstractInfo
{
	public static final int REFERENCE = 372965377;
	public static final int SET = 372965378;

	private final AppEntityInfo owner;
	private final String type;
	private final HashMap options;

	AppAttributeInfo(AppOID id, String name, AppEntityInfo owner, String type, HashMap options)
	{
		super(id, name);
		this.owner = owner;
		this.type = type;
		this.options = options;
	}

	public AppEntityInfo getEntityInfo()
	{
		return owner;
	}

	public String getType()
	{
		return type;
	}

	public int getSystemType()
	{
		return type.equals("Reference") ? REFERENCE : type.equals("Set") ? SET : 0;
	}

	public int getPrimitiveType()
	{
		if (type.equals("Text"))
			return AppPrimitiveTypeEnum.TEXT;
		if (type.equals("Boolean"))
			return AppPrimitiveTypeEnum.BOOLEAN;
		if (type.equals("Date"))
			return AppPrimitiveTypeEnum.DATE;
		if (type.equals("Reference") || type.equals("Set"))
			return AppPrimitiveTypeEnum.REFERENCE;
		return AppPrimitiveTypeEnum.NUMBER;
	}

	/**
	 * @return the target type of a reference or set
	 */
	public AppEntityInfo getEntityToInfo()
	{
		String target = (String) options.get("to");
		return target == null ? null : AppObjectModel.getEntityInfo(Long.parseLong(target));
	}

	/**
	 * @return for a set, the attribute of the members that refers to the owner
	 */
	public AppOID getRelationToParent()
	{
		String back = (String) options.get("back");
		return back == null ? null : AppOIDPool.getOID(Long.parseLong(back));
	}

	public AppAttributeInfo getParentOfRelation()
	{
		AppOID back = getRelationToParent();
		return back == null ? null : AppObjectModel.getAttributeInfo(back);
	}

	/**
	 * @return the class of the entity set of a set attribute, or null
	 */
	public String getSetClassName()
	{
		return (String) options.get("set");
	}

	public boolean isAllwaysRequired()
	{
		return options.containsKey("required");
	}

	public boolean isDependent()
	{
		return options.containsKey("dependent");
	}

	public boolean isCustomField()
	{
		return options.containsKey("custom");
	}

	/**
	 * Converts a text to a value of this attribute's type; a reference takes its target's id.
	 */
	public Object toObject(AppSession session, Object text)
	{
		if (text == null || !(text instanceof String))
			return text;
		String value = ((String) text).trim();
		if (value.length() == 0)
			return null;
		switch (getPrimitiveType())
		{
			case AppPrimitiveTypeEnum.BOOLEAN :
				return Boolean.valueOf(value.equals("1") || value.equals("-1") || value.equalsIgnoreCase("true"));
			case AppPrimitiveTypeEnum.DATE :
				return Double.valueOf(parseDate(value));
			case AppPrimitiveTypeEnum.REFERENCE :
				return AppOIDPool.getOID(Long.parseLong(value));
			case AppPrimitiveTypeEnum.NUMBER :
				if (type.equals("Integer"))
					return Integer.valueOf(value);
				return type.equals("Long") ? (Object) Long.valueOf(value) : (Object) Double.valueOf(value);
			default :
				return value;
		}
	}

	/**
	 * A date as yyyy-MM-dd[ HH:mm[:ss]] or as a number of days.
	 */
	public static double parseDate(String text)
	{
		if (text.indexOf('-') < 1)
			return Double.parseDouble(text);
		String[] parts = text.split("[-T :]");
		int[] fields = new int[6];
		for (int i = 0; i < parts.length && i < 6; i++)
			fields[i] = Integer.parseInt(parts[i]);
		return new AppCalendar(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]).toDouble();
	}

	public String valueToString(AppSession session, Object value)
	{
		return format(session, value);
	}

	/**
	 * Shows a value: a date as a date, a reference as its target's default show value.
	 */
	public String format(AppSession session, Object value)
	{
		if (value == null)
			return "";
		if (value instanceof IAppEntity)
		{
			IAppEntity entity = (IAppEntity) value;
			AppOID show = entity.getEntityInfo().getDefaultShowAttributeID();
			return show == null ? String.valueOf(entity.getID()) : entity.getValueAsString(show);
		}
		if (getPrimitiveType() == AppPrimitiveTypeEnum.DATE && value instanceof Number)
			return new AppCalendar(((Number) value).doubleValue()).toString();
		return value.toString();
	}
}
