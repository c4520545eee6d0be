/*
 * Provides a modal "Get Value" dialog over the debugger frame. It asks for a named variable with a
 * subscript, or for a numbered intcom, dblcom or relcom value, and then shows the reply. Each Get
 * button packs its request into a CVariableDataItem and passes it to the frame's writeTheG01File.
 * A reply is shown when updateVariableValue receives an item: one of nine CardLayout cards in the
 * center panel is chosen by the item's type, and its fields are filled. Changing tabs recolors the
 * tab titles and returns the center to the start card. The constructor builds widgets, stores the
 * frame, lays out, configures spinners and attaches listeners last.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements CDynaTextOwner so that initializeSpinner can register the dialog as owner of its four
 * spinners. The fields below are package-private, so the static Get handlers can read them through
 * their dialog reference.
 */
public class CGetValueDialog extends JDialog implements CDynaTextOwner {
    /**
     * border2 frames otherPanel, border3 frames getValuePanel and border4 frames centerPanel; each
     * wraps an etched or titled border around empty padding.
     */
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    BorderLayout borderLayout1;
    /**
     * Layout of centerPanel. Its cards are named start, scalar, text, point, vector, matrix,
     * intcom, dblcom and relcom, and updateValue and CTabEH switch between them by these exact
     * strings.
     */
    CardLayout cardLayout1;
    CPanelWidget centerPanel;
    CButtonWidget closeButton;
    CLabelWidget dblcomLbl;
    CPanelWidget dblcomPanel;
    CSpinner dblcomSpin;
    CLabelWidget dblcomValLbl;
    CPanelWidget dblcomValPanel;
    CTextFieldWidget dblcomValTxtField;
    CButtonWidget getButton;
    CButtonWidget getCLButton;
    CButtonWidget getDblcomButton;
    CButtonWidget getIntcomButton;
    CButtonWidget getRelcomButton;
    CButtonWidget getStackButton;
    CPanelWidget getValuePanel;
    /**
     * Stacks otherPanel's two buttons in one column of two rows with a 10-pixel vertical gap.
     */
    GridLayout gridLayout1;
    CLabelWidget intcomLbl;
    CPanelWidget intcomPanel;
    CSpinner intcomSpin;
    CLabelWidget intcomValLbl;
    CPanelWidget intcomValPanel;
    CTextFieldWidget intcomValTxtField;
    /**
     * Owning frame, used for the icon path, the look-and-feel setting, message boxes, and every
     * request this dialog sends.
     */
    private CDebuggerFrame itsFrame;
    CLabelWidget matrixALbl;
    CLabelWidget matrixBLbl;
    CLabelWidget matrixCLbl;
    CLabelWidget matrixDLbl;
    CPanelWidget matrixPanel;
    CLabelWidget matrixValueLbl;
    CTextFieldWidget matrixXATxtField;
    CTextFieldWidget matrixXBTxtField;
    CTextFieldWidget matrixXCTxtField;
    CTextFieldWidget matrixXDTxtField;
    CLabelWidget matrixXLbl;
    CTextFieldWidget matrixYATxtField;
    CTextFieldWidget matrixYBTxtField;
    CTextFieldWidget matrixYCTxtField;
    CTextFieldWidget matrixYDTxtField;
    CLabelWidget matrixYLbl;
    CTextFieldWidget matrixZATxtField;
    CTextFieldWidget matrixZBTxtField;
    CTextFieldWidget matrixZCTxtField;
    CTextFieldWidget matrixZDTxtField;
    CLabelWidget matrixZLbl;
    CPanelWidget otherPanel;
    CPanelWidget pointPanel;
    CLabelWidget pointValueLbl;
    CLabelWidget pointXLbl;
    CTextFieldWidget pointXTxtField;
    CLabelWidget pointYLbl;
    CTextFieldWidget pointYTxtField;
    CLabelWidget pointZLbl;
    CTextFieldWidget pointZTxtField;
    CLabelWidget relcomLbl;
    CPanelWidget relcomPanel;
    CSpinner relcomSpin;
    CLabelWidget relcomValLbl;
    CPanelWidget relcomValPanel;
    CTextFieldWidget relcomValTxtField;
    CPanelWidget scalarPanel;
    CLabelWidget scalarValueLbl;
    CTextFieldWidget scalarValueTxtField;
    CLabelWidget southBlankLbl;
    CPanelWidget southPanel;
    CLabelWidget startLbl;
    CPanelWidget startPanel;
    CLabelWidget subscriptLbl;
    /**
     * Supplies the subscript text for a named-variable request; initializeSpinner gives it the
     * range 0 to 9999, starting at 0.
     */
    CSpinner subscriptSpin;
    /**
     * Created at field initialization, before the constructor body runs, unlike the other widgets,
     * which the constructor creates one by one.
     */
    MyMetalTabbedPane tabPane = new MyMetalTabbedPane();
    CPanelWidget textPanel;
    CLabelWidget textValueLbl;
    CTextFieldWidget textValueTxtField;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    CLabelWidget variableLbl;
    CPanelWidget variablePanel;
    CTextFieldWidget variableTxtField;
    CPanelWidget vectorPanel;
    CTextFieldWidget vectorValue1TxtField;
    CTextFieldWidget vectorValue2TxtField;
    CTextFieldWidget vectorValue3TxtField;
    CLabelWidget vectorValueLbl;

