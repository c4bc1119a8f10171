package com.hp.ifc.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the product's framework: a data stream in memory. What is
 * written can be read back from the stream made of its bytes.
 */
public class AppDataStream implements IAppDataStream
{
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private final DataInputStream in;

	public AppDataStream()
	{
		in = null;
	}

	public AppDataStream(byte[] data)
	{
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public byte[] toByteArray()
	{
		return bytes.toByteArray();
	}

	public void writeInt(int value)
	{
		try
		{
			out.writeInt(value);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void writeBoolean(boolean value)
	{
		try
		{
			out.writeBoolean(value);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void writeDouble(double value)
	{
		try
		{
			out.writeDouble(value);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public int readInt()
	{
		try
		{
			return in.readInt();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public boolean readBoolean()
	{
		try
		{
			return in.readBoolean();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public double readDouble()
	{
		try
		{
			return in.readDouble();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
