package com.zalmezo.widgets;

import java.awt.Color;

/**
 * CWIDGETPROPERTIES: Shared colors and font settings for the widgets.
 */
public class CWidgetProperties
	{

	// Variables

	/**
	 * Color for default controls, used widgets should match this.
	 */
	private static Color	sBackColor;

	/**
	 * Back color for text entry widgets.
	 */
	private static Color	sDataBackColor;

	/**
	 * Fore color for text entry widgets.
	 */
	private static Color	sDataForeColor;
	/**
	 * Size, style and type are passed straight to the Font constructor in the widgets'
	 * onFontChange.
	 */
	private static int	sFontSize;
	private static int	sFontStyle;
	private static String	sFontType;

	/**
	 * Base fore color.
	 */
	private static Color	sForeColor;

	/**
	 * Color for highlighted items.
	 */
	private static Color	sHighlightColor;

	/**
	 * Text color for highlighted items.
	 */
	private static Color	sHighlightTextColor;

	/**
	 * Color for labels.
	 */
	private static Color	sLabelColor;

	/**
	 * Color for the work area.
	 */
	private static Color	sWorkareaColor;

	/**
	 * @return the backColor
	 */
	public static Color getBackColor()
		{
		return CWidgetProperties.sBackColor;
		}

	/**
	 * @return the dataBackColor
	 */
	public static Color getDataBackColor()
		{
		return CWidgetProperties.sDataBackColor;
		}

	/**
	 * @return the dataForeColor
	 */
	public static Color getDataForeColor()
		{
		return CWidgetProperties.sDataForeColor;
		}

	/**
	 * @return the fontSize
	 */
	public static int getFontSize()
		{
		return CWidgetProperties.sFontSize;
		}

	/**
	 * @return the fontStyle
	 */
	public static int getFontStyle()
		{
		return CWidgetProperties.sFontStyle;
		}

	/**
	 * @return the fontType
	 */
	public static String getFontType()
		{
		return CWidgetProperties.sFontType;
		}

	/**
	 * @return the foreColor
	 */
	public static Color getForeColor()
		{
		return CWidgetProperties.sForeColor;
		}

	/**
	 * @return the highlightColor
	 */
	public static Color getHighlightColor()
		{
		return CWidgetProperties.sHighlightColor;
		}

	/**
	 * @return the highlightTextColor
	 */
	public static Color getHighlightTextColor()
		{
		return CWidgetProperties.sHighlightTextColor;
		}

	/**
	 * @return the labelColor
	 */
	public static Color getLabelColor()
		{
		return CWidgetProperties.sLabelColor;
		}

	/**
	 * @return the workareaColor
	 */
	public static Color getWorkAreaColor()
		{
		return CWidgetProperties.sWorkareaColor;
		}

	/**
	 * @param theColor
	 *            the backColor to set
	 */
	public static void setBackColor( Color theColor )
		{
		// Setters only store the new value; nothing is repainted, and a widget sees the change
		// only when it next reads it, as in onColorChange or onFontChange.
		CWidgetProperties.sBackColor = theColor;
		}

	/**
	 * @param theColor
	 *            the dataBackColor to set
	 */
	public static void setDataBackColor( Color theColor )
		{
		CWidgetProperties.sDataBackColor = theColor;
		}

	/**
	 * @param theColor
	 *            the dataForeColor to set
	 */
	public static void setDataForeColor( Color theColor )
		{
		CWidgetProperties.sDataForeColor = theColor;
		}

	/**
	 * @param theSize
	 *            the fontSize to set
	 */
	public static void setFontSize( int theSize )
		{
		// Like every setter here, this changes the value for all widgets at once, since the field
		// is static.
		CWidgetProperties.sFontSize = theSize;
		}

	/**
	 * @param theStyle
	 *            the fontStyle to set
	 */
	public static void setFontStyle( int theStyle )
		{
		CWidgetProperties.sFontStyle = theStyle;
		}

	/**
	 * @param theType
	 *            the fontType to set
	 */
	public static void setFontType( String theType )
		{
		CWidgetProperties.sFontType = theType;
		}

	/**
	 * @param theColor
	 *            the foreColor to set
	 */
	public static void setForeColor( Color theColor )
		{
		CWidgetProperties.sForeColor = theColor;
		}

	/**
	 * @param theColor
	 *            the highlightColor to set
	 */
	public static void setHighlightColor( Color theColor )
		{
		CWidgetProperties.sHighlightColor = theColor;
		}

	/**
	 * @param theColor
	 *            the highlightTextColor to set
	 */
	public static void setHighlightTextColor( Color theColor )
		{
		CWidgetProperties.sHighlightTextColor = theColor;
		}

	/**
	 * @param theColor
	 *            the labelColor to set
	 */
	public static void setLabelColor( Color theColor )
		{
		CWidgetProperties.sLabelColor = theColor;
		}

	/**
	 * @param theColor
	 *            the workareaColor to set
	 */
	public static void setWorkAreaColor( Color theColor )
		{
		CWidgetProperties.sWorkareaColor = theColor;
		}

	}
