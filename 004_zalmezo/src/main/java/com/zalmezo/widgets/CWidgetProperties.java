package com.zalmezo.widgets;

import java.awt.Color;

/**
 * Process-wide static store for the look shared by all IWidget classes. Nothing here is
 * instantiated. Colors and the font type stay null and the ints stay 0 until a setter runs.
 */
public class CWidgetProperties {

    // private class data
    private static int sFontSize;
    /**
     * Passed straight to java.awt.Font as its style, so it takes Font.PLAIN, BOLD, ITALIC or
     * BOLD|ITALIC.
     */
    private static int sFontStyle;
    /**
     * Only stored and returned here. Nothing in this class applies it.
     */
    private static int sLafType;
    private static String sFontType;
    private static Color sBackColor;
    private static Color sForeColor;
    private static Color sWorkareaColor;
    private static Color sHighlightColor;
    private static Color sHighlightTextColor;
    private static Color sLabelColor;
    /**
     * Used instead of sBackColor by editable text fields and by lists marked as data lists.
     */
    private static Color sDataBackColor;
    /**
     * Text fields use this foreground whether or not they are editable. Data lists use it too.
     */
    private static Color sDataForeColor;


    /**
     * Returns the background color used for most of the
     * non-data fields.
     *
     * @return background color as taken from registry
     */
    public static Color getBackColor() {
        return (sBackColor);
    }

    /**
     * Returns the background color used for fields that
     * need to contain data.
     *
     * @return background color as taken from registry
     */
    public static Color getDataBackColor() {
        return (sDataBackColor);
    }


    /**
     * Returns the foreground color used for fields that
     * need to contain data.
     *
     * @return foreground color as taken from registry
     */
    public static Color getDataForeColor() {
        return (sDataForeColor);
    }


    /**
     * Returns the font size used for most non-title
     * displays.
     *
     * @return font size as taken from registry
     */
    public static int getFontSize() {
        return (sFontSize);
    }

    /**
     * Returns the font style used for most of the
     * text displays.
     *
     * @return font style as taken from registry
     */
    public static int getFontStyle() {
        return (sFontStyle);
    }

    /**
     * Returns the font type used for most of the
     * text displays.
     *
     * @return font type as taken from registry
     */
    public static String getFontType() {
        return (sFontType);
    }


    /**
     * Returns the foreground color used for most of the
     * non-data fields.
     *
     * @return fore color as taken from registry
     */
    public static Color getForeColor() {
        return (sForeColor);
    }


    /**
     * Returns the color to use when the mouse hovers
     * over a button.  Used as the button's background color.
     *
     * @return button mouse over color
     */
    public static Color getHighlightColor() {
        return (sHighlightColor);
    }


    /**
     * Returns the color to use when the mouse hovers
     * over a button.  Used as the foreground color.
     *
     * @return button mouse over text color
     */
    public static Color getHighlightTextColor() {
        return (sHighlightTextColor);
    }


    /**
     * Returns the Color used for labels.  Helpful when you
     * want one color overall, etc.
     * Example: background labels might be gray while output
     * fields might be blue, etc.
     *
     * @return label color
     */
    public static Color getLabelColor() {
        return (sLabelColor);
    }


    /**
     * Returns the Look and feel setting.
     *
     * @return                  current look and feel type
     */
    public static int getLookAndFeel() {
        return (sLafType);
    }


    /**
     * Returns the work area background color.
     * Example, the background color for panels
     * which would have a buttons, fields, etc,
     * on them.  Used with describing the desktop.
     *
     * @return work area color
     */
    public static Color getWorkAreaColor() {
        return (sWorkareaColor);
    }


    /**
     * Sets the background color used for most of the
     * non-data fields.
     *
     * @param theColor    new background color theo
     */
    public static void setBackColor(Color theColor) {
        // Setters only store the value. Existing widgets change only when their onColorChange or
        // onFontChange is next called.
        sBackColor = theColor;
    }

    /**
     * Sets the background color used for data fields.
     *
     * @param theColor    background color theo
     */
    public static void setDataBackColor(Color theColor) {
        sDataBackColor = theColor;
    }


    /**
     * Sets the foreground color used for data fields.
     *
     * @param theColor    foreground color theo
     */
    public static void setDataForeColor(Color theColor) {
        sDataForeColor = theColor;
    }


    /**
     * Sets the font size used for most of the
     * text displays.
     */
    public static void setFontSize(int theSize) {
        // Becomes the point size of each new Font. No range is checked here.
        sFontSize = theSize;
    }

    /**
     * Sets the font style used for most of the
     * text displays.
     */
    public static void setFontStyle(int theStyle) {
        sFontStyle = theStyle;
    }

    /**
     * Sets the font type used for most of the
     * text displays.
     *
     * @param theType       font type
     */
    public static void setFontType(String theType) {
        // java.awt.Font turns a null type into the name "Default".
        sFontType = theType;
    }


    /**
     * Sets the foreground color used for most of the
     * non-data fields.
     *
     * @param theColor    fore color theo
     */
    public static void setForeColor(Color theColor) {
        sForeColor = theColor;
    }


    /**
     * Sets the color to use when the mouse hovers
     * over a button.  Used as the button's background color.
     *
     * @param theColor      button mouse over color
     */
    public static void setHighlightColor(Color theColor) {
        sHighlightColor = theColor;
    }


    /**
     * Sets the color to use when the mouse hovers
     * over a button.  Used as the foreground color.
     *
     * @param theColor      button mouse over text color
     */
    public static void setHighlightTextColor(Color theColor) {
        sHighlightTextColor = theColor;
    }


    /**
     * Sets the Color used for labels.  Helpful when you
     * want one color overall, etc.
     * Example: background labels might be gray while output
     * fields might be blue, etc.
     *
     * @param theColor      label color
     */
    public static void setLabelColor(Color theColor) {
        sLabelColor = theColor;
    }

    /**
     * Sets the Lookandfeel type.
     *
     * @param theLAF      type of look and feel
     */
    public static void setLookAndFeel(int theLAF) {
        sLafType = theLAF;
    }


    /**
     * Sets the work area background color.
     *
     * @param theColor      work area color
     */
    public static void setWorkAreaColor(Color theColor) {
        // Stored only. None of the widget classes here read it.
        sWorkareaColor = theColor;
    }


}  // end CWidgetProperties
