package com.zalmezo.library.html_packager;

import com.zalmezo.lib1.utils.CNumericUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

//--------------------------------------------------------------------------------------------------------------------------
//  Class CHTMLPackager
//--------------------------------------------------------------------------------------------------------------------------
public class CHTMLPackager
{
    /**
     * The first line of the input file gives itsHTMLFilename. itsHTMLBase is that name cut before
     * its last '.', and it prefixes every generated file in itsWorkingDir. For example, "test.htm"
     * yields test.htm, testTITLE.htm, testDOCS.htm and testTOC.htm.
     */
    private String      itsHTMLFilename;
    private String      itsHTMLBase;
    private String      itsWorkingDir;
    /**
     * Set from itsFileList.size() in processFileList. Entry i of itsFileList (a path String) and
     * entry i of itsTOCList (a CTocItem) always describe the same file.
     */
    private int         itsNbrFiles;
    /**
     * This single writer is replaced by every setupPrintWriter call, so each create method must
     * flush and close it before the next one opens another file.
     */
    private PrintWriter itsWriter;
    private String      itsMarkFile;

    private ArrayList   itsFileList  = new ArrayList(7);
    private ArrayList   itsTOCList   = new ArrayList(7);

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Constructor
    //
    public CHTMLPackager(String[] theArgs)
    {
        // An empty argument array writes nothing. Only theArgs[0] is read; any further elements
        // are ignored by this class.
        if( theArgs.length > 0 )
        {
            processCommandLine( theArgs );
            processFileList();

            // itsHTMLBase stays null when the input file cannot be opened, is empty, or has a
            // first line without a '.'. Each of these throws inside processCommandLine's try, and
            // then no output file is written.
            if( itsHTMLBase != null )
            {
                //
                // Start by writing the "title" file.
                //
                createTitleFile();

                //
                // Now write the "doc" file that will hold all the source
                // source documents linked together so they print as a single
                // document.
                //
                createDocumentsFile();

				//
				// Now write the Table Of Contents file which links into the
				// document source.
				//
				createTOCFile();

				//
				// Finally, build the main "frames" document.
				//
				createMainHtmlDocument();
            }
        }
	}

//--------------------------------------------------------------------------------------------------------------------------

