package com.zalmezo.lib1.help;

//
// interface that allows the help system to query the object that has focus in order
// to associate the focus owner with a help topic.  This allows custom controls to display
// the current help.
//

public interface IHelpOwner
{
  //
  // get the object that should be used as the key into the help map (component -> ContextSensitiveHelp)
  //
  public Object IHelpOwner_getObjectForContextSensitiveHelp();
}
