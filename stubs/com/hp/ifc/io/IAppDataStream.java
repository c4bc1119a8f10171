package com.hp.ifc.io;

/**
 * Stand-in for the product's framework: the stream a scheduled task is saved
 * to and loaded from. See AppDataStream.
 */
public interface IAppDataStream
{
	public void writeInt(int value);
	public void writeBoolean(boolean value);
	public void writeDouble(double value);
	public int readInt();
	public boolean readBoolean();
	public double readDouble();
}
