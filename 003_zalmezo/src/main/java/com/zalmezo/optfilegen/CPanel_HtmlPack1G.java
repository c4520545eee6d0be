/*
 * Lets the user choose which of five files go into the HTML file, stored as one decimal number in
 * option 4680 whose digits, from the left, are the FIL, option, punch, LST and source flags.
 * initializePanel reads the option into five int flags through getPanelData, and initChkBoxGrp
 * turns those flags into checkbox states. savePanelData does the reverse: it builds the digits
 * from the boxes and writes the number back. cancelPanelDataUpdates reruns initialization from the
 * value itsOptFile currently holds, which discards any checkbox changes not yet saved.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This panel is for options under HTMLPACK.
 */
public class CPanel_HtmlPack1G extends CPanel_Base {

    private static final int ID1575 = 1575;
    private static final String PANEL_KEY = "HtmlPack1G";
	
    CPanelWidget outputPanel = new CPanelWidget();
    CCheckBoxWidget lstFileChkBox = new CCheckBoxWidget();
    CCheckBoxWidget punchFileChkBox = new CCheckBoxWidget();
    CCheckBoxWidget optfileChkBox = new CCheckBoxWidget();
    CCheckBoxWidget filFileChkBox = new CCheckBoxWidget();
    CCheckBoxWidget srcFileChkBox = new CCheckBoxWidget();
    CTextAreaWidget noteTxtArea = new CTextAreaWidget();
    CShape line1 = new CShape();
    Border border1;
    TitledBorder titledBorder1;
    GridLayout gridLayout1 = new GridLayout();

    /**
     * One flag per file type, each holding the digit decoded from option 4680; 0 means the file is
     * not included and any other digit means it is.
     */
    private int itsLst=0;
    private int itsPun=0;
    private int itsOpt=0;
    private int itsFil=0;
    private int itsSrc=0;

    // This method obtains the frame that contains this panel
    public JFrame getFrame() {
        return itsFrame;
    }

    /**
     * Constructor
     * @param theFrame the frame that contains the panel
     * @param theOwner the owner of the panel
     */
    public CPanel_HtmlPack1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        itsSinglePanel = true;
        itsMainFunctionPanel = true;

