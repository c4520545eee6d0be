/*
 * Starts the debugger: it loads application state, picks a Swing look and feel from the
 * "Debugger"/"LAF" integer setting (default 0), and then builds and tiles the main frame with the
 * chosen code.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.utils.CMessageBox;

import javax.swing.UIManager;

public class CMain
{
	private boolean isGTKInstalled = true;
	
	public CMain(String[] theArgs)
	{
		// Constructed before CAppState.sAppState is read on the next line.
		new CAppState();
		int			aLAF   = CAppState.sAppState.getInteger("Debugger",
														 "LAF",
														 0);

		try
		{
			// 1 selects the system look, 2 and any unlisted value select the cross-platform look,
			// and 3 tries GTK. Failures here are ignored, leaving the current look.
			switch(aLAF)
			{
				case 1:
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					break;

				case 2:
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
					break;

				case 3:
					installGTK_LAF();
					if (isGTKInstalled)
						UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
					else
					{
						UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
						// Reset so the frame is told that the cross-platform look is active, not
						// GTK.
						aLAF = 0;						// use Java L&F
					}
					break;
					
				default:
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			}
		}
		catch(Exception exc)
		{
		}

		CDebuggerFrame aApp = new CDebuggerFrame("G-Post Debugger", theArgs, aLAF);
		aApp.tile();
	}
	
	   /**
	    * Install the GTK Look and Feel
	    */
	   private void installGTK_LAF()
	   {
	      try
	      {
	         String GTK = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";

	         UIManager.setLookAndFeel(GTK);
	         UIManager.installLookAndFeel("GTK",GTK);
	      }
	      catch(Exception exc)
	      {
	    	  // Clearing this flag makes the caller fall back to the cross-platform look after the
	    	  // error message is shown.
	    	  isGTKInstalled = false;
	    	  String aMsg = "Could not install GTK Look and Feel.  The default L&F will be used.";
	    	  CMessageBox.errorMessage(null, aMsg, "CimPro");
	      }
	   }
	   
	public static void main(String[] theArgs)
	{
		new CMain(theArgs);
	}
}
