/*
 * Holds one watched variable: its command type, key, record number, subscript, type name and value
 * tokens. A comma-separated value line is split by setValue into as many tokens as the type needs,
 * and getStrValue joins them back with commas, while toString builds a display line from key,
 * subscript and value. Record number and subscript start as "0"; key and type stay null until set,
 * and the type must be set before a line is parsed.
 */
package com.zalmezo.gpostdebugger;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CVariableDataItem {
    private int itsCmd;
    private String itsKey;
    private String itsRec;
    private String itsSub;
    /*
        Type   | Token Values
        SCALAR |  1
        TEXT   |  1
        POINT  |  3
        VECTOR |  3
        MATRIX | 12
     */
    private String itsType;
    /**
     * Value tokens as strings; null until a value is set, and setValue(ArrayList) stores the given
     * list itself, so later changes to that list show here.
     */
    private ArrayList itsValue;

    public CVariableDataItem( int theCmd )
    {
        itsCmd = theCmd;
        itsRec = "0";
        itsSub = "0";
    }

    /**
     * Token count follows the type table above: for POINT, "1.5,2,3,4" gives [1.5, 2, 3] and the
     * extra token is dropped, while fewer tokens than needed make nextToken throw
     * NoSuchElementException. Unknown types take one token, like SCALAR and TEXT.
     */
    private void determineValue( String theLine )
    {
        StringTokenizer aTK = new StringTokenizer( theLine, "," );
        if ( itsType.compareTo( "SCALAR" ) == 0 )
        {
            itsValue = new ArrayList( 3 );
            itsValue.add( aTK.nextToken() );
        }
        else if ( itsType.compareTo( "TEXT" ) == 0 )
        {
            itsValue = new ArrayList( 3 );
            itsValue.add( aTK.nextToken() );
        }
        else if ( itsType.compareTo( "POINT" ) == 0 )
        {
            itsValue = new ArrayList( 7 );
            for ( int i=0; i<3; i++ )
                itsValue.add( aTK.nextToken() );
        }
        else if ( itsType.compareTo( "VECTOR" ) == 0 )
        {
            itsValue = new ArrayList( 7 );
            for ( int i=0; i<3; i++ )
                itsValue.add( aTK.nextToken() );
        }
        else if ( itsType.compareTo( "MATRIX" ) == 0 )
        {
            itsValue = new ArrayList( 19 );
            for ( int i=0; i<12; i++ )
                itsValue.add( aTK.nextToken() );
        }
        else
        {
            //  Just treat anything else as a single token value
            itsValue = new ArrayList( 3 );
            String aVal = aTK.nextToken();
            itsValue.add( aVal );
        }
    }

    public int getCommandType()
    {
        return itsCmd;
    }

    public String getRecordNbr()
    {
        return itsRec;
    }

    public String getStrValue()
    {
        if ( itsValue == null )
            return "";
        StringBuffer aBuffer = new StringBuffer();
        for ( int i=0; i<itsValue.size(); i++ )
        {
            String aVal = itsValue.get( i ).toString();
            if ( aVal != null )
            {
                aBuffer.append( aVal );
                aBuffer.append( "," );
            }
        }
        // Cuts the trailing comma: ["1","2","3"] builds "1,2,3," and returns "1,2,3".
        return aBuffer.substring( 0, aBuffer.lastIndexOf( "," ) );
    }

    public ArrayList getValue()
    {
        return itsValue;
    }

    public String getVariableKey()
    {
        return itsKey;
    }

    public String getVariableSub()
    {
        return itsSub;
    }

    public String getVariableType()
    {
        return itsType;
    }

    public void setCommandType( int theCmd )
    {
        itsCmd = theCmd;
    }

    public void setRecordNbr( String theNbr )
    {
        itsRec = theNbr;
    }

    public void setValue( String theLine )
    {
        determineValue( theLine );
    }

    public void setValue( ArrayList theList )
    {
        itsValue = theList;
    }

    public void setVariableKey( String theKey )
    {
        itsKey = theKey;
    }

    public void setVariableSub( String theSub )
    {
        itsSub = theSub;
    }

    public void setVaribleType( String theType )
    {
        itsType = theType;
    }

    public String toString()
    {
        StringBuffer aBuffer = new StringBuffer( itsKey );
        // The subscript is shown only when it is not "0": key X, subscript 2 and value ["5"] give
        // "X[2]  =  [5]", with the brackets coming from ArrayList.toString.
        if ( itsSub.compareTo( "0" ) != 0 )
        {
            aBuffer.append( "[" );
            aBuffer.append( itsSub );
            aBuffer.append( "]" );
        }
        if ( itsValue != null )
        {
            aBuffer.append( "  =  " );
            aBuffer.append( itsValue );
        }
        return aBuffer.toString();
    }
}
