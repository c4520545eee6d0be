/*
 * Combines a numeric text field and a small calculator button into one horizontal panel. Most
 * setters pass straight through to the inner CDynaTextFloatTF. Pressing the button opens a modal
 * CCalculator seeded with the field's current text, with the field registered as its owner.
 * setIsCalcOn supplies the frame used as the calculator's parent, so itsFrame stays null until
 * that call is made.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CDynaTextFloat extends CPanelWidget implements IWidget {
    CDynaTextFloatTF mainTxtField = new CDynaTextFloatTF();
    CButtonWidget calcButton;
    Border border1;
    private JFrame itsFrame;

    public CDynaTextFloat() {
        this.calcButton = new com.zalmezo.widgets.CButtonWidget();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Use Event Handlers
        calcButton.addActionListener(new CDynaTextFloat.CCalcEH());
    }

    public String getText() {
        return mainTxtField.getText();
    }

    /**
     * Reports only the text field's state. setEnabled always sets both widgets together, so this
     * matches the button unless one of them is changed directly.
     */
    public boolean isEnabled() {
        if (mainTxtField.isEnabled())
            return true;

        return false;
    }

    private void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                new Color(255, 255, 255), new Color(255, 255, 255),
                new Color(103, 101, 98), new Color(148, 145, 140));

        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // The same value is used as both the preferred and the maximum size, so BoxLayout never
        // widens the button, and the text field takes all the remaining width.
        Dimension aSize = new Dimension(13, 27);
        calcButton.setPreferredSize(aSize);
        calcButton.setContentAreaFilled(false);
        calcButton.setBorder(border1);
        calcButton.setMaximumSize(aSize);

        // Reads the static sIconPath, which is initialised when the class loads and so before any
        // constructor runs.
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
                    CDynaTextFloat.sIconPath, "calc_tf.gif"));
        calcButton.setIcon(aIcon);
        this.add(mainTxtField, null);
        this.add(calcButton, null);
    }

    public void setEnabled(boolean theVal) {
        mainTxtField.setEnabled(theVal);
        calcButton.setEnabled(theVal);
    }

    public void setHelpID(int theID) {
        mainTxtField.setHelpID(theID);
    }

    /**
     * The frame is kept even when theVal is false, and later clicks use it as the calculator's
     * parent.
     */
    public void setIsCalcOn(boolean theVal, JFrame theFrame) {
        itsFrame = theFrame;
        mainTxtField.setCalcOn(theVal);
    }

    public void setMax(int theMax) {
        mainTxtField.setMax(theMax);
    }

    public void setMin(int theMin) {
        mainTxtField.setMin(theMin);
    }

    public void setOwner(CDynaTextOwner theOwner) {
        mainTxtField.setOwner(theOwner);
    }

    public void setText(String theText) {
        mainTxtField.setText(theText);
    }

    /**
     * Read once when the class loads; later changes to MySystem.sZalmezoIconPath don't reach it.
     */
    static String sIconPath = MySystem.sZalmezoIconPath;

    public class CCalcEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Display the Calculator.
            CCalculator aCalc = new CCalculator(itsFrame,
                    mainTxtField.getText());
            aCalc.setCalculatorOwner(mainTxtField);
            // Because the dialog is modal, setVisible(true) blocks until the calculator closes, so
            // the refresh below runs only after it is dismissed.
            aCalc.setModal(true);
            aCalc.setVisible(true);

            // Refresh the field.
            mainTxtField.updateUI();
        }
    }
}
