/*
 * Builds a find dialog with one text field, two option check boxes and Find Next, Find Previous
 * and Close buttons, placed at fixed pixel positions and centred on the screen. Button clicks go
 * to one shared listener, which dispatches on the event source, and pressing Enter in the text
 * field runs the same handler as Find Next. Each search handler reads the field and both check
 * boxes at the moment of the action and passes them to the owner, so the dialog never searches by
 * itself. Closing, by button or title bar, hides the dialog and then tells the owner. The getters
 * and setters let the owner read or preset the search text and options.
 */
package com.zalmezo.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

public class EditorFindDialog extends JDialog
{
    /**
     * Receives every search request and the close notice; each handler calls it directly, so it
     * must be set before any button or Enter is used.
     */
    IFindDialogOwner itsOwner = null;
    JLabel   findWhatLabel = new JLabel();
    JTextField   findWhatText = new JTextField();
    JButton   findWhatNext = new JButton();
    JCheckBox   matchWholeCheck = new JCheckBox();
    JCheckBox   matchCaseCheck = new JCheckBox();
    JButton   closeButton = new JButton();
    /**
     * One raised bevel shared as the border of all three buttons.
     */
    BevelBorder   softBevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    JButton   findWhatPrev = new JButton();
    /**
     * The dialog is built hidden and the owner is stored before any listener is attached; the
     * caller shows it with setVisible(true).
     */
    public EditorFindDialog(Frame theParent, IFindDialogOwner theOwner)
    {
        super(theParent);
        itsOwner = theOwner;
        setTitle(new String("Find Dialog"));
        // With a null layout the setBounds calls below are the whole layout, and 429x126 is the
        // planned content size before addNotify adds the window insets.
        getContentPane().setLayout(null);
        setSize(429,126);
        setVisible(false);
        findWhatLabel.setText("Find what...");
        getContentPane().add(findWhatLabel);
        findWhatLabel.setForeground(new Color(102, 102, 153));
        findWhatLabel.setBounds(15,15,95,25);
        getContentPane().add(findWhatText);
        findWhatText.setBounds(15,40,290,28);
        findWhatNext.setBorder(softBevelBorder1);
        findWhatNext.setText("Find Next");
        getContentPane().add(findWhatNext);
        findWhatNext.setBounds(310,10,110,28);
        matchWholeCheck.setText("Match whole word only");
        getContentPane().add(matchWholeCheck);
        matchWholeCheck.setBounds(15,75,201,28);
        matchCaseCheck.setText("Case-sensitive search");
        getContentPane().add(matchCaseCheck);
        matchCaseCheck.setBounds(15,95,205,28);
        closeButton.setBorder(softBevelBorder1);
        closeButton.setText("Close");
        getContentPane().add(closeButton);
        closeButton.setBounds(310,90,110,28);
        findWhatPrev.setBorder(softBevelBorder1);
        findWhatPrev.setText("Find Previous");
        getContentPane().add(findWhatPrev);
        findWhatPrev.setBounds(310,40,110,28);
        // Centring uses the size before insets are added; on a 1920x1080 screen aX = (1920-429)/2
        // = 745 and aY = (1080-126)/2 = 477.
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
        // All three buttons share one SymAction, which tells them apart by source object.
        findWhatNext.addActionListener(lSymAction);
        closeButton.addActionListener(lSymAction);
        findWhatPrev.addActionListener(lSymAction);
        // The title-bar close goes through the same close path as the Close button.
        addWindowListener(new SymWindow());
        // provide the EditorFindDialog object for the command callback
        KeyStroke aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
        Keymap aKeymap0 = findWhatText.getKeymap();
        // The new keymap has the field's current keymap as its parent, so only Enter is overridden
        // and every other editing key still resolves through the parent.
        Keymap aKeymap1 = JTextComponent.addKeymap("EditorFindDialog.aKeymap1", aKeymap0);
        aKeymap1.addActionForKeyStroke(aStroke, new FindNextAction(this));
        findWhatText.setKeymap(aKeymap1);
    }

    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        // super.addNotify creates the native peer, and only after that does getInsets report real
        // border sizes; the size read just before keeps the constructor's 429x126.
        super.addNotify();

        // addNotify can run again after removeNotify, and this flag stops the insets being added a
        // second time.
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        // Grows the window so the content area keeps its planned size; with insets left 4, right
        // 4, top 30, bottom 4, 429x126 becomes 437x160.
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }
    // Used by addNotify
    boolean frameSizeAdjusted = false;

    /**
     * The dialog is hidden before the owner is told, and the event is never read, so SymWindow can
     * pass null.
     */
    void closeButton_actionPerformed(ActionEvent event)
    {
        this.setVisible(false);
        itsOwner.IFindDialogOwner_onClose();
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
     * Forward search; the options are read at the time of the action, so toggling a box affects
     * only later searches, and an empty field is passed on unchanged.
     */
    void findWhatNext_actionPerformed(ActionEvent event)
    {
        boolean aBackwards = false;
        boolean aCaseS = matchCaseCheck.isSelected();
        boolean aWhole  = matchWholeCheck.isSelected();
        String  aText = findWhatText.getText();
        this.findText(aText, aBackwards, aCaseS, aWhole);
    }

    void findWhatPrev_actionPerformed(ActionEvent event)
    {
        boolean aBackwards = true;
        boolean aCaseS = matchCaseCheck.isSelected();
        boolean aWhole  = matchWholeCheck.isSelected();
        String  aText = findWhatText.getText();
        this.findText(aText, aBackwards, aCaseS, aWhole);
        // Puts keyboard focus back in the field so that Enter can repeat the search at once.
        findWhatText.requestFocus();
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

    class SymItem implements ItemListener
    {
        public  void itemStateChanged(ItemEvent event)
        {
        };
    };

    static class SymMouse extends MouseAdapter
    {
        private final EditorFindDialog dialog;
        SymMouse(EditorFindDialog dialog)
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
        public  void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == findWhatNext)
                findWhatNext_actionPerformed(event);
            else if (object == closeButton)
                closeButton_actionPerformed(event);
            else if (object == findWhatPrev)
                findWhatPrev_actionPerformed(event);
        };
    };

    /**
     * Bound to Enter in the field's keymap; it calls the dialog through the stored reference so
     * that the keyboard and the Find Next button share one code path.
     */
    static class FindNextAction extends AbstractAction
    {
        private final EditorFindDialog dialog;
        public FindNextAction(EditorFindDialog dialog) {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent theE)
        {
            dialog.findWhatNext_actionPerformed(theE);
        };
    };
};
