/*
 * Holds one file-type filter for the editor: a file pattern, its description, a case-sensitivity
 * flag, and a keyword mode and an indentation rules mode, each of which can name an external rules
 * file. Packets come from createFilter, either from separate values or from the one-line compact
 * form that getCompactForm writes, so those two methods must keep the same seven-field order. Both
 * factory paths go through the setters. The setters keep the all-files flag in step with the
 * filter, and createFilter maps unknown rule names to None.
 */
package com.zalmezo.editor;

import java.util.StringTokenizer;

public class FileFilterPacket 
{
// public predefined values

public static String sRulesNone              = "None";
public static String sRulesSimple            = "Simple";
/**
 * Its spaces survive the compact form because the tokenizer splits on '@' alone.
 */
public static String sRulesExternal          = "Rules in external file";
/**
 * Field separator of the compact form; an '@' inside a filter, description or file name would
 * split that value into two fields.
 */
public static String kFilterToken            = "@";
/**
 * Written instead of an empty filter, description or rules-file name, because StringTokenizer skips empty fields and
 * every later field would move one place left.
 */
public static String kRulesFilePlaceHolder   = "###";
/**
 * setFilter compares against this exact string to set itsAllFilesFilter.
 */
public static String kAllFilter              = "*.*";
public static String kAllFilterDescription   = "All Files (*.*)";




// instance data

String  itsFilter;
String  itsDescription;
boolean itsCaseSensitive;
/**
 * Holds one of the sRules names; the constructor starts it at None.
 */
String  itsKeywordRules;
/**
 * Only setKeywordRules_External writes this, so a name set earlier stays after the mode moves to
 * None or Simple, and getCompactForm still writes it.
 */
String  itsKeywordExternalFile;
String  itsIndentationRules;
String  itsIndentationExternalFile;
/**
 * Recomputed by setFilter each time the filter changes; the constructor starts it false.
 */
boolean itsAllFilesFilter;










// constructor

	public FileFilterPacket()
		{
		// Empty strings rather than null, so the length checks in getCompactForm work on a fresh
		// packet.
		itsFilter                   = "";
		itsDescription            	= "";
		itsCaseSensitive            = false;
		itsKeywordRules             = sRulesNone;
		itsKeywordExternalFile      = "";
		itsIndentationRules         = sRulesNone;
		itsIndentationExternalFile  = "";
		itsAllFilesFilter			= false;
		}










// areYouAllFilesFilter()
// true if current filter is *.*

	public boolean areYouAllFilesFilter()
		{
		return itsAllFilesFilter;
		}


// createDefaultAllFileFilter()

	static public FileFilterPacket createDefaultAllFileFilter()
		{
		// The filter "*.*" makes areYouAllFilesFilter true on the result; both rules modes are
		// None and no rules file is named.
		return createFilter(kAllFilter,kAllFilterDescription,false,sRulesNone,"",sRulesNone,"");
		}






// createFilter()

	static public FileFilterPacket createFilter(String theFilter,String theDescription,boolean theCaseSensitive,
			                                    String theKeywordMethod,String theKeywordRulesF,
			                                    String theIndentationMethod,String theIndentationRulesF)
		{
		// Starts from the constructor defaults, so any field not set below keeps its empty or None
		// value.
		FileFilterPacket aPacket = new FileFilterPacket();

		// Goes through setFilter rather than the field so the all-files flag is updated too.
		aPacket.setFilter(theFilter);
		aPacket.setDescription(theDescription);
		aPacket.setCaseSensitivity(theCaseSensitive);

		// Mode names match exactly and case-sensitively; any other string, including the empty one
		// a short compact form leaves, falls to None. The rules-file argument is read only for
		// External.
		if (theKeywordMethod.compareTo(sRulesNone) == 0)
			aPacket.setKeywordRules_None();
		else if (theKeywordMethod.compareTo(sRulesSimple) == 0)
			aPacket.setKeywordRules_Simple();
		else if (theKeywordMethod.compareTo(sRulesExternal) == 0)
			aPacket.setKeywordRules_External(theKeywordRulesF);
		else
			aPacket.setKeywordRules_None();

		// Same mapping as for keywords, applied on its own, so the two modes may differ.
		if (theIndentationMethod.compareTo(sRulesNone) == 0)
			aPacket.setIndentationRules_None();
		else if (theIndentationMethod.compareTo(sRulesSimple) == 0)
			aPacket.setIndentationRules_Simple();
		else if (theIndentationMethod.compareTo(sRulesExternal) == 0)
			aPacket.setIndentationRules_External(theIndentationRulesF);
		else
			aPacket.setIndentationRules_None();

		return aPacket;
		}









// createFilter()

