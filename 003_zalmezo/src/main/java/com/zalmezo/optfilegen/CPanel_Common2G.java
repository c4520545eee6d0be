/*
 * Builds a panel holding a CommonSearch view whose search document is chosen by the option file's
 * type: the lathe page for type 1, the mill page otherwise. The panel acts as the search
 * component's owner, handing it the shared application state and the frame and ignoring its other
 * callbacks. The constructor sets the panel flags, then builds the view. The tab title starts as
 * "Search" and is replaced by a resource string when one is found.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.editor.CommonSearch;
import com.zalmezo.editor.Editor;
import com.zalmezo.editor.ICommonSearchOwner;
import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public class CPanel_Common2G extends CPanel_Base implements
// Interface for Editor class.
        ICommonSearchOwner
{
    private static final String PANEL_KEY = "Common2G";

    /**
     * Default title, kept when the resource lookup in jbInit fails.
     */
    private String itsTabTitle = "Search";

    public CPanel_Common2G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        // The superclass call must come first, because jbInit reads itsOwner to choose the search
        // document.
        super(theOwner, theFrame);
        itsSinglePanel = true;

        itsMainFunctionPanel = true;
        // Runs after the flags are set, so the view is built once per panel.
        jbInit();
    }

    /*
     * ---------------------------------------------------------------
     * Implementation of the Editor class (see Editor.java).
     */
    @Override
    public void IEditorOwner_begWait(Editor theEditor)
    {
    }

    @Override
    public void IEditorOwner_closeGotoDialog(Editor theEditor)
    {
    }

    @Override
    public void IEditorOwner_endWait(Editor theEditor)
    {
    }

    @Override
    public ApplicationState IEditorOwner_getApplicationState(Editor theEditor)
    {
        // Returns the shared static state, not a per-panel copy.
        return AppState.sAppState;
    }

    @Override
    public Frame IEditorOwner_getTopLevelFrame(Editor theEditor)
    {
        return itsFrame;
    }

    @Override
    public void IEditorOwner_onCaretPositionChanged(Editor theEditor, int theBeg, int theEnd)
    {
    }

    @Override
    public void IEditorOwner_onPopupMouseButton(Editor theEditor, int theX, int theY)
    {
    }

    @Override
    public void IEditorOwner_postWrite(Editor theEditor)
    {
    }

    @Override
    public void IEditorOwner_preWrite(Editor theEditor)
    {
    }

    /*
     * Implemenation of CPanel_Base abstract methods.
     * ---------------------------------------------------------------
     */
    @Override
    protected void cancelPanelDataUpdates()
    {
    }

    public JFrame getFrame()
    {
        return itsFrame;
    }

    @Override
    protected void getPanelData()
    {
    }

    /**
     * Return the key used to identify this panel.
     */
    @Override
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    /**
     * Return the title shown for this panel.
     */
    @Override
    public String getPanelTitle()
    {
        return itsTabTitle;
    }

    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        // Needs itsOptFile assigned on the line above, since the type is read from it.
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
    }

    private void jbInit()
    {
        // Set up this panel.
        this.setLayout(null);
        // Replaces the null layout set just before, so the search view can fill the CENTER region.
        this.setLayout(new BorderLayout());

        // Passing this makes the panel the owner that receives the search view's callbacks.
        CommonSearch aComSearch = new CommonSearch(this);
        this.add(aComSearch, BorderLayout.CENTER);

        // Type 1 is a lathe option file.
        if (itsOwner.getOptFile().getType() == 1)
        {
            aComSearch.loadSearchDocument("LatheCom.html");
        }
        else
        {
            aComSearch.loadSearchDocument("MillCom.html");
        }

        ResourceBundle aResources = ResourceManager.getResources();

        try
        {
            // If the key is missing or lookup throws, the exception is swallowed and the title
            // stays "Search".
            itsTabTitle = aResources.getString("CPanel_Common2G.tabTitle");
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    protected void savePanelData()
    {
    }

    @Override
    protected void setTabs()
    {
        // The panel is added to the owner without tab entries.
        itsOwner.addPanelNoTabs(this);
    }

    @Override
    protected void setVariablesToNull()
    {
    }

    @Override
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        itsFrame.addHelpForPanel(this, "CPanel_Common2G");
    }

    @Override
    protected void turnOffCalc(boolean theVal)
    {
    }
}