        jbInit();
        setHelpIDs();
    }

    /**
     * Reloads from itsOptFile rather than from itsOwner, so the boxes reset to whatever value this
     * panel last read or saved.
     */
    protected void cancelPanelDataUpdates() {
        initializePanel(itsOptFile);
    }

    protected void savePanelData() {
        // Index 0 is the leftmost digit (FIL) and index 4 the rightmost (source), matching the
        // order getPanelData decodes. For example, checking only source and LST gives "00011",
        // which is parsed as a number, so the leading zeros drop and 11 is stored.
        StringBuffer aBuffer = new StringBuffer("00000");

        if (srcFileChkBox.isSelected())
            aBuffer.setCharAt(4, '1');

        if (lstFileChkBox.isSelected())
            aBuffer.setCharAt(3, '1');

        if (punchFileChkBox.isSelected())
            aBuffer.setCharAt(2, '1');

        if (optfileChkBox.isSelected())
            aBuffer.setCharAt(1, '1');

        if (filFileChkBox.isSelected())
            aBuffer.setCharAt(0, '1');

        //puts the new value into the option file
        itsOptFile.setIntcomValue(4680, CNumericUtils.textToInteger(aBuffer.toString()));
    }
    
    // Obtain a key to be used when storing the panel to itsPanels
    public String getPanelKey() {
        return PANEL_KEY;
    }		// end of getPanelKey	    
	
    // for multi-page panels (with tabs)
	public String getPanelTitle() {
		return itsTabTitle;
	}
    
    protected void setVariablesToNull() {
    }
 
  	protected void setTabs() {
		itsOwner.addPanelNoTabs(this);
  	}		// end of setTabs
    
    /**
     * Decodes the digits from the right, because leading zeros are lost when the value is stored
     * as an integer: the last digit is always source, the second-to-last LST, and so on. For
     * example, 11 has length 2, so LST = 1 and source = 1; 10100 has length 5, so FIL = 1, punch =
     * 1 and the other flags are 0.
     */
    protected void getPanelData() {
        /* get value from option file */                                   //value of option file number (4680)
        String aValue = CNumericUtils.integerToText(itsOptFile.getIntcomValue(4680));
        int aLen = aValue.length();
        // Resets all five flags first, so digits from an earlier load cannot survive into a
        // shorter value.
        itsSrc = itsLst = itsPun = itsOpt = itsFil = 0;
        switch(aLen) {
         case 1:
           itsSrc = CNumericUtils.textToInteger(aValue);
           break;
         case 2:
           itsLst = CNumericUtils.textToInteger(aValue.substring(0,1));
           itsSrc = CNumericUtils.textToInteger(aValue.substring(1,2));
           break;
         case 3:
           itsPun = CNumericUtils.textToInteger(aValue.substring(0,1));
           itsLst = CNumericUtils.textToInteger(aValue.substring(1,2));
           itsSrc = CNumericUtils.textToInteger(aValue.substring(2,3));
           break;
         case 4:
           itsOpt = CNumericUtils.textToInteger(aValue.substring(0,1));
           itsPun = CNumericUtils.textToInteger(aValue.substring(1,2));
           itsLst = CNumericUtils.textToInteger(aValue.substring(2,3));
           itsSrc = CNumericUtils.textToInteger(aValue.substring(3,4));
           break;
          case 5:
           itsFil = CNumericUtils.textToInteger(aValue.substring(0,1));    
           itsOpt = CNumericUtils.textToInteger(aValue.substring(1,2));
           itsPun = CNumericUtils.textToInteger(aValue.substring(2,3));
           itsLst = CNumericUtils.textToInteger(aValue.substring(3,4));
           itsSrc = CNumericUtils.textToInteger(aValue.substring(4,5));
           break;
          // Lengths outside 1 to 5 assign nothing. In every case only the digits present are
          // assigned, so flags without a digit stay 0.
          default:
           break;
        }

    } 				// end of getPanelData     
    
 	/**
  	 * Set up the help for each this panel
 	 */
  	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// Machine type 1 gets one help topic; every other type gets the other.
		if (itsMachType_Gen == 1) {
	        itsFrame.addHelpForPanel(this, "CPanel_HtmlPack1Gl");
			}
			else {
        		itsFrame.addHelpForPanel(this, "CPanel_HtmlPack1Gm");
			}
	}				// end of setupPanelHelp    
    
    /**
     * The order matters: itsOptFile must be set before getPanelData reads from it, and the flags
     * must be decoded before initChkBoxGrp copies them into the boxes.
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        this.itsOptFile = theOptFile;
        // setupPanelHelp reads this value to choose the help topic.
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        initChkBoxGrp();
 
 	    turnOffCalc(itsOwner.getCalcFlag());        
    }

    
    /**
     * All five checkboxes share the same help ID.
     */
    private void setHelpIDs() {
        lstFileChkBox.setHelpID(ID1575);
        punchFileChkBox.setHelpID(ID1575);
        optfileChkBox.setHelpID(ID1575);
        filFileChkBox.setHelpID(ID1575);
        srcFileChkBox.setHelpID(ID1575);
    }
    
    private void initChkBoxGrp() {
        // Any non-zero digit checks its box, and savePanelData writes it back as 1. This method
        // clears all boxes first, then sets those whose flag is non-zero.
        srcFileChkBox.setSelected(false);
        lstFileChkBox.setSelected(false);
        punchFileChkBox.setSelected(false);
        optfileChkBox.setSelected(false);
        filFileChkBox.setSelected(false);
        if (itsSrc != 0) {
            srcFileChkBox.setSelected(true);
        } 
        if (itsLst != 0) {
            lstFileChkBox.setSelected(true);
        } 
         if (itsPun != 0) {
            punchFileChkBox.setSelected(true);
        }
         if (itsOpt != 0) {
            optfileChkBox.setSelected(true);
        }
         if (itsFil != 0) {
            filFileChkBox.setSelected(true); 
        }
    }
 
    
    /**
     * A null layout means every component is placed only by its setBounds rectangle.
     */
    private void jbInit() {
        this.setLayout(null);
        
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)),
                "Files to Include in the HTML File");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 5, 40));
        noteTxtArea.setOpaque(false);
        noteTxtArea.setEditable(false);
        // Sets the English text as a default; the resource lookup further down replaces it when
        // the key is found.
        String s1 = "In the group below, specify the type of files to include in the HTML file.  The HTML file will be named based on the source file name and have an \"htm\" extension. This file will be created at the end of GPost execution similar to the tape or list files.";
		
        noteTxtArea.setText(s1);
        noteTxtArea.setBounds(new Rectangle(40, 25, 540, 70));
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setWrapStyleWord(true);
        
        line1.setBounds(new Rectangle(30, 105, 600, 2));
        outputPanel.add(srcFileChkBox, null);
        outputPanel.add(lstFileChkBox, null);
        outputPanel.add(punchFileChkBox, null);
        outputPanel.add(optfileChkBox, null);
        outputPanel.add(filFileChkBox, null);
        this.add(line1, null);
        this.add(noteTxtArea, null);
        this.add(outputPanel, null);
        outputPanel.setBorder(border1);
        // The five-row, one-column grid stacks the boxes in the order they were added: source,
        // LST, punch, option, FIL.
        outputPanel.setBounds(new Rectangle(120, 135, 380, 185));
        outputPanel.setLayout(gridLayout1);
        lstFileChkBox.setText("LST file");
        punchFileChkBox.setText("Punch file (tap, pnn, etc.)");
        optfileChkBox.setText("Option file (this one)");
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(0);
        gridLayout1.setRows(5);
        gridLayout1.setVgap(5);
        filFileChkBox.setText("FIL file");
        srcFileChkBox.setText("Source file (e.g., acl, ncl, etc.)");
        
        // All the lookups share one try block, so the first missing key stops the remaining
        // replacements while texts already replaced stay translated. If getResources returns null,
        // the exception that follows is caught and every English default remains.
        ResourceBundle aResources = ResourceManager.getResources();

        try {
            lstFileChkBox.setText(aResources.getString("CPanel_HtmlPack1G.lstFileChkBox"));
            punchFileChkBox.setText(aResources.getString("CPanel_HtmlPack1G.punchFileChkBox"));
            optfileChkBox.setText(aResources.getString("CPanel_HtmlPack1G.optfileChkBox"));
            filFileChkBox.setText(aResources.getString("CPanel_HtmlPack1G.filFileChkBox"));
            srcFileChkBox.setText(aResources.getString("CPanel_HtmlPack1G.srcFileChkBox"));
			titledBorder1.setTitle(aResources.getString("CPanel_HtmlPack1G.titledBorder1"));
            noteTxtArea.setText(aResources.getString("CPanel.noteTxtArea"));

            } catch (Exception e) {}
        
   }
    
  	/**
  	 * Turn off GenPost only options
  	 * @param theFlag whether or not GenPost flag is turned on
  	 */
  	protected void turnOffCalc(boolean theFlag) {
  	}

   		
}