	static public FileFilterPacket createFilter(String theCompactForm)
		{
		// Defaults for fields missing from a short compact form: empty method strings, which end
		// as None modes, and false for case sensitivity.
		String         aFilter = "";
		String         aDescription = "";
		String         aKeywordMethod = "";
		String         aKeywordRulesFile = "";
		String         aIndentMethod = "";
		String         aIndentRulesFile = "";
		boolean        aCaseSensitive = false;

		// Example: "*.java@Java@true@Simple@###@None@###" yields filter "*.java", description
		// "Java", case-sensitive true, keyword mode Simple and indentation mode None.
		StringTokenizer aTokenizer = new StringTokenizer(theCompactForm,kFilterToken);

		if (aTokenizer.hasMoreTokens())
			aFilter = aTokenizer.nextToken();
		if (aTokenizer.hasMoreTokens())
			aDescription = aTokenizer.nextToken();
		// Only the filter and description placeholders are turned back into empty strings here;
		// rules-file tokens pass on unchanged and are stored only when their mode is External.
		if (aFilter.equals(kRulesFilePlaceHolder))
			aFilter = "";
		if (aDescription.equals(kRulesFilePlaceHolder))
			aDescription = "";
		// Boolean.valueOf gives true only for "true" in any letter case; any other token gives
		// false.
		if (aTokenizer.hasMoreTokens())
			aCaseSensitive = Boolean.valueOf(aTokenizer.nextToken()).booleanValue();
		if (aTokenizer.hasMoreTokens())
			aKeywordMethod = aTokenizer.nextToken();
		if (aTokenizer.hasMoreTokens())
			aKeywordRulesFile = aTokenizer.nextToken();
		if (aTokenizer.hasMoreTokens())
			aIndentMethod = aTokenizer.nextToken();
		if (aTokenizer.hasMoreTokens())
			aIndentRulesFile = aTokenizer.nextToken();

		return createFilter(aFilter,aDescription,aCaseSensitive,
						   	aKeywordMethod,aKeywordRulesFile,
						   	aIndentMethod,aIndentRulesFile);
		}








// getCaseSensitivity()

    public boolean getCaseSensitivity()
        {
        return itsCaseSensitive;
        }










// getCompactForm()

    public String getCompactForm()
        {
    	String       aRulesFile;
 		// Writes seven '@'-separated fields in the order the compact-form createFilter reads them:
 		// filter, description, case flag, keyword mode, keyword file, indentation mode and
 		// indentation file.
 		StringBuffer aValue = new StringBuffer();

 		aValue.append(getFilter().length() == 0 ? kRulesFilePlaceHolder : getFilter());
 		aValue.append(kFilterToken);
 		aValue.append(getDescription().length() == 0 ? kRulesFilePlaceHolder : getDescription());
 		aValue.append(kFilterToken);
 		// Writes "true" or "false", which Boolean.valueOf reads back.
 		aValue.append(new Boolean(getCaseSensitivity()).toString());
 		aValue.append(kFilterToken);
 		// Mode names are written as stored, so they must equal the sRules strings for createFilter
 		// to restore them.
 		aValue.append(getKeywordRules());
 		aValue.append(kFilterToken);
 		aRulesFile = getKeywordRulesExternalFile();
 		if (aRulesFile.length() == 0)
 			aRulesFile = kRulesFilePlaceHolder;
 		aValue.append(aRulesFile);
 		aValue.append(kFilterToken);
 		aValue.append(getIndentationRules());
 		aValue.append(kFilterToken);
 		aRulesFile = getIndentationRulesExternalFile();
 		if (aRulesFile.length() == 0)
 			aRulesFile = kRulesFilePlaceHolder;
 		aValue.append(aRulesFile);

        return aValue.toString();
        }









// getDescription()

	public String getDescription()
		{
		return itsDescription;
		}








// getFilter()

	public String getFilter()
		{
		return itsFilter;
		}








// getIndentationRules()

	public String getIndentationRules()
		{
		return itsIndentationRules;
		}






// getIndentationRulesExternalFile()

	public String getIndentationRulesExternalFile()
		{
		return itsIndentationExternalFile;
		}






// getKeywordRules()

	public String getKeywordRules()
		{
		return itsKeywordRules;
		}






// getKeywordRulesExternalFile()

	public String getKeywordRulesExternalFile()
		{
		return itsKeywordExternalFile;
		}








// setCaseSensitivity()

    public void setCaseSensitivity(boolean theSensitivity)
        {
        itsCaseSensitive = theSensitivity;
        }







// setDescription()

	public void setDescription(String theDescription)
		{
		itsDescription = theDescription;
		}







// setFilter()

	public void setFilter(String theFilter)
		{
		itsFilter          = theFilter;
		// Exact, case-sensitive comparison: "*.*" sets the flag, while "*.java" or "*.* " with a
		// trailing space do not.
		itsAllFilesFilter  = (itsFilter.compareTo(kAllFilter) == 0);
		}






// setIndentationRules_External()

	public void setIndentationRules_External(String theRulesFile)
		{
		// Sets the mode and the file together; the None and Simple setters change only the mode.
		itsIndentationRules  = sRulesExternal;
		itsIndentationExternalFile = theRulesFile;
		}





// setIndentationRules_None()

	public void setIndentationRules_None()
		{
		itsIndentationRules = sRulesNone;
		}




// setIndentationRules_Simple()

	public void setIndentationRules_Simple()
		{
		itsIndentationRules = sRulesSimple;
		}






// setKeywordRules_External()

	public void setKeywordRules_External(String theRulesFile)
		{
		// Same pairing as for indentation: the mode and the file name change together.
		itsKeywordRules = sRulesExternal;
		itsKeywordExternalFile = theRulesFile;
		}







// setKeywordRules_None()

	public void setKeywordRules_None()
		{
		itsKeywordRules = sRulesNone;
		}





// setKeywordRules_Simple()

	public void setKeywordRules_Simple()
		{
		itsKeywordRules = sRulesSimple;
		}

}
