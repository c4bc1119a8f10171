package com.hp.ifc.rep;

/**
 * Stand-in for the product's framework: an error of the application, with a message id.
 */
public class AppException extends RuntimeException
{
	private final long id;

	public AppException(String message)
	{
		this(0L, message);
	}

	protected AppException(long id, String message)
	{
		super(message);
		this.id = id;
	}

	public long getId()
	{
		return id;
	}
}
