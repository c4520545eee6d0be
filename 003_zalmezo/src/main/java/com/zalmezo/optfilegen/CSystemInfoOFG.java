/*
 * Shows a read-only dialog of system details: a system name picked from a version number, a build
 * string, and four directory or file values. The seven-argument constructor stores the values,
 * copies them into the text fields through initializeDialog, places every widget at fixed bounds
 * in jbInit, and then wires the Close button and the window listener. Label and button text start
 * in English and are replaced from ResourceManager's bundle when one is available. Close only
 * hides the dialog, while the window's close box disposes of it.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CSystemInfoOFG extends JDialog {
    CButtonWidget closeButton = new CButtonWidget();
    CTextFieldWidget systemTxtField = new CTextFieldWidget();
    CTextFieldWidget buildTxtField;
    CTextFieldWidget systemDirTxtField;
    CTextFieldWidget libDirTxtField;
    CTextFieldWidget initialDirTxtField;
    CTextFieldWidget initialFileTxtField;
    CLabelWidget systemLbl;
    CLabelWidget buildLbl;
    CLabelWidget systemDirLbl;
    CLabelWidget libDirLbl;
    CLabelWidget initialDirLbl;
    CLabelWidget initialFileLbl;
    /**
     * Selects the text shown in the System field: 2 and 3 each map to their own fixed name, and
     * any other value, including 0 or a negative number, gets the default name.
     */
    private int itsOFGVer;
    private String itsBuild;
    private String itsSysDir;
    private String itsLibDir;
    private String itsInitDir;
    private String itsInitFile;

    /**
     * Only creates the widgets. Values, layout and listeners are set up by the seven-argument
     * constructor alone, so a dialog built this way has empty, unplaced fields.
     */
    public CSystemInfoOFG() {
        this.buildTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.systemDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.libDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.initialDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.initialFileTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.systemLbl = new com.zalmezo.widgets.CLabelWidget();
        this.buildLbl = new com.zalmezo.widgets.CLabelWidget();
        this.systemDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.libDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.initialDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.initialFileLbl = new com.zalmezo.widgets.CLabelWidget();
    }

    /**
     * Builds on the no-argument constructor and sets only the title, so it also has no layout,
     * values or listeners.
     */
    public CSystemInfoOFG(String title) {
        this();
        setTitle(title);
    }

    /**
     * The widgets must be created before initializeDialog and jbInit run, because both call
     * setText and setBounds on these fields. The stored strings are passed straight to setText, so
     * a null value shows as an empty field.
     */
    public CSystemInfoOFG(JFrame parent, int theOFGVer, String theBuild,
        String theSysDir, String theLibDir, String theInitDir,
        String theInitFile) {
        super(parent);

        this.buildTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.systemDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.libDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.initialDirTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.initialFileTxtField = new com.zalmezo.widgets.CTextFieldWidget();
        this.systemLbl = new com.zalmezo.widgets.CLabelWidget();
        this.buildLbl = new com.zalmezo.widgets.CLabelWidget();
        this.systemDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.libDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.initialDirLbl = new com.zalmezo.widgets.CLabelWidget();
        this.initialFileLbl = new com.zalmezo.widgets.CLabelWidget();

        itsOFGVer = theOFGVer;
        itsBuild = theBuild;
        itsSysDir = theSysDir;
        itsLibDir = theLibDir;
        itsInitDir = theInitDir;
        itsInitFile = theInitFile;

        // Initialize The Dialog.
        initializeDialog();

        // Runs after the fields have been filled. jbInit only adds and positions the widgets and
        // never clears their text, so the values survive. It also sets the title, which replaces
        // any title set by the superclass.
        jbInit();

        // Add Window Listener
        SymWindow aSymWindow = new SymWindow(this);
        // The listener disposes of the dialog when its close box is used, which releases the
        // window's resources rather than just hiding it as the Close button does.
        this.addWindowListener(aSymWindow);

        // Add the Event Handler
        closeButton.addActionListener(new CSystemInfoOFG.CCloseEH());
    }

    private void initializeDialog() {
        String aSys;

        // Example: a version of 3 takes the second case, and a version of 7 falls to the default
        // name.
        switch (itsOFGVer) {
        case 2:
            aSys = "PTC";

            break;

        case 3:
            aSys = "Surfware";

            break;

        default:
            aSys = "Example Systems";

            break;
        }
        systemTxtField.setText(aSys);
        buildTxtField.setText(itsBuild);
        systemDirTxtField.setText(itsSysDir);
        libDirTxtField.setText(itsLibDir);
        initialDirTxtField.setText(itsInitDir);
        initialFileTxtField.setText(itsInitFile);
    }

    /**
     * Uses a null layout, so every widget needs explicit bounds. Each label sits 25 pixels above
     * its field, and the path fields span 450 of the dialog's 500-pixel width.
     */
    private void jbInit() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

        getContentPane().setLayout(null);
        // The size must be set before the location is computed below, because that calculation
        // reads getSize().
        setSize(500, 430);
        setTitle("System Information - Option File Generator");
        setVisible(false);
        closeButton.setText("Close");
        this.getContentPane().add(closeButton);
        closeButton.setBounds(new Rectangle(200, 365, 75, 25));
        systemTxtField.setEditable(false);
        this.getContentPane().add(systemTxtField);
        systemTxtField.setBounds(new Rectangle(25, 30, 180, 25));
        buildTxtField.setEditable(false);
        this.getContentPane().add(buildTxtField);
        buildTxtField.setBounds(new Rectangle(250, 30, 180, 25));
        systemDirTxtField.setEditable(false);
        this.getContentPane().add(systemDirTxtField);
        systemDirTxtField.setBounds(new Rectangle(25, 100, 450, 25));
        libDirTxtField.setEditable(false);
        this.getContentPane().add(libDirTxtField);
        libDirTxtField.setBounds(new Rectangle(25, 170, 450, 25));
        initialDirTxtField.setEditable(false);
        this.getContentPane().add(initialDirTxtField);
        initialDirTxtField.setBounds(new Rectangle(25, 240, 450, 25));
        initialFileTxtField.setEditable(false);
        this.getContentPane().add(initialFileTxtField);
        initialFileTxtField.setBounds(new Rectangle(25, 310, 450, 25));
        systemLbl.setText("System:");
        this.getContentPane().add(systemLbl);
        systemLbl.setBounds(new Rectangle(25, 5, 175, 24));
        buildLbl.setText("Build Version:");
        this.getContentPane().add(buildLbl);
        buildLbl.setBounds(new Rectangle(252, 5, 175, 24));
        systemDirLbl.setText("System Directory:");
        this.getContentPane().add(systemDirLbl);
        systemDirLbl.setBounds(new Rectangle(25, 75, 255, 24));
        libDirLbl.setText("Library Directory:");
        this.getContentPane().add(libDirLbl);
        libDirLbl.setBounds(new Rectangle(25, 145, 255, 24));
        initialDirLbl.setText("Initial Directory:");
        this.getContentPane().add(initialDirLbl);
        initialDirLbl.setBounds(new Rectangle(25, 215, 255, 24));
        initialFileLbl.setText("Initial File:");
        this.getContentPane().add(initialFileLbl);
        initialFileLbl.setBounds(new Rectangle(25, 285, 255, 24));

        // Place the dialog near the top-left of the screen
        int xLoc = (screen.width - this.getSize().width) / 10;
        // The free screen space is divided by 10 instead of 2, so the dialog lands near the
        // top-left corner rather than the centre. Example: on a 1920×1080 screen, x = (1920 − 500)
        // / 10 = 142 and y = (1080 − 430) / 10 = 65.
        int yLoc = (screen.height - this.getSize().height) / 10;
        this.setLocation(xLoc, yLoc);

        /******** Translation Support ************/
        ResourceBundle aResources = ResourceManager.getResources();

        // With no bundle, the English text set above stays in place.
        if (aResources != null) {
            // getString throws when a key is missing, and the catch then ends the loop of lookups.
            // Entries set before the missing key stay translated, and every later entry keeps its
            // English text.
            try {
                closeButton.setText(aResources.getString(
                        "CSystemInfoOFG.closeButton"));
                systemLbl.setText(aResources.getString(
                        "CSystemInfoOFG.systemLbl"));
                buildLbl.setText(aResources.getString(
                        "CSystemInfoOFG.buildLbl"));
                systemDirLbl.setText(aResources.getString(
                        "CSystemInfoOFG.systemDirLbl"));
                libDirLbl.setText(aResources.getString(
                        "CSystemInfoOFG.libDirLbl"));
                initialDirLbl.setText(aResources.getString(
                        "CSystemInfoOFG.initialDirLbl"));
                initialFileLbl.setText(aResources.getString(
                        "CSystemInfoOFG.initialFileLbl"));
            } catch (Exception forErr) {
                //Translate Error SystemInfoOFG Component
            }
        }
    }

    /**
     * Hides the dialog but keeps it alive, so the same instance can be shown again with its values
     * intact.
     */
    class CCloseEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                setVisible(false);
            } catch (Exception err) {
            }
        }
    }

    static class SymWindow extends WindowAdapter {
        private final CSystemInfoOFG dialog;

        SymWindow(CSystemInfoOFG dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();

            // Acts only on close events that come from this dialog.
            if (object == dialog)
                dialog.dispose();
        }
    }
}
