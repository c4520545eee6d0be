/*
 * Runs a popup calculator dialog in which the display text field serves as both the entry buffer
 * and the result display. Digits are built up as text around a trailing dot, and every operation
 * parses that text, computes with doubles and writes the result back. Binary operators work left
 * to right: each operator press applies the previously pressed operator to the running value
 * itsPrevVal and the shown value, then becomes the pending operator itself. Single-value functions
 * such as trig, roots and unit conversions act only on the shown value, and = and Enter report the
 * running value to an ICalculatorOwner. Buttons reach their handlers by method name through a
 * reflective listener, keystrokes are turned into button clicks, and the isClear, isDecimal,
 * isReady and isInvalid flags, shared by all handlers, decide how the next press treats the field.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

// Calculator widget
//      Provides a popup calculator object with basic arithmetic functions
//	plus advanced trigionemtric functions and an inch-to-mm converter.

/** calculator popup dialog
 *
 */
public class CCalculator extends JDialog {

    // class variables
    private static final int COS = 7;
    /**
     * Operation codes: EQUAL to MULTIPLY are kept in itsCurrentCalc as the pending binary
     * operation, and SIN to ATAN are passed straight to performTrigCalculations; each switch
     * relies on the codes in its group being distinct, and on -1 matching none of them.
     */
    private static final int SIN = 6;
    private static final int ATAN = 11;
    private static final int ACOS = 10;
    private static final int ASIN = 9;
    private static final int TAN = 8;
    private static final int ADD = 1;
    private static final int SUBTRACT = 2;
    private static final int MULTIPLY = 4;
    private static final int DIVIDE = 3;
    /**
     * EQUAL has no case in performBasicCalculations' switch, so while it is pending an operator
     * press leaves the running value as it is.
     */
    private static final int EQUAL = 0;
    private static final int PI = 5;

    // instance variables
    private boolean isReady = false;		// true if current calc is valid
    /**
     * While true, addNumberInField appends digits after the dot; while false it inserts them in
     * front of the trailing dot.
     */
    private boolean isDecimal = false;		// true if fractional value
    /**
     * Set whenever a result is written to the field, so the next digit or decimal press starts a
     * fresh '.' instead of extending that result; entry handlers clear it again.
     */
    private boolean isClear = false;		// true if field should be cleared
    private ICalculatorOwner itsOwner;	        // owner interface
    /**
     * Running total kept by performBasicCalculations; this is what = and Enter send to the owner,
     * and C resets it to 0.0.
     */
    private double itsPrevVal;			// holds previous entry and total
    /**
     * Operator code still waiting for its right-hand operand; it is read only while isReady is
     * true, which is why C can leave it as it is.
     */
    private int itsCurrentCalc;			// holds current calculation selection
    /**
     * Starts true to match degreeRadBut being selected in jbInit; buttonGrpEH keeps the two in
     * step afterwards.
     */
    private boolean isDegree = true;	        // degrees vs. radians
    private JFrame itsFrame;			// parent frame
    /**
     * Defaults to 0.0, so MR before any MS shows zero.
     */
    private double itsMemory;			// memory holder
    /**
     * Raised by performBasicCalculations or performTrigCalculations when an input cannot be
     * computed, and lowered again by displayErrorMsg straight after the check, so it does not
     * carry into the next operation.
     */
    private boolean isInvalid = false;          // invalid field flag