    /**
     * Creates every widget first and then stores itsFrame before jbInit runs, because setupTabs
     * and setupButtonIcons both read the frame during layout. Spinner setup and listener
     * registration come last, so no handler runs while the tabs are still being inserted and
     * colored.
     */
    public CGetValueDialog(CDebuggerFrame theFrame) {
        super(theFrame, "Get Value", true);
        centerPanel = new CPanelWidget();
        southPanel = new CPanelWidget();
        variablePanel = new CPanelWidget();
        intcomPanel = new CPanelWidget();
        dblcomPanel = new CPanelWidget();
        relcomPanel = new CPanelWidget();
        scalarPanel = new CPanelWidget();
        textPanel = new CPanelWidget();
        pointPanel = new CPanelWidget();
        vectorPanel = new CPanelWidget();
        matrixPanel = new CPanelWidget();
        intcomValPanel = new CPanelWidget();
        dblcomValPanel = new CPanelWidget();
        relcomValPanel = new CPanelWidget();
        startPanel = new CPanelWidget();
        closeButton = new CButtonWidget();
        southBlankLbl = new CLabelWidget();
        variableLbl = new CLabelWidget();
        variableTxtField = new CTextFieldWidget();
        getButton = new CButtonWidget();
        subscriptLbl = new CLabelWidget();
        subscriptSpin = new CSpinner();
        scalarValueLbl = new CLabelWidget();
        scalarValueTxtField = new CTextFieldWidget();
        textValueTxtField = new CTextFieldWidget();
        textValueLbl = new CLabelWidget();
        pointValueLbl = new CLabelWidget();
        pointXLbl = new CLabelWidget();
        pointYLbl = new CLabelWidget();
        pointXTxtField = new CTextFieldWidget();
        pointYTxtField = new CTextFieldWidget();
        pointZTxtField = new CTextFieldWidget();
        pointZLbl = new CLabelWidget();
        matrixYCTxtField = new CTextFieldWidget();
        matrixYATxtField = new CTextFieldWidget();
        matrixXBTxtField = new CTextFieldWidget();
        matrixZATxtField = new CTextFieldWidget();
        matrixZCTxtField = new CTextFieldWidget();
        matrixXDTxtField = new CTextFieldWidget();
        matrixZBTxtField = new CTextFieldWidget();
        matrixYDTxtField = new CTextFieldWidget();
        matrixXATxtField = new CTextFieldWidget();
        matrixZDTxtField = new CTextFieldWidget();
        matrixYBTxtField = new CTextFieldWidget();
        matrixXCTxtField = new CTextFieldWidget();
        matrixXLbl = new CLabelWidget();
        matrixYLbl = new CLabelWidget();
        matrixZLbl = new CLabelWidget();
        matrixALbl = new CLabelWidget();
        matrixBLbl = new CLabelWidget();
        matrixCLbl = new CLabelWidget();
        matrixDLbl = new CLabelWidget();
        vectorValueLbl = new CLabelWidget();
        vectorValue1TxtField = new CTextFieldWidget();
        vectorValue2TxtField = new CTextFieldWidget();
        vectorValue3TxtField = new CTextFieldWidget();
        startLbl = new CLabelWidget();
        matrixValueLbl = new CLabelWidget();
        getIntcomButton = new CButtonWidget();
        intcomLbl = new CLabelWidget();
        intcomSpin = new CSpinner();
        dblcomLbl = new CLabelWidget();
        dblcomSpin = new CSpinner();
        getDblcomButton = new CButtonWidget();
        relcomLbl = new CLabelWidget();
        relcomSpin = new CSpinner();
        getRelcomButton = new CButtonWidget();
        intcomValLbl = new CLabelWidget();
        intcomValTxtField = new CTextFieldWidget();
        dblcomValLbl = new CLabelWidget();
        dblcomValTxtField = new CTextFieldWidget();
        relcomValLbl = new CLabelWidget();
        relcomValTxtField = new CTextFieldWidget();
        getStackButton = new CButtonWidget();
        getCLButton = new CButtonWidget();
        getValuePanel = new CPanelWidget();
        otherPanel = new CPanelWidget();
        borderLayout1 = new BorderLayout();
        cardLayout1 = new CardLayout();
        gridLayout1 = new GridLayout();
        itsFrame = theFrame;

        // An exception from layout is only printed, and construction continues, so the dialog can
        // still be shown with part of its layout missing.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        variableTxtField.setCaretPosition(0);
        initializeSpinner();
        registerListeners();
    }

