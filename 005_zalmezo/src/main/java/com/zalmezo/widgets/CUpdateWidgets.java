/*
 * Walks a container's component tree depth-first and reapplies the shared colors, fonts or both.
 * Each child is offered to IWidget.onColorChange or onFontChange if it implements IWidget. JPanels
 * and CButtonGroupWidgets also get the general background color. Any child container that has
 * children is then visited by the same method. The font variants also write font entries into
 * UIManager defaults, which Swing reads when a component's UI delegate is installed.
 */
package com.zalmezo.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class CUpdateWidgets {
    /**
     * For example, a content pane holding a JPanel that holds a CTreeWidget: the JPanel gets the
     * back color and, having one child, is recursed into, where the tree's onColorChange runs.
     */
    public void updateColors(Container theComp) {
        Component aComponent;
        Container aItem = null;
        Component[] childComp = theComp.getComponents();
        boolean aHasChildren;
        for (int i = 0;i < childComp.length; i++) {
            aHasChildren = false;
            aComponent = childComp[i];
            try {
                // A child that is not a Container throws ClassCastException and is treated as a
                // leaf. aItem may then keep an earlier value, but it is not used because
                // aHasChildren stays false.
                aItem = (Container) childComp[i];
                aHasChildren = aItem.getComponentCount() > 0;
            } catch (ClassCastException e) {
                aHasChildren = false;
            }
            try {
                // Non-widget components fail this cast and are skipped without error.
                IWidget  aWidget = (IWidget) aComponent;
                aWidget.onColorChange();
            } catch (ClassCastException e ) {

            }
            // This runs after onColorChange, so a panel or button-group widget ends up with the
            // general back color rather than whatever its own handler set.
            if (aComponent instanceof JPanel || aComponent instanceof CButtonGroupWidget ) {
                aComponent.setBackground(CWidgetProperties.getBackColor());
            }
            if (aHasChildren) {
                updateColors(aItem);
            }
        }

    }
    public void updateColorsFonts(Container theComp) {
        Component aComponent;
        Container aItem = null;
        Component[] childComp = theComp.getComponents();
        boolean aHasChildren;
        for (int i = 0;i < childComp.length; i++) {
            aHasChildren = false;
            aComponent = childComp[i];
            try {
                aItem = (Container) childComp[i];
                aHasChildren = aItem.getComponentCount() > 0;
            } catch (ClassCastException e) {
                aHasChildren = false;
            }
            try {
                IWidget  aWidget = (IWidget) aComponent;
                aWidget.onColorChange();
                aWidget.onFontChange();
            } catch (ClassCastException e ) {

            }
            if (aComponent instanceof JPanel || aComponent instanceof CButtonGroupWidget ) {
                aComponent.setBackground(CWidgetProperties.getBackColor());
                // Style 0 is Font.PLAIN.
                UIManager.put("TitledBorder.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
            }
            if (aHasChildren) {
                updateColorsFonts(aItem);
            }
        }
        // These entries are written at the end of every call, including each recursive one, so
        // they are rewritten once per visited container with the same values.
        UIManager.put("Menu.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
        UIManager.put("MenuItem.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
        UIManager.put("TabbedPane.font", new Font(CWidgetProperties.getFontType(), Font.BOLD, CWidgetProperties.getFontSize()));

    }

    public void updateFonts(Container theComp) {
        Component aComponent;
        Container aItem = null;
        Component[] childComp = theComp.getComponents();
        boolean aHasChildren;
        for (int i = 0;i < childComp.length; i++) {
            aHasChildren = false;
            aComponent = childComp[i];
            try {
                aItem = (Container) childComp[i];
                aHasChildren = aItem.getComponentCount() > 0;
            } catch (ClassCastException e) {
                aHasChildren = false;
            }
            try {
                IWidget  aWidget = (IWidget) aComponent;
                aWidget.onFontChange();
            } catch (ClassCastException e ) {

            }
            if (aComponent instanceof JPanel || aComponent instanceof CButtonGroupWidget ) {
                UIManager.put("TitledBorder.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
            }
            if (aHasChildren) {
                updateFonts(aItem);
            }
        }
        UIManager.put("Menu.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
        UIManager.put("MenuItem.font", new Font(CWidgetProperties.getFontType(), 0, CWidgetProperties.getFontSize()));
        UIManager.put("TabbedPane.font", new Font(CWidgetProperties.getFontType(), Font.BOLD, CWidgetProperties.getFontSize()));

    }
}
