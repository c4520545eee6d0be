/*
 * Keeps the current watch lists for the debugger: three lists of CWatchCommonsItem entries and one
 * list of CVariableDataItem user variables. Each update…List call replaces a list's contents with
 * the items of a Swing list model, and the update…Value calls then set a new value on the items
 * whose key matches. The lists hold the same item objects as the models, so value updates show
 * through the models too. isWatchSet reports whether any list has an entry.
 */
package com.zalmezo.gpostdebugger;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

public class CWatchListData
{
    /**
     * Only a cache of the last isWatchSet result; it is recomputed on every call.
     */
    private boolean isWatchSet;
    private ArrayList itsDblcomList;
    private ArrayList itsIntcomList;
    private ArrayList itsRelcomList;
    //  Contains user defined variables
    private ArrayList itsUserVarList = new ArrayList( 11 );

    public CWatchListData()
    {
        itsIntcomList = new ArrayList( 11 );
        itsDblcomList = new ArrayList( 11 );
        itsRelcomList = new ArrayList( 7 );
    }

    /**
     * Getters return the live lists, not copies, so changes made by callers alter this object's
     * state.
     */
    public ArrayList getDblcomVariables()
    {
        return itsDblcomList;
    }

    public ArrayList getIntcomVariables()
    {
        return itsIntcomList;
    }

    public ArrayList getRelcomVariables()
    {
        return itsRelcomList;
    }

    public ArrayList getUserVariables()
    {
        return itsUserVarList;
    }

    public boolean isWatchSet()
    {
        isWatchSet = false;
        if ( !itsUserVarList.isEmpty() )
            isWatchSet = true;
        if ( !itsIntcomList.isEmpty() )
            isWatchSet = true;
        if ( !itsDblcomList.isEmpty() )
            isWatchSet = true;
        if ( !itsRelcomList.isEmpty() )
            isWatchSet = true;
        return isWatchSet;
    }

    public void updateDblcomList( DefaultListModel theCommonsList )
    {
        // Cleared first so entries removed from the model disappear here too; every model element
        // must be a CWatchCommonsItem, or the cast throws ClassCastException.
        itsDblcomList.clear();
        int aSize = theCommonsList.size();
        for ( int i=0; i<aSize; i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) theCommonsList.get( i );
            itsDblcomList.add( aItem );
        }
    }

    public void updateDblcomValue( String theKey, String theVal )
    {
        // Exact, case-sensitive match on the full key from getKey; every matching item is updated,
        // and an unknown key changes nothing.
        for ( int i=0; i<itsDblcomList.size(); i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) itsDblcomList.get( i );
            String aKey = aItem.getKey();
            if ( aKey.compareTo( theKey ) == 0 )
                aItem.setValue( theVal );
        }
    }

    public void updateIntcomList( DefaultListModel theCommonsList )
    {
        itsIntcomList.clear();
        int aSize = theCommonsList.size();
        for ( int i=0; i<aSize; i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) theCommonsList.get( i );
            itsIntcomList.add( aItem );
        }
    }

    public void updateIntcomValue( String theKey, String theVal )
    {
        for ( int i=0; i<itsIntcomList.size(); i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) itsIntcomList.get( i );
            String aKey = aItem.getKey();
            if ( aKey.compareTo( theKey ) == 0 )
                aItem.setValue( theVal );
        }
    }

    public void updateRelcomList( DefaultListModel theCommonsList )
    {
        itsRelcomList.clear();
        int aSize = theCommonsList.size();
        for ( int i=0; i<aSize; i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) theCommonsList.get( i );
            itsRelcomList.add( aItem );
        }
    }

    public void updateRelcomValue( String theKey, String theVal )
    {
        for ( int i=0; i<itsRelcomList.size(); i++ )
        {
            CWatchCommonsItem aItem = (CWatchCommonsItem) itsRelcomList.get( i );
            String aKey = aItem.getKey();
            if ( aKey.compareTo( theKey ) == 0 )
                aItem.setValue( theVal );
        }
    }

    public void updateUserVarList( DefaultListModel theModel )
    {
        itsUserVarList.clear();
        for ( int i=0; i<theModel.size(); i++ )
        {
            // Elements must be CVariableDataItem here, unlike the three commons lists.
            CVariableDataItem aItem = (CVariableDataItem) theModel.get( i );
            itsUserVarList.add( aItem );
        }
    }

    public void updateUserVarValue( String theKey, String theVal )
    {
        for ( int i=0; i<itsUserVarList.size(); i++ )
        {
            CVariableDataItem aItem = (CVariableDataItem) itsUserVarList.get( i );
            String aKey = aItem.getVariableKey();
            // A match calls CVariableDataItem.setValue(String), which splits theVal into tokens by
            // the item's type, so that type must already be set.
            if ( aKey.compareTo( theKey ) == 0 )
                aItem.setValue( theVal );
        }
    }
}