    /**
     * Sets each spinner's range and starting text and makes this dialog its owner. The subscript
     * runs from 0 to 9999. The numbered-value spinners start at 1 with upper bounds of 5000 for
     * intcoms, 2000 for dblcoms and 1000 for relcoms. The handlers read the spinner text directly,
     * so an untouched intcom spinner sends the key INT=1.
     */
    private void initializeSpinner() {
        subscriptSpin.setMin(0);
        subscriptSpin.setMax(9999);
        subscriptSpin.setText("0");
        subscriptSpin.setOwner(this);
        intcomSpin.setMin(1);
        intcomSpin.setMax(5000);
        intcomSpin.setText("1");
        intcomSpin.setOwner(this);
        dblcomSpin.setMin(1);
        dblcomSpin.setMax(2000);
        dblcomSpin.setText("1");
        dblcomSpin.setOwner(this);
        relcomSpin.setMin(1);
        relcomSpin.setMax(1000);
        relcomSpin.setText("1");
        relcomSpin.setOwner(this);
    }

    /**
     * Builds the whole layout: a four-tab pane to the north, the card-based result area in the
     * center, and the Close button to the south. Most panels use a null layout, so the Rectangle
     * given to each child alone decides its position and size. setupTabs must run after the four
     * tabs are inserted, and icons are loaded at the very end.
     */
    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Value Type");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5, 10, 5, 10));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Get Variable Value");
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Other Get Functions");
        border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Other Get Functions"),BorderFactory.createEmptyBorder(5,10,5,10));
        border3 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Get Variable Value"),BorderFactory.createEmptyBorder(3, 5, 3, 5));
        border4 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),BorderFactory.createEmptyBorder(0, 20, 0, 0));
        this.setSize(new Dimension(545, 400));

        // center the dialog
        CGeneralUtilities.centerDialog(this);

        getContentPane().setLayout(borderLayout1);
        textPanel.setLayout(null);
        pointPanel.setLayout(null);
        vectorPanel.setLayout(null);
        matrixPanel.setLayout(null);
        scalarPanel.setLayout(null);
        startPanel.setLayout(null);
        centerPanel.setBorder(border4);
        getValuePanel.setBorder(border3);
        // Absolute bounds are needed here because variablePanel, which holds this box and
        // otherPanel, has a null layout.
        getValuePanel.setBounds(new Rectangle(10, 10, 355, 100));
        getValuePanel.setLayout(null);
        otherPanel.setBorder(border2);
        otherPanel.setBounds(new Rectangle(385, 10, 140, 100));
        otherPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(10);
        getContentPane().add(tabPane, BorderLayout.NORTH);
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        // The tabs must sit at indices 0 to 3 before setupTabs runs, because it sets colors by
        // exactly those indices.
        tabPane.insertTab("Variables",null,variablePanel,"variables",0);
        tabPane.insertTab("Intcoms",null,intcomPanel,"intcom", 1);
        tabPane.insertTab("Dblcoms",null,dblcomPanel,"dblcom", 2);
        tabPane.insertTab("Relcoms",null,relcomPanel,"relcom", 3);
        setupTabs();

        // The start card's placeholder. updateValue and CTabEH write the same string back, so a
        // wording change here must be repeated in both places.
        startLbl.setForeground(Color.blue);
        startLbl.setHorizontalAlignment(SwingConstants.CENTER);
        startLbl.setText("*** Variable Value Results will be displayed here ***");
        startLbl.setVerticalAlignment(SwingConstants.CENTER);
        startLbl.setVerticalTextPosition(SwingConstants.CENTER);
        startLbl.setBounds(new Rectangle(95, 55, 300, 30));
        startPanel.add(startLbl, null);
        scalarValueLbl.setText("Scalar Variable Value:");
        scalarValueLbl.setBounds(new Rectangle(25, 40, 150, 25));
        scalarValueTxtField.setBounds(new Rectangle(176, 40, 120, 25));
        scalarPanel.add(scalarValueLbl, null);
        scalarPanel.add(scalarValueTxtField, null);
        textValueTxtField.setBounds(new Rectangle(171, 40, 160, 25));
        textValueLbl.setBounds(new Rectangle(25, 40, 145, 25));
        textValueLbl.setText("Text Variable Value:");
        textPanel.add(textValueLbl, null);
        textPanel.add(textValueTxtField, null);
        pointValueLbl.setText("Point Variable Coordinates:");
        pointValueLbl.setBounds(new Rectangle(25, 27, 175, 25));
        pointXLbl.setHorizontalAlignment(SwingConstants.CENTER);
        pointXLbl.setText("X:");
        pointXLbl.setBounds(new Rectangle(50, 62, 25, 25));
        pointYLbl.setHorizontalAlignment(SwingConstants.CENTER);
        pointYLbl.setText("Y:");
        pointYLbl.setBounds(new Rectangle(155, 62, 25, 25));
        pointZLbl.setText("Z:");
        pointZLbl.setBounds(new Rectangle(260, 62, 25, 25));
        pointZLbl.setHorizontalAlignment(SwingConstants.CENTER);
        pointXTxtField.setBounds(new Rectangle(76, 62, 65, 25));
        pointYTxtField.setBounds(new Rectangle(181, 62, 65, 25));
        pointZTxtField.setBounds(new Rectangle(286, 62, 65, 25));
        pointPanel.add(pointValueLbl, null);
        pointPanel.add(pointXLbl, null);
        pointPanel.add(pointXTxtField, null);
        pointPanel.add(pointYTxtField, null);
        pointPanel.add(pointYLbl, null);
        pointPanel.add(pointZLbl, null);
        pointPanel.add(pointZTxtField, null);
        vectorValueLbl.setText("Vector Variable Values:");
        vectorValueLbl.setBounds(new Rectangle(25, 35, 175, 25));
        vectorValue1TxtField.setBounds(new Rectangle(60, 70, 75, 25));
        vectorValue2TxtField.setBounds(new Rectangle(150, 70, 75, 25));
        vectorValue3TxtField.setBounds(new Rectangle(240, 70, 75, 25));
        vectorPanel.add(vectorValueLbl, null);
        vectorPanel.add(vectorValue1TxtField, null);
        vectorPanel.add(vectorValue2TxtField, null);
        vectorPanel.add(vectorValue3TxtField, null);
        matrixValueLbl.setText("Matrix Variable Values:");
        matrixValueLbl.setBounds(new Rectangle(20, 5, 200, 24));
        // The matrix fields form a grid: rows X, Y and Z at y 55, 95 and 135, and columns A to D
        // at x 38, 123, 208 and 293. The A to D header labels sit above them at y 30.
        matrixYCTxtField.setBounds(new Rectangle(208, 95, 80, 24));
        matrixYATxtField.setBounds(new Rectangle(38, 95, 80, 24));
        matrixXBTxtField.setBounds(new Rectangle(123, 55, 80, 24));
        matrixZATxtField.setBounds(new Rectangle(38, 135, 80, 24));
        matrixZCTxtField.setBounds(new Rectangle(208, 135, 80, 24));
        matrixXDTxtField.setBounds(new Rectangle(293, 55, 80, 24));
        matrixZBTxtField.setBounds(new Rectangle(123, 135, 80, 24));
        matrixYDTxtField.setBounds(new Rectangle(293, 95, 80, 24));
        matrixXATxtField.setBounds(new Rectangle(38, 55, 80, 24));
        matrixZDTxtField.setBounds(new Rectangle(293, 135, 80, 24));
        matrixYBTxtField.setBounds(new Rectangle(123, 95, 80, 24));
        matrixXCTxtField.setBounds(new Rectangle(208, 55, 80, 24));
        matrixXLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixXLbl.setText("X");
        matrixXLbl.setBounds(new Rectangle(10, 55, 25, 25));
        matrixYLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixYLbl.setText("Y");
        matrixYLbl.setBounds(new Rectangle(10, 95, 25, 25));
        matrixZLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixZLbl.setText("Z");
        matrixZLbl.setBounds(new Rectangle(10, 135, 25, 25));
        matrixALbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixALbl.setText("A");
        matrixALbl.setBounds(new Rectangle(65, 30, 25, 24));
        matrixBLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixBLbl.setText("B");
        matrixBLbl.setBounds(new Rectangle(150, 30, 25, 24));
        matrixCLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixCLbl.setText("C");
        matrixCLbl.setBounds(new Rectangle(235, 30, 25, 24));
        matrixDLbl.setHorizontalAlignment(SwingConstants.CENTER);
        matrixDLbl.setText("D");
        matrixDLbl.setBounds(new Rectangle(320, 30, 25, 24));
        matrixPanel.add(matrixXATxtField, null);
        matrixPanel.add(matrixYCTxtField, null);
        matrixPanel.add(matrixYATxtField, null);
        matrixPanel.add(matrixXBTxtField, null);
        matrixPanel.add(matrixZATxtField, null);
        matrixPanel.add(matrixZCTxtField, null);
        matrixPanel.add(matrixXDTxtField, null);
        matrixPanel.add(matrixZBTxtField, null);
        matrixPanel.add(matrixYDTxtField, null);
        matrixPanel.add(matrixZDTxtField, null);
        matrixPanel.add(matrixYBTxtField, null);
        matrixPanel.add(matrixXCTxtField, null);
        matrixPanel.add(matrixXLbl, null);
        matrixPanel.add(matrixYLbl, null);
        matrixPanel.add(matrixZLbl, null);
        matrixPanel.add(matrixBLbl, null);
        matrixPanel.add(matrixCLbl, null);
        matrixPanel.add(matrixALbl, null);
        matrixPanel.add(matrixDLbl, null);
        matrixPanel.add(matrixValueLbl, null);
        // The three numbered-value result cards share identical label and field bounds, so their
        // contents line up when the card switches.
        intcomValPanel.setLayout(null);
        intcomValLbl.setText("Intcom Value:");
        intcomValLbl.setBounds(new Rectangle(40, 50, 95, 24));
        intcomValTxtField.setBounds(new Rectangle(136,50, 125,25));
        intcomValPanel.add(intcomValLbl, null);
        intcomValPanel.add(intcomValTxtField, null);
        dblcomValPanel.setLayout(null);
        dblcomValLbl.setText("Dblcom Value:");
        dblcomValLbl.setBounds(new Rectangle(40, 50, 95, 24));
        dblcomValTxtField.setBounds(new Rectangle(136,50, 125,25));
        dblcomValPanel.add(dblcomValLbl, null);
        dblcomValPanel.add(dblcomValTxtField, null);
        relcomValPanel.setLayout(null);
        relcomValLbl.setText("Relcom Value:");
        relcomValLbl.setBounds(new Rectangle(40, 50, 95, 24));
        relcomValTxtField.setBounds(new Rectangle(136,50, 125,25));
        relcomValPanel.add(relcomValLbl, null);
        relcomValPanel.add(relcomValTxtField, null);
        variablePanel.setLayout(null);
        variablePanel.setPreferredSize(new Dimension(290, 115));
        variableLbl.setText("Variable Name:");
        variableLbl.setBounds(new Rectangle(15, 20, 104, 24));
        variableTxtField.setBounds(new Rectangle(120, 20, 150, 25));
        getButton.setBounds(new Rectangle(210, 58, 125, 27));
        getButton.setText("Get Value");
        subscriptLbl.setText("Subscript:");
        subscriptLbl.setBounds(new Rectangle(15, 58, 85, 25));
        subscriptSpin.setBounds(new Rectangle(120, 56, 85, 28));
        getValuePanel.add(subscriptLbl, null);
        getValuePanel.add(subscriptSpin, null);
        getValuePanel.add(getButton, null);
        getValuePanel.add(variableTxtField, null);
        getValuePanel.add(variableLbl, null);
        // getValuePanel sits at x 10 and otherPanel at x 385 on the Variables tab, both 100 pixels
        // high, forming two titled boxes side by side.
        variablePanel.add(getValuePanel, null);
        intcomPanel.setLayout(null);
        intcomPanel.setPreferredSize(new Dimension(290, 115));
        getIntcomButton.setText("Get Value");
        getIntcomButton.setBounds(new Rectangle(220, 45, 110, 25));
        intcomLbl.setBounds(new Rectangle(40, 45, 64, 25));
        intcomLbl.setText("Intcom:");
        intcomSpin.setBounds(new Rectangle(104, 44, 80, 28));
        intcomPanel.add(intcomLbl, null);
        intcomPanel.add(intcomSpin, null);
        intcomPanel.add(getIntcomButton, null);
        dblcomPanel.setLayout(null);
        dblcomPanel.setPreferredSize(new Dimension(290, 115));
        dblcomLbl.setText("Dblcom:");
        dblcomLbl.setBounds(new Rectangle(40, 45, 64, 25));
        dblcomSpin.setBounds(new Rectangle(104, 44, 80, 28));
        getDblcomButton.setBounds(new Rectangle(220, 45, 110,25));
        getDblcomButton.setText("Get Value");
        dblcomPanel.add(dblcomLbl, null);
        dblcomPanel.add(dblcomSpin, null);
        dblcomPanel.add(getDblcomButton, null);
        relcomPanel.setLayout(null);
        relcomPanel.setPreferredSize(new Dimension(290, 115));
        relcomLbl.setText("Relcom:");
        relcomLbl.setBounds(new Rectangle(40, 45, 64, 25));
        relcomSpin.setBounds(new Rectangle(104, 44, 80, 28));
        getRelcomButton.setBounds(new Rectangle(220, 45, 110, 25));
        getRelcomButton.setText("Get Value");
        relcomPanel.add(relcomLbl, null);
        relcomPanel.add(relcomSpin, null);
        relcomPanel.add(getRelcomButton, null);
        // These card names are the strings later passed to CardLayout.show. start is added first,
        // so it is the card shown when the dialog opens.
        centerPanel.setLayout(cardLayout1);
        centerPanel.add(startPanel, "start");
        centerPanel.add(scalarPanel, "scalar");
        centerPanel.add(textPanel, "text");
        centerPanel.add(pointPanel, "point");
        centerPanel.add(vectorPanel, "vector");
        centerPanel.add(matrixPanel, "matrix");
        centerPanel.add(intcomValPanel, "intcom");
        centerPanel.add(dblcomValPanel, "dblcom");
        centerPanel.add(relcomValPanel, "relcom");
        closeButton.setText("Close");
        closeButton.setPreferredSize(new Dimension(110, 25));
        // A blank 230-by-40 label placed before the Close button offsets the button horizontally
        // and gives the south strip its height.
        southBlankLbl.setPreferredSize(new Dimension(230, 40));
        southPanel.add(southBlankLbl, null);
        southPanel.add(closeButton, null);
        // otherPanel is added only to the Variables tab, so Get Stack and Get CL Rec appear on no
        // other tab.
        variablePanel.add(otherPanel, null);
        otherPanel.add(getStackButton, null);
        otherPanel.add(getCLButton, null);
        getStackButton.setText("Get Stack");
        getCLButton.setText("Get CL Rec");

        setupButtonIcons();
    }

    /**
     * Required by CDynaTextOwner for the spinners this dialog owns. The body is empty, so spinner
     * text changes reported here trigger nothing; values are read only when a Get button is
     * pressed.
     */
    public void onDynaTextChange(CDynaText theWidget, String theNewVal) {

    }

    /**
     * Attaches one handler to each button, to the tab pane and to the variable name field. The
     * four Get handlers are static classes, so they receive this dialog explicitly; the others are
     * inner classes that reach the dialog directly.
     */
    private void registerListeners() {
        closeButton.addActionListener(new CCloseButtonEH());
        getButton.addActionListener(new CGetButtonEH(this));
        getIntcomButton.addActionListener(new CGetIntcomButtonEH(this));
        getDblcomButton.addActionListener(new CGetDblcomButtonEH(this));
        getRelcomButton.addActionListener(new CGetRelcomButtonEH(this));
        variableTxtField.addCaretListener(new CVariableEH());
        tabPane.addChangeListener(new CTabEH() );
        getStackButton.addActionListener(new CStackEH());
        getCLButton.addActionListener(new CClRecEH() );
    }

    /**
     * Loads the icons from the frame's icon directory. A single ImageIcon instance is shared by
     * all four Get buttons; Get Stack and Get CL Rec receive no icon.
     */
    private void setupButtonIcons() {
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "CloseButtonIcon24.png"));
        closeButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "OkButtonIcon24.png"));
        getButton.setIcon(aIcon);
        getIntcomButton.setIcon(aIcon);
        getRelcomButton.setIcon(aIcon);
        getDblcomButton.setIcon(aIcon);
    }
    
    /**
     * Colors the tab titles. When the frame's look and feel is 1, every title is black; otherwise
     * every title is pale yellow (255, 255, 230). The selected tab is then set to black in both
     * cases. For example, with look and feel 2 and tab 2 selected, tabs 0, 1 and 3 are pale yellow
     * and tab 2 is black. Any selected index other than 0, 1 or 2 falls to the last branch and
     * blackens tab 3.
     */
    private void setupTabs() {
        
        // set up the colors for the various tabs
        Color aDefaultColor = new Color(255,255,230);
        if ( itsFrame.getLookandFeel() == 1 ) {  
            // this look and feel uses black fonts for all tabs
            tabPane.setForegroundAt(0,Color.BLACK);
            tabPane.setForegroundAt(1,Color.BLACK);
            tabPane.setForegroundAt(2,Color.BLACK);
            tabPane.setForegroundAt(3,Color.BLACK);
    }     else {       
            // set the default - selected will be different
            tabPane.setForegroundAt(0,aDefaultColor);
            tabPane.setForegroundAt(1,aDefaultColor);
            tabPane.setForegroundAt(2,aDefaultColor);
            tabPane.setForegroundAt(3,aDefaultColor);
        }            
            int aSelectedTab = tabPane.getSelectedIndex();
            if ( aSelectedTab == 0 ) {
                tabPane.setForegroundAt(0,Color.BLACK);
            } else if ( aSelectedTab == 1 ) {
                tabPane.setForegroundAt(1,Color.BLACK);
            } else if ( aSelectedTab == 2 ) {
                tabPane.setForegroundAt(2,Color.BLACK);
            } else {
                tabPane.setForegroundAt(3,Color.BLACK);
            }
        }  
        
   
    /**
     * Shows the result card that matches the item's type and fills its fields. A first value
     * starting with "*NO" takes precedence over the type and shows the start card. Type strings
     * are compared exactly and case-sensitively. INT, DBL and REL display the first value
     * unparsed. Any unmatched type shows the start card with its placeholder text.
     */
    private void updateValue( CVariableDataItem theItem ) {
        String aVarType = theItem.getVariableType();
        ArrayList aValue = theItem.getValue();
        // Read before any type test, so an empty value list throws here and the visible card does
        // not change.
        String aTmpVal = aValue.get(0).toString();
        // first check for undefined variable by response from G02 file
        if ( aTmpVal.startsWith("*NO")) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "start");
            // This replaces the placeholder text until a tab change or an unmatched type
            // restores it.
            startLbl.setText("*** VARIABLE IS NOT DEFINED ***");
            // remaining tests based on variable type (VARIABLE)
        } else if ( aVarType.compareTo("SCALAR") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "scalar");
            scalarValueTxtField.setText(aValue.get(0).toString());
        } else if ( aVarType.compareTo("TEXT") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "text");
            textValueTxtField.setText(aValue.get(0).toString());
        } else if ( aVarType.compareTo("POINT") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "point");
            try {
                // With fewer than three entries, fields before the missing index are set and the
                // rest keep their earlier text, then a message box reports the shortage. With two
                // values, X and Y update while Z still shows the previous result.
                pointXTxtField.setText(aValue.get(0).toString());
                pointYTxtField.setText(aValue.get(1).toString());
                pointZTxtField.setText(aValue.get(2).toString());
            }
            catch (IndexOutOfBoundsException e) {
                CMessageBox.informationalMessageOK(itsFrame,"Insufficient Data provided in G02 File","Debugger");
            }
        } else if ( aVarType.compareTo("VECTOR") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "vector");
            try {
                // Fills three fields from the first three entries, with the same partial-fill
                // behavior as the point card when entries run out.
                vectorValue1TxtField.setText(aValue.get(0).toString());
                vectorValue2TxtField.setText(aValue.get(1).toString());
                vectorValue3TxtField.setText(aValue.get(2).toString());
            }  catch (IndexOutOfBoundsException e) {
                CMessageBox.informationalMessageOK(itsFrame,"Insufficient Data provided in G02 File","Debugger");
            }            
        } else if ( aVarType.compareTo("MATRIX") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "matrix");
            try {
                // Entries are read row by row, four per row: index = row * 4 + column, with rows
                // X, Y, Z and columns A to D. So YC is 1 * 4 + 2 = 6 and ZD is 11. Twelve entries
                // are needed to fill every field.
                matrixXATxtField.setText(aValue.get(0).toString());
                matrixXBTxtField.setText(aValue.get(1).toString());
                matrixXCTxtField.setText(aValue.get(2).toString());
                matrixXDTxtField.setText(aValue.get(3).toString());
                matrixYATxtField.setText(aValue.get(4).toString());
                matrixYBTxtField.setText(aValue.get(5).toString());
                matrixYCTxtField.setText(aValue.get(6).toString());
                matrixYDTxtField.setText(aValue.get(7).toString());
                matrixZATxtField.setText(aValue.get(8).toString());
                matrixZBTxtField.setText(aValue.get(9).toString());
                matrixZCTxtField.setText(aValue.get(10).toString());
                matrixZDTxtField.setText(aValue.get(11).toString());
            }  catch (IndexOutOfBoundsException e) {
                CMessageBox.informationalMessageOK(itsFrame,"Insufficient Data provided in G02 File","Debugger");
            }  
            // remaining tests are based on value type (INTCOM/DBLCOM/RELCOM ...not variables as above)
        } else if ( aVarType.compareTo("INT") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "intcom");
            // INT, DBL and REL are the same type strings that the numbered-value handlers set on
            // their request items.
            intcomValTxtField.setText(aTmpVal);
        } else if ( aVarType.compareTo("DBL") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "dblcom");
            dblcomValTxtField.setText(aTmpVal);
        } else if ( aVarType.compareTo("REL") == 0 ) {
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "relcom");
            relcomValTxtField.setText(aTmpVal);
        } else {
            // any other type shows the start panel
            ((CardLayout)centerPanel.getLayout()).show(centerPanel, "start");
            // Restores the placeholder in case an earlier not-defined reply replaced it.
            startLbl.setText("*** Variable Value Results will be displayed here ***");
        }
    }      

    public void updateVariableValue( CVariableDataItem theItem ) {
        // note this is just a wrapper around the private method
        updateValue( theItem);
    }
    
    /**
     * Hides the dialog and then disposes it, releasing its window resources; an exception from
     * either call is ignored.
     */
    class CCloseButtonEH implements java.awt.event.ActionListener {

        public void actionPerformed(ActionEvent e) {

            try {
                CGetValueDialog.this.setVisible(false);
                CGetValueDialog.this.dispose();
            } catch (Exception e2) {
            }
        }
    }    
    
    /**
     * On every tab change, recolors the titles so the new selection is black, then resets the
     * result area to the start card and its placeholder, so a value fetched on one tab is not left
     * showing under another.
     */
    class CTabEH implements javax.swing.event.ChangeListener{
        public void stateChanged(ChangeEvent e) {
        setupTabs();
        ((CardLayout)centerPanel.getLayout()).show(centerPanel, "start");
        startLbl.setText("*** Variable Value Results will be displayed here ***");
        }
    }  
  
    /**
     * Passes false to the frame's getCLRecData; no field of this dialog feeds the request.
     */
    class CClRecEH implements java.awt.event.ActionListener {

        public void actionPerformed(ActionEvent e) {
            itsFrame.getCLRecData(false);         
        }
    }   
    
    /**
     * Delegates to the frame's getStack without reading any of this dialog's fields.
     */
    class CStackEH implements java.awt.event.ActionListener {

        public void actionPerformed(ActionEvent e) {
            itsFrame.getStack();          
        }
    }    
    
    /**
     * Registered on the variable name field, but caretUpdate is empty, so typing has no effect
     * until Get Value is pressed.
     */
    class CVariableEH implements javax.swing.event.CaretListener{

        public void caretUpdate(CaretEvent e) {
                   // do nothing
        }
    } 

    /**
     * Static handler that keeps an explicit reference to its dialog and uses it to read the relcom
     * spinner and reach the frame.
     */
    static
    class CGetRelcomButtonEH extends Thread implements java.awt.event.ActionListener {

        private final CGetValueDialog dialog;

        CGetRelcomButtonEH(CGetValueDialog dialog)
        {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            // The key is REL= followed by the spinner text, so relcom 12 gives REL=12. The
            // subscript is the fixed string -1, and the type is REL, which updateValue maps to the
            // relcom card.
            String aKey = "REL=" + dialog.relcomSpin.getText();
            CVariableDataItem aItem = new CVariableDataItem( 7 );
            aItem.setVariableKey(aKey);
            aItem.setVariableSub("-1");
            aItem.setVaribleType("REL");
           dialog.itsFrame.writeTheG01File(aItem);
        }
    }  

    static
    class CGetDblcomButtonEH extends Thread implements java.awt.event.ActionListener {

        private final CGetValueDialog dialog;

        CGetDblcomButtonEH(CGetValueDialog dialog)
        {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            // Same request shape as the relcom handler but with prefix DBL=, so dblcom 3 gives
            // DBL=3. The type DBL selects the dblcom card in updateValue.
            String aKey = "DBL=" + dialog.dblcomSpin.getText();
            CVariableDataItem aItem = new CVariableDataItem( 7 );
            aItem.setVariableKey(aKey);
            aItem.setVariableSub("-1");
            aItem.setVaribleType("DBL");
           dialog.itsFrame.writeTheG01File(aItem);
        }
    }  

    static
    class CGetIntcomButtonEH extends Thread implements java.awt.event.ActionListener {

        private final CGetValueDialog dialog;

        CGetIntcomButtonEH(CGetValueDialog dialog)
        {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            // Builds INT= followed by the spinner text, so an untouched spinner sends INT=1. The
            // subscript -1 and the type INT mirror the other numbered-value handlers.
            String aKey = "INT=" + dialog.intcomSpin.getText();
            CVariableDataItem aItem = new CVariableDataItem( 7 );
            aItem.setVariableKey(aKey);
            aItem.setVariableSub("-1");
            aItem.setVaribleType("INT");
           dialog.itsFrame.writeTheG01File(aItem);
        }
    }       
    
    /**
     * Sends a named-variable request. The key is the variable name exactly as typed, with no
     * trimming or emptiness check, and the subscript is the subscript spinner text, for example
     * "0" when untouched. Unlike the numbered-value handlers, it sets no type on the item.
     */
    static
    class CGetButtonEH extends Thread implements java.awt.event.ActionListener {
       
        private final CGetValueDialog dialog;

        CGetButtonEH(CGetValueDialog dialog)
        {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            String aKey = dialog.variableTxtField.getText();
            String aSub = dialog.subscriptSpin.getText();
            CVariableDataItem aItem = new CVariableDataItem( 7 );
            aItem.setVariableKey(aKey);
            aItem.setVariableSub(aSub);
           dialog.itsFrame.writeTheG01File(aItem);
        }
    }       
    
}
