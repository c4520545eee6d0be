package com.zalmezo.lib1.utils;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *
 * Sets the initial focus for a window.  A dialog window does not guarantee
 * what the initial control will be with the focus. Sometimes you want a
 * particular control on a dialog to have focus.
 * <p>
 * This class makes use of the windowOpened() event that occurs for the
 * window, and requests the focus for the component once the window has
 * been opened.
 * <p>
 * Usage is to create an instance of this class and call setInitialFocus.
 * <pre>
 * CComponentFocus     aFocus = new CComponentFocus();
 * aFocus.setInitialFocus(this, consistencyTextField);
 * </pre>
 *
 */
public class CComponentFocus
{
/**
 * Passes the window events to the component.  [At this time, only the
 * window opened event is relayed.]  In this case, this means the control
 * is sent a requestFocus.
 */
   static class CFocusSetter extends WindowAdapter {

      /**
       * The component that receives the focus request once the window has opened.
       */
      Component            itsComp;
      private final CComponentFocus itsOwner;

      CFocusSetter(CComponentFocus theOwner, Component theComp)
      {
         this.itsOwner = theOwner;
         itsComp = theComp;
      }
      /**
       * Runs on the first open only. The listener then removes itself, so reopening the same
       * window leaves focus alone and the window no longer holds this setter.
       */
      public void windowOpened(WindowEvent e)
      {
         itsComp.requestFocus();
         e.getWindow().removeWindowListener(this);
      }
   }

/**
 * Adds a window listener to receive window events. In this case, only
 * window opened events are watched.
 *
 * @param theWin The base window with which the component exists.  This window
 *               added the CFocusSetter as a window listener.
 * @param theComp The component to receive a requestFocus.  This may be a container
 *               component, in which case we are relying on Java finding the
 *               control inside the container.
 */
    public void setInitialFocus(Window theWin, Component theComp)
    {
        // Each call adds another listener. Two calls on the same window both request focus, and
        // the last listener to run wins.
        theWin.addWindowListener(new CFocusSetter(this, theComp));
    }


}
