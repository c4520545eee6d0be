/*
 * A JTabbedPane whose look comes from its own MyMetalTabbedPaneUI delegate, installed by updateUI.
 * Public static fields hold the tab style, backdrop style and colors. getCharW provides a
 * character-width measure taken from the current font.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTabbedPane;

public class MyMetalTabbedPane extends JTabbedPane implements PropertyChangeListener {

    public final static int kTabTypeMetal = 0;
    public final static int kTabTypeJohn1 = 1;
    public final static int kTabTypeJohn2 = 2;

    public final static int kTabBackdrop_None = 0;
    public final static int kTabBackdrop_2D = 2;
    public final static int kTabBackdrop_3D = 3;


    /**
     * Public and static, so one setting is shared by every instance and can be changed by any
     * caller.
     */
    public static int sTabType  = kTabTypeJohn1;
    public static int sTabBackdropStyle = kTabBackdrop_2D;
    public static Color sTabBorderColor = Color.black;
    public static Color sTabSelectedColor = new Color(250, 250, 250);
    public static Color sColorBehindTabs = new Color(102, 102, 153);


    public MyMetalTabbedPane(int thePlacement) {
        super(thePlacement);
    }

    public MyMetalTabbedPane() {
        super();
        // Only the no-argument constructor registers the pane as its own property listener.
        addPropertyChangeListener(this);
    }


    public MyMetalTabbedPaneUI createUI() {
        // Returns a new delegate on each call, tied to this pane.
        return  new MyMetalTabbedPaneUI(this);
    }

    public int getCharW (){
        int aCharW = 5;
        Font aFont = this.getFont();
        if (aFont != null) {
            FontMetrics aMetrics = this.getFontMetrics(aFont);
            if (aMetrics != null) {
                // Uses the width of 'W' in the current font. The value stays at 5 when there is no
                // font or no metrics.
                aCharW = aMetrics.charWidth('W');
            }
        }
        return aCharW;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String aPropName = e.getPropertyName();
        if (aPropName.equalsIgnoreCase("font")) {
            int aDog = 0;
        }
    }


    /**
     * Swing calls updateUI from the JTabbedPane constructor and on look-and-feel changes. Because
     * of this, the custom delegate replaces the look-and-feel's tab UI each time.
     */
    public void updateUI() {
        Font aFont = this.getFont();
        setUI(createUI());
    }
}
