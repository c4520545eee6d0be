package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Vector;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainView;

/**
 * The EditorView class is the view for the text component rendering
 * It handles tabbing the text and rendering of special margin bars.
 */

public class EditorView extends PlainView implements IEditorStyleSheetUser
{
    // data members
    int                   itsTabBase       = 0;
    /**
     * Zero until updateFromStyleSheet runs; while it is zero nextTabStp returns its input, so tab
     * tokens do not move the drawing position.
     */
    int                   itsTabSize       = 0;
    int                   itsTabNumC       = 8;
    int                   itsLftBorder     = 5;
    boolean               itsBarVisbl      = false;
    int                   itsBarColmn      = 70;
    Color                 itsBarColor      = Color.black;
    int                   itsBarPostn      = 0;
    Color                 itsTextColor     = Color.black;
    Color                 itsKeywordColor  = Color.black;
    Color                 itsCommentColor  = Color.black;
    Color                 itsNumberColor   = Color.black;
    Color                 itsStringColor   = Color.black;
    Font                  itsFont;
    FontMetrics           itsFontMetrics;
    EditorTokenizer       itsTokenizer     = null;



    //---------------------------------------------------------------------------
    /*
        PURPOSE: ctor
        PARMS:   theElement    The element this view renders
                 theTokenizer  The tokenizer used for coloring, may be null
    */
    public EditorView (Element theElement, EditorTokenizer theTokenizer)
    {
        super(theElement);
        itsTokenizer = theTokenizer;

        // Paired with removeUser in finalize. Until the style sheet calls updateFromStyleSheet,
        // itsFont and itsFontMetrics are unset, and tokenized drawing relies on both.
        EditorStyleSheet.sEditorStyleSheet.addUser(this);
    }
    //---------------------------------------------------------------------------
    /**
     * we've changed the style sheet. nothing to do here
     */
    public void  IEditorStyleSheetUser_onStyleSheetChange(EditorStyleSheet theStyleSheet)
    {
    }
    //---------------------------------------------------------------------------
    public void  IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet)
    {
    }
    //---------------------------------------------------------------------------
    public void  IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet)
    {
    }
    //---------------------------------------------------------------------------
    /**
     * Used to update the font. This will be called only once for a group of changes
     * When called the object should update itself for any style sheet changes
     * @param theStyleSheet The owning style sheet object
     */
    public void  IEditorStyleSheetUser_updateFromStyleSheet(EditorStyleSheet theStyleSheet)
    {
        itsFont         = theStyleSheet.getFont();
        itsFontMetrics  = MySystem.getFontMetrics(itsFont);
        itsTabNumC      = theStyleSheet.getLineIndent();
        // Tab width in pixels is the indent column count times the width of 'm'. For example, 4
        // columns with an 8 px 'm' gives 32 px.
        itsTabSize      = itsTabNumC * itsFontMetrics.charWidth('m');
        itsLftBorder    = theStyleSheet.getLeftBorder();
        itsTextColor    = theStyleSheet.getTextColor();
        itsKeywordColor = theStyleSheet.getKeyWordColor();
        itsCommentColor = theStyleSheet.getCommentColor();
        itsNumberColor  = theStyleSheet.getNumberColor();
        itsStringColor  = theStyleSheet.getStringColor();
        itsBarVisbl     = theStyleSheet.isVerticalLineVisible();
        itsBarColmn     = theStyleSheet.getVerticalLineColumn();
        itsBarColor     = theStyleSheet.getVerticalLineColor();

        // Must come after itsFontMetrics and itsBarColmn are refreshed, because the bar position
        // is derived from both.
        calculateBarPosition();
    }
    //---------------------------------------------------------------------------
    /**
     * Given the column number and style sheet params, calculate the
     * EXACT position in pixels that the bar line should be drawn
     */
    protected void calculateBarPosition()
    {
        // Column times the width of 'w', plus one pixel. For example, column 70 with a 7 px 'w'
        // gives x = 491.
        itsBarPostn = (itsBarColmn * itsFontMetrics.charWidth('w')) +1;
    }
    //---------------------------------------------------------------------------
    protected int drawSelectedText(Graphics theG, int theX, int theY, int theP0, int theP1)
        throws BadLocationException
    {
        // for now, selected text is drawn the same as unselected text
        return drawUnselectedText(theG, theX, theY, theP0, theP1);
    }
    //---------------------------------------------------------------------------
    protected int drawUnselectedText(Graphics theG, int theX, int theY, int theP0, int theP1)
        throws BadLocationException
    {
        // if we don't have a tokenizer then just call the base class
        if (itsTokenizer == null)
            return super.drawUnselectedText(theG, theX, theY, theP0, theP1);

        // first, let's set the font as necessary for this view.
        theG.setFont (itsFont);

        // An invalid range gives an empty string, so no tokens are drawn and theX is returned
        // unchanged.
        String aText = getOurText(theP0, theP1);       // get the relevant text for this view
        int    aX    = theX, aY = theY;                // start x and y output positions

        // send the line to the tokenizer and have it return all of our tokens
        Vector aTokens    = itsTokenizer.tokenizeLine(aText, 0); // the 0 parm is the currently active patterns. we will start with zero
        int    aNumTokens = aTokens.size(); // tokens found

        // process our tokens one by one
        for (int i=0; i<aNumTokens; i++)
        {
            boolean aRenderToken = true;                        // assume that the complete token needs to be rendered
            Token   aToken       = (Token) aTokens.elementAt(i);

            // pick the color for the token type
            switch (aToken.itsTokType)
            {
                // Token types with no case here keep whatever color theG already holds from the
                // previous token or from the caller.
                case 1:
                case 7:
                        theG.setColor (itsTextColor);
                        break;

                case 2:
                        theG.setColor (itsKeywordColor);
                        break;

                case 4:
                case 14:
                        theG.setColor (itsCommentColor);
                        break;

                case 5:
                        theG.setColor (itsNumberColor);
                        break;

                case 6:
                case 15:
                        theG.setColor (itsStringColor);
                        break;

                // Type 12 is neither drawn nor measured, so the x position does not move.
                case 12:
                        aRenderToken = false;
                        break;
            }

            // if we are supposed to render this token, then do so
            if (aRenderToken == true)
            {
                // these token types advance to the next tab stop instead of drawing text
                switch (aToken.itsTokType)
                {
                    // Types 14 and 15 pick a color above but draw no text here; they only move x
                    // to the next tab stop.
                    case 13:
                    case 14:
                    case 15:
                            aX = nextTabStp (aX);
                            break;

                    default:
                        theG.drawString  (aToken.itsText, aX, aY);
                        // Advancing by the rendered width makes the next token start exactly where
                        // this one ends.
                        aX += itsFontMetrics.stringWidth(aToken.itsText);
                        break;
                }
            }
        }

        // return where we ended our drawing
        return aX;
    }
    //---------------------------------------------------------------------------
    public void finalize()
    {
       // de-register ourselves
       EditorStyleSheet.sEditorStyleSheet.removeUser(this);
    }
    //---------------------------------------------------------------------------
    public String getOurText(int theP0, int theP1)
    {
        String aText = null;

        try
        {
            // The length is theP1 - theP0, so theP1 is exclusive.
            aText = getDocument().getText (theP0, theP1 - theP0);
        }
        catch (BadLocationException theX)
        {
            aText = new String();
        }

        return aText;
    }
    //---------------------------------------------------------------------------
 	protected int getTabSize()
    {
        // Returns a character count, not pixels. PlainView's own tab expansion uses it when there
        // is no tokenizer.
        return itsTabNumC;
    }
    //---------------------------------------------------------------------------
    /**
     * Many tokenizing methods make use of the TAB character to control
     * positioning fill variable length strings in with tabbing. This methods looks
     * where the current drawing position is and returns the next tab stop from the
     * passed in drawing position.
     */
    public int nextTabStp(int theCurX)
    {
        // neutral operation if we don't have tabbing
        if (itsTabSize == 0)
            return theCurX;

        // For example, base 5, size 32 and x 40 give (40-5)/32 = 1, so the result is 5+64 = 69. An
        // x already on a stop (37) also goes to 69, so the result always moves forward.
        int aNumTabs = (theCurX - itsTabBase) / itsTabSize;

        return itsTabBase + ((aNumTabs + 1) * itsTabSize);
    }
    //---------------------------------------------------------------------------
	public void paint (Graphics g, Shape a)
    {
        Rectangle aAlloc = (Rectangle)a;

        // Must be set before super.paint draws the lines, because nextTabStp measures tab stops
        // from this origin.
        itsTabBase = aAlloc.x;
        super.paint (g, a);

        // if the vertical line is on then draw it
        if (itsBarVisbl == true)
        {
            int aY0    = (int) aAlloc.getY();
            int aY1    = aY0 + (int) aAlloc.getHeight();

            g.setColor (itsBarColor);
            // The bar is drawn at a fixed x. aAlloc.x and itsLftBorder are not added to it.
            g.drawLine (itsBarPostn, aY0, itsBarPostn, aY1);
        }
    }
    //---------------------------------------------------------------------------
    /*
        PURPOSE: Set the tokenizer
    */
    public void setTokenizer(EditorTokenizer theTokenizer)
    {
        // Takes effect on the next draw. Passing null switches back to plain PlainView drawing.
        itsTokenizer = theTokenizer;
    }


}
