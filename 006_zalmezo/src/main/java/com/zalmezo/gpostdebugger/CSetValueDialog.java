/*
 * Modal dialog in which the user picks a value type (scalar, text, point, vector, matrix or
 * commons) with radio buttons and fills in the matching card of fields. On Set, the entered name,
 * subscript and value go into a CVariableDataItem that is passed to the owning frame's
 * writeTheG01File. The constructor creates every widget, lays them out in jbInit, shows the scalar
 * card, sets spinner ranges and attaches listeners last. Caret listeners enable the Set button
 * once a field has text. Changing the type hides the status line and disables Set again.
 * indicateIfVariableValid turns a reply string into the status message.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Implements CDynaTextOwner so that each spinner can take this dialog as its owner in
 * initializeSpinner; the owner callback onDynaTextChange is empty, so spinner edits cause no
 * reaction here.
 */
public class CSetValueDialog extends JDialog implements CDynaTextOwner {

	/**
	 * Owning frame, assigned in the constructor; it supplies the icon path, receives the finished
	 * data item and answers the CL record request.
	 */
	private CDebuggerFrame itsFrame;
	BorderLayout borderLayout1;
	CPanelWidget westPanel;
	CPanelWidget southPanel;
	/**
	 * Created at declaration, unlike the other panels; jbInit gives it cardLayout1 and adds the
	 * six named cards that updateCardPanel switches between.
	 */
	CPanelWidget centerPanel = new CPanelWidget();
	CLabelWidget southLbl;
	/**
	 * Holds the six type radio buttons in a one-column grid; its action listener CTypeEH swaps the
	 * visible card whenever the selection changes.
	 */
	CButtonGroupWidget typeButtonGrp;
	CRadioButtonWidget scalarRadBut;
	CRadioButtonWidget textRadBut;
	CRadioButtonWidget pointRadBut;
	CRadioButtonWidget vectorRadBut;
	CRadioButtonWidget matrixRadBut;
	CRadioButtonWidget commonsRadBut;
	CPanelWidget scalarPanel;
	CPanelWidget textPanel;
	CPanelWidget pointPanel;
	CPanelWidget vectorPanel;
	CPanelWidget matrixPanel;
	CPanelWidget commonsPanel;
	CLabelWidget variableLbl;
	CTextFieldWidget variableTxtField;
	CButtonWidget closeButton;
	CButtonWidget setButton;
	CLabelWidget valueLbl;
	CTextFieldWidget valueTxtField;
	Border border1;
	TitledBorder titledBorder1;
	CLabelWidget subscriptLbl;
	CSpinner subscriptSpin;
	CLabelWidget textVariableLbl;
	CLabelWidget textSubscriptLbl;
	CLabelWidget textValueLbl;
	CTextFieldWidget textVariableTxtField;
	CSpinner textSubscriptSpin;
	CTextFieldWidget textValueTxtField;
	CLabelWidget pointVariableLbl;
	CLabelWidget pointXLbl;
	CLabelWidget pointYLbl;
	CLabelWidget vectorVariableLbl;
	CTextFieldWidget matrixAXTxtField;
	CTextFieldWidget matrixBXTxtField;
	CTextFieldWidget matrixCXTxtField;
	CTextFieldWidget matrixDXTxtField;
	CTextFieldWidget matrixBYTxtField;
	CTextFieldWidget matrixDYTxtField;
	CTextFieldWidget matrixAYTxtField;
	CTextFieldWidget matrixCYTxtField;
	CTextFieldWidget matrixBZTxtField;
	CTextFieldWidget matrixCZTxtField;
	CTextFieldWidget matrixDZTxtField;
	CTextFieldWidget matrixAZTxtField;
	CLabelWidget matrixALbl;
	CLabelWidget matrixBLbl;
	CLabelWidget matrixCLbl;
	CLabelWidget matrixDLbl;
	CLabelWidget matrixXLbl;
	CLabelWidget matrixYLbl;
	CLabelWidget matrixZLbl;
	CLabelWidget pointZLbl;
	CTextFieldWidget vectorVariableTxtField;
	CLabelWidget vectorSetValueLbl;
	CTextFieldWidget pointXTxtField;
	CTextFieldWidget pointYTxtField;
	CTextFieldWidget pointZTxtField;
	CTextFieldWidget pointVariableTxtField;
	CTextFieldWidget vector2TxtField;
	CTextFieldWidget vector3TxtField;
	CTextFieldWidget vector1TxtField;
	CLabelWidget matrixVariableLbl;
	CTextFieldWidget matrixVariableTxtField;
	CLabelWidget scalarLbl;
	CLabelWidget textLbl;
	CLabelWidget pointLbl;
	CLabelWidget vectorLbl;
	CLabelWidget matrixLbl;
	CLabelWidget pointSubLbl;
	CSpinner pointSubscriptSpin;
	CSpinner vectorSubscriptSpin;
	CLabelWidget vectorSubLbl;
	CSpinner matrixSubscriptSpin;
	CLabelWidget matrixSubLbl;
	CLabelWidget commonsLbl;
	CLabelWidget commonsValLbl;
	/**
	 * The three commons spinners pick an index within their block, and each index is paired with
	 * the text field of the same prefix below; writeG01File turns a pair into a key such as "INT="
	 * plus the spinner text.
	 */
	CSpinner intcomSpin;
	CSpinner dblcomSpin;
	CSpinner relcomSpin;
	CTextFieldWidget intcomTxtField;
	CTextFieldWidget dblcomTxtField;
	CTextFieldWidget relcomTxtField;
	GridLayout gridLayout1;
	CardLayout cardLayout1;
	FlowLayout flowLayout1;
	FlowLayout flowLayout2;
	CButtonWidget setCLRecButton;
	Border border2;
	CLabelWidget intcomLbl;
	CLabelWidget dblcomLbl;
	CLabelWidget relcomLbl;

