/*
 * Opens the help sets the programs use and checks which topic each entry point shows. Each test
 * builds a DoHelp over a frame, adds a help set, then binds or triggers help. shownHelp takes the
 * frame's newest owned window, checks that it is visible and searches it for the JHelp, whose
 * model gives the current topic ID. The dialog is found as a window owned by itsFrame, so every
 * trigger must come after DoHelp is created on that frame. close disposes those windows together
 * with the frame.
 */
package com.zalmezo.lib1.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.cimpro.AppState_CimPro;
import com.zalmezo.gpostdebugger.CAppState;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.help.Map;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The help sets the programs open from com/zalmezo/help, joined as the programs join them: a
 * DoHelp on the main frame, addHelpSet, help bound to a menu item, button or panel.
 */
class HelpSetsTest
{
  /**
   * JUnit makes a new test instance for each test, so each test starts with a fresh frame; the F1
   * test swaps in its own frame, and close then disposes that one.
   */
  private JFrame itsFrame = new JFrame();

  @BeforeAll
  static void loadLibraries()
  {
    // Created once before any test runs; the debugger tests later hand CAppState.sAppState to
    // DoHelp.
    new CAppState();
  }

  @AfterEach
  void close()
  {
    // The help dialogs are owned by the frame, so they are disposed here along with it.
    for (Window aWindow : itsFrame.getOwnedWindows())
      aWindow.dispose();
    itsFrame.dispose();
  }

  /** The JHelp of the help dialog shown last over the frame. */
  private JHelp shownHelp()
  {
    // The newest help dialog is taken to be the last owned window, which holds because each test
    // reads it right after the help call that opened it.
    Window[] aWindows = itsFrame.getOwnedWindows();
    Window aWindow = aWindows[aWindows.length - 1];
    assertTrue(aWindow.isVisible());
    return find((Container) aWindow);
  }

  /**
   * Depth-first search through nested containers that returns the first JHelp it meets, or null
   * when the tree holds none.
   */
  private static JHelp find(Container theContainer)
  {
    for (Component aChild : theContainer.getComponents())
    {
      if (aChild instanceof JHelp)
        return (JHelp) aChild;
      if (aChild instanceof Container && find((Container) aChild) != null)
        return find((Container) aChild);
    }
    return null;
  }

  private String shownID()
  {
    // getCurrentID is the ID the viewer navigated to, and its id string is the topic name that the
    // test bound.
    return shownHelp().getModel().getCurrentID().id;
  }

  @Test
  void optionFileGeneratorContentsAndPanelHelpOpenTheirPages() throws Exception
  {
    DoHelp aHelp = new DoHelp(itsFrame, MySystem.openApplicationState("Intercim - Austin", "OptFile", "Current", null));
    // The last argument names the jar that holds the help set, with the trailing "!" as in jar URL
    // syntax.
    HelpSetID aSet = aHelp.addHelpSet("optfile", "whats_new", "optfile.jar!");
    assertNotNull(aSet);

    JMenuItem aContents = new JMenuItem();
    aHelp.setContextSensitiveHelpForComponent(aContents, aSet, "What_is_the_Option_File_Generator_");
    // doClick fires the menu item's action at once, so the dialog is already open when shownID
    // runs.
    aContents.doClick();
    assertEquals("What_is_the_Option_File_Generator_", shownID());

    for (String aTopic : new String[] {"whats_new", "Creating_a_New_Option_File", "CPanel_MachType1G", "CPanel_Plabel12Gb"})
    {
      JPanel aPanel = new JPanel();
      aHelp.setContextSensitiveHelpForComponent(aPanel, aSet, aTopic);
      // Each panel gets its own topic before it is handed over through the lambda, so the four
      // passes check that the topic comes from the panel given and not from an earlier binding.
      aHelp.initiateContextSensitiveHelp(() -> aPanel);
      assertEquals(aTopic, shownID());
    }

    HelpSet aHelpSet = shownHelp().getModel().getHelpSet();
    // Every ID in the combined map must resolve to a page that opens and yields at least one byte.
    Map aMap = aHelpSet.getCombinedMap();
    int aCount = 0;
    // aCount grows in the loop header, once per ID, and the test requires more than 100 IDs.
    for (Enumeration e = aMap.getAllIDs(); e.hasMoreElements(); aCount++)
    {
      URL aPage = aMap.getURLFromID((Map.ID) e.nextElement());
      try (InputStream aIn = aPage.openStream())
      {
        assertTrue(aIn.read() >= 0);
      }
    }
    assertTrue(aCount > 100);
  }

