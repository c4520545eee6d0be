package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListModel;

/*******************************************

 This class is an extension of the javax.swing.JList
 class so as to handle context sensitive help, use in
 combination with the CWidgetRegistry class.
 Focuses on widget colors and fonts.

 ********************************************/

public class CListWidget extends JList implements IWidget {

  // private class definition
  private int itsHelpID;
  /**
   * Chooses between the data colors and the ordinary colors in onColorChange.
   */
  private boolean isDataList;

    /**
     * Constructor
     */
    public CListWidget(ListModel theModel) {
      itsHelpID = -1;   // default to no help
      isDataList = false;
      setModel(theModel);
    }

    /**
     * Constructor
     */
    public CListWidget() {
      itsHelpID = -1;   // default to no help
      isDataList = false;
    }


  /**
   * Returns the help ID.
   *
   * @return help ID from map.h
   */
  public int getHelpID() {
    return(itsHelpID);
  }


    /**
     * Updates the colors if the registry has changed.
     */
    public void onColorChange() {
      // The flag is read here, so setListAsDataList shows only after the next color change call.
      if (isDataList) {
        setForeground(CWidgetProperties.getDataForeColor());
        setBackground(CWidgetProperties.getDataBackColor());
      }
      else {
        setForeground(CWidgetProperties.getForeColor());
        setBackground(CWidgetProperties.getBackColor());
      }
    }

    /**
     * Updates the font if the registry has changed.
     */
    public void onFontChange() {
        setFont( new Font(CWidgetProperties.getFontType(),
        CWidgetProperties.getFontStyle(),
        CWidgetProperties.getFontSize()) );
    }


  /**
   * Sets a help ID for this widget.
   *
   * @param theID help ID from help.map
   */
  public void setHelpID(int theID) {
    itsHelpID = theID;
  }

  /**
   * Called if the list is used as a list of
   * data or lookups.
   *
   */
  public void setListAsDataList() {
      // There is no way to set this back to false.
      isDataList = true;
  }

}  // end CListWidget