    // ui components
    private Border border1;
    Border border3;
    BorderLayout borderLayout1 = new BorderLayout(5, 5);
    CLabelWidget westLbl = new CLabelWidget("");
    CLabelWidget eastLbl = new CLabelWidget("");
    CPanelWidget centerPnl = new CPanelWidget();
    CPanelWidget buttonPnl = new CPanelWidget();
    CButtonWidget addButton = new CButtonWidget();
    CButtonWidget subtractButton = new CButtonWidget();
    CButtonWidget multiplyButton = new CButtonWidget();
    CButtonWidget divideButton = new CButtonWidget();
    CLabelWidget blankLbl = new CLabelWidget();
    CButtonWidget equalButton = new CButtonWidget();
    FlowLayout mainPnlLayout = new FlowLayout(FlowLayout.CENTER, 5, 5);
    CButtonWidget ceButton = new CButtonWidget();
    CButtonWidget cButton = new CButtonWidget();
    CButtonWidget sqrtButton = new CButtonWidget();
    CButtonWidget tanButton = new CButtonWidget();
    CButtonWidget sineButton = new CButtonWidget();
    CButtonWidget piButton = new CButtonWidget();
    CButtonWidget arcsineButton = new CButtonWidget();
    CButtonWidget inverseButton = new CButtonWidget();
    CPanelWidget northPnl = new CPanelWidget();
    CButtonWidget cosButton = new CButtonWidget();
    CButtonWidget arccosButton = new CButtonWidget();
    CButtonWidget percentButton = new CButtonWidget();
    CButtonWidget arctanButton = new CButtonWidget();
    GridLayout gridLayout2 = new GridLayout(2, 1);
    CPanelWidget northTfPnl = new CPanelWidget();
    CButtonGroupWidget northButtonGrp = new CButtonGroupWidget();
    CDynaTextFloatTF valueTxtField = new CDynaTextFloatTF();
    FlowLayout flowLayout1 = new FlowLayout();
    CButtonWidget memStoreButton = new CButtonWidget();
    CButtonWidget memRecallButton = new CButtonWidget();
    CButtonWidget memClearButton = new CButtonWidget();
    CRadioButtonWidget radianRadBut = new CRadioButtonWidget();
    CRadioButtonWidget degreeRadBut = new CRadioButtonWidget();
    CButtonWidget enterButton = new CButtonWidget();
    CButtonWidget inchMetricButton = new CButtonWidget();
    CButtonWidget metricInchButton = new CButtonWidget();
    CPanelWidget functionPadPnl = new CPanelWidget();
    GridLayout functionPadLayout = new GridLayout(4, 4, 4, 4);
    CLabelWidget blkLbl = new CLabelWidget();
    CButtonWidget threeButton = new CButtonWidget();
    CPanelWidget numberPadPnl = new CPanelWidget();
    CButtonWidget eightButton = new CButtonWidget();
    CButtonWidget zeroButton = new CButtonWidget();
    CButtonWidget nineButton = new CButtonWidget();
    CButtonWidget fourButton = new CButtonWidget();
    CButtonWidget sixButton = new CButtonWidget();
    CButtonWidget fiveButton = new CButtonWidget();
    CButtonWidget twoButton = new CButtonWidget();
    CButtonWidget sevenButton = new CButtonWidget();
    CButtonWidget oneButton = new CButtonWidget();
    GridLayout numPadLayout = new GridLayout(4, 3, 4, 4);
    CButtonWidget plusminusButton = new CButtonWidget();
    CButtonWidget decimalButton = new CButtonWidget();
    CButtonWidget squaredButton = new CButtonWidget();
    /**
     * Builds the UI, calls pack before centering so centerDialog works with the final size, wires
     * each button to its handler by name, and seeds the display. A non-empty theValue is shown
     * with isClear set, so the first digit typed replaces it while an operator pressed first uses
     * it as the first operand; null or an empty string gives the bare '.' display.
     */
    public CCalculator(JFrame theFrame, String theValue) {
        super(theFrame);
        itsFrame = theFrame;
        try {
            // If building the UI throws, the stack trace is printed and construction goes on with
            // whatever components were set up.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pack();

        // setup event handling
        addButton.addActionListener(new CEventHandler(this, "addButtonEH"));
        subtractButton.addActionListener(new CEventHandler(this, "subtractButtonEH"));
        multiplyButton.addActionListener(new CEventHandler(this, "multiplyButtonEH"));
        divideButton.addActionListener(new CEventHandler(this, "divideButtonEH"));
        equalButton.addActionListener(new CEventHandler(this, "equalButtonEH"));
        enterButton.addActionListener(new CEventHandler(this, "enterButtonEH"));
        memClearButton.addActionListener(new CEventHandler(this, "memoryClearEH"));
        memStoreButton.addActionListener(new CEventHandler(this, "memoryStoreEH"));
        memRecallButton.addActionListener(new CEventHandler(this, "memoryRecallEH"));
        oneButton.addActionListener(new CEventHandler(this, "oneButtonEH"));
        twoButton.addActionListener(new CEventHandler(this, "twoButtonEH"));
        threeButton.addActionListener(new CEventHandler(this, "threeButtonEH"));
        fourButton.addActionListener(new CEventHandler(this, "fourButtonEH"));
        fiveButton.addActionListener(new CEventHandler(this, "fiveButtonEH"));
        sixButton.addActionListener(new CEventHandler(this, "sixButtonEH"));
        sevenButton.addActionListener(new CEventHandler(this, "sevenButtonEH"));
        eightButton.addActionListener(new CEventHandler(this, "eightButtonEH"));
        nineButton.addActionListener(new CEventHandler(this, "nineButtonEH"));
        zeroButton.addActionListener(new CEventHandler(this, "zeroButtonEH"));
        decimalButton.addActionListener(new CEventHandler(this, "decimalButtonEH"));
        plusminusButton.addActionListener(new CEventHandler(this, "plusminusButtonEH"));
        percentButton.addActionListener(new CEventHandler(this, "percentButtonEH"));
        sqrtButton.addActionListener(new CEventHandler(this, "sqrtButtonEH"));
        squaredButton.addActionListener(new CEventHandler(this, "squaredButtonEH"));
        inverseButton.addActionListener(new CEventHandler(this, "inverseButtonEH"));
        ceButton.addActionListener(new CEventHandler(this, "ceButtonEH"));
        cButton.addActionListener(new CEventHandler(this, "cButtonEH"));
        inchMetricButton.addActionListener(new CEventHandler(this, "inchMetricEH"));
        metricInchButton.addActionListener(new CEventHandler(this, "metricInchEH"));
        piButton.addActionListener(new CEventHandler(this, "piButtonEH"));
        sineButton.addActionListener(new CEventHandler(this, "sineButtonEH"));
        cosButton.addActionListener(new CEventHandler(this, "cosButtonEH"));
        tanButton.addActionListener(new CEventHandler(this, "tanButtonEH"));
        arcsineButton.addActionListener(new CEventHandler(this, "arcsineButtonEH"));
        arccosButton.addActionListener(new CEventHandler(this, "arccosButtonEH"));
        arctanButton.addActionListener(new CEventHandler(this, "arctanButtonEH"));
        // An action from the radio group makes buttonGrpEH re-read which unit is selected.
        northButtonGrp.addActionListener(new CEventHandler(this, "buttonGrpEH"));
        // Keys are handled on release by CKeystrokeEH, which turns them into clicks on the
        // matching buttons.
        this.addKeyListener(new CKeystrokeEH());

        CGeneralUtilities.centerDialog(this);
        if (theValue != null && theValue.compareTo("")!=0) {
            valueTxtField.setText(theValue);
            isClear = true;
        } else {
            valueTxtField.setText(".");
        }
    }

    /**
     * As with the other operator buttons, only the code is passed on; the addition itself is done
     * when the next operator, = or Enter is pressed.
     */
    public void addButtonEH() {
        // just perform the addition
        performBasicCalculations(ADD);
    }

    /**
     * The field always holds a dot, and whole digits are kept in front of the trailing dot until
     * the decimal key is pressed. Example: '.' plus 5 inserts at index 0 to give '5.', then 3
     * inserts at index 1 to give '53.'; after the decimal key, 2 is appended to give '53.2'. The
     * insert index length-1 needs a non-empty field, which the digit handlers and ceButtonEH keep
     * by restoring at least '.'.
     */
    private void addNumberInField(String theVal) {
        // insert number at apprpriate place
        StringBuffer aBuffer = new StringBuffer(valueTxtField.getText());
        if (isDecimal) {
            aBuffer = aBuffer.append(theVal);
        } else {
            aBuffer = aBuffer.insert(aBuffer.length() - 1, theVal);
        }
        valueTxtField.setText(aBuffer.toString());
    }

    /**
     * The result is in degrees or radians according to isDegree; inputs outside -1..1 bring up the
     * error message instead.
     */
    public void arccosButtonEH() {
        performTrigCalculations(ACOS);
    }

    /**
     * Same range rule and unit handling as arccos.
     */
    public void arcsineButtonEH() {
        performTrigCalculations(ASIN);
    }

    /**
     * Accepts any input; the result is converted to degrees when isDegree is set.
     */
    public void arctanButtonEH() {
        performTrigCalculations(ATAN);
    }

    /**
     * Any state other than the degree button being selected counts as radians.
     */
    public void buttonGrpEH() {
        // setup degrees/radians flag
        if (degreeRadBut.isSelected()) {
            isDegree = true;
        } else {
            isDegree = false;
        }
    }

    /**
     * Full clear: drops the running total and pending state, so the next operator starts a new
     * chain by taking the shown value as its first operand. Memory is kept, and itsCurrentCalc is
     * left as it is because it is not read again until isReady is set.
     */
    public void cButtonEH() {
        itsPrevVal = 0.0;
        isClear = false;
        isReady = false;
        isDecimal = false;
        valueTxtField.setText(".");
    }

    /**
     * Backspace on the display text. Examples: '53.' loses the digit before the dot and becomes
     * '5.'; '53.2' loses its last digit and becomes '53.'; '5.' becomes empty and is then reset to
     * '.'; a bare '.' is left as it is. isDecimal is not touched, so after decimal digits are
     * deleted, new digits still go after the dot.
     */
    public void ceButtonEH() {
        String aStr = valueTxtField.getText();
        // remove last digit in a field, keeping a trailing dot last
        if (aStr.length() > 1 && aStr.endsWith(".")) {
            // Cuts the character just before the trailing dot and puts the dot back.
            aStr = aStr.substring(0, aStr.length() - 2) + ".";
        } else if (aStr.length() > 0 && !aStr.endsWith(".")) {
            aStr = aStr.substring(0, aStr.length() - 1);
        }
        // Restores the '.' placeholder so addNumberInField always has a position to insert before.
        if (aStr.length() == 0) {
            aStr = ".";
        }
        valueTxtField.setText(aStr);
        // With isClear off, the next digit extends the edited text instead of starting over.
        isClear = false;
    }

    /**
     * In degree mode the input is converted to radians first, e.g. 60 gives about 0.5.
     */
    public void cosButtonEH() {
        performTrigCalculations(COS);
    }


    /** allow entry of a decimal value
     */
    public void decimalButtonEH() {
        // After a result, a decimal press starts from a fresh '.', so the digits that follow form
        // '.5' instead of extending the old value.
        if (isClear) {
            valueTxtField.setText(".");
        }
        isClear = false;
        // From here on digits are appended after the dot; pressing the key again has no further
        // effect.
        isDecimal = true;
    }

    /** display an error message
     */
    private void displayErrorMsg() {
        // Used by the operation paths that detect bad input; the field is left showing the input
        // that failed.
        CMessageBox.informationalMessageOK(itsFrame, "Invalid input", "Error");
        // Resetting here limits the flag to the span between the failing computation and this
        // message.
        isInvalid= false;
    }

    /**
     * Division by zero is caught when this pending DIVIDE is applied, not at this press.
     */
    public void divideButtonEH() {
        performBasicCalculations(DIVIDE);
    }

    /**
     * Like each digit handler: when a result is showing, the field is reset to '.' in whole-number
     * mode, then the digit is placed by addNumberInField, and isClear is turned off so further
     * digits extend this entry.
     */
    public void eightButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("8");
        isClear = false;
    }

