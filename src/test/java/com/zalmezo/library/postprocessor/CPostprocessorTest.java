package com.zalmezo.library.postprocessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.CLaserOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.CMillOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.CWireOptFile;
import com.zalmezo.optfilegen.CAddressItem;
import com.zalmezo.optfilegen.CBaseRegistry;
import com.zalmezo.optfilegen.CLatheRegistry;
import com.zalmezo.optfilegen.CMillRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The specification document as the option file generator's document button writes it: an option
 * file opened against the INF defaults of the sample install folder (UNC$SYSTEM), its address
 * register handed over as CAddrItems, and the dialog driven through its own fields and buttons.
 */
class CPostprocessorTest
{
  @TempDir
  Path itsDir;

  @BeforeAll
  static void loadLibraries()
  {
    LibManager.loadLibraries(LibManager.kSystem);
  }

  /**
   * Writes an option file holding theIntcoms (location, value pairs) and opens it as the option
   * file generator does for theType (1 lathe, 2 mill, 3 wire, 4 laser).
   */
  private CBaseOptFile openOptFile(String theName, int theType, int... theIntcoms) throws Exception
  {
    StringBuilder aText = new StringBuilder("POSTPROCESSOR OPTION FILE: " + theName.toUpperCase() + "\nSample " + theType + "\n INTCOM:(LOCATION,VALUE)\n");
    for (int i = 0; i < theIntcoms.length; i += 2)
      aText.append(String.format("%4d%7d%n", theIntcoms[i], theIntcoms[i + 1]));
    aText.append("   0      0\n RELCOM:(LOCATION,VALUE)\n   0      0.0000000\n");
    if (theType != 1)
      aText.append(" DBLCOM:(LOCATION,VALUE)\n   0      0.0000000\n");
    Path aPath = itsDir.resolve(theName);
    Files.write(aPath, aText.toString().getBytes());

    COptFileTemplate aTemplate = new COptFileTemplate(aPath.toString(), "Sample " + theType, null, 1, 2, theType, false);
    switch (theType)
    {
      case 1:
        CLatheOptFile aLathe = new CLatheOptFile(aTemplate);
        assertTrue(aLathe.initializeLathe(null));
        return aLathe;
      case 3:
        CWireOptFile aWire = new CWireOptFile(aTemplate);
        assertTrue(aWire.initializeWire(null));
        return aWire;
      case 4:
        CLaserOptFile aLaser = new CLaserOptFile(aTemplate);
        assertTrue(aLaser.initializeLaser(null));
        return aLaser;
      default:
        CMillOptFile aMill = new CMillOptFile(aTemplate);
        assertTrue(aMill.initializeMill(null));
        return aMill;
    }
  }

  /**
   * The register the document button hands over: the document's address items as CAddrItems.
   */
  private static ArrayList addresses(CBaseOptFile theOptFile)
  {
    CBaseRegistry aRegistry = theOptFile.getType_Specific() == 1 ? new CLatheRegistry(1) : new CMillRegistry(2);
    aRegistry.initRegisterItems(theOptFile);
    ArrayList aList = new ArrayList();
    for (Object aObj : aRegistry.getAddresses())
    {
      CAddressItem aItem = (CAddressItem) aObj;
      aList.add(new CAddrItem(aItem.getAddrLetter(), aItem.getAddrDesc(), aItem.getAddrAliasA(), aItem.getAddrAliasB(),
          aItem.getAddrFormat(), aItem.getAddrSpec(), aItem.getAddrID()));
    }
    return aList;
  }

  /**
   * Opens the dialog, picks the format as the user does and presses OK; returns the document.
   */
  private static String writeDocument(CBaseOptFile theOptFile, boolean isHtml) throws Exception
  {
    CPostprocessor aDialog = new CPostprocessor(null, theOptFile, addresses(theOptFile));
    if (isHtml)
      aDialog.htmlRadBut.doClick();
    aDialog.authorTxtField.setText("A. Writer");
    String aPath = aDialog.pathTxtField.getText();
    assertEquals(theOptFile.getOptFilePath() + (isHtml ? ".htm" : ".txt"), aPath);
    aDialog.okButton.doClick();
    return new String(Files.readAllBytes(Path.of(aPath)));
  }

