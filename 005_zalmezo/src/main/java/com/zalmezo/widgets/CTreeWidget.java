/*
 * A Swing tree that also carries a numeric help identifier and can restyle itself from shared
 * widget settings. Each constructor passes its argument straight to the matching JTree
 * constructor. onColorChange and onFontChange read the current colors and font from
 * CWidgetProperties each time they are called.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class CTreeWidget extends JTree implements IWidget{
    /**
     * Holds -1 until setHelpID is called; getHelpID returns whatever was last stored.
     */
    private int itsHelpID = -1;
    public CTreeWidget (Object[] theObj){
        super(theObj);
    }

    public CTreeWidget (TreeNode theNode){
        super(theNode);

    }

    public CTreeWidget (TreeNode theNode, boolean isChildrenAllowed){
        super(theNode, isChildrenAllowed);

    }

    public CTreeWidget (Vector theVector){
        super(theVector);

    }

    public CTreeWidget (TreeModel theModel){
        super(theModel);

    }

    public CTreeWidget (Hashtable theHash){
        super(theHash);

    }

    public CTreeWidget (){

    }

    public int getHelpID() {
        return itsHelpID;
    }

    public void onColorChange() {
        setForeground(CWidgetProperties.getDataForeColor());
        setBackground(CWidgetProperties.getDataBackColor());
    }

    public void onFontChange() {
        // A new Font is built on every call, so later changes to font type, style or size take
        // effect at the next call.
        setFont(new Font(CWidgetProperties.getFontType(), CWidgetProperties.getFontStyle(), CWidgetProperties.getFontSize()));
    }

    public void setHelpID(int theID) {
        itsHelpID = theID;
    }
}
