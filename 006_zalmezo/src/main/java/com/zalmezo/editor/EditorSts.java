/*
 * Builds a status strip with two icon buttons that ask the owner to scroll to the top or bottom of
 * the document, a read-only line field, a read-only column field and a path label. The constructor
 * either runs initializeOurself at once or leaves every widget null so a caller can run it later;
 * setLineAndColumn and setPath need those widgets to exist. A click travels from TopAction or
 * BotAction through onTopAction or onBotAction to the IEditorStsOwner. The first resize of the top
 * button with a positive height fixes the height of both text fields, once, through
 * componentResized.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * EditorSts is the status bar for the text editor.
 * It displays the current line and column numbers and the file path.
 */
public class EditorSts extends EditorToolBar implements ComponentListener {
  protected JButton itsBotButton;
  protected ColumnAction itsColmField;
  protected LineAction itsLineField;
  /**
   * Receives the scroll requests; it stays null until initializeOurself runs.
   */
  protected IEditorStsOwner itsOwner = null;
  protected JLabel itsPathLabel;
  /**
   * Becomes true after a usable top-button height has been copied into both fields, so later
   * resizes of the button leave the field heights alone.
   */
  protected boolean itsRowColSized;
  protected JButton itsTopButton = null;
  public static final int kBorder = 2;

  /**
   * Folder of the button images, set by the static block before any TopAction or BotAction builds
   * its icon.
   */
  public static String sIconPath = null;

  static {
    String aIconPath = MySystem.sZalmezoIconPath;
    sIconPath = MySystem.concatenateFileSpecs(aIconPath, "editor");
  }

  /**
   * With theInitialize false, every widget stays null, and initializeOurself must run before
   * setLineAndColumn or setPath is called.
   */
  public EditorSts(IEditorStsOwner theOwner, boolean theInitialize) {
    super(new String("Status"), 1);
    itsBotButton = null;
    itsPathLabel = null;
    itsLineField = null;
    itsColmField = null;
    itsRowColSized = false;
    if (theInitialize) {
      initializeOurself(theOwner);
    }
  }

  public EditorSts(IEditorStsOwner theOwner) {
    this(theOwner, true);
  }

  public void componentHidden(ComponentEvent e) {
  }

  public void componentMoved(ComponentEvent e) {
  }

  /**
   * componentResized will size the character fields correctly.
   */
  public void componentResized(ComponentEvent e) {
    Object aSource = e.getSource();

    // Only events from the top button count, and only until the first sizing succeeds.
    if ((aSource == itsTopButton) && (!itsRowColSized)) {
      Dimension aSize = itsTopButton.getSize();

      // A zero height means the button has not been laid out yet, so the flag stays false and the
      // next resize tries again.
      if (aSize.height > 0) {
        itsRowColSized = true;
        // setHeight keeps each field's measured width and replaces only its height.
        itsLineField.setHeight(aSize.height);
        itsColmField.setHeight(aSize.height);
      }
    }
  }

  public void componentShown(ComponentEvent e) {
  }

  public void finalize() {
     itsOwner = null;
     itsLineField = null;
     itsColmField = null;
  }

  protected void initializeOurself(IEditorStsOwner theOwner) {
    itsOwner = theOwner;

    itsPathLabel = new JLabel();
    itsLineField = new LineAction(this);
    itsColmField = new ColumnAction(this);

    // Both line and column will have a sunken, humpty edge
    itsLineField.setBorder(new BevelBorder(BevelBorder.LOWERED));
    itsColmField.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // the path label will be CENTERED vertically
    itsPathLabel.setVerticalAlignment(SwingConstants.CENTER);

    // Buttons first
    itsTopButton = this.add(new TopAction(this));
    // Clearing the text leaves only the action's icon on the button.
    itsTopButton.setText("");
    itsTopButton.setToolTipText("Scrolls to top of document");
    itsTopButton.addComponentListener(this);  // For sizing the line and column fields
    itsBotButton = this.add(new BotAction(this));
    itsBotButton.setText("");
    itsBotButton.setToolTipText("Scrolls to bottom of document");
    this.addSeparator();
    this.add(itsLineField);
    this.add(itsColmField);
    this.addSeparator();
    this.add(itsPathLabel);    // finally, the path label
    this.setVisible();
    this.setLoc(1);
    this.setLineAndColumn(0, 0);
    this.setPath("no file");
  }

  protected void onBotAction(ActionEvent theE) {
    // The status bar passes itself so the owner can tell which bar sent the request.
    itsOwner.IEditorStsOwner_scrollToBottom(this);
  }

