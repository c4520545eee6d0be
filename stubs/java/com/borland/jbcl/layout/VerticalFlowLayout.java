// Stand-in for the IDE class library's VerticalFlowLayout (not served by any registry): lays the
// components out top to bottom, with only the members that this code base calls.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class VerticalFlowLayout extends FlowLayout
{
  public static final int TOP = 0;

  private boolean itsHorizontalFill = true;
  private boolean itsVerticalFill = false;

  public VerticalFlowLayout()
  {
    this(TOP, 5, 5, true, false);
  }

  public VerticalFlowLayout(int theAlign, int theHgap, int theVgap, boolean theHfill, boolean theVfill)
  {
    super(theAlign, theHgap, theVgap);
    itsHorizontalFill = theHfill;
    itsVerticalFill = theVfill;
  }

  public void setVerticalFill(boolean theFill)
  {
    itsVerticalFill = theFill;
  }

  private Dimension layoutSize(Container theTarget, boolean thePreferred)
  {
    synchronized (theTarget.getTreeLock())
    {
      int aWidth = 0;
      int aHeight = 0;
      int aCount = 0;
      for (Component aComp : theTarget.getComponents())
      {
        if (aComp.isVisible())
        {
          Dimension aSize = thePreferred ? aComp.getPreferredSize() : aComp.getMinimumSize();
          aWidth = Math.max(aWidth, aSize.width);
          aHeight += aSize.height;
          aCount++;
        }
      }
      Insets aInsets = theTarget.getInsets();
      aHeight += (aCount > 0 ? (aCount - 1) * getVgap() : 0) + 2 * getVgap() + aInsets.top + aInsets.bottom;
      aWidth += 2 * getHgap() + aInsets.left + aInsets.right;
      return new Dimension(aWidth, aHeight);
    }
  }

  public Dimension preferredLayoutSize(Container theTarget)
  {
    return layoutSize(theTarget, true);
  }

  public Dimension minimumLayoutSize(Container theTarget)
  {
    return layoutSize(theTarget, false);
  }

  public void layoutContainer(Container theTarget)
  {
    synchronized (theTarget.getTreeLock())
    {
      Insets aInsets = theTarget.getInsets();
      int aInnerWidth = theTarget.getWidth() - aInsets.left - aInsets.right - 2 * getHgap();
      int aInnerHeight = theTarget.getHeight() - aInsets.top - aInsets.bottom - 2 * getVgap();
      int aTotal = 0;
      int aCount = 0;
      for (Component aComp : theTarget.getComponents())
      {
        if (aComp.isVisible())
        {
          aTotal += aComp.getPreferredSize().height;
          aCount++;
        }
      }
      int aExtra = 0;
      if (itsVerticalFill && aCount > 0)
      {
        aExtra = Math.max(0, (aInnerHeight - aTotal - (aCount - 1) * getVgap()) / aCount);
      }
      // Components always start just below the top inset and gap here, whatever alignment the
      // constructor was given, whereas the JBCL class also defines MIDDLE and BOTTOM alignment and
      // places the column by it.
      int aY = aInsets.top + getVgap();
      for (Component aComp : theTarget.getComponents())
      {
        if (aComp.isVisible())
        {
          Dimension aSize = aComp.getPreferredSize();
          int aWidth = itsHorizontalFill ? aInnerWidth : Math.min(aSize.width, aInnerWidth);
          aComp.setBounds(aInsets.left + getHgap(), aY, aWidth, aSize.height + aExtra);
          aY += aSize.height + aExtra + getVgap();
        }
      }
    }
  }
}
