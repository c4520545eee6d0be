/*
 * Dialog for editing eight interface colors held in a CColorFontData. The full constructor loads
 * each color into a working field, a Tmp copy and the background of a small swatch button.
 * Clicking a swatch opens a JColorChooser and stores the pick in the working field, and the
 * default button resets the working fields from the data's defaults. OK writes all working colors
 * back into the data object and closes, while Cancel or closing the window disposes without
 * writing. Button clicks reach the handler methods by reflection through CEventHandler, using
 * method names given as strings.
 */
package com.zalmezo.library.color_font;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CShape;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;

/**
 * Only the (JFrame, CColorFontData) constructor loads colors, lays out the widgets and registers
 * listeners, so it is the one to use for a working dialog.
 */
public class CColorDialog extends JDialog
{
    BevelBorder bevelBorder1;
    CButtonWidget cancelButton;
    CLabelWidget componentLabelLbl;
    CButtonWidget dataBGButton;
    CLabelWidget dataBackgroundLbl;
    CButtonWidget dataFGButton;
    CLabelWidget dataFieldsLbl;
    CLabelWidget dataTextLbl;
    CButtonWidget defaultButton;
    CLabelWidget groupLabelLbl;
    CButtonWidget grpLblButton;
    CButtonWidget highlightButton;
    CLabelWidget highlightLbl;
    CButtonWidget highlightTextButton;
    CLabelWidget highlightTextLbl;
    /**
     * Working colors: swatch handlers and defaultButtonEH change them, and okButtonEH copies them
     * into itsData.
     */
    private Color itsBGColor;
    /**
     * The Tmp fields are set only in initializeDialog, so they keep the colors the dialog opened
     * with.
     */
    private Color itsBGColorTmp;
    private CColorFontData itsData;
    private Color itsDataBGColor;
    private Color itsDataBGColorTmp;
    private Color itsDataFGColor;
    private Color itsDataFGColorTmp;
    private Color itsFGColor;
    private Color itsFGColorTmp;
    private JFrame itsFrame;
    private Color itsGrpLblColor;
    private Color itsGrpLblColorTmp;
    private Color itsHighLtColor;
    private Color itsHighLtColorTmp;
    private Color itsHighLtTxtColor;
    private Color itsHighLtTxtColorTmp;
    private Color itsWorkAreaColor;
    private Color itsWorkAreaColorTmp;
    CButtonWidget lblButton;
    CShape line1;
    CShape line2;
    CShape line3;
    CShape line4;
    CLabelWidget miscLbl;
    CButtonWidget okButton;
    CButtonWidget panelBGButton;
    CLabelWidget panelBackgroundLbl;
    /**
     * This is the only widget created at declaration; the constructors create the rest.
     */
    CLabelWidget panelsLbl = new CLabelWidget();
    CButtonWidget workareaButton;
    CLabelWidget workareaLbl;

    /**
     * Creates the widgets but leaves itsData and itsFrame null and neither lays out nor wires
     * them, so the dialog shows no controls.
     */
    public CColorDialog()
    {
        panelBackgroundLbl = new CLabelWidget();
        groupLabelLbl = new CLabelWidget();
        componentLabelLbl = new CLabelWidget();
        dataBackgroundLbl = new CLabelWidget();
        dataTextLbl = new CLabelWidget();
        dataFieldsLbl = new CLabelWidget();
        miscLbl = new CLabelWidget();
        highlightLbl = new CLabelWidget();
        okButton = new CButtonWidget();
        cancelButton = new CButtonWidget();
        panelBGButton = new CButtonWidget();
        grpLblButton = new CButtonWidget();
        lblButton = new CButtonWidget();
        dataBGButton = new CButtonWidget();
        dataFGButton = new CButtonWidget();
        highlightButton = new CButtonWidget();
        defaultButton = new CButtonWidget();
        workareaButton = new CButtonWidget();
        workareaLbl = new CLabelWidget();
        bevelBorder1 = new BevelBorder(1);
        line1 = new CShape();
        line2 = new CShape();
        line3 = new CShape();
        line4 = new CShape();
        highlightTextButton = new CButtonWidget();
        highlightTextLbl = new CLabelWidget();
    }

    public CColorDialog(String title)
    {
        // The widgets are built by the no-argument constructor first, then only the title is set.
        this();
        setTitle(title);
    }