  @Test
  void documentButtonWritesTheOptionFilesValuesAsTextAndHtml() throws Exception
  {
    // 2015 and 496 at 53: no cycle deep and no fixture offset address; X and Y registers at
    // positions 24 and 25, their letters 52 further on
    CBaseOptFile aMill = openOptFile("uncx01.p03", 2, 1833, 13, 2015, 53, 496, 53, 2006, 2, 24, 24, 25, 25, 76, 'X', 77, 'Y');

    String aText = writeDocument(aMill, false);
    assertTrue(aText.startsWith("SPECIFICATION DOCUMENT: uncx01.p03"));
    assertTrue(aText.contains("MACHINE:        Mill without Rotary Axes"));
    assertTrue(aText.contains("OUTPUT UNITS:   Metric"));
    assertTrue(aText.contains("AUTHOR:         A. Writer"));
    assertTrue(aText.contains("NBR OF SPINDLE RANGES:   2"));
    assertTrue(aText.contains("*** RANGE #2 ***"));
    // the MCD table lists the register's addresses
    assertTrue(aText.contains("\n   X     X - Axis") && aText.contains("\n   Y     Y - Axis"));
    // the repositioning rows are listed, and the cycle dwell heading is the second dwell table's
    assertTrue(aText.contains("FEEDRATE MOTION METHOD:  Call _REPOS macro"));
    assertEquals(aText.indexOf("*** CYCLE DWELL ***"), aText.lastIndexOf("*** CYCLE DWELL ***"));
    assertTrue(aText.indexOf("UPR DWELL MULT:") < aText.indexOf("*** CYCLE DWELL ***"));

    aMill.setIntcomValue(1833, 1);
    aMill.setIntcomValue(2006, 1);
    String aHtml = writeDocument(aMill, true);
    assertTrue(aHtml.startsWith("<html>"));
    assertTrue(aHtml.trim().endsWith("</html>"));
    assertTrue(aHtml.contains("<h2 id=\"Top\">"));
    assertTrue(aHtml.contains("<a href=\"#General\">General Information</a>"));
    assertTrue(aHtml.contains("<h3 id=\"General\">"));
    assertTrue(aHtml.contains("<td>Inch</td>"));
    assertFalse(aHtml.contains("RANGE #2"));

    CBaseOptFile aLathe = openOptFile("uncl01.p04", 1, 1833, 3);
    aText = writeDocument(aLathe, false);
    assertTrue(aText.contains("MACHINE:        Horizontal Single Turret"));
    assertTrue(aText.contains("INPUT UNITS:    Metric"));
    assertTrue(aText.contains("OPTFILE UNITS:  Inch"));
    aLathe.setIntcomValue(1883, 2);
    aHtml = writeDocument(aLathe, true);
    assertTrue(aHtml.contains("<td>Vertical Single Turret</td>"));
  }

  @Test
  void sectionsFollowTheMachineType() throws Exception
  {
    String aMill = writeDocument(openOptFile("uncx01.p05", 2, 2015, 53, 496, 53, 2006, 1), false);
    String aLathe = writeDocument(openOptFile("uncl01.p06", 1), false);
    String aWire = writeDocument(openOptFile("uncx01.p07", 3, 2015, 53, 496, 53, 2089, 7), false);
    // a dual rotary table laser with a ZW axis
    String aLaser = writeDocument(openOptFile("uncx01.p08", 4, 2015, 53, 496, 53, 2006, 1, 2089, 3, 2078, 3, 2082, 4, 544, 0x47), false);

    for (String aDoc : new String[] { aMill, aLathe, aWire, aLaser })
    {
      assertTrue(aDoc.contains("MACHINE CONFIGURATION"));
      assertTrue(aDoc.contains("MCD FILE FORMAT"));
      assertTrue(aDoc.contains("CIRCULAR MOTION"));
      assertTrue(aDoc.contains("DWELL PARAMETERS"));
      assertTrue(aDoc.contains("FIL FILE"));
      assertFalse(aDoc.contains("null"));
    }
    // lathe only
    assertTrue(aLathe.contains("THREAD FORMAT") && aLathe.contains("TURRET INDEX"));
    assertFalse(aMill.contains("THREAD FORMAT") || aWire.contains("TURRET INDEX"));
    // mills, lasers and punches
    for (String aDoc : new String[] { aMill, aLaser })
      assertTrue(aDoc.contains("PRIMARY ROTARY AXIS") && aDoc.contains("TOOL CHANGE SEQ") && aDoc.contains("RIGHT ANGLE")
          && aDoc.contains("MILL-TURN") && aDoc.contains("*** TRANSFORMATION ***"));
    assertFalse(aLathe.contains("TOOL CHANGE SEQ") || aWire.contains("TOOL CHANGE SEQ") || aLathe.contains("RIGHT ANGLE"));
    assertFalse(aLathe.contains("*** PLANE SELECTION ***") || aLathe.contains("*** CLAMPING ***"));
    // wire: its own configuration, no cycles, curve fitting, fixture offsets or spindle
    assertTrue(aWire.contains("*** WIRE EDM ***"));
    assertFalse(aWire.contains("CYCLE MOTION") || aWire.contains("CURVE FITTING") || aWire.contains("FIXTURE OFFSET")
        || aWire.contains("SPINDLE CODES") || aWire.contains("PRIMARY ROTARY AXIS"));
    // the secondary axis, the ZW axis and the focal point only where the machine has them
    assertTrue(aLaser.contains("SECONDARY ROTARY AXIS") && aLaser.contains("*** ZW AXIS ***") && aLaser.contains("*** FOCAL POINT ***"));
    assertFalse(aMill.contains("SECONDARY ROTARY AXIS") || aMill.contains("ZW AXIS") || aMill.contains("FOCAL POINT"));

    // the lathe type the general section finds: separate slides get merging and the U/W axes,
    // dual turrets on one slide the turret distances
    String aSeparate = writeDocument(openOptFile("uncl01.p09", 1, 1882, 1, 1885, 1), false);
    assertTrue(aSeparate.contains("Horizontal Dual Turrets on Separate Slide"));
    assertTrue(aSeparate.contains("*** MERGING ***") && aSeparate.contains("U-AXIS"));
    assertFalse(aSeparate.contains("TURRET DISTANCE"));
    String aSameSlide = writeDocument(openOptFile("uncl01.p10", 1, 1882, 1, 1883, 2), false);
    assertTrue(aSameSlide.contains("Vertical Dual Turrets on Same Slide"));
    assertTrue(aSameSlide.contains("*** TURRET DISTANCE ***"));
    assertFalse(aSameSlide.contains("*** MERGING ***") || aSameSlide.contains("U-AXIS") || aLathe.contains("TURRET DISTANCE"));
  }

