package com.zalmezo.library.html_packager;

import com.zalmezo.lib1.utils.CNumericUtils;

import java.util.ArrayList;

/**
 * Matches lines against sublink keywords and records the matching line tails, up to a limit. The
 * limit caps only what is recorded, never what isSubLink returns.
 */
public class CTocItem {

    private String itsFilename;
    private ArrayList itsKeywordList;
    private ArrayList itsSubLinkList;
    private int itsSubLinkLimit;

    /***********************************************

     Constructor

     @param theName			id for toc entry

     *************************************************/
    public CTocItem(String theName) {

        // Stored upper-cased, so getFilename never returns the case that was given. A null name
        // throws here.
        itsFilename   = theName.toUpperCase();
        itsKeywordList = new ArrayList(7);
        itsSubLinkList = new ArrayList(29);
        itsSubLinkLimit  = 50;  // limit the sac sublinks
    }

    /***********************************************

     add a keyword that marks a line as a sublink

     @param theSubLink		keyword to add

     ************************************************/
    public void addSubLinkKeyword(CSubLink theSubLink) {
        itsKeywordList.add(theSubLink);
    }

    /***********************************************

     determine if the current line is one that should
     be a sublink.

     @param theLine			line to check

     @return				line or null if no sublink

     *************************************************/
    private String determineIfSublink(String theLine) {

        int aColNbr = 1;
        int aListSize = 0;

        // Keywords are tried in the order they were added and the first match wins.
        for (int i=0; i < itsKeywordList.size(); i ++) {

            CSubLink aSubLink = (CSubLink) itsKeywordList.get(i);

            aColNbr = aSubLink.getColumn();

            if (aColNbr > 0) {  // is it a column specific word

                try {

                    // The column is 1-based: column 3 on "abKEY x" gives "KEY x". A column past
                    // the line end throws, and that keyword is skipped.
                    String aLine = theLine.substring(aColNbr -1);

                    if (aLine.startsWith(aSubLink.getWord())) {  // ok, it's a sublink

                        aListSize = itsSubLinkList.size();
                        if (aListSize < itsSubLinkLimit)
                            itsSubLinkList.add(aLine);
                        // The tail is returned even when the list is full, so matches keep coming
                        // after recording stops.
                        return aLine;

                    }

                } catch (StringIndexOutOfBoundsException e) {
                }
            }

            else {  // col does not matter, any place is ok

                String aWord = aSubLink.getWord();
                // Only the first occurrence is tested. If it sits inside a longer word, the
                // keyword is dropped even when a later occurrence stands alone.
                int aVal = theLine.indexOf(aWord);
                int aSize = aWord.length();

                if (aVal != -1) {  // value was found

                    try {

                        // A letter on either side means the match is part of a longer word. Only
                        // A-Z and a-z count, so digits or punctuation beside it still match. At the
                        // line start only the after side is checked; at the line end, charAt throws and the catch
                        // below accepts the match.
                        if (aVal > 0) {
                            char aBeforeChar = theLine.charAt(aVal -1);
                            int aBeforeInt = CNumericUtils.charToASCII(aBeforeChar);
                            if ((aBeforeInt >= 'A' && aBeforeInt <= 'Z') || (aBeforeInt >= 'a' && aBeforeInt <= 'z'))
                                continue;
                        }

                        char aAfterChar = theLine.charAt(aVal+aSize);
                        int aAfterInt = CNumericUtils.charToASCII(aAfterChar);
                        if ((aAfterInt >= 'A' && aAfterInt <= 'Z') || (aAfterInt >= 'a' && aAfterInt <= 'z'))
                            continue;

                        // For "see SEC 4" and the word "SEC", this records "SEC 4".
                        String aLine = theLine.substring(aVal);
                        aListSize = itsSubLinkList.size();

                        if (aListSize < itsSubLinkLimit)
                            itsSubLinkList.add(aLine);

                        return aLine;

                    } catch (Exception e) {

                        String aLine = theLine.substring(aVal);
                        aListSize = itsSubLinkList.size();
                        if (aListSize < itsSubLinkLimit)
                            itsSubLinkList.add(aLine);
                        return aLine;
                    }

                }

            }	// end else

        }  // end for

        // no sublinks found
        return null;

    }  // end determineIfSublink

    /***********************************************

     get the filename for the toc object

     @return				filename for this toc entry

     *************************************************/
    public String getFilename() {
        return itsFilename;
    }

    /***********************************************

     get the sublink list for this toc

     @return				sublinks associated with this toc

     *************************************************/
    public ArrayList getSubLinks() {
        // The live list is returned, so a caller's changes alter this item and count against the
        // limit.
        return itsSubLinkList;
    }


    /***********************************************

     determine, via a set of key words, if the sac
     line is one that the user wants as a sublink

     @param theLine			line to check

     @return				line or null if no sublink

     *************************************************/
    public String isSubLink(String theLine) {
        // Each matching call appends again, so the same line passed twice is recorded twice.
        return determineIfSublink(theLine);
    }

    /***********************************************

     set the limit of sublinks we want to keep track
     of.

     @param aVal				sublink size to check

     *************************************************/
    public void setSubLinkLimit(int aVal) {
        // Existing entries are kept. A value at or below the current size just stops further
        // recording.
        itsSubLinkLimit = aVal;
    }

}  // end CTocItem
