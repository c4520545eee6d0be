package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Routes help requests to topics. Each registered component or object is a key in itsComponentMap,
 * and an F1 press, a button or menu click, or an IHelpOwner query looks up that key and shows its
 * help.
 */
public class DoHelp implements KeyListener, ActionListener
{
  private ApplicationState itsAppState;            // application state object
  private Hashtable itsComponentMap;               // ContextSensitive help object <->component map
  private JFrame itsFrame = null;                  // parent frame: given during constructor
  private Hashtable itsHelpSets;                   // HelpSet's that we're tracking: HelpSetID <-> HelpSet
  /**
   * Static and shared. Every new DoHelp overwrites it, and HelpDisplayer parents new help dialogs
   * to it when no dialog is set.
   */
  public  static JFrame   sActiveParent_Frame;     // the parent currently being used (set in the constructor)
  /**
   * When non-null, new help dialogs are parented to this dialog instead of the frame.
   */
  public  static JDialog sActiveParent_Dialog = null;  // the dialog currently being used(if not null) (see setDialogAsHelpOwner())


  //
  // constructor
  //
  // in:  theFrame = parent frame that is calling us
  //      theAppState = application state object
  //
  public DoHelp(JFrame theFrame, ApplicationState theAppState)
  {
    itsAppState = null;
    itsHelpSets = null;
    itsComponentMap = null;
    itsFrame = theFrame;
    itsAppState = theAppState;
    sActiveParent_Frame = theFrame;

    itsHelpSets = new Hashtable();
    itsComponentMap = new Hashtable();
    // F1 reaches the frame's listener wherever the focus is in the frame.
    itsFrame.addKeyListener(this);
    itsFrame.getRootPane().registerKeyboardAction(
        theE -> keyPressed(new KeyEvent(itsFrame, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)),
        KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

    return;
  }


  //
  // help is being requested through a component with an actionListener
  //
  public void actionPerformed(ActionEvent theE)
  {
    Object       aContext;
    ContextSensitiveHelp aContextSensitiveHelp;

    // The source is the clicked button or menu item, which is itself the map key.
    aContext = itsComponentMap.get(theE.getSource());
    if (aContext != null)
    {
        aContextSensitiveHelp = (ContextSensitiveHelp)aContext;
        aContextSensitiveHelp.displayYourHelp();
    }
    return;
  }


  //
  // add a help set that will hold our help topics
  //
  // in: theWhich = name of the help set; the help set file is expected to be named "(which).hs"
  //     theTopic = where to jump to when the displayer is shown
  //     theJarFile = if non-null jar filename where help can be found.
  //                  The combined path of the default help path + theWhich + theJarFile + theWhich + ".hs" is
  //                  turned into a "jar:file:" URL and loaded with this class's class loader.
  //
  // returns the HelpSetID used to jump in and refer to this help set, or null if the help set couldn't be loaded
  //
  public HelpSetID addHelpSet(String theWhich, String theTopic, String theJarFile)
  {
    HelpSet         aHelpSet;
    HelpSetID       aHelpSetID = null;
    String          aHelpSetPath = null;
    URL             aHelpSetUrl = null;

    aHelpSet = null;
    aHelpSetID = null;
    aHelpSetPath = null;
    aHelpSetPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoHelpPath, theWhich);
    if (theJarFile != null)
    {
      aHelpSetPath = MySystem.concatenateFileSpecs(aHelpSetPath, theJarFile);
    }
    aHelpSetPath = MySystem.concatenateFileSpecs(aHelpSetPath, theWhich + ".hs");
    // change windows path separators to forward slashes for the URL
    aHelpSetPath = aHelpSetPath.replace('\\', '/');
    aHelpSetUrl = null;
    try
    {
      aHelpSetUrl = new URL("jar:file:" + aHelpSetPath);
    }
    catch (MalformedURLException theX)
    {
      // A malformed URL leaves aHelpSetUrl null, so the method returns null.
      ;
    }
    if (aHelpSetUrl != null)
    {
      try
      {
        aHelpSet = new HelpSet(getClass().getClassLoader(), aHelpSetUrl);
      }
      catch(HelpSetException theX)
      {
        // A help set that fails to load also returns null. The setHelp methods ignore a null ID.
        aHelpSet = null;
      }
    }

    if (aHelpSet != null)
    {
      // Creating the ID builds its HelpDisplayer, which reads saved window geometry and registers
      // an application close listener.
      aHelpSetID = new HelpSetID(itsFrame, itsAppState, aHelpSet, theTopic);
      // Only IDs recorded here are accepted by setHelpForComponentCommon. HelpSetID does not
      // override equals, so only this exact instance matches.
      itsHelpSets.put(aHelpSetID, aHelpSet);
    }
    return(aHelpSetID);
  }


  //
  // destructor
  //
  public void finalize()
  {
    itsHelpSets = null;
    itsComponentMap = null;
    return;
  }

  //
  // initiate context sensitive help for the object the help owner reports
  //
  // in: theHelpOwner = help owner making the request
  //
  public void initiateContextSensitiveHelp(IHelpOwner theHelpOwner)
  {
    Object       aContextObject;
    Object       aObject;

    // theHelpOwner must be non-null. A null result, or an object with no registered help, does
    // nothing.
    aContextObject = theHelpOwner.IHelpOwner_getObjectForContextSensitiveHelp();
    if (aContextObject != null)
    {
      // try to find a context for the object
      aObject = itsComponentMap.get(aContextObject);
      if (aObject != null)
      {
        ((ContextSensitiveHelp)aObject).displayYourHelp();
      }
    }
    return;
  }


  // KeyListener Methods--these are needed to handle the F1 key for context sensitive help through key strokes

