package com.zalmezo.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * Metal tabbed pane UI whose tab shapes, backdrop and content edge are chosen by static settings
 * on MyMetalTabbedPane.
 */
public class MyMetalTabbedPaneUI extends MetalTabbedPaneUI {
    public static final int kSpaceTabBreathingSpace = 1;
    // John1.1 constants
    public static final double kConstant_John1_1 = 0.8;
    // John2.1 constants
    public static final double kConstant_John2_1 = 0.25;
    // The owning tabbed pane, used for character metrics
    protected MyMetalTabbedPane itsTabPane = null;
    // End points of the most recently computed tab polygon
    protected Point itsActiveLft = new Point();
    protected Point itsActiveRgt = new Point();
    protected int itsBorder_John1_1 = 0;
    protected int itsBorder_John1_2 = 0;
    protected int itsBorder_John1_3 = 0;

    /**
     * The pane supplies the character width that sizes the type 1 borders.
     */
    public MyMetalTabbedPaneUI(MyMetalTabbedPane theTabbedPane) {
        itsTabPane = theTabbedPane;
    }

    protected void drawTabBackdrop(Graphics theG, int theTabPlacement, int x, int y,
                                   int w, int h) {
        // Style 3 is a sunken 3D box. Style 2 is a fill plus a border on three sides. Any other
        // style leaves the area unpainted here. The fill uses the color set by the caller.
        if (MyMetalTabbedPane.sTabBackdropStyle == 3)
            theG.fill3DRect(x, y, w, h, false);
        else if (MyMetalTabbedPane.sTabBackdropStyle == 2) {
            // Fill the area
            theG.fillRect(x, y, w, h);
            // Draw a border around the 3 bound sides
            theG.setColor(MyMetalTabbedPane.sTabBorderColor);
            int aX0;
            int aY0;
            int aX1;
            int aY1;
            // For top tabs the bottom edge is left open, and for bottom tabs the top edge, which
            // is the side facing the content. Left and right placements get no border.
            switch (theTabPlacement) {
                case JTabbedPane.TOP:
                    // Left line
                    aX0 = x;
                    aY0 = y;
                    aX1 = aX0;
                    aY1 = aY0 + h - 1;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    // Top line
                    aX0 = x;
                    aY0 = y;
                    aX1 = aX0 + w;
                    aY1 = aY0;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    // Right line
                    aX0 = x + w - 1;
                    aY0 = y;
                    aX1 = aX0;
                    aY1 = aY0 + h - 1;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    break;
                case JTabbedPane.BOTTOM:
                    // Left line
                    aX0 = x;
                    aY0 = y;
                    aX1 = aX0;
                    aY1 = aY0 + h - 1;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    // Bottom line
                    aX0 = x;
                    aY0 = y + h - 1;
                    aX1 = aX0 + w;
                    aY1 = aY0;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    // Right line
                    aX0 = x + w - 1;
                    aY0 = y;
                    aX1 = aX0;
                    aY1 = aY0 + h - 1;
                    theG.drawLine(aX0, aY0, aX1, aY1);
                    break;
                case JTabbedPane.LEFT:
                case JTabbedPane.RIGHT:
                default:
                    break;
            }
        }
    }

    private void ensureCurrentLayout() {
        // rects is sized by the last layout, so after tabs are added or removed, indexing it up to
        // tabCount - 1 could run past its end. A fresh layout brings it back in step.
        if (tabPane.getTabCount() != rects.length) {
            // re-layout
            MetalTabbedPaneUI.TabbedPaneLayout layout;
            layout = (MetalTabbedPaneUI.TabbedPaneLayout) tabPane.getLayout();
            layout.calculateLayoutInfo();
        }
    }

