/*
 * Caret event whose dot and mark are fixed at construction, letting the editor report a chosen
 * selection to its caret listeners.
 */
package com.zalmezo.editor;

import javax.swing.event.CaretEvent;

class EditorCaretEvent
      extends CaretEvent
{
   public int itsDot = 0;
   public int itsMrk = 0;

   public EditorCaretEvent(Object theSource, int theDot, int theMrk)
   {
      super(theSource);
      itsDot = theDot;
      itsMrk = theMrk;
   }

   public int getDot()
   {
      return itsDot;
   }

   public int getMark()
   {
      return itsMrk;
   }
}
