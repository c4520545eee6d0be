/*
 * Holds a watched name and its value, parsed from a "key = value" string and printed back in the
 * same form.
 */
package com.zalmezo.gpostdebugger;

public class CWatchCommonsItem {
    private String itsKey;
    private String itsValue;

    public CWatchCommonsItem( String theKey )
    {
        itsKey = theKey;
        parseVariable( theKey );
    }

    public String getKey()
    {
        return itsKey;
    }

    public String getKeyWoPrefix()
    {
        // Drops the first two characters, so the key must be at least two characters long.
        return itsKey.substring( 2 );
    }

    public String getValue()
    {
        return itsValue;
    }

    private void parseVariable( String theVar )
    {
        int aIndex = theVar.indexOf( "=" );
        // An '=' at index 0, or no '=' at all, keeps the whole string as the key with a null
        // value; "A1 = 42" gives key "A1" and value "42", both trimmed.
        if ( aIndex > 0 )
        {
            String aKey = theVar.substring( 0, aIndex );
            itsKey = aKey.trim();
            itsValue = theVar.substring( aIndex + 1 );
            itsValue = itsValue.trim();
        }
        else
        {
            itsValue = null;
        }
    }

    public void setKey( String theKey )
    {
        itsKey = theKey;
    }

    public void setValue( String theVal )
    {
        itsValue = theVal;
    }

    public String toString()
    {
        String aStr = itsKey;
        if ( itsValue != null )
        {
            StringBuffer aBuffer = new StringBuffer( aStr );
            aBuffer.append( "  =  " );
            aBuffer.append( itsValue );
            aStr = aBuffer.toString();
        }
        return aStr;
    }
}
