package com.zalmezo.lib1.help;

//
// context sensitive help
//

public class ContextSensitiveHelp
{
  // members

  private String itsTopic; // topic on which to set focus for this component
  private HelpSetID itsHelpSetID;


  //
  // manual constructor.
  //
  // in:  theHelpSetID = help set ID to display
  //      theTopic = topic name to use for this particular help context/component relationship
  //      theIsContextSensitive = whether this a context sensitive reference or just a regular button
  //
  public ContextSensitiveHelp(HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive)
  {
    itsTopic = theTopic;
    itsHelpSetID = theHelpSetID;
    return;
  }


  //
  // display yourself
  //
  public void displayYourHelp()
  {
    // Moves the help set's single displayer to this topic before showing it; an unknown topic
    // leaves the displayer on its previous page.
    itsHelpSetID.displayYourHelp(itsTopic);
    return;
  }
}
