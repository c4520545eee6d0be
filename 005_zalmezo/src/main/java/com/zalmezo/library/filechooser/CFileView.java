/*
 * Gives regular files in a file chooser one image from the directory passed in; other entries
 * return null, so the look and feel draws its default icon.
 */
package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.system.MySystem;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

public class CFileView extends FileView
{
	private String itsPath;

	public CFileView(String thePath)
	{
		itsPath = thePath;
	}

	public Icon getIcon(File theFile)
	{
		if(theFile.isFile())
		{
			return new ImageIcon(MySystem.concatenateFileSpecs(itsPath, "FileChooserDoc24.png"));
		}
		else
		{
			return null;
		}
	}
}
