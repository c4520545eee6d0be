package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.IWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class COptFileDocument extends JInternalFrame
{

    /**
     * isCalcOn starts true and is false only while What's This help is on. isHelpPanelShowing
     * records whether the 90 extra pixels have been added to the frame.
     */
    private boolean itsFILEdited, itsMergeEdited, itsVTBEdited, isHelpPanelShowing = false, isCalcOn = true;
    private int itsMillType, itsLatheType, itsMachineType, itsScale, itsSelectedIndex, itsTabCount;

    private WeakHashMap itsOptFilePanels;
    private CBaseRegistry itsAddrRegistry;
    private CBaseOptFile itsOptFile;
    private COptionFileGenFrame itsFrame;
    private CPanel_Base itsSelectedPanel;
    private ArrayList itsTrackingList;
    private String itsPVectTitle = null, itsQVectTitle = null, itsRVectTitle = null;
    private CTabPanelEH itsTabPanelListener; 
    private JComponent itsGlassPane;
    private AbstractButton itsCurMenu, itsCurSubMenu;

    // UI STUFF
    CPanelWidget mainPanel = new CPanelWidget();
    CPanelWidget southPanel = new CPanelWidget();
    MyMetalTabbedPane tabPanel = new MyMetalTabbedPane();
    CPanelWidget noTabPanel = new CPanelWidget();
    CGlassPaneEH glassPaneEH = new CGlassPaneEH(this);

    JScrollPane helpScrollPane = new JScrollPane();
    JEditorPane helpEditorPane = new JEditorPane();
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     *  getTabCount - Method to get the number of tabs showing in the tab panel.
     *  @return     int   The number of tabs being displayed.
     */

    public int getTabCount() {
        // This is the cached value set by updateTabCount or removePanels, not a live query of the
        // pane.
        return itsTabCount;
    }

    /**
     *  getTabPanel - Method to get the tab panel that shows the panels of a group.
     */
    public MyMetalTabbedPane getTabPanel() {
        return tabPanel;
    }

    /**
     *  setPVectorTitle - Method to set the title of the P vector on the label of
     *                    the corresponding panel.
     *  @param theTitle - String
     */

    public void setPVectorTitle(String theTitle) {
        itsPVectTitle = theTitle;
    }

    /**
     *  setQVectorTitle - Method to set the title of the Q vector on the label of
     *                    the corresponding panel.
     *  @param theTitle - String
     */

    public void setQVectorTitle(String theTitle) {
        itsQVectTitle = theTitle;
    }

    /**
     *  setRVectorTitle - Method to set the title of the R vector on the label of
     *                    the corresponding panel.
     *  @param theTitle - String
     */

    public void setRVectorTitle(String theTitle) {
        itsRVectTitle = theTitle;
    }

    /**
     *   setupHelpDisplayArea - Method to turn on or off the html help display
     *                          area.
     *   @param isVisible     - boolean   Boolean flag indicating if the
     *                                    display area should be turned on or
     *                                    off.
     */

    public void setupHelpDisplayArea(boolean isVisible) {
        // This forwards without checking isHelpPanelShowing, so the caller must pass the opposite
        // of the current state.
        updateHelpDisplayArea(isVisible);
    }

    /**
     *   updateHelpDisplayArea - Method to update the "What's This" help panel
     *                           on screen.
     *   @param isVisible      - boolean   Boolean flag indicating if the
     *                                     display area should be turned on or
     *                                     off.
     */

    private void updateHelpDisplayArea(boolean isVisible) {

        String aDocMsg = "PLEASE READ:  \"What's This Help\" allows you to get help for a particular item on " +
                "the panel.  To get help about an item \"without\" modifying the item (e.g., check box will be " +
                "checked or unchecked, etc.) simply RIGHT click on the label or field.  LEFT clicking will "  +
                "display the help but the field will also be activated or modified.";

        int aW = getWidth();

        // The frame grows by 90 pixels when the area is shown and shrinks by 90 when it is hidden.
        // Calls must alternate: the same flag twice changes the height twice. turnOnWhatIsThisHelp
        // and turnOffWhatIsThisHelp check isHelpPanelShowing before calling this.
        if (isVisible == true)
        {
            southPanel.setVisible(true);
            setSize(new Dimension(getWidth(), getHeight() + 90));
            // The 82 pixel height fits inside the 90 pixels added to the frame. The width is 7
            // pixels less than the frame's width.
            helpScrollPane.setPreferredSize(new Dimension(aW -7, 82));
            helpScrollPane.setMinimumSize(new Dimension(aW -7, 82));
            isHelpPanelShowing = true;
            new CFlashMessage(this, aDocMsg);
        }
        else
        {
            setSize(new Dimension(getWidth(), getHeight() - 90));
            helpScrollPane.setPreferredSize(new Dimension(0, 0));
            helpScrollPane.setMinimumSize(new Dimension(0, 0));
            southPanel.setVisible(false);
            isHelpPanelShowing = false;
        }
    }

    /**
     * The thread starts from its own constructor, so creating one is enough to start the flash.
     */
    class CFlashMessage extends Thread
    {
        private String itsDocMsg;

        public CFlashMessage(COptFileDocument theOuter, String theMsg) 
        {
            itsDocMsg = theMsg;          
            ResourceBundle aResources = ResourceManager.getResources();
            // A localized message under key COptionFileGen.itsDocMsg replaces the built-in text. A
            // missing bundle or key keeps the built-in text, because the exception is ignored.
            if (aResources != null)
            {
                try
                {
                    itsDocMsg = aResources.getString("COptionFileGen.itsDocMsg");
                }
                catch (Exception someException) { }
            }
            start();
        }
        public void run()
        {
            // The message is shown for 250 ms and blanked for 250 ms, twice, which takes about one
            // second. It is then left showing. This thread only keeps the time; each change is
            // handed to the event thread.
            for (int aX = 0; aX < 2; aX++)
            {
                SwingUtilities.invokeLater(() -> {
                    helpEditorPane.setText(itsDocMsg);
                    helpScrollPane.validate();
                    southPanel.updateUI();
                });
                try { sleep(250); }  catch (InterruptedException someException) {  }

                SwingUtilities.invokeLater(() -> {
                    helpEditorPane.setText("");
                    helpScrollPane.validate();
                    southPanel.updateUI();
                });
                try { sleep(250); }  catch (InterruptedException someException) {  }
            }
            SwingUtilities.invokeLater(() -> {
                helpEditorPane.setText(itsDocMsg);
                helpScrollPane.validate();
                southPanel.updateUI();
            });
        }
    }

    /**
     *  updateWhatsThisHelpText - Method to update the URL value of the html
     *                            pane.
     *  @param urlValue       - URL   The new value of the URL to display html in.
     */

    public void updateWhatsThisHelpText(URL urlValue) {
        try {
            helpEditorPane.read(urlValue.openStream(), urlValue.getContent());
        }
        catch (Exception someException)
        {
            someException.printStackTrace();
        } // end try-catch block

        helpScrollPane.validate();
        southPanel.updateUI();

    }

    /**
     *  getSelectedPanel - Method to get the currently displayed panel.
     *  @return   CPanel_Base  The panel being viewed either as a single panel
     *                         or one of a group on separate tabs.
     */

    public CPanel_Base getSelectedPanel() {
        return itsSelectedPanel;
    }

    /**
     *  getPVectorTitle - Method to get the title of the m/c f-code P vector to
     *                    display.
     *  @return      String      The user specified title of the P vector.
     */

    public String getPVectorTitle() {
        return itsPVectTitle;
    }

    /**
     *  getQVectorTitle - Method to get the title of the m/c f-code Q vector to
     *                    display.
     *  @return      String      The user specified title of the Q vector.
     */

    public String getQVectorTitle() {
        return itsQVectTitle;
    }

    /**
     *  getRVectorTitle - Method to get the title of the m/c f-code R vector to
     *                    display.
     *  @return      String      The user specified title of the R vector.
     */

    public String getRVectorTitle() {
        return itsRVectTitle;
    }

    /**
     *  setFILEditorEdited - Method to set the edit flag if .FIL file editor data
     *                       has been modified.
     *  @param theFIL      - boolean   Flag to indicate .FIL file editing data has
     *                                 been edited.
     */

    public void setFILEditorEdited(boolean theFIL) {
        itsFILEdited = theFIL;
    }

    /**
     *  getIsFILEdited - Method to get the edit flag if .FIL file editor data
     *                   has been modified.
     *  @return        boolean   Flag to indicate .FIL file editing data has
     *                           been edited.
     */

    public boolean getIsFILEdited()
    { return itsFILEdited; }

    /**
     *  setMergeEdited - Method to set the edit flag if file merging data
     *                   has been modified.
     *  @param theMerge- boolean   Flag to indicate merge file data has been
     *                             edited.
     */

    public void setMergeEdited(boolean theMerge)
    { itsMergeEdited = theMerge; }

    /**
     *  getIsMergeEdited - Method to get the edit flag if file merging data
     *                     has been modified.
     *  @return          boolean   Flag to indicate file merging data has been
     *                             edited.
     */

    public boolean getIsMergeEdited()
    { return itsMergeEdited; }

    /**
     *  setVTBEditorEdited - Method to set the edit flag if .VTB file editor data
     *                       has been modified.
     *  @param theVTB      - boolean   Flag to indicate .VTB file editing data has
     *                                 been edited.
     */

    public void setVTBEditorEdited(boolean theVTB)
    { itsVTBEdited = theVTB; }

    /**
     *  getIsVTBEdited - Method to get the edit flag if .VTB file editor data
     *                   has been modified.
     *  @return        boolean   Flag to indicate .VTB file editing data has
     *                           been edited.
     */

    public boolean getIsVTBEdited()
    { return itsVTBEdited; }

    /**
     *  setLatheType - Method to set the specific lathe type that this option
     *                 file is for.
     *  @param theType - int   The specific lathe type.
     */

    public void setLatheType(int theType)
    { itsLatheType = theType; }

    /**
     *  getLatheType - Method to get the specific lathe type that this option
     *                 file is for.
     *  @return        int   The specific lathe type.
     */

    public int getLatheType()
    { return itsLatheType; }

    /**
     *  setMillType  -  Method to set the specific mill type that this option
     *                  file is for.
     *  @param theType - int   The specific mill type.
     */

    public void setMillType(int theType)
    { itsMillType = theType; }

    /**
     *  getMillType - Method to get the specific mill type that this option file
     *                is for.
     *  @return     int   The specific mill type.
     */

    public int getMillType()
    { return itsMillType; }

    /**
     *  getMachineType - Method to get the machine type (e.g., lathe or mill)
     *                   that this option file is for.
     *  @return        int   The machine type.
     */

    public int getMachineType()
    { return itsMachineType; }

    /**
     *  setScale - Method to set the currently used scale for displaying
     *             option file related data.
     *  @param theScale - int   The currently used scale.
     */

    public void setScale(int theScale)
    { itsScale = theScale; }

    /**
     *  getScale - Method to get the currently used scale for displaying
     *             option file related data.
     *  @return  int   The currently used scale.
     */

    public int getScale()
    { return itsScale; }

    /**
     *  setCurMenu - Method to save the currently selected menu item that the
     *               user can select.  This is used for keyboard navigation.
     *  @param theCurMenu - AbstractButton   The currently selected menu item.
     */

    public void setCurMenu(AbstractButton theCurMenu)
    { itsCurMenu = theCurMenu; }

    /**
     *  getCurMenu - Method to get the currently selected menu item that the
     *               user can select.  This is used for keyboard navigation.
     *  @return    AbstractButton   The currently selected menu item.
     */

    public AbstractButton getCurMenu()
    { return itsCurMenu;  }

    /**
     *  setCurSubMenu - Method to save the currently selected menu item that the
     *                  user can select.  This is used for keyboard navigation.
     *  @param theMenu - AbstractButton   The currently selected menu item.
     */

    public void setCurSubMenu(AbstractButton theMenu)
    { itsCurSubMenu = theMenu;  }

    /**
     *  getCurSubMenu - Method to get the currently selected menu item that the
     *                  user can select.  This is used for keyboard navigation.
     *  @return     AbstractButton   The currently selected menu item.
     */

    public AbstractButton getCurSubMenu()
    { return itsCurSubMenu;  }

    /**
     *  identifySelectedPanel - Method to identify and save the currently
     *                          selected panel.
     */
    private void identifySelectedPanel()
    {
        // With no tabs, the panel is taken from noTabPanel index 0. noTabPanel must already hold a
        // panel, or getComponent(0) throws.
        if (tabPanel.getComponentCount() > 0)
        {
            itsSelectedPanel = (CPanel_Base) tabPanel.getSelectedComponent();
            itsSelectedIndex = tabPanel.getSelectedIndex();
        }
        else
        {
            itsSelectedPanel = (CPanel_Base) noTabPanel.getComponent(0);
            itsSelectedIndex = 0;
        }

    }

    /**
     *  loadMachineToolTypePanels - Method to load and create only those panels
     *                              for machine tool types that make use of
     *                              that type.
     */

    public void loadMachineToolTypePanels() 
    {
        // MachineType1G is created for every machine type. Values other than 1 to 5 get only this
        // panel.
        itsOptFilePanels.put("MachineType1G", new CPanel_MachType1G(this.itsFrame, this));

        itsMachineType = itsOptFile.getType_Specific();
        switch (itsMachineType)
        {
            // Type 1 gets the L variants. Types 2, 4 and 5 share the M set, with 13M added for
            // type 2 and 10S for type 4. Type 3 gets 2M, 8W and 11M.
            case 1:
            {
                itsOptFilePanels.put("MachineType2L", new CPanel_MachType2L(this.itsFrame, this));
                itsOptFilePanels.put("MachineType3L", new CPanel_MachType3L(this.itsFrame, this));
                itsOptFilePanels.put("MachineType4L", new CPanel_MachType4L(this.itsFrame, this));
                break;
            }

            case 2:
            {
                itsOptFilePanels.put("MachineType2M", new CPanel_MachType2M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType5M", new CPanel_MachType5M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M1", new CPanel_MachType6M1(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M4", new CPanel_MachType6M4(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M5", new CPanel_MachType6M5(this.itsFrame, this));
                itsOptFilePanels.put("MachineType7M", new CPanel_MachType7M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType9M", new CPanel_MachType9M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType11M", new CPanel_MachType11M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType13M", new CPanel_MachType13M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType14M", new CPanel_MachType14M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType15M", new CPanel_MachType15M(this.itsFrame, this));
                break;
            }

            case 3:
            {
                itsOptFilePanels.put("MachineType2M", new CPanel_MachType2M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType8W", new CPanel_MachType8W(this.itsFrame, this));
                itsOptFilePanels.put("MachineType11M", new CPanel_MachType11M(this.itsFrame, this));
                break;
            }

            case 4:
            {
                itsOptFilePanels.put("MachineType2M", new CPanel_MachType2M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType5M", new CPanel_MachType5M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M1", new CPanel_MachType6M1(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M4", new CPanel_MachType6M4(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M5", new CPanel_MachType6M5(this.itsFrame, this));
                itsOptFilePanels.put("MachineType7M", new CPanel_MachType7M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType9M", new CPanel_MachType9M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType10S", new CPanel_MachType10S(this.itsFrame, this));
                itsOptFilePanels.put("MachineType11M", new CPanel_MachType11M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType14M", new CPanel_MachType14M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType15M", new CPanel_MachType15M(this.itsFrame, this));
                break;
            }

            case 5:
            {
                itsOptFilePanels.put("MachineType2M", new CPanel_MachType2M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType5M", new CPanel_MachType5M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M1", new CPanel_MachType6M1(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M4", new CPanel_MachType6M4(this.itsFrame, this));
                itsOptFilePanels.put("MachineType6M5", new CPanel_MachType6M5(this.itsFrame, this));
                itsOptFilePanels.put("MachineType7M", new CPanel_MachType7M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType9M", new CPanel_MachType9M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType11M", new CPanel_MachType11M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType14M", new CPanel_MachType14M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType15M", new CPanel_MachType15M(this.itsFrame, this));
                break;
            }

        }

    }

    /**
     *  createAddrRegistry - Method to create an address registry to use for the
     *                       main data panel.
     */

    private void createAddrRegistry() 
    {
        // Type 1 gets a CLatheRegistry. Every other value, including unknown ones, gets a
        // CMillRegistry.
        if (itsMachineType == 1)
        {
            itsAddrRegistry = new CLatheRegistry(1);
        }
        else
        {
            itsAddrRegistry = new CMillRegistry(2);
        }

        itsAddrRegistry.initRegisterItems(itsOptFile);
    }

    /**
     * theType == 1 selects the L variants where a group has them, and any other value selects the
     * M variants. Unknown group numbers, including 28, create nothing. A key that already exists
     * is replaced by a new, uninitialized panel.
     */
    private void createIndividualPanels(int thePanelNbr, int theType) 
    {
        switch (thePanelNbr)
        {
            case 1:
            {
                itsOptFilePanels.put("MCDFileFormat1G", new CPanel_MCD1G(this.itsFrame, this));
                itsOptFilePanels.put("MCDFileFormat2G", new CPanel_MCD2G(this.itsFrame, this));
                itsOptFilePanels.put("MCDFileFormat3G", new CPanel_MCD3G(this.itsFrame, this));
                break;
            }

            case 2:
            {
                itsOptFilePanels.put("ListFileFmt1G", new CPanel_ListFile1G(this.itsFrame, this));
                break;
            }

            case 3:
            {
                itsOptFilePanels.put("SeqNbr1G", new CPanel_SeqNbrs1G(this.itsFrame, this));
                break;
            }

            case 4:
            {
                if (theType == 1)
                {
                    itsOptFilePanels.put("RapidMotion1L", new CPanel_RapidMotion1L(this.itsFrame, this));
                }
                else
                {
                    itsOptFilePanels.put("RapidMotion1M", new CPanel_RapidMotion1M(this.itsFrame, this));
                }
               break;
            }

            case 5:
            {
                itsOptFilePanels.put("CirCodes1G", new CPanel_CirCodes1G(this.itsFrame, this));
                itsOptFilePanels.put("CirCodes2G", new CPanel_CirCodes2G(this.itsFrame, this));
                itsOptFilePanels.put("CirCodes3G", new CPanel_CirCodes3G(this.itsFrame, this));
                if (theType != 1)
                {
                    itsOptFilePanels.put("CirCodes4M", new CPanel_CirCodes4M(this.itsFrame, this));
                    itsOptFilePanels.put("CirCodes5M", new CPanel_CirCodes5M(this.itsFrame, this));
                }
                break;
            }

            case 6:
            {
                itsOptFilePanels.put("CycleMotion1G", new CPanel_CycleMotion1G(this.itsFrame, this));
                itsOptFilePanels.put("CycleMotion2G", new CPanel_CycleMotion2G(this.itsFrame, this));
                itsOptFilePanels.put("CycleMotion2M", new CPanel_CycleMotion2M(this.itsFrame, this));
                // This group tests itsMachineType rather than theType, so CycleMotion3M follows
                // the document's machine type.
                if (itsMachineType != 1)
                {
                    itsOptFilePanels.put("CycleMotion3M", new CPanel_CycleMotion3M(this.itsFrame, this));
                }
                itsOptFilePanels.put("CycleMotion4G", new CPanel_CycleMotion4G(this.itsFrame, this));
                break;
            }

            case 7:
            {
                itsOptFilePanels.put("PrepGCodes1G", new CPanel_PrepGCodes1G(this.itsFrame, this));
                break;
            }

            case 8:
            {
                itsOptFilePanels.put("AuxMCodes1G", new CPanel_AuxMCodes1G(this.itsFrame, this));
                if (theType != 1)
                {
                    itsOptFilePanels.put("AuxMCodes2M", new CPanel_AuxMCodes2M(this.itsFrame, this));
                    itsOptFilePanels.put("AuxMCodes3M", new CPanel_AuxMCodes3M(this.itsFrame, this));
                }
                break;
            }

            case 9:
            {
                if (theType != 1)
                {
                    itsOptFilePanels.put("CutterComp1G", new CPanel_CutterComp1G(this.itsFrame, this));
                    itsOptFilePanels.put("CutterComp3M", new CPanel_CutterComp3M(this.itsFrame, this));
                    itsOptFilePanels.put("CutterComp2M", new CPanel_CutterComp2M(this.itsFrame, this));
                }
                else
                {
                    itsOptFilePanels.put("CutterComp1L", new CPanel_CutterComp1L(this.itsFrame, this));
                }
                break;
            }

            case 10:
            {
                itsOptFilePanels.put("CoolantCodes1G", new CPanel_CoolantCodes1G(this.itsFrame, this));
                break;
            }

            case 11:
            {
                itsOptFilePanels.put("Feedrate1G", new CPanel_Feedrate1G(this.itsFrame, this));
                itsOptFilePanels.put("Feedrate2G", new CPanel_Feedrate2G(this.itsFrame, this));
                itsOptFilePanels.put("Feedrate3G", new CPanel_Feedrate3G(this.itsFrame, this));
                itsOptFilePanels.put("Feedrate4G", new CPanel_Feedrate4G(this.itsFrame, this));
                if (theType != 1)
                {
                    itsOptFilePanels.put("Feedrate5M", new CPanel_Feedrate5M(this.itsFrame, this));
                }
                break;        
            }

            case 12:
            {
                itsOptFilePanels.put("FixtureOffsets1G", new CPanel_FixtureOffset1G(this.itsFrame, this));
                break;
            }

            case 13:
            {
                itsOptFilePanels.put("ToolChgSeq1M", new CPanel_ToolChgSeq1M(this.itsFrame, this));
                itsOptFilePanels.put("ToolChgSeq2M", new CPanel_ToolChgSeq2M(this.itsFrame, this));
                break;
            }

            case 14:
            {
                if (theType == 1)
                {
                    itsOptFilePanels.put("Spindle1L", new CPanel_Spindle1L(this.itsFrame, this));
                }
                else
                {
                    itsOptFilePanels.put("Spindle1M", new CPanel_Spindle1M(this.itsFrame, this));
                }
                itsOptFilePanels.put("Spindle2G", new CPanel_Spindle2G(this.itsFrame, this));
                itsOptFilePanels.put("Spindle3G", new CPanel_Spindle3G(this.itsFrame, this));
                itsOptFilePanels.put("Spindle4G", new CPanel_Spindle4G(this.itsFrame, this));
                break;
            }

            case 15:
            {
                itsOptFilePanels.put("DwellParam1G", new CPanel_DwellParam1G(this.itsFrame, this));
                itsOptFilePanels.put("DwellParam2G", new CPanel_DwellParam2G(this.itsFrame, this));
                break;
            }

            case 16:
            {
                itsOptFilePanels.put("OperMsg1G", new CPanel_OperMsg1G(this.itsFrame, this));
                break;
            }

            case 17:
            {
                itsOptFilePanels.put("ThreadFormat1L", new CPanel_ThreadFormat1L(this.itsFrame, this));
                break;
            }

            case 18:
            {
                itsOptFilePanels.put("TurretIndex1L", new CPanel_TurretIndex1L(this.itsFrame, this));
                break;
            }

            case 19:
            {
                itsOptFilePanels.put("FilEditor1G", new CPanel_FilEditor(this.itsFrame, this));
                break;
            }

            case 20:
            {
                itsOptFilePanels.put("VtbEditor1G", new CPanel_VtbEditor(this.itsFrame, this));
                break;
            }

            case 21:
            {
                itsOptFilePanels.put("Plabel3G", new CPanel_Plabel3G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel4G", new CPanel_Plabel4G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel5G", new CPanel_Plabel5G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel6G", new CPanel_Plabel6G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel7G", new CPanel_Plabel7G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel8G", new CPanel_Plabel8G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel9G", new CPanel_Plabel9G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel10G", new CPanel_Plabel10G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel11G", new CPanel_Plabel11G(this.itsFrame, this));
                itsOptFilePanels.put("Plabel12G", new CPanel_Plabel12G(this.itsFrame, this));
                break;
            }

            case 22:
            {
                itsOptFilePanels.put("Common1G", new CPanel_Common1G(this.itsFrame, this));
                break;
            }

            case 23:
            {
                itsOptFilePanels.put("StartEnd1G", new CPanel_StartEnd1G(this.itsFrame, this));
                itsOptFilePanels.put("StartEnd2G", new CPanel_StartEnd2G(this.itsFrame, this));
                itsOptFilePanels.put("StartEnd3G", new CPanel_StartEnd3G(this.itsFrame, this));
                itsOptFilePanels.put("StartEnd4G", new CPanel_StartEnd4G(this.itsFrame, this));
                itsOptFilePanels.put("StartEnd5G", new CPanel_StartEnd5G(this.itsFrame, this));
                itsOptFilePanels.put("StartEnd6G", new CPanel_StartEnd6G(this.itsFrame, this));
                // StartEnd7G exists only when getOFGVersion() is 2. writeMergeFile does nothing
                // when it is absent.
                if (itsFrame.getOFGVersion() == 2)
                {
                    itsOptFilePanels.put("StartEnd7G", new CPanel_StartEnd7G(this.itsFrame, this));
                }
                break;
            }

            case 24:
            {
                itsOptFilePanels.put("CurveFit1M", new CPanel_CurveFit1M(this.itsFrame, this));
                break;
            }

            case 25:
            {
                itsOptFilePanels.put("Common2G", new CPanel_Common2G(this.itsFrame, this));
                break;
            }

            case 26:
            {
                itsOptFilePanels.put("LinearMotion1G", new CPanel_LinearMotion1G(this.itsFrame, this));
                break;
            }

            case 27:
            {
                itsOptFilePanels.put("GeneralMotion1G", new CPanel_GeneralMotion1G(this.itsFrame, this));
                break;
            }

            // These keys are also created by loadMachineToolTypePanels. Calling this group
            // replaces those panels with new instances.
            case 29:
            {
                itsOptFilePanels.put("MachineType5M", new CPanel_MachType5M(this.itsFrame, this));
                itsOptFilePanels.put("MachineType14M", new CPanel_MachType14M(this.itsFrame, this));
                break;
            }

            case 30:
            {
                itsOptFilePanels.put("MachineType15M", new CPanel_MachType15M(this.itsFrame, this));
                break;
            }

            case 31:
            {
                itsOptFilePanels.put("HtmlPack1G", new CPanel_HtmlPack1G(this.itsFrame, this));
                break;
            }

            case 32:
            {
                itsOptFilePanels.put("SimFile1G", new CPanel_SimFile1G(this.itsFrame, this));
                break;
            }

        }

    }

    /**
     *  deleteNewFILFile - Method to delete a .FIL file panel that the user may
     *                     have double-clicked on in the list viewer but don't
     *                     want to actually keep any changes
     */

    public void deleteNewFILFile() 
    {
        // The panel exists only after group 19 has been displayed. Before that, this method does
        // nothing.
        CPanel_FilEditor thePanel = (CPanel_FilEditor) itsOptFilePanels.get("FilEditor1G");
        if (thePanel != null)
        {
            thePanel.deleteFile();
        }

    }

    /**
     *  displayPanel - Method to actually display the indicated panel.
     *  @param thePanelNbr - int       The panel to be displayed.
     *  @param theType     - int       The specific type of machine function that
     *                                 the panel is meant for.
     *  @param theTitle    - String    The title of the panel
     *  @param thePanelKey - String    The key to indicate (if any) the specific
     *                                 model of panel to use and display.
     */

    public void displayPanel(int thePanelNbr, int theType, String theTitle, String thePanelKey, boolean isTabPanel) 
    {
        // Data and tab arrangement must be saved before removePanels. removePanels empties the tab
        // pane and sets itsTabCount to 0, so saveCurrentSettings would find nothing afterwards.
        saveCurrentData();
        saveCurrentSettings();

        removePanels();

        CPanel_Base aPanel = getPanel(thePanelKey);
        // Panels are created lazily, by group number, the first time one of their keys is asked
        // for. thePanelKey must be one of the keys that group thePanelNbr creates; otherwise
        // aPanel is still null and the next call throws.
        if (aPanel == null)
        {
            createIndividualPanels(thePanelNbr, theType);
            aPanel = this.getPanel(thePanelKey);
        }

        if (isTabPanel == true)
        {
            aPanel.activatePanelGroup(this);
        }
        else
        {
            aPanel.initializePanel(this.itsOptFile);
        }

        // In any look and feel other than 1, every tab gets the light yellow default colour and
        // the tab at itsSelectedIndex is then set to black. itsSelectedIndex must already point at
        // the tab being shown.
        if (itsTabCount > 0)
        {
            if (itsFrame.getLookAndFeel() != 1)
            {
                Color aDefaultColor = new Color(255, 255, 230);
                for (int i = 0; i < tabPanel.getComponentCount(); i++)
                {
                    tabPanel.setForegroundAt(i, aDefaultColor);
                }
            }

            if (itsFrame.getLookAndFeel() != 1)
            {
                tabPanel.setForegroundAt(this.itsSelectedIndex, Color.BLACK);
            }
        }

        aPanel.requestFocus();
        updateTitle(theTitle);

    }

    /**
     *  turnOffWhatIsThisHelp - Method to turn off "What is this" help and remove
     *                          the glass pane and mouse listener.
     */

    public void turnOffWhatIsThisHelp() 
    {
        isCalcOn = true;
        CPanel_Base aPanel = getSelectedPanel();
        if (aPanel != null)
        {
            aPanel.turnOffCalc(isCalcOn);
        }

        if (itsGlassPane != null)
        {
            itsGlassPane.setVisible(false);
            itsGlassPane.removeMouseListener(glassPaneEH);
        }
        // When the help area was never enlarged, it is only hidden, so the frame is not shrunk by
        // 90 pixels that were never added.
        if (isHelpPanelShowing)
        { updateHelpDisplayArea(false); }
        else
        { southPanel.setVisible(false);  }

    }

    /**
     *  turnOnWhatIsThisHelp - Method to turn on "What's this help" for the
     *                         document panel.
     */

    public void turnOnWhatIsThisHelp() 
    {
        // Live calculation is switched off for the selected panel while help mode is on.
        // turnOffWhatIsThisHelp passes true to switch it back on.
        isCalcOn = false;
        CPanel_Base aPanel = getSelectedPanel();
        if (aPanel != null)
        {
            aPanel.turnOffCalc(isCalcOn);
        }

        // The default glass pane of a Swing root pane is a JPanel, which is why the cast holds.
        itsGlassPane = (JPanel) this.getGlassPane();
        this.setGlassPane(itsGlassPane);
        itsGlassPane.setVisible(true);
        // glassPaneEH is a single instance, so this add pairs with the remove in
        // turnOffWhatIsThisHelp. Turning help on twice without turning it off registers the
        // listener twice.
        itsGlassPane.addMouseListener(glassPaneEH);

        if (!isHelpPanelShowing)
        { updateHelpDisplayArea(true);  }

    }

    /**
     * A static nested class, so it reaches the document only through the reference passed to its
     * constructor.
     */
    static class CGlassPaneEH extends MouseAdapter
    {
        Point itsPoint;
        private final COptFileDocument document;

        CGlassPaneEH( COptFileDocument document )
        {
            this.document = document;
        }

        @Override
        public void mouseClicked(MouseEvent someEvent) 
        {
            // Double-clicking selects all text in a text field found at the last press point.
            // Clicks on other components fail the cast, and the exception is ignored.
            if (someEvent.getClickCount() == 2)
            {
                try
                {
                    CTextFieldWidget aTF = (CTextFieldWidget) document.itsSelectedPanel.findComponentAt(itsPoint);
                    aTF.selectAll();
                }
                catch (Exception someException){}
            }

        }

        @Override
        public void mousePressed(MouseEvent someEvent) 
        {
            itsPoint = someEvent.getPoint();

            // Tabbed layouts report the press inside the frame, but itsPoint is later passed to
            // itsSelectedPanel.findComponentAt, so it must be in the selected panel's coordinates.
            // The y shift is applied only when itsTabCount is above zero; a single panel in
            // noTabPanel is used as is.
            if (document.itsTabCount > 0)  // We're using a tabbed panel
            { itsPoint.y = itsPoint.y - 25;  }  // decrement y by height of tabs...

        }

        @Override
        public void mouseReleased(MouseEvent someEvent) 
        {
            // With tracking on, the panel key is recorded first and the help ID after it, once a
            // widget is found.
            if (document.itsFrame.isTrackingOn() == true)
            {
                CPanel_Base aPanel = document.getSelectedPanel();
                String aKey = aPanel.getPanelKey();
                document.itsTrackingList.add("Panel = " + aKey);
            }

            // Only show help if the pointer moved less than 5 pixels horizontally since the press
            Point aRelPoint = someEvent.getPoint();
            double aX = itsPoint.getX();

            // Only the x distance is tested and both bounds are exclusive. A press at x = 100
            // shows help for a release at 95.5 through 104.5, but not at 95 or 105. Vertical
            // movement is never checked.
            if (((aX - 5) < aRelPoint.getX()) && (aRelPoint.getX() < (aX + 5)))
            {
                JComponent aComp = (JComponent) document.itsSelectedPanel.findComponentAt(itsPoint);
                if (aComp != null)
                {

                    int aID = -1;
                    IWidget aWidget;
                    // The widget is looked up first on the clicked component and then on its
                    // direct parent. If neither is an IWidget, aID stays -1 and the general note
                    // page is shown.
                    try
                    {
                        aWidget = (IWidget) aComp;
                    }
                    catch (ClassCastException someException)
                    {
                        try
                        {
                            aWidget = (IWidget) aComp.getParent();
                        }
                        catch (ClassCastException someOtherException)
                        {
                            aWidget = null;
                        }
                    }

                    if (aWidget != null)
                    {
                        aID = aWidget.getHelpID();
                        if (document.itsFrame.isTrackingOn() == true)
                        {
                            document.itsTrackingList.add("ID = " + aID);
                        }
                    }

                    String aStrID;

                    // Any negative help ID falls back to note.htm. Zero and positive IDs map to
                    // "<id>.htm", so ID 123 loads 123.htm.
                    if (aID < 0)
                    { aStrID = "note.htm";  }

                    else
                    { aStrID = String.valueOf(aWidget.getHelpID()) + ".htm";  }

                    URL aHelpURL = null;
                    
                    try 
                    {
                        // The "!" marks the start of the entry path inside the jar for a jar: URL.
                        // Backslashes are turned into forward slashes because the jar:file: URL
                        // form needs '/' separators, and Windows paths may contain '\'.
                        String aHelpPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoHelpPath, "whats_this/what_is_it.jar!");
                        aHelpPath = MySystem.concatenateFileSpecs(aHelpPath, aStrID);
                        aHelpPath = aHelpPath.replace('\\', '/');                    
                    
                        aHelpURL = new URL("jar:file:" + aHelpPath);
                        document.updateWhatsThisHelpText(aHelpURL);
                    }
                    catch (Exception someException)
                    {
                        // This box appears only when building the path or URL throws. Failures
                        // while reading the stream are caught and printed inside
                        // updateWhatsThisHelpText, so they never reach here.
                        CMessageBox.errorMessage(document.itsFrame, document.itsFrame.getMsg111(), "Option File Generator");
                    }                    
                }
            }

            else
            {
                // A press and release farther apart than the tolerance selects the text of a text
                // field under the press point instead of showing help. Any other component fails
                // the cast, and the exception is ignored.
                try
                {
                    CTextFieldWidget aTF = (CTextFieldWidget) document.itsSelectedPanel.findComponentAt(itsPoint);
                    aTF.selectAll();
                }
                catch (Exception someException){}
            }

        }
    } // end of inner class CGlassPaneEH

    /**
     *  addPanelNoTabs - Method to display a single panel without tabs.
     *  @param thePanel - CPanel_Base   The panel to be displayed.
     */

    public void addPanelNoTabs(CPanel_Base thePanel)
    {
        addSinglePanel(thePanel);
    }

    /**
     *  addPanels - Method to add all of the default panels to the tabbed
     *              panel with one tab per panel.
     *  @param theNamesList - ArrayList   List of panel names to display.
     */

    public void addPanels(ArrayList theNamesList) 
    {
        if(theNamesList != null)
        {
            addPanelsToTabPane(theNamesList);
        }
    }

    /**
     *  addPanelsToTabPane - Method to add all of the panels in the tab pane.
     *  @param theNamesList - ArrayList   The list of panels to be added to the
     *                                    tab panel.
     */

    private void addPanelsToTabPane(ArrayList theNamesList) 
    {
        int aHeight, aWidth;

        // removePanels detaches the change listener, so adding tabs below does not start the save
        // and initialize cycle in stateChanged. The listener is attached again only after every
        // tab is in place.
        removePanels();
        mainPanel.removeAll();

        aWidth = this.getWidth();
        aHeight = this.getHeight();

        Dimension aDim = new Dimension(aWidth, aHeight);
        tabPanel.setPreferredSize(aDim);
        tabPanel.setMinimumSize(aDim);

        // aCtr is also the tab index, because the pane was emptied first and tabs are appended in
        // list order. Every name must be a key already in itsOptFilePanels, or getPanelTitle
        // throws.
        for (int aCtr = 0; aCtr < theNamesList.size(); aCtr++)
        {
            // get our panel...

            CPanel_Base aPanel = (CPanel_Base) itsOptFilePanels.get(theNamesList.get(aCtr));
            tabPanel.addTab(aPanel.getPanelTitle(), aPanel);

            // Disabled panels still get a tab, so the indices stay aligned with theNamesList, but
            // the user cannot select that tab.
            if (aPanel.isPanelEnabled() == false)
            { this.tabPanel.setEnabledAt(aCtr, false); }
        }
        mainPanel.add(tabPanel, BorderLayout.CENTER);

        // Selection, the listener and the tab count are set up only after all tabs are added.
        // identifySelectedPanel reads the pane's current selection.
        this.identifySelectedPanel();
        this.addTabPanelChangeListener();
        this.updateTabCount();
        updateTabPanelUI();

    }

    /**
     *  addSinglePanel - Method to add a single panel to the screen.
     *  @param thePanel - CPanel_Base   Command panel to be displayed.
     */

    private void addSinglePanel(CPanel_Base thePanel) 
    {
        // removePanels also empties tabPanel and sets itsTabCount to 0. updateTabCount then keeps
        // it at 0, so the glass pane handler applies no tab offset.
        removePanels();
        mainPanel.removeAll();

        // The panel takes mainPanel's size as it is now, before the new content is laid out.
        Dimension aDim = new Dimension(mainPanel.getWidth(), mainPanel.getHeight());
        thePanel.setPreferredSize(aDim);
        thePanel.setMinimumSize(aDim);

        noTabPanel.add(thePanel);
        mainPanel.add(noTabPanel, BorderLayout.CENTER);

        // itsSelectedIndex is not changed here. It keeps the value from the last tabbed layout.
        itsSelectedPanel = (CPanel_Base) noTabPanel.getComponent(0);
        this.updateTabCount();
    }

    private void saveCurrentData() 
    {
        if (itsSelectedPanel != null)
        {
            itsSelectedPanel.savePanelData();
            itsSelectedPanel.setVariablesToNull();
        }

    }

    /**
     *  saveCurrentSettings - Method to save the currently used panel settings in
     *                        the currently active option file's user settings.
     */

    private void saveCurrentSettings() 
    {
        // This relies on itsTabCount matching the tabs in tabPanel. Only updateTabCount and
        // removePanels change itsTabCount, so any direct change to tabPanel must be followed by
        // updateTabCount.
        Component[] aPanelList = new Component[itsTabCount];

        for (int i = 0; i < itsTabCount; i++)
        {
            aPanelList[i] = tabPanel.getComponentAt(i);
        }

        CPanel_Base aPanel;
        if (itsTabCount > 0)
        {
            ArrayList aKeyList = new ArrayList();

            for (int i = 0; i < itsTabCount; i++)
            {
                aPanel = (CPanel_Base) aPanelList[i];
                aKeyList.add(aPanel.getPanelKey());
            }
            // The arrangement is stored only on the panel in the first tab. For tabs A, B, C with
            // B selected, A receives the key list [A, B, C] and last selected tab 1.
            aPanel = (CPanel_Base) tabPanel.getComponent(0);
            aPanel.setLastSelectedTab(itsSelectedIndex);
            aPanel.setLastTabArrangement(aKeyList);
        }

    }

    public void initializeDocument() 
    {
        // Panel keys map to panel instances. A key is present only after loadMachineToolTypePanels
        // or createIndividualPanels has put it, and getPanel returns null for any other key.
        itsOptFilePanels = new WeakHashMap();

        // itsMachineType must be set before createAddrRegistry, because that method picks the
        // registry from it.
        itsMachineType = itsOptFile.getType_Specific();

        // create the registry...
        createAddrRegistry();

        // set up the machine type panels...

        this.loadMachineToolTypePanels();

        // This attaches the first tab change listener. setOptFile must be called before this
        // method, and this method must run before any panel method, because itsOptFilePanels is
        // null until here.
        registerListeners();

    }

    /**
     *  getCalcFlag - Method to determine if calculations are set to occur
     *                as users type into the fields.
     *  @return   boolean   The flag indicating if calculations are done in
     *                      real time as the user types.  By default, this
     *                      value is set to true.
     */

    public boolean getCalcFlag() 
    {
        return isCalcOn;
    }

    /**
     *  getTrackingList - Method to get the list of events occuring when tracking
     *                    mode is on.
     *  @return         ArrayList   The event list.
     */

    public ArrayList getTrackingList() 
    {
        return itsTrackingList;
    }

    /**
     *  getOptFile - Method to get the option file object that contains progtag
     *               overlay data.
     *  @return   CBaseOptFile   The option file object.
     */

    public CBaseOptFile getOptFile() 
    {
        return itsOptFile;
    }

    /**
     *  getAddrRegistry - Method to get the address registry for the main data
     *                    panel.
     *  @return      CBaseRegistry   The specific registry for the lathe or
     *                               mill.
     */

    public CBaseRegistry getAddrRegistry() 
    {
        return itsAddrRegistry;
    }

    /**
     *  setAddrRegistry - Method to set the address registry for the main data
     *                    panel.
     *  @param theReg - CBaseRegistry   The specific registry for the lathe or
     *                                  mill.
     */

    public void setAddrRegistry(CBaseRegistry theReg)
    { itsAddrRegistry = theReg;  }

    public void setOptFile(CBaseOptFile theOptFile)
    { itsOptFile = theOptFile;  }

    public void removePanelByIndex(int theIndex)
    {
        // The change listener is detached while the tab is removed. Otherwise the change in
        // selection would run stateChanged, which saves and reinitializes panels while the tab
        // list is half changed.
        removeTabPanelChangeListener();
        tabPanel.removeTabAt(theIndex);
        addTabPanelChangeListener();
        updateTabCount();
    }

    public void insertPanel(String theKey, int theIndex)
    {
        // The listener is detached for the same reason as in removePanelByIndex. theKey must
        // already have a panel in itsOptFilePanels, or getPanelTitle throws.
        removeTabPanelChangeListener();

        CPanel_Base aPanel = getPanel(theKey);
        tabPanel.insertTab(aPanel.getPanelTitle(), null, aPanel, null, theIndex);
        addTabPanelChangeListener();
        updateTabCount();
    }

    public boolean[] getEnabledAddresses()
    {
        return itsAddrRegistry.getEnabledAddresses();
    }

    /**
     *  setSelectedPanel - Method to set the currently selected panel to be the
     *                     user chosen panel tab.
     *  @param theComp   - Component   The user selected component.
     */

    public void setSelectedPanel(Component theComp)
    { tabPanel.setSelectedComponent(theComp); }

    public CPanel_Base getPanel(String theKey) 
    {
        CPanel_Base aPanel = (CPanel_Base) itsOptFilePanels.get(theKey);
        return aPanel;
    }

    public CAddressItem getAddressByID(int theID)
    {
        return itsAddrRegistry.getAddressByNbr(theID);
    }

    public CAddressItem getAddressByLetter(String theLtr)
    {
        return itsAddrRegistry.getAddressByLetter_Single(theLtr);
    }

    /**
     *  toString - Method to return a description of the document.
     */
    public String toString() 
    {
        // The description has the form "machNbr:  description...path". A document without an
        // option file describes itself as the empty string.
        if (itsOptFile != null)
        {
            StringBuffer aDescription = new StringBuffer(itsOptFile.getMachNbr());
            aDescription = aDescription.append(":  ");
            aDescription = aDescription.append(itsOptFile.getOptFileDescription());
            aDescription = aDescription.append("...");
            aDescription = aDescription.append(itsOptFile.getFileObj().getAbsolutePath());

            return aDescription.toString();
        }
        else
        {
            return "";
        }
    }

 /**
  *
  *  Inner class CTabPanelEH - Class to implement a change listener that
  *                            handles state changes in the tab panel.
  */

    public class CTabPanelEH implements ChangeListener 
    {

        public void stateChanged(ChangeEvent tabChanged) 
        {
            // The outgoing panel saves its data before identifySelectedPanel replaces
            // itsSelectedPanel with the newly selected tab. Its fields are set to null after the
            // save.
            if (itsSelectedPanel != null)
            {
                itsSelectedPanel.savePanelData();
                itsSelectedPanel.setVariablesToNull();
            }

            identifySelectedPanel();
            // When the tab pane is empty, identifySelectedPanel falls back to the panel in
            // noTabPanel, and that panel is the one initialized.
            itsSelectedPanel.initializePanel(itsOptFile);
            itsSelectedPanel.requestFocus();

            if (itsTabCount > 0)
            {
                if (itsFrame.getLookAndFeel() != 1)
                {
                    Color aDefaultColor = new Color(255, 255, 230);

                    for (int i = 0; i < tabPanel.getComponentCount(); i++)
                    {
                        tabPanel.setForegroundAt(i, aDefaultColor);
                    }
                }

                if (itsFrame.getLookAndFeel() != 1)
                {
                    tabPanel.setForegroundAt(itsSelectedIndex, Color.BLACK);
                }
            }
        }
    }

  /**
   *  addTabPanelChangeListener - Method to add the state change listener for
   *                              the tab panel.
   */

    public void addTabPanelChangeListener() 
    {
        // Each call creates a new listener, and only the latest one is remembered for removal.
        // Every add must follow a removeTabPanelChangeListener, or an earlier listener stays
        // attached and fires again on every tab change.
        itsTabPanelListener = new CTabPanelEH();
        tabPanel.addChangeListener(itsTabPanelListener);

    }

  /**
   *  removePanels - Method to remove all of the panels from the pane.
   */

    public void removePanels() 
    {
        removeTabPanelChangeListener();

        noTabPanel.removeAll();
        tabPanel.removeAll();

        // itsTabCount is set directly because the tab pane is now empty. updateTabCount would give
        // the same 0.
        itsTabCount = 0;  // there are now 0 tabs shown

    }

  /**
   *  removePanel - Method to remove an individual panel from the pane.
   */

    public void removePanel(String thePanelKey) 
    {
        CPanel_Base aPanel = getPanel(thePanelKey);
        // Unlike removePanelByIndex, the change listener stays attached here. Removing the
        // selected tab can therefore run stateChanged, which saves the outgoing panel and
        // initializes the newly selected one.
        tabPanel.remove(aPanel);
        this.updateTabCount();
    }

  /**
   *  removeTabPanelChangeListener - Method to remove the current state change
   *                                 listener from the tabPanel.
   */

    public void removeTabPanelChangeListener() 
    {
        if (itsTabPanelListener != null)
        {
            tabPanel.removeChangeListener(itsTabPanelListener);
        }
    }

    /**
     *  registerListeners - Method to register the various listeners that are
     *                      used by this object.
     */
    private void registerListeners()
    {
        this.itsTabPanelListener = new CTabPanelEH();
        tabPanel.addChangeListener(itsTabPanelListener);

    }

    /**
     *  updateTitle - Method to update the title of the document icon window.
     *  @param theTitle - String    The title to display on the icon window.
     */

    private void updateTitle(String theTitle) 
    {
        StringBuffer aTitle = new StringBuffer(theTitle);
        aTitle = aTitle.append(" --- ");
        aTitle = aTitle.append(this.itsOptFile.getOptFileDescription());

        // A title longer than 59 characters is cut to 60 and " ..." is appended. A 75 character
        // title becomes 64 characters. A title of exactly 60 keeps all its text but still gets "
        // ...".
        if (aTitle.length() > 59)
        { this.setTitle(aTitle.substring(0, 60).concat(" ..."));  }
        else
        { this.setTitle(aTitle.toString());  }

    }

    /**
     *  updateColors - Method to apply the widget colors and fonts to this
     *                 document.
     */

    private void updateColors()
    {
        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateColors(this);
        aUpdate.updateFonts(this);
    }

    public void updateTabPanelUI()
    {
        tabPanel.updateUI();
    }

    private void updateTabCount()
    {
        itsTabCount = tabPanel.getTabCount();
    }

    /**
     *   COptFileDocument - Constructor
     */

    public COptFileDocument(COptionFileGenFrame theFrame, String theTitle) 
    {
        itsFrame = theFrame;
        setTitle(theTitle);

        setResizable(true);
        setClosable(false);
        setMaximizable(false);
        setIconifiable(true);

        // Exceptions from jbInit are ignored, so construction always finishes and creates the
        // tracking list.
        try
        {
          jbInit();
        }
        catch(Exception e)
        {
        }

        itsTrackingList = new ArrayList();
    }

    /**
     *  writeFILFile - Method to write the .FIL file data back out to disk.
     */

    public void writeFILFile() 
    {
        // This writes only if group 19 has created the panel. Otherwise nothing is written.
        CPanel_FilEditor thePanel = (CPanel_FilEditor) itsOptFilePanels.get("FilEditor1G");
        if (thePanel != null)
        {
            thePanel.writeFile();
        }
    }

    /**
     *  writeMergeFile - Method to write the merge file data back out to disk.
     */

    public void writeMergeFile() 
    {
        // This writes only if group 23 created StartEnd7G, which requires getOFGVersion() to be 2.
        CPanel_StartEnd7G thePanel = (CPanel_StartEnd7G) itsOptFilePanels.get("StartEnd7G");
        if (thePanel != null)
        {
           thePanel.writeMFile();
        }
    }

    /**
     *  writeVTBFile - Method to write the .VTB file data back out to disk.
     */

    public void writeVTBFile() 
    {
        // This writes only if group 20 has created the panel.
        CPanel_VtbEditor thePanel = (CPanel_VtbEditor) itsOptFilePanels.get("VtbEditor1G");
        if (thePanel != null)
        { thePanel.writeFile();  }
    }


  private void jbInit() 
  {
    mainPanel.setLayout(borderLayout1);
    this.getContentPane().add(mainPanel,  BorderLayout.CENTER);
    this.getContentPane().add(southPanel,  BorderLayout.SOUTH);

    helpScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    helpScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    helpScrollPane.getViewport().add(helpEditorPane, null);
    southPanel.add(helpScrollPane, null);

    helpEditorPane.setEditable(false);
    // The help pane is read-only HTML, so pages loaded from the help jar render as HTML.
    helpEditorPane.setContentType("text/html");
    helpEditorPane.setBackground(new Color(255, 255, 225));

    // The help area stays hidden until updateHelpDisplayArea(true) shows it and enlarges the
    // frame.
    southPanel.setVisible(false);
  }

}
