package com.hp.ifc.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the product's framework: file operations by path.
 */
public final class AppFile
{
	private AppFile()
	{
	}

	public static boolean exists(String path)
	{
		return new File(path).exists();
	}

	public static void createDirectories(String path) throws IOException
	{
		Files.createDirectories(Paths.get(path));
	}

	public static void copy(String from, String to) throws IOException
	{
		Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
	}

	public static boolean delete(String path)
	{
		return new File(path).delete();
	}
}
