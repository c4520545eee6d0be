package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.IApplicationCloseListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.help.JHelpContentViewer;
import javax.help.JHelpNavigator;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSplitPane;
import javax.swing.border.BevelBorder;

/**
 * Holds one JHelp component for a help set and keeps window geometry and divider position across
 * sessions in the ApplicationState group "HelpDisplayer". This dialog is never shown itself; each
 * request builds a new HelpDisplayerDialog.
 */
public class HelpDisplayer extends JDialog implements WindowListener, IApplicationCloseListener
{
  static final String kDividerLoc = "DividerLoc";   // divider loc key for app state
  static final String kGroup = "HelpDisplayer";     // group name for app state save
  static final String kHeight = "Height";           // height key for app state
  static final String kPosX = "PosX";               // pos x key for app state
  static final String kPosY = "PosY";               // pos y key for app state
  static final String kWidth = "Width";             // width key for app state
  ApplicationState itsAppState;                             // application state object
  CloseButton itsCloseButt;                                 // button which the user clicks on to make the window go away
  JDialog itsDialog;                                        // dialog to display
  int itsD;                                                 // divider position
  int itsH, itsW;                                           // window height and width
  JHelp itsHelp = null;                                     // JHelp instance
  JHelpNavigator itsHelpNavi;                               // help navigation window
  JSplitPane itsHelpPane;                                   // overall split of window
  JHelpContentViewer itsHelpView;                           // help viewer window
  HelpSet itsHelpSet;                                       // help set to display
  int itsX, itsY;                                           // window X and Y


  //
  // constructor
  //
  // in: theParent is the parent frame to attach to
  //     theAppState is the application state object for this app
  //     theHelpSet is the help set to display
  //     theHelpTopic is the topic that we want to go to right away. empty for the home ID of the help set.
  //
  public HelpDisplayer(Frame theParent, ApplicationState theAppState, HelpSet theHelpSet, String theHelpTopic)
  {
    super(theParent);
    itsDialog = null;
    itsHelpView = null;
    itsHelpNavi = null;
    itsHelpPane = null;
    itsHelpSet = null;
    itsAppState = null;
    itsCloseButt = null;
    itsX = itsY = 0;
    itsW = itsH = itsD = 0;
    itsHelpSet = theHelpSet;
    itsAppState = theAppState;
    // Registered so that the geometry is written when the application closes.
    itsAppState.addCloseListener(this);
    // Defaults apply on first run: 600 by 700 at (200,100). A divider of 0 means none was saved
    // and leaves the split as JHelp lays it out.
    itsW = itsAppState.getInteger(kGroup, kWidth, 600);
    itsH = itsAppState.getInteger(kGroup, kHeight, 700);
    itsX = itsAppState.getInteger(kGroup, kPosX, 200);
    itsY = itsAppState.getInteger(kGroup, kPosY, 100);
    itsD = itsAppState.getInteger(kGroup, kDividerLoc, 0);

    itsHelp = new JHelp(itsHelpSet);
    try
    {
      // theHelpTopic must not be null. equals would throw, the catch below prints the exception,
      // and the viewer, navigator and pane stay null.
      if (theHelpTopic.equals(""))
      {
        itsHelp.setCurrentID(itsHelpSet.getHomeID());
      }
      else
      {
        // An unknown ID throws BadIDException. That skips fetching the viewer and pane, so the
        // divider is neither saved nor restored.
        itsHelp.setCurrentID(theHelpTopic);
      }
      itsHelpView = itsHelp.getContentViewer();
      itsHelpNavi = itsHelp.getCurrentNavigator();
      try
      {
        // The divider is tracked only when the content viewer's parent is a JSplitPane; otherwise
        // itsHelpPane is null.
        itsHelpPane = (JSplitPane)itsHelpView.getParent();
      }
      catch (Exception theX)
      {
        itsHelpPane = null;
      }
    }
    catch (Exception theX)
    {
      theX.printStackTrace();
    }
    return;
  }


  //
  // this window must save its state on shutdown
  //
  public void IApplicationCloseListener_onClose()
  {
    saveState();
    return;
  }


  //
  // close the dialog and get rid of it
  //
  protected void closeDialog()
  {
    Dimension aSize;
    Point aLocation;

    // Runs from windowClosing while the dialog is still showing, which getLocationOnScreen
    // requires. The Close button sends a windowClosing event, so it records the geometry as well.
    aSize = itsDialog.getSize();
    aLocation = itsDialog.getLocationOnScreen();
    itsX = aLocation.x;
    itsY = aLocation.y;
    itsW = aSize.width;
    itsH = aSize.height;
    if (itsHelpPane != null)
    {
      itsD = itsHelpPane.getDividerLocation();
    }
    itsDialog = null;
    return;
  }