    /**
     * Same as equalButtonEH, but the dialog is hidden afterwards. itsOwner must already have been
     * set through setCalculatorOwner, since it is called without a check. Example: 12 + 3 Enter
     * applies the pending ADD, sends the text for 15 and closes; Enter with no operator pending
     * sends the shown value, because performBasicCalculations copies it into itsPrevVal.
     */
    public void enterButtonEH() {
        // perform calculation
        performBasicCalculations(EQUAL);
        itsOwner.onCalculation(CNumericUtils.doubleToText(itsPrevVal));
        // close calculator
        try {
            // Any exception from hiding is discarded; the owner has already been notified at this
            // point.
            setVisible(false);
        } catch (Exception e) {
        }
    }

    /**
     * Finishes the pending operation and reports the running total while the dialog stays open.
     * EQUAL then becomes the pending code, so if a number is typed next and an operator pressed,
     * that number is not combined: the running total is shown again instead.
     */
    public void equalButtonEH() {
        // perform calculations
        performBasicCalculations(EQUAL);
        // notify owner of change
        itsOwner.onCalculation(CNumericUtils.doubleToText(itsPrevVal));
        // leave window open
    }

    /**
     * Example: after a result is shown, pressing 5 gives '5.' instead of adding to the result.
     */
    public void fiveButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("5");
        isClear = false;
    }

    /**
     * When a result is showing, isDecimal is also cleared here, so this digit goes in front of the
     * dot.
     */
    public void fourButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("4");
        isClear = false;
    }

    /**
     * Multiplies by 25.4 millimetres per inch, e.g. 2 becomes 50.8. Only the display changes, so
     * the converted value can still be the operand of a pending operator; isClear makes the next
     * digit start a new entry.
     */
    public void inchMetricEH() {
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = (aVal * 25.4);
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * Reciprocal of the shown value, e.g. 4 becomes 0.25. Double division by zero does not throw;
     * it gives an infinity that is handed to doubleToText.
     */
    public void inverseButtonEH() {
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = 1 / aVal;
        isClear = true;		// change state
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * Builds the component tree: the value field above a row of degree/radian and memory controls
     * at the top, a 4x3 number pad and a 4x4 function pad in the middle, and the operator row with
     * = and Enter at the bottom, with narrow labels as side margins.
     */
    private void jbInit() throws Exception {
        // routine to setup ui
        Font aFont = cButton.getFont();
        Font aOrangeFont = new Font(aFont.getName(), Font.BOLD, aFont.getSize());

        // Raised bevel with a 5-pixel inner margin that frames the centre pad area.
        border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(134, 134, 134), new Color(93, 93, 93)), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Top and side padding around the display area.
        border3 = BorderFactory.createEmptyBorder(8, 20, 0, 20);

        // set dialog properties
        this.setTitle("Calculator");
        this.getContentPane().setLayout(borderLayout1);

        // setup components
        addButton.setFont(new Font("Dialog", Font.BOLD, 16));
        addButton.setForeground(Color.blue);
        addButton.setPreferredSize(new Dimension(55, 30));
        addButton.setFocusPainted(false);
        addButton.setText("+");
        addButton.setDefaultCapable(false);
        subtractButton.setFont(new Font("Dialog", Font.BOLD, 16));
        subtractButton.setForeground(Color.blue);
        subtractButton.setPreferredSize(new Dimension(55, 30));
        subtractButton.setFocusPainted(false);
        subtractButton.setText("-");
        subtractButton.setDefaultCapable(false);
        multiplyButton.setFont(new Font("Dialog", 1, 16));
        multiplyButton.setForeground(Color.blue);
        multiplyButton.setPreferredSize(new Dimension(55, 30));
        multiplyButton.setFocusPainted(false);
        multiplyButton.setText("*");
        multiplyButton.setDefaultCapable(false);
        divideButton.setFont(new Font("Dialog", 1, 16));
        divideButton.setForeground(Color.blue);
        divideButton.setPreferredSize(new Dimension(55, 30));
        divideButton.setFocusPainted(false);
        divideButton.setText("/");
        divideButton.setDefaultCapable(false);
        blankLbl.setPreferredSize(new Dimension(20, 40));
        equalButton.setFont(new Font("Dialog", 1, 16));
        equalButton.setForeground(Color.blue);
        equalButton.setPreferredSize(new Dimension(55, 30));
        equalButton.setToolTipText("Perform calculation");
        equalButton.setDefaultCapable(false);
        equalButton.setText("=");

        centerPnl.setLayout(mainPnlLayout);
        ceButton.setFont(aOrangeFont);
        ceButton.setBackground(new Color(140, 140, 140));
        ceButton.setForeground(Color.ORANGE);
        ceButton.setPreferredSize(new Dimension(35, 27));
        ceButton.setToolTipText("Backspace one space");
        ceButton.setFocusPainted(false);
        ceButton.setMnemonic('E');
        ceButton.setText("CE");
        ceButton.setDefaultCapable(false);
        cButton.setFont(aOrangeFont);
        cButton.setBackground(new Color(140, 140, 140));
        cButton.setForeground(Color.ORANGE);
        cButton.setPreferredSize(new Dimension(35, 27));
        cButton.setToolTipText("Clear display");
        cButton.setFocusPainted(false);
        cButton.setMnemonic('C');
        cButton.setText("C");
        cButton.setDefaultCapable(false);
        sqrtButton.setForeground(Color.blue);
        sqrtButton.setPreferredSize(new Dimension(35, 27));
        sqrtButton.setToolTipText("Square root");
        sqrtButton.setFocusPainted(false);
        sqrtButton.setMnemonic('Q');
        sqrtButton.setText("sqrt");
        sqrtButton.setDefaultCapable(false);
        tanButton.setForeground(Color.blue);
        tanButton.setPreferredSize(new Dimension(35, 27));
        tanButton.setToolTipText("Tangent");
        tanButton.setFocusPainted(false);
        tanButton.setMnemonic('T');
        tanButton.setText("tan");
        tanButton.setDefaultCapable(false);
        sineButton.setForeground(Color.blue);
        sineButton.setPreferredSize(new Dimension(35, 27));
        sineButton.setToolTipText("Sine");
        sineButton.setFocusPainted(false);
        sineButton.setMnemonic('S');
        sineButton.setText("sin");
        sineButton.setDefaultCapable(false);
        arcsineButton.setForeground(Color.blue);
        arcsineButton.setPreferredSize(new Dimension(35, 27));
        arcsineButton.setToolTipText("Arc sine");
        arcsineButton.setFocusPainted(false);
        arcsineButton.setMnemonic('A');
        arcsineButton.setText("asin");
        arcsineButton.setDefaultCapable(false);
        piButton.setForeground(Color.blue);
        piButton.setPreferredSize(new Dimension(35, 27));
        piButton.setToolTipText("Value of PI");
        piButton.setFocusPainted(false);
        piButton.setMnemonic('P');
        piButton.setText("pi");
        piButton.setDefaultCapable(false);
        inverseButton.setForeground(Color.blue);
        inverseButton.setPreferredSize(new Dimension(35, 27));
        inverseButton.setToolTipText("Inverse of value");
        inverseButton.setFocusPainted(false);
        inverseButton.setText("1/x");
        inverseButton.setDefaultCapable(false);
        northPnl.setLayout(gridLayout2);
        centerPnl.setBorder(border1);
        centerPnl.setMinimumSize(new Dimension(470, 160));
        centerPnl.setPreferredSize(new Dimension(470, 160));
        northPnl.setBorder(border3);
        northPnl.setPreferredSize(new Dimension(300, 73));
        cosButton.setForeground(Color.blue);
        cosButton.setPreferredSize(new Dimension(35, 27));
        cosButton.setToolTipText("Cosine");
        cosButton.setMnemonic('I');
        cosButton.setText("cos");
        arccosButton.setForeground(Color.blue);
        arccosButton.setPreferredSize(new Dimension(35, 27));
        arccosButton.setToolTipText("Arc cosine");
        arccosButton.setMnemonic('O');
        arccosButton.setText("acos");
        percentButton.setForeground(Color.blue);
        percentButton.setPreferredSize(new Dimension(35, 27));
        percentButton.setToolTipText("Percentage");
        percentButton.setText("%");
        arctanButton.setForeground(Color.blue);
        arctanButton.setPreferredSize(new Dimension(35, 27));
        arctanButton.setToolTipText("Arc tan");
        arctanButton.setMnemonic('N');
        arctanButton.setText("atan");
        valueTxtField.setPreferredSize(new Dimension(420, 27));
        valueTxtField.setHorizontalAlignment(SwingConstants.RIGHT);
        buttonPnl.setPreferredSize(new Dimension(330, 60));
        northButtonGrp.setLayout(flowLayout1);
        memStoreButton.setMaximumSize(new Dimension(55, 27));
        memStoreButton.setMinimumSize(new Dimension(55, 27));
        memStoreButton.setPreferredSize(new Dimension(55, 27));
        memStoreButton.setToolTipText("Store value in memory");
        memStoreButton.setText("MS");
        memStoreButton.setDefaultCapable(false);
        memRecallButton.setMaximumSize(new Dimension(55, 27));
        memRecallButton.setMinimumSize(new Dimension(55, 27));
        memRecallButton.setPreferredSize(new Dimension(55, 27));
        memRecallButton.setToolTipText("Recall value in memory");
        memRecallButton.setText("MR");
        memRecallButton.setDefaultCapable(false);
        memClearButton.setMaximumSize(new Dimension(55, 27));
        memClearButton.setMinimumSize(new Dimension(55, 27));
        memClearButton.setPreferredSize(new Dimension(55, 27));
        memClearButton.setToolTipText("Clear value in memory");
        memClearButton.setText("MC");
        memClearButton.setDefaultCapable(false);
        radianRadBut.setPreferredSize(new Dimension(115, 24));
        radianRadBut.setText("Radians");
        radianRadBut.setMnemonic('R');
        degreeRadBut.setPreferredSize(new Dimension(115, 24));
        // Degrees starts selected, matching the initial value true of isDegree.
        degreeRadBut.setSelected(true);
        degreeRadBut.setText("Degrees");
        degreeRadBut.setMnemonic('D');
        enterButton.setFont(aOrangeFont);
        enterButton.setBackground(new Color(140, 140, 140));
        enterButton.setForeground(Color.ORANGE);
        // Enter is the one button set here as default-capable, while many others are marked not
        // default-capable.
        enterButton.setDefaultCapable(true);
        enterButton.setPreferredSize(new Dimension(90, 30));
        enterButton.setToolTipText("Perform calculation and close");
        enterButton.setText("=  Enter");
        inchMetricButton.setForeground(new Color(0, 144, 0));
        inchMetricButton.setToolTipText("Convert value to millimeters");
        inchMetricButton.setText("I-M");
        metricInchButton.setForeground(new Color(0, 144, 0));
        metricInchButton.setToolTipText("Convert value to inches");
        metricInchButton.setText("M-I");
        functionPadPnl.setLayout(functionPadLayout);
        functionPadPnl.setMinimumSize(new Dimension(250, 140));
        functionPadPnl.setPreferredSize(new Dimension(260, 140));
        blkLbl.setPreferredSize(new Dimension(8, 5));
        blkLbl.setMinimumSize(new Dimension(8, 5));
        blkLbl.setMaximumSize(new Dimension(8, 5));
        threeButton.setPreferredSize(new Dimension(35, 27));
        threeButton.setFocusPainted(false);
        threeButton.setText("3");
        threeButton.setDefaultCapable(false);
        // The 4x3 grid is filled row by row in the order the buttons are added below: 7 8 9, 4 5
        // 6, 1 2 3, 0 +/- and the decimal point.
        numberPadPnl.setLayout(numPadLayout);
        numberPadPnl.setPreferredSize(new Dimension(165, 140));
        eightButton.setPreferredSize(new Dimension(35, 27));
        eightButton.setFocusPainted(false);
        eightButton.setText("8");
        eightButton.setDefaultCapable(false);
        zeroButton.setPreferredSize(new Dimension(35, 27));
        zeroButton.setFocusPainted(false);
        zeroButton.setText("0");
        zeroButton.setDefaultCapable(false);
        nineButton.setPreferredSize(new Dimension(35, 27));
        nineButton.setFocusPainted(false);
        nineButton.setText("9");
        nineButton.setDefaultCapable(false);
        fourButton.setPreferredSize(new Dimension(35, 27));
        fourButton.setFocusPainted(false);
        fourButton.setText("4");
        fourButton.setDefaultCapable(false);
        sixButton.setPreferredSize(new Dimension(35, 27));
        sixButton.setFocusPainted(false);
        sixButton.setText("6");
        sixButton.setDefaultCapable(false);
        fiveButton.setPreferredSize(new Dimension(35, 27));
        fiveButton.setFocusPainted(false);
        fiveButton.setText("5");
        fiveButton.setDefaultCapable(false);
        twoButton.setPreferredSize(new Dimension(35, 27));
        twoButton.setFocusPainted(false);
        twoButton.setText("2");
        twoButton.setDefaultCapable(false);
        sevenButton.setPreferredSize(new Dimension(35, 27));
        sevenButton.setFocusPainted(false);
        sevenButton.setText("7");
        sevenButton.setDefaultCapable(false);
        oneButton.setPreferredSize(new Dimension(35, 27));
        oneButton.setFocusPainted(false);
        oneButton.setText("1");
        oneButton.setDefaultCapable(false);
        plusminusButton.setFont(new Font("Dialog", 0, 14));
        plusminusButton.setPreferredSize(new Dimension(35, 27));
        plusminusButton.setFocusPainted(false);
        plusminusButton.setText("+/-");
        plusminusButton.setDefaultCapable(false);
        decimalButton.setFont(new Font("Dialog", 1, 16));
        decimalButton.setPreferredSize(new Dimension(35, 27));
        decimalButton.setFocusPainted(false);
        decimalButton.setText(".");
        decimalButton.setDefaultCapable(false);
        squaredButton.setForeground(Color.blue);
        squaredButton.setFocusPainted(false);
        squaredButton.setText("X^2");
        squaredButton.setDefaultCapable(false);
        squaredButton.setToolTipText("Squared");
        this.getContentPane().add(centerPnl, BorderLayout.CENTER);
        centerPnl.add(numberPadPnl, null);
        numberPadPnl.add(sevenButton, null);
        numberPadPnl.add(eightButton, null);
        numberPadPnl.add(nineButton, null);
        numberPadPnl.add(fourButton, null);
        numberPadPnl.add(fiveButton, null);
        numberPadPnl.add(sixButton, null);
        numberPadPnl.add(oneButton, null);
        numberPadPnl.add(twoButton, null);
        numberPadPnl.add(threeButton, null);
        numberPadPnl.add(zeroButton, null);
        numberPadPnl.add(plusminusButton, null);
        numberPadPnl.add(decimalButton, null);
        centerPnl.add(blkLbl, null);
        centerPnl.add(functionPadPnl, null);
        // Fifteen buttons go into the 4x4 grid, added row by row: sin asin CE C, cos acos % pi,
        // tan atan I-M M-I, then sqrt 1/x X^2, which leaves the last cell empty.
        functionPadPnl.add(sineButton, null);
        functionPadPnl.add(arcsineButton, null);
        functionPadPnl.add(ceButton, null);
        functionPadPnl.add(cButton, null);
        functionPadPnl.add(cosButton, null);
        functionPadPnl.add(arccosButton, null);
        functionPadPnl.add(percentButton, null);
        functionPadPnl.add(piButton, null);
        functionPadPnl.add(tanButton, null);
        functionPadPnl.add(arctanButton, null);
        functionPadPnl.add(inchMetricButton, null);
        functionPadPnl.add(metricInchButton, null);
        functionPadPnl.add(sqrtButton, null);
        functionPadPnl.add(inverseButton, null);
        functionPadPnl.add(squaredButton, null);
        buttonPnl.add(addButton, null);
        buttonPnl.add(subtractButton, null);
        buttonPnl.add(multiplyButton, null);
        buttonPnl.add(divideButton, null);
        buttonPnl.add(equalButton, null);
        buttonPnl.add(blankLbl, null);
        buttonPnl.add(enterButton, null);
        eastLbl.setPreferredSize(new Dimension(7, 15));
        westLbl.setPreferredSize(new Dimension(7, 15));
        this.getContentPane().add(buttonPnl, BorderLayout.SOUTH);
        this.getContentPane().add(westLbl, BorderLayout.WEST);
        this.getContentPane().add(eastLbl, BorderLayout.EAST);
        this.getContentPane().add(northPnl, BorderLayout.NORTH);
        // The north panel's 2x1 grid stacks the value field above the unit and memory row.
        northPnl.add(northTfPnl, null);
        northTfPnl.add(valueTxtField, null);
        northPnl.add(northButtonGrp, null);
        northButtonGrp.add(degreeRadBut, null);
        northButtonGrp.add(radianRadBut, null);
        northButtonGrp.add(memClearButton, null);
        northButtonGrp.add(memRecallButton, null);
        northButtonGrp.add(memStoreButton, null);
    }

    /**
     * Only the memory value is reset; the display and running total stay as they are.
     */
    public void memoryClearEH() {
        // clear memory
        itsMemory = 0.0;
    }

    /**
     * Shows the stored value, then calls performTrigCalculations with -1, a code no case matches,
     * so the value is only parsed and reformatted and isClear is set; the next digit then starts a
     * fresh entry.
     */
    public void memoryRecallEH() {
        // retrieve memory contents
        valueTxtField.setText(CNumericUtils.doubleToText(itsMemory));
        performTrigCalculations(-1);

    }

    /**
     * Parses whatever is shown, including a partly typed entry such as '12.', and replaces the
     * previous memory.
     */
    public void memoryStoreEH() {
        // store current value in memory
        itsMemory = CNumericUtils.textToDouble(valueTxtField.getText());
    }

    /**
     * Divides by 25.4, e.g. 50.8 becomes 2; like inchMetricEH it leaves the running total and the
     * pending operator alone.
     */
    public void metricInchEH() {
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = (aVal / 25.4);
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * The product is formed when the next operator, = or Enter is pressed.
     */
    public void multiplyButtonEH() {
        performBasicCalculations(MULTIPLY);
    }

    /**
     * Example: the field '1.' becomes '19.' when isDecimal is false, and '1.9' when it is true.
     */
    public void nineButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("9");
        isClear = false;
    }

    /**
     * The digit goes in front of the dot unless the decimal key has been pressed for this entry.
     */
    public void oneButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("1");
        isClear = false;
    }

    /**
     * Divides by 100, e.g. 50 becomes 0.5. itsPrevVal is not involved, so 200 + 50 % = gives
     * 200.5.
     */
    public void percentButtonEH() {
        // perform percentage calculation and reset display
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = aVal / 100;
        isClear = true;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /** depending on type of previous calculation, perform addition,
     *  subtraction, multiplication, division in appropriate order
     */
    private void performBasicCalculations(int theCalc) {

        // Set first, so the next digit replaces whatever this call leaves on screen, whether a
        // result or the operand just entered.
        isClear = true;
        // The right-hand operand is whatever the field shows at this moment.
        double aCurVal = CNumericUtils.textToDouble(valueTxtField.getText());
        // Example: 2 + 3 * 4 = runs as follows. At +, isReady is false, so 2 is stored and ADD is
        // pending; at *, ADD gives 5, which is shown, and MULTIPLY becomes pending; at =, MULTIPLY
        // gives 20. Operators apply strictly left to right, with no precedence.
        if (isReady) {
            switch (itsCurrentCalc) {
                case ADD:
                    itsPrevVal = itsPrevVal + aCurVal;
                    break;
                case SUBTRACT:
                    itsPrevVal = itsPrevVal - aCurVal;
                    break;
                case DIVIDE:
                    // check for divide by zero
                    if (aCurVal == 0) {
                        isInvalid = true;
                    } else {
                        itsPrevVal = itsPrevVal / aCurVal;
                    }
                    break;
                case MULTIPLY:
                    itsPrevVal = itsPrevVal * aCurVal;
                    break;
            }
            // check for valid result
            if (isInvalid) {
                // After an error the field keeps the operand that was typed; a valid result
                // replaces it on screen.
                displayErrorMsg();
            } else {
                valueTxtField.setText(CNumericUtils.doubleToText(itsPrevVal));
            }

        } else {
            // First operator of a chain, or the first after C.
            itsPrevVal = aCurVal;	// grab current value for next calculation
        }
        // From here on every operator press combines with itsPrevVal until C resets isReady.
        isReady = true;
        isDecimal = false;
        // The operator just pressed waits for the next operand.
        itsCurrentCalc = theCalc;

    }

    /** perform trigionmetric calculation/conversion for single
     *  numbers
     *
     */
    private void performTrigCalculations(int theCalc) {

        // Works only on the shown value and leaves itsPrevVal and the pending operator alone, so 2
        // + sin 30 = gives about 2.5 in degree mode. isClear is set whether or not the result
        // turns out valid.
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        // Forward functions convert a degree input to radians before the call, and inverse
        // functions convert a radian result to degrees after it. Example in degree mode: sin 30
        // computes sin(0.5236), about 0.5, and asin 0.5 gives 0.5236 radians, shown as 30. Codes
        // with no case, such as the -1 from memoryRecallEH, leave aVal as parsed.
        switch (theCalc) {
            case SIN:
                // convert to radians?
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                aVal = Math.sin(aVal);
                break;
            case COS:
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                aVal = Math.cos(aVal);
                break;
            case TAN:
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                aVal = Math.tan(aVal);
                break;
            case ASIN:
                // asin is defined only on -1..1; outside that range the break leaves the switch
                // early, with the input unchanged and the error flag set.
                if (aVal < -1 || aVal > 1) {
                    isInvalid = true;
                    break;
                }
                aVal = Math.asin(aVal);
                // check for degrees
                if (isDegree) {
                    aVal = Math.toDegrees(aVal);
                }
                break;

            case ACOS:
                // Same range rule as ASIN, since acos has the same domain.
                if (aVal < -1 || aVal > 1) {
                    isInvalid = true;
                    break;
                }
                aVal = Math.acos(aVal);
                // check for degrees
                if (isDegree) {
                    aVal = Math.toDegrees(aVal);
                }
                break;
            case ATAN:
                // atan accepts any value, so there is no range check; its result lies within
                // -90..90 degrees.
                aVal = Math.atan(aVal);
                // check for degrees
                if (isDegree) {
                    aVal = Math.toDegrees(aVal);
                }
                break;
        }

        // check for invalid value
        if (isInvalid) {
            // On error the field keeps the input; otherwise the result replaces it.
            displayErrorMsg();
        } else {
            valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        }

    }

    /**
     * Replaces the display with Math.PI, which can serve as the operand of a pending operator;
     * isClear makes the next digit start fresh instead of extending the constant.
     */
    public void piButtonEH() {
        isClear = true;
        valueTxtField.setText(CNumericUtils.doubleToText(Math.PI));
    }

    /**
     * Because 0 - 0.0 is +0.0, negating zero never yields a negative zero. The negated value is
     * written back through doubleToText and isClear is set, so a digit typed next starts a new
     * entry.
     */
    public void plusminusButtonEH() {
        // negate number in field
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        // subtract from 0 to change sign
        aVal = 0 - aVal;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        isClear = true;
    }

    /** set owner of calculator control
     */
    public void setCalculatorOwner(ICalculatorOwner theOwner) {
        // Must be called before = or Enter is used, because both call itsOwner without a check.
        itsOwner = theOwner;
    }

    /**
     * Same reset-then-insert pattern as the other digit buttons.
     */
    public void sevenButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("7");
        isClear = false;
    }

    /**
     * In degree mode, 30 gives about 0.5.
     */
    public void sineButtonEH() {
        performTrigCalculations(SIN);
    }

    /**
     * The digit goes in front of the trailing dot unless decimal entry is active.
     */
    public void sixButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("6");
        isClear = false;
    }

    /**
     * Example: 16 becomes 4. A negative input shows the error message and leaves the field as it
     * is, while isClear is still set, so the next digit starts over.
     */
    public void sqrtButtonEH() {
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        if (aVal < 0.0) {
            displayErrorMsg();
        } else {
            aVal = Math.sqrt(aVal);
            valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        }
        isClear = true;
    }

    /**
     * Example: -3 becomes 9; a large enough value overflows to infinity in double arithmetic.
     */
    public void squaredButtonEH() {
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = aVal * aVal;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        isClear = true;
    }

    /**
     * The difference is taken later, as itsPrevVal minus the operand entered after this press.
     */
    public void subtractButtonEH() {
        performBasicCalculations(SUBTRACT);
    }

    /**
     * In degree mode the input is converted to radians before Math.tan is called.
     */
    public void tanButtonEH() {
        performTrigCalculations(TAN);
    }

    /**
     * A result on screen is discarded before the digit is placed.
     */
    public void threeButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("3");
        isClear = false;
    }

    /**
     * Example: '.' then 2 gives '2.'.
     */
    public void twoButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("2");
        isClear = false;
    }

    /**
     * A zero is kept as text like any other digit: '.' then 0 gives '0.'.
     */
    public void zeroButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
            isDecimal = false;
        }
        addNumberInField("0");
        isClear = false;
    }

    /** keystroke event handler for calculator
    */
    public class CKeystrokeEH implements KeyListener {

       /**
        * Only key releases are acted on; presses and typed characters are ignored.
        */
       public void keyPressed(KeyEvent e) {
      }
      /**
       * Matches on virtual key codes, so main-row and keypad digits reach the same buttons. The
       * operators and the decimal point are matched only by their keypad codes, while = uses the
       * main-row VK_EQUALS.
       */
      public void keyReleased(KeyEvent e) {

         // map released keys onto the matching calculator buttons
         int aCode = e.getKeyCode();
         switch(aCode) {
            case KeyEvent.VK_EQUALS:
               // doClick fires the button's action listeners, so a key takes the same reflective
               // path as a mouse click.
               equalButton.doClick();
               break;
            case KeyEvent.VK_0:
            case KeyEvent.VK_NUMPAD0:
               zeroButton.doClick();
               break;
            case KeyEvent.VK_1:
            case KeyEvent.VK_NUMPAD1:
               oneButton.doClick();
               break;
            case KeyEvent.VK_2:
            case KeyEvent.VK_NUMPAD2:
               twoButton.doClick();
               break;
           case KeyEvent.VK_3:
            case KeyEvent.VK_NUMPAD3:
               threeButton.doClick();
               break;
           case KeyEvent.VK_4:
            case KeyEvent.VK_NUMPAD4:
               fourButton.doClick();
               break;
            case KeyEvent.VK_5:
            case KeyEvent.VK_NUMPAD5:
               fiveButton.doClick();
               break;
            case KeyEvent.VK_6:
            case KeyEvent.VK_NUMPAD6:
               sixButton.doClick();
               break;
            case KeyEvent.VK_7:
            case KeyEvent.VK_NUMPAD7:
               sevenButton.doClick();
               break;
            case KeyEvent.VK_8:
            case KeyEvent.VK_NUMPAD8:
               eightButton.doClick();
               break;
           case KeyEvent.VK_9:
            case KeyEvent.VK_NUMPAD9:
               nineButton.doClick();
               break;
            case KeyEvent.VK_MULTIPLY:
               multiplyButton.doClick();
               break;
            case KeyEvent.VK_DIVIDE:
               divideButton.doClick();
               break;
            case KeyEvent.VK_ADD:
               addButton.doClick();
               break;
            case KeyEvent.VK_SUBTRACT:
               subtractButton.doClick();
               break;
            case KeyEvent.VK_ENTER:
               // Enter calculates, notifies the owner and closes the dialog.
               enterButton.doClick();
               break;
            case KeyEvent.VK_DECIMAL:
               decimalButton.doClick();
               break;
            case KeyEvent.VK_BACK_SPACE:
               // Backspace performs the one-digit CE erase, not a full clear.
               ceButton.doClick();
               break;
      }
    }
      public void keyTyped(KeyEvent e) {
      }
   }


    /** internal event handler
     */
    class CEventHandler implements ActionListener {
        /**
         * Object whose public no-argument method is called on each action.
         */
        Object inTarget;
        /**
         * Name of that method, resolved only when an action arrives.
         */
        String inMethodName;

        /**
         * Nothing is checked at construction, so a wrong name shows up only as a click that does
         * nothing.
         */
        public CEventHandler(Object theTarget, String theName) {
            inTarget = theTarget;
            inMethodName = theName;
        }

        /**
         * The method is looked up on every action rather than cached, using the target's runtime
         * class. Any failure, whether a missing method or an exception thrown inside the handler,
         * is caught and dropped here.
         */
        public void actionPerformed(ActionEvent e) {
            // invoke the named handler method on the target
            try {
                // Empty type and argument arrays select the overload that takes no parameters.
                Class[] argTypes = new Class[]{};
                Method method = inTarget.getClass().getMethod(inMethodName, argTypes);
                Object[] args = new Object[]{};

                method.invoke(inTarget, args);
            } catch (Exception e1) {
            }
        }

    }


}
