/*
 * Lays out 26 register address items from the owner's address registry as two side-by-side groups
 * of 13 rows. Each group has an order-number column, a draggable description column, an address
 * column and an alias column. initializePanel builds new list models, has the registry read the
 * option file, then sorts the items and fills the models. A drag runs onSelection, onDrag and
 * onDrop, then manageLists, which moves the matching rows in the parallel models and renumbers the
 * items. Clicking an address or an order number opens a modal dialog, after which the registry is
 * re-sorted and every list is rebuilt; savePanelData writes the addresses back.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.cellrenderer.CListCellRendererDnD;
import com.zalmezo.library.dnd.CDnDList;
import com.zalmezo.library.dnd.IListOwner;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.sort.CGenericSort;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CPanel_MCD1G 
extends CPanel_Base
implements IListOwner {
  /**
   * Key returned by getPanelKey; it is the same string as PANEL1G, which setTabs registers as the
   * first panel of the group.
   */
  private static final String PANEL_KEY = "MCDFileFormat1G";
  /**
   * Fixed row height shared by every column list and passed to both CDnDList constructors, so that
   * row i of the description, address and alias lists sits on the same line.
   */
  private static final int CELL_HT = 22;
  /**
   * Rows per side: sorted items 0 to 12 go to the left group and 13 to 25 to the right group, and
   * updateItemPos numbers them 1 to 13 and 14 to 26.
   */
  private static final int LIST_SIZE = 13;  

  /**
   * Help IDs attached in setHelpIDs; each ID is shared by a left component and its right
   * counterpart.
   */
  private static final int ID1500 = 1500;
  private static final int ID1501 = 1501;
  private static final int ID1502 = 1502;
  private static final int ID1503 = 1503;
  /**
   * Address lists (ListLtr_*) hold CAddressItem objects, while alias lists hold display strings;
   * row i of each matches row i of the description list on the same side.
   */
  CListWidget ListAlias_Left = new CListWidget();
  CListWidget ListAlias_Right = new CListWidget();
  CListWidget ListLtr_Left = new CListWidget();
  CListWidget ListLtr_Right = new CListWidget();
  CLabelWidget add1Lbl = new CLabelWidget();
  CLabelWidget add2Lbl = new CLabelWidget();
  CLabelWidget alias1Lbl = new CLabelWidget();
  CLabelWidget alias2Lbl = new CLabelWidget();
  CLabelWidget desc1Lbl = new CLabelWidget();
  CLabelWidget desc2Lbl = new CLabelWidget();
  CLabelWidget order1Lbl = new CLabelWidget();
  /**
   * Red bar that onDrag moves beside the row under the mouse and onDrop hides again.
   */
  CShape pointerLine = new CShape();
  /**
   * Read-only row numbers; selecting one opens the order dialog through COrderEH.
   */
  CListWidget order1List = new CListWidget();
  CListWidget order2List = new CListWidget();
  CLabelWidget order2Lbl = new CLabelWidget();  
  CLabelWidget metricLbl = new CLabelWidget();
  CLabelWidget inchLbl = new CLabelWidget();
  /**
   * Read-only fields that onMouseOver fills with the format and values of the hovered item.
   */
  CTextFieldWidget metricFmtTxtField = new CTextFieldWidget();
  CTextFieldWidget metricTxtField = new CTextFieldWidget();
  CTextFieldWidget inchFmtTxtField = new CTextFieldWidget();
  CTextFieldWidget inchTxtField = new CTextFieldWidget();
  CButtonWidget helpButton = new CButtonWidget();

  private static final String PANEL1G = "MCDFileFormat1G";
  private static final String PANEL2G = "MCDFileFormat2G";
  private static final String PANEL3G = "MCDFileFormat3G";
  /**
   * Fetched from the owner in initializePanel, so it stays null until the panel is first
   * initialized, which savePanelData checks.
   */
  private CBaseRegistry itsRegister;
  /**
   * Draggable description lists, created in the constructor with CELL_HT rather than as field
   * initializers.
   */
  private CDnDList List_Left; 
  /**
   * Models are replaced by each setupListBoxes call; manageLists must keep the description,
   * address and alias models of a side the same length and in the same row order.
   */
  private DefaultListModel ListModel_Left;
  private DefaultListModel ListModelAlias_Left;
  private DefaultListModel ListModelLtr_Left;

  private DefaultListModel ListModelAlias_Right;
  private DefaultListModel ListModelLtr_Right;
  private DefaultListModel ListModel_Right;
  private CDnDList List_Right;
    
  private String itsTabTitle = "MCD File Format";

  // Drag-n-drop definitions.
  private int itsDragIndex;
  /**
   * Set by onSelection to the list the drag started in; itsTarget is set by onDrop, and
   * manageLists reads both.
   */
  private JList itsSource;
  private JList itsTarget;
  
  /**
   * Set to true when an address dialog is opened; savePanelData then clears two option-file
   * values.
   */
  private boolean isOpenedDialog;

  
  /**
   * jbInit places labels, fields and placeholder lists first; the constructor then adds listeners,
   * creates the two drag lists and gives every column its real bounds.
   */
  public CPanel_MCD1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    super (theOwner, theFrame);
    itsMainFunctionPanel = true;
    jbInit();    
    isOpenedDialog = false;
    ListLtr_Left.addListSelectionListener(new CAddressListEH());  
    ListLtr_Right.addListSelectionListener(new CAddressListEH());  
    order1List.addListSelectionListener(new COrderEH());
    order2List.addListSelectionListener(new COrderEH());
    helpButton.addActionListener(new CHelpEH());
    // Row height must match the other columns, because the drag lists report row indices that
    // manageLists applies to the parallel models.
    List_Left = new CDnDList(CELL_HT);
    List_Right = new CDnDList(CELL_HT);    
    
    this.add(List_Left);
    // Left group columns abut: description at x 38 is 140 wide, so address starts at 178, and at
    // 35 wide alias starts at 213; the 288-pixel height holds 13 rows of 22 (286).
    List_Left.setBounds(new Rectangle(38, 30, 140, 288));
    List_Left.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    this.add(List_Right);    
    // Right group repeats the layout from x 371: description to 511, address to 546, then alias;
    // manageLists and onDrag tell sides apart by these x values.
    List_Right.setBounds(new Rectangle(371, 30, 140, 288));
    List_Right.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    this.add(ListLtr_Left);
    ListLtr_Left.setBounds(new Rectangle(178, 30, 35, 288));      
    ListLtr_Left.setFixedCellHeight(CELL_HT);
    ListLtr_Left.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    this.add(ListLtr_Right);
    ListLtr_Right.setBounds(new Rectangle(511, 30, 35, 288));      
    ListLtr_Right.setFixedCellHeight(CELL_HT);
    ListLtr_Right.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    this.add(ListAlias_Left);
    ListAlias_Left.setBounds(new Rectangle(213, 30, 120, 288));      
    ListAlias_Left.setFixedCellHeight(CELL_HT);
    ListAlias_Left.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  
    
    this.add(ListAlias_Right);
    ListAlias_Right.setBounds(new Rectangle(546, 30, 112, 288));      
    ListAlias_Right.setFixedCellHeight(CELL_HT);
    ListAlias_Right.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  
    
    order1List.setFixedCellHeight(CELL_HT);
    order2List.setFixedCellHeight(CELL_HT);
    // Help IDs are set on the address, alias and format components only; the description and order
    // lists get none.
    setHelpIDs();
    updateUI();
  }  
  
  /**
   * Add the items to the list boxes.
   * @param theList     A list that contains all the items.
   */
  private void addItemsToLists(Vector theList) {
    // Expects at least 26 CAddressItem entries; fewer would throw IndexOutOfBoundsException. For
    // example, i = 15 lands in the right models at row 15 - 13 = 2.
    for (int i = 0; i < 26; i++) {
      CAddressItem aItem = (CAddressItem)theList.get(i);
      // Is item in Left list? 
      if (i < LIST_SIZE) {
        ListModel_Left.add(i, " " + aItem.getTitle());          
        ListModelLtr_Left.add(i, aItem);      
        // Alias text is built here as aliasB, a dash, then aliasA, while manageLists rebuilds
        // moved alias rows from getCombinedAliases.
        ListModelAlias_Left.add(i, aItem.getAliasB() + "-" + aItem.getAliasA());        
        
        // If the item position is no-show, disable.
        if (aItem.getPosition() == 53) {
          // Position 53 items are greyed in the description and alias columns through their
          // renderers; the address column stays enabled so the item can still be edited.
          setItemDisabled(List_Left,i);
          setItemDisabled(ListAlias_Left,i);
        }          
      }
      // Item is in right list.
      else {
        ListModel_Right.add(i - LIST_SIZE, " " + aItem.getTitle());
        ListModelLtr_Right.add(i - LIST_SIZE, aItem);
        ListModelAlias_Right.add(i - LIST_SIZE, aItem.getAliasB() + "-" + aItem.getAliasA());        
        
        // If item is disabled in the list, disable the aliases list too.
        if (aItem.getPosition() == 53) {
          setItemDisabled(List_Right,i-LIST_SIZE);
          setItemDisabled(ListAlias_Right,i-LIST_SIZE);          
        }     
      }   
    }
  }

  /**
   * Re-runs initializePanel with the stored option file, so the registry is re-read and every drag
   * or dialog change shown in the lists is discarded before the tab group is re-registered.
   */
  protected void cancelPanelDataUpdates() {
    // Update this panel.
    initializePanel(itsOptFile);
    setTabs();
  }
  
  /* This panel has no data to get. */
  protected void getPanelData() {
  }
  
  /**
   * Return the panel key.
   */
  public String getPanelKey() {
    return PANEL_KEY;
  }

  /**
   * Return the tab title name for this panel.
   */
  public String getPanelTitle() {
    return itsTabTitle;
  }
  
  /**
   * Takes items 1 to 26 from the registry by their 1-based number, sorts them with the
   * CSortRegister comparator and fills the models in that order. It must follow setupListBoxes,
   * because addItemsToLists inserts at fixed indices into models it expects to be empty.
   */
  private void getRegisterItems() {
    CAddressItem aItem;
    CGenericSort aRegisterList = new CGenericSort(new CSortRegister());
    // Sort registers.
    for (int i = 0; i < 26; i++) {
      aItem = itsRegister.getItemByNbr(i+1);
      aRegisterList.addElement(aItem);
    }
    aRegisterList.sort();
    addItemsToLists(aRegisterList);      
  }
  
  /**
   * Initialize this panel by using information from this option file.
   * @param theOptFile      The option file used to initialize this panel.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    // Hides the glass pane while "What's This" help is on; setVariablesToNull shows it again.
    if (itsFrame.isWhatsThisHelpOn())
      itsOwner.getGlassPane().setVisible(false);

    itsOptFile = theOptFile;
    // Stored so that setupPanelHelp can choose the help file.
    itsMachType_Gen = itsOptFile.getType_Specific();
    // Lists get their models first; the header labels below are then placed relative to the list x
    // positions, e.g. the left description header goes at 38 + 10 = 48.
    setupListBoxes();
    order1Lbl.setLocation(order1List.getX() - 10, 5);
    order2Lbl.setLocation(order2List.getX() - 10, 5);
    
    desc1Lbl.setLocation(List_Left.getX() + 10, 5);
    desc2Lbl.setLocation(List_Right.getX() + 10, 5);
    
    add1Lbl.setLocation(ListLtr_Left.getX() - 5, 5);
    add2Lbl.setLocation(ListLtr_Right.getX() - 5, 5);
    
    alias1Lbl.setLocation(ListAlias_Left.getX(), 5);
    alias2Lbl.setLocation(ListAlias_Right.getX(), 5);
    
    // The registry must be initialized from the option file before getRegisterItems reads items
    // from it.
    itsRegister = itsOwner.getAddrRegistry();
    itsRegister.initRegisterItems(itsOptFile);
    getPanelData();
    getRegisterItems();
    
  }

  private void jbInit() {
    // Null layout: every component is placed by absolute bounds, which manageLists and onDrag rely
    // on when comparing x positions.
    this.setLayout(null);
    this.getInsets();
    helpButton.setText("Note...");
    helpButton.setBounds(new Rectangle(490, 335, 90, 25));
    // Placeholder bounds only; the constructor re-adds these lists with their real bounds after
    // jbInit returns.
    this.add(ListLtr_Left);
    ListLtr_Left.setBounds(new Rectangle(0, 0, 0, 0));
    this.add(ListLtr_Right);
    ListLtr_Right.setBounds(new Rectangle(0, 0, 0, 0));
    this.add(ListAlias_Left);
    ListAlias_Left.setBounds(new Rectangle(0, 0, 20, 40));
    this.add(ListAlias_Right);
    ListAlias_Right.setBounds(new Rectangle(0, 0, 20, 40));
    order1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    order1Lbl.setText("ORDER");
    this.add(order1Lbl);
    order1Lbl.setBounds(new Rectangle(8, 5, 50, 25));
    desc1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    desc1Lbl.setText("DESCRIPTION");
    this.add(desc1Lbl);
    desc1Lbl.setBounds(new Rectangle(65, 5, 120, 25));
    add1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    add1Lbl.setText("ADDR");
    this.add(add1Lbl);
    add1Lbl.setBounds(new Rectangle(190, 5, 50, 25));
    alias1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    alias1Lbl.setText("ALIASES");
    this.add(alias1Lbl);
    // Alias headers start at a temporary location that initializePanel replaces with the alias
    // list x.
    alias1Lbl.setBounds(new Rectangle(5, 0, 85, 25));
    order2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    order2Lbl.setText("ORDER");
    this.add(order2Lbl);
    order2Lbl.setBounds(new Rectangle(315, 5, 50, 25));
    desc2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    desc2Lbl.setText("DESCRIPTION");
    this.add(desc2Lbl);
    desc2Lbl.setBounds(new Rectangle(370, 5, 120, 25));
    add2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    add2Lbl.setText("ADDR");
    this.add(add2Lbl);
    add2Lbl.setBounds(new Rectangle(490, 5, 50, 25));
    alias2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    alias2Lbl.setText("ALIASES");
    this.add(alias2Lbl);
    alias2Lbl.setBounds(new Rectangle(5, 0, 85, 25));
    this.add(pointerLine);
    pointerLine.setBackground(Color.red);
    pointerLine.setBounds(new Rectangle(15, 50, 55, 3));
    pointerLine.setVisible(false);
    this.add(order1List);
    order1List.setBounds(new Rectangle(13, 30, 22, 288));
    this.add(order2List);
    order2List.setBounds(new Rectangle(338, 30, 22, 288));     
    metricLbl.setText("Metric:");
    this.add(metricLbl);
    metricLbl.setBounds(new Rectangle(20, 335, 60, 25));
    inchLbl.setText("Inch:");
    inchLbl.setBounds(new Rectangle(260, 335, 50, 25));
    metricFmtTxtField.setEditable(false);
    this.add(metricFmtTxtField);
    metricFmtTxtField.setBounds(new Rectangle(80, 335, 40, 25));
    metricTxtField.setEditable(false);
    this.add(metricTxtField);
    metricTxtField.setBounds(new Rectangle(135, 335, 90, 25));
    inchFmtTxtField.setEditable(false);
    inchFmtTxtField.setBounds(new Rectangle(312, 335, 40, 25));
    inchTxtField.setEditable(false);
    this.add(inchFmtTxtField);
    this.add(inchLbl);
    this.add(inchTxtField);
    this.add(helpButton, null);
    inchTxtField.setBounds(new Rectangle(367, 335, 90, 25));
    // English defaults are already set, so the resource lookups only overwrite them. A missing key
    // throws, which leaves earlier labels translated and later ones at their defaults; both sides
    // share one key per label.
    ResourceBundle aResources = ResourceManager.getResources();
    try {
      add1Lbl.setText(aResources.getString("CPanel_MCD1G.add1Lbl"));
      add2Lbl.setText(aResources.getString("CPanel_MCD1G.add1Lbl"));
      alias1Lbl.setText(aResources.getString("CPanel_MCD1G.alias1Lbl"));
      alias2Lbl.setText(aResources.getString("CPanel_MCD1G.alias1Lbl"));
      desc1Lbl.setText(aResources.getString("CPanel_MCD1G.desc1Lbl"));
      desc2Lbl.setText(aResources.getString("CPanel_MCD1G.desc1Lbl"));
      inchLbl.setText(aResources.getString("General.Inch") + ":");
      metricLbl.setText(aResources.getString("General.Metric") + ":");
      order1Lbl.setText(aResources.getString("CPanel_MCD1G.order1Lbl"));
      order2Lbl.setText(aResources.getString("CPanel_MCD1G.order1Lbl"));
      itsTabTitle = aResources.getString("CPanel_MCD1G.tabTitle");
      helpButton.setText(aResources.getString("CPanel_MCD1G.helpButton"));
    }
    catch(Exception ex) {
      // Already have default value.
    }
  }
  
  /**  
   * Move addresses.
   * @param theElem       The element to move.
   * @param theIndex      The position to move to.
   */
  public void manageLists(Object theElem, int theIndex) {
    // Relies on onSelection having set itsSource and itsDragIndex, and onDrop having set
    // itsTarget, before it is called with the dropped element and the drop row.
    Object aObj;
    CAddressItem aItem;
    DefaultListModel aTargetModel = (DefaultListModel)itsTarget.getModel();
    DefaultListModel aSourceModel = (DefaultListModel)itsSource.getModel();
    DefaultListModel aTargetModelLtr, aTargetModelAlias;
    DefaultListModel aSourceModelLtr, aSourceModelAlias;
    
    // Manage addresses when moving within same list.
    if (itsSource.equals(itsTarget)) {
      // Dragging downward removes the row first, which shifts later rows up by one, so the insert
      // index drops by one: dragging row 2 to row 5 inserts at row 4, just above the old row 5.
      if (itsDragIndex < theIndex) {
        aSourceModel.remove(itsDragIndex);
        aSourceModel.add(theIndex-1, theElem.toString());         
      }
      else {
        aSourceModel.remove(itsDragIndex);
        aSourceModel.add(theIndex, theElem.toString()); 
      }
      
      // Move the addr element in same list.
      if (itsSource.getX() == List_Left.getX()) {
        aSourceModelLtr = (DefaultListModel)ListLtr_Left.getModel();
        aSourceModelAlias = (DefaultListModel)ListAlias_Left.getModel();
      }    
      else {
        aSourceModelLtr = (DefaultListModel)ListLtr_Right.getModel();  
        aSourceModelAlias = (DefaultListModel)ListAlias_Right.getModel(); 
      }
      
      // The item is read before removal so it can be reinserted; its alias row is rebuilt from
      // getCombinedAliases rather than moved.
      aItem = (CAddressItem)aSourceModelLtr.get(itsDragIndex); 
      
      if (itsDragIndex < theIndex) { 
        aSourceModelLtr.remove(itsDragIndex);
        aSourceModelLtr.add(theIndex-1, aItem);
        
        aSourceModelAlias.remove(itsDragIndex);
        aSourceModelAlias.add(theIndex-1, aItem.getCombinedAliases());
      }
      else {
        aSourceModelLtr.remove(itsDragIndex);
        aSourceModelLtr.add(theIndex, aItem); 
        
        aSourceModelAlias.remove(itsDragIndex);
        aSourceModelAlias.add(theIndex, aItem.getCombinedAliases());
      }
    }
    // Manage addresses if moving to a different list.
    else {
      // Is the item moving from the left list to the right list?
      if (itsSource.getX() < itsTarget.getX()) {
        // Move ListBox Addresses
        aObj = aTargetModel.get(0);
        // Left-to-right move: to keep both sides at 13 rows, the right list's first row is
        // appended to the left list. Because it goes on the end, itsDragIndex still points at the
        // dragged row.
        aTargetModel.removeElement(aObj);
        aSourceModel.addElement(aObj); 
        aSourceModel.remove(itsDragIndex); 
        // The right list has lost its first row, so nonzero drop indices shift down by one: a drop
        // at row 4 inserts at row 3, above the row that was at 4. A drop at row 0 stays at 0.
        if (theIndex == 0)
          aTargetModel.add(theIndex, theElem.toString());
        else
          aTargetModel.add(theIndex-1, theElem.toString());  
        
        // Move Addr elements.
        aTargetModelLtr = (DefaultListModel)ListLtr_Right.getModel();  
        aSourceModelLtr = (DefaultListModel)ListLtr_Left.getModel(); 
        aTargetModelAlias = (DefaultListModel)ListAlias_Right.getModel();  
        aSourceModelAlias = (DefaultListModel)ListAlias_Left.getModel(); 
        
        // Same swap on the address column: the right list's first item goes to the end of the left
        // list, and its alias string is moved to match.
        aItem = (CAddressItem)aTargetModelLtr.get(0);
        aTargetModelLtr.removeElement(aItem);
        aSourceModelLtr.addElement(aItem);    
        
        aTargetModelAlias.removeElement(aItem.getCombinedAliases());
        aSourceModelAlias.addElement(aItem.getCombinedAliases());                

        // Still the dragged item, because the swapped item was appended after it.
        aItem = (CAddressItem)aSourceModelLtr.get(itsDragIndex); 
        aSourceModelLtr.remove(itsDragIndex); 
        aSourceModelAlias.remove(itsDragIndex); 
        if (theIndex == 0) {
          aTargetModelLtr.add(theIndex, aItem);
          aTargetModelAlias.add(theIndex, aItem.getCombinedAliases());
        }
        else {
          aTargetModelLtr.add(theIndex-1, aItem);  
          aTargetModelAlias.add(theIndex-1, aItem.getCombinedAliases());
        }
      }
      else {
        // Move LTR elements.
        aTargetModelLtr = (DefaultListModel)ListLtr_Left.getModel();  
        // Right-to-left move: the left list's last row goes to the top of the right list, which
        // shifts the dragged row from itsDragIndex to itsDragIndex + 1.
        aSourceModelLtr = (DefaultListModel)ListLtr_Right.getModel();  
        aTargetModelAlias = (DefaultListModel)ListAlias_Left.getModel();  
        aSourceModelAlias = (DefaultListModel)ListAlias_Right.getModel();
        
        // Move ListBox Addresses.
        aObj = aTargetModel.get(aTargetModel.size()-1);
        aTargetModel.removeElement(aObj);
        aSourceModel.add(0, aObj);
        // For example, dragging right row 3 first puts the old left row 12 at right row 0, so the
        // dragged text is now at right row 4 and is removed there.
        aSourceModel.remove(itsDragIndex+1); 
        // No offset is needed on the left side, because the removed row was the last one.
        aTargetModel.add(theIndex, theElem.toString());

        // Move Addr elements.
        aTargetModelLtr = (DefaultListModel)ListLtr_Left.getModel();  
        aSourceModelLtr = (DefaultListModel)ListLtr_Right.getModel();  
        aTargetModelAlias = (DefaultListModel)ListAlias_Left.getModel();  
        aSourceModelAlias = (DefaultListModel)ListAlias_Right.getModel();  
          
        // The left description model is back to 13 rows after the insert above, so size() - 1 is
        // the last index of the left address model.
        aItem = (CAddressItem)aTargetModelLtr.get(aTargetModel.size()-1);
        aTargetModelLtr.removeElement(aItem);
        aSourceModelLtr.add(0, aItem);    
        
        aItem = (CAddressItem)aSourceModelLtr.get(itsDragIndex+1);
        aSourceModelLtr.removeElement(aItem);
        aTargetModelLtr.add(theIndex, aItem);          
        
        // Move Alias Elements
        aObj = aTargetModelAlias.get(aTargetModel.size()-1);
        aTargetModelAlias.remove(aTargetModel.size()-1);
        aSourceModelAlias.add(0, aObj);                            
        
        aObj = aSourceModelAlias.get(itsDragIndex+1);
        aSourceModelAlias.remove(itsDragIndex+1);  
        aTargetModelAlias.add(theIndex, aObj);                      
      }            
    }    
    
    // Update the positions to follow the order in which the lists are seen.
    updateItemPos();
  }
  
  /**
   * Drag-n-drop drag handler.  Used to show the drop pointer line.
   * @param theIndex     The index of the element being selected.
   * @param theTargetX   The x location of the target (i.e. List box).
   * @param theY         The y location of the mouse pointer.
   */
  public void onDrag(int theIndex, int theTargetX, int theY) { 
    // The pointer x is scaled by itsScale percent: at 100 it is 15 on the left or 310 on the
    // right, and at 150 it is 22 or 465. Any target x other than the left description list counts
    // as the right side.
    int aX;   

    // Place the pointer line beside the column being dragged over.
    if (theTargetX == List_Left.getX()) {
      aX = (int)(15 * itsScale / 100.0);
    }
    else {
      aX = (int)(310 * itsScale / 100.0);
    }  
    
    pointerLine.setVisible(true);
    pointerLine.setLocation(aX,theY + 7);
  }
  
  /**
   * Drag-n-drop drop handler. Called after dropping an item.
   * @param theList    The target of the drop.
   */
  public void onDrop(CDnDList theList) {
    // Records the drop target for manageLists and clears every selection, which also stops a
    // lingering highlight. It uses itsSource, so onSelection must have run first.
    itsTarget = theList;
    pointerLine.setVisible(false);
    itsSource.clearSelection();
    itsTarget.clearSelection(); 
    
    List_Left.clearSelection();
    List_Right.clearSelection();        
  }
  
  /**
   * MouseOver event handler. Called when the cursor moved within a list
   * and it is determined that the event pertains to one of 
   * the list item renderer's item bounds.
   * @param theList       The calling list box.
   * @param theIndex      The index of the item moused over.
   */
  public void onMouseOver(CDnDList theList, int theIndex) {      
    // Negative indices, meaning no row under the cursor, leave the fields unchanged.
    CAddressItem aItem;
    
    if (theIndex >= 0) {
      if (theList.equals(List_Left))
        aItem = (CAddressItem)ListModelLtr_Left.getElementAt(theIndex);
      else 
        aItem = (CAddressItem)ListModelLtr_Right.getElementAt(theIndex);   
  
      // Each format field shows "F" followed by two format parts: parts 2 and 3 for metric, parts
      // 0 and 1 for inch.
      metricFmtTxtField.setText("F" + aItem.getSpecificFormat(2) + 
                                aItem.getSpecificFormat(3));
      inchFmtTxtField.setText("F" + aItem.getSpecificFormat(0) +
                              aItem.getSpecificFormat(1));
      metricTxtField.setText(aItem.getMetricDisplay());
      inchTxtField.setText(aItem.getInchDisplay());      
    }
  }
  
  /**
   * Drag-n-drop selection handler. Called on mouse down.
   * @param theList       The list owning the selected item.
   * @param theIndex      The index of the item selected.
   */
  public void onSelection(CDnDList theList, int theIndex) {
    // Only records where the drag began; the models change later in manageLists.
    itsSource = theList;
    itsDragIndex = theIndex;  
  }
  
  /**
   * Save the register addresses.
   */
  protected void savePanelData() {
    // Skipped when initializePanel has never run and itsRegister is still null.
    if (itsRegister != null)
      itsRegister.saveAllAddresses();

    // Once any address dialog has been opened, option-file values 1851 and 1852 are set to 0 on
    // save.
    if (isOpenedDialog) {
      itsOptFile.setIntcomValue(1851, 0);    
      itsOptFile.setIntcomValue(1852, 0);          
    }  
  }

  /**
   * Set the Help IDs for panel components.
   */  
  private void setHelpIDs() {
    ListLtr_Left.setHelpID(ID1500);
    ListLtr_Right.setHelpID(ID1500);
    ListAlias_Left.setHelpID(ID1501);
    ListAlias_Right.setHelpID(ID1501); 

    metricFmtTxtField.setHelpID(ID1502);
    inchFmtTxtField.setHelpID(ID1502);    
    
    metricTxtField.setHelpID(ID1503);
    inchTxtField.setHelpID(ID1503);
    metricLbl.setHelpID(ID1503);
    inchLbl.setHelpID(ID1503);
  }
  
  /**
   * Set the specified item in the specified list box disabled.
   * @param theList       The list containing the item to disable.
   * @param theIndex      The item's index.
   */
  private void setItemDisabled(JList theList, int theIndex) {
    // Assumes the list's renderer is a CListCellRendererDnD, as installed by setupListBoxes. New
    // renderers are made on each rebuild, so disabled marks are set again from item positions.
    CListCellRendererDnD aRend = (CListCellRendererDnD)theList.getCellRenderer();
    aRend.disableItem(theIndex);    
  }
  
  /**
   * Set the panel tab names.
   */
  protected void setTabs() {
    // Registers the three MCD panel keys with the owner as one tab group.
    ArrayList aPanelGroup = new ArrayList(5);
    aPanelGroup.add(PANEL1G);
    aPanelGroup.add(PANEL2G);
    aPanelGroup.add(PANEL3G);
    itsOwner.addPanels(aPanelGroup); 
  }
  
  /**
   * Show the glass pane again if "What's This" help is on.
   */
  protected void setVariablesToNull() {
    // Restores the glass pane that initializePanel hid.
    if (itsFrame.isWhatsThisHelpOn())
      itsOwner.getGlassPane().setVisible(true); 
  }
  
  /**
   * Set up the list boxes to contain the data types.
   */
  private void setupListBoxes() {
    // Makes this panel the IListOwner, so the drag lists call onSelection, onDrag, onDrop,
    // onMouseOver and manageLists here.
    List_Left.setOwner(this);     
    List_Right.setOwner(this);  

    // Used to hold data to display.
    ListModel_Left = new DefaultListModel();
    ListModel_Right = new DefaultListModel(); 
    
    ListModelLtr_Left = new DefaultListModel();
    ListModelLtr_Right = new DefaultListModel(); 
    
    ListModelAlias_Left = new DefaultListModel();
    ListModelAlias_Right = new DefaultListModel();     
    
    DefaultListModel order1Model = new DefaultListModel();
    DefaultListModel order2Model = new DefaultListModel();
    
    for (int i = 0; i < LIST_SIZE; i++) {
      order1Model.add(i, String.valueOf(i+1));
      // Right order numbers are i + 14, so rows 0 to 12 show 14 to 26, matching the right
      // positions set by updateItemPos.
      order2Model.add(i, String.valueOf(i+14));
    }
    
    // Assign the models to the JList.
    List_Left.setModel(ListModel_Left);
    List_Right.setModel(ListModel_Right);
    
    ListLtr_Left.setModel(ListModelLtr_Left);
    ListLtr_Right.setModel(ListModelLtr_Right);
    
    ListAlias_Left.setModel(ListModelAlias_Left);
    ListAlias_Right.setModel(ListModelAlias_Right);
    
    order1List.setModel(order1Model);
    order2List.setModel(order2Model);
    
    // Set up fonts and colors.
    Font aFont = new Font(itsFrame.getFontType(),
                 Font.PLAIN,itsFrame.getFontSize());

    CListCellRendererDnD aRendLeft = 
      new CListCellRendererDnD(ListModel_Left, aFont);
    CListCellRendererDnD aRendRight = 
      new CListCellRendererDnD(ListModel_Right, aFont);
    
    CListCellRendererDnD aRendLtrLeft = 
      new CListCellRendererDnD(ListModelLtr_Left, aFont);
    CListCellRendererDnD aRendLtrRight = 
      new CListCellRendererDnD(ListModelLtr_Right, aFont);     
    
    CListCellRendererDnD aRendAliasLeft = 
      new CListCellRendererDnD(ListModelAlias_Left, aFont);
    CListCellRendererDnD aRendAliasRight = 
      new CListCellRendererDnD(ListModelAlias_Right, aFont);     
 
    // Look-and-feel 1 turns only the description rows red when selected.
    if (itsFrame.getLookAndFeel() == 1) {
      aRendLeft.setForegndColorSel(Color.RED);
      aRendRight.setForegndColorSel(Color.RED);
    }

    aRendLeft.setBackgndColor(getBackground());     
    aRendLeft.setForegndColor(itsFrame.getGrpLabelColor());
    aRendLeft.setBackgndColorSel(itsFrame.getHighlightColor());
    
    aRendRight.setBackgndColor(getBackground());     
    aRendRight.setForegndColor(itsFrame.getGrpLabelColor());
    aRendRight.setBackgndColorSel(itsFrame.getHighlightColor());
    
    aRendLtrLeft.setBackgndColor(getBackground());     
    aRendLtrLeft.setForegndColor(itsFrame.getGrpLabelColor());
    aRendLtrLeft.setBackgndColorSel(itsFrame.getHighlightColor());
    
    aRendLtrRight.setBackgndColor(getBackground());     
    aRendLtrRight.setForegndColor(itsFrame.getGrpLabelColor());
    aRendLtrRight.setBackgndColorSel(itsFrame.getHighlightColor());  
  
    aRendAliasLeft.setBackgndColor(getBackground());     
    aRendAliasLeft.setForegndColor(itsFrame.getGrpLabelColor());
    aRendAliasLeft.setBackgndColorSel(itsFrame.getHighlightColor());
    
    aRendAliasRight.setBackgndColor(getBackground());     
    aRendAliasRight.setForegndColor(itsFrame.getGrpLabelColor());
    aRendAliasRight.setBackgndColorSel(itsFrame.getHighlightColor());     
        
    aRendLeft.setAlignment(2);
    aRendRight.setAlignment(2);  

    // Address cells are raised and description and alias cells lowered, which sets the address
    // column apart as the clickable one.
    SoftBevelBorder aBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);
    SoftBevelBorder aBorder2 = new SoftBevelBorder(SoftBevelBorder.RAISED);
    
    // Addresses is raised, Descriptions are lowered.
    aRendLtrLeft.setItemBorder(aBorder2);
    aRendLtrRight.setItemBorder(aBorder2);  
    aRendAliasLeft.setItemBorder(aBorder);
    aRendAliasRight.setItemBorder(aBorder);    
    aRendLeft.setItemBorder(aBorder);
    aRendRight.setItemBorder(aBorder);
    
    List_Left.setCellRenderer(aRendLeft); 
    List_Right.setCellRenderer(aRendRight);  
    ListLtr_Left.setCellRenderer(aRendLtrLeft);  
    ListLtr_Right.setCellRenderer(aRendLtrRight);  
    
    ListAlias_Left.setCellRenderer(aRendAliasLeft);
    ListAlias_Right.setCellRenderer(aRendAliasRight);
    
    // One renderer is shared by both order lists; its selected background equals the normal
    // background, so a clicked number shows no highlight.
    CListCellRenderer aRendOrd = new CListCellRenderer();
    aRendOrd.setFontType(aFont);
    aRendOrd.setAlignment(0);

    aRendOrd.setBackgndColor(getBackground());
    aRendOrd.setBackgndColorSel(getBackground()); 
    aRendOrd.setForegndColorSel(Color.black);   
    aRendOrd.setAlignment(0);  
    
    order1List.setCellRenderer(aRendOrd);
    order2List.setCellRenderer(aRendOrd);    
  }
  
  protected void setupPanelHelp(COptionFileGenFrame theFrame) {
    // itsMachType_Gen comes from the option file in initializePanel; 1 picks the MCD help page and
    // any other value picks the alternate page.
    if (itsMachType_Gen == 1) {
      // Use the MCD panel help file.
      itsFrame.addHelpForPanel(this,"CPanel_MCD1G");
    }
    else { // Use the alternate help file.
      itsFrame.addHelpForPanel(this,"CPanel_MCD1Gb");
    }      
  }
  
  /* This panel has no calculations to turn off. */
  protected void turnOffCalc(boolean theVal) {
  }
  
  /**
   * Update the item positions to follow the order in which the lists are seen.
   */
  private void updateItemPos() {
    // Renumbers items by screen row: left row i gets i + 1 and right row i gets 13 + i + 1, so
    // right row 2 becomes 16. Items at position 53 keep it, and both address models must hold 13
    // items.
    CAddressItem aItem;
    // First list box 
    for (int i = 0; i < LIST_SIZE; i++) {
        aItem = (CAddressItem)ListModelLtr_Left.get(i);
        if (aItem.getPosition() != 53)
          aItem.setPosition(i + 1);
    }
    
    // Second list box 
    for (int i = 0; i < LIST_SIZE; i++) {
      aItem = (CAddressItem)ListModelLtr_Right.get(i);
      if (aItem.getPosition() != 53)
        aItem.setPosition(LIST_SIZE + i + 1);
    }    
  }
  
  /**
   * Opens the address dialog for a clicked address cell, then re-sorts the registry and rebuilds
   * every list.
   */
  class CAddressListEH implements ListSelectionListener {
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
      // Acts only on the final event of a selection change, or one with first index -1, so the
      // dialog opens once per click.
      if (e.getValueIsAdjusting() == false || e.getFirstIndex() == -1) {
        JList aList = (JList)e.getSource();        
        CAddressItem aItem = (CAddressItem)aList.getSelectedValue();
        if (aItem != null) {
          // The letter is saved before the dialog so that a change made in it can be detected
          // afterward.
          String aTmpLtr = aItem.getLetter();
          isOpenedDialog = true;          
          // Modal dialog edits aItem in place; the last argument is option-file value 1833.
          CAddressDialog aDialog = 
            new CAddressDialog(itsFrame, aItem, 
                               itsRegister,
                               true, 
                               true, 
                               true,
                               true,
                               true,
                               itsOptFile.getIntcomValue(1833));
          aDialog.setModal(true);
          aDialog.setVisible(true);
          
          // Edits can change the item order, so the registry is sorted before the lists are
          // refilled.
          itsRegister.sortAddresses();
          
          // If there was a change in the address, 
          // update it's related items.
          if (aItem.getLetter().compareTo(aTmpLtr) != 0) {
            // Related items are updated only when the old letter was not empty: they take the new
            // letter, or are cleared when the item is now at position 53. Verification links are
            // then refreshed.
            if(aTmpLtr.compareTo("") != 0) {
              if (aItem.getPosition() == 53)
                itsRegister.setRelatedItemValues(aTmpLtr,"");
              else 
                itsRegister.setRelatedItemValues(aTmpLtr,aItem.getLetter());
              itsRegister.updateVerificationRelationships(true);                    
            }
          }
          
          // Redraw the list boxes, which will now be sorted.
          ListLtr_Left.removeListSelectionListener(this);
          // Both address lists drop this listener during the rebuild, so that selection changes
          // caused by the new models do not open the dialog again.
          ListLtr_Right.removeListSelectionListener(this);
          // New models and renderers, then a refill in the registry's new sorted order.
          setupListBoxes();
          getRegisterItems();
          updateUI();
          ListLtr_Left.addListSelectionListener(this);
          ListLtr_Right.addListSelectionListener(this);
        }
      }
    }
  }
  
  class COrderEH implements ListSelectionListener {
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
      // Same filter as the address handler: one dialog per finished selection.
      if (e.getValueIsAdjusting() == false || e.getFirstIndex() == -1) {
        JList aList = (JList)e.getSource();   
        try {
          String aStr = (String)aList.getSelectedValue();
          if (aStr != null) {
            // Order numbers map to rows: 1 to 13 give left row n - 1 and 14 to 26 give right row n
            // - 14, so "16" selects right row 2.
            int aNbr = CNumericUtils.textToInteger(aStr);
            CAddressItem aItem;
            if (aNbr < LIST_SIZE+1)
              aItem = (CAddressItem)ListModelLtr_Left.get(aNbr - 1);
            else
              aItem = (CAddressItem)ListModelLtr_Right.get(aNbr - (LIST_SIZE+1));
            if (aItem != null) {
              // The dialog gets the registry's address count as the largest position it accepts.
              int aMax = itsRegister.getAddressCount();
              COrderDialog aDialog = new COrderDialog(itsFrame, aItem,aMax);
              aDialog.setModal(true);
              aDialog.setVisible(true);
              int aPos = aItem.getPosition();
              // After the dialog, a position other than 53 moves the item to zero-based slot
              // position - 1 in the registry, which is then re-sorted.
              if (aPos != 53) {
                itsRegister.moveAddress(aItem,aPos - 1);
                itsRegister.sortAddresses();
                
                // Redraw the list boxes, which will now be sorted.
                aList.removeListSelectionListener(this);
                // Only the order list that fired has its listener removed while the models are
                // rebuilt.
                setupListBoxes();
                getRegisterItems();
                updateUI();
                aList.addListSelectionListener(this);
              }
            }
          }
        }
        catch (ClassCastException ex) {
          // Not a String type object. Did not select from list.
        }
      }
    }      
  }  
  
  class CHelpEH implements ActionListener {
    /**
     * Shows an English note by default, replaced by the resource-bundle text when the key exists,
     * in an OK message box.
     */
    public void actionPerformed(ActionEvent e) {
      String aMsg1 = "This panel displays the register addresses in a specified " + 
        "order.  To change\nthe order, click on the address description and " +
        "drag it to the desired location.\n" +
        "For more information about the MCD File Format panel, " +
        "see the online help.";
      try {
        ResourceBundle aResources = ResourceManager.getResources();
        aMsg1 = aResources.getString("CPanel_MCD1G.aMsg1");
      } 
      catch (Exception ex) {
        // Already have default value.
      }
      CMessageBox.informationalMessageOK(itsFrame, aMsg1, "MCD Panel");
    }
  }
  
}
