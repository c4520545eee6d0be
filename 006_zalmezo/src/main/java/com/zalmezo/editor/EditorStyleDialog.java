/*
 * Lets the user edit an EditorStyleSheet's colors, font, vertical line, indentation, scroll amount
 * and backup flag, and previews the color and font choices on a sample panel before anything is
 * saved. The constructor copies the sheet's values into the controls and the itsColors array. The
 * inner listener classes then route clicks and item changes to per-control handlers, which update
 * itsColors and the sample. Nothing is written to the sheet until the OK handler copies every
 * value back, rebuilds the sheet's font, hides the dialog and calls the owner's onClose; Cancel
 * only hides and calls onClose. resizeSamplePanel fits the sample panel to its laid-out labels and
 * moves the buttons and the dialog's bottom edge to match.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.utils.WindowUtilities;
import com.zalmezo.widgets.GroupBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.DefaultStyledDocument;

/**
 * The dialog is modeless (see the super call), so showing it does not block the caller; the owner
 * learns that it closed through IEditorStyleDialogOwner_onClose and then asks wasOkPressed which
 * button ended it.
 */
public class EditorStyleDialog extends JDialog {

  /**
   * Set true by the OK handler only after all three numeric fields parse, and set false by Cancel;
   * closing the window from its frame runs neither handler, so the value from the previous close
   * remains.
   */
  boolean itsOk = false;

  /**
   * Shared between chooseColor and the two chooser button listeners: the OK listener sets it while
   * the modal chooser is open, and chooseColor reads it once the chooser returns.
   */
  boolean itsColorChooserOkSelected = false;

  /**
   * Receives the onClose callback from both the OK and Cancel handlers, each time after the dialog
   * is hidden.
   */
  IEditorStyleDialogOwner itsOwner = null;

  DefaultStyledDocument itsEditorDoc = null;

  EditorStyleSheet itsStyleSheet = null;

  //{{DECLARE_CONTROLS
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  //}}

  BevelBorder colorPatchBorder = new BevelBorder(BevelBorder.LOWERED);

  /**
   * Working copy of the seven colors, indexed by the kTextColor..kNumbColor constants, so its
   * length must stay equal to kNumColors. Patch clicks change only this array; the style sheet
   * gets these values only in the OK handler.
   */
  Color[] itsColors = new Color[7];
  /**
   * Chooser dialog titles, using the same indices as itsColors, so chooseColor(k) pairs each color
   * with its title.
   */
  String[] itsTitles = new String[7];
  GroupBox groupBox1 = new GroupBox();
  /**
   * Makes addNotify add the window insets to the size only once, even if addNotify runs again.
   */
  boolean frameSizeAdjusted = false;
  GroupBox colorsGroup = new GroupBox();
  JLabel textColorLabel = new JLabel();
  JButton textColorPatch = new JButton();
  JButton backColorPatch = new JButton();
  JButton colmColorPatch = new JButton();
  JButton commColorPatch = new JButton();
  JButton strnColorPatch = new JButton();
  JButton keywColorPatch = new JButton();
  JButton numbColorPatch = new JButton();
  JLabel backColorLabel = new JLabel();
  JLabel lineColorLabel = new JLabel();
  JLabel commColorLabel = new JLabel();
  JLabel strnColorLabel = new JLabel();
  JLabel keywColorLabel = new JLabel();
  JLabel numbColorLabel = new JLabel();
  JLabel fontSizeLabel = new JLabel();
  JLabel fontBoldLabel = new JLabel();
  JLabel fontItalicLabel = new JLabel();
  JComboBox<FontSizeInfo> fontSizeCombo = new JComboBox<FontSizeInfo>();
  JCheckBox fontBoldCheck = new JCheckBox();
  JCheckBox fontItalicCheck = new JCheckBox();
  BevelBorder softBevelBorder1 = new BevelBorder(BevelBorder.RAISED);
  BevelBorder softBevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  GroupBox groupBox2 = new GroupBox();
  JLabel lineLabel = new JLabel();
  JCheckBox lineCheck = new JCheckBox();
  JTextField lineColNum = new JTextField();
  JLabel indentLabel = new JLabel();
  JTextField indentValue = new JTextField();
  JCheckBox indentCheck = new JCheckBox();
  JLabel indentEllipse = new JLabel();
  JLabel scrollLabel = new JLabel();
  JTextField scrollValue = new JTextField();
  JLabel backupLabel = new JLabel();
  JCheckBox backupVal = new JCheckBox();
  BevelBorder sunkenBevelBorder = new BevelBorder(BevelBorder.LOWERED);
  JLabel sampleLabel = new JLabel();
  JPanel sampleBack = new JPanel();
  JLabel sampleNormal = new JLabel();
  JLabel sampleKeyword = new JLabel();
  JLabel sampleComment = new JLabel();
  JLabel sampleString = new JLabel();
  JLabel sampleNormal2 = new JLabel();
  JLabel sampleNumber = new JLabel();
  // Pixel gap between the OK and Cancel buttons.

