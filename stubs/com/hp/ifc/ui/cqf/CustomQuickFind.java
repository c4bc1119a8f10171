package com.hp.ifc.ui.cqf;

/**
 * Stand-in for the product's framework: a quick find of the user interface:
 * searching by the attribute also searches the second attribute.
 */
public class CustomQuickFind
{
	private final long attribute;
	private final Object label;
	private final long options;
	private final long alsoAttribute;

	public CustomQuickFind(long attribute, Object label, long options, long alsoAttribute)
	{
		this.attribute = attribute;
		this.label = label;
		this.options = options;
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