  protected void onTopAction(ActionEvent theE) {
    itsOwner.IEditorStsOwner_scrollToTop(this);
  }

  /**
   * setLineAndColumn will set the current line and column number and update
   * the status bar for the display.
   */
  public void setLineAndColumn(int theLine, int theCol) {
    Integer aLine = new Integer(theLine);
    Integer aColm = new Integer(theCol);
    StringBuffer aLineLabel = new StringBuffer(" Line ");
    StringBuffer aColmLabel = new StringBuffer(" Col ");

    aLineLabel.append(aLine.toString());
    aColmLabel.append(aColm.toString());
    itsLineField.setText(aLineLabel.toString());
    itsColmField.setText(aColmLabel.toString());
  }

  public void setPath(String thePath) {
    // The prefix has two spaces, so setPath("a.txt") shows "File:  a.txt"; a null path is appended
    // as the text "null".
    String aPath = new String();
    aPath = aPath + "File:  ";
    aPath = aPath + thePath;
    itsPathLabel.setText(aPath);
  }

  /**
   * A read-only field whose size comes only from itsW and itsH; minimum, preferred and maximum
   * size all return the same dimension, so a layout cannot stretch or shrink it.
   */
  static class ColumnAction extends JTextField {
    private final EditorSts itsEditor;
    int itsH;
    int itsW;

    public ColumnAction(EditorSts theEditor) {
      super("Col 0");
      itsEditor = theEditor;
      itsW = 0;
      itsH = 0;
      setEditable(false);
      Font aFont = getFont();
      FontMetrics aMetrics = getFontMetrics(aFont);
      Insets aInsets = getInsets();
      // The height is the font line height plus the top and bottom insets plus 4 pixels.
      itsH = aMetrics.getHeight() + aInsets.top + aInsets.bottom + 4;
      // The width is measured with the line-sized sample text, so the column field comes out
      // exactly as wide as the line field.
      itsW = aMetrics.stringWidth(" Line XXXXXXXX");
    }

    public Dimension getMaximumSize() {
       return getSize();
    }

    public Dimension getMinimumSize() {
       return getSize();
    }

    public Dimension getPreferredSize() {
        return getSize();
    }

    /**
     * This returns the stored dimension, not the component's current bounds.
     */
    public Dimension getSize() {
        return new Dimension(itsW, itsH);
    }

    public void setHeight(int theH) {
        itsH = theH;
        Dimension aSize = new Dimension(itsW, itsH);
        setSize(aSize);
    }
  }

  /**
   * The same fixed-size, read-only scheme as ColumnAction, with the same width sample and height
   * formula.
   */
  static class LineAction extends JTextField {
     private final EditorSts itsEditor;
     int itsH;
     int itsW;

     public LineAction(EditorSts theEditor) {
        super("Line 0");
        itsEditor = theEditor;
        itsW = 0;
        itsH = 0;
        setEditable(false);
        Font aFont = getFont();
        FontMetrics aMetrics = getFontMetrics(aFont);
        Insets aInsets = getInsets();
        itsH = aMetrics.getHeight() + aInsets.top + aInsets.bottom + 4;
        itsW = aMetrics.stringWidth(" Line XXXXXXXX");
     }

     public Dimension getMaximumSize() {
        return getSize();
     }

     public Dimension getMinimumSize() {
        return getSize();
     }

     public Dimension getPreferredSize() {
         return getSize();
     }

     public Dimension getSize() {
       return new Dimension(itsW, itsH);
     }

     public void setHeight(int theH) {
       itsH = theH;
       Dimension aSize = new Dimension(itsW, itsH);
       setSize(aSize);
     }
  }

  /**
   * A toolbar action whose icon is bot.gif under sIconPath; a click forwards to onBotAction.
   */
  static class BotAction extends AbstractAction {
     private final EditorSts itsEditor;

     public BotAction(EditorSts theEditor) {
         super("Bot", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "bot.gif")));
         itsEditor = theEditor;
     }

     public void actionPerformed(ActionEvent theE) {
         itsEditor.onBotAction(theE);
     }
  }

  /**
   * A toolbar action whose icon is top.gif under sIconPath; a click forwards to onTopAction.
   */
  static class TopAction extends AbstractAction {
     private final EditorSts itsEditor;

     public TopAction(EditorSts theEditor) {
        super("Top", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "top.gif")));
        itsEditor = theEditor;
     }

     public void actionPerformed(ActionEvent theE) {
       itsEditor.onTopAction(theE);
     }
  }
}
