/*
 * Holds the parts of one file's path. CManageFilepaths splits the path once at construction, and
 * the parts are only read after that. toString gives the name plus extension, which is the text a
 * JList shows for the item.
 */
package com.zalmezo.library.fileselector;

import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;

/**
 * Equality is Object identity, since equals is not overridden here; CFileSelector.doesFileExist
 * depends on that equals.
 */
public class CFileItem
{
	private String itsDir;
	private String itsExt;
	private String itsName;
	private String itsNameAndExt;
	private String itsPath;

	public CFileItem(File theFile)
	{
		parseFilePath(theFile);
	}

	public String getDirectory()
	{
		return itsDir;
	}

	public String getExtension()
	{
		return itsExt;
	}

	public String getName()
	{
		return itsName;
	}

	public String getNameAndExt()
	{
		return itsNameAndExt;
	}

	public String getPath()
	{
		return itsPath;
	}

	private void parseFilePath(File theFile)
	{
		CManageFilepaths aParser = new CManageFilepaths(theFile);

		itsPath = aParser.getPath();
		itsDir = aParser.getDirectory();
		itsNameAndExt = aParser.getNameExt();
		itsName = aParser.getName();
		itsExt = aParser.getExtension();
	}

	public String toString()
	{
		return itsNameAndExt;
	}
}
