/*
 * Drives the machine-type page of the option-file editor. It offers a combo box of lathe, mill or
 * wire types, a picture of the chosen machine, Front/Rear primary-turret buttons for dual-turret
 * lathes and a Mill-Turn check box for live-tooling mills. initializePanel reads option-file
 * addresses into cached fields through getPanelData, derives the selected index from them and
 * draws the picture. The combo, check-box and turret listeners then change only those cached
 * fields, rebuild the list of tab keys through setTabs and redraw the picture. savePanelData
 * writes the fields back and, for non-lathes, rewrites the axis, mill-turn and 640–651 addresses,
 * so initializePanel must run before any event or save.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Controller for the <i>Machine Type</i> page.<br>
 * This page provides a COMBO-BOX (droplist) with the machine types for
 * lathes, mills or wire EDM machines.  For lathes the choices change the
 * values of addresses 1882, 1883 & 1885 and the X / Y values of 148 & 149.
 * For mills the choice changes address 2089.  This panel also provides a
 * CHECK-BOX for <i>Mill Turn</i> mode on live tooling mills.<p>
 */
public class CPanel_MachType1G
    extends CPanel_Base
{
  /**
   * Keys that setTabs puts into itsPanelList and hands to the owner's addPanels. PANEL_KEY always
   * comes first, and the rest depend on the machine kind and selected index.
   */
  private static final String PANEL_KEY = "MachineType1G";
  private static final String PANEL2M = "MachineType2M";
  private static final String PANEL11M = "MachineType11M";
  private static final String PANEL6M1 = "MachineType6M1";
  private static final String PANEL6M4 = "MachineType6M4";
  private static final String PANEL6M5 = "MachineType6M5";
  private static final String PANEL7M = "MachineType7M";
  private static final String PANEL9M = "MachineType9M";
  private static final String PANEL10S = "MachineType10S";
  private static final String PANEL13M = "MachineType13M";
  private static final String PANEL2L = "MachineType2L";
  private static final String PANEL3L = "MachineType3L";
  private static final String PANEL4L = "MachineType4L";
  private static final String PANEL8W = "MachineType8W";
  /**
   * Help IDs assigned in setHelpIDs: the combo and its label share ID1000, the check box uses
   * ID1001, and the turret group and both radio buttons share ID1002.
   */
  private static final int ID1000 = 1000;
  private static final int ID1001 = 1001;
  private static final int ID1002 = 1002;
  /**
   * Computed once, when the class loads, by joining MySystem's icon path with "images". Both
   * picture methods append a file name to it.
   */
  static String sIconPath;

  static
  {
    String aIconPath = MySystem.sZalmezoIconPath;
    sIconPath = MySystem.concatenateFileSpecs(aIconPath, "images");
  }

  GridLayout gridLayout1;
  TitledBorder titledBorder1;
  Border border1;
  CLabelWidget typeLbl;
  CComboBoxWidget typeCombo;
  CLabelWidget pictureLbl;
  CButtonGroupWidget primaryTurretButtonGrp;
  CRadioButtonWidget frontRadioButton;
  CRadioButtonWidget rearRadioButton;
  CCheckBoxWidget millTurnChkBox;
  EmptyBorder emptyBorder1;

  // Flag to indicate that setup is in progress, eat EVENTS
  private boolean isSetup;
  /**
   * Holds the strings shown in typeCombo. setupComboBox refills it from one of the three type
   * arrays, so a combo index is also an index into that array.
   */
  private DefaultComboBoxModel itsTypeComboModel;
  /**
   * Working copies of lathe addresses 1882, 1883 and 1885. The listeners change only these copies,
   * and savePanelData writes them back.
   */
  private int itsIntcom1882;
  private int itsIntcom1883;
  private int itsIntcom1885;
  private int itsIntcom2089;
  /**
   * X148 and Y148 come from relcom 1361 and 1366, and X149 and Y149 from 1360 and 1365.
   * savePanelData uses the same pairing when it writes them back.
   */
  private double itsX148;
  private double itsX149;
  private double itsY148;
  private double itsY149;
  /**
   * Null until getPanelData fetches it from the owner. The combo handler, didNbrAxesChange and
   * savePanelData all use it.
   */
  private CBaseRegistry itsRegister;
  /**
   * Mill-turn flag, either 0 or 1. It is read from address 4609 only for mills, but savePanelData
   * writes it to 4609 for every non-lathe.
   */
  private int itsMillTurn;
  /**
   * Copy of address 544. When it equals 0x47, setTabs_Mill appends PANEL9M for every mill index.
   */
  private int itsZWTab;
  /**
   * Created lazily by the first setupLathe call. initializePanel runs again on cancel, and the
   * null check keeps the group from gaining a second listener.
   */
  private CPrimaryTurretEH itsPrimaryTurretEH;

  // Gen'l Indices of the machine type selected
  private int itsMachineTypeIndex;
  /**
   * Prv is the index last seen by didNbrAxesChange. Start is the index at the most recent
   * initializePanel, and savePanelData compares it with the current index to decide whether to
   * reset the 640–651 block.
   */
  private int itsMachineTypeIndexPrv;
  private int itsMachineTypeStart;
  /**
   * Axis codes read from addresses 2078, 2082, 2453 and 2452. The non-lathe branch of
   * savePanelData writes them back only after a type change has been flagged.
   */
  private int itsPrimRotAxis;
  private int itsSecRotAxis;
  private int itsLiveRotAxis;
  private int itsRadialAxis;
  /**
   * Set to true by initializePanel and by didNbrAxesChange, and cleared by savePanelData once it
   * has flushed the register.
   */
  private boolean itsMachTypeChange;

  private String itsMsg;
  private String itsTabTitle = "Machine"; // default title

  /**
   * The order is significant: setupLathe maps addresses 1882, 1883 and 1885 onto these indices
   * 0–5, and CMachTypeEH maps them back. jbInit may replace entries with translated text, but it
   * never changes the length.
   */
  private String[] itsLatheTypes =
  {"Horiz. Single Turret", "Vert. Single Turret",
   "Horiz. Dual Turrets on Same Slide",
   "Horiz. Dual Turrets on Separate Slide",
   "Vert. Dual Turrets on Same Slide",
   "Vert. Dual Turrets on Separate Slide",};

  /**
   * Index i equals the value stored in address 2089. For example, the fourth entry (index 3) is
   * written as 2089 = 3 by CMachTypeEH and read back by setupMill.
   */
  private String[] itsMillTypes =
  {"Mills without Rotary Axes",
   "4 - Axis Rotary Table",
   "4 - Axis Rotary Head",
   "5 - Axis Dual Rotary Table",
   "5 - Axis Rotary Table / Rotary Head",
   "5 - Axis Dual Rotary Head or Nutator",
   "1 Rotary / 1 Radial Axis (Live Tooling)"
  };

  private String[] itsWireTypes =
  {"Wire EDM Machine"};


  /**
   * Constructor for the panel.
   */
  public CPanel_MachType1G(COptionFileGenFrame theFrame,
                           COptFileDocument theOwner)
  {
    // Widgets must exist before jbInit, because jbInit positions them. The model and the listeners
    // are attached only afterwards.
    super(theOwner, theFrame);
    isSetup = false;
    itsMsg =
        "The \"Merge Post\" option is currently specified in the Start / End "
        + "section.\nDo you wish to continue?";
    itsRegister = null;
    typeLbl = new CLabelWidget();
    typeCombo = new CComboBoxWidget();
    pictureLbl = new CLabelWidget();
    primaryTurretButtonGrp = new CButtonGroupWidget();
    frontRadioButton = new CRadioButtonWidget();
    rearRadioButton = new CRadioButtonWidget();
    millTurnChkBox = new CCheckBoxWidget();
    emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    gridLayout1 = new GridLayout();
    itsMainFunctionPanel = true;
    jbInit();
    itsTypeComboModel = new DefaultComboBoxModel();
    typeCombo.setModel(itsTypeComboModel);
    // The combo handler ignores events while isSetup is true, so refilling and selecting during
    // initializePanel does not rewrite the cached fields.
    typeCombo.addActionListener(new CMachTypeEH());
    millTurnChkBox.addActionListener(new CMillTurnEH());
    setHelpIDs();
  }


  /**
   * protected method in CPanel_Base
   * Cancel Updates to Panel page.<p>
   */
  protected void cancelPanelDataUpdates()
  {
    // Discards edits by removing the owner's panels and re-reading every cached field from
    // itsOptFile. setTabs then rebuilds the tab list from the restored index.
    itsOwner.removePanels();
    initializePanel(itsOptFile);
    // does not call savePanelData
    setTabs();
  }


  /**
   * Called when the Mill-Turn check box is selected.  If the Merge Post
   * option is set, the user is asked before Mill-Turn is enabled.
   */
  private void checkMergePostSetting()
  {
    // A Merge Post value of 1 in address 1868 needs confirmation. A reply of 0 sets mill-turn. Any
    // other reply unchecks the box and leaves itsMillTurn at its previous value.
    if (itsOptFile.getIntcomValue(1868) == 1)
    {
      int aReply = CMessageBox.questionMessageYes_No(itsFrame, itsMsg,
          "Merging Post");
      if (aReply == 0)
      {
        itsMillTurn = 1;
      }
      else
      {
        millTurnChkBox.setSelected(false);
      }
    }
    else
    {
      itsMillTurn = 1;
    }
  }


  /**
   * Are we really changing machines?
   */
  private void didNbrAxesChange()
  {
    // Groups the mill indices as none (0), 4-axis (1, 2), 5-axis (3, 4, 5) and live (6), and flags
    // a change only when the new index lies in a different group. For example, a move from 1 to 2
    // is not flagged, but a move from 1 to 4 is. The flag is never cleared here.
    if (itsMachineTypeIndex != itsMachineTypeIndexPrv)
    {
      // Not for lathes
      if (itsMachType_Gen != 1)
      {
        if ( (itsMachineTypeIndexPrv == 1) || (itsMachineTypeIndexPrv == 2))
        { // 4-Axis Machines
          switch (itsMachineTypeIndex)
          {
            case 3:
            case 5:
            case 0:
            case 6:
            case 4:
              itsMachTypeChange = true;
              break;
          }
        }
        else if (itsMachineTypeIndexPrv == 0) // No rotary axes
        {
          switch (itsMachineTypeIndex)
          {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              itsMachTypeChange = true;
              break;
          }
        }
        else if ( (itsMachineTypeIndexPrv == 3) || (itsMachineTypeIndexPrv == 4)
                 || (itsMachineTypeIndexPrv == 5)) // 5-Axis Machines
        {
          switch (itsMachineTypeIndex)
          {
            case 0:
            case 1:
            case 2:
            case 6:
              itsMachTypeChange = true;
              break;
          }
        }
        else if (itsMachineTypeIndexPrv == 6) // Live
        {
          switch (itsMachineTypeIndex)
          {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              itsMachTypeChange = true;
              break;
          }
        }
        // For every index change on a non-lathe the register is told the new mill type, even when
        // the change was not flagged. The combo handler reads axis values from the register right
        // after this call.
        itsRegister.changeMillType(itsMachineTypeIndex);
      }
      // Lathes only update the previous index. They never set the flag or touch the register.
      itsMachineTypeIndexPrv = itsMachineTypeIndex;
    }
  }


  /**
   * protected method in CPanel_Base
   * Obtain any pertinent data from the Option File.<p>
   */
  protected void getPanelData()
  {
    // The register is fetched and re-initialized from the option file on every call, so it always
    // matches the file just loaded.
    itsRegister = itsOwner.getAddrRegistry();
    itsRegister.initRegisterItems(itsOptFile);
    // Each machine kind reads only the addresses it edits. Fields it skips, such as itsMillTurn
    // for lathes and wire, keep their earlier values.
    switch (itsMachType_Gen)
    {
      case 1: // Turning
        itsIntcom1882 = itsOptFile.getIntcomValue(1882);
        itsIntcom1883 = itsOptFile.getIntcomValue(1883);
        itsIntcom1885 = itsOptFile.getIntcomValue(1885);
        itsX148 = itsOptFile.getRelcomValue(1361);
        itsY148 = itsOptFile.getRelcomValue(1366);
        itsX149 = itsOptFile.getRelcomValue(1360);
        itsY149 = itsOptFile.getRelcomValue(1365);
        break;
      case 2: // Milling
        itsIntcom2089 = itsOptFile.getIntcomValue(2089);
        itsMillTurn = itsOptFile.getIntcomValue(4609);
        break;
      case 3: // Wire, don't really need the axes
        break;
      case 4: // Laser
        itsIntcom2089 = itsOptFile.getIntcomValue(2089);
        break;
      default:
        itsIntcom2089 = itsOptFile.getIntcomValue(2089);
        break;
    } // EO switch on MachType
    // The ZW tab and axis addresses are read for every machine kind, lathes included.
    itsZWTab = itsOptFile.getIntcomValue(544);
    itsPrimRotAxis = itsOptFile.getIntcomValue(2078);
    itsSecRotAxis = itsOptFile.getIntcomValue(2082);
    itsLiveRotAxis = itsOptFile.getIntcomValue(2453);
    // Prevents an initial Live Rotary Type of 0
    if (itsLiveRotAxis == 0)
    {
      // A stored 0 in 2453 is read as 6, so the field starts at 6 whenever the file holds 0.
      itsLiveRotAxis = 6;
    }
    itsRadialAxis = itsOptFile.getIntcomValue(2452);
  }


  /**
   * Override parent method.  Returns tab name constant used as key in hashtable
   */
  public String getPanelKey()
  {
    return PANEL_KEY;
  }


  /**
   * Obtains tab title
   */
  public String getPanelTitle()
  {
    return itsTabTitle;
  }


  /**
   * protected method in CPanel_Base
   * Used for any initializaton purposes.<p>
   */
  protected void initializePanel(CBaseOptFile theOptFile)
  {
    // isSetup must be set before the combo is refilled and selected, so that CMachTypeEH ignores
    // the events this raises.
    isSetup = true;
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    // Forces the first savePanelData after loading to flush the register and write the axis
    // addresses.
    itsMachTypeChange = true;
    getPanelData(); // force setting of member fields
    // Tabs are not rebuilt here. Callers such as cancelPanelDataUpdates call setTabs afterwards to
    // fill this list.
    itsPanelList = new ArrayList(11);
    switch (itsMachType_Gen)
    {
      case 1:
        setupLathe();
        setupPicture_Lathe();
        break;
      case 2:
        setupMill();
        setupPicture_Mill();
        break;
      case 3:
        setupWire();
        setupPicture_Mill();
        break;
      case 4:
        setupLaser();
        setupPicture_Mill();
        break;
      case 5:
        setupPunch();
        setupPicture_Mill();
        break;
      default:
        setupMill();
        setupPicture_Mill();
        break;
    }
    // Select the current type; events are ignored while isSetup is set
    typeCombo.setSelectedIndex(itsMachineTypeIndex);
    // Both markers start at the loaded index. didNbrAxesChange then compares later choices against
    // it, and savePanelData resets the matrix once the index differs from Start.
    itsMachineTypeIndexPrv = itsMachineTypeIndex;
    itsMachineTypeStart = itsMachineTypeIndex;
    isSetup = false;
    turnOffCalc(itsOwner.getCalcFlag());
  }


  private void jbInit()
  {
    // With no layout manager, each widget is placed by its own setBounds. The check box and the
    // turret group overlap near y = 95–100, and the setup methods and the combo handler never show
    // both at once.
    this.setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
        white, new Color(148, 145, 140)), "Primary Turret");
    border1 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    typeLbl.setText("Machine Type:");
    primaryTurretButtonGrp.setBorder(border1);
    primaryTurretButtonGrp.setBounds(new Rectangle(20, 100, 160, 85));
    millTurnChkBox.setText(" Mill - Turn mode is available");
    millTurnChkBox.setBounds(new Rectangle(20, 95, 255, 24));
    // Two rows stack the Front and Rear buttons inside the titled turret group.
    gridLayout1.setRows(2);
    gridLayout1.setVgap(5);
    this.add(typeLbl);
    typeLbl.setBounds(new Rectangle(15, 20, 150, 24));
    this.add(typeCombo);
    typeCombo.setBounds(new Rectangle(15, 45, 295, 28));
    pictureLbl.setBorder(emptyBorder1);
    this.add(pictureLbl);
    pictureLbl.setBounds(new Rectangle(335, 20, 310, 310));
    this.add(millTurnChkBox, null);
    this.add(primaryTurretButtonGrp);
    primaryTurretButtonGrp.add(frontRadioButton);
    primaryTurretButtonGrp.add(rearRadioButton);
    primaryTurretButtonGrp.setLayout(gridLayout1);
    frontRadioButton.setSelected(true);
    frontRadioButton.setText("Front");
    rearRadioButton.setText("Rear");

    // Internationalization
    ResourceBundle aResources = ResourceManager.getResources();
    // Keys are looked up in order. ResourceBundle.getString throws on a missing key, and a null
    // bundle throws as well. After a failure, the earlier entries keep their translated text and
    // the later ones keep the English defaults.
    try
    {
      frontRadioButton.setText( aResources.getString("CPanel_MachType1G.frontRadioButton"));
      rearRadioButton.setText( aResources.getString("CPanel_MachType1G.rearRadioButton"));
      typeLbl.setText( aResources.getString("CPanel_MachType1G.typeLbl"));

      // Entries are replaced in place, so each translation must keep the position that the index
      // mappings rely on.
      itsLatheTypes[0] = aResources.getString("CPanel_MachType1G.Lathe1");
      itsLatheTypes[1] = aResources.getString("CPanel_MachType1G.Lathe2");
      itsLatheTypes[2] = aResources.getString("CPanel_MachType1G.Lathe3");
      itsLatheTypes[3] = aResources.getString("CPanel_MachType1G.Lathe4");
      itsLatheTypes[4] = aResources.getString("CPanel_MachType1G.Lathe5");
      itsLatheTypes[5] = aResources.getString("CPanel_MachType1G.Lathe6");

      itsMillTypes[0] = aResources.getString("CPanel_MachType1G.Mill1");
      itsMillTypes[1] = aResources.getString("CPanel_MachType1G.Mill2");
      itsMillTypes[2] = aResources.getString("CPanel_MachType1G.Mill3");
      itsMillTypes[3] = aResources.getString("CPanel_MachType1G.Mill4");
      itsMillTypes[4] = aResources.getString("CPanel_MachType1G.Mill5");
      itsMillTypes[5] = aResources.getString("CPanel_MachType1G.Mill6");
      itsMillTypes[6] = aResources.getString("CPanel_MachType1G.Mill7");

      itsWireTypes[0] = aResources.getString("CPanel_MachType1G.Wire1");
      itsTabTitle = aResources.getString("CPanel_MachType1G.tabTitle");
      titledBorder1.setTitle( aResources.getString("CPanel_MachType1G.titledBorder1"));
      itsMsg = aResources.getString("CPanel_MachType1G.itsMsg");
      millTurnChkBox.setText( aResources.getString("CPanel_MachType1G.millTurnChkBox"));
    }
    catch (Exception e)
    {
      // Resource lookup failed.
    }
  }


  /**
   * Override parent method.  Stores data specific to this panel,
   * i.e. not stored in tabs that are common to all machine types.
   */
  protected void savePanelData()
  {
    // Lathes write their cached addresses and report the lathe type. Wire writes nothing. Every
    // other kind, laser and punch included, writes 2089 and reports the mill type.
    switch (itsMachType_Gen)
    {
      case 1:
        itsOptFile.setIntcomValue(1882, itsIntcom1882);
        itsOptFile.setIntcomValue(1883, itsIntcom1883);
        itsOptFile.setIntcomValue(1885, itsIntcom1885);
        itsOptFile.setRelcomValue(1360, itsX149);
        itsOptFile.setRelcomValue(1361, itsX148);
        itsOptFile.setRelcomValue(1365, itsY149);
        itsOptFile.setRelcomValue(1366, itsY148);
        itsOwner.setLatheType(itsMachineTypeIndex);
        break;
      case 3: // Wire
        break;
      default: // Mill types
        itsOptFile.setIntcomValue(2089, itsIntcom2089);
        itsOwner.setMillType(itsMachineTypeIndex);
        break;
    } // EO switch over Machine Type

    if (itsMachType_Gen != 1)
    {
      // For non-lathes the register is sorted, saved and reloaded from the file. itsRegister is
      // null until getPanelData has run, and the catch absorbs that case.
      try
      {
        itsRegister.sortAddresses();
        itsRegister.saveAllAddresses();
        itsRegister.initRegisterItems(itsOptFile);
      }
      catch (NullPointerException e)
      {
        // Typical at startup
      }
    }

    // A flagged type change flushes the register once more, for lathes too. Non-lathes then write
    // the cached axis codes, and only the live index writes the live and radial codes.
    if (itsMachTypeChange)
    {
      itsRegister.sortAddresses();
      itsRegister.saveAllAddresses();
      itsMachTypeChange = false;
      // All machines except Lathes get these addresses reset
      if (itsMachType_Gen != 1)
      {
        itsOptFile.setIntcomValue(2082, itsSecRotAxis);
        itsOptFile.setIntcomValue(2078, itsPrimRotAxis);
        if (itsMachineTypeIndex == 6) // It is Live
        {
          itsOptFile.setIntcomValue(2453, itsLiveRotAxis);
          itsOptFile.setIntcomValue(2452, itsRadialAxis);
        }
      }
    }
    if (itsMachType_Gen != 1)
    {
      // aVal decides which branch below runs. Index 5 reads intcom 2097, and every other index
      // truncates dblcom 640. For example, 640 = -1.0 gives aVal = -1, and 1.0 gives aVal = 1.
      int aVal = 1;
      int aRotAxis;
      // Dual rotary heads read 2097, all others read 640
      if (itsMachineTypeIndex == 5)
      {
        aVal = itsOptFile.getIntcomValue(2097);
      }
      else
      {
        aVal = (int) itsOptFile.getDblcomValue(640);
      }

      itsOptFile.setIntcomValue(4609, itsMillTurn);

      // For live mills, address 1953 is 2453 minus 3. For example, 2453 = 6 gives 1953 = 3. The
      // value is read from the file, which was updated above only when a change was flagged.
      if (itsMachineTypeIndex == 6) // Live mills
      {
        aRotAxis = itsOptFile.getIntcomValue(2453);
        itsOptFile.setIntcomValue(1953, aRotAxis - 3);
      }
      else if (itsMachineTypeIndex != 0) // Mills with rotary axes
      {
        aRotAxis = itsOptFile.getIntcomValue(2078);
        itsOptFile.setIntcomValue(1953, aRotAxis);
        // Make sure Active Tool Tracking address is set just in case.
        if (aRotAxis == 1 && aVal < 1) // 4-Axis Table
        {
          // The twelve values go to 640–651 in three groups of four with a stride of 3. The table
          // variant puts -1 at 640 and 648 and 1 at 644. Example: rotary axis 1 with 640 = -1.0
          // gives aVal = -1, so this block runs and 859 becomes 71.
          itsOptFile.setDblcomValue(640, -1.0); // Source => Target Matrix
          itsOptFile.setDblcomValue(643, 0.0);
          itsOptFile.setDblcomValue(646, 0.0);
          itsOptFile.setDblcomValue(649, 0.0);
          itsOptFile.setDblcomValue(641, 0.0);
          itsOptFile.setDblcomValue(644, 1.0);
          itsOptFile.setDblcomValue(647, 0.0);
          itsOptFile.setDblcomValue(650, 0.0);
          itsOptFile.setDblcomValue(642, 0.0);
          itsOptFile.setDblcomValue(645, 0.0);
          itsOptFile.setDblcomValue(648, -1.0);
          itsOptFile.setDblcomValue(651, 0.0);
          itsOptFile.setIntcomValue(859, 71); // Set Active Tool Tracking
        }
        else if (aRotAxis == 2 && aVal < 1) // 4-Axis Head
        {
          // The head variant puts -1 at 640 and 644 and 1 at 648, and also sets 859 to 71.
          itsOptFile.setDblcomValue(640, -1.0); // Source => Target Matrix
          itsOptFile.setDblcomValue(643, 0.0);
          itsOptFile.setDblcomValue(646, 0.0);
          itsOptFile.setDblcomValue(649, 0.0);
          itsOptFile.setDblcomValue(641, 0.0);
          itsOptFile.setDblcomValue(644, -1.0);
          itsOptFile.setDblcomValue(647, 0.0);
          itsOptFile.setDblcomValue(650, 0.0);
          itsOptFile.setDblcomValue(642, 0.0);
          itsOptFile.setDblcomValue(645, 0.0);
          itsOptFile.setDblcomValue(648, 1.0);
          itsOptFile.setDblcomValue(651, 0.0);
          itsOptFile.setIntcomValue(859, 71); // Set Active Tool Tracking
        }
        else
        {
          // Runs for every other rotary-axis code, and for axis 1 or 2 once aVal is 1 or more. For
          // example, axis 1 with 640 = 1.0 writes 1 at 640, 644 and 648 and sets 859 to 72.
          itsOptFile.setDblcomValue(640, 1.0); // Source => Target Matrix
          itsOptFile.setDblcomValue(643, 0.0);
          itsOptFile.setDblcomValue(646, 0.0);
          itsOptFile.setDblcomValue(649, 0.0);
          itsOptFile.setDblcomValue(641, 0.0);
          itsOptFile.setDblcomValue(644, 1.0);
          itsOptFile.setDblcomValue(647, 0.0);
          itsOptFile.setDblcomValue(650, 0.0);
          itsOptFile.setDblcomValue(642, 0.0);
          itsOptFile.setDblcomValue(645, 0.0);
          itsOptFile.setDblcomValue(648, 1.0);
          itsOptFile.setDblcomValue(651, 0.0);
          itsOptFile.setIntcomValue(859, 72); // Set Inactive Tool Tracking
        } // EO if 4-Axis (Table or Head)
      } // EO if rotary axes
      // Switch to default matrix if a Mill Type Changed
      if (itsMachineTypeStart != itsMachineTypeIndex)
      {
        // This block runs last, so it overrides whatever the branches above wrote. Start is reset
        // only by initializePanel, so once the index has changed every later save repeats this
        // reset.
        itsOptFile.setDblcomValue(640, 1.0); // Source => Target Matrix
        itsOptFile.setDblcomValue(643, 0.0);
        itsOptFile.setDblcomValue(646, 0.0);
        itsOptFile.setDblcomValue(649, 0.0);
        itsOptFile.setDblcomValue(641, 0.0);
        itsOptFile.setDblcomValue(644, 1.0);
        itsOptFile.setDblcomValue(647, 0.0);
        itsOptFile.setDblcomValue(650, 0.0);
        itsOptFile.setDblcomValue(642, 0.0);
        itsOptFile.setDblcomValue(645, 0.0);
        itsOptFile.setDblcomValue(648, 1.0);
        itsOptFile.setDblcomValue(651, 0.0);
        itsOptFile.setIntcomValue(859, 72); // Set Inactive Tool Tracking
      }
    }
  }


  private void setHelpIDs()
  {
    typeCombo.setHelpID(ID1000);
    typeLbl.setHelpID(ID1000);
    millTurnChkBox.setHelpID(ID1001);
    primaryTurretButtonGrp.setHelpID(ID1002);
    frontRadioButton.setHelpID(ID1002);
    rearRadioButton.setHelpID(ID1002);
  } // EO setHelpIDs()


  /**
   * Base method in CPanel_Base, overridden by each sub=class in order to
   * set the tabs in panel.<p>
   */
  protected void setTabs()
  {
    // The list is rebuilt from scratch. An unknown machine kind yields only PANEL_KEY.
    itsPanelList.clear();
    itsPanelList.add(PANEL_KEY);
    switch (itsMachType_Gen)
    {
      case 1:
        setTabs_Lathe();
        break;
      case 2:
        setTabs_Mill();
        break;
      case 3:
        setTabs_Wire();
        break;
      case 4:
        setTabs_Laser();
        break;
      case 5:
        setTabs_Punch();
        break;
      default:
        break;
    }
    itsOwner.addPanels(itsPanelList);
  }


  private void setTabs_Laser()
  {
    // Laser uses the mill tabs and appends PANEL10S last.
    this.setTabs_Mill();
    itsPanelList.add(PANEL10S);
  }


  private void setTabs_Lathe()
  {
    // Single-turret lathes get 2L. Dual turrets on the same slide add 4L, and dual turrets on
    // separate slides add 3L. Any other index adds nothing.
    switch (itsMachineTypeIndex)
    {
      case 0: // Horiz w/ Single Turret
      case 1: // Vert w/ Single Turret
        itsPanelList.add(PANEL2L);
        break;
      case 2: // Horiz w/ Double Turret & Common Slide Way
      case 4: // Vert w/ Double Turret & Common Slide Way
        itsPanelList.add(PANEL2L);
        itsPanelList.add(PANEL4L);
        break;
      case 3: // Horiz Double Turret & Seperate slide Ways
      case 5: // Vert Double Turret & Seperate slide Ways
        itsPanelList.add(PANEL2L);
        itsPanelList.add(PANEL3L);
        break;
    }
  }


  private void setTabs_Mill()
  {
    // If no TabTitle in CPanel_MachType6M4, use generic Tab Name
    ResourceBundle aResources = ResourceManager.getResources();
    // Axis panels come first, then 2M and 11M, then 9M when itsZWTab is 0x47. For example, index 3
    // with 544 = 0x47 gives 6M5, 7M, 2M, 11M and 9M.
    switch (itsMachineTypeIndex)
    {
      case 0: // No Rotary Axes
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 1: // 4-Axis Table
        itsOwner.getPanel(PANEL6M4).setTitle("4-Axis Rotary Table");
        if (aResources != null)
        {
          itsOwner.getPanel(PANEL6M4).setTitle(aResources.getString("CPanel_MachType6M4.tabTitle1"));
        }
        itsPanelList.add(PANEL6M4);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 2: // 4-Axis Head
        itsOwner.getPanel(PANEL6M4).setTitle("4-Axis Rotary Head");
        if (aResources != null)
        {
          itsOwner.getPanel(PANEL6M4).setTitle(aResources.getString("CPanel_MachType6M4.tabTitle2"));
        }
        itsPanelList.add(PANEL6M4);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 3: // Dual Rotary Tables
        itsOwner.getPanel(PANEL6M5).setTitle("Prim. Rotary Table");
        itsOwner.getPanel(PANEL7M).setTitle("Sec. Rotary Table");
        if (aResources != null)
        {
          itsOwner.getPanel(PANEL6M5).setTitle(aResources.getString("CPanel_MachType6M5.tabTitle1"));
          itsOwner.getPanel(PANEL7M).setTitle(aResources.getString("CPanel_MachType7M.tabTitle1"));
        }
        itsPanelList.add(PANEL6M5);
        itsPanelList.add(PANEL7M);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 4: // T & Ca
        itsOwner.getPanel(PANEL6M5).setTitle("Rotary Table");
        itsOwner.getPanel(PANEL7M).setTitle("Rotary Head");
        if (aResources != null)
        {
          itsOwner.getPanel(PANEL6M5).setTitle(aResources.getString("CPanel_MachType6M5.tabTitle2"));
          itsOwner.getPanel(PANEL7M).setTitle(aResources.getString("CPanel_MachType7M.tabTitle2"));
        }
        itsPanelList.add(PANEL6M5);
        itsPanelList.add(PANEL7M);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 5: // Dual Rotary Heads
        itsOwner.getPanel(PANEL6M5).setTitle("Prim. Rotary Head");
        itsOwner.getPanel(PANEL7M).setTitle("Sec. Rotary Head");
        if (aResources != null)
        {
          itsOwner.getPanel(PANEL6M5).setTitle(aResources.getString("CPanel_MachType6M5.tabTitle3"));
          itsOwner.getPanel(PANEL7M).setTitle(aResources.getString("CPanel_MachType7M.tabTitle3"));
        }
        itsPanelList.add(PANEL6M5);
        itsPanelList.add(PANEL7M);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        break;
      case 6: // Live Tooling
        itsPanelList.add(PANEL6M1);
        itsPanelList.add(PANEL2M);
        itsPanelList.add(PANEL11M);
        if (itsZWTab == 0x47)
        {
          itsPanelList.add(PANEL9M);
        }
        // PANEL13M is added only when itsMillTurn is 1, which is why the check-box handler calls
        // setTabs after each toggle.
        if (itsMillTurn == 1)
        {
          itsPanelList.add(PANEL13M);
        }
        break;
    }
  }


  private void setTabs_Punch()
  {
    this.setTabs_Mill();
  }


  private void setTabs_Wire()
  {
    // Wire always gets the same three tabs.
    itsPanelList.add(PANEL8W);
    itsPanelList.add(PANEL2M);
    itsPanelList.add(PANEL11M);
  }


  /**
   * Releases references held by the panel; nothing to release here.<p>
   */
  public void setVariablesToNull()
  {}


  private void setupComboBox(int theType)
  {
    try
    {
      // Clears the model before appending the chosen array. Type 1 selects the lathe list, type 2
      // the mill list, and any other value the wire list.
      itsTypeComboModel.removeAllElements();
    }
    catch (NullPointerException e)
    {
      // Typically happens on initial loads
    }
    if (theType == 1)
    {
      for (int i = 0; i < itsLatheTypes.length; i++)
      {
        itsTypeComboModel.addElement(itsLatheTypes[i]);
      }
    }
    else if (theType == 2)
    {
      for (int i = 0; i < itsMillTypes.length; i++)
      {
        itsTypeComboModel.addElement(itsMillTypes[i]);
      }
    }
    else
    {
      for (int i = 0; i < itsWireTypes.length; i++)
      {
        itsTypeComboModel.addElement(itsWireTypes[i]);
      }
    }
  }


  private void setupLaser()
  {
    this.setupMill();
  }


  private void setupLathe()
  {
    millTurnChkBox.setVisible(false);
    // A vertical machine is one where 1883 equals 2, and any other value counts as horizontal. A
    // 1882 of 0 means a single turret, and 1885 distinguishes common slides (0) from separate
    // ones. For example, 1883 = 2, 1882 = 0x95 and 1885 = 1 give index 5.
    if (itsIntcom1883 == 2) // Way designator = 2 (Vert)
    {
      // Vertical Turning Machines
      if (itsIntcom1882 == 0) // 1 Turret
      {
        itsMachineTypeIndex = 1;
      }
      else // Dual Turrets
      { // Separate Slideways?
        if (itsIntcom1885 == 0) // NO
        {
          itsMachineTypeIndex = 4; // Common SlideWays
        }
        else
        {
          itsMachineTypeIndex = 5; // Independent SlideWays
        }
      }
    }
    else
    { // Horizontal Turning Machines
      if (itsIntcom1882 == 0) // 1 Turret
      {
        itsMachineTypeIndex = 0;
      }
      else // Dual Turrets
      {
        if (itsIntcom1885 == 0) // Separate Slideways ?
        {
          itsMachineTypeIndex = 2; // Common Slideways
        }
        else
        {
          itsMachineTypeIndex = 3; // Independent Slideways
        }
      }
    }
    itsOwner.setLatheType(itsMachineTypeIndex);
    // Only dual-turret indices 2–5 show the turret group.
    switch (itsMachineTypeIndex)
    {
      case 0:
      case 1:
        primaryTurretButtonGrp.setVisible(false);
        break;
      default:
        primaryTurretButtonGrp.setVisible(true);
        break;
    } // EO switch on lathe type
    if (primaryTurretButtonGrp.isVisible())
    {
      // Front is selected when 1882 equals 0x94, and any other value selects Rear.
      if (itsIntcom1882 == 0x94)
      {
        frontRadioButton.setSelected(true);
      }
      else
      {
        rearRadioButton.setSelected(true);
      }
    }
    setupComboBox(1);
    // Listen for the primary turret selection, registered once
    if (itsPrimaryTurretEH == null)
    {
      itsPrimaryTurretEH = new CPrimaryTurretEH();
      primaryTurretButtonGrp.addActionListener(itsPrimaryTurretEH);
    }
  }

  /**
   * Also used by Laser & Punch because they behave identically at the moment.
   */
  private void setupMill()
  {
    primaryTurretButtonGrp.setVisible(false);
    millTurnChkBox.setVisible(false);
    // Index equals the 2089 value for 0–6. Any other value leaves itsMachineTypeIndex as it was,
    // which is 0 on a first load.
    switch (itsIntcom2089)
    {
      case 0: // No Rotary Axes
        itsMachineTypeIndex = 0;
        break;
      case 1:
        itsMachineTypeIndex = 1;
        break;
      case 2:
        itsMachineTypeIndex = 2;
        break;
      case 3:
        itsMachineTypeIndex = 3;
        break;
      case 4:
        itsMachineTypeIndex = 4;
        break;
      case 5:
        itsMachineTypeIndex = 5;
        break;
      case 6:
        itsMachineTypeIndex = 6;
        // The Mill-Turn box appears only on live-tooling mills, and it is checked whenever
        // itsMillTurn is non-zero.
        if (itsMachType_Gen == 2) // Mill only
        {
          millTurnChkBox.setVisible(true);
          if (itsMillTurn == 0)
          {
            millTurnChkBox.setSelected(false);
          }
          else
          {
            millTurnChkBox.setSelected(true);
          }
        }
        break;
      default:
        break;
    } // EO switch on value in Address 2089
    itsOwner.setMillType(itsMachineTypeIndex);
    setupComboBox(2);
  }


  /**
   * Called by super class, sets up help for this main Machine Type screen.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame)
  {
    // Chooses the help topic from the owner's option-file type: one for lathes, one for wire and
    // one for everything else.
    switch (itsOwner.getOptFile().getType_Specific())
    {
      case 1:
        theFrame.addHelpForPanel(this, "CPanel_MachType1G");
        break;
      case 3:
        theFrame.addHelpForPanel(this, "CPanel_MachType1Gc");
        break;
      default:
        theFrame.addHelpForPanel(this, "CPanel_MachType1Gb");
        break;
    }
  }


  private void setupPicture_Lathe()
  {
    // "OptFile.gif" remains only when the index lies outside 0–5.
    String aPicLoc = "OptFile.gif"; // Just in Case
    switch (itsMachineTypeIndex)
    {
      case 0:
        aPicLoc = "Lhs.gif";
        break;
      case 1:
        aPicLoc = "Lvs.gif";
        break;
      case 2:
        // Dual-turret lathes pick an F picture when 1882 equals 0x94 and a B picture otherwise.
        // For example, index 3 with 1882 = 0x95 gives "LhdSepaB.gif".
        if (itsIntcom1882 == 0x94)
        {
          aPicLoc = "LhdSameF.gif";
        }
        else
        {
          aPicLoc = "LhdSameB.gif";
        }
        break;
      case 3:
        if (itsIntcom1882 == 0x94)
        {
          aPicLoc = "LhdSepaF.gif";
        }
        else
        {
          aPicLoc = "LhdSepaB.gif";
        }
        break;
      case 4:
        if (itsIntcom1882 == 0x94)
        {
          aPicLoc = "LvdSameF.gif";
        }
        else
        {
          aPicLoc = "LvdSameB.gif";
        }
        break;
      case 5:
        if (itsIntcom1882 == 0x94)
        {
          aPicLoc = "LvdSepaF.gif";
        }
        else
        {
          aPicLoc = "LvdSepaB.gif";
        }
        break;
    }
    ImageIcon aPic = new ImageIcon(MySystem.concatenateFileSpecs(
        sIconPath, aPicLoc));
    // Makes pictureLbl the image's observer, so the label is notified as the image updates.
    aPic.setImageObserver(pictureLbl);
    pictureLbl.setIcon(aPic);
  }


  private void setupPicture_Mill()
  {
    String aPicLoc = "optfile.gif";
    // If Set in Rotary Axes Panel (5-Axis)
    if (itsMachineTypeIndex != 4 && itsSecRotAxis == 6)
    {
      itsPrimRotAxis = 3;
      itsSecRotAxis = 5;
    }
    // Only mill, laser and punch pick a mill picture. Wire, and any other kind that reaches this
    // method, show the wire picture.
    if (itsMachType_Gen != 2 &&
        itsMachType_Gen != 4 &&
        itsMachType_Gen != 5)
    {
      aPicLoc = "wire_edm.gif";
    }
    else
    {
      switch (itsMachineTypeIndex)
      {
        case 0:
          aPicLoc = "Mill_None.gif";
          break;
        case 1:
          // Both 4-axis cases pick variant a, b or c from primary code 1, 2 or anything else.
          if (itsPrimRotAxis == 1)
          {
            aPicLoc = "Mill_Tbl_4a.gif";
          }
          else if (itsPrimRotAxis == 2)
          {
            aPicLoc = "Mill_Tbl_4b.gif";
          }
          else
          {
            aPicLoc = "Mill_Tbl_4c.gif";
          }
          break;
        case 2:
          if (itsPrimRotAxis == 1)
          {
            aPicLoc = "Mill_Hd_4a.gif";
          }
          else if (itsPrimRotAxis == 2)
          {
            aPicLoc = "Mill_Hd_4b.gif";
          }
          else
          {
            aPicLoc = "Mill_Hd_4c.gif";
          }
          break;
        case 3:
          if (itsPrimRotAxis == 1 && itsSecRotAxis == 5)
          {
            aPicLoc = "Mill_Tbl_5ab.gif";
          }
          else if (itsPrimRotAxis == 2 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_Tbl_5ba.gif";
          }
          else if (itsPrimRotAxis == 3 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_Tbl_5ca.gif";
          }
          else
          {
            aPicLoc = "Mill_Tbl_5cb.gif";
          }
          break;
        case 4:
          // Index 4 skips the rewrite above, so a secondary code of 6 can reach the "ac" and "bc"
          // pictures here.
          if (itsPrimRotAxis == 2 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_TH_5ba.gif";
          }
          else if (itsPrimRotAxis == 1 && itsSecRotAxis == 5)
          {
            aPicLoc = "Mill_TH_5ab.gif";
          }
          else if (itsPrimRotAxis == 3 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_TH_5ca.gif";
          }
          else if (itsPrimRotAxis == 1 && itsSecRotAxis == 6)
          {
            aPicLoc = "Mill_TH_5ac.gif";
          }
          else if (itsPrimRotAxis == 2 && itsSecRotAxis == 6)
          {
            aPicLoc = "Mill_TH_5bc.gif";
          }
          else
          {
            aPicLoc = "Mill_TH_5cb.gif";
          }
          break;
        case 5:
          if (itsPrimRotAxis == 1 && itsSecRotAxis == 5)
          {
            aPicLoc = "Mill_Hd_5ab.gif";
          }
          else if (itsPrimRotAxis == 2 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_Hd_5ba.gif";
          }
          else if (itsPrimRotAxis == 3 && itsSecRotAxis == 4)
          {
            aPicLoc = "Mill_Hd_5ca.gif";
          }
          else
          {
            aPicLoc = "Mill_Hd_5cb.gif";
          }
          break;
        case 6: // Live
          aPicLoc = "Mill_Live.gif";
          break;
      } // EO switch
    } // EO if else for WireEDM
    ImageIcon aPic = new ImageIcon(MySystem.concatenateFileSpecs(
        sIconPath, aPicLoc));
    aPic.setImageObserver(pictureLbl);
    pictureLbl.setIcon(aPic);
  }


  private void setupPunch()
  {
    this.setupMill();
  }


  private void setupWire()
  {
    // Does not set itsMachineTypeIndex, so initializePanel selects whatever index the field
    // already holds.
    primaryTurretButtonGrp.setVisible(false);
    millTurnChkBox.setVisible(false);
    setupComboBox(3); // Wire
  }


  // No Options that Affect the MATH here.
  protected void turnOffCalc(boolean theVal)
  {}


  class CMillTurnEH
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The tab list is rebuilt after either outcome, so PANEL13M appears or disappears at once. A
      // declined confirmation leaves the box unchecked.
      if (millTurnChkBox.isSelected())
      {
        checkMergePostSetting(); // Confirm if Post Merging is set
      }
      else
      {
        itsMillTurn = 0; // Clear MillTurn
      }
      setTabs();
    }
  }


  /**
   * Lathe Machine Type AND Mill Type
   */
  class CMachTypeEH
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The wait cursor covers all of the work below and is restored at the end, even when the
      // event is ignored.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      if (! isSetup)
      {
        // The new index must be stored before didNbrAxesChange, which compares it with the
        // previous one and informs the register. The axis values read next therefore reflect the
        // new mill type.
        itsMachineTypeIndex = typeCombo.getSelectedIndex();
        didNbrAxesChange(); // Flag a change of the rotary axes
        itsSecRotAxis = itsRegister.getSecondaryAxisValue();
        itsLiveRotAxis = itsRegister.getLiveRotaryValue();
        itsRadialAxis = itsRegister.getRadialAxisValue();
        // Both optional widgets are hidden first, and only the cases below that need one make it
        // visible again.
        primaryTurretButtonGrp.setVisible(false);
        millTurnChkBox.setVisible(false);
        switch (itsMachType_Gen)
        {
          case 1: // Lathe
            itsOwner.setLatheType(itsMachineTypeIndex);
            switch (itsMachineTypeIndex)
            {
              case 0: // Horiz Single Turret
                // Single-turret types clear 1882 to 0.
                itsIntcom1882 = 0;
                itsIntcom1883 = 1;
                itsIntcom1885 = 0;
                break;
              case 1: // Vert Single Turret
                itsIntcom1882 = 0;
                itsIntcom1883 = 2;
                itsIntcom1885 = 0;
                break;
              case 2: // Horiz Double Turret, Common SlideWays
                // Dual-turret types keep a Front (0x94) or Rear (0x95) choice already held in
                // 1882, and otherwise default to Front. For example, a switch from index 0 to 3
                // gives 1882 = 0x94, 1883 = 1 and 1885 = 1.
                if ( (itsIntcom1882 != 0x94) && (itsIntcom1882 != 0x95))
                {
                  itsIntcom1882 = 0x94;
                }
                itsIntcom1883 = 1;
                itsIntcom1885 = 0;
                primaryTurretButtonGrp.setVisible(true);
                break;
              case 3: // Horiz Double Turret, Indepedent SlideWays
                if ( (itsIntcom1882 != 0x94) && (itsIntcom1882 != 0x95))
                {
                  itsIntcom1882 = 0x94;
                }
                itsIntcom1883 = 1;
                itsIntcom1885 = 1;
                primaryTurretButtonGrp.setVisible(true);
                break;
              case 4: // Vert Double Turret, Common SlideWays
                if ( (itsIntcom1882 != 0x94) && (itsIntcom1882 != 0x95))
                {
                  itsIntcom1882 = 0x94;
                }
                itsIntcom1883 = 2;
                itsIntcom1885 = 0;
                primaryTurretButtonGrp.setVisible(true);
                break;
              case 5: // Vert Double Turret, Indepedent SlideWays
                if ( (itsIntcom1882 != 0x94) && (itsIntcom1882 != 0x95))
                {
                  itsIntcom1882 = 0x94;
                }
                itsIntcom1883 = 2;
                itsIntcom1885 = 1;
                primaryTurretButtonGrp.setVisible(true);
            } // EO switch under Lathe
            if (primaryTurretButtonGrp.isVisible())
            {
              if (itsIntcom1882 == 0x94)
              {
                frontRadioButton.setSelected(true);
              }
              else
              {
                rearRadioButton.setSelected(true);
              }
            }
            // Tabs are rebuilt before the picture, and both read the fields just set.
            setTabs();
            setupPicture_Lathe();
            break;
          case 2: // Mill
          case 5: // Punch
            // Mill and punch share this path. Every index except live clears itsMillTurn, and the
            // live index keeps its earlier value.
            itsOwner.setMillType(itsMachineTypeIndex);
            itsFrame.getAttachmentsButton().setVisible(true);
            switch (itsMachineTypeIndex)
            {
              case 0: // No Rotary Axes
                itsIntcom2089 = 0;
                itsMillTurn = 0;
                break;
              case 1: // 4th Axis Table
                itsIntcom2089 = 1;
                itsMillTurn = 0;
                break;
              case 2: // 4th Axis Head
                itsIntcom2089 = 2;
                itsMillTurn = 0;
                break;
              case 3: // 5th Axis Dual Tables
                itsIntcom2089 = 3;
                itsMillTurn = 0;
                break;
              case 4: // 5th Axis Table & Head (T & Ca)
                itsIntcom2089 = 4;
                itsMillTurn = 0;
                break;
              case 5: // 5th Axis Dual Heads
                itsIntcom2089 = 5;
                itsMillTurn = 0;
                break;
              case 6: // Live Tooling
                itsIntcom2089 = 6;
                // The owner frame's attachments button is hidden only for live tooling and shown
                // for every other index.
                itsFrame.getAttachmentsButton().setVisible(false);
                if (itsMachType_Gen == 2)
                {
                  millTurnChkBox.setVisible(true); // Mill only
                }
                break;
              default:
                break;
            }
            // setTabs_Mill reads itsMillTurn, so the assignments above must come first.
            setTabs();
            setupPicture_Mill();
            break; // from Mill or Punch
          case 3: // Wire
            setTabs();
            setupPicture_Mill();
            break;
          case 4: // Laser
            itsOwner.setMillType(itsMachineTypeIndex);
            itsFrame.getAttachmentsButton().setVisible(true);
            // Laser repeats the mill mapping but never touches itsMillTurn and never shows the
            // check box.
            switch (itsMachineTypeIndex)
            {
              case 0: // No Rotary Axes
                itsIntcom2089 = 0;
                break;
              case 1: // 4th Axis Table
                itsIntcom2089 = 1;
                break;
              case 2: // 4th Axis Head
                itsIntcom2089 = 2;
                break;
              case 3: // 5th Axis Dual Tables
                itsIntcom2089 = 3;
                break;
              case 4: // 5th Axis Table & Head (T & Ca)
                itsIntcom2089 = 4;
                break;
              case 5: // 5th Axis Dual Heads
                itsIntcom2089 = 5;
                break;
              case 6: // Live Tooling
                itsIntcom2089 = 6;
                itsFrame.getAttachmentsButton().setVisible(false);
                break;
              default:
                break;
            }
            setTabs();
            setupPicture_Mill();
        } // EO switch on Mach Type for type setup
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }


  /**
   * Sets up which turret is the primary one for the X148, X149, Y148,
   * and Y149 address information.
   */
  class CPrimaryTurretEH
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Front sets 1882 to 0x94 and copies the 149 values into 148. Rear sets it to 0x95 and
      // copies 148 into 149. For example, X148 = 2.0 and X149 = 5.0 become 5.0 and 5.0 after a
      // click on Front.
      if (frontRadioButton.isSelected())
      {
        itsIntcom1882 = 0x94;
        itsX148 = itsX149;
        itsY148 = itsY149;
      }
      else // Rear turret
      {
        itsIntcom1882 = 0x95;
        itsX149 = itsX148;
        itsY149 = itsY148;
      }
      setupPicture_Lathe();
    }
  }

}