    protected Insets getTabInsets(int tabPlacement, int tabIndex) {
        Insets aInsets = null;
        switch (MyMetalTabbedPane.sTabType) {
            case 0:
                aInsets = super.getTabInsets(tabPlacement, tabIndex);
                break;
            // Besides returning the default insets, this case recomputes the border widths used by
            // the tab polygons; the tab-size pass of the layout calls this method before painting.
            // For getCharW() = 10 the widths are 8, 5 and 2. They keep their last values, starting
            // at 0, under any other sTabType.
            case 1:
                aInsets = super.getTabInsets(tabPlacement, tabIndex);
                // Default border widths
                itsBorder_John1_1 = (int) (kConstant_John1_1 * itsTabPane.getCharW());
                itsBorder_John1_2 = (int) (itsBorder_John1_1 / 1.5);
                itsBorder_John1_3 = itsBorder_John1_1 / 3;
                break;
            case 2:
                aInsets = super.getTabInsets(tabPlacement, tabIndex);
                break;
            default:
                aInsets = super.getTabInsets(tabPlacement, tabIndex);
                break;
        }
        return aInsets;
    }

    /**
     * Return the polygon for the specified tab in its
     * currently active (painted) position.
     *
     * @param x               the X dimension
     * @param y               the Y dimension
     * @param w               the width of the tab, in pixels
     * @param h               the height of the tab, in pixels
     * @param thePaintingBorder true if the polygon is used to paint the tab border
     * @return the polygon that describes the tab region
     * @see #itsActiveLft, #itsActiveRgt
     */
    protected Polygon getTabPolygon_Bottom(int x, int y, int w, int h, boolean thePaintingBorder) {
        // Only sTabType 1 and 2 build a polygon; any other value returns null. The tab border and
        // background painters reach this only through types 1 and 2; paintContentBorder uses only
        // the active points.
        Polygon aPolygon = null;
        switch (MyMetalTabbedPane.sTabType) {
            case 1:
                aPolygon = getTabPolygon_Bottom_John1(x, y, w, h, thePaintingBorder);
                break;
            case 2:
                aPolygon = getTabPolygon_Bottom_John2(x, y, w, h, thePaintingBorder);
                break;
            default:
                break;
        }
        return aPolygon;
    }

    protected Polygon getTabPolygon_Bottom_John1(int x, int y, int w,
                                                 int h, boolean thePaintingBorder) {
        Polygon aPolygon = new Polygon();
        // The upper/lower point range
        int aFudge = 0;
        // The tab is widened by itsBorder_John1_3 on each side at the content edge and narrowed by
        // itsBorder_John1_2 at the far edge. For x = 100, w = 60 and widths 5 and 2, the top runs
        // from 98 to 162 and the bottom from 103 to 157.
        int aX = x - itsBorder_John1_3;
        int aY = y;
        int aW = w + itsBorder_John1_3 + itsBorder_John1_3;
        int aH = h - 1;
        if (thePaintingBorder)
            aFudge = 0;
        // Make a rectangle
        Point aP1 = new Point(aX, aY);
        Point aP2 = new Point(aX + aW, aY);
        Point aP3 = new Point(aX + aW, aY + aH);
        Point aP4 = new Point(aX, aY + aH);
        // Inset as necessary
        Point aP5 = new Point(aX + (aW) - itsBorder_John1_2, aY + aH);
        Point aP6 = new Point((aX + itsBorder_John1_2), (aY + aH));
        // Go 1, 6, 5, 2 (clockwise)
        aPolygon.addPoint(aP1.x, aP1.y + aFudge);
        aPolygon.addPoint(aP6.x, aP6.y);
        aPolygon.addPoint(aP5.x, aP5.y);
        aPolygon.addPoint(aP2.x, aP2.y + aFudge);
        // Keep track of the most recent indicators
        itsActiveLft = aP1;
        itsActiveRgt = aP2;
        itsActiveLft.y += aFudge;
        itsActiveRgt.y += aFudge;
        return aPolygon;
    }

