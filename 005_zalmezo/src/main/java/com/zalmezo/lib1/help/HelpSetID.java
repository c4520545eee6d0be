package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;

import javax.help.HelpSet;
import javax.swing.JFrame;

//
// handle for a help set and the displayer that shows it
//

public class HelpSetID
{
  /**
   * One displayer per help set, created with the ID. Its JHelp and saved geometry last as long as
   * the ID does.
   */
  private HelpDisplayer itsDisplayer;   // actual displayer

  //
  // constructor
  //
  // in:  theFrame = parent frame that is calling us
  //      theAppState = application state object
  //      theHelpSet = help set to wrap
  //      theTopic = topic the displayer starts at
  //
  public HelpSetID(JFrame theFrame, ApplicationState theAppState, HelpSet theHelpSet, String theTopic)
  {
    itsDisplayer = new HelpDisplayer(theFrame, theAppState, theHelpSet, theTopic);
    return;
  }


  //
  // display at a specified topic within the HelpSet
  //
  // in:  theTopic: where to jump to first within the Helpset for the specified help
  //
  public void displayYourHelp(String theTopic)
  {
    // An unknown topic is ignored, and the last-shown page is displayed.
    itsDisplayer.setCurrentTopic(theTopic);
    displayYourHelp();
    return;
  }


  //
  // display at a last-used topic within the HelpSet
  //
  public void displayYourHelp()
  {
    itsDisplayer.displayYourHelp();
    return;
  }
}