	//
	// Method createDocumentsFile.
	//
	private void createDocumentsFile()
    {
		// All source files are copied inside one pre block, so their line breaks and spacing are
		// kept as in the source.
		setupPrintWriter( itsHTMLBase.concat( "DOCS" ));

		//
		// Note --> the "setupPrintWriter()" appends the 'htm' extension to
		// the supplied filename.
		//
        itsWriter.println( "<html>" );
        itsWriter.println( "<head>" );
        itsWriter.println( "<title>G-Post Documents</title>" );
        itsWriter.println( "<base target=\"documents\">" );
        itsWriter.println( "</head>" );
        itsWriter.println( "<body>" );
        itsWriter.println( "<pre>" );
        itsWriter.println( "<br>" );

        // With no listed files the document holds only its header and the END OF FILE banner.
        for( int i = 0 ; i < itsNbrFiles; i++ )
            writeFileText( i );

        itsWriter.println("</p>");
        itsWriter.println("<h3><I>*********************** END OF FILE ***********************</I></h3>");
        itsWriter.println("</pre>");
        itsWriter.println("</body>");
        itsWriter.println("</html>");

        itsWriter.flush();
        itsWriter.close();
    } //[end method 'createDocumentsFile']

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method createMainHtmlDocument.
    //
    private void createMainHtmlDocument()
    {
		setupPrintWriter( itsHTMLBase );

		//
		// Note --> the "setupPrintWriter()" appends the 'htm' extension to
		// the supplied filename.
		//
        itsWriter.println("<html>");
        itsWriter.println("<head>");
        itsWriter.println("<title>Main Document</title>");
        itsWriter.println("</head>");

        // The left column is 185 pixels wide for the TOC. The right column splits into a 45-pixel
        // title row above the documents. The TOC links target the frame named "docs", so renaming
        // that frame breaks them.
        itsWriter.println("<frameset cols=\"185, *\">");
        itsWriter.print("<frame name=\"toc\" src=");
        itsWriter.print(itsHTMLBase.concat("TOC.htm"));
        itsWriter.println(" scrolling=\"auto\" marginheight=\"0\" marginwidth=\"10\">");
        itsWriter.println("<frameset rows=\"45,*\">");
        itsWriter.print("<frame name=\"head\" src=");
        itsWriter.print(itsHTMLBase.concat("TITLE.htm"));
        itsWriter.println(" scrolling=\"no\" marginheight=\"10\" marginwidth=\"0\">");
        itsWriter.print("<frame name=\"docs\" src=");
        itsWriter.print(itsHTMLBase.concat("DOCS.htm"));
        itsWriter.println(" scrolling=\"auto\" target=\"documents\" marginheight=\"0\" marginwidth=\"8\">");
        itsWriter.println("</frameset>");
        itsWriter.println("<noframes>");
        itsWriter.println("This document is best viewed using frames.  If your browser does not support frames,");
        itsWriter.println(" then view the 'htm' file with the same name as this except that it has \"DOC\" attached");
        itsWriter.println(" to the end of the base name (e.g., testDOC.htm).");
        itsWriter.println("</noframes>");
        itsWriter.println("</body>");
        itsWriter.println("</html>");

        itsWriter.flush();
        itsWriter.close();
	} //[end method 'createMainHtmlDocument']

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method: createTOCFile.
    //
    // Comment: This method builds the Table Of Contents document by
    //          linking all of the supplied (source) documents to the
    //          TOC file.
    private void createTOCFile()
    {
		setupPrintWriter( itsHTMLBase.concat( "TOC" ));

		//
		// Note --> the "setupPrintWriter()" appends the 'htm' extension to
		// the supplied filename.
		//
        itsWriter.println("<html>");
        itsWriter.println("<head>");
        itsWriter.println("<title>Table of Contents</title>");
        itsWriter.println("</head>");
        itsWriter.println("<body bgcolor=#FFFFCC>");
        itsWriter.println("<p>");
        itsWriter.println("<H2 align=center>File Links</H2>");
        itsWriter.println("<br>");

        // The visible number is i + 1 but the anchor is zero-based. For example, the third file
        // shows "3) " and links to testDOCS.htm#File2. writeFileText builds the same "File" +
        // index key, so both sides must change together.
        for( int i = 0; i < itsNbrFiles; i++ )
		{
			//
			// Create the file link first.
			//
			String aHTMLName = itsHTMLBase.concat("DOCS.htm");
			// Index i here relies on itsTOCList holding one item per file, in itsFileList order.
			CTocItem aItem = (CTocItem)itsTOCList.get(i);
			String aTxtFileName = aItem.getFilename();

			StringBuffer aBuffer = new StringBuffer(CNumericUtils.integerToText(i + 1));
			aBuffer.append(") ");
			aBuffer.append("<a href=\"");
			aBuffer.append(aHTMLName);
			aBuffer.append("#");
			aBuffer.append(("File".concat(Integer.toString(i))));
			aBuffer.append("\"target=\"docs\">");
			aBuffer.append(aTxtFileName);
			aBuffer.append("</a>");

			itsWriter.println( "<p><font face=times new roman size=2>" );
			itsWriter.println( aBuffer.toString() );
			itsWriter.println( "<br>" );

			itsWriter.println( "</p></font>" );

			//
			// Build the first available "sub-link" for every file we
			// reference. Specifically, always insert a link to the top
			// of every file processed.
			//
			aBuffer = new StringBuffer("<a href=\"");
			aBuffer.append(aHTMLName);
			aBuffer.append("#");
			aBuffer.append(("File".concat(Integer.toString(i))));
			aBuffer.append("\"target=\"docs\">");
			aBuffer.append("Top of file");
			aBuffer.append("</a>");
			itsWriter.println( "<ul><font face=times new roman size=2>" );
			itsWriter.println( aBuffer.toString() );
			itsWriter.println( "<br>" );
			itsWriter.println( "</ul></font>" );

			//
			// Now add a link to the "EOF" anchor written after the last
			// line of this file in the HTML document.
			//
			aBuffer = new StringBuffer("<a href=\"");
			aBuffer.append(aHTMLName);
			aBuffer.append("#");
			aBuffer.append(("File".concat(Integer.toString(i))));
			// readTextFile writes "File<i>_EOF" in front of the file's last line, and this link
			// targets it.
			aBuffer.append("_EOF");
			aBuffer.append("\"target=\"docs\">");
			aBuffer.append("End of file");
			aBuffer.append("</a>");
			itsWriter.println( "<ul><font face=times new roman size=2>" );
			itsWriter.println( aBuffer.toString() );
			itsWriter.println( "<br>" );
			itsWriter.println( "</ul></font>" );

			//
			// Now build the "sub-links" for this file.
			//
			ArrayList aSubLinkList = aItem.getSubLinks();
			// Each sub-link anchor is the TOC file name followed by the position j, e.g. name0,
			// name1. readTextFile names its anchors the same way, counting from 0 within each
			// file.
			for( int j = 0; j < aSubLinkList.size(); j++ )
			{
				aBuffer = new StringBuffer("<a href=\"");
				aBuffer.append(aHTMLName);
				aBuffer.append("#");
				aBuffer.append((aTxtFileName.concat(Integer.toString(j))));
				aBuffer.append("\"target=\"docs\">");

				String aSubLink = (String)aSubLinkList.get(j);
				if( aSubLink.length() > 18 )
					aSubLink = aSubLink.substring(0,18);

				aBuffer.append(aSubLink);
				aBuffer.append("</a>");
				itsWriter.println( "<ul><font face=times new roman size=2>" );
				itsWriter.println( aBuffer.toString() );
				itsWriter.println( "<br>" );
				itsWriter.println( "</ul></font>" );
			}
		}

		itsWriter.println( "</body>" );
        itsWriter.println( "</html>" );

        itsWriter.flush();
        itsWriter.close();
    } //[end method 'createTOCFile']

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method createTitleFile.
    //
    private void createTitleFile()
    {
		setupPrintWriter( itsHTMLBase.concat( "TITLE" ));

		//
		// Note --> the "setupPrintWriter()" appends the 'htm' extension to
		// the supplied filename.
		//
        itsWriter.println("<html>");
        itsWriter.println("<head>");
        itsWriter.println("<title>Title File</title>");
        itsWriter.println("<base target=\"documents\">");
        itsWriter.println("</head>");
        itsWriter.println("<body bgcolor=#FFFFCC>");
        itsWriter.println("<H2 align=center>G-Post Related Documents</H2>");
        itsWriter.println("</body>");
        itsWriter.println("</html>");

        itsWriter.flush();
        itsWriter.close();
    } //[end method 'createTitleFile']

//--------------------------------------------------------------------------------------------------------------------------