    protected Polygon getTabPolygon_Bottom_John2(int x, int y, int w, int h, boolean thePaintingBorder) {
        Polygon aPolygon = new Polygon();
        // The upper/lower point range
        int aFudge = 0;
        int aX = x - itsBorder_John1_3;
        int aY = y;
        int aW = w + itsBorder_John1_3 + itsBorder_John1_3;
        int aH = h;
        // When the outline is drawn, both top endpoints are shifted down by one pixel.
        if (thePaintingBorder)
            aFudge = 1;
        // Make a rectangle
        Point aP1 = new Point(aX, aY);
        Point aP2 = new Point(aX + aW, aY);
        Point aP3 = new Point(aX + aW, aY + aH);
        Point aP4 = new Point(aX, aY + aH);
        // Inset as necessary
        Point aP5 = new Point(aX + (aW) - itsBorder_John1_2, aY + aH);
        Point aP6 = new Point((aX + itsBorder_John1_2), (aY + aH));
        // Go 1, 6, 5, 2 (clockwise)
        aPolygon.addPoint(aP1.x, aP1.y + aFudge);
        aPolygon.addPoint(aP6.x, aP6.y);
        aPolygon.addPoint(aP5.x, aP5.y);
        aPolygon.addPoint(aP2.x, aP2.y + aFudge);
        // Keep track of the most recent indicators
        itsActiveLft = aP1;
        itsActiveRgt = aP2;
        itsActiveLft.y += aFudge;
        itsActiveRgt.y += aFudge;

        return aPolygon;
    }

    protected Polygon getTabPolygon_Top(int x, int y, int w, int h, boolean thePaintingBorder) {
        Polygon aPolygon = null;
        switch (MyMetalTabbedPane.sTabType) {
            case 1:
                aPolygon = getTabPolygon_Top_John1(x, y, w, h, thePaintingBorder);
                break;
            case 2:
                aPolygon = getTabPolygon_Top_John2(x, y, w, h, thePaintingBorder);
                break;
            default:
                break;
        }
        return aPolygon;
    }

    protected Polygon getTabPolygon_Top_John1(int x, int y, int w, int h, boolean thePaintingBorder) {
        Polygon aPolygon = new Polygon();
        // The upper/lower point range
        int aFudge = 0;
        // Mirror of the bottom shape: the wide edge sits at the bottom, toward the content, and
        // the narrow edge at the top. The top starts one pixel below y.
        int aX = x - itsBorder_John1_3;
        int aY = y + 1;
        int aW = w + itsBorder_John1_3 + itsBorder_John1_3;
        int aH = h - 1;
        // When the outline is drawn, both bottom endpoints are raised by one pixel, and the active
        // points get the same offset.
        if (thePaintingBorder)
            aFudge = 1;
        // Make a rectangle
        Point aP1 = new Point(aX, aY);
        Point aP2 = new Point(aX + aW, aY);
        Point aP3 = new Point(aX + aW, aY + aH);
        Point aP4 = new Point(aX, aY + aH);
        // Inset as necessary
        Point aP5 = new Point(aX + itsBorder_John1_2, aY);
        Point aP6 = new Point((aX + (aW) - itsBorder_John1_2), aY);
        // Go 3, 6, 5, 4 (clockwise)
        aPolygon.addPoint(aP3.x, aP3.y - aFudge);
        aPolygon.addPoint(aP6.x, aP6.y);
        aPolygon.addPoint(aP5.x, aP5.y);
        aPolygon.addPoint(aP4.x, aP4.y - aFudge);
        // Keep track of the most recent indicators
        itsActiveLft = aP4;
        itsActiveRgt = aP3;
        itsActiveLft.y -= aFudge;
        itsActiveRgt.y -= aFudge;
        return aPolygon;
    }

