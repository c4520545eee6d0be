/*
 * Checks how CPostItem names a post from its template. For path "/lib/uncx01.p05" and number 5, a
 * single file with CAD type 0 gives "uncx0105". Multi-file mode or CAD type 13 gives "uncx01 05",
 * and CAD type 1 gives the number alone. Four digits with maximum number 4 gives "gx010005".
 */
package com.zalmezo.cimpro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalmezo.library.optionfiles.COptFileTemplate;

import org.junit.jupiter.api.Test;

class CPostItemTest
{
  /**
   * Only the template's fifth argument varies; the path, description, punch extension and number
   * stay fixed.
   */
  static CPostItem post(int theCadType, boolean isMulti, boolean is4Digit, int theMaxNbr)
  {
    COptFileTemplate aTemplate = new COptFileTemplate("/lib/uncx01.p05", "Mill five", "nc    ", 5,
                                                      theMaxNbr, 2, false);
    return new CPostItem(aTemplate, theCadType, isMulti, is4Digit);
  }

  @Test
  void postNamesFollowCadTypeFileModeAndDigits()
  {
    CPostItem aPost = post(0, false, false, 2);
    // The base name comes from the file name of the path without its ".p05" suffix, and the number
    // is padded to two digits.
    assertEquals("uncx0105", aPost.getFormattedStyle());
    assertEquals("05:  Mill five", aPost.toString());
    assertEquals("uncx01", aPost.getBaseName());
    // The punch extension is returned with its trailing spaces, six characters in all.
    assertEquals("nc    ", aPost.getPunchExt());

    assertEquals("uncx01 05", post(0, true, false, 2).getFormattedStyle());
    assertEquals("uncx01 05", post(13, false, false, 2).getFormattedStyle());
    assertEquals("05", post(1, false, false, 2).getFormattedStyle());
    // With four digits the name takes another form, built from the maximum number 4 passed to the
    // template.
    assertEquals("gx010005", post(0, false, true, 4).getFormattedStyle());

    // an additional post keeps the name it was given and shows it in the list
    CPostItem aAdded = new CPostItem(0, false);
    aAdded.formatAdditionalPost("UNCPLT", "03");
    assertEquals("UNCPLT03", aAdded.getFormattedStyle());
    assertEquals("03:  UNCPLT", aAdded.toString());
  }
}