	/**
	 * super(..., true) makes the dialog modal, so the frame is blocked while it is open; every
	 * widget must exist before jbInit runs, because jbInit only configures and places the fields
	 * created here.
	 */
	public CSetValueDialog(CDebuggerFrame theFrame) {
		super(theFrame, "Set Value", true);
		westPanel = new CPanelWidget();
		southPanel = new CPanelWidget();
		scalarPanel = new CPanelWidget();
		textPanel = new CPanelWidget();
		pointPanel = new CPanelWidget();
		vectorPanel = new CPanelWidget();
		matrixPanel = new CPanelWidget();
		commonsPanel = new CPanelWidget();
		closeButton = new CButtonWidget();
		southLbl = new CLabelWidget();
		typeButtonGrp = new CButtonGroupWidget();
		scalarRadBut = new CRadioButtonWidget();
		textRadBut = new CRadioButtonWidget();
		pointRadBut = new CRadioButtonWidget();
		vectorRadBut = new CRadioButtonWidget();
		matrixRadBut = new CRadioButtonWidget();
		commonsRadBut = new CRadioButtonWidget();
		variableLbl = new CLabelWidget();
		variableTxtField = new CTextFieldWidget();
		setButton = new CButtonWidget();
		valueLbl = new CLabelWidget();
		valueTxtField = new CTextFieldWidget();
		subscriptLbl = new CLabelWidget();
		subscriptSpin = new CSpinner();
		textVariableLbl = new CLabelWidget();
		textSubscriptLbl = new CLabelWidget();
		textValueLbl = new CLabelWidget();
		textVariableTxtField = new CTextFieldWidget();
		textSubscriptSpin = new CSpinner();
		textValueTxtField = new CTextFieldWidget();
		pointVariableLbl = new CLabelWidget();
		pointXLbl = new CLabelWidget();
		pointYLbl = new CLabelWidget();
		vectorVariableLbl = new CLabelWidget();
		matrixAXTxtField = new CTextFieldWidget();
		matrixBXTxtField = new CTextFieldWidget();
		matrixCXTxtField = new CTextFieldWidget();
		matrixDXTxtField = new CTextFieldWidget();
		matrixBYTxtField = new CTextFieldWidget();
		matrixDYTxtField = new CTextFieldWidget();
		matrixAYTxtField = new CTextFieldWidget();
		matrixCYTxtField = new CTextFieldWidget();
		matrixBZTxtField = new CTextFieldWidget();
		matrixCZTxtField = new CTextFieldWidget();
		matrixDZTxtField = new CTextFieldWidget();
		matrixAZTxtField = new CTextFieldWidget();
		matrixALbl = new CLabelWidget();
		matrixBLbl = new CLabelWidget();
		matrixCLbl = new CLabelWidget();
		matrixDLbl = new CLabelWidget();
		matrixXLbl = new CLabelWidget();
		matrixYLbl = new CLabelWidget();
		matrixZLbl = new CLabelWidget();
		pointZLbl = new CLabelWidget();
		vectorVariableTxtField = new CTextFieldWidget();
		vectorSetValueLbl = new CLabelWidget();
		pointXTxtField = new CTextFieldWidget();
		pointYTxtField = new CTextFieldWidget();
		pointZTxtField = new CTextFieldWidget();
		pointVariableTxtField = new CTextFieldWidget();
		vector2TxtField = new CTextFieldWidget();
		vector3TxtField = new CTextFieldWidget();
		vector1TxtField = new CTextFieldWidget();
		matrixVariableLbl = new CLabelWidget();
		matrixVariableTxtField = new CTextFieldWidget();
		scalarLbl = new CLabelWidget();
		textLbl = new CLabelWidget();
		pointLbl = new CLabelWidget();
		vectorLbl = new CLabelWidget();
		matrixLbl = new CLabelWidget();
		pointSubLbl = new CLabelWidget();
		pointSubscriptSpin = new CSpinner();
		vectorSubscriptSpin = new CSpinner();
		vectorSubLbl = new CLabelWidget();
		matrixSubscriptSpin = new CSpinner();
		matrixSubLbl = new CLabelWidget();
		commonsLbl = new CLabelWidget();
		commonsValLbl = new CLabelWidget();
		intcomSpin = new CSpinner();
		dblcomSpin = new CSpinner();
		relcomSpin = new CSpinner();
		intcomTxtField = new CTextFieldWidget();
		dblcomTxtField = new CTextFieldWidget();
		relcomTxtField = new CTextFieldWidget();
		setCLRecButton = new CButtonWidget();
		borderLayout1 = new BorderLayout();
		gridLayout1 = new GridLayout();
		cardLayout1 = new CardLayout();
		flowLayout1 = new FlowLayout();
		flowLayout2 = new FlowLayout();
		intcomLbl = new CLabelWidget();
		dblcomLbl = new CLabelWidget();
		relcomLbl = new CLabelWidget();
		// Must be assigned before jbInit, because jbInit ends with setupButtonIcons, which reads
		// the icon path from itsFrame.
		itsFrame = theFrame;
		try {
			// An exception from layout setup is only printed, so the dialog is still built and
			// shown even if part of its layout failed.
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
    // Selecting scalar before updateCardPanel makes the scalar card the first one shown, which
    // matches the radio buttons.
    scalarRadBut.setSelected(true);
    updateCardPanel();
    // Listeners are registered only after this call and after initializeSpinner, so any caret
    // events from setup reach no handler and cannot enable Set early.
    variableTxtField.setCaretPosition(0);
    initializeSpinner();
    registerListeners();
	}

  /**
   * Any reply starting with "*NO" is shown in red as a missing variable, and every other string is
   * shown in blue as a success; for example "*NOSUCH" gives the red message and "OK" the blue one.
   * A null reply throws from startsWith.
   */
  public void indicateIfVariableValid(String theValue) {
    // The font is reset on each call, and the label is made visible at the end because CTypeEH,
    // CCommonsEH and CVariableNameEH hide it on every change.
    southLbl.setFont(new Font("Sans Serif", Font.BOLD, 12));
    if (theValue.startsWith("*NO")) {
      southLbl.setText("The specified variable does not exist.");
      southLbl.setForeground(Color.RED);
    } else {
      southLbl.setForeground(Color.BLUE);
      southLbl.setText("The specified \"Value\" was set.");
    }
    southLbl.setVisible(true);
  }

  /**
   * All five subscript spinners start at "0" and allow 0 to 9999. The commons index spinners start
   * at "1" with upper limits of 5000, 2000 and 1000. Each spinner is given this dialog as its
   * owner.
   */
  private void initializeSpinner() {
    subscriptSpin.setMin(0);
    subscriptSpin.setMax(9999);
    subscriptSpin.setText("0");
    subscriptSpin.setOwner(this);
    textSubscriptSpin.setMin(0);
    textSubscriptSpin.setMax(9999);
    textSubscriptSpin.setText("0");
    textSubscriptSpin.setOwner(this);
    pointSubscriptSpin.setMin(0);
    pointSubscriptSpin.setMax(9999);
    pointSubscriptSpin.setText("0");
    pointSubscriptSpin.setOwner(this);
    vectorSubscriptSpin.setMin(0);
    vectorSubscriptSpin.setMax(9999);
    vectorSubscriptSpin.setText("0");
    vectorSubscriptSpin.setOwner(this);
    matrixSubscriptSpin.setMin(0);
    matrixSubscriptSpin.setMax(9999);
    matrixSubscriptSpin.setText("0");
    matrixSubscriptSpin.setOwner(this);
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
	 * Builds the layout. The content pane uses a BorderLayout: the card panel in the center, the
	 * status label and buttons in the south, and the type radio buttons with the CL record button
	 * in the west. Every card uses a null layout, so each widget is placed only by its setBounds
	 * rectangle.
	 */
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165,163,151)),"Value Type");
		// Etched "Value Type" titled border around the radio group, padded 3 pixels top and bottom
		// and 10 left and right by the inner empty border.
		border1 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165,163,151)),"Value Type"),BorderFactory.createEmptyBorder(3, 10, 3, 10));
		// Pushes the west panel's contents 15 pixels down and 10 pixels right.
		border2 = BorderFactory.createEmptyBorder(15, 10, 0, 0);
		setSize(new Dimension(560, 355));
		CGeneralUtilities.centerDialog(this);
    getContentPane().setLayout(borderLayout1);
    // With a null layout, the commons widgets appear only where their bounds put them; a widget
    // added without bounds would have zero size.
    commonsPanel.setLayout(null);
		westPanel.setLayout(flowLayout2);
		flowLayout2.setVgap(15);
		getContentPane().add(centerPanel, BorderLayout.CENTER);
    getContentPane().add(southPanel, BorderLayout.SOUTH);
    getContentPane().add(westPanel, BorderLayout.WEST);
    centerPanel.setLayout(cardLayout1);
    typeButtonGrp.setBorder(border1);
    variableLbl.setText("Variable Name:");
    variableLbl.setBounds(new Rectangle(20, 40, 105, 24));
    variableTxtField.setBounds(new Rectangle(126, 40, 175, 25));
    setButton.setText("Set Value");
    valueLbl.setText("Variable Value:");
    valueLbl.setBounds(new Rectangle(20, 110, 105, 24));
    valueTxtField.setBounds(new Rectangle(126, 110, 175, 25));
    subscriptLbl.setText("Subscript:");
    subscriptLbl.setBounds(new Rectangle(20, 75, 105, 24));
    subscriptSpin.setBounds(new Rectangle(125, 74, 80, 28));
    scalarPanel.setLayout(null);
    textPanel.setLayout(null);
    pointPanel.setLayout(null);
    vectorPanel.setLayout(null);
    matrixPanel.setLayout(null);
    // These card names must match the strings passed to show in updateCardPanel exactly, or
    // selecting that type would not change the card.
    centerPanel.add(scalarPanel, "scalar");
    centerPanel.add(textPanel, "text");
    centerPanel.add(pointPanel, "point");
    centerPanel.add(vectorPanel, "vector");
    centerPanel.add(matrixPanel, "matrix");
    centerPanel.add(commonsPanel, "commons");
    commonsPanel.add(commonsLbl, null);
    commonsPanel.add(commonsValLbl, null);
    commonsPanel.add(intcomSpin, null);
    commonsPanel.add(dblcomSpin, null);
    commonsPanel.add(relcomSpin, null);
    commonsPanel.add(intcomTxtField, null);
    commonsPanel.add(dblcomTxtField, null);
    commonsPanel.add(relcomTxtField, null);
    commonsPanel.add(intcomLbl, null);
    commonsPanel.add(dblcomLbl, null);
    commonsPanel.add(relcomLbl, null);
    // The same note text is placed on the scalar, text, point, vector and matrix cards; the
    // commons card has none.
    String aNote = "Note:  only existing symbols in FIL can be set";
    scalarLbl.setText(aNote);
    scalarLbl.setBounds(new Rectangle(20, 155, 305, 24));
    scalarPanel.add(variableLbl, null);
    scalarPanel.add(variableTxtField, null);
    scalarPanel.add(subscriptLbl, null);
    scalarPanel.add(valueLbl, null);
    scalarPanel.add(valueTxtField, null);
    scalarPanel.add(subscriptSpin, null);
    scalarPanel.add(scalarLbl, null);
    textLbl.setBounds(new Rectangle(20, 155, 305, 24));
    textLbl.setText(aNote);
    textVariableLbl.setText("Variable Name:");
    textVariableLbl.setBounds(new Rectangle(20, 40, 105, 24));
    textSubscriptLbl.setText("Subscript:");
    textSubscriptLbl.setBounds(new Rectangle(20, 75, 105, 24));
    textValueLbl.setText("Variable Value:");
    textValueLbl.setBounds(new Rectangle(20, 110, 105, 24));
    textVariableTxtField.setBounds(new Rectangle(126, 40, 175, 25));
    textSubscriptSpin.setBounds(new Rectangle(125, 74, 86, 28));
    textValueTxtField.setBounds(new Rectangle(126, 110, 175, 25));
    textPanel.add(textVariableLbl, null);
    textPanel.add(textSubscriptLbl, null);
    textPanel.add(textValueLbl, null);
    textPanel.add(textVariableTxtField, null);
    textPanel.add(textSubscriptSpin, null);
    textPanel.add(textValueTxtField, null);
    pointSubLbl.setBounds(new Rectangle(240, 40, 70, 25));
    pointSubLbl.setText("Subscript:");
    pointSubscriptSpin.setBounds(new Rectangle(311, 39, 85, 28));
    pointLbl.setBounds(new Rectangle(20, 140, 305, 24));
    pointLbl.setText(aNote);
    pointVariableTxtField.setBounds(new Rectangle(115, 40, 115, 25));
    pointVariableLbl.setText("Variable Name:");
    pointVariableLbl.setBounds(new Rectangle(20, 40, 94, 25));
    pointXLbl.setHorizontalAlignment(SwingConstants.CENTER);
    pointXLbl.setText("X:");
    pointXLbl.setBounds(new Rectangle(15, 90, 24, 25));
    pointYLbl.setText("Y:");
    pointYLbl.setBounds(new Rectangle(125, 90, 24, 25));
    pointYLbl.setHorizontalAlignment(SwingConstants.CENTER);
    pointZLbl.setBounds(new Rectangle(235, 90, 24, 25));
    pointZLbl.setText("Z:");
    pointZLbl.setHorizontalAlignment(SwingConstants.CENTER);
    pointXTxtField.setBounds(new Rectangle(40, 90, 65, 25));
    pointYTxtField.setBounds(new Rectangle(150, 90, 65, 25));
    pointZTxtField.setBounds(new Rectangle(260, 90, 65, 25));
    pointPanel.add(pointVariableLbl, null);
    pointPanel.add(pointXLbl, null);
    pointPanel.add(pointXTxtField, null);
    pointPanel.add(pointYTxtField, null);
    pointPanel.add(pointYLbl, null);
    pointPanel.add(pointZTxtField, null);
    pointPanel.add(pointZLbl, null);
    pointPanel.add(pointVariableTxtField, null);
    // The vector card takes three components in three fields, which writeG01File later joins with
    // commas in left-to-right order.
    vectorSubscriptSpin.setBounds(new Rectangle(333, 34, 85, 28));
    vectorSubLbl.setText("Subscript:");
    vectorSubLbl.setBounds(new Rectangle(260, 35, 75, 25));
    vectorLbl.setText(aNote);
    vectorLbl.setBounds(new Rectangle(20, 150, 305, 24));
    vectorVariableLbl.setBounds(new Rectangle(20, 35, 100, 25));
    vectorVariableLbl.setText("Variable Name:");
    vectorVariableTxtField.setBounds(new Rectangle(120, 35, 120, 25));
    vectorSetValueLbl.setText("Set Vector Values:");
    vectorSetValueLbl.setBounds(new Rectangle(20, 75, 130, 24));
    vector1TxtField.setBounds(new Rectangle(70, 108, 70, 25));
    vector2TxtField.setBounds(new Rectangle(160, 108, 70, 25));
    vector3TxtField.setBounds(new Rectangle(250, 108, 70, 25));
    vectorPanel.add(vectorVariableLbl, null);
    vectorPanel.add(vectorVariableTxtField, null);
    vectorPanel.add(vectorSetValueLbl, null);
    vectorPanel.add(vector1TxtField, null);
    vectorPanel.add(vector2TxtField, null);
    vectorPanel.add(vector3TxtField, null);
    vectorPanel.add(vectorLbl, null);
    vectorPanel.add(vectorSubscriptSpin, null);
    vectorPanel.add(vectorSubLbl, null);
    matrixSubscriptSpin.setBounds(new Rectangle(325, 24, 85, 28));
    matrixSubLbl.setBounds(new Rectangle(250, 25, 75, 25));
    matrixSubLbl.setText("Subscript:");
    matrixLbl.setBounds(new Rectangle(20, 190, 305, 24));
    matrixLbl.setText(aNote);
    matrixVariableLbl.setText("Variable Name:");
    matrixVariableLbl.setBounds(new Rectangle(20, 25, 95, 25));
    matrixVariableTxtField.setBounds(new Rectangle(116, 25, 120, 25));
    // The matrix card is a 4 by 3 grid: columns A to D are spaced 85 pixels apart starting at
    // x=40, and rows X, Y and Z sit at y=75, 115 and 155, giving twelve value fields.
    matrixAXTxtField.setBounds(new Rectangle(40, 75, 80, 24));
    matrixBXTxtField.setBounds(new Rectangle(125, 75, 80, 24));
    matrixCXTxtField.setBounds(new Rectangle(210, 75, 80, 24));
    matrixDXTxtField.setBounds(new Rectangle(295, 75, 80, 24));
    matrixBYTxtField.setBounds(new Rectangle(125, 115, 80, 24));
    matrixDYTxtField.setBounds(new Rectangle(295, 115, 80, 24));
    matrixAYTxtField.setBounds(new Rectangle(40, 115, 80, 24));
    matrixCYTxtField.setBounds(new Rectangle(210, 115, 80, 24));
    matrixBZTxtField.setBounds(new Rectangle(125, 155, 80, 24));
    matrixCZTxtField.setBounds(new Rectangle(210, 155, 80, 24));
    matrixDZTxtField.setBounds(new Rectangle(295, 155, 80, 24));
    matrixAZTxtField.setBounds(new Rectangle(40, 155, 80, 24));
    matrixALbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixALbl.setText("A");
    matrixALbl.setBounds(new Rectangle(65, 50, 35, 24));
    matrixBLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixBLbl.setText("B");
    matrixBLbl.setBounds(new Rectangle(150, 50, 35, 24));
    matrixCLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixCLbl.setText("C");
    matrixCLbl.setBounds(new Rectangle(235, 50, 35, 24));
    matrixDLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixDLbl.setText("D");
    matrixDLbl.setBounds(new Rectangle(320, 50, 35, 24));
    matrixXLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixXLbl.setText("X");
    matrixXLbl.setBounds(new Rectangle(5, 75, 35, 24));
    matrixYLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixYLbl.setText("Y");
    matrixYLbl.setBounds(new Rectangle(5, 115, 35, 24));
    matrixZLbl.setHorizontalAlignment(SwingConstants.CENTER);
    matrixZLbl.setText("Z");
    matrixZLbl.setBounds(new Rectangle(5, 155, 35, 24));
    matrixPanel.add(matrixAXTxtField, null);
    matrixPanel.add(matrixBXTxtField, null);
    matrixPanel.add(matrixCXTxtField, null);
    matrixPanel.add(matrixBYTxtField, null);
    matrixPanel.add(matrixAYTxtField, null);
    matrixPanel.add(matrixCYTxtField, null);
    matrixPanel.add(matrixDYTxtField, null);
    matrixPanel.add(matrixBZTxtField, null);
    matrixPanel.add(matrixAZTxtField, null);
    matrixPanel.add(matrixCZTxtField, null);
    matrixPanel.add(matrixDZTxtField, null);
    matrixPanel.add(matrixDXTxtField, null);
    matrixPanel.add(matrixALbl, null);
    matrixPanel.add(matrixBLbl, null);
    matrixPanel.add(matrixCLbl, null);
    matrixPanel.add(matrixDLbl, null);
    matrixPanel.add(matrixXLbl, null);
    matrixPanel.add(matrixYLbl, null);
    matrixPanel.add(matrixZLbl, null);
    matrixPanel.add(matrixVariableLbl, null);
    matrixPanel.add(matrixVariableTxtField, null);
    matrixPanel.add(matrixLbl, null);
    matrixPanel.add(matrixSubscriptSpin, null);
    matrixPanel.add(matrixSubLbl, null);
    // Commons rows: each label, spinner and value field shares one row, at y of about 80, 125 and
    // 170, under the two column headings placed at y=40.
    intcomLbl.setText("Intcom:");
    intcomLbl.setBounds(new Rectangle(10, 80, 70, 25));
    dblcomLbl.setText("Dblcom:");
    dblcomLbl.setBounds(new Rectangle(10, 125, 70, 25));
    relcomLbl.setText("Relcom:");
    relcomLbl.setBounds(new Rectangle(11, 170, 70, 25));
    commonsLbl.setText("Commons:");
    commonsLbl.setBounds(new Rectangle(80, 40, 85, 25));
    commonsValLbl.setText("Commons Value:");
    commonsValLbl.setBounds(new Rectangle(190, 40, 115, 25));
    intcomSpin.setBounds(new Rectangle(80, 78, 80, 28));
    dblcomSpin.setBounds(new Rectangle(80, 123, 80, 28));
    relcomSpin.setBounds(new Rectangle(80, 168, 80, 28));
    intcomTxtField.setBounds(new Rectangle(190, 80, 80, 25));
    dblcomTxtField.setBounds(new Rectangle(190, 125, 80, 25));
    relcomTxtField.setBounds(new Rectangle(190, 170, 80, 25));
    setCLRecButton.setText("Set CL Rec...");
    setCLRecButton.setPreferredSize(new Dimension(118, 25));
    westPanel.setBorder(border2);
    // Six rows in one column, one per radio button, so the buttons stack vertically inside the
    // titled border.
    typeButtonGrp.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
    gridLayout1.setRows(6);
    scalarRadBut.setText("Scalar");
    textRadBut.setText("Text");
    pointRadBut.setText("Point");
    vectorRadBut.setText("Vector");
    matrixRadBut.setText("Matrix");
    commonsRadBut.setText("Commons");
    typeButtonGrp.add(scalarRadBut, null);
    typeButtonGrp.add(textRadBut, null);
    typeButtonGrp.add(pointRadBut, null);
    typeButtonGrp.add(vectorRadBut, null);
    typeButtonGrp.add(matrixRadBut, null);
    typeButtonGrp.add(commonsRadBut, null);
		// Fixes the west column at 128 pixels wide, leaving the rest of the 560-pixel dialog width
		// to the cards.
		westPanel.setPreferredSize(new Dimension(128, 215));
    westPanel.add(typeButtonGrp, null);
    westPanel.add(setCLRecButton, null);
    southPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    southPanel.setLayout(flowLayout1);
    // Right-aligns the status label, Set and Close with 10-pixel gaps between them.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    flowLayout1.setHgap(10);
    // Set starts disabled and becomes enabled only through a caret handler, after text is typed in
    // a variable-name or commons value field.
    setButton.setEnabled(false);
    closeButton.setText("Close");
		closeButton.setPreferredSize(new Dimension(100, 25));
    southLbl.setPreferredSize(new Dimension(250, 40));
    setButton.setPreferredSize(new Dimension(130, 26));
    southPanel.add(southLbl, null);
		southPanel.add(setButton, null);
		southPanel.add(closeButton, null);
    // These labels are added after the other widgets; with null layouts, the position comes only
    // from the bounds set earlier.
    textPanel.add(textLbl, null);
    pointPanel.add(pointLbl, null);
    pointPanel.add(pointSubLbl, null);
    pointPanel.add(pointSubscriptSpin, null);
		setupButtonIcons();
	}

  /**
   * Required by CDynaTextOwner; it does nothing, so a spinner change neither enables Set nor hides
   * the status line.
   */
  public void onDynaTextChange(CDynaText theWidget, String theNewVal) {
  }

  /**
   * One CVariableNameEH instance is shared by all five variable-name fields. The scalar, text,
   * point, vector and matrix value fields have no listener, so on those cards only typing in the
   * name field enables Set. The commons value fields share one CCommonsEH.
   */
  private void registerListeners() {
		closeButton.addActionListener(new CCloseButtonEH());
    setButton.addActionListener(new CSetButtonEH());
    typeButtonGrp.addActionListener(new CTypeEH());
    CVariableNameEH aEH = new CVariableNameEH();
    variableTxtField.addCaretListener(aEH);
    textVariableTxtField.addCaretListener(aEH);
    pointVariableTxtField.addCaretListener(aEH);
    vectorVariableTxtField.addCaretListener(aEH);
    matrixVariableTxtField.addCaretListener(aEH);
    CCommonsEH aComEH = new CCommonsEH();
    intcomTxtField.addCaretListener(aComEH);
    dblcomTxtField.addCaretListener(aComEH);
    relcomTxtField.addCaretListener(aComEH);
    setCLRecButton.addActionListener(new CSetCLRecEH());
  }

	/**
	 * Both icons are loaded by joining the frame's icon directory with a fixed file name.
	 */
	private void setupButtonIcons() {
		ImageIcon aIcon;
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"OkButtonIcon24.png"));
		setButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CloseButtonIcon24.png"));
		closeButton.setIcon(aIcon);
	}

  /**
   * Checks the radio buttons in a fixed order and shows the card for the first selected one.
   * Because the buttons share a group, normally only one is selected.
   */
  private void updateCardPanel() {
    if (scalarRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "scalar");
    } else if (textRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "text");
    } else if (pointRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "point");
    } else if (vectorRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "vector");
    } else if (matrixRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "matrix");
    } else if (commonsRadBut.isSelected()) {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "commons");
    } else {
      ((CardLayout) centerPanel.getLayout()).show (centerPanel, "blank");
    }
  }

  /**
   * Collects the type, key, subscript and value from the fields of the currently selected type.
   * Multi-part values are joined with commas. The item is written only if every part of the value
   * is non-empty; the variable name is passed on as typed, without a check.
   */
  private void writeG01File() {
    boolean isValue = false;
    String aType = "SCALAR";
    String aKey = "";
    String aSub = "0";
    String aValue = "";
    // Each branch overwrites all four defaults from its own card's widgets, so the initial values
    // apply only where a branch leaves one unchanged.
    if (scalarRadBut.isSelected()) {
      aType = "SCALAR";
      aKey = variableTxtField.getText();
      aSub = subscriptSpin.getText();
      aValue = valueTxtField.getText();
      if (aValue.length() > 0)
        isValue = true;
    } else if (textRadBut.isSelected()) {
      aType = "TEXT";
      aKey = textVariableTxtField.getText();
      aSub = textSubscriptSpin.getText();
      aValue = textValueTxtField.getText();
      if (aValue.length() > 0)
        isValue = true;
    } else if (pointRadBut.isSelected()) {
      aType = "POINT";
      aKey = pointVariableTxtField.getText();
      aSub = pointSubscriptSpin.getText();
      String aX = pointXTxtField.getText();
      String aY = pointYTxtField.getText();
      String aZ = pointZTxtField.getText();
      // The value counts as set only if all three parts are filled; the joined string is built
      // either way. For example, X=1, Y=2 and Z=3 give "1,2,3", while an empty Y gives "1,,3" with
      // isValue false.
      if (aX.length() > 0 && aY.length() > 0 && aZ.length() > 0)
        isValue = true;
      StringBuffer aBuffer = new StringBuffer(aX);
      aBuffer.append(",");
      aBuffer.append(aY);
      aBuffer.append(",");
      aBuffer.append(aZ);
      aValue = aBuffer.toString();
    } else if (vectorRadBut.isSelected()) {
      aType = "VECTOR";
      aKey = vectorVariableTxtField.getText();
      aSub = vectorSubscriptSpin.getText();
      String a1 = vector1TxtField.getText();
      String a2 = vector2TxtField.getText();
      String a3 = vector3TxtField.getText();
      if (a1.length() > 0 && a2.length() > 0 && a3.length() > 0)
        isValue = true;
      StringBuffer aBuffer = new StringBuffer(a1);
      aBuffer.append(",");
      aBuffer.append(a2);
      aBuffer.append(",");
      aBuffer.append(a3);
      aValue = aBuffer.toString();
    } else if (matrixRadBut.isSelected()) {
      aType = "MATRIX";
      aKey = matrixVariableTxtField.getText();
      aSub = matrixSubscriptSpin.getText();
      String aAX = matrixAXTxtField.getText();
      String aAY = matrixAYTxtField.getText();
      String aAZ = matrixAZTxtField.getText();
      String aBX = matrixBXTxtField.getText();
      String aBY = matrixBYTxtField.getText();
      String aBZ = matrixBZTxtField.getText();
      String aCX = matrixCXTxtField.getText();
      String aCY = matrixCYTxtField.getText();
      String aCZ = matrixCZTxtField.getText();
      String aDX = matrixDXTxtField.getText();
      String aDY = matrixDYTxtField.getText();
      String aDZ = matrixDZTxtField.getText();
      // All twelve cells must be non-empty. The join order below is column by column: AX, AY, AZ,
      // then B, C and D in the same way, so a full matrix yields a string of twelve
      // comma-separated entries.
      if (aAX.length() > 0 && aAY.length() > 0 && aAZ.length() > 0 && aBX.length() > 0 && aBY.length() > 0 && aBZ.length() > 0 && aCX.length() > 0 && aCY.length() > 0 && aCZ.length() > 0 && aDX.length() > 0 && aDY.length() > 0 && aDZ.length() > 0)
        isValue = true;
      StringBuffer aBuffer = new StringBuffer(aAX);
      aBuffer.append(",");
      aBuffer.append(aAY);
      aBuffer.append(",");
      aBuffer.append(aAZ);
      aBuffer.append(",");
      aBuffer.append(aBX);
      aBuffer.append(",");
      aBuffer.append(aBY);
      aBuffer.append(",");
      aBuffer.append(aBZ);
      aBuffer.append(",");
      aBuffer.append(aCX);
      aBuffer.append(",");
      aBuffer.append(aCY);
      aBuffer.append(",");
      aBuffer.append(aCZ);
      aBuffer.append(",");
      aBuffer.append(aDX);
      aBuffer.append(",");
      aBuffer.append(aDY);
      aBuffer.append(",");
      aBuffer.append(aDZ);
      aValue = aBuffer.toString();
    } else { // commons
      aType = "COMMONS";
      aSub = "-1";
      // The block is chosen by which value field is still enabled, checking int first. Before any
      // commons field has been typed in, all three are enabled, so the int block wins. After
      // typing in the double field, int is disabled and the key becomes "DBL=" plus the spinner
      // text, for example "DBL=12".
      if (intcomTxtField.isEnabled()) {
        aKey = "INT=".concat(intcomSpin.getText());
        aValue = intcomTxtField.getText();
        if (aValue.length() > 0)
          isValue = true;
      } else if (dblcomTxtField.isEnabled()) {
        aKey = "DBL=".concat(dblcomSpin.getText());
        aValue = dblcomTxtField.getText();
        if (aValue.length() > 0)
          isValue = true;
      } else {
        aKey = "REL=".concat(relcomSpin.getText());
        aValue = relcomTxtField.getText();
        if (aValue.length() > 0)
          isValue = true;
      }
    }
    // The item always receives the key, subscript and type, but the value is set and the item sent
    // to the frame only when isValue is true; otherwise only an error box appears and nothing is
    // written.
    CVariableDataItem aItem = new CVariableDataItem(8);
    aItem.setVariableKey(aKey);
    aItem.setVariableSub(aSub);
    aItem.setVaribleType(aType);
    if (isValue) {
      aItem.setValue(aValue);
      itsFrame.writeTheG01File(aItem);
    } else {
      CMessageBox.errorMessage(itsFrame, "The value is not properly set", "G-Post Debugger");
    }
  }

	//Event Handler Classes
	class CCloseButtonEH implements ActionListener {
		/**
		 * Hides and then disposes the dialog; any exception during this is swallowed, so Close
		 * always returns quietly.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				CSetValueDialog.this.setVisible(false);
				CSetValueDialog.this.dispose();
			}
			catch (Exception e2) {
			}
		}
	}

  class CSetButtonEH implements ActionListener {
    /**
     * Set delegates to writeG01File, which either hands the item to the frame or shows the error
     * box.
     */
    public void actionPerformed(ActionEvent e) {
      writeG01File();
    }
  }

  class CSetCLRecEH implements ActionListener {
    /**
     * Passes the request straight to the frame with the argument true; this dialog does nothing
     * further with it.
     */
    public void actionPerformed(ActionEvent e) {
      itsFrame.getCLRecData(true);
    }
  }

  class CTypeEH implements ActionListener {
    /**
     * A type change hides the old status message and disables Set, so the user must type in the
     * new card's name field before writing again.
     */
    public void actionPerformed(ActionEvent e) {
      southLbl.setVisible(false);
      setButton.setEnabled(false);
      updateCardPanel();
    }
  }

  class CCommonsEH implements CaretListener {
    /**
     * The first caret event in one commons value field disables the spinners and value fields of
     * the other two blocks. Nothing in this dialog enables them again, so for the life of this
     * dialog writeG01File always picks that block.
     */
    public void caretUpdate(CaretEvent e) {
      southLbl.setVisible(false);
      Object aTF = e.getSource();
      if (aTF.equals(intcomTxtField)) {
        dblcomSpin.setEnabled(false);
        relcomSpin.setEnabled(false);
        dblcomTxtField.setEnabled(false);
        relcomTxtField.setEnabled(false);
      } else if (aTF.equals(dblcomTxtField)) {
        intcomSpin.setEnabled(false);
        relcomSpin.setEnabled(false);
        intcomTxtField.setEnabled(false);
        relcomTxtField.setEnabled(false);
      } else {
        dblcomSpin.setEnabled(false);
        intcomSpin.setEnabled(false);
        dblcomTxtField.setEnabled(false);
        intcomTxtField.setEnabled(false);
      }
      // A caret position past 0 means the field holds at least one character, for example 1 after
      // typing "5". Clearing the field later does not disable Set again.
      if (e.getDot() > 0) {
        setButton.setEnabled(true);
      }
    }
  }

  class CVariableNameEH implements CaretListener {
    /**
     * Shared by all five variable-name fields, so typing in any of them enables Set for whichever
     * card is showing.
     */
    public void caretUpdate(CaretEvent e) {
      southLbl.setVisible(false);
      int aInd = e.getDot();
      // Deleting the name back to empty puts the caret at 0, but Set stays enabled; only CTypeEH
      // disables it.
      if (aInd > 0) {
        setButton.setEnabled(true);
      }
    }
  }
}
