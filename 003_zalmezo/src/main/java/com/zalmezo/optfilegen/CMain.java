/*
 * Starts the option file generator: it creates the application state, applies the look and feel
 * chosen by the stored LAF setting, then builds and shows the main frame with the command-line
 * arguments.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.License;

import javax.swing.UIManager;

/**
 *<p/>
 *  Main entry point for running the OptionFileGenerator program.
 *<p/>
 */
public class CMain {
    /****************************************************************************************************************/
    /**		Set the look and feel and show the main frame.
    /**
    /****************************************************************************************************************/
    public CMain(String[] theArgs)
    {
        // The new instance is discarded; the next line reads settings through the static
        // AppState.sAppState.
        new AppState();
        int aLAF = AppState.sAppState.getInteger("COptionFileGen","LAF",0);
        try
        {
            // 1 selects the system look and feel; 2 and every other value, including the default
            // 0, select the cross-platform one.
            switch(aLAF)
            {
                case 1:
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    break;
                case 2:
                    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                    break;
                default:
                    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                    break;
            }
        }
        catch (Exception e)
        { }
        try
        {
            COptionFileGenFrame itsFrame = new COptionFileGenFrame(theArgs,aLAF);
            itsFrame.setVisible(true);

        }
        catch (Throwable t)
        {
            // Any Throwable from building or showing the frame is printed, the Optfile license is
            // checked in, and the process ends with status 1.
            t.printStackTrace();
            License.checkInLicense("Optfile");
            System.exit(1);
        }
    }

    /****************************************************************************************************************/
    /**		Main entry point to the program.
    /**
    /****************************************************************************************************************/
    public static void main(String[] args) {
        new CMain(args);
    }

}
