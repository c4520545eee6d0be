/*
 * Builds a find-and-replace dialog with find and replace fields, two option check boxes and Find
 * Next, Find Previous, Replace, Replace All and Close buttons, placed at fixed pixel positions and
 * centred on the screen. One shared listener sends each button click, by its source object, to a
 * handler that reads the current field and check-box values and passes them to the owner, which
 * does all searching and replacing. Replace All runs inside a wait cursor that begWaiting saves
 * and endWaiting restores, so the two must run in that order. Closing, by button or title bar,
 * hides the dialog and then tells the owner. Setters and getters let the owner preset or read the
 * search text and options.
 */
package com.zalmezo.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class EditorFindReplaceDialog extends JDialog
{
    /**
     * Receives all find, replace and close calls; each handler calls it directly, so it must be
     * set before any button is used.
     */
    IFindReplaceDialogOwner itsOwner = null;

    JLabel   findWhatLabel = new JLabel();
    JTextField   findWhatText = new JTextField();
    JButton   findWhatNext = new JButton();
    JCheckBox   matchWholeCheck = new JCheckBox();
    JCheckBox   matchCaseCheck = new JCheckBox();
    JButton   closeButton = new JButton();
    BevelBorder   softBevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    JButton   findWhatPrev = new JButton();
    JLabel   replaceWhatLabel = new JLabel();
    JTextField   replaceWhatText = new JTextField();
    JButton   replaceButt = new JButton();
    JButton   replaceAllButt = new JButton();
    BevelBorder   compoundBorder1 = new BevelBorder(BevelBorder.RAISED);
    public EditorFindReplaceDialog(Frame theParent, IFindReplaceDialogOwner theOwner)
    {
        super(theParent);

        itsOwner = theOwner;
        setTitle(new String("Find/Replace Dialog"));
        getContentPane().setLayout(null);
        // With a null layout the setBounds calls below are the whole layout, and 428x200 is the
        // planned content size before addNotify adds the window insets.
        setSize(428,200);
        setVisible(false);
        findWhatLabel.setText("Find what...");
        getContentPane().add(findWhatLabel);
        findWhatLabel.setForeground(new Color(102, 102, 153));
        findWhatLabel.setBounds(15,15,95,25);
        getContentPane().add(findWhatText);
        findWhatText.setBounds(15,40,290,28);
        findWhatNext.setBorder(softBevelBorder1);
        findWhatNext.setText("Find Next");
        // The action command strings are set, but SymAction compares event sources, so changing
        // these strings does not change which handler runs.
        findWhatNext.setActionCommand("Find Next");
        getContentPane().add(findWhatNext);
        findWhatNext.setBounds(310,10,110,28);
        matchWholeCheck.setText("Match whole word only");
        matchWholeCheck.setActionCommand("Match whole word only");
        getContentPane().add(matchWholeCheck);
        matchWholeCheck.setBounds(15,150,201,28);
        matchCaseCheck.setText("Case-sensitive search");
        matchCaseCheck.setActionCommand("Case-sensitive search");
        getContentPane().add(matchCaseCheck);
        matchCaseCheck.setBounds(15,170,205,28);
        closeButton.setBorder(softBevelBorder1);
        closeButton.setText("Close");
        closeButton.setActionCommand("Close");
        getContentPane().add(closeButton);
        closeButton.setBounds(310,165,110,28);
        findWhatPrev.setBorder(softBevelBorder1);
        findWhatPrev.setText("Find Previous");
        findWhatPrev.setActionCommand("Find Previous");
        getContentPane().add(findWhatPrev);
        findWhatPrev.setBounds(310,40,110,28);
        replaceWhatLabel.setText("Replace with...");
        getContentPane().add(replaceWhatLabel);
        replaceWhatLabel.setBounds(15,90,125,18);
        getContentPane().add(replaceWhatText);
        replaceWhatText.setBounds(15,110,290,28);
        replaceButt.setBorder(softBevelBorder1);
        replaceButt.setText("Replace");
        replaceButt.setActionCommand("Replace");
        getContentPane().add(replaceButt);
        replaceButt.setBounds(310,80,110,28);
        replaceAllButt.setBorder(softBevelBorder1);
        replaceAllButt.setText("Replace All");
        replaceAllButt.setActionCommand("Replace All");
        getContentPane().add(replaceAllButt);
        replaceAllButt.setBounds(310,110,110,28);
        // Centring uses the size before insets are added; on a 1920x1080 screen aX = (1920-428)/2
        // = 746 and aY = (1080-200)/2 = 440.
        Dimension aSize = this.getSize();
        Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int aX = (aScreenSize.width-aSize.width)/2;
        int aY = (aScreenSize.height-aSize.height)/2;
        Point aPosition= new Point(aX,aY);
        this.setLocation(
            (int)aPosition.getX(),
            (int)aPosition.getY());
        SymAction lSymAction = new SymAction();
        SymMouse aSymMouse = new SymMouse(this);
        SymItem lSymItem = new SymItem();
        // All five buttons share one SymAction. The check boxes get no listener, so their state is
        // read only when a button is pressed.
        findWhatNext.addActionListener(lSymAction);
        closeButton.addActionListener(lSymAction);
        findWhatPrev.addActionListener(lSymAction);
        replaceButt.addActionListener(lSymAction);
        replaceAllButt.addActionListener(lSymAction);
        // The title-bar close goes through the same close path as the Close button.
        addWindowListener(new SymWindow());
    }

    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        // super.addNotify creates the native peer, and only then does getInsets report real border
        // sizes; the size read just before keeps the constructor's 428x200.
        super.addNotify();

        // addNotify can run again after removeNotify, and this flag stops the insets being added
        // twice.
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        // Grows the window so the content keeps its planned size; with insets left 4, right 4, top
        // 30, bottom 4, 428x200 becomes 436x234.
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }
    // Used by addNotify
    boolean frameSizeAdjusted = false;

    /**
     * Saves the current cursor before replacing it, so endWaiting restores whatever was showing.
     * Two calls in a row without endWaiting would save the wait cursor itself.
     */
    protected void begWaiting()
    {
        itsCursor = this.getCursor();
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * The dialog is hidden before the owner is told, and the event is never read, so SymWindow can
     * pass null.
     */
    void closeButton_actionPerformed(ActionEvent event)
    {
        this.setVisible(false);
        // The close notice and the find requests below use the find-dialog callback names on this
        // owner.
        itsOwner.IFindDialogOwner_onClose();
    }

    /**
     * Restores the cursor saved by begWaiting; it relies on begWaiting having run first to fill
     * itsCursor.
     */
    protected void endWaiting()
    {
        this.setCursor(itsCursor);
     }

    public void findText(
        String   theText,
        boolean theBackwards,
        boolean theCaseS,
        boolean theWhole)
    {
        itsOwner.IFindDialogOwner_findText(theText, theBackwards, theCaseS, theWhole);
    }

    /**
     * Forward search; the options are read at the time of the click, so toggling a box affects
     * only later searches.
     */
    void findWhatNext_actionPerformed(ActionEvent event)
    {
        boolean aBackwards = false;
        boolean aCaseS = matchCaseCheck.isSelected();
        boolean aWhole  = matchWholeCheck.isSelected();
        String  aText = findWhatText.getText();
        this.findText(aText, aBackwards, aCaseS, aWhole);
    }

    /**
     * Backward search with the same options as Find Next; only the direction flag differs.
     */
    void findWhatPrev_actionPerformed(ActionEvent event)
    {
        boolean aBackwards = true;
        boolean aCaseS = matchCaseCheck.isSelected();
        boolean aWhole  = matchWholeCheck.isSelected();
        String  aText = findWhatText.getText();
        this.findText(aText, aBackwards, aCaseS, aWhole);
    }

    public boolean getCaseS()
    {
        return matchCaseCheck.isSelected();
    };

    public String getFindText()
    {
        return findWhatText.getText();
    };

    public boolean getWhole()
    {
        return matchWholeCheck.isSelected();
    };

    /**
     * Sends the find text, the replacement and both options in one call. The wait cursor is set
     * before that call and restored after it returns.
     */
    void replaceAllButt_actionPerformed(ActionEvent event)
    {
        boolean aCaseS = matchCaseCheck.isSelected();
        boolean aWhole  = matchWholeCheck.isSelected();
        String  aFindText = findWhatText.getText();
        String  aReplText = replaceWhatText.getText();
        this.begWaiting();
          itsOwner.IFindReplaceDialogOwner_replaceAll(aFindText, aReplText, aCaseS, aWhole);
        this.endWaiting();
    }

    /**
     * Only the replacement text is sent; the find text and the check boxes are not passed, so the
     * owner works from its own state.
     */
    void replaceButt_actionPerformed(ActionEvent event)
    {
        String  aText = replaceWhatText.getText();
        itsOwner.IFindReplaceDialogOwner_replace(aText);
    }

    public void setCaseS(boolean theState)
    {
        matchCaseCheck.setSelected(theState);
    };

    public void setFindText(String theText)
    {
        findWhatText.setText(theText);
    };

    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
    };

    public void setWhole(boolean theState)
    {
        matchWholeCheck.setSelected(theState);
    };

    /**
     * Holds the cursor saved by begWaiting; it stays null until the first Replace All.
     */
    Cursor itsCursor = null;

    class SymItem implements ItemListener
    {
        public  void itemStateChanged(ItemEvent event)
        {
        };
    };

    static class SymMouse extends MouseAdapter
    {
        private final EditorFindReplaceDialog dialog;
        SymMouse(EditorFindReplaceDialog dialog)
        {
            this.dialog = dialog;
        }
        public void mouseClicked(MouseEvent event)
        {
            Object object = event.getSource();
        };
    };

    /**
     * The title-bar close control closes the dialog as the Close button does, so the owner is told.
     */
    class SymWindow extends WindowAdapter
    {
        public  void windowClosing(WindowEvent event)
        {
            closeButton_actionPerformed(null);
        };
    };

    class SymAction implements ActionListener
    {
        /**
         * Compares the source against each button by identity in turn; an event from any other
         * source runs nothing.
         */
        public  void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == findWhatNext)
                findWhatNext_actionPerformed(event);
            else if (object == closeButton)
                closeButton_actionPerformed(event);
            else if (object == findWhatPrev)
                findWhatPrev_actionPerformed(event);
            else if (object == replaceButt)
                replaceButt_actionPerformed(event);
            else if (object == replaceAllButt)
                replaceAllButt_actionPerformed(event);
        };
    };
};
