/*
 * Supplies the spaces-per-tab width the StringUtilities indentation methods count.
 */
package com.zalmezo.lib1.utils;

public interface IExpanderOfTabs
{

    public int IExpanderOfTabs_getSpacesPerTab();
}
