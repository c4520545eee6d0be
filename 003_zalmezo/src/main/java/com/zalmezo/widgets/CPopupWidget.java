/*
 * Popup menu of selectable buttons in one of three fixed layouts, chosen by the button count: 28
 * gives letters, 66 gives punctuation and symbols, and 103 gives the numbers 0 to 99. Each layout
 * places its main buttons in a top grid and puts its special buttons in separate one-column panels
 * below. The popup registers itself as the owner of every button. onSelected hides the popup and
 * passes the chosen text to the IPopupWidgetOwner. setCurrent highlights one button in yellow and
 * restores the previous button's colour, and the active setters keep itsActive in step with each
 * button's enabled state.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class CPopupWidget extends JPopupMenu implements
    IPopupWidgetButtonOwner, IWidget {
    private static final int ALPHA_BUTTONS = 28;
    private static final int MIXED_BUTTONS = 66;
    private static final int NUMERIC_BUTTONS = 103;
    /**
     * One flag per button slot, kept in step with that button's enabled state by the setters
     * below.
     */
    private boolean[] itsActive;
    private boolean[] itsCurrent;
    private int itsButtonCount;
    private int itsHelpID = -1;
    private JPanel its100Panel;
    private JPanel itsBottomPanel;
    private JPanel itsMidPanel;
    private JPanel itsTopPanel;
    private IPopupWidgetOwner itsOwner = null;
    private CPopupWidgetButton[] itsButtons;
    /**
     * The colour the current button had before it turned yellow, so setCurrent can restore it on
     * the next call.
     */
    private Color itsNormalForeground;

    /**
     * Leaves the arrays and panels null and the count at 0, so no button methods can be used on
     * this instance.
     */
    public CPopupWidget() {
    }

    /**
     * Only the counts 28, 66 and 103 match a case. Any other count leaves the grids unset and
     * every button slot null.
     */
    public CPopupWidget(int theButtonCount) {
        itsButtonCount = theButtonCount;
        itsButtons = new CPopupWidgetButton[itsButtonCount];
        itsActive = new boolean[itsButtonCount];
        itsCurrent = new boolean[itsButtonCount];
        itsTopPanel = new JPanel();
        itsMidPanel = new JPanel();
        itsBottomPanel = new JPanel();
        its100Panel = new JPanel();

        // Each top grid has more cells than buttons and is filled with disabled blanks: 26 letters
        // plus 4 blanks fill 5×6, and 64 symbols plus 6 blanks fill 7×10. The 100 numbers fill
        // 10×10 exactly.
        switch (itsButtonCount) {
        case ALPHA_BUTTONS:
            itsTopPanel.setLayout(new GridLayout(5, 6));
            itsMidPanel.setLayout(new GridLayout(0, 1));
            itsBottomPanel.setLayout(new GridLayout(0, 1));
            addAlphaButtons();

            break;

        case MIXED_BUTTONS:
            itsTopPanel.setLayout(new GridLayout(7, 10));
            itsMidPanel.setLayout(new GridLayout(0, 1));
            itsBottomPanel.setLayout(new GridLayout(0, 1));
            addMixedButtons();

            break;

        case NUMERIC_BUTTONS:
            itsTopPanel.setLayout(new GridLayout(10, 10));
            itsMidPanel.setLayout(new GridLayout(0, 1));
            itsBottomPanel.setLayout(new GridLayout(0, 1));
            its100Panel.setLayout(new GridLayout(0, 1));
            addNumericButtons();

            break;
        }

        // Marks all but the last two slots active. For 103 buttons, that includes the 100+ slot at
        // index 100.
        for (int i = 0; i < itsButtonCount - 2; i++)
            itsActive[i] = true;

        for (int i = 0; i < itsButtonCount - 2; i++)
            itsCurrent[i] = false;
        add(itsTopPanel);

        // Only the numeric layout has a fourth panel, placed between the grid and the mid panel.
        if (itsButtonCount == NUMERIC_BUTTONS)
            add(its100Panel);
        add(itsMidPanel);
        add(itsBottomPanel);
    }

    void addAlphaButtons() {
        char aChar = 'A';

        // 26 iterations advance from 'A', filling indices 0 to 25. Index 26 is Disable, and index
        // 27 is Set Format.
        for (int i = 0; i < itsButtonCount - 2; i++) {
            Character aChar2 = new Character(aChar++);
            itsButtons[i] = new CPopupWidgetButton(aChar2.toString());
            itsButtons[i].setOwner(this);
            itsTopPanel.add(itsButtons[i]);
        }

        // The blanks are added to the grid only and are not stored in itsButtons, so the
        // index-based setters never reach them.
        for (int j = 0; j < 4; j++) {
            CPopupWidgetButton aBlank = new CPopupWidgetButton("");
            aBlank.setEnabled(false);
            aBlank.setOwner(this);
            itsTopPanel.add(aBlank);
        }

        itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Disable");
        itsButtons[itsButtonCount - 2].setOwner(this);
        itsMidPanel.add(itsButtons[itsButtonCount - 2]);
        itsButtons[itsButtonCount - 1] = new CPopupWidgetButton("Set Format");
        itsButtons[itsButtonCount - 1].setOwner(this);
        itsBottomPanel.add(itsButtons[itsButtonCount - 1]);
    }

    void addMixedButtons() {
        char aChar = '!';

        // 64 consecutive characters, starting at '!', go into indices 0 to 63.
        for (int i = 0; i < itsButtonCount - 2; i++) {
            Character aChar2 = new Character(aChar++);
            itsButtons[i] = new CPopupWidgetButton(aChar2.toString());
            itsButtons[i].setOwner(this);
            itsTopPanel.add(itsButtons[i]);
        }

        for (int j = 0; j < 6; j++) {
            CPopupWidgetButton aBlank = new CPopupWidgetButton("");
            aBlank.setEnabled(false);
            aBlank.setOwner(this);
            itsTopPanel.add(aBlank);
        }

        // In this layout, the last index (65) is space in the mid panel and index 64 is Enter
        // Value in the bottom panel.
        itsButtons[itsButtonCount - 1] = new CPopupWidgetButton("space");
        itsButtons[itsButtonCount - 1].setOwner(this);
        itsMidPanel.add(itsButtons[itsButtonCount - 1]);
        itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Enter Value");
        itsButtons[itsButtonCount - 2].setOwner(this);
        itsBottomPanel.add(itsButtons[itsButtonCount - 2]);
    }

    void addNumericButtons() {
        // Labels match their indices: button i shows i, for i from 0 to 99.
        for (int i = 0; i < itsButtonCount - 3; i++) {
            itsButtons[i] = new CPopupWidgetButton(String.valueOf(i));
            itsButtons[i].setOwner(this);
            itsTopPanel.add(itsButtons[i]);
        }
        itsButtons[itsButtonCount - 3] = new CPopupWidgetButton("100+");
        itsButtons[itsButtonCount - 3].setOwner(this);
        its100Panel.add(itsButtons[itsButtonCount - 3]);
        itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Not Required");
        itsButtons[itsButtonCount - 2].setOwner(this);
        itsMidPanel.add(itsButtons[itsButtonCount - 2]);
        itsButtons[itsButtonCount - 1] = new CPopupWidgetButton(
                "Not Available");
        itsButtons[itsButtonCount - 1].setOwner(this);
        itsBottomPanel.add(itsButtons[itsButtonCount - 1]);
    }

    public int getHelpID() {
        return itsHelpID;
    }

    public void onColorChange() {
    }

    public void onFontChange() {
        setFont(new Font(CWidgetProperties.getFontType(),
                CWidgetProperties.getFontStyle(),
                CWidgetProperties.getFontSize()));
    }

    /**
     * Hides the popup first, and then notifies the owner if one is set. With no owner, the
     * selection only closes the popup.
     */
    public void onSelected(String theText) {
        setVisible(false);

        if (itsOwner != null)
            itsOwner.onSelected(theText);
    }

    public void setActive(int theIndex) {
        itsActive[theIndex] = true;
        itsButtons[theIndex].setEnabled(true);
    }

    /**
     * Clears every current flag, restoring the stored colour on the button that was current. On
     * the first call no flag is set, so nothing is restored.
     */
    public void setCurrent(int theIndex) {
        int i;
        int aIndex;

        aIndex = theIndex;

        for (i = 0; i < itsButtonCount; i++) {
            if (itsCurrent[i] && itsButtons[i] != null)
                itsButtons[i].setForeground(itsNormalForeground);
            itsCurrent[i] = false;
        }

        // Any index of 103 or above maps to the "100+" slot at 100; 101 and 102 are used as given.
        if (aIndex >= NUMERIC_BUTTONS)
            aIndex = 100;
        // The index must be from 0 up to the button count minus one. For the 28- and 66-button
        // popups, an index from their count up to 102 throws ArrayIndexOutOfBoundsException, and
        // so does any negative index.
        itsCurrent[aIndex] = true;
        // Enables the button without setting its itsActive flag.
        itsButtons[aIndex].setEnabled(true);
        // The previous current button gets its colour back above; the new one turns yellow here.
        itsNormalForeground = itsButtons[aIndex].getForeground();
        itsButtons[aIndex].setForeground(Color.yellow);
    }

    public void setDisabledAll() {
        // Requires every slot to hold a button, which is true only for the three supported counts.
        for (int i = 0; i < itsButtonCount; i++) {
            itsActive[i] = false;
            itsButtons[i].setEnabled(false);
        }
    }

    public void setEnabledAll() {
        for (int i = 0; i < itsButtonCount; i++) {
            itsActive[i] = true;
            itsButtons[i].setEnabled(true);
        }
    }

    public void setHelpID(int theID) {
        itsHelpID = theID;
    }

    public void setInactive(int theIndex) {
        itsActive[theIndex] = false;
        itsButtons[theIndex].setEnabled(false);
    }

    public void setOwner(IPopupWidgetOwner theOwner) {
        itsOwner = theOwner;
    }

    /**
     * Delegates directly to JPopupMenu.show, placing the popup at the given position relative to
     * theObject.
     */
    public void show(JComponent theObject, int theX, int theY) {
        super.show(theObject, theX, theY);
    }
}
