/*
 * Modal-style value prompt that uses a CardLayout to show either a text field, in the default
 * mode, or a combo box of choices, in the list mode. The single-frame constructor builds both
 * cards and listeners. The list constructor then switches to the select card and sets itsType to
 * 1. OK stores the text or the chosen item in itsValue, Cancel stores null, and both hide the
 * dialog, after which the caller reads the result with getValue. setVisible centres the dialog on
 * the screen each time it is shown.
 */
package com.zalmezo.widgets;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CEnterValue extends JDialog {
    CButtonWidget okButton = new CButtonWidget();
    CButtonWidget cancelButton = new CButtonWidget();
    CPanelWidget cardPanel = new CPanelWidget();
    CardLayout cardLayout1 = new CardLayout();
    CPanelWidget enterPanel = new CPanelWidget();
    CPanelWidget selectPanel = new CPanelWidget();
    CComboBoxWidget valueCombo = new CComboBoxWidget();
    CLabelWidget value2Lbl = new CLabelWidget();
    CLabelWidget valueLbl = new CLabelWidget();
    CDynaTextInt valueTxtField = new CDynaTextInt();
    /**
     * 0 means the value comes from the text field, and 1 means it comes from the combo. Only the
     * list constructor sets it to 1.
     */
    private int itsType = 0;
    /**
     * Stays null until OK is pressed. It is reset to null by Cancel and left unchanged when the
     * window is closed from its title bar.
     */
    private String itsValue;

    // List Constructor
    public CEnterValue(JFrame theFrame, DefaultComboBoxModel theList) {
        // Runs the full simple-edit setup first, so the enter card is shown briefly before the
        // select card replaces it here.
        this(theFrame);

        CardLayout aCard = (CardLayout) cardPanel.getLayout();
        aCard.show(cardPanel, "selectPanel");
        itsType = 1;
        // OK calls toString on the selected item, so this model must hold a selection when OK is
        // pressed. getSelectedItem returns null for an empty model.
        valueCombo.setModel(theList);
    }

    // Simple Edit Constructor
    public CEnterValue(JFrame theFrame) {
        super(theFrame);

        setTitle("Enter Value");

        // theFrame must not be null, because its location and size are read here. This
        // parent-relative position is replaced as soon as setVisible(true) centres the dialog on
        // the screen.
        Point aPoint = theFrame.getLocation();

        Dimension aDim = theFrame.getSize();
        Dimension aSize = this.getSize();
        aPoint.translate((aDim.width - aSize.width) / 2,
            (aDim.height - aSize.height) / 2);
        this.setLocation(aPoint);
        jbInit();

        CardLayout aCard = (CardLayout) cardPanel.getLayout();
        aCard.show(cardPanel, "enterPanel");

        // Add a Window Listener
        SymWindow aSymWindow = new SymWindow(this);
        this.addWindowListener(aSymWindow);
        // Both the field's action event and an Enter key press go through okButton.doClick, so
        // every way of confirming runs the same OK handler.
        valueTxtField.addActionListener(new CtextEH());
        valueTxtField.addKeyListener(new CEnterKeyEH());
        okButton.addActionListener(new CokButtonEH());
        cancelButton.addActionListener(new CcancelButtonEH());

        // Set Default Value
        valueTxtField.setText("0");
    }

    /**
     * Returns the text or item string after OK, and null after Cancel or if OK was never pressed.
     */
    public String getValue() {
        return itsValue;
    }

    private void jbInit() {
        getContentPane().setLayout(null);
        this.setSize(265, 140);
        this.setVisible(false);
        valueLbl.setText("Enter Value:");
        valueLbl.setBounds(new Rectangle(30, 15, 100, 25));
        valueTxtField.setBounds(new Rectangle(131, 15, 75, 25));
        okButton.setText("OK");
        okButton.setBounds(new Rectangle(70, 70, 75, 25));
        cancelButton.setText("Cancel");
        // The card panel holds both cards at the same bounds. Which card is visible is chosen by
        // the name passed to CardLayout.show, not by the order they are added.
        cardPanel.setBounds(new Rectangle(5, 5, 300, 58));
        cardPanel.setLayout(cardLayout1);
        selectPanel.setLayout(null);
        enterPanel.setLayout(null);
        valueCombo.setBounds(new Rectangle(131, 15, 88, 26));
        value2Lbl.setText("Select Value:");
        value2Lbl.setBounds(new Rectangle(30, 15, 100, 25));
        this.getContentPane().add(cardPanel, null);
        cardPanel.add(enterPanel, "enterPanel");
        enterPanel.add(valueLbl, null);
        enterPanel.add(valueTxtField, null);
        cardPanel.add(selectPanel, "selectPanel");
        selectPanel.add(valueCombo, null);
        selectPanel.add(value2Lbl, null);
        this.getContentPane().add(cancelButton);
        this.getContentPane().add(okButton);
        cancelButton.setBounds(new Rectangle(155, 70, 75, 25));
    }

    public void setVisible(boolean b) {
        // Center The Dialog
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920×1080 screen, the 265×140 dialog is placed at ((1920 − 265) / 2, (1080
        // − 140) / 2) = (827, 470).
        int xLoc = (screen.width - this.getSize().width) / 2;
        int yLoc = (screen.height - this.getSize().height) / 2;

        // The dialog is moved only when it is being shown, so hiding it leaves its location
        // unchanged.
        if (b)
            this.setLocation(xLoc, yLoc);

        super.setVisible(b);
    }

    public class CcancelButtonEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            itsValue = null;

            try {
                CEnterValue.this.setVisible(false);
            } catch (Exception err) {
            }
        }
    }

    public class CEnterKeyEH implements KeyListener {
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                okButton.doClick();
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    public class CokButtonEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Reads from whichever widget belongs to the current mode. The other widget is ignored
            // even if it has been changed.
            if (itsType == 0)
                itsValue = valueTxtField.getText();
            else {
                itsValue = valueCombo.getSelectedItem().toString();
            }

            try {
                CEnterValue.this.setVisible(false);
            } catch (Exception err) {
            }
        }
    }

    public class CtextEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            okButton.doClick();
        }
    }

    static class SymWindow extends WindowAdapter {
        private final CEnterValue dialog;

        SymWindow(CEnterValue dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();

            if (object == dialog)
                dialog.dispose();
        }
    }
}
