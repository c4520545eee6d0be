/*
 * Builds the ZW-axis sub-section of the postprocessor report as eight key, value and common rows
 * handed to the base class. processSection writes the header, then processGeneral finds the W-axis
 * address in the shared register from CPostprocessor and turns commons 791 and 792 into YES/NO
 * labels. The populate methods then fill the three parallel arrays in the same index order.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Object class that organizes various sub-section settings of the postprocessor.
 */

public class CAxisZW extends CBaseSection{

    private static String ZW_HEADER = "*** ZW AXIS ***";
    private static String ADDR_W = "W-AXIS ADDRESS:        ";
    private static String HOME = "W-AXIS HOME POSITION:  ";
    private static String OFFSETW = "W-AXIS OFFSET:         ";
    private static String MIN = "W-AXIS MINIMUM:        ";
    private static String MAX = "W-AXIS MAXIMUM:        ";

    private static String RETRACTW = "W-AXIS RETRACT:        ";
    private static String RETRACTZ = "Z-AXIS RETRACT:        ";
    private static String OFFSETZ = "Z-AXIS OFFSET:         ";

    /**
     * Address ID searched for in the register to find the W-axis entry.
     */
    private static final int EXTRA6 = 25;
    private String itsAddress;
    /**
     * Integer common label for the W address, built in processGeneral and used as row 0 of the
     * commons array.
     */
    private StringBuffer itsWCom;
    private String itsRetractW;
    private String itsRetractZ;

    /**
     * Row count; indices 0 to 7 must stay aligned across the three populate methods, e.g. index 5
     * is the W retract key, its YES/NO value and "(D-0791)".
     */
    static final int ITEMS = 8;

    public CAxisZW(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter){
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        setupResourceFiles();
    }//constructor

    protected void populateCommonsArray(){
    
        itsCommons[0] = itsWCom.toString();
        itsCommons[1] = "(D-0795)";
        itsCommons[2] = "(D-0805)";
        itsCommons[3] = "(D-0801)";
        itsCommons[4] = "(D-0803)";
        itsCommons[5] = "(D-0791)";
        itsCommons[6] = "(D-0792)";
        itsCommons[7] = "(D-0806)";

    }//populateCommonsArray

    protected void populateKeyArray(){
        itsKeys[0] = ADDR_W;
        itsKeys[1] = HOME;
        itsKeys[2] = OFFSETW;
        itsKeys[3] = MIN;
        itsKeys[4] = MAX;
        itsKeys[5] = RETRACTW;
        itsKeys[6] = RETRACTZ;
        itsKeys[7] = OFFSETZ;
    }//populateKeyArray

    protected void populateValueArray(){
        itsValues[0] = itsAddress;
        itsValues[1] = getDblcomString(795, true);
        itsValues[2] = getDblcomString(805, true);
        itsValues[3] = getDblcomString(801, true);
        itsValues[4] = getDblcomString(803, true);
        itsValues[5] = itsRetractW;
        itsValues[6] = itsRetractZ;
        itsValues[7] = getDblcomString(806, true);
    }//populateValueArray

    /**
     * Only the first register entry with ID EXTRA6 is used. Null entries are skipped. With no
     * match, itsAddress and itsWCom keep whatever they held before. The common number is the index
     * plus 53, e.g. a match at index 3 gives 56, placed between "(I-00" and ")".
     */
    private void processGeneral(){
        
        ArrayList aRegister = CPostprocessor.getRegister();
        
        CAddrItem aItem;
        
        for (int i=0; i<aRegister.size(); i++){
            aItem = (CAddrItem) aRegister.get(i);
            if (aItem != null){
                if (aItem.getAddrID() == EXTRA6){
                    itsAddress = setStringLength(new StringBuffer(aItem.getAddress()));
                    //register entries map to integer commons offset by 52
                    itsWCom = CNumericUtils.integerToString(i+1+ 52);
                    itsWCom = itsWCom.insert(0, "(I-00");
                    itsWCom = itsWCom.append(")");
                    break;
                }//if
            }//if
        }//for
        
        // The int cast truncates the double, so 1.0 or 1.7 gives YES while 0.9 or 2.0 gives NO;
        // the same holds for common 792 below.
        if ((int) itsOptFile.getDblcomValue(791) == 1){
            itsRetractW = YES;
        }else{
            itsRetractW = NO;
        }//if
        
        if ((int) itsOptFile.getDblcomValue(792) == 1){
            itsRetractZ = YES;
        }else{
            itsRetractZ = NO;
        }//if
        
    }//processGeneral

    /**
     * processGeneral must run before populateValueArray and populateCommonsArray, because they
     * read the address, the W common label and the retract labels it sets.
     */
    public void processSection() {
        
        writeSubSectionHeader(ZW_HEADER);
        processGeneral();

        itsArraySize = ITEMS;
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];
        
        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        super.processSection();

    }//processSection

    /**
     * A missing key throws and ends the loading. Labels read before it keep their new values, and
     * the rest stay at their previous values.
     */
    private void setupResourceFiles() {

        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null) {
            try {
                ZW_HEADER = aResources.getString("CAxisZW.ZW_HEADER");
                ADDR_W = aResources.getString("CAxisZW.ADDR_W");
                HOME = aResources.getString("CAxisZW.HOME");
                OFFSETW = aResources.getString("CAxisZW.OFFSETW");
                MIN = aResources.getString("CAxisZW.MIN");
                MAX = aResources.getString("CAxisZW.MAX");
                RETRACTW = aResources.getString("CAxisZW.RETRACTW");
                RETRACTZ = aResources.getString("CAxisZW.RETRACTZ");
                OFFSETZ = aResources.getString("CAxisZW.OFFSETZ");
            } catch (Exception e) {
            }//try/catch
        }//If

    }

    protected void writeHTMLFile(){
        super.writeHTMLFile();
    }//writeHTMLFile

    protected void writePDFFile(){
    }//writePDFFile

    protected void writeTextFile(){
        super.writeTextFile();
    }//writeTextFile
    
}//CAxisZW
