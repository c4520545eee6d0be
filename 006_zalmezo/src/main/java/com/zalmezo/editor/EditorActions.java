/*
 * Builds a name-to-Action table from the actions the given editor reports, keyed by each action's
 * Action.NAME value; get returns null for unknown names, and a repeated name keeps the later
 * action.
 */
package com.zalmezo.editor;

import java.util.Hashtable;

import javax.swing.Action;

public class EditorActions
{
   protected Hashtable itsActions;
   protected Editor itsEditor = null;

   public EditorActions(Editor theEditor)
   {
      itsActions = null;
      itsEditor = theEditor;
      itsActions = new Hashtable();
      hashDefaultActions();
   }

   public Action get(String theAction)
   {
      return (Action) itsActions.get(theAction);
   }

   protected void hashDefaultActions()
   {
      Action[] aActions = itsEditor.getActions();
      for (int i = 0; i < aActions.length; i++)
      {
         itsActions.put( (String) aActions[i].getValue(Action.NAME),
               aActions[i]);
      }
   }
}
