package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Stand-in for the product's framework: the records of code types (statuses,
 * categories…) with their ordering.
 */
public final class AppCodes
{
	private AppCodes()
	{
	}

	/**
	 * @return the code of the attribute's target type with that id, or null
	 */
	public static Code getCode(AppSession session, AppAttributeInfo attribute, AppOID id)
	{
		AppEntityInfo info = attribute.getEntityToInfo();
		IAppEntity entity = id == null || info == null ? null
			: session.getEntityHome(info.getID()).open(id, new AppAttributeSelection());
		return entity == null ? null : new Code(entity);
	}

	/**
	 * A code record.
	 */
	public static final class Code
	{
		private final IAppEntity entity;

		Code(IAppEntity entity)
		{
			this.entity = entity;
		}

		public int getOrdering()
		{
			AppOID ordering = entity.getEntityInfo().getOrderingAttributeID();
			Object value = ordering == null ? null : entity.getValue(ordering);
			return value instanceof Number ? ((Number) value).intValue() : 0;
		}
	}
}
