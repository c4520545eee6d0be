package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Tab that edits intcom 1885, the merge mode. Codes: 1 no merging, 2 postprocessor merge, 3
 * controller merge. 12 and 13 are 2 and 3 with printing of merge file CL data turned on, i.e. 10
 * added.
 */
public class CPanel_MachType3L extends CPanel_Base {

private static final String PANEL_KEY = "MachineType3L";
private String itsTabTitle = "Merging";
/**
 * Working copy of intcom 1885. It reaches the option file only in savePanelData.
 */
private int itsMerge;
private static final int ID1061	= 1061;
private static final int ID1060	= 1060;

  //Load the GUI objects associated with this panel.
//
  CButtonGroupWidget mergeOptionsButtonGrp = new CButtonGroupWidget();
  CRadioButtonWidget controllerMergeRadBut;
  CRadioButtonWidget noMergeRadBut = new CRadioButtonWidget();
  Border border1;
  TitledBorder titledBorder1;
  CRadioButtonWidget processorMergeRadBut = new CRadioButtonWidget();
  CCheckBoxWidget printChkBox;
  GridLayout gridLayout1;

    public CPanel_MachType3L(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        controllerMergeRadBut = new CRadioButtonWidget();
        printChkBox = new CCheckBoxWidget();
        gridLayout1 = new GridLayout(3,1);
        jbInit();
        // Listeners are added after jbInit, so the default setSelected(true) on the print box
        // never reaches a handler.
        mergeOptionsButtonGrp.addActionListener(new CmergeOptionsButtonGrpBG());
        printChkBox.addItemListener(new CprintChkBoxEH());
        setHelpIDs();
    }

  protected void cancelPanelDataUpdates() {
    // Rereads 1885 from the option file, so a choice made since the last save is dropped.
    initializePanel(itsOptFile);
  }

  protected void getPanelData() {
    //Get the merging information from the option
    //file object for this tab\panel.
    itsMerge = itsOptFile.getIntcomValue(1885);
  }

  public String getPanelKey() {
    return(PANEL_KEY);
  }

  public String getPanelTitle() {
    return(itsTabTitle);
  }

  /**
   * getPanelData must run before setupRadButtons, which reads itsMerge.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    itsOptFile = theOptFile;

    //Load the machine type object.
    itsMachType_Gen = itsOptFile.getType_Specific();

    //Get the data from option file object for this panel.
    getPanelData();

    //Set the radio buttons and check box of this panel
    //based on the merge setting.
    setupRadButtons();

    //Enable\disable calculator buttons based on
    //users setting.
    turnOffCalc(itsOwner.getCalcFlag());

  }

  private void jbInit() {
    // Null layout: every child is placed only by the setBounds calls below.
    setLayout(null);

    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Merging Options");
    border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));

    mergeOptionsButtonGrp.setBorder(border1);
    mergeOptionsButtonGrp.setLayout(gridLayout1);
    add(mergeOptionsButtonGrp);
    mergeOptionsButtonGrp.setBounds(new Rectangle(40, 30, 460, 130));
    noMergeRadBut.setText(" No merging takes place");
    mergeOptionsButtonGrp.add(noMergeRadBut);
    processorMergeRadBut.setText(" Postprocesser performs merging with GH or UW codes");
    mergeOptionsButtonGrp.add(processorMergeRadBut);
    controllerMergeRadBut.setText(" Controller performs merging with P or similar codes");
    mergeOptionsButtonGrp.add(controllerMergeRadBut);
    printChkBox.setText(" Print merge file CL data");
    printChkBox.setSelected(true);
    add(printChkBox);
    printChkBox.setBounds(new Rectangle(55, 180, 260, 25));

    // Get objects I18N text strings.
    //
    ResourceBundle aResources = ResourceManager.getResources();
    // If one getString throws, the rest of this block is skipped, so the texts after it keep their
    // English defaults.
    try {
      //Initialize new GUI objects.
      //
      controllerMergeRadBut.setText(aResources.getString("CPanel_MachType3L.controllerMergeRadButton"));
      noMergeRadBut.setText(aResources.getString("CPanel_MachType3L.noMergeRadButton"));
      printChkBox.setText(aResources.getString("CPanel_MachType3L.printChkBox"));
      processorMergeRadBut.setText(aResources.getString("CPanel_MachType3L.processorMergeRadButton"));
      itsTabTitle = aResources.getString("CPanel_MachType3L.tabTitle");
      titledBorder1.setTitle(aResources.getString("CPanel_MachType3L.titledBorder1"));
    }
    catch (Exception e) {
      //Trap all errors; the default texts set above
      //are kept if a resource string is missing.
    }
  }

  /**
   * Writes whatever code the two listeners last built; nothing here checks it against the buttons.
   */
  protected void savePanelData() {
    //Save the merging settings to the option file
    //object for this tab\panel.
    itsOptFile.setIntcomValue(1885, itsMerge);
  }