  @Test
  void documentShowsWhatTheSettingsSay() throws Exception
  {
    // one ending block "M30" (3980 on, 3981 one line, its text from 3982) and a single un-clamp code
    int[] aBlock = CBitwiseUtils.setBitwiseData("M30", 33);
    int[] aMillCommons = new int[10 + 2 * aBlock.length];
    System.arraycopy(new int[] { 2015, 53, 496, 53, 3980, 1, 3981, 1, 4320, 5 }, 0, aMillCommons, 0, 10);
    for (int i = 0; i < aBlock.length; i++)
    {
      aMillCommons[10 + 2 * i] = 3982 + i;
      aMillCommons[11 + 2 * i] = aBlock[i];
    }
    String aMill = writeDocument(openOptFile("uncx01.p11", 2, aMillCommons), false);
    assertTrue(aMill.contains("#1                       M30 "));
    // a lathe with the full-block coolant setting and CSFM switched off (2455 nonzero)
    String aLathe = writeDocument(openOptFile("uncl01.p12", 1, 3977, 1, 2455, 1), false);
    assertTrue(aLathe.contains("CSFM IS AVAILABLE:       No "));
    for (String aDoc : new String[] { aMill, aLathe })
    {
      assertFalse(aDoc.contains("null"));
      // neither option file has a FIL file beside it
      assertTrue(aDoc.contains("Cannot find the FIL File"));
    }
    // IJK circle centres (1924 = 3) with absolute mode 2 (1853) and incremental mode 3 (1854);
    // spaces kept in inserts (1869 = 1) and no message tape file (484 = 72)
    String aIjk = writeDocument(openOptFile("uncx01.p13", 2, 2015, 53, 496, 53, 1924, 3, 1853, 2, 1854, 3, 1869, 1, 484, 72), false);
    assertTrue(aIjk.contains("ABS MODE, IJK OUTPUT:    Center to start pt dist signed    (I-1853)"));
    assertTrue(aIjk.contains("INCR MODE, IJK OUTPUT:   Start pt to center dist signed    (I-1854)"));
    assertTrue(aIjk.contains("RETAIN SPACE IN INSERT:  Yes "));
    // a mill with no spindle ranges (2006 = 0) lists no range row, as a lathe does
    String aNoRanges = writeDocument(openOptFile("uncx01.p14", 2, 2015, 53, 496, 53, 2006, 0), false);
    assertTrue(aNoRanges.contains("NBR OF SPINDLE RANGES:   0"));
    assertFalse(aNoRanges.contains("RANGE #1:") || aLathe.contains("RANGE #1:"));
  }
}
