/*
 * Maps machine configuration codes for lathes and mills to a GIF picture file name and, as a side
 * effect, stores a matching extension string such as "d04" in an instance field. Each public
 * picture method hands its arguments to a private determine method, which returns the name and
 * records the extension. The matching extension getter then reads that field. The picture call
 * must therefore come first; before any such call the getters return the empty strings set in the
 * constructor, and after it they return the value from the most recent call.
 */
package com.zalmezo.optfilegen;

/*------------------------------------------------------------------------------
Purpose:	Processing machine pictures.
------------------------------------------------------------------------------*/

public class CMachineTemplateAndPic
{
/**
 * Overwritten by each lathe picture lookup and read back by getLatheExt; the mill field works the
 * same way for the mill lookup.
 */
private String itsLatheExt;
private String itsMillExt;
private String itsWireExt;

/**
 * Arrangement codes compared with theType for lathes and theArrangement for mills. The lathe code
 * treats every value other than TABLE as a head.
 */
private static final int TABLE = 0;
private static final int HEAD  = 1;

private static final int TABLE_TABLE = 0;
private static final int TABLE_HEAD = 1;
private static final int HEAD_HEAD  = 2;

	public CMachineTemplateAndPic()
	{
		itsLatheExt = "";
		itsMillExt = "";
		itsWireExt = "";
	}
	
	
//------------------------------------------------------------------------------
	private String determineLatheImage(int theType, int theTurrets, int theSlide, int thePrim)
    {
    String aPicStr = "Lhs.gif";
    
    			// Determine which picture to display based on the
			// machine type, number of turrets, slide type, and
			// primary turret (front or back).
		if (theTurrets == 0)
		{
		if (theType == TABLE)
			{
			aPicStr = "Lhs.gif";
			itsLatheExt = "d00";
			}
		else					// HEAD
			{
			aPicStr = "Lvs.gif";
			itsLatheExt = "d01";
			}
		}
	else
		{
		if (theType == TABLE)
			{
			// Only 0 means same slide and only 0 means front; any other value selects separate
			// slides or back. For example, type 1, turrets 2, slide 1 and primary 0 give
			// "LvdSepaF.gif" with extension "d08".
			if (theSlide == 0)	// Same Slide
				{
				if (thePrim == 0)	// Front
					{
					aPicStr = "LhdSameF.gif";
					itsLatheExt = "d02";
					}
				else					// Back
					{
					aPicStr = "LhdSameB.gif";
					itsLatheExt = "d03";
					}
				}
			else					// Separate Slides
				{
				if (thePrim == 0)	// Front
					{
					aPicStr = "LhdSepaF.gif";
					itsLatheExt = "d04";
					}
				else					// Back
					{
					aPicStr = "LhdSepaB.gif";
					itsLatheExt = "d05";
					}
				}
			}
		else					// HEAD
			{
			if (theSlide == 0)	// Same Slide
				{
				if (thePrim == 0)	// Front
					{
					aPicStr = "LvdSameF.gif";
					itsLatheExt = "d06";
					}
				else					// Back
					{
					aPicStr = "LvdSameB.gif";
					itsLatheExt = "d07";
					}
				}
			else					// Separate Slides
				{
				if (thePrim == 0)	// Front
					{
					aPicStr = "LvdSepaF.gif";
					itsLatheExt = "d08";
					}
				else					// Back
					{
					aPicStr = "LvdSepaB.gif";
					itsLatheExt = "d09";
					}
				}
			}
		}


    return(aPicStr);
    }
    

//------------------------------------------------------------------------------
	private String determineMillImage(int theAxes, int theArrangement, char thePrim, char theSec)
    {
    String aPicStr = "Mill_None.gif";
    
    
    // An axis count of 1, 2 or 3 chooses a picture group; any other count falls to the default and
    // resets the extension to "d00".
    switch (theAxes)
        {
        case 1:
  		// In this group any primary other than 'A' or 'B' falls through to the Z-axis picture, and
  		// the secondary axis is ignored.
  		if (theArrangement == TABLE)
      	    {
    		if (thePrim == 'A')
    			{
    			aPicStr = "Mill_Tbl_4a.gif";
    			itsMillExt = "d01";
    			}
    	    else if (thePrim == 'B')
    			{
    			aPicStr = "Mill_Tbl_4b.gif";
                itsMillExt = "d02";
    			}
    		else						// Rotation is about the Z axis 				
    			{
    			aPicStr = "Mill_Tbl_4c.gif";
                itsMillExt = "d03";
    			}
            }
        else							// HEAD
            {
            if (thePrim == 'A')
    			{
    			aPicStr = "Mill_Hd_4a.gif";
                itsMillExt = "d04";
    			}
    	    else if (thePrim == 'B')
    			{
    			aPicStr = "Mill_Hd_4b.gif";
                itsMillExt = "d05";
    			}
    		else						// Rotation is about the Z axis 				
    			{
    			aPicStr = "Mill_Hd_4c.gif";
                itsMillExt = "d06";
    			}
            }
        break;
 
 		case 2:
		// Here the arrangement splits three ways: TABLE, HEAD, and any other value, which is
		// treated as head-head. Within each group, a pair not listed, such as 'C' with 'B', falls
		// to the last picture. For example, arrangement 2 with 'B' and 'A' gives "Mill_Hd_5ba.gif"
		// with "d16".
		if (theArrangement == TABLE)
			{
			if (thePrim == 'A' && theSec == 'B')
				{
				aPicStr = "Mill_Tbl_5ab.gif";
                itsMillExt = "d07";
				}
			else if (thePrim == 'B' && theSec == 'A')
				{
				aPicStr = "Mill_Tbl_5ba.gif";
                itsMillExt = "d08";
				}
			else if (thePrim == 'C' && theSec == 'A')
				{
				aPicStr = "Mill_Tbl_5ca.gif";	
                itsMillExt = "d09";
				}
			else						// Primary Rotation is about the Z axis 
				{
				aPicStr = "Mill_Tbl_5cb.gif";
                itsMillExt = "d10";
				}
			}
		else if (theArrangement == HEAD) 		// TH
			{
			if (thePrim == 'A' && theSec == 'B')
				{
				aPicStr = "Mill_TH_5ab.gif";
                itsMillExt = "d11";
				}
			else if (thePrim == 'B' && theSec == 'A')
				{
				aPicStr = "Mill_TH_5ba.gif";
                itsMillExt = "d12";
				}
			else if (thePrim == 'C' && theSec == 'A')
				{
				aPicStr = "Mill_TH_5ca.gif";	
                itsMillExt = "d13";
				}        
			else						// Primary Rotation is about the Z axis 
				{
				aPicStr = "Mill_TH_5cb.gif";
                itsMillExt = "d14";
				}
			}
		else									// HEAD-HEAD
			{
			if (thePrim == 'A' && theSec == 'B')
				{
				aPicStr = "Mill_Hd_5ab.gif";
                itsMillExt = "d15";
				}
			else if (thePrim == 'B' && theSec == 'A')
				{
				aPicStr = "Mill_Hd_5ba.gif";
                itsMillExt = "d16";
				}
			else if (thePrim == 'C' && theSec == 'A')
				{
				aPicStr = "Mill_Hd_5ca.gif";	
                itsMillExt = "d17";
				}      
			else						// Primary Rotation is about the Z axis 
				{
				aPicStr = "Mill_Hd_5cb.gif";
                itsMillExt = "d18";
				}
			}
        break;

		case 3:
            aPicStr = "Mill_Live.gif";
            itsMillExt = "d19";
        break;

		default:
            aPicStr = "Mill_None.gif";
            itsMillExt = "d00";
        break;
      }  
    return(aPicStr);
}

//------------------------------------------------------------------------------
	private String determineWireImage(int theTiltWire)
	{
	String aPicStr = "wire_edm.gif";
	
	return(aPicStr);
	}

//------------------------------------------------------------------------------
	public String getLatheExt()
    {
       return(itsLatheExt);
    }

//------------------------------------------------------------------------------
	public String getLathePicture(int theType, int theTurrets, int theSlide, int thePrim)
    {
    // Call this before getLatheExt, because this lookup is what sets the extension the getter
    // returns.
    return(determineLatheImage(theType, theTurrets, theSlide, thePrim));
    }
    
 //------------------------------------------------------------------------------
	public String getMillExt()
    {
       return(itsMillExt);
    }

//------------------------------------------------------------------------------
	public String getMillPicture(int theAxes, int theArrangement, char thePrim, char theSec)
    {
    // Call this before getMillExt, because this lookup is what sets the extension the getter
    // returns.
    return(determineMillImage(theAxes, theArrangement, thePrim, theSec));
    }
//------------------------------------------------------------------------------
	public String getWireExt()
    {
       return(itsWireExt);
    }

//------------------------------------------------------------------------------
	public String getWirePicture(int theTiltWire)
    {
    return(determineWireImage(theTiltWire));
    }

}