  /** F1 pressed anywhere in the frame opens the help of the panel that the frame names. */
  @Test
  void f1InTheFrameOpensTheHelpOfItsCurrentPanel()
  {
    JPanel aPanel = new JPanel();
    // A frame that names its current panel through IHelpOwner, which is what the F1 handling asks
    // the frame for.
    class COwnerFrame extends JFrame implements IHelpOwner
    {
      public Object IHelpOwner_getObjectForContextSensitiveHelp()
      {
        return aPanel;
      }
    }
    itsFrame = new COwnerFrame();
    DoHelp aHelp = new DoHelp(itsFrame, MySystem.openApplicationState("Intercim - Austin", "OptFile", "Current", null));
    aHelp.setContextSensitiveHelpForComponent(aPanel, aHelp.addHelpSet("optfile", "whats_new", "optfile.jar!"), "CPanel_MachType1G");
    // The action is fetched from the frame's root pane, so DoHelp must have registered it for F1;
    // calling actionPerformed directly avoids any need for keyboard focus.
    itsFrame.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0))
        .actionPerformed(new ActionEvent(itsFrame.getRootPane(), ActionEvent.ACTION_PERFORMED, null));
    assertEquals("CPanel_MachType1G", shownID());
  }

  @Test
  void cimProHelpOpensOnTheTopicsItsCallersAskFor()
  {
    // Created before its static sAppState is read on the next line.
    new AppState_CimPro();
    DoHelp aHelp = new DoHelp(itsFrame, AppState_CimPro.sAppState);
    HelpSetID aSet = aHelp.addHelpSet("cimpro", "What_Is_CimPro", "cimpro.jar!");
    assertNotNull(aSet);
    JButton aButton = new JButton();
    // setHelpForComponent, unlike the context-sensitive binding, opens the topic when the button
    // itself is clicked.
    aHelp.setHelpForComponent(aButton, aSet, "What_Is_CimPro");
    aButton.doClick();
    assertEquals("What_Is_CimPro", shownID());
    for (String aTopic : new String[] {"G_Post_Processing", "Multi_File_Processing"})
    {
      JPanel aDialog = new JPanel();
      aHelp.setContextSensitiveHelpForComponent(aDialog, aSet, aTopic);
      aHelp.initiateContextSensitiveHelp(() -> aDialog);
      assertEquals(aTopic, shownID());
    }
  }

  @Test
  void debuggerHelpWithoutTopicOpensTheHomePage()
  {
    DoHelp aHelp = new DoHelp(itsFrame, CAppState.sAppState);
    HelpSetID aSet = aHelp.addHelpSet("Debugger", "", "Debugger.jar!");
    assertNotNull(aSet);
    // displayYourHelp opens a dialog without any component binding; the test expects this help set
    // to land on its "Overview" page.
    aSet.displayYourHelp();
    assertEquals("Overview", shownID());
  }

  /** Two help windows open at once: each closes through its window handle and is disposed. */
  @Test
  void twoHelpWindowsEachCloseThroughTheirHandle()
  {
    DoHelp aHelp = new DoHelp(itsFrame, CAppState.sAppState);
    HelpSetID aSet = aHelp.addHelpSet("Debugger", "", "Debugger.jar!");
    aSet.displayYourHelp();
    aSet.displayYourHelp();
    Window[] aWindows = itsFrame.getOwnedWindows();
    // The last two owned windows are the two dialogs that were just opened.
    for (Window aWindow : new Window[] {aWindows[aWindows.length - 2], aWindows[aWindows.length - 1]})
    {
      // dispatchEvent handles the event on this thread before it returns, so isDisplayable can be
      // checked at once; false means the close disposed the window rather than only hiding it.
      aWindow.dispatchEvent(new WindowEvent(aWindow, WindowEvent.WINDOW_CLOSING));
      assertFalse(aWindow.isDisplayable());
    }
  }

  /** The page COptFileDocument's What's This mode builds from a widget's help ID. */
  @Test
  void whatsThisFindsThePageOfAWidgetHelpID() throws Exception
  {
    CTextFieldWidget aWidget = new CTextFieldWidget();
    aWidget.setHelpID(1660);
    for (String aPage : new String[] {aWidget.getHelpID() + ".htm", "note.htm"})
    {
      // concatenateFileSpecs joins the help folder and the jar, and then the page, giving a path
      // such as ".../what_is_it.jar!/1660.htm" once separators are turned into slashes.
      String aPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoHelpPath, "whats_this/what_is_it.jar!");
      aPath = MySystem.concatenateFileSpecs(aPath, aPage).replace('\\', '/');
      // The jar: scheme reads the entry after "!" from inside the archive.
      URL aURL = new URL("jar:file:" + aPath);
      JEditorPane aPane = new JEditorPane("text/html", "");
      aPane.read(aURL.openStream(), aURL.getContent());
      // The note page must mention What's This and the widget page must mention its help ID; the
      // page text serves as the failure message.
      assertTrue(aPane.getText().contains(aPage.equals("note.htm") ? "What's This" : "help ID 1660"), aPane.getText());
    }
  }
}
