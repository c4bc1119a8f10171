package com.hp.ifc.ui.cqf;

/**
 * Stand-in for the product's framework: a quick find of the user interface:
 * searching by the attribute also searches the second attribute.
 */
public class CustomQuickFind
{
	private final long attribute;
	private final long alsoAttribute;

	/**
	 * @param label the caption (null: the attribute's)
	 * @param options no options: 0
	 */
	public CustomQuickFind(long attribute, Object label, long options, long alsoAttribute)
	{
		this.attribute = attribute;
		this.alsoAttribute = alsoAttribute;
	}

	public long getAttribute()
	{
		return attribute;
	}

	public long getAlsoAttribute()
	{
		return alsoAttribute;
	}
}
