/*
 * Edits the program-number settings of an option file in a Swing panel: where the number comes
 * from (the first n characters of PARTNO, or a prompt), whether a prompted number is numeric or
 * alphanumeric, and the prefix and postfix strings placed around it. initializePanel copies slot
 * values from the option file into private fields through getPanelData, and the setup methods then
 * push those fields into the widgets. savePanelData writes widget text and fields back into the
 * same slots. The two radio-group listeners keep itsSource and itsNumType in step with the user's
 * choice and call setupOutputPanel, which switches the card shown in progNbrPanel. Strings are
 * kept in runs of consecutive integer slots, converted through CBitwiseUtils.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel keyed "StartEnd6G"; its tab title starts as "Prog #" and may be replaced from the resource
 * bundle in jbInit.
 */
public class CPanel_StartEnd6G extends CPanel_Base
{

    //Help IDs
    private static final int ID1660=1660,//partno rad but, prompt rad but
        ID1661=1661,//numeric rad but, alphanum rad but
        ID1662=1662,//prefix txt fld, prefix lbl
        ID1663=1663,//postfix txt fld, postfix lbl
        ID1664=1664,//n txt fld, min txt fld, max txt fld, default txt fld, n lbl, min lbl, max lbl, default lbl
        ID1665=1665,//prompt txt fld, prompt lbl
        ID1666=1666;//skip chk box


    //CONSTANTS
    private static final String PANEL_KEY = "StartEnd6G";

    JPanel alphaNumCard;
    CRadioButtonWidget alphanumRadBut;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    CTextFieldWidget defaultAlphaTxtField;
    CLabelWidget defaultLbl;
    CLabelWidget defaultNbrLbl;
    CDynaTextFloat defaultNbrTxtField;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    CLabelWidget instLbl;  //prompt lbl only
    private String itsDefault;  //default value of program number
    private double itsMax;  //maximum machine value
    private double itsMin;  //minimum machine value
    /**
     * Kept at 1 or more by getPanelData; the n field limits entry to 1 through 66.
     */
    private int itsN;  //number of PARTNO characters used
    private int itsNumType;  //0 = numeric  1 = alphanumeric
    private String itsPost;  //postfix message
    private String itsPrefix;  //prefix message
    private String itsPrompt;  //prompt message
    private int itsSkip;  //1 = skip leading blanks and slash in count
    private int itsSource;  //0 = partno    1 = prompt
    /**
     * Replaced by the bundle's tabTitle string when that key is found in jbInit.
     */
    private String itsTabTitle = "Prog #"; //Title for tab
    CShape line1;
    CShape line2;
    CShape line3;
    CLabelWidget maxLbl;
    CLabelWidget maxLnLbl;
    CDynaTextFloat maxTxtField;
    CLabelWidget minLbl;
    CDynaTextFloat minTxtField;
    CLabelWidget nLbl;
    CDynaTextInt nTxtField;
    JPanel numericCard;
    CRadioButtonWidget numericRadBut;
    /**
     * Created at declaration, so it already exists when the constructor body runs jbInit.
     */
    JPanel outputPanel = new JPanel();
    JPanel partnoCard;
    CLabelWidget partnoLbl;
    CRadioButtonWidget partnoRadBut;
    CLabelWidget postfixLbl;
    CTextFieldWidget postfixTxtField;
    CLabelWidget prefixLbl = new CLabelWidget();
    CTextFieldWidget prefixTxtField;
    JPanel progNbrPanel;
    CLabelWidget progNbrlbl;
    CButtonGroupWidget progTypeGrp;
    CLabelWidget promptLbl;
    CRadioButtonWidget promptRadBut;
    CTextFieldWidget promptTxtField;
    CCheckBoxWidget skipChkBox;
    CButtonGroupWidget sourceGrp;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;

