package com.hp.idk.rep;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.sys.AppSystem;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the product's framework: a file attached to a record. The
 * attachment server is the folder attachments/<entity>/<key>/ of the user
 * folder; its file is named by the item's attachment attribute (281479567769727).
 */
public class AttachedItem extends Entity
{
	/**
	 * @return a temporary copy of the attached file
	 */
	public String getFileFromAttachmentServer(String entityName, com.hp.ifc.types.AppOID key)
	{
		File stored = new File(AppSystem.getUserFolder() + "attachments" + File.separator + entityName + File.separator
			+ key + File.separator + getValueAsString(281479567769727L));
		try
		{
			File copy = File.createTempFile("attachment", ".tmp");
			Files.copy(stored.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return copy.getPath();
		}
		catch (IOException e)
		{
			throw new AppException("The attachment " + stored + " can't be read: " + e.getMessage());
		}
	}
}