  //
  // process keypress on key press
  //
  public void keyPressed(KeyEvent theE)
  {
    Object       aContextObject;
    Object       aObject;
    JFrame       aSource;

    if (theE.getKeyCode() == KeyEvent.VK_F1)
    {
      aContextObject = null;
      // Key events arrive from the frame registered in the constructor, which is a JFrame.
      aSource = (JFrame)theE.getSource();
      // If the frame does not implement IHelpOwner, the cast throws ClassCastException. That, or
      // any exception from the owner, falls back to the frame's focus owner.
      try
      {
        aContextObject = ((IHelpOwner)aSource).IHelpOwner_getObjectForContextSensitiveHelp();
      }
      catch (Exception theX)
      {
        aContextObject = aSource.getFocusOwner();
      }
      if (aContextObject != null)
      {
        // try to find a context for the focus owner
        aObject = itsComponentMap.get(aContextObject);
        if (aObject != null)
        {
          ((ContextSensitiveHelp)aObject).displayYourHelp();
        }
      }
    }
    return;
  }
  public void keyReleased(KeyEvent theE) {}
  public void keyTyped(KeyEvent theE) {}


  //
  // set the menu item to be treated as context sensitive help
  //
  // in:  theItem = the item involved
  //      theHelpSetID = help set to use from
  //      theTopic = text string defining topic
  //
  public void setContextSensitiveHelpForComponent(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic)
  {
    setHelpForComponentCommon(theItem, theHelpSetID, theTopic, true);
    return;
  }


  //
  // set a regular object to be used for context sensitive help
  //
  // in:  theObject = the object to use as the key in the map
  //      theHelpSetID = help set to use from
  //      theTopic = text string defining topic
  //
  public void setContextSensitiveHelpForComponent(Object theObject, HelpSetID theHelpSetID, String theTopic)
  {
    setHelpForComponentCommon(theObject, theHelpSetID, theTopic, true);
    return;
  }


  //
  // set an active dialog as the help parent for any help items
  //
  // in:  theDialog = owner dialog
  //
  public void setDialogAsHelpOwner(JDialog theDialog)
  {
    sActiveParent_Dialog = theDialog;
    return;
  }


  //
  // set the button or menu item as having its own help referencing info
  //
  // in:  theHelpSetID = helpset to use from
  //      theTopic = topic name to use for focus of item within the HelpSet specified
  //
  public void setHelpForComponent(JButton theButton, HelpSetID theHelpSetID, String theTopic)
  {
    setHelpForComponentCommon(theButton, theHelpSetID, theTopic, false);
    return;
  }
  public void setHelpForComponent(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic)
  {
    setHelpForComponentCommon(theItem, theHelpSetID, theTopic, false);
    return;
  }


  //
  // set a regular object to be associated with the help display
  //
  // in:  theObject: the object to use as a key in the map
  //      theHelpSetID: help set to use from
  //      theTopic = the topic to specify for this key/help pairing
  //
  public void setHelpForComponent(Object theObject, HelpSetID theHelpSetID, String theTopic)
  {
    // The static type picks the overload. A button passed as Object gets a map entry but no
    // ActionListener, so it is reachable only through F1 or initiateContextSensitiveHelp.
    setHelpForComponentCommon(theObject, theHelpSetID, theTopic, false);
    return;
  }


  //
  // set a menu item to be associated with help information
  //
  // in:  theItem = the menu item
  //      theHelpSetID = the HelpSetID for the help that is referenced
  //      theTopic = the path within the help set to use for this key
  //      theIsContextSensitive = whether this a context sensitive reference or just a regular button
  //
  protected void setHelpForComponentCommon(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive)
  {
    if (theHelpSetID == null)
    {
        return;
    }
    // The listener is attached before the help-set check, so an ID not created by this DoHelp
    // leaves a listener whose clicks find no entry and do nothing.
    theItem.removeActionListener(this);
    theItem.addActionListener(this);
    setHelpForComponentCommon((Object)theItem, theHelpSetID, theTopic, theIsContextSensitive);
    return;
  }


  //
  // set a button to be associated with help information
  //
  // in:  theButton = the button
  //      theHelpSetID = the HelpSetID for the help that is referenced
  //      theTopic = the path within the help set to use for this key
  //      theIsContextSensitive = whether this a context sensitive reference or just a regular button
  //
  protected void setHelpForComponentCommon(JButton theButton, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive)
  {
    if (theHelpSetID == null)
    {
        return;
    }
    theButton.removeActionListener(this);
    theButton.addActionListener(this);
    setHelpForComponentCommon((Object)theButton, theHelpSetID, theTopic, theIsContextSensitive);
    return;
  }


  //
  // set an object to be associated with help information
  //
  // in:  theObject = the object to be used as a map entry key
  //      theHelpSetID = the HelpSetID for the help that is referenced
  //      theTopic = the path within the help set to use for this key
  //      theIsContextSensitive = whether this a context sensitive reference or just a regular button
  //
  protected void setHelpForComponentCommon(Object theObject, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive)
  {
    Object        aHelpSet;

    if (theHelpSetID == null)
    {
        return;
    }
    // IDs from another DoHelp are not in itsHelpSets and are silently ignored.
    aHelpSet = itsHelpSets.get(theHelpSetID);
    if (aHelpSet != null)
    {
      // A later call with the same key replaces the earlier topic. A null key makes Hashtable
      // throw NullPointerException.
      itsComponentMap.put(theObject, new ContextSensitiveHelp(theHelpSetID, theTopic, theIsContextSensitive));
    }
    return;
  }


  //
  // remove the dialog as a help parent
  //
  public void unsetDialogAsHelpOwner()
  {
    sActiveParent_Dialog = null;
    return;
  }
}