    protected Polygon getTabPolygon_Top_John2(int x, int y, int w, int h, boolean thePaintingBorder) {
        Polygon aPolygon = new Polygon();
        int aX = x;
        int aY = y;
        int aW = w;
        int aH = h;
        int aFudge = 0;
        // Each top corner is cut by a fraction of the height, giving a six-sided tab. For h = 20
        // the inset is 5, so the top edge runs from x + 5 to x + w - 5 and the sides start at y +
        // 5.
        int aInset = (int) (aH * kConstant_John2_1);
        if (thePaintingBorder)
            aFudge = 1;
        // Make a rectangle
        Point aP1 = new Point(aX, aY);
        Point aP2 = new Point(aX + aW, aY);
        Point aP3 = new Point(aX + aW, aY + aH);
        Point aP4 = new Point(aX, aY + aH);
        // Inset as necessary
        Point aP5 = new Point(aX, aY + aInset);
        Point aP6 = new Point(aX + aInset, aY);
        Point aP7 = new Point(aX + aW - aInset, aY);
        Point aP8 = new Point(aX + aW, aY + aInset);
        // Go 3, 8, 7, 6, 5, 4
        aPolygon.addPoint(aP3.x, aP3.y - aFudge);
        aPolygon.addPoint(aP8.x, aP8.y);
        aPolygon.addPoint(aP7.x, aP7.y);
        aPolygon.addPoint(aP6.x, aP6.y);
        aPolygon.addPoint(aP5.x, aP5.y);
        aPolygon.addPoint(aP4.x, aP4.y - aFudge);
        // Keep track of the most recent indicators
        itsActiveLft = aP4;
        itsActiveRgt = aP3;
        itsActiveLft.y -= aFudge;
        itsActiveRgt.y -= aFudge;

        return aPolygon;
    }

    // *****************************************************
    // ****** Mimic {@link MetalTabbedPaneUI#paint}
    // *****************************************************

    /**
     * Paints the specified component according to the Look and Feel.
     */
    public void paint(Graphics theG, JComponent theC) {
        // Copied on every paint so that a change to the shared selected color shows on the next
        // repaint.
        selectColor = MyMetalTabbedPane.sTabSelectedColor;

        Dimension aSize = theC.getSize();
        Insets aInsets = theC.getInsets();

        int aTabPlacement = tabPane.getTabPlacement();

        // Paint a backdrop behind the tabs unless the backdrop style is the plain one
        if (MyMetalTabbedPane.sTabBackdropStyle != 0) {
            int aX = 0;
            int aY = 0;
            int aW = 0;
            int aH = 0;
            theG.setColor(MyMetalTabbedPane.sColorBehindTabs);
            if (aTabPlacement == JTabbedPane.TOP) {
                int aTotalH = calculateTabAreaHeight(aTabPlacement, runCount, maxTabHeight);
                aX = aInsets.left;
                aY = aInsets.top;
                aW = (aSize.width - aInsets.right - aInsets.left);
                aH = aTotalH;
            } else if (aTabPlacement == JTabbedPane.BOTTOM) {
                int aTotalH = calculateTabAreaHeight(aTabPlacement, runCount, maxTabHeight);
                aX = aInsets.left;
                aY = aSize.height - aInsets.bottom - aTotalH;
                aW = (aSize.width - aInsets.left - aInsets.right);
                aH = aTotalH;
            } else if (aTabPlacement == JTabbedPane.LEFT) {
                aX = aInsets.left;
                aY = aInsets.top;
                aW = calculateTabAreaWidth(aTabPlacement, runCount, maxTabWidth);
                aH = (aSize.height - aInsets.bottom - aInsets.top);
            } else if (aTabPlacement == JTabbedPane.RIGHT) {
                int aTotalTabWidth = calculateTabAreaWidth(aTabPlacement, runCount, maxTabWidth);
                aX = aSize.width - aInsets.right - aTotalTabWidth;
                aY = aInsets.top;
                aW = aTotalTabWidth;
                aH = (aSize.height - aInsets.top - aInsets.bottom);
            }
            drawTabBackdrop(theG, aTabPlacement, aX, aY, aW, aH);
            // paint the custom version of the tabs
            int selectedIndex = tabPane.getSelectedIndex();
            int tabCount = tabPane.getTabCount();

            ensureCurrentLayout();

            Rectangle iconRect = new Rectangle(),
                    textRect = new Rectangle();
            Rectangle clipRect = theG.getClipBounds();

            // Paint tab area
            // Note: paint lastTab to firstTab so that the lastTab gets
            // painted under its right neighbor and firstTab on top to
            // underlap its right neighbor
            for (int i = runCount - 1; i >= 0; i--) {
                int start = tabRuns[i];
                int next = tabRuns[(i == runCount - 1) ? 0 : i + 1];
                int end = (next != 0 ? next - 1 : tabCount - 1);
                for (int j = start; j <= end; j++) {
                    if (rects[j].intersects(clipRect)) {
                        paintTab(theG, aTabPlacement, rects, j, iconRect, textRect);
                    }
                }
            }

            // Paint selected tab if its in the front run
            // since it may overlap other tabs
            if (selectedIndex >= 0 && getRunForTab(tabCount,
                    selectedIndex) == 0) {
                if (rects[selectedIndex].intersects(clipRect)) {
                    paintTab(theG, aTabPlacement, rects, selectedIndex, iconRect, textRect);
                }
            }
            // paint content border
            paintContentBorder(theG, aTabPlacement, selectedIndex);
        } else
            super.paint(theG, theC);
    }