	private void exitApplication()
	{
		// System.exit ends the whole JVM, including any window that called into this object.
		System.exit( 0 );
	}

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method: processCommandLine.
    //
    private void processCommandLine( String[] theArgs )
    {
        // The argument is split at its last separator. "C:\work\list.txt" gives working directory
        // "C:\work\", and rejoining the two parts rebuilds the same path. With no separator,
        // lastIndexOf returns -1, the working directory is "", and the names resolve against the
        // process's current directory.
        String aArg = theArgs[0];
        int aIndex = aArg.lastIndexOf( File.separator );
        itsWorkingDir = aArg.substring( 0, aIndex + 1 );
        String aInputFilePath = itsWorkingDir.concat( aArg.substring( aIndex + 1 ));

        BufferedReader aReader = null;
        try
        {
            aReader = new BufferedReader( new FileReader( aInputFilePath ));

            //
            // Get the name of the HTML file to build. Its base name (without
            // the extension) is used to name all of the generated documents.
            //
            itsHTMLFilename = aReader.readLine();
            aIndex = itsHTMLFilename.lastIndexOf( "." );
            // A first line without a '.' makes substring(0, -1) throw, which leaves itsHTMLBase
            // null.
            itsHTMLBase = itsHTMLFilename.substring( 0, aIndex );

            //
            // The marker file allows the programmer to specify what words are to
            // placed into the table of contents to use as "sub-links" into the main
            // body of the HTML document.
            //
            itsMarkFile = aReader.readLine();

            //
            // Process the remainder of the file and extract the files to be processed.
            // Note that every line that starts with a '#' is ignored.
            //
            String aLine = aReader.readLine();
            while( aLine != null )
            {
                // Only lines starting with '#' are dropped. Blank lines are kept as file entries.
                if( aLine.startsWith( "#" ) == false )
                    itsFileList.add(  aLine );

                aLine = aReader.readLine();
            }

            aReader.close();
        }
        catch( Exception exc )
        {
            System.err.println( "Unable to process input file " + aInputFilePath + ": " + exc );
        }
        finally
        {
            if( aReader != null )
            {
                try { aReader.close(); } catch( IOException ignored ){}
            }
        }

		//
		// Now delete the input file that the caller just used since it's
		// no longer needed by the system.
		//
		File aInpFile = new File( aInputFilePath );
		// The input file is deleted whether or not it was read successfully, so the same run
		// cannot be repeated from it.
		aInpFile.delete();
    } //[end method 'processCommandLine']

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method: processFileList.
    //
    // Comment: Builds a TOC item for every file in the file list and
    //          resolves relative file names against the working directory.
    //
    private void processFileList()
    {
		//
		// Each of the files in 'itsFileList' need to have their path
		// extracted so we can then build the final document
		//
        int aIndex = -1;
        String aFilename = "";

        // The loop below replaces entries with set rather than add, so both lists keep the same
        // size and order.
        itsNbrFiles = itsFileList.size();
        for( int i = 0 ; i < itsNbrFiles; i++ )
        {
            //
            // Get the first name. Note, each (filename) item in the list can
			// contain either a full (OS) path name or the name of the file.
			// the only difference is whether or not "fully" qualified.
            //
            aFilename = itsFileList.get( i ).toString();
            // Any separator anywhere in the name marks it as a path, not just a leading one.
            aIndex = aFilename.indexOf( File.separator );

			//
			// This code does either one of two operations. Specifically, if
			// "aIndex < 0" then the supplied filename is in fact "not" an
			// absolute path so we need to insert the working directory. Otherwise,
			// the supplied filename(path) is absolute and does not "need" to
			// have the working directory inserted.
			//
			// Note that in both cases we must still use the filename by itself
			// for the value of itsItem.getFileName(). This value is used to keep
			// all the processed files in their original order so we can build
			// the h<ref's in the (finally) created output document.
			//
			CTocItem aItem;
			File aFileObj;

            // Example with working directory "C:\work\": "a.txt" becomes the list entry
            // "C:\work\a.txt" and the TOC name "a.txt". "C:\src\b.txt" stays as given and gets the
            // TOC name b.txt from File.getName().
            if( aIndex < 0 )
            {
                //
                // No directory path. Just use what was supplied.
                //
                aItem = new CTocItem( aFilename );
                itsTOCList.add( aItem );

				//
				// Now do the work of insert the working directory in for the
				// full path at this location in the list.
				//

				//
				// Note that we are converting the "working directory + file"
				// to it's absolute path name as well. This ensures that we
				// have a true OS path.
				//
				aFileObj = new File( itsWorkingDir.concat( aFilename ));
                // Replacing the entry in place makes writeFileText later open the resolved path.
                itsFileList.set( i, aFileObj.getAbsolutePath() );
            }
            else
            {
                //
                // The filename begins with a directory. In addition, there is no reason
				// to write this directory out to the result. So we'll extract the
				// filename and use that instead of the entire path itself.
                //
                aFileObj = new File( aFilename );
                aFilename = aFileObj.getName();
                aItem = new CTocItem( aFilename );
                itsTOCList.add( aItem );
            }
        }

        //
        // Now process the marker file (if one);
        //
        processMarkerFile();
    }

//--------------------------------------------------------------------------------------------------------------------------