  //
  // show the help, with the default topic specified
  //
  public void displayYourHelp()
  {
    // create a new dialog every time, parented to the active dialog if there is one
    if (DoHelp.sActiveParent_Dialog==null)
    {
      // The same itsHelp component goes into each new dialog. Swing removes a component from its
      // old parent when it is added elsewhere, so the previous dialog loses its content.
      itsDialog=new HelpDisplayerDialog(DoHelp.sActiveParent_Frame, itsHelp, itsX, itsY, itsW, itsH);
    }
    else
    {
      itsDialog=new HelpDisplayerDialog(DoHelp.sActiveParent_Dialog, itsHelp, itsX, itsY, itsW, itsH);
    }

    if (itsDialog!=null)
    {
      itsDialog.setVisible(true);
      // The divider is restored after showing, and only if a positive value was saved.
      if (itsD > 0 && itsHelpPane != null)
      {
        itsHelpPane.setDividerLocation(itsD);
      }
    }
    invalidate();
    return;
  }


  //
  // release
  //
  public void finalize()
  {
    saveState();
    return;
  }


  //
  // save the app state
  //
  protected void saveState()
  {
    // Writes the values last captured by closeDialog, or the loaded values if no dialog was closed
    // through its window handle.
    itsAppState.putInteger(kGroup, kWidth, itsW);
    itsAppState.putInteger(kGroup, kHeight, itsH);
    itsAppState.putInteger(kGroup, kPosX, itsX);
    itsAppState.putInteger(kGroup, kPosY, itsY);
    itsAppState.putInteger(kGroup, kDividerLoc, itsD);
    return;
  }


  //
  // set the current topic name
  //
  public void setCurrentTopic(String theTopic)
  {
    try
    {
      // An unknown topic is ignored, leaving the current page.
      itsHelp.setCurrentID(theTopic);
    }
    catch (BadIDException theX)
    {
      ;
    }
    return;
  }


  //
  // close the dialog if the user clicks to close the window via the X handle
  //
  public void windowActivated(WindowEvent theE)
  {
  }
  public void windowClosed(WindowEvent theE)
  {
  }
  public void windowClosing(WindowEvent theE)
  {
    itsDialog = (JDialog)theE.getWindow();
    closeDialog();
    theE.getWindow().dispose();
  }
  public void windowDeactivated(WindowEvent theE)
  {
  }
  public void windowDeiconified(WindowEvent theE)
  {
  }
  public void windowIconified(WindowEvent theE)
  {
  }
  public void windowOpened(WindowEvent theE)
  {
  }


  //
  // dialog that shows the help
  //

  class HelpDisplayerDialog extends JDialog
  {
    public HelpDisplayerDialog(JDialog theParent, JHelp theHelp, int theX, int theY, int theW, int theH)
    {
      super(theParent);
      commonConstruction(theHelp, theX, theY, theW, theH);
      return;
    }
    public HelpDisplayerDialog(Frame theParent, JHelp theHelp, int theX, int theY, int theW, int theH)
    {
      super(theParent);
      commonConstruction(theHelp, theX, theY, theW, theH);
      return;
    }
    public void commonConstruction(JHelp theHelp, int theX, int theY, int theW, int theH)
    {
      setSize(theW, theH);
      setLocation(theX, theY);
      // Closing through the window handle reaches HelpDisplayer.windowClosing, which records the
      // geometry for saveState.
      addWindowListener(HelpDisplayer.this);
      getContentPane().setLayout(new BorderLayout());
      setTitle("Help");
      getContentPane().add(theHelp, BorderLayout.CENTER);
      getContentPane().add(new CloseButton(this), BorderLayout.SOUTH);
      return;
    }
  }


  //
  // close button that makes the main dialog window vanish
  //

  class CloseButton extends JButton implements ActionListener
  {
    HelpDisplayerDialog itsOwner;


    //
    // constructor
    //
    public CloseButton(HelpDisplayerDialog theOwner)
    {
      super("Close");
      itsOwner = null;
      itsOwner = theOwner;
      setBorder(new BevelBorder(BevelBorder.RAISED));
      addActionListener(this);
      return;
    }


    //
    // user clicked on the button: close the dialog
    //
    public void actionPerformed(ActionEvent theE)
    {
      itsOwner.dispatchEvent(new WindowEvent(itsOwner, WindowEvent.WINDOW_CLOSING));
      return;
    }


    //
    // calculate the size for the button to make it look better when shown
    //
    public Dimension calculateSize()
    {
      Dimension aSize;
      Font aFont;
      FontMetrics aMetrics;

      aFont = getFont();
      aMetrics = getFontMetrics(aFont);
      aSize = super.getPreferredSize();
      // Width is the text width plus 20 pixels and height is the preferred height plus 6. For
      // example, "Close" measuring 30 pixels gives a width of 50.
      aSize.width = aMetrics.stringWidth("Close") + 20;
      aSize.height += 6;
      return(aSize);
    }
    /**
     * Minimum, maximum and preferred all report the same size.
     */
    public Dimension getMaximumSize()
    {
      return(calculateSize());
    }
    public Dimension getMinimumSize()
    {
      return(calculateSize());
    }
    public Dimension getPreferredSize()
    {
      return(calculateSize());
    }
  }
}
