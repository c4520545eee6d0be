package com.zalmezo.cimpro;

public class CCimProUtils 
{	
	/**
	 * Private method to change the type (file extension) to theExt for the 
	 * file theFileName.
	 */
	private String editFileExtension(String theFilename, String theExt, 
	                                 boolean isPTC)
	{
	  String aFilename = theFilename;
	  int aDotIndex = aFilename.lastIndexOf('.');
	  if (aDotIndex < 0) 
	  {
		aDotIndex = aFilename.length();
	  }
	  aFilename = aFilename.substring(0,aDotIndex);
	  if (isPTC && 
	      ((theExt.compareTo(".acl") != 0) ||
	       (theExt.compareTo(".qbx") != 0)))
	  {
	    aDotIndex = aFilename.lastIndexOf('.');
	    if (aDotIndex > 0)
	    {
	      aFilename = aFilename.substring(0,aDotIndex);
	    }
	  }
	  aFilename = aFilename.concat(theExt);
      return aFilename;
	}
    /**
	 * Wrapper for the editFileExtension method - actually calls
	 * the private methods to do the replacement.
	 * 
	 * @param theFileName The name of the file in question
	 * @param theExt The new file extension.
	 * @return The new file name
	 */
	public String replaceExtension(String theFileName, String theExt, boolean thePTC)
	{
	  String aExt = null;
	  if (theExt.startsWith("."))
	  {
	    aExt = theExt;
	  }
	  else
	  {
		aExt = new StringBuffer(".").append(theExt).toString();    
	  }
	  String aFilename = editFileExtension(theFileName, aExt, thePTC);
	  return aFilename;
	}
}