	//
	// Method processMarkerFile.
	//
	private void processMarkerFile()
    {
        // These defaults hold until a colm= or limit= line changes them. The column is not reset
        // by a new file= line, so it carries over into the next section.
        int aCurColumnNbr = 1;
        int aSubLinkLimit = 50;

        int aIndex = 0;

        //
        // Make sure the caller actually specified a marker file.
        //
        if( itsMarkFile != null )
        {
            if( itsMarkFile.compareTo( "none" ) != 0 )
            {
                try
                {
                    //
                    // Now load the MARKER FILE and see if we have additional
                    // "One Word" driven names for any of the selected files.
                    //
                    CTocItem aTocItem = null;
                    String aTocFile;

                    // The marker name is always joined to itsWorkingDir, so it must be relative to
                    // the input file's directory.
                    String aMarkFile = itsWorkingDir.concat(itsMarkFile);
                    BufferedReader aReader = new BufferedReader(new FileReader(aMarkFile));

                    String aLine = aReader.readLine();
                    while( aLine != null )
                    {
                        // Marker file layout: a "file=" line selects a TOC item, and the colm=,
                        // limit= and text= lines after it apply to that item. These lines are
                        // ignored while no item is selected, either before any file= line or after
                        // one that matched nothing. Any other line is ignored.
                        if( aLine.startsWith( "file=" ))
                        {
                            aTocItem = null;

                            //
                            // Compare the file named in the marker file with each
                            // TOC file. If they match, the following entries apply
                            // to that TOC item.
                            //
                            for( int i = 0; i < itsTOCList.size(); i++ )
                            {
                                CTocItem aTmpItem = (CTocItem)itsTOCList.get(i);
                                aTocFile = aTmpItem.getFilename();

                                aIndex = aLine.indexOf( "=" );
                                // The name after '=' is upper-cased before an exact compareTo, so
                                // it matches only when getFilename() returns the name in upper
                                // case.
                                String aMarkerFile = aLine.substring( aIndex + 1 ).toUpperCase();

                                if( aTocFile.compareTo( aMarkerFile ) == 0 )
                                {
                                    aTocItem = aTmpItem;
                                    break;
                                }
                            }
                        }
                        else if( aLine.startsWith( "colm=" ))
                        {
                            if( aTocItem != null )
                            {
                                String aNbr = aLine.substring( aIndex + 1 );
                                aCurColumnNbr = CNumericUtils.textToInteger( aNbr );
                            }
                        }
                        else if( aLine.startsWith( "limit=" ))
                        {
                            if( aTocItem != null )
                            {
                                int aSubLinkIndex = aLine.indexOf( "=" );
                                String aNbr = aLine.substring( aSubLinkIndex + 1 );
                                // The parsed limit is stored on the current item only.
                                aSubLinkLimit = CNumericUtils.textToInteger( aNbr );
                                aTocItem.setSubLinkLimit( aSubLinkLimit );
                            }
                        }
                        else if( aLine.startsWith( "text=" ))
                        {
                            if( aTocItem != null )
                            {
                                String aWord = aLine.substring( aIndex + 1 );
                                // Each text= line adds one keyword tagged with the current column
                                // number. An exception anywhere stops reading the rest of the
                                // file, and keywords already added stay in place.
                                CSubLink aSubLk = new CSubLink( aWord, aCurColumnNbr);
                                aTocItem.addSubLinkKeyword( aSubLk );
                            }
                        }

                        //
                        // Read the file's next line.
                        //
                        aLine = aReader.readLine();
                    }
                    aReader.close();
                }
                catch( Exception ignored )
                {}
            }
        }
    } //[end 'method: processMarkerFile']

//--------------------------------------------------------------------------------------------------------------------------