  static final int kButtonSep = 10;

  // Color indices, consecutive;
  // kNumColors is last color + 1.

  static final int kTextColor = 0;
  static final int kBackColor = 1;
  static final int kColmColor = 2;
  static final int kCommColor = 3;
  static final int kStrnColor = 4;
  static final int kKeywColor = 5;
  static final int kNumbColor = 6;

  static final int kNumColors = 7;

  //--------------------------------
  // Construction / Initialization
  //--------------------------------

  public EditorStyleDialog(Frame theParent, IEditorStyleDialogOwner theOwner, EditorStyleSheet theStyleSheet) {

    // JDialog(Frame) creates a modeless dialog owned by the frame.
    super(theParent);

    itsOwner = theOwner;

    itsStyleSheet = theStyleSheet;

    setTitle(new String("Properties Dialog"));

    // Initialize colors

    itsColors[kTextColor]   = itsStyleSheet.getTextColor();

    itsColors[kBackColor]   = itsStyleSheet.getBackColor();

    itsColors[kColmColor]   = itsStyleSheet.getVerticalLineColor();

    itsColors[kCommColor]   = itsStyleSheet.getCommentColor();

    itsColors[kStrnColor]   = itsStyleSheet.getStringColor();

    itsColors[kKeywColor]   = itsStyleSheet.getKeyWordColor();

    itsColors[kNumbColor]   = itsStyleSheet.getNumberColor();

    // Color titles

    itsTitles[kTextColor] = new String("Select Color for .... Text");

    itsTitles[kBackColor] = new String("Select Color for .... Background");

    itsTitles[kColmColor] = new String("Select Color for .... Vertical Line");

    itsTitles[kCommColor] = new String("Select Color for .... Comments");

    itsTitles[kStrnColor] = new String("Select Color for .... Strings");

    itsTitles[kKeywColor] = new String("Select Color for .... Keywords");

    itsTitles[kNumbColor] = new String("Select Color for .... Numbers");

    //{{INIT_CONTROLS
    getContentPane().setLayout(null);
    // The content pane has no layout manager, so every child below is placed by absolute bounds.
    // This size is the starting size only: addNotify adds the insets, and resizeSamplePanel later
    // resets the height.
    setSize(552,477);
    setVisible(false);
    colorsGroup.setTitle("Colors");
    colorsGroup.setLayout(null);
    getContentPane().add(colorsGroup);
    colorsGroup.setBounds(10,5,205,250);
    textColorLabel.setText("Text color .......................");
    colorsGroup.add(textColorLabel);
    textColorLabel.setBounds(25,30,125,25);
    textColorPatch.setAlignmentY(0.5F);
    colorsGroup.add(textColorPatch);
    textColorPatch.setBounds(155,30,35,25);
    colorsGroup.add(backColorPatch);
    backColorPatch.setBounds(155,60,35,25);
    colorsGroup.add(colmColorPatch);
    colmColorPatch.setBounds(155,90,35,25);
    colorsGroup.add(commColorPatch);
    commColorPatch.setBounds(155,120,35,25);
    colorsGroup.add(strnColorPatch);
    strnColorPatch.setBounds(155,150,35,25);
    colorsGroup.add(keywColorPatch);
    keywColorPatch.setBounds(155,180,35,25);
    colorsGroup.add(numbColorPatch);
    numbColorPatch.setBounds(155,210,35,25);
    backColorLabel.setText("Background color ..................................");
    colorsGroup.add(backColorLabel);
    backColorLabel.setBounds(25,60,125,25);
    lineColorLabel.setText("Vertical line color ..................................");
    colorsGroup.add(lineColorLabel);
    lineColorLabel.setBounds(25,90,125,25);
    commColorLabel.setText("Comment color ......................................");
    colorsGroup.add(commColorLabel);
    commColorLabel.setBounds(25,120,125,25);
    strnColorLabel.setText("String color ..........................................");
    colorsGroup.add(strnColorLabel);
    strnColorLabel.setBounds(25,150,125,25);
    keywColorLabel.setText("Keyword color ......................................");
    colorsGroup.add(keywColorLabel);
    keywColorLabel.setBounds(25,180,125,25);
    numbColorLabel.setText("Number color ......................................");
    colorsGroup.add(numbColorLabel);
    numbColorLabel.setBounds(25,210,125,25);
    backColorPatch.setAlignmentY(0.5F);
    colmColorPatch.setAlignmentY(0.5F);
    commColorPatch.setAlignmentY(0.5F);
    strnColorPatch.setAlignmentY(0.5F);
    keywColorPatch.setAlignmentY(0.5F);
    numbColorPatch.setAlignmentY(0.5F);
    okButton.setBorder(softBevelBorder1);
    okButton.setText("OK");
    okButton.setActionCommand("OK");
    getContentPane().add(okButton);
    // Starting position only; resizeSamplePanel keeps the x of the Cancel button and recomputes
    // both buttons' y from the bottom of the sample panel.
    okButton.setBounds(469,395,71,28);
    cancelButton.setBorder(softBevelBorder2);
    cancelButton.setText("Cancel");
    cancelButton.setActionCommand("Cancel");
    getContentPane().add(cancelButton);
    cancelButton.setBounds(469,432,71,28);
    groupBox1.setTitle("Font");
    groupBox1.setLayout(null);
    getContentPane().add(groupBox1);
    groupBox1.setBounds(220,5,320,70);
    fontSizeLabel.setText("Size ..................");
    groupBox1.add(fontSizeLabel);
    fontSizeLabel.setBounds(15,30,50,25);
    fontBoldLabel.setText("bold ...");
    groupBox1.add(fontBoldLabel);
    fontBoldLabel.setBounds(170,30,40,25);
    fontItalicLabel.setText("italic ...");
    groupBox1.add(fontItalicLabel);
    fontItalicLabel.setBounds(245,30,40,25);
    groupBox1.add(fontSizeCombo);
    fontSizeCombo.setBounds(70,30,70,25);
    groupBox1.add(fontBoldCheck);
    fontBoldCheck.setBounds(210,30,20,25);
    groupBox1.add(fontItalicCheck);
    fontItalicCheck.setBounds(290,30,20,25);
    groupBox2.setTitle("Other");
    groupBox2.setLayout(null);
    getContentPane().add(groupBox2);
    groupBox2.setBounds(220,90,320,165);
    lineLabel.setText("Line after column ......");
    groupBox2.add(lineLabel);
    lineLabel.setBounds(15,35,120,25);
    lineCheck.setText("................");
    lineCheck.setActionCommand("................");
    groupBox2.add(lineCheck);
    lineCheck.setForeground(new Color(102,102,153));
    lineCheck.setBounds(145,35,35,25);
    groupBox2.add(lineColNum);
    lineColNum.setBounds(185,35,45,25);
    indentLabel.setText("Indentation amount ..............................................");
    groupBox2.add(indentLabel);
    indentLabel.setBounds(15,65,165,25);
    groupBox2.add(indentValue);
    indentValue.setBounds(185,65,45,25);
    indentCheck.setText("active");
    indentCheck.setActionCommand("active");
    groupBox2.add(indentCheck);
    indentCheck.setForeground(new Color(102,102,153));
    indentCheck.setBounds(255,65,55,25);
    indentEllipse.setText("............");
    groupBox2.add(indentEllipse);
    indentEllipse.setBounds(235,65,20,25);
    scrollLabel.setText("# lines per scroll ...........................");
    groupBox2.add(scrollLabel);
    scrollLabel.setBounds(15,95,165,25);
    groupBox2.add(scrollValue);
    scrollValue.setBounds(185,95,45,25);
    backupLabel.setText("Make backup of file ................");
    groupBox2.add(backupLabel);
    backupLabel.setBounds(15,125,165,25);
    backupVal.setText("  (*.bak)");
    groupBox2.add(backupVal);
    backupVal.setForeground(new Color(102,102,153));
    backupVal.setBounds(185,125,100,25);
    sampleLabel.setText("Sample Text...");
    getContentPane().add(sampleLabel);
    sampleLabel.setBounds(35,270,141,18);
    sampleBack.setBorder(sunkenBevelBorder);
    // Because sampleBack uses a FlowLayout, doLayout replaces the setBounds positions given to the
    // sample labels below. The labels flow into centered rows, and the number of rows depends on
    // the current font.
    sampleBack.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    getContentPane().add(sampleBack);
    sampleBack.setBounds(35,295,420,170);
    sampleNormal.setText("Normal text.  ");
    sampleBack.add(sampleNormal);
    sampleNormal.setBounds(23,7,75,15);
    sampleKeyword.setText("Keywords in this color.  ");
    sampleBack.add(sampleKeyword);
    sampleKeyword.setBounds(103,7,135,15);
    sampleComment.setText("$$ This is a comment line.  ");
    sampleBack.add(sampleComment);
    sampleComment.setBounds(243,7,153,15);
    sampleString.setText("\"Strings are this color.\"  ");
    sampleBack.add(sampleString);
    sampleString.setBounds(59,27,140,15);
    sampleNormal2.setText("Numbers look like ...");
    sampleBack.add(sampleNormal2);
    sampleNormal2.setBounds(204,27,114,15);
    sampleNumber.setText("123.45");
    sampleBack.add(sampleNumber);
    sampleNumber.setBounds(323,27,38,15);
    //}}

    //{{REGISTER_LISTENERS
    WindowUtilities.centerWindowInScreen(this);
		
	// One dispatcher serves both buttons and tells them apart by the event source.
	SymAction lSymAction = new SymAction();
    okButton.addActionListener(lSymAction);
    cancelButton.addActionListener(lSymAction);
    //}}

    SymMouse aSymMouse = new SymMouse();
    // The patches respond to mouse clicks, not to action events, so a click with any mouse button
    // opens the chooser, and keyboard activation of a patch does nothing.
    textColorPatch.addMouseListener(aSymMouse);
    backColorPatch.addMouseListener(aSymMouse);
    colmColorPatch.addMouseListener(aSymMouse);
    commColorPatch.addMouseListener(aSymMouse);
    strnColorPatch.addMouseListener(aSymMouse);
    keywColorPatch.addMouseListener(aSymMouse);
    numbColorPatch.addMouseListener(aSymMouse);
    // The item listeners are attached before the combo is filled and before the check boxes get
    // their values, so the lines below already run the font handlers during construction.
    SymItem lSymItem = new SymItem();
    fontSizeCombo.addItemListener(lSymItem);
    fontBoldCheck.addItemListener(lSymItem);
    fontItalicCheck.addItemListener(lSymItem);

    // Initialize color patches

    textColorPatch.setBackground(itsColors[kTextColor]);

    backColorPatch.setBackground(itsColors[kBackColor]);

    colmColorPatch.setBackground(itsColors[kColmColor]);

    commColorPatch.setBackground(itsColors[kCommColor]);

    strnColorPatch.setBackground(itsColors[kStrnColor]);

    keywColorPatch.setBackground(itsColors[kKeywColor]);

    numbColorPatch.setBackground(itsColors[kNumbColor]);

    // Initialize font size combo box

    FontSizeInfo aSize07 = new FontSizeInfo(7);
    FontSizeInfo aSize08 = new FontSizeInfo(8);
    FontSizeInfo aSize09 = new FontSizeInfo(9);
    FontSizeInfo aSize10 = new FontSizeInfo(10);
    FontSizeInfo aSize11 = new FontSizeInfo(11);
    FontSizeInfo aSize12 = new FontSizeInfo(12);
    FontSizeInfo aSize14 = new FontSizeInfo(14);
    FontSizeInfo aSize16 = new FontSizeInfo(16);
    FontSizeInfo aSize18 = new FontSizeInfo(18);
    FontSizeInfo aSize20 = new FontSizeInfo(20);
    FontSizeInfo aSize24 = new FontSizeInfo(24);

    // Adding the first item to an empty combo selects it, which fires an item event.
    // fontSizeCombo_itemStateChanged then builds a sample font from size 7 and the check boxes'
    // current state.
    fontSizeCombo.addItem(aSize07);

    fontSizeCombo.addItem(aSize08);

    fontSizeCombo.addItem(aSize09);

    fontSizeCombo.addItem(aSize10);

    fontSizeCombo.addItem(aSize11);

    fontSizeCombo.addItem(aSize12);

    fontSizeCombo.addItem(aSize14);

    fontSizeCombo.addItem(aSize16);

    fontSizeCombo.addItem(aSize18);

    fontSizeCombo.addItem(aSize20);

    fontSizeCombo.addItem(aSize24);

    // setSelectedItem receives the same instances that were added above, so the match does not
    // depend on how FontSizeInfo compares for equality.
    switch (itsStyleSheet.getFontSize()) {
      case 7:
          fontSizeCombo.setSelectedItem(aSize07);
          break;

      case 8:
          fontSizeCombo.setSelectedItem(aSize08);
          break;

      case 9:
          fontSizeCombo.setSelectedItem(aSize09);
          break;

      case 10:
          fontSizeCombo.setSelectedItem(aSize10);
          break;

      case 11:
          fontSizeCombo.setSelectedItem(aSize11);
          break;

      case 12:
          fontSizeCombo.setSelectedItem(aSize12);
          break;

      case 14:
          fontSizeCombo.setSelectedItem(aSize14);
          break;

      case 16:
          fontSizeCombo.setSelectedItem(aSize16);
          break;

      case 18:
          fontSizeCombo.setSelectedItem(aSize18);
          break;

      case 20:
          fontSizeCombo.setSelectedItem(aSize20);
          break;

      case 24:
          fontSizeCombo.setSelectedItem(aSize24);
          break;

      // Any size outside the list falls back to 12. For example, a sheet size of 13 shows as 12,
      // and pressing OK then saves 12.
      default:
          fontSizeCombo.setSelectedItem(aSize12);
          break;
    }

    // Initialize font bold and italic

    fontBoldCheck.setSelected(itsStyleSheet.isFontBold());

    fontItalicCheck.setSelected(itsStyleSheet.isFontItalic());

    // Initialize vertical line stuff

    lineCheck.setSelected(itsStyleSheet.isVerticalLineVisible());

    // Shown as decimal text; the OK handler parses it back, so the field must still hold an
    // integer when OK is pressed.
    lineColNum.setText(Integer.toString(itsStyleSheet.getVerticalLineColumn()));

    // Initialize indent active and indent amount.
    // Initialize lines per scroll.
    // Initialize backup.

    indentCheck.setSelected(itsStyleSheet.getIndentActive());

    indentValue.setText(Integer.toString(itsStyleSheet.getLineIndent()));

    scrollValue.setText(Integer.toString(itsStyleSheet.getLinesPerScroll()));

    // Replaces whatever the font handlers set while the combo and check boxes were being
    // initialized, so the sample starts with the sheet's own font object.
    setSampleFont(itsStyleSheet.getFont());

    backupVal.setSelected(itsStyleSheet.isBackupTurnedOn());

    // Initialize sample colors, resize sample panel if needed

    setSampleColors();

    // Runs last so that the panel height is measured with the final sample font in place.
    resizeSamplePanel();

  }