    /**
     * Every widget must be created before jbInit, which lays them out and adds them. The listeners
     * are attached only after layout. Panel data is not loaded here; initializePanel does that.
     */
    public CPanel_StartEnd6G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
      super(theOwner, theFrame);
       postfixLbl = new CLabelWidget();
       prefixTxtField = new CTextFieldWidget();
       postfixTxtField = new CTextFieldWidget();
       progNbrPanel = new JPanel();
       partnoCard = new JPanel();
       nLbl = new CLabelWidget();
       partnoLbl = new CLabelWidget();
       nTxtField = new CDynaTextInt();
       numericCard = new JPanel();
       minLbl = new CLabelWidget();
       defaultLbl = new CLabelWidget();
       maxLbl = new CLabelWidget();
       minTxtField = new CDynaTextFloat();
       defaultNbrTxtField = new CDynaTextFloat();
       maxTxtField = new CDynaTextFloat();
       alphaNumCard = new JPanel();
       defaultNbrLbl = new CLabelWidget();
       defaultAlphaTxtField = new CTextFieldWidget();
       maxLnLbl = new CLabelWidget();
       sourceGrp = new CButtonGroupWidget();
       partnoRadBut = new CRadioButtonWidget();
       promptRadBut = new CRadioButtonWidget();
       progTypeGrp = new CButtonGroupWidget();
       numericRadBut = new CRadioButtonWidget();
       alphanumRadBut = new CRadioButtonWidget();
       promptLbl = new CLabelWidget();
       promptTxtField = new CTextFieldWidget();
       skipChkBox = new CCheckBoxWidget();
       instLbl = new CLabelWidget();
       progNbrlbl = new CLabelWidget();
       line1 = new CShape();
       line2 = new CShape();
       line3 = new CShape();
       gridLayout1 = new GridLayout(2, 1);
       gridLayout2 = new GridLayout(2, 1);
       jbInit();
       sourceGrp.addActionListener(new CsourceGrpEH());
       progTypeGrp.addActionListener(new CprogTypeGrpEH());
       setHelpIDs();
    }


    /**
     * Drops unsaved edits by reloading every field and widget from the owner's current option
     * file.
     */
    protected void cancelPanelDataUpdates()
     {
       initializePanel(itsOwner.getOptFile());
     }


     /**
      * Reads theLen consecutive integer slots starting at theIntcom and narrows each to a short,
      * so values outside the short range wrap. For example, (3817, 33) reads slots 3817 through
      * 3849.
      */
     private short[] getBitwiseData(int theIntcom, int theLen)
     {
       short[] aShort = new short[theLen];
       for (int i = 0; i < theLen; i++)
         aShort[i] = (short) itsOptFile.getIntcomValue(theIntcom + i);
       return aShort;
     }


     /**
      * itsMachType_Gen must already be set, as initializePanel does, because it picks where min
      * and max come from: relcom slots 1698/1699 when it is 1, and dblcom slots 982/983 for any
      * other value.
      */
     protected void getPanelData()
     {
       if (itsMachType_Gen == 1)
       {
         this.itsMin = itsOptFile.getRelcomValue(1698);
         this.itsMax = itsOptFile.getRelcomValue(1699);
       }
       else
       {
         this.itsMin = itsOptFile.getDblcomValue(982);
         this.itsMax = itsOptFile.getDblcomValue(983);
       }
       this.itsSource = itsOptFile.getIntcomValue(3816);
       this.itsNumType = itsOptFile.getIntcomValue(3861);
       this.itsN = itsOptFile.getIntcomValue(3860);
       this.itsSkip = itsOptFile.getIntcomValue(4669);
       // A stored n of 0 or below becomes 1, the lowest value the n field accepts.
       if (this.itsN < 1)
         this.itsN = 1;  //n must be >= 1
       // get the string data
       this.itsPrefix = CBitwiseUtils.getBitwiseData(getBitwiseData(3850, 5));
       this.itsPost = CBitwiseUtils.getBitwiseData(getBitwiseData(3855, 5));
       this.itsPrompt = CBitwiseUtils.getBitwiseData(getBitwiseData(3817, 33));
       this.itsDefault = CBitwiseUtils.getBitwiseData(getBitwiseData(3918, 23));
       // A decoded string that is a single blank is treated as empty, so no stray space is shown
       // in the text fields.
       if (this.itsPrefix.compareTo(" ") == 0)
         this.itsPrefix="";
       if (this.itsPost.compareTo(" ") == 0)
         this.itsPost="";
       if (this.itsPrompt.compareTo(" ") == 0)
        this.itsPrompt="";
       if (this.itsDefault.compareTo(" ") == 0)
         this.itsDefault="";

     }


     public String getPanelKey()
     {
       return (PANEL_KEY);
     }

     public String getPanelTitle()
     {
       return (itsTabTitle);
     }


     /**
      * The order matters. The option file and machine type are stored first because getPanelData
      * uses both. The radio buttons are set before setupOutputPanel fills the fields, and the
      * owner's calc flag is applied last to the decimal fields.
      */
     protected void initializePanel(CBaseOptFile theOptFile)
     {
       itsOptFile = theOptFile;
       itsMachType_Gen = itsOptFile.getType_Specific();
       getPanelData();
       setupSourcePanel();
       setupTypePanel();
       setupOutputPanel();
       turnOffCalc(itsOwner.getCalcFlag());
     }


     /**
      * Uses absolute positioning (null layouts) throughout, so every child needs explicit bounds.
      * The hard-coded texts are fallbacks that the resource-bundle lookups at the end overwrite.
      */
     private void jbInit()
     {
       titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Program Number Source");
       border1 = BorderFactory.createCompoundBorder(titledBorder1,
               BorderFactory.createEmptyBorder(5, 10, 5, 5));
       titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Output String (prefix, prog #, postfix)");
       border2 = BorderFactory.createCompoundBorder(titledBorder2,
               BorderFactory.createEmptyBorder(5, 10, 5, 5));
       titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Program Nbr Type");
       border3 = BorderFactory.createCompoundBorder(titledBorder3,
               BorderFactory.createEmptyBorder(5, 10, 5, 5));
       border4 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), BorderFactory.createEmptyBorder(5, 5, 5, 5));
       this.setLayout(null);
       outputPanel.setBorder(border2);
       outputPanel.setLayout(null);
       progNbrlbl.setFont(new Font("Dialog", Font.PLAIN, 12));
       progNbrlbl.setHorizontalAlignment(SwingConstants.CENTER);
       progNbrlbl.setHorizontalTextPosition(SwingConstants.TRAILING);
       progNbrlbl.setText("Program Number");
       progNbrlbl.setBounds(new Rectangle(205, 50, 141, 25));
       line1.setBounds(new Rectangle(165, 62, 35, 3));
       line2.setBounds(new Rectangle(345, 62, 35, 3));
       line3.setBounds(new Rectangle(275, 74, 3, 20));
       skipChkBox.setText("Skip leading blanks and slash (/) in count");
       skipChkBox.setBounds(new Rectangle(10, 52, 330, 25));
       partnoCard.setBorder(border4);

       this.add(outputPanel);
       outputPanel.setBounds(new Rectangle(15, 115, 590, 200));
       prefixLbl.setText("Prefix (10 chars max):");
       outputPanel.add(prefixLbl);
       prefixLbl.setBounds(new Rectangle(40, 25, 185, 24));
       postfixLbl.setText("Postfix (10 chars max):");
       outputPanel.add(postfixLbl);
       postfixLbl.setBounds(new Rectangle(395, 25, 173, 24));
       outputPanel.add(prefixTxtField);
       prefixTxtField.setBounds(new Rectangle(40, 50, 115, 24));
       outputPanel.add(postfixTxtField);
       postfixTxtField.setBounds(new Rectangle(395, 50, 115, 26));
       // The cards are card1 (PARTNO n and skip), card2 (numeric min, default and max) and card3
       // (alphanumeric default). setupOutputPanel shows them by these names.
       progNbrPanel.setLayout(new CardLayout(0, 0));
       outputPanel.add(progNbrPanel);
       progNbrPanel.setBounds(new Rectangle(20, 90, 553, 92));
       partnoCard.setLayout(null);
       progNbrPanel.add("card1", partnoCard);
       nLbl.setHorizontalAlignment(SwingConstants.CENTER);
       nLbl.setText("n = ");
       partnoCard.add(nLbl);
       nLbl.setBounds(new Rectangle(10, 15, 40, 25));
       partnoLbl.setText("(first 'n' characters in PARTNO (1-66).  To see all of PARTNO, enter 66.)");
       partnoCard.add(partnoLbl);
       partnoLbl.setBounds(new Rectangle(100, 15, 440, 25));
       partnoCard.add(nTxtField);
       partnoCard.add(skipChkBox, null);
       nTxtField.setBounds(new Rectangle(45, 15, 40, 25));
       // The 1-66 limit matches the PARTNO length stated in partnoLbl and the clamp in
       // getPanelData.
       nTxtField.setMin(1);
       nTxtField.setMax(66);
       numericCard.setLayout(null);
       progNbrPanel.add("card2", numericCard);
       numericCard.setVisible(false);
       minLbl.setText("Minimum Value:");
       numericCard.add(minLbl);
       minLbl.setBounds(new Rectangle(10, 5, 140, 24));
       defaultLbl.setHorizontalAlignment(SwingConstants.CENTER);
       defaultLbl.setText("Default Value:");
       numericCard.add(defaultLbl);
       defaultLbl.setBounds(new Rectangle(162, 5, 140, 24));
       maxLbl.setText("Maximum Value:");
       numericCard.add(maxLbl);
       maxLbl.setBounds(new Rectangle(340, 5, 140, 24));
       numericCard.add(minTxtField);
       minTxtField.setBounds(new Rectangle(15, 30, 110, 24));
       numericCard.add(defaultNbrTxtField);
       defaultNbrTxtField.setBounds(new Rectangle(162, 30, 140, 24));
       // A Swing component has only one parent, so adding defaultAlphaTxtField to alphaNumCard
       // below moves it there. It keeps the bounds set on this line.
       numericCard.add(defaultAlphaTxtField);
       defaultAlphaTxtField.setBounds(new Rectangle(122, 15, 245, 24));
       numericCard.add(maxTxtField);
       maxTxtField.setBounds(new Rectangle(340, 30, 110, 24));
       alphaNumCard.setLayout(null);
       progNbrPanel.add("card3", alphaNumCard);
       alphaNumCard.setVisible(false);
       defaultNbrLbl.setText("Default String:");
       alphaNumCard.add(defaultNbrLbl);
       defaultNbrLbl.setBounds(new Rectangle(8, 15, 112, 24));
       alphaNumCard.add(defaultAlphaTxtField);
       maxLnLbl.setText("(46 chars max)");
       alphaNumCard.add(maxLnLbl);
       outputPanel.add(progNbrlbl, null);
       outputPanel.add(line1, null);
       outputPanel.add(line2, null);
       outputPanel.add(line3, null);
       maxLnLbl.setBounds(new Rectangle(376, 15, 115, 24));
       sourceGrp.setBorder(border1);
       sourceGrp.setLayout(gridLayout2);
       this.add(sourceGrp);
       sourceGrp.setBounds(new Rectangle(15, 15, 325, 95));
       partnoRadBut.setText(" First 'n' characters of PARTNO");
       sourceGrp.add(partnoRadBut);
       promptRadBut.setText(" Prompt for the program number");
       sourceGrp.add(promptRadBut);
       progTypeGrp.setBorder(border3);
       progTypeGrp.setLayout(gridLayout1);
       this.add(progTypeGrp);
       progTypeGrp.setBounds(new Rectangle(350, 15, 195, 95));
       numericRadBut.setText(" Numeric");
       progTypeGrp.add(numericRadBut);
       alphanumRadBut.setText(" Alphanumeric");
       progTypeGrp.add(alphanumRadBut);
       promptLbl.setText("Prompt String:");
       this.add(promptLbl);
       promptLbl.setBounds(new Rectangle(20, 330, 115, 25));
       this.add(promptTxtField);
       promptTxtField.setBounds(new Rectangle(135, 330, 340, 25));
       instLbl.setText("(66 chars max)");
       this.add(instLbl);
       instLbl.setBounds(new Rectangle(485, 330, 110, 25));


       // grab the panel labels
       ResourceBundle aResources = ResourceManager.getResources();
       // Each lookup throws if its key is missing. The catch then stops the remaining lookups, so
       // the texts after the failing key keep their built-in values, including the "Prog #" tab
       // title.
       try
       {     alphanumRadBut.setText(aResources.getString("CPanel_StartEnd6G.alphanumRadBut"));
             defaultLbl.setText(aResources.getString("CPanel_StartEnd6G.defaultLbl"));
             defaultNbrLbl.setText(aResources.getString("CPanel_StartEnd6G.defaultNbrLbl"));
             instLbl.setText(aResources.getString("CPanel_StartEnd6G.instLbl"));
             maxLbl.setText(aResources.getString("CPanel_StartEnd6G.maxLbl"));
             maxLnLbl.setText(aResources.getString("CPanel_StartEnd6G.maxLnLbl"));
             minLbl.setText(aResources.getString("CPanel_StartEnd6G.minLbl"));
             nLbl.setText(aResources.getString("CPanel_StartEnd6G.nLbl"));
             numericRadBut.setText(aResources.getString("CPanel_StartEnd6G.numericRadBut"));
             partnoLbl.setText(aResources.getString("CPanel_StartEnd6G.partnoLbl"));
             partnoRadBut.setText(aResources.getString("CPanel_StartEnd6G.partnoRadBut"));
             postfixLbl.setText(aResources.getString("CPanel_StartEnd6G.postfixLbl"));
             prefixLbl.setText(aResources.getString("CPanel_StartEnd6G.prefixLbl"));
             promptLbl.setText(aResources.getString("CPanel_StartEnd6G.promptLbl"));
             promptRadBut.setText(aResources.getString("CPanel_StartEnd6G.promptRadBut"));
             skipChkBox.setText(aResources.getString("CPanel_StartEnd6G.skipChkBox"));
             itsTabTitle = aResources.getString("CPanel_StartEnd6G.tabTitle");
             this.titledBorder1.setTitle(aResources.getString("CPanel_StartEnd6G.titledBorder1"));
             this.titledBorder2.setTitle(aResources.getString("CPanel_StartEnd6G.titledBorder2"));
             this.titledBorder3.setTitle(aResources.getString("CPanel_StartEnd6G.titledBorder3"));
             progNbrlbl.setText(aResources.getString("CPanel_StartEnd6G.progNbrlbl"));
       }
       catch (Exception e)
       {
       }
     }

     /**
      * The source and type flags, prefix, postfix and skip flag are always written. The n value is
      * written only for PARTNO source. Prompt, default, and (for numeric type) min and max are
      * written only for prompt source, so the values of the inactive choice stay as they were in
      * the file.
      */
     protected void savePanelData()
     {
       // save the integer data
       this.itsOptFile.setIntcomValue(3816, itsSource);
       this.itsOptFile.setIntcomValue(3861, this.itsNumType);
       // save the string data
       this.itsPrefix = this.prefixTxtField.getText();
       this.itsPost = this.postfixTxtField.getText();
       // Each string is turned into 5 slot values for prefix/postfix, 23 for the default and 33
       // for the prompt, matching the lengths getPanelData reads back.
       setBitwiseData(3850, 5, CBitwiseUtils.setBitwiseData(this.itsPrefix, 5));
       setBitwiseData(3855, 5, CBitwiseUtils.setBitwiseData(this.itsPost, 5));
       if (itsSource == 0)
         //0 = partno
         this.itsOptFile.setIntcomValue(3860, CNumericUtils.textToInteger(this.nTxtField.getText()));
       else
       {
         if (this.itsNumType == 0)
         {
           // Uses the same machine-type split as getPanelData, so min and max return to the slots
           // they were loaded from.
           if (itsMachType_Gen == 1)
           {
             this.itsOptFile.setRelcomValue(1698, CNumericUtils.textToDouble(this.minTxtField.getText()));
             this.itsOptFile.setRelcomValue(1699, CNumericUtils.textToDouble(this.maxTxtField.getText()));

           }
           else
           {
             this.itsOptFile.setDblcomValue(982, CNumericUtils.textToDouble(this.minTxtField.getText()));
             this.itsOptFile.setDblcomValue(983, CNumericUtils.textToDouble(this.maxTxtField.getText()));
           }
           setBitwiseData(3918, 23, CBitwiseUtils.setBitwiseData(this.defaultNbrTxtField.getText(), 23));


         }
         else
         {
           setBitwiseData(3918, 23, CBitwiseUtils.setBitwiseData(this.defaultAlphaTxtField.getText(), 23));
         }
         setBitwiseData(3817, 33, CBitwiseUtils.setBitwiseData(this.promptTxtField.getText(), 33));
       }
       // set the skip parm
       if (this.skipChkBox.isSelected())
       {
         this.itsOptFile.setIntcomValue(4669, 1);
       }
       else
       {
         this.itsOptFile.setIntcomValue(4669, 0);
       }
     }


     /**
      * Writes theArray[0] through theArray[theLen-1] into the slots starting at theIntcom. For
      * example, (3850, 5, a) fills 3850-3854, so theArray must hold at least theLen entries.
      */
     private void setBitwiseData(int theIntcom, int theLen, int[] theArray)
     {
       for (int i = 0; i < theLen; i++)
         this.itsOptFile.setIntcomValue(theIntcom + i, theArray[i]);

     }


     /**
      * A label and the field beside it share one ID, so help for either opens the same topic.
      * ID1664 covers all of the n, min, max and default number inputs.
      */
     private void setHelpIDs()
     {
       this.partnoRadBut.setHelpID(ID1660);
       this.promptRadBut.setHelpID(ID1660);
       this.numericRadBut.setHelpID(ID1661);
       this.alphanumRadBut.setHelpID(ID1661);
       this.prefixTxtField.setHelpID(ID1662);
       this.postfixTxtField.setHelpID(ID1663);
       this.minTxtField.setHelpID(ID1664);
       this.maxTxtField.setHelpID(ID1664);
       this.defaultNbrTxtField.setHelpID(ID1664);
       this.nTxtField.setHelpID(ID1664);
       this.promptTxtField.setHelpID(ID1665);
       this.prefixLbl.setHelpID(ID1662);
       this.postfixLbl.setHelpID(ID1663);
       this.minLbl.setHelpID(ID1664);
       this.maxLbl.setHelpID(ID1664);
       this.defaultNbrLbl.setHelpID(ID1664);
       this.nLbl.setHelpID(ID1664);
       this.promptLbl.setHelpID(ID1665);
       this.skipChkBox.setHelpID(ID1666);
     }


     /**
      * The type group and the prompt row apply only when the number is prompted for, so they are
      * shown or hidden together.
      */
     private void setSectionsVisible(boolean isVisible)
     {
       this.progTypeGrp.setVisible(isVisible);
       this.promptTxtField.setVisible(isVisible);
       this.promptLbl.setVisible(isVisible);
       this.instLbl.setVisible(isVisible);
     }


     protected void setVariablesToNull()
     {
     }


     /**
      * Fills the prefix and postfix fields and then picks a card from itsSource and itsNumType.
      * For example, source 1 with type 1 shows card3 with itsDefault in the alphanumeric field.
      * Source 0 shows card1 and hides the prompt sections, leaving the prompt, default, min and
      * max fields untouched.
      */
     private void setupOutputPanel()
     {
       CardLayout aCard = (CardLayout) this.progNbrPanel.getLayout();
       this.prefixTxtField.setText(this.itsPrefix);
       this.postfixTxtField.setText(this.itsPost);
       if (this.itsSource == 0)
       {
         aCard.show(progNbrPanel, "card1");
         this.nTxtField.setText(CNumericUtils.integerToText(this.itsN));
         // Only a stored value of exactly 1 checks the box; any other value leaves it cleared.
         if (this.itsSkip == 1)
         {
           this.skipChkBox.setSelected(true);
         }
         else
         {
           this.skipChkBox.setSelected(false);
         }
         setSectionsVisible(false);
       }
       else
       {
         this.promptTxtField.setText(this.itsPrompt);
         setSectionsVisible(true);
         if (this.itsNumType == 0)
         {
           aCard.show(progNbrPanel, "card2");
           this.defaultNbrTxtField.setText(this.itsDefault);
           this.minTxtField.setText(CNumericUtils.doubleToText(this.itsMin));
           this.maxTxtField.setText(CNumericUtils.doubleToText(this.itsMax));
         }
         else
         {
           aCard.show(progNbrPanel, "card3");
           this.defaultAlphaTxtField.setText(this.itsDefault);
         }
       }
     }


     /**
      * itsMachType_Gen 1 selects the "CPanel_StartEnd6G" help entry, and any other value selects
      * "CPanel_StartEnd6Gb".
      */
     protected void setupPanelHelp(COptionFileGenFrame theFrame)
     {
       if (itsMachType_Gen == 1)
       {
         itsFrame.addHelpForPanel(this, "CPanel_StartEnd6G");
       }
       else
       {
         itsFrame.addHelpForPanel(this, "CPanel_StartEnd6Gb");
       }
     }


     /**
      * Selecting one button in the group is enough, because the group keeps the other deselected.
      */
     private void setupSourcePanel()
     {
       //0 = partno    1 = prompt
       if (this.itsSource == 0)
       {
         this.partnoRadBut.setSelected(true);
       }
       else
       {
         this.promptRadBut.setSelected(true);
       }
     }


     private void setupTypePanel()
     {
       if (this.itsNumType == 0)
       {
         this.numericRadBut.setSelected(true);
       }
       else
       {
         this.alphanumRadBut.setSelected(true);
       }
     }


     /**
      * Passes the flag, with the frame, to the three decimal fields only; the n field and the text
      * fields are not changed.
      */
     protected void turnOffCalc(boolean theVal)
     {
       this.minTxtField.setIsCalcOn(theVal, itsFrame);
       this.maxTxtField.setIsCalcOn(theVal, itsFrame);
       this.defaultNbrTxtField.setIsCalcOn(theVal, itsFrame);
     }


     /**
      * Handles a switch between numeric and alphanumeric. The visible texts are copied into the
      * fields first, because setupOutputPanel refills the widgets from those fields.
      */
     class CprogTypeGrpEH implements ActionListener
     {
       public void actionPerformed(ActionEvent e)
       {
         itsPrefix = prefixTxtField.getText();
         itsPost = postfixTxtField.getText();
         itsPrompt = promptTxtField.getText();
         // itsNumType still holds the previous type here, so min and max are read only if the
         // numeric card was the one showing.
         if (itsNumType == 0)
         {
           itsMin = CNumericUtils.textToDouble(minTxtField.getText());
           itsMax = CNumericUtils.textToDouble(maxTxtField.getText());
         }
         if (numericRadBut.isSelected())
         {
           itsNumType = 0;
         } else
         {
           itsNumType = 1;
         }
         // The default fields are refilled from itsDefault, the value loaded by getPanelData.
         setupOutputPanel();
       }
     }


     /**
      * Handles a switch between PARTNO and prompt as the source. Only prefix and postfix are
      * captured, so returning to prompt source refills the prompt field from itsPrompt.
      */
     class CsourceGrpEH implements ActionListener
     {
       public void actionPerformed(ActionEvent e)
       {
         itsPrefix = prefixTxtField.getText();
         itsPost = postfixTxtField.getText();
         if (partnoRadBut.isSelected())
         {
           itsSource = 0;
           // setupOutputPanel also sets this group's visibility through setSectionsVisible, using
           // the same itsSource value.
           progTypeGrp.setVisible(false);
         } else
         {
           itsSource = 1;
           progTypeGrp.setVisible(true);

         }
         setupOutputPanel();
       }
     }
   }