	//
	// Method: quitApp.
	//
	public void quitApp()
	{
		exitApplication();
	}

	private static String escapeHtml( String theText )
	{
		StringBuffer aBuffer = new StringBuffer( theText.length() );
		for( int i = 0; i < theText.length(); i++ )
		{
			char aChar = theText.charAt( i );
			if( aChar == '&' )
				aBuffer.append( "&amp;" );
			else if( aChar == '<' )
				aBuffer.append( "&lt;" );
			else if( aChar == '>' )
				aBuffer.append( "&gt;" );
			else
				aBuffer.append( aChar );
		}
		return aBuffer.toString();
	}

//--------------------------------------------------------------------------------------------------------------------------

	//
	// Method: readTextFile.
	//
	// Comment: This moves one of the supplied input text files
	//          to the target output file. In addition, during this
	//          transfer, the code scans each line for any sub-link
	//          to be added into the DOC file. If one is found,
	//          an anchor is added to trap on it.
	//
	private void readTextFile( String thePath, int theNbr, String theFileKey )
    {
        // Sub-link anchors are numbered from 0 per file, in the order matching lines appear.
        int aSubNbr = 0;

		CTocItem aItem = (CTocItem)itsTOCList.get( theNbr );

        try
        {
            // If the file cannot be opened or read, the error is reported on standard error. The
            // output then keeps only the banner and the top anchor for this file.
            BufferedReader aReader = new BufferedReader( new FileReader( thePath ));

            String aLine = aReader.readLine();

            while( aLine != null )
            {
                //
                // Check to see if we have a need to write a "sub-link" line now?
                //
                String aSubLink = aItem.isSubLink( aLine );
                String aPrvLine = aLine; //[kept since the next line is read before this one is written]

                if( aSubLink != null )
                {
                    StringBuffer aBuffer = new StringBuffer("<a name=\"");
                    aBuffer.append(aItem.getFilename());
                    aBuffer.append(aSubNbr++);
                    aBuffer.append("\"></a>");
                    // The anchor is printed without a newline, so it sits at the start of the
                    // matched line in the pre block.
                    itsWriter.print(aBuffer.toString());
                }

                // Reading one line ahead shows whether aPrvLine is the last line, so the _EOF
                // anchor can be put in front of it. An empty source file never enters the loop and
                // gets no _EOF anchor.
                aLine = aReader.readLine();
                if( aLine != null )
	                itsWriter.println( escapeHtml( aPrvLine ));
                else
                {
					//
					// Annotate this (last) line with an "end of file" marker.
					//
					StringBuffer aBuffer = new StringBuffer("<a name=\"");
					aBuffer.append(theFileKey);
					aBuffer.append("_EOF");
					aBuffer.append("\"></a>");
					aBuffer.append(escapeHtml(aPrvLine));

					itsWriter.println( aBuffer.toString() );
                }
            }

            aReader.close();
        }
        catch( Exception exc )
        {
            System.err.println( "Unable to read source file " + thePath + ": " + exc );
        }
    }

//--------------------------------------------------------------------------------------------------------------------------