  /**
   * The insets are known only after super.addNotify creates the native peer, so the content size
   * is read first and then grown by the insets. Example: 552x477 with insets of 30 top and 4 on
   * each other side becomes 560x511.
   */
  public void addNotify() {

    // Record the size of the window prior to calling parents
    // addNotify.
    Dimension size = getSize();

    super.addNotify();

    // Further calls, for example after the dialog is disposed and shown again, leave the size as
    // it is.
    if (frameSizeAdjusted) {
      return;
    }
    frameSizeAdjusted = true;
    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  //----------------------
  // Event Handler Methods
  //----------------------

  void backColorPatch_mouseClicked(MouseEvent event) {
    // chooseColor returns the old color if the chooser is cancelled, so storing the result
    // unconditionally is harmless. setSampleColors then repaints the preview from the whole array.
    Color aNewColor = chooseColor(kBackColor);
    itsColors[kBackColor] = aNewColor;
    backColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  /**
   * Leaves the style sheet untouched. itsColors keeps whatever the patches last chose, but the
   * sheet never receives those values.
   */
  void cancelButton_actionPerformed(ActionEvent event) {
    itsOk = false;
    setVisible(false);
    itsOwner.IEditorStyleDialogOwner_onClose();
  }

  /**
   * Opens a modal chooser that starts at the current color for theWhich and returns the picked
   * color, or the unchanged current color if the user did not confirm. theWhich must be one of the
   * color index constants.
   */
  Color chooseColor(int theWhich) {
    Color aColor = itsColors[theWhich];
    String aTitle = itsTitles[theWhich];
    // The this in the next statement is the JDialog or JPanel that
    // we want the chooser centered on.
    JColorChooser aChooser = new JColorChooser(aColor);
    // The true argument makes the chooser modal. Its OK and Cancel listeners only set the flag;
    // the chooser hides itself after either button.
    JDialog aChooserDialog = JColorChooser.createDialog(this, aTitle, true ,aChooser, new ColorChooserOk(), new ColorChooserCancel());

    // The flag is cleared before showing, so a confirmation from an earlier chooser cannot count
    // for this one; closing the chooser from its frame also leaves it false.
    itsColorChooserOkSelected = false;

    // Blocks here until the modal chooser is hidden; the flag is read only after that.
    aChooserDialog.setVisible(true);

    if (itsColorChooserOkSelected) {
      aColor = aChooser.getColor();
    }
    return aColor;

  }

  /**
   * setSampleColors reads no vertical line color, so no preview refresh follows this change.
   */
  void colmColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kColmColor);
    itsColors[kColmColor] = aNewColor;
    colmColorPatch.setBackground(aNewColor);

  }

