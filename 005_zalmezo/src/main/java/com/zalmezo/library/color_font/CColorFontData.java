package com.zalmezo.library.color_font;

import java.awt.Color;

/**
 * As the name implies, this class holds the colors of the screen
 * items.  It also contains the font definition and type face for the display
 * labels, so that they look unified on the GUI.  Each item has a current color
 * and a default color.
 */
public class CColorFontData
{

    /** Color to use for the information group labels */
    private Color itsGrpLblBGColor;

    /** Color to use in the list component when a selected item has reverse background colors   */
    private Color itsHighLtColor;

    /** Color to use in the list component when a selected item has reverse text colors */
    private Color itsHighLtTxtColor;

    /** Default color to use in the list component when a selected item has reverse text colors */
    private Color itsHighLtTxtDefault;

    /** Color to use in the default background in the main data area */
    private Color itsDataBGColor;

    /** Default color to use in the default background in the main data area */
    private Color itsDataBGDefault;

    /** Color to use in the main data area */
    private Color itsDataFGColor;

    /** Default color to use in the main data area */
    private Color itsDataFGDefault;

    /** Default font type face to use on label of the information group */
    private String itsFontName;

    /** Font size to use on label of the information group */
    private int itsFontSize;

    /** Font style to use to use on label of the information group */
    private String itsFontStyle;

    /** Main application and panel background color */
    private Color itsPanelBGColor;

    /** Default window background color */
    private Color itsPanelBGDefault;

    /** Default color to use in the list component when a selected item has reverse background colors   */
    private Color itsHighLtDefault;

    /** Default color to use for the information group labels */
    private Color itsGrpLblBGDefault;

    /** Color to use on component labels */
    private Color itsLblBGColor;

    /** The default color to use on component labels */
    private Color itsLblBGDefault;

    /** Color to use in the menu items of the system */
    private Color itsMenuFGColor;

    /** Default color to use in the menu items of the system */
    private Color itsMenuFGDefault;

    /** Background color to use in the work areas of the dialog */
    private Color itsWorkAreaColor;

    /** Default color to use for the background in the work areas of the dialog */
    private Color itsWorkAreaDefault;

    /**
     * No field is given a value here. Every color, the font name and the font style start null,
     * and the size starts at 0, until a setter runs.
     */
    public Color getComponentLblColor() { return itsLblBGColor; }

    /**
     * Each current value has a separate default. Nothing here copies a default into its current
     * value, so restoring defaults is left to the caller.
     */
    public Color getComponentLblDefault() { return itsLblBGDefault; }

    public Color getDataBackGrndColor() { return itsDataBGColor; }

    public Color getDataBackGrndDefault() { return itsDataBGDefault; }

    public Color getDataTextColor() { return itsDataFGColor; }

    public Color getDataTextDefault() { return itsDataFGDefault; }

    public Color getGrpLblColor() { return itsGrpLblBGColor; }

    public Color getGrpLblDefault() { return itsGrpLblBGDefault; }

    public Color getHighlightColor() { return itsHighLtColor; }

    public Color getHighlightDefault() { return itsHighLtDefault; }

    public Color getHighlightTextColor() { return itsHighLtTxtColor; }

    public Color getHighlightTextDefault() { return itsHighLtTxtDefault; }

    /**
     * CFontDialog preselects this name only if it exactly equals an installed font family name.
     */
    public String getLabelFontName() { return itsFontName; }

    /**
     * CFontDialog preselects the size by matching String.valueOf of this value against its fixed
     * size list, so 0 or any size outside that list leaves no size selected.
     */
    public int getLabelFontSize() { return itsFontSize; }

    /**
     * Kept as a String, not the int style of java.awt.Font. CFontDialog neither reads nor writes
     * it.
     */
    public String getLabelFontStyle() { return itsFontStyle; }

    public Color getMenuTextColor() { return itsMenuFGColor; }

    public Color getMenuTextDefault() { return itsMenuFGDefault; }

    public Color getPanelBackgrndColor() { return itsPanelBGColor; }

    public Color getPanelBackgrndDefault() { return itsPanelBGDefault; }

    public Color getWorkAreaColor() { return itsWorkAreaColor; }

    public Color getWorkAreaDefault() { return itsWorkAreaDefault; }

    /**
     * The ComponentLbl accessors read and write the itsLblBG fields. No setter checks for null.
     */
    public void setComponentLblColor(Color theColor) { itsLblBGColor = theColor; }

    public void setComponentLblDefault(Color theColor) { itsLblBGDefault = theColor; }

    /**
     * Pairs with getDataBackGrndColor, which spells the name differently.
     */
    public void setDataBackgrndColor(Color theColor) { itsDataBGColor = theColor; }

    public void setDataBackgrndDefault(Color theColor) { itsDataBGDefault = theColor; }

    public void setDataTextColor(Color theColor) { itsDataFGColor = theColor; }

    public void setDataTextDefault(Color theColor) { itsDataFGDefault = theColor; }

    public void setGrpLblColor(Color theColor) { itsGrpLblBGColor = theColor; }

    public void setGrpLblDefault(Color theColor) { itsGrpLblBGDefault = theColor; }

    public void setHighlightColor(Color theColor) { itsHighLtColor = theColor; }

    public void setHighlightDefault(Color theColor) { itsHighLtDefault = theColor; }

    public void setHighlightTextColor(Color theColor) { itsHighLtTxtColor = theColor; }

    public void setHighlightTextDefault(Color theColor) { itsHighLtTxtDefault = theColor; }

    public void setLabelFontName(String theName) { itsFontName = theName; }

    /**
     * Stored without a range check.
     */
    public void setLabelFontSize(int theSize) { itsFontSize = theSize; }

    public void setLabelFontStyle(String theStyle) { itsFontStyle = theStyle; }

    public void setMenuTextColor(Color theColor) { itsMenuFGColor = theColor; }

    public void setMenuTextDefault(Color theColor) { itsMenuFGDefault = theColor; }

    public void setPanelBackgrndColor(Color theColor) { itsPanelBGColor = theColor; }

    public void setPanelBackgrndDefault(Color theColor) { itsPanelBGDefault = theColor; }

    public void setWorkAreaColor(Color theColor) { itsWorkAreaColor = theColor; }

    public void setWorkAreaDefault(Color theColor) { itsWorkAreaDefault = theColor; }
}
