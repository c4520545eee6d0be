/*
 * Provides a tab that chooses between the system default file extension and a user-specified one,
 * stored as integer option 4600 plus six character codes in options 4601 to 4606. getPanelData
 * reads the flag and converts each code to a char in itsExtension. initializePanel selects the
 * matching radio button, enables or disables the extension controls, configures the text field and
 * shows the trimmed extension. savePanelData writes flag 0 and six zeros for the default choice,
 * or flag 1 and the typed text padded with spaces to six characters. The listener on the radio
 * group keeps the extension label, field and note enabled only while the specific choice is
 * selected, and cancelPanelDataUpdates reloads everything from the file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextField_Ascii;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_MCD3G extends CPanel_Base {
    /**
     * Button group holding the two file-type radio buttons; its action listener drives the
     * enabling of the extension controls.
     */
    CButtonGroupWidget fileTypeGrp = new CButtonGroupWidget();
    CRadioButtonWidget defaultRadBut = new CRadioButtonWidget();
    CRadioButtonWidget specificRadBut = new CRadioButtonWidget();
    CPanelWidget specificPanel = new CPanelWidget();
    CLabelWidget specificLbl = new CLabelWidget();
    CTextField_Ascii specificTxtField = new CTextField_Ascii();
    CTextAreaWidget noteLbl = new CTextAreaWidget();
    
    Border border1;
    TitledBorder titledBorder1;
    Border border3;
    FlowLayout flowLayout1 = new FlowLayout();
    GridLayout gridLayout1 = new GridLayout(2,1);

    private String itsTabTitle = "File Type";
    /**
     * Option 4600 as last read; 0 means the system default and any other value selects the
     * specific extension.
     */
    private int itsType;
    /**
     * Six characters decoded from options 4601 to 4606; its length of 6 also bounds the write loop
     * in savePanelData, so getPanelData must have run before any save.
     */
    private char itsExtension[];

    private final static String PANEL_KEY = "MCDFileFormat3G";
    public CPanel_MCD3G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        jbInit();
        fileTypeGrp.addActionListener(new CSpecificEH());

        setHelpIDs();
        }

    // --------------------------------------------------------
    //  Cancel data updates on user-interface panels
    // --------------------------------------------------------
    protected void cancelPanelDataUpdates() {
        initializePanel(itsOptFile);
        }

    // --------------------------------------------------------
    //  Get data for panel
    // --------------------------------------------------------
    protected void getPanelData() {
        itsType 		= itsOptFile.getIntcomValue(4600);
        itsExtension 	= new char[6];
        for (int i = 0; i < 6; i++) {
            // Index 4601 + i runs from 4601 for i = 0 to 4606 for i = 5, one option per character.
            itsExtension[i] = CNumericUtils.asciiToChar(itsOptFile.getIntcomValue(4601 + i));
            }
        }

    // --------------------------------------------------------
    //  getPanelKey()
    //
    //  Returns a key String used to make the Panel unique to
    //  some feature of the OPT file (typically the Machine Type).
    //  If the panel is usable by more than one machine type then
    //  this value can be used to specify the specific type, or
    //  null, if the machine type isn't important.
    // --------------------------------------------------------
    public String getPanelKey() {
        return PANEL_KEY;
        }

    // --------------------------------------------------------
    //  Get the specific tab name
    // --------------------------------------------------------
    public String getPanelTitle() {
        return itsTabTitle;
        }

    // --------------------------------------------------------
    //  Initialize panel information
    // --------------------------------------------------------
    protected void initializePanel(CBaseOptFile theOptFile) {
        itsOptFile 		 = theOptFile;
        itsMachType_Gen	 = itsOptFile.getType_Specific();

        getPanelData();

        // The enabled states set here match what CSpecificEH sets when the user switches buttons,
        // so loading and clicking agree.
        if (itsType == 0) {
            defaultRadBut.setSelected(true);
            specificLbl.setEnabled(false);
            specificTxtField.setEnabled(false);
            noteLbl.setEnabled(false);
            }
        else {
            specificRadBut.setSelected(true);
            specificLbl.setEnabled(true);
            specificTxtField.setEnabled(true);
            noteLbl.setEnabled(true);
            turnOffCalc(itsOwner.getCalcFlag());
            }
        // setup text field
        specificTxtField.setMaxLen(6);// 6 characters
        specificTxtField.setIsLowercase(true);
        specificTxtField.setIsDigits(true);
        specificTxtField.setUnderscore(true);
        // String.valueOf builds a six-character string from the array, and trim removes leading
        // and trailing characters at or below U+0020, such as the space padding savePanelData
        // writes; for example 'p','n','c',' ',' ',' ' shows as "pnc".
        String str = String.valueOf(itsExtension);
        str = str.trim(); // elim any blanks
        if (str.length() > 0)
            specificTxtField.setText(str);
        else
            specificTxtField.setText("");
        }

    // --------------------------------------------------------
    //  Layout Constraints
    // --------------------------------------------------------
    private void jbInit() {
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"MCD File Type (extension)");
        // Compound border: the titled etched frame outside, with an empty inset of 5, 10, 5, 5
        // pixels inside it so the buttons do not touch the frame.
        border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
        border3 = BorderFactory.createEmptyBorder(0,15,0,0);
        fileTypeGrp.setBorder(border1);
        fileTypeGrp.setBounds(new Rectangle(15, 55, 320, 90));
        fileTypeGrp.setLayout(gridLayout1);
        defaultRadBut.setText("Use system default (e.g., *.pu1, *.tap)");
        specificRadBut.setText("Specify extension ...");
        specificLbl.setEnabled(false);
        specificLbl.setText("Extension:");
        specificTxtField.setEnabled(false);
        noteLbl.setOpaque(false);
        noteLbl.setBorder(border3);
        noteLbl.setEditable(false);
        specificPanel.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(8);
        noteLbl.setText("(Note:  6 chars max.  Valid values are lowercase chars (a-z), digits (0-9), and an underscore)");
        noteLbl.setLineWrap(true);
        noteLbl.setWrapStyleWord(true);
        // specificPanel uses a left-aligned FlowLayout with 8 pixel gaps, so the label, field and
        // note flow in order and the preferred sizes set below decide their widths.
        specificPanel.setBounds(new Rectangle(15, 160, 610, 85));
        this.add(fileTypeGrp, null);
        fileTypeGrp.add(defaultRadBut, null);
        fileTypeGrp.add(specificRadBut, null);
        specificPanel.add(specificLbl, null);
        specificPanel.add(specificTxtField, null);
        specificPanel.add(noteLbl, null);
        this.add(specificPanel, null);
        specificLbl.setPreferredSize(new Dimension(70, 25));
        specificTxtField.setPreferredSize(new Dimension(60, 25));
        noteLbl.setPreferredSize(new Dimension(450, 40));
        specificTxtField.setIsLowercase(true);

        // A missing key makes getString throw MissingResourceException, and the empty catch skips
        // every later lookup, leaving those texts at their English defaults.
        ResourceBundle resources = ResourceManager.getResources();
        try {
            titledBorder1.setTitle(resources.getString("CPanel_MCD3G.titledBorder1"));
            defaultRadBut.setText(resources.getString("CPanel_MCD3G.defaultRadBut"));
            specificRadBut.setText(resources.getString("CPanel_MCD3G.specificRadBut"));
            specificLbl.setText(resources.getString("CPanel_MCD3G.specificLbl"));
            noteLbl.setText(resources.getString("CPanel_MCD3G.noteLbl"));
            itsTabTitle = resources.getString("CPanel_MCD3G.tabTitle");
            } catch(Exception e) {}
    }

    // --------------------------------------------------------
    //  Save data in panel
    // --------------------------------------------------------
    protected void savePanelData() {
        char charExt[];
        char ch;
        int i;

        // The default choice clears all six character slots to 0 as well as the flag.
        if (defaultRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4600, 0);
            for (i = 0; i < 6; i++)
                itsOptFile.setIntcomValue(4601 + i, 0);
            }
        else {
            itsOptFile.setIntcomValue(4600, 1);
            String ext = specificTxtField.getText();
            // Trim drops surrounding blanks so they are not stored; blanks inside the text are
            // kept.
            ext = ext.trim(); // remove blanks
            charExt = ext.toCharArray();
            // Writes exactly itsExtension.length slots: text shorter than that is padded with
            // spaces, so "tap" becomes 't','a','p',' ',' ',' ', and characters beyond the sixth
            // are not written.
            for (i = 0; i < itsExtension.length; i++) {
                if (i >= charExt.length)
                    ch = ' ';
                else
                    ch = charExt[i];
                itsOptFile.setIntcomValue(4601+ i, CNumericUtils.charToASCII(ch));
                }
            }
    }

    // --------------------------------------------------------
    //  setHelpIDs()
    // --------------------------------------------------------
    private final static int ID1515 = 1515;

    /**
     * Both buttons, the label and the field share help ID 1515; noteLbl gets none.
     */
    private void setHelpIDs() {
        defaultRadBut.setHelpID(ID1515);
        specificRadBut.setHelpID(ID1515);
        specificTxtField.setHelpID(ID1515);
        specificLbl.setHelpID(ID1515);

        }

    // --------------------------------------------------------
    //  Initialize Classes for Panel to Null
    // --------------------------------------------------------
    protected void setVariablesToNull() {
        }

    // --------------------------------------------------------
    //  Setup Help for Panel
    // --------------------------------------------------------
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_MCD3G");
        }

    // --------------------------------------------------------
    //  Turn on/off calculator for panel
    // --------------------------------------------------------
    protected void turnOffCalc(boolean theVal) {

        }

    // --------------------------------------------------------
    // Inner Classes
    // --------------------------------------------------------
    // Enable the extension controls only for a specific type
    // --------------------------------------------------------
    class CSpecificEH implements ActionListener {
        /**
         * Runs on any action from fileTypeGrp and sets the label, field and note to the selected
         * state of specificRadBut, mirroring initializePanel.
         */
        public void actionPerformed(ActionEvent e) {
            if (specificRadBut.isSelected()) {
                specificLbl.setEnabled(true);
                specificTxtField.setEnabled(true);
                noteLbl.setEnabled(true);
                }
            else {
                specificLbl.setEnabled(false);
                specificTxtField.setEnabled(false);
                noteLbl.setEnabled(false);
                }
            }
        }
    }