  void commColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kCommColor);
    itsColors[kCommColor] = aNewColor;
    commColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  /**
   * All three font handlers rebuild the sample font from the current state of all three controls
   * through the static EditorStyleSheet.createFont, so the sheet stays unchanged until OK.
   * Resizing follows because a new size or style changes the label heights and can change the
   * number of rows.
   */
  void fontBoldCheck_itemStateChanged(ItemEvent event) {
    FontSizeInfo aSizeInfo = (FontSizeInfo) fontSizeCombo.getSelectedItem();
    Font aFont = EditorStyleSheet.createFont(aSizeInfo.getSize(), fontBoldCheck.isSelected(), fontItalicCheck.isSelected());
    setSampleFont(aFont);
    resizeSamplePanel();
  }

  void fontItalicCheck_itemStateChanged(ItemEvent event) {
    FontSizeInfo aSizeInfo = (FontSizeInfo) fontSizeCombo.getSelectedItem();
    Font aFont = EditorStyleSheet.createFont(aSizeInfo.getSize(),
    						fontBoldCheck.isSelected(),
    						fontItalicCheck.isSelected());
    setSampleFont(aFont);
    resizeSamplePanel();

  }

  /**
   * A combo selection change fires a DESELECTED and a SELECTED event, and this handler ignores the
   * event type, so it runs twice and builds the same font both times.
   */
  void fontSizeCombo_itemStateChanged(ItemEvent event) {
    FontSizeInfo aSizeInfo = (FontSizeInfo) fontSizeCombo.getSelectedItem();
    Font aFont = EditorStyleSheet.createFont(aSizeInfo.getSize(),
    						fontBoldCheck.isSelected(),
    						fontItalicCheck.isSelected());
    setSampleFont(aFont);
    resizeSamplePanel();

  }

  /**
   * Returns the working color, which can differ from the sheet's value until OK is pressed; an
   * index outside 0..6 throws ArrayIndexOutOfBoundsException.
   */
  public Color getColor(int theWhich) {
    return itsColors[theWhich];
  }

  public int getFontSize() {
    return 0;
  }

  /**
   * Both style getters read the live check boxes, not the style sheet, so they report unsaved
   * choices.
   */
  public boolean isFontBold() {
    return fontBoldCheck.isSelected();
  }

  public boolean isFontItalic() {
    return fontItalicCheck.isSelected();
  }

  void keywColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kKeywColor);
    itsColors[kKeywColor] = aNewColor;
    keywColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  void numbColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kNumbColor);
    itsColors[kNumbColor] = aNewColor;
    numbColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  void okButton_actionPerformed(ActionEvent event) {

    // Read the numeric fields first so that nothing is written if one of them is not a number.

    Integer aLineCol = new Integer(lineColNum.getText());

    // Empty text, spaces or a decimal point make the Integer constructor throw
    // NumberFormatException. That exception leaves the handler before itsOk is set, so the dialog
    // stays open and the owner is not called. Negative values parse and are stored as they are.
    Integer anIndent = new Integer(indentValue.getText());

    Integer aScroll = new Integer(scrollValue.getText());

    // Update edit style sheet for colors and font

    itsOk = true;

    // From here to the end of the handler no step parses user text, so once itsOk is true every
    // setting is written.
    itsStyleSheet.setTextColor(itsColors[kTextColor]);

    itsStyleSheet.setBackColor(itsColors[kBackColor]);

    itsStyleSheet.setKeyWordColor(itsColors[kKeywColor]);

    itsStyleSheet.setStringColor(itsColors[kStrnColor]);

    itsStyleSheet.setCommentColor(itsColors[kCommColor]);

    itsStyleSheet.setNumberColor(itsColors[kNumbColor]);

    itsStyleSheet.setVerticalLineColor(itsColors[kColmColor]);

    FontSizeInfo aSizeInfo = (FontSizeInfo) fontSizeCombo.getSelectedItem();
    // The combo always holds a selection once the constructor has run, so the cast result is not
    // null here.
    itsStyleSheet.setFontSize(aSizeInfo.getSize());

    itsStyleSheet.setFontBold(fontBoldCheck.isSelected());

    itsStyleSheet.setFontItalic(fontItalicCheck.isSelected());

    // Called after the size, bold and italic setters so that the sheet's font is rebuilt from the
    // new values; calling it earlier would build the font from the old ones.
    itsStyleSheet.createFont();

    // Update edit style sheet for vertical line.

    itsStyleSheet.setVerticalLineColumn(aLineCol.intValue());

    itsStyleSheet.setVerticalLineVisibility(lineCheck.isSelected());

    // Update indentation.

    itsStyleSheet.setLineIndent(anIndent.intValue());

    itsStyleSheet.setIndentActive(indentCheck.isSelected());

    // Update backup.

    itsStyleSheet.setBackupOfFile(backupVal.isSelected());

    //  Set lines per scroll

    itsStyleSheet.setLinesPerScroll(aScroll.intValue());

    // The dialog is hidden before the owner is notified, so the callback can safely show or reuse
    // the dialog and read wasOkPressed, which is already true.
    setVisible(false);
    itsOwner.IEditorStyleDialogOwner_onClose();

  }

  //--------------
  // User Methods
  //--------------

  public void resizeSamplePanel() {

    // Before doing stuff below, layout components of the
    // sample panel

    sampleBack.doLayout();

    // Constraints for new size of panel, the inital placements
    // are label.y + height + label.y + 2 * top inset of
    // the panel.

    Rectangle aRectOk = okButton.getBounds();

    // The buttons' sizes are read before they are moved; only their heights, their widths and the
    // Cancel button's x are reused below.
    Rectangle aRectCancel = cancelButton.getBounds();

    Rectangle aUpperRect = sampleNormal.getBounds();

    Rectangle aLowerRect = sampleNumber.getBounds();

    // The first label's y is used as the bottom margin as well, so the space under the last row
    // matches the space above the first.
    int aBorder = aUpperRect.y;

    int aLowerY = aLowerRect.y;

    int aLowerH = aLowerRect.height;

    // The panel must be at least as tall as the two stacked buttons plus their gap, because the
    // buttons are aligned to its bottom edge: 28 + 28 + 10 = 66 with the starting button sizes.
    int aMinH   = aRectOk.height + aRectCancel.height + kButtonSep;

    // Panel new height

    int aNewH = aLowerY +
                 aLowerH +
                 aBorder +
                 2 * sampleBack.getInsets().top;

    // Example: with the first row at y 7, the last label at y 27 and 15 high, and a top inset of
    // 2, the height is 27 + 15 + 7 + 4 = 53, which is below 66, so the panel becomes 66 high.
    if (aNewH < aMinH) {
      aNewH = aMinH;
    }

    // Panel new size

    Rectangle aRect = sampleBack.getBounds();

    // Only the height changes; x, y and width keep their constructor values.
    sampleBack.setBounds(aRect.x,
                         aRect.y,
                         aRect.width,
                         aNewH);

    // Buttons new placement. Note getBounds from sample panel
    // is the new size passed to setBounds in the preceeding

    aRect = sampleBack.getBounds();

    int aCancelX = aRectCancel.x;

    // Cancel's bottom lines up with the panel's bottom: 295 + 66 - 28 = 333 in the example above.
    int aCancelY = aRect.y + aRect.height - aRectCancel.height;

    int aOkX     = aCancelX;

    // OK sits one gap above Cancel: 333 - 10 - 28 = 295, which brings its top level with the
    // panel's top when the minimum height applies.
    int aOkY     = aCancelY - kButtonSep - aRectOk.height;

    okButton.setBounds(aOkX,
                       aOkY,
                       aRectOk.width,
                       aRectOk.height);

    cancelButton.setBounds(aCancelX,
                           aCancelY,
                           aRectCancel.width,
                           aRectCancel.height);

    // Update dialogs height

    Rectangle aDialogRect = getBounds();

    // The dialog's height is the panel's bottom plus kButtonSep, a further 10 pixels and the top
    // inset. In the example this is 295 + 66 + 20 + insets.top; the position and width of the
    // window do not change.
    int aDialogH = aRect.y +
                   aNewH +
                   kButtonSep +
                   10 +
                   getInsets().top;

    setBounds(aDialogRect.x,
              aDialogRect.y,
              aDialogRect.width,
              aDialogH);

  }

  /**
   * Recolors the whole preview from itsColors each time, so any single patch handler can call it
   * after changing one entry.
   */
  public void setSampleColors() {
    sampleBack.setBackground(itsColors[kBackColor]);
    sampleNormal.setForeground(itsColors[kTextColor]);
    sampleNormal2.setForeground(itsColors[kTextColor]);
    sampleKeyword.setForeground(itsColors[kKeywColor]);
    sampleComment.setForeground(itsColors[kCommColor]);
    sampleString.setForeground(itsColors[kStrnColor]);
    sampleNumber.setForeground(itsColors[kNumbColor]);
  }

  /**
   * All six sample labels share one font; the caller must call resizeSamplePanel afterwards if the
   * height may have changed.
   */
  public void setSampleFont(Font theFont) {
    sampleNormal.setFont(theFont);
    sampleKeyword.setFont(theFont);
    sampleComment.setFont(theFont);
    sampleString.setFont(theFont);
    sampleNumber.setFont(theFont);
    sampleNormal2.setFont(theFont);
  }

  public void setVisible(boolean b) {
    super.setVisible(b);
  }

  void strnColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kStrnColor);
    itsColors[kStrnColor] = aNewColor;
    strnColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  void textColorPatch_mouseClicked(MouseEvent event) {
    Color aNewColor = chooseColor(kTextColor);
    itsColors[kTextColor] = aNewColor;
    textColorPatch.setBackground(aNewColor);
    setSampleColors();

  }

  /**
   * Meaningful once the owner's onClose has run. See itsOk for the case where the window is closed
   * from its frame.
   */
  public boolean wasOkPressed() {
    return itsOk;
  }

  //------------------------------------
  // Inner classes for active components
  // (ActionListener)s
  // Mouse adapters are at the end
  //------------------------------------

  class ColorChooserCancel implements ActionListener {
    public ColorChooserCancel() {
    }

    /**
     * Clearing the flag here duplicates the reset in chooseColor, so Cancel returns the old color
     * even if this listener runs last.
     */
    public void actionPerformed(ActionEvent e) {
      itsColorChooserOkSelected = false;
    }

  }

  class ColorChooserOk implements ActionListener {
    public ColorChooserOk() {
    }

    /**
     * Runs while the modal chooser is still open, before chooseColor continues past setVisible, so
     * chooseColor reads the true value.
     */
    public void actionPerformed(ActionEvent e) {
      itsColorChooserOkSelected = true;
    }

  }

  class SymAction implements ActionListener {
    /**
     * Sources are compared by identity with the two button fields; events from any other source
     * are ignored.
     */
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == okButton) {
        okButton_actionPerformed(event);

      } else if (object == cancelButton) {
        cancelButton_actionPerformed(event);

      }
    }
  }

  class SymItem implements ItemListener {
    /**
     * The same check box or combo can fire several item events for one user action; each is
     * forwarded, because the handlers rebuild the same font every time.
     */
    public void itemStateChanged(ItemEvent event) {
      Object object = event.getSource();
      if (object == fontSizeCombo) {
        fontSizeCombo_itemStateChanged(event);

      } else if (object == fontBoldCheck) {
        fontBoldCheck_itemStateChanged(event);

      } else if (object == fontItalicCheck) {
        fontItalicCheck_itemStateChanged(event);

      }
    }
  }

  class SymMouse extends MouseAdapter {
    /**
     * Each branch maps one patch to its handler; a new color patch needs a branch here and a
     * registration in the constructor.
     */
    public void mouseClicked(MouseEvent event) {
      Object object = event.getSource();
      if (object == textColorPatch) {
        textColorPatch_mouseClicked(event);

      } else if (object == backColorPatch) {
        backColorPatch_mouseClicked(event);

      } else if (object == colmColorPatch) {
        colmColorPatch_mouseClicked(event);

      } else if (object == commColorPatch) {
        commColorPatch_mouseClicked(event);

      } else if (object == strnColorPatch) {
        strnColorPatch_mouseClicked(event);

      } else if (object == keywColorPatch) {
        keywColorPatch_mouseClicked(event);

      } else if (object == numbColorPatch) {
        numbColorPatch_mouseClicked(event);

      }
    }
  }
}