    /**
     * Paints the specified component's tab borders.
     */
    protected void paintBottomTabBorder(int tabIndex, Graphics theG,
                                        int x, int y, int w, int h, int btm, int rght, boolean isSelected) {
        // Type 0 keeps the Metal border, types 1 and 2 draw the polygon outline, and any other
        // type draws no border at all.
        switch (MyMetalTabbedPane.sTabType) {
            case 0:
                super.paintBottomTabBorder(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
                break;
            case 1:
            case 2:
                paintBottomTabBorder_JohnX(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
                break;
            default:
                break;
        }
    }

    protected void paintBottomTabBorder_JohnX(int tabIndex, Graphics theG,
                                              int x, int y, int w, int h, int btm, int rght, boolean isSelected) {
        theG.setColor(MyMetalTabbedPane.sTabBorderColor);
        // Obtain the polygon describing the tab, to paint its border
        Polygon aTab = getTabPolygon_Bottom(x, y, w, h, true);
        int aLastIndex = aTab.npoints - 1;
        // Draws an open outline of npoints - 1 segments without closing it. The skipped edge, from
        // the last point back to the first, is the side facing the content, so the tab stays open
        // toward the content area.
        for (int i = 0; i < aLastIndex; i++) {
            int aX0 = aTab.xpoints[i];
            int aY0 = aTab.ypoints[i];
            int aX1 = aTab.xpoints[i + 1];
            int aY1 = aTab.ypoints[i + 1];
            theG.drawLine(aX0, aY0, aX1, aY1);
        }
    }

    /**
     * The content edge is drawn from far left up to itsActiveLft and from itsActiveRgt out to far
     * right, leaving a gap under the selected tab when it is in the front run, whichever tabs this
     * paint has drawn. Otherwise the front run's first tab gives the edge, with no gap.
     */
    protected void paintContentBorder(Graphics theG, int tabPlacement,
                                      int selectedIndex) {
        // Only type 1 and 2 tabs on top or bottom build the polygons that give the active points;
        // type 0 and left or right tabs keep the Metal content border.
        if (MyMetalTabbedPane.sTabType == 0 || tabPlacement == JTabbedPane.LEFT
                || tabPlacement == JTabbedPane.RIGHT) {
            super.paintContentBorder(theG, tabPlacement, selectedIndex);
            return;
        }
        int aIndex = selectedIndex;
        if (selectedIndex < 0 || getRunForTab(tabPane.getTabCount(), selectedIndex) != 0)
            aIndex = tabRuns[0];
        if (tabPane.getTabCount() > 0) {
            Rectangle aTab = rects[aIndex];
            if (tabPlacement == JTabbedPane.TOP)
                getTabPolygon_Top(aTab.x, aTab.y, aTab.width, aTab.height, true);
            else
                getTabPolygon_Bottom(aTab.x, aTab.y, aTab.width, aTab.height, true);
        }
        theG.setColor(MyMetalTabbedPane.sTabBorderColor);
        int aX0 = -5000;
        int aY0 = itsActiveLft.y;
        int aX1 = itsActiveLft.x;
        int aY1 = aY0;
        int aX2 = (aIndex == selectedIndex) ? itsActiveRgt.x : aX1;
        int aY2 = aY0;
        int aX3 = 5000;
        int aY3 = aY0;
        theG.drawLine(aX0, aY0, aX1, aY1);
        theG.drawLine(aX2, aY2, aX3, aY3);
    }

    /**
     * The focus indicator is not painted.
     */
    protected void paintFocusIndicator(Graphics g, int tabPlacement,
                                       Rectangle[] rects, int tabIndex,
                                       Rectangle iconRect, Rectangle textRect,
                                       boolean isSelected) {
    }

    // *******************************************************
    // ****** Backgrounds for the varying display modes
    // *******************************************************

    /**
     * Paints the specified tab's background. Overrides the {@link MetalTabbedPaneUI} method
     * to display the active tab differently.
     */
    protected void paintTabBackground(Graphics theG, int theTabPlacement,
                                      int theTabIndex, int x, int y, int w, int h, boolean theSelected) {
        // Type 0 keeps the Metal background, types 1 and 2 fill the polygon, and any other type
        // paints no background.
        switch (MyMetalTabbedPane.sTabType) {
            case 0:
                super.paintTabBackground(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
                break;
            case 1:
            case 2:
                paintTabBackground_JohnX(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
                break;
            default:
                break;
        }
    }

    protected void paintTabBackground_Bottom(Graphics theG, int x, int y, int w, int h) {
        Polygon aTab = getTabPolygon_Bottom(x, y, w, h, false);
        theG.fillPolygon(aTab);
    }

    protected void paintTabBackground_JohnX(Graphics theG, int theTabPlacement,
                                            int theTabIndex, int x, int y, int w, int h, boolean theSelected) {
        // The color is chosen before the placement switch, so left and right tabs get it too when
        // passed to the Metal painter.
        if (theSelected)
            theG.setColor(selectColor);
        else
            theG.setColor(tabPane.getBackgroundAt(theTabIndex));
        switch (theTabPlacement) {
            case JTabbedPane.LEFT:
                super.paintTabBackground(theG, theTabPlacement, theTabIndex,
                        x, y, w, h, theSelected);
                break;
            case JTabbedPane.RIGHT:
                super.paintTabBackground(theG, theTabPlacement, theTabIndex,
                        x, y, w, h, theSelected);
                break;
            case JTabbedPane.TOP:
                paintTabBackground_Top(theG, x, y, w, h);
                break;
            case JTabbedPane.BOTTOM:
                paintTabBackground_Bottom(theG, x, y, w, h);
                break;
            default:
                break;
        }
    }

    protected void paintTabBackground_Top(Graphics theG, int x, int y, int w, int h) {
        Polygon aTab = getTabPolygon_Top(x, y, w, h, false);
        theG.fillPolygon(aTab);
    }

    /**
     * Paints the specified component's tab borders.
     */
    protected void paintTopTabBorder(int tabIndex, Graphics theG, int x, int y, int w, int h, int btm, int rght, boolean isSelected) {
        switch (MyMetalTabbedPane.sTabType) {
            case 0:
                super.paintTopTabBorder(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
                break;
            case 1:
            case 2:
                paintTopTabBorder_JohnX(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
                break;
            default:
                break;
        }
    }

    protected void paintTopTabBorder_JohnX(int tabIndex, Graphics theG,
                                           int x, int y, int w, int h, int btm, int rght, boolean isSelected) {
        theG.setColor(MyMetalTabbedPane.sTabBorderColor);
        // Obtain the polygon describing the tab, to paint its border
        Polygon aTab = getTabPolygon_Top(x, y, w, h, true);
        int aLastIndex = aTab.npoints - 1;
        // Open outline, as for bottom tabs: the edge from P4 back to P3 lies along the content
        // side and is not drawn.
        for (int i = 0; i < aLastIndex; i++) {
            int aX0 = aTab.xpoints[i];
            int aY0 = aTab.ypoints[i];
            int aX1 = aTab.xpoints[i + 1];
            int aY1 = aTab.ypoints[i + 1];
            theG.drawLine(aX0, aY0, aX1, aY1);
        }
    }

    public int tabForCoordinate(JTabbedPane pane, int x, int y) {
        int aReturn = -1;
        try {
            // Any exception from the hit test is reported as -1, meaning no tab at that point.
            aReturn = super.tabForCoordinate(pane, x, y);
        } catch (Exception theX) {
            aReturn = -1;
        }
        return aReturn;
    }
}
