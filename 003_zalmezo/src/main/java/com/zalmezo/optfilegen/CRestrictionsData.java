package com.zalmezo.optfilegen;

//------------------------------------------------------------------------88

/**
* Class for holding the restriction data
* of an axis.
*
*/

public class CRestrictionsData
{
    /**
     * No check keeps the minimum at or below the maximum; every field stays 0 until it is set.
     */
    private int itsAxis;
    private int itsRestriction;
	private double itsMin;
	private double itsMax;

// Access Services

public int getAxis() { return itsAxis; }
public double getMaximum() { return itsMax; }
public double getMinimum() { return itsMin; }
public int getRestrictions() { return itsRestriction; }

public void setAxis(int theAxis) { itsAxis = theAxis; }
public void setMaximum(double theMax) { itsMax = theMax; }
public void setMinimum(double theMin) { itsMin = theMin; }
public void setRestrictions(int theR) { itsRestriction = theR; }


}   // end of CRestrictionsData class
//------------------------------------------------------------------------88
// End of file CRestrictionsData.java