    //
    // Method setupPrintWriter.
    //
    private void setupPrintWriter( String theName )
    {
        // For example, "C:\work\" + "testTOC" gives "C:\work\testTOC.htm". FileWriter replaces any
        // existing file of that name.
        StringBuffer aBuffer = new StringBuffer(itsWorkingDir);
        aBuffer.append(theName);
        aBuffer.append(".htm");
        String aPath = aBuffer.toString();

        // If the file cannot be created, itsWriter stays null, and the caller's first println
        // throws a NullPointerException out of the constructor.
        itsWriter = null;

        try
        {
            itsWriter = new PrintWriter( new BufferedWriter( new FileWriter( aPath )));
        }
        catch( IOException exc ){}
    }

//--------------------------------------------------------------------------------------------------------------------------

	//
	// Method: writeFileText.
	//
	private void writeFileText( int theFileNbr )
    {
		//
		// Create the file-marker first. This marker needs to be
		// added here since it cannot be added until we know what file is being
		// processed now? However, at the same time, this marker is used by
		// the "TOC" doc to build the links to each file's top.
		//
		String aFileKey = "File".concat( Integer.toString( theFileNbr ));

		// This "File<n>" anchor is the target of the TOC's numbered and "Top of file" links.
		StringBuffer aBuffer = new StringBuffer("<a name=\"");
		aBuffer.append(aFileKey);
		aBuffer.append("\"></a>");

		itsWriter.println( aBuffer.toString());

		//
		// Now write star's and the file name.
		//
        String aFilename = (String)itsFileList.get( theFileNbr );

        // The banner shows the part after the last separator in upper case, e.g. "C:\work\a.txt"
        // shows "A.TXT".
        int aIndex = aFilename.lastIndexOf( File.separator );
        aFilename = aFilename.substring( aIndex + 1 );
        aFilename = aFilename.toUpperCase();

        itsWriter.println( "<H3 align=center id=\"Top\"><font color=\"#0000FF\">" +
                           "*************** " + aFilename + "****************</font></H3>" );

		//
		// Now copy the text file over to the doc file.
		//
        readTextFile( (String)itsFileList.get( theFileNbr ), theFileNbr, aFileKey );

        itsWriter.println("<br>");
        itsWriter.println("<br>");
    }

//--------------------------------------------------------------------------------------------------------------------------

} //end class CHTMLPackager

//--------------------------------------------------------------------------------------------------------------------------- EOF