    public CColorDialog(JFrame parent, CColorFontData theData)
    {
        // Passing the frame makes it the owner of this dialog; the same frame also parents each
        // JColorChooser.
        super(parent);
        panelBackgroundLbl = new CLabelWidget();
        groupLabelLbl = new CLabelWidget();
        componentLabelLbl = new CLabelWidget();
        dataBackgroundLbl = new CLabelWidget();
        dataTextLbl = new CLabelWidget();
        dataFieldsLbl = new CLabelWidget();
        miscLbl = new CLabelWidget();
        highlightLbl = new CLabelWidget();
        okButton = new CButtonWidget();
        cancelButton = new CButtonWidget();
        panelBGButton = new CButtonWidget();
        grpLblButton = new CButtonWidget();
        lblButton = new CButtonWidget();
        dataBGButton = new CButtonWidget();
        dataFGButton = new CButtonWidget();
        highlightButton = new CButtonWidget();
        defaultButton = new CButtonWidget();
        workareaButton = new CButtonWidget();
        workareaLbl = new CLabelWidget();
        bevelBorder1 = new BevelBorder(1);
        line1 = new CShape();
        line2 = new CShape();
        line3 = new CShape();
        line4 = new CShape();
        highlightTextButton = new CButtonWidget();
        highlightTextLbl = new CLabelWidget();
        // itsData must be assigned before initializeDialog, which reads every starting color from
        // it.
        itsData = theData;
        itsFrame = parent;
        // Colors are loaded before jbInit, so swatch backgrounds are already set when the buttons
        // are placed.
        initializeDialog();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            // A layout failure is only printed; construction goes on and listeners are still
            // registered.
            e.printStackTrace();
        }
        // Listeners come last, after every widget they attach to exists.
        registerListeners();
    }

    /**
     * Nothing is written to itsData, so any picks or defaults applied during the session are
     * dropped.
     */
    public void cancelButtonEH()
    {
        try
        {
            setVisible(false);
            dispose();
        }
        catch(Exception _ex) { }
    }

    public void dataBGButtonEH()
    {
        // showDialog returns null when the chooser is cancelled. The field and the swatch then
        // keep their current color.
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsDataBGColor);
        if(aColor != null)
            itsDataBGColor = aColor;
        // The swatch is repainted in both cases; after a cancel it just shows the unchanged color
        // again.
        dataBGButton.setBackground(itsDataBGColor);
    }

    public void dataFGButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsDataFGColor);
        if(aColor != null)
            itsDataFGColor = aColor;
        dataFGButton.setBackground(itsDataFGColor);
    }

    /**
     * Only the working fields and swatches change here; itsData is untouched until OK, so Cancel
     * after this still keeps the stored colors.
     */
    public void defaultButtonEH()
    {
        // Defaults come from the getters for each default, not from the Tmp copies, so this is not
        // an undo of the session.
        itsBGColor = itsData.getPanelBackgrndDefault();
        panelBGButton.setBackground(itsBGColor);
        itsGrpLblColor = itsData.getGrpLblDefault();
        grpLblButton.setBackground(itsGrpLblColor);
        itsFGColor = itsData.getComponentLblDefault();
        lblButton.setBackground(itsFGColor);
        itsDataBGColor = itsData.getDataBackGrndDefault();
        dataBGButton.setBackground(itsDataBGColor);
        itsDataFGColor = itsData.getDataTextDefault();
        dataFGButton.setBackground(itsDataFGColor);
        itsHighLtColor = itsData.getHighlightDefault();
        highlightButton.setBackground(itsHighLtColor);
        itsHighLtTxtColor = itsData.getHighlightTextDefault();
        highlightTextButton.setBackground(itsHighLtTxtColor);
        itsWorkAreaColor = itsData.getWorkAreaDefault();
        workareaButton.setBackground(itsWorkAreaColor);
    }

    public void grpLblButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsGrpLblColor);
        if(aColor != null)
            itsGrpLblColor = aColor;
        grpLblButton.setBackground(itsGrpLblColor);
    }

    public void highlightButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsHighLtColor);
        if(aColor != null)
            itsHighLtColor = aColor;
        highlightButton.setBackground(itsHighLtColor);
    }

    public void highlightButtonTextEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsHighLtTxtColor);
        if(aColor != null)
            itsHighLtTxtColor = aColor;
        highlightTextButton.setBackground(itsHighLtTxtColor);
    }

    /**
     * Each color is copied into a Tmp field that okButtonEH uses if the color is null. A cancelled
     * chooser keeps the current color, an earlier pick made during this session included.
     */
    private void initializeDialog()
    {
        itsBGColor = itsData.getPanelBackgrndColor();
        itsBGColorTmp = itsBGColor;
        panelBGButton.setBackground(itsBGColor);
        itsGrpLblColor = itsData.getGrpLblColor();
        itsGrpLblColorTmp = itsGrpLblColor;
        grpLblButton.setBackground(itsGrpLblColor);
        itsFGColor = itsData.getComponentLblColor();
        itsFGColorTmp = itsFGColor;
        lblButton.setBackground(itsFGColor);
        itsDataBGColor = itsData.getDataBackGrndColor();
        itsDataBGColorTmp = itsDataBGColor;
        dataBGButton.setBackground(itsDataBGColor);
        itsDataFGColor = itsData.getDataTextColor();
        itsDataFGColorTmp = itsDataFGColor;
        dataFGButton.setBackground(itsDataFGColor);
        itsHighLtColor = itsData.getHighlightColor();
        itsHighLtColorTmp = itsHighLtColor;
        highlightButton.setBackground(itsHighLtColor);
        itsHighLtTxtColor = itsData.getHighlightTextColor();
        itsHighLtTxtColorTmp = itsHighLtTxtColor;
        highlightTextButton.setBackground(itsHighLtTxtColor);
        itsWorkAreaColor = itsData.getWorkAreaColor();
        itsWorkAreaColorTmp = itsWorkAreaColor;
        workareaButton.setBackground(itsWorkAreaColor);
    }

    /**
     * Uses a null layout, so every widget needs explicit bounds; the dialog is fixed at 260 by 520
     * pixels.
     */
    private void jbInit()
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        getContentPane().setLayout(null);
        setSize(260, 520);
        setTitle("Change Colors");
        // The dialog starts hidden; the caller must make it visible.
        setVisible(false);
        panelsLbl.setText("Panels...");
        // Bounds are set here, but this button and its label are added to the content pane further
        // down; the order makes no difference under a null layout.
        highlightTextButton.setBounds(new Rectangle(25, 309, 25, 20));
        highlightTextLbl.setText("Highlight Text");
        highlightTextLbl.setBounds(new Rectangle(65, 309, 152, 22));
        getContentPane().add(panelsLbl);
        panelsLbl.setBounds(new Rectangle(25, 7, 152, 22));
        panelBackgroundLbl.setText("Background");
        getContentPane().add(panelBackgroundLbl);
        panelBackgroundLbl.setBounds(new Rectangle(65, 35, 152, 22));
        groupLabelLbl.setText("Component Group Labels");
        getContentPane().add(groupLabelLbl);
        groupLabelLbl.setBounds(new Rectangle(65, 67, 185, 22));
        componentLabelLbl.setText("Component Text & Labels");
        getContentPane().add(componentLabelLbl);
        componentLabelLbl.setBounds(new Rectangle(65, 100, 185, 22));
        dataBackgroundLbl.setText("Background");
        getContentPane().add(dataBackgroundLbl);
        dataBackgroundLbl.setBounds(new Rectangle(65, 177, 152, 22));
        dataTextLbl.setText("Text");
        getContentPane().add(dataTextLbl);
        dataTextLbl.setBounds(new Rectangle(65, 208, 152, 22));
        dataFieldsLbl.setText("Data Fields...");
        getContentPane().add(dataFieldsLbl);
        dataFieldsLbl.setBounds(new Rectangle(25, 150, 152, 22));
        miscLbl.setText("Miscellaneous...");
        getContentPane().add(miscLbl);
        miscLbl.setBounds(new Rectangle(25, 250, 152, 22));
        highlightLbl.setText("Hightlight");
        getContentPane().add(highlightLbl);
        highlightLbl.setBounds(new Rectangle(65, 280, 152, 22));
        okButton.setText("OK");
        okButton.setActionCommand("OK");
        getContentPane().add(okButton);
        okButton.setBounds(new Rectangle(70, 440, 75, 25));
        cancelButton.setText("Cancel");
        cancelButton.setActionCommand("Cancel");
        getContentPane().add(cancelButton);
        cancelButton.setBounds(new Rectangle(160, 440, 75, 25));
        getContentPane().add(line1);
        line1.setBounds(new Rectangle(10, 240, 230, 2));
        getContentPane().add(line2);
        line2.setBounds(new Rectangle(10, 140, 230, 2));
        getContentPane().add(line3);
        line3.setBounds(new Rectangle(10, 372, 230, 2));
        getContentPane().add(line4);
        line4.setBounds(new Rectangle(10, 1, 230, 2));
        panelBGButton.setBorder(bevelBorder1);
        getContentPane().add(panelBGButton);
        panelBGButton.setBounds(new Rectangle(25, 35, 25, 20));
        grpLblButton.setBorder(bevelBorder1);
        getContentPane().add(grpLblButton);
        grpLblButton.setBounds(new Rectangle(25, 67, 25, 20));
        lblButton.setBorder(bevelBorder1);
        getContentPane().add(lblButton);
        lblButton.setBounds(new Rectangle(25, 100, 25, 20));
        dataBGButton.setBorder(bevelBorder1);
        getContentPane().add(dataBGButton);
        dataBGButton.setBounds(new Rectangle(25, 177, 25, 20));
        dataFGButton.setBorder(bevelBorder1);
        getContentPane().add(dataFGButton);
        dataFGButton.setBounds(new Rectangle(25, 208, 25, 20));
        highlightButton.setBorder(bevelBorder1);
        highlightTextButton.setBorder(bevelBorder1);
        getContentPane().add(highlightButton);
        highlightButton.setBounds(new Rectangle(25, 280, 25, 20));
        defaultButton.setText("Use Default Colors");
        defaultButton.setActionCommand("Use Default Colors");
        getContentPane().add(defaultButton);
        defaultButton.setBounds(new Rectangle(40, 390, 180, 30));
        workareaButton.setBorder(bevelBorder1);
        getContentPane().add(workareaButton);
        workareaButton.setBounds(new Rectangle(25, 339, 25, 20));
        workareaLbl.setText("Work Area");
        getContentPane().add(workareaLbl);
        // The null constraint has no effect under the null layout.
        getContentPane().add(highlightTextButton, null);
        getContentPane().add(highlightTextLbl, null);
        workareaLbl.setBounds(new Rectangle(65, 339, 119, 21));
        // Places the dialog a tenth of the spare screen space from the top left, e.g. a 1920 by
        // 1080 screen gives x = (1920 - 260) / 10 = 166 and y = (1080 - 520) / 10 = 56.
        int xLoc = (screen.width - getSize().width) / 10;
        int yLoc = (screen.height - getSize().height) / 10;
        setLocation(xLoc, yLoc);
        // Localized texts replace the English ones set above when a bundle is available.
        ResourceBundle aResources = ResourceManager.getResources();

        if(aResources != null)
        {
            // One try covers all lookups, so a missing key stops the remaining replacements;
            // labels set before it stay localized and the rest keep their English text. The
            // highlight text and work area labels are never looked up.
            try
            {
                panelsLbl.setText(aResources.getString("CColorDialog.panelsLbl"));
                panelBackgroundLbl.setText(aResources.getString("CColorDialog.panelBackgroundLbl"));
                groupLabelLbl.setText(aResources.getString("CColorDialog.groupLabelLbl"));
                componentLabelLbl.setText(aResources.getString("CColorDialog.componentLabelLbl"));
                dataBackgroundLbl.setText(aResources.getString("CColorDialog.dataBackgroundLbl"));
                dataTextLbl.setText(aResources.getString("CColorDialog.dataTextLbl"));
                dataFieldsLbl.setText(aResources.getString("CColorDialog.dataFieldsLbl"));
                miscLbl.setText(aResources.getString("CColorDialog.miscLbl"));
                highlightLbl.setText(aResources.getString("CColorDialog.highlightLbl"));
                okButton.setText(aResources.getString("CColorDialog.okButton"));
                cancelButton.setText(aResources.getString("CColorDialog.cancelButton"));
                defaultButton.setText(aResources.getString("CColorDialog.defaultButton"));
            }
            catch(Exception _ex) { }
        }
    }

    /**
     * Same flow as the other swatch handlers, but itsFGColor is the color written to the component
     * label setting.
     */
    public void lblButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsFGColor);
        if(aColor != null)
            itsFGColor = aColor;
        lblButton.setBackground(itsFGColor);
    }

    /**
     * Each of the eight settings is written separately, so a null in one field only affects that
     * setting.
     */
    public void okButtonEH()
    {
        // A null color falls back to the color the dialog started with.
        if(itsBGColor == null)
            itsData.setPanelBackgrndColor(itsBGColorTmp);
        else
            itsData.setPanelBackgrndColor(itsBGColor);

        if(itsGrpLblColor == null)
            itsData.setGrpLblColor(itsGrpLblColorTmp);
        else
            itsData.setGrpLblColor(itsGrpLblColor);

        if(itsFGColor == null)
            itsData.setComponentLblColor(itsFGColorTmp);
        else
            itsData.setComponentLblColor(itsFGColor);

        if(itsDataBGColor == null)
            itsData.setDataBackgrndColor(itsDataBGColorTmp);
        else
            itsData.setDataBackgrndColor(itsDataBGColor);

        if(itsDataFGColor == null)
            itsData.setDataTextColor(itsDataFGColorTmp);
        else
            itsData.setDataTextColor(itsDataFGColor);

        if(itsHighLtColor == null)
            itsData.setHighlightColor(itsHighLtColorTmp);
        else
            itsData.setHighlightColor(itsHighLtColor);

        if(itsHighLtTxtColor == null)
            itsData.setHighlightTextColor(itsHighLtTxtColorTmp);
        else
            itsData.setHighlightTextColor(itsHighLtTxtColor);

        if (itsWorkAreaColor==null)
            itsData.setWorkAreaColor(itsWorkAreaColorTmp);
        else
            itsData.setWorkAreaColor(itsWorkAreaColor);

        // The dialog closes only after all eight colors have been written.
        try
        {
            setVisible(false);
            dispose();
        }
        catch(Exception _ex) { }
    }

    public void panelBGButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsBGColor);
        if(aColor != null)
            itsBGColor = aColor;
        panelBGButton.setBackground(itsBGColor);
    }

    /**
     * Every handler name below must match a public no-argument method of this class exactly; a
     * mismatch is silently ignored because actionPerformed swallows every exception.
     */
    private void registerListeners()
    {
        // The window listener disposes the dialog without writing colors, the same result as
        // Cancel.
        SymWindow aSymWindow = new SymWindow(this);
        addWindowListener(aSymWindow);
        // Each button gets its own handler object, which binds one method name to this dialog.
        panelBGButton.addActionListener(new CEventHandler(this, "panelBGButtonEH"));
        grpLblButton.addActionListener(new CEventHandler(this, "grpLblButtonEH"));
        lblButton.addActionListener(new CEventHandler(this, "lblButtonEH"));
        dataBGButton.addActionListener(new CEventHandler(this, "dataBGButtonEH"));
        dataFGButton.addActionListener(new CEventHandler(this, "dataFGButtonEH"));
        highlightButton.addActionListener(new CEventHandler(this, "highlightButtonEH"));
        highlightTextButton.addActionListener(new CEventHandler(this, "highlightButtonTextEH"));
        workareaButton.addActionListener(new CEventHandler(this, "workareaButtonEH"));
        defaultButton.addActionListener(new CEventHandler(this, "defaultButtonEH"));
        okButton.addActionListener(new CEventHandler(this, "okButtonEH"));
        cancelButton.addActionListener(new CEventHandler(this, "cancelButtonEH"));
    }

    /**
     * The work area swatch follows the same pattern: a cancelled chooser leaves itsWorkAreaColor
     * and the swatch color unchanged.
     */
    public void workareaButtonEH()
    {
        Color aColor = JColorChooser.showDialog(itsFrame, "Edit Colors", itsWorkAreaColor);
        if(aColor != null)
            itsWorkAreaColor = aColor;
        workareaButton.setBackground(itsWorkAreaColor);

    }

    // Calls the named public no-argument method on the target by reflection.
    class CEventHandler
        implements ActionListener
    {

        /**
         * getMethod finds only public methods, so making a handler private breaks its button. Any
         * failure, including an exception thrown inside the handler and wrapped by invoke, is
         * caught and discarded.
         */
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                // An empty parameter array selects the no-argument overload of the named method.
                Class args[] = new Class[0];
                Method meth = inTarget.getClass().getMethod(inMethodName, args);
                Object argObjs[] = new Object[0];
                meth.invoke(inTarget, argObjs);
            }
            catch(Exception _ex) { }
        }

        /**
         * Compared with the names passed to registerListeners when getMethod looks the method up.
         */
        String inMethodName;
        /**
         * The object whose method is invoked; registerListeners always passes the enclosing
         * dialog.
         */
        Object inTarget;

        public CEventHandler(Object theTarget, String theName)
        {
            inTarget = theTarget;
            inMethodName = theName;
        }
    }


    /**
     * Static, so it holds the dialog through an explicit field instead of the enclosing instance.
     */
    static class SymWindow extends WindowAdapter
    {
        private final CColorDialog dialog;

        SymWindow(CColorDialog dialog)
        {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent event)
        {
            Object object = event.getSource();
            // Only closing events from this dialog dispose it; events from any other source are
            // ignored.
            if(object == dialog)
                dialog.dispose();
        }
    }


}