  private void setHelpIDs() {
    // The group and its three radio buttons share one help topic; the print box has its own.
    mergeOptionsButtonGrp.setHelpID(ID1060);
    controllerMergeRadBut.setHelpID(ID1060);
    noMergeRadBut.setHelpID(ID1060);
    processorMergeRadBut.setHelpID(ID1060);
    printChkBox.setHelpID(ID1061);
  }

  protected void setVariablesToNull() {
  }

  /**
   Add the help id for this panel to
   the help system.
  @param theFrame is the absolute reference to the main
        frame where the object can be found.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame ) {
    itsFrame.addHelpForPanel(this, "CPanel_MachType3L");
  }

    /**
     Set original defaults in the radio buttons on
     this tab.
    */
  private void setupRadButtons() {
        // A value other than 1, 2, 3, 12 or 13 selects no button and leaves the print box
        // unchanged.
        switch ( itsMerge ) {
        case 1:
            noMergeRadBut.setSelected(true);
            // The box keeps its tick but is disabled, and itsMerge stays 1 whatever it shows.
            printChkBox.setEnabled( false );
            break;
        case 2:
            processorMergeRadBut.setSelected(true);
            printChkBox.setEnabled( true );
            printChkBox.setSelected( false );
            break;
        case 3:
            controllerMergeRadBut.setSelected(true);
            printChkBox.setEnabled( true );
            printChkBox.setSelected( false );
            break;
        case 12:
            processorMergeRadBut.setSelected(true);
            printChkBox.setEnabled( true );
            printChkBox.setSelected( true );
            break;
        case 13:
            controllerMergeRadBut.setSelected(true);
            printChkBox.setEnabled( true );
            printChkBox.setSelected( true );
            break;
        }
    }

/**
 Turn on or off the calculator image
 buttons that summons the calculator
 widget on this tab\panel.
@param theVal: True turns them on, False turns them off.
 */
protected void turnOffCalc(boolean theVal) {
 // This tab\panel does not have any calculator
  // image widgets.
}

  public class CprintChkBoxEH implements ItemListener {
      public void itemStateChanged(ItemEvent e) {
          // Must build the same codes as CmergeOptionsButtonGrpBG. With no merging selected,
          // neither branch matches and itsMerge keeps its value.
          if ( printChkBox.isSelected() ) {
              if( processorMergeRadBut.isSelected() ) {
                  itsMerge = 12;
              }
              if( controllerMergeRadBut.isSelected() ) {
                  itsMerge = 13;
              }
          }
          else {
              if( processorMergeRadBut.isSelected() ) {
                  itsMerge = 2;
              }
              if( controllerMergeRadBut.isSelected() ) {
                  itsMerge = 3;
              }
          }
      }
  }

  public class CmergeOptionsButtonGrpBG implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if( processorMergeRadBut.isSelected() ) {
        if( printChkBox.isSelected() ) {
          itsMerge = 12;
        }
        else {
          itsMerge = 2;
        }
        // Either merge button re-enables the print box that no merging disabled.
        printChkBox.setEnabled( true );
      }
      else if( controllerMergeRadBut.isSelected() ) {
        if( printChkBox.isSelected() ) {
          itsMerge = 13;
        }
        else {
          itsMerge = 3;
        }
        printChkBox.setEnabled( true );
      }
      else {
        // Any state other than the two merge buttons counts as no merging.
        itsMerge = 1;
        printChkBox.setEnabled( false );
       }
    }
  }
}
