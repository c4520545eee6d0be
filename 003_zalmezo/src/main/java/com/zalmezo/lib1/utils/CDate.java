/*
 * Reads the current date and time once, from a GregorianCalendar in the default time zone, and
 * keeps each part as a string. Each getter only formats those stored parts, so every result
 * reflects the moment of construction, not the moment of the call. Numbers are not zero-padded.
 * Day 7 of month 3 gives "3-7-" and then the year, or "3/7/" and then the year. The text form
 * gives "7-Mar-" and then the year.
 */
package com.zalmezo.lib1.utils;

import java.util.GregorianCalendar;

public class CDate 
{
	private String itsTime		= null;
	private String itsDay		= null;
	private String itsMonth		= null;
	/**
	 * The month as a number, 1 to 12, used to look up the abbreviation.
	 */
	private int    itsMonthInt  = 0;
	private String itsYear		= null;
											
	
  public CDate()
  {
  	 GregorianCalendar  aGC;
  	 // Time is formatted with the default locale at construction and is not refreshed.
  	 itsTime = (aGC = new GregorianCalendar()).getTime().toLocaleString();
  	 itsDay = String.valueOf(aGC.get(GregorianCalendar.DAY_OF_MONTH));
  	 // Calendar.MONTH counts from 0, so adding 1 turns January from 0 into 1.
  	 itsMonth = String.valueOf(itsMonthInt = (aGC.get(GregorianCalendar.MONTH)+1));
  	 itsYear = String.valueOf(aGC.get(GregorianCalendar.YEAR));
  }//contructor
  
  public String getDateWithDashes()
  {	 StringBuffer aDate = new StringBuffer(itsMonth);
  	 
     aDate.append("-").append(itsDay).append("-").append(itsYear);
		
     return aDate.toString();  			
  }//getDateWithDashes;
  
  public String getDateWithSlashes()
  {  StringBuffer aDate = new StringBuffer(itsMonth);
  	   
     aDate.append("/").append(itsDay).append("/").append(itsYear);
			
     return aDate.toString();  			
  }//getDateWithSlashes
  
  public String getDateWithTextAbbrev()
  {
  	StringBuffer aDate = new StringBuffer(itsDay);
  	
  	aDate.append("-").append(getMonthAbbrev(itsMonthInt)).append("-").append(itsYear);
   
    return aDate.toString();
  }//getDateWithTextAbbrev;
  
  /**
   * Cases cover 1 to 11; any other value, 12 included, falls to the default and gives December.
   */
  private String getMonth(int theMonth)
  {  String aMonth = null;
  	 
     switch (theMonth)
     {  case 1:
     		aMonth = "January";
     		break;
     	case 2:
     		aMonth = "February";
     		break;
     	case 3:
     		aMonth = "March";
     		break;
     	case 4:
     		aMonth = "April";
     		break;
     	case 5:
     		aMonth = "May";
      		break;		
     	case 6:
     		aMonth = "June";
      		break;		
     	case 7:
     		aMonth = "July";
      		break;		
     	case 8:
     		aMonth = "August";
      		break;		
     	case 9:
     		aMonth = "September";
      		break;		
     	case 10:
     		aMonth = "October";
      		break;		
     	case 11:
     		aMonth = "November";
      		break;		
     	default:
     		aMonth = "December";
      		break;		
     } // switch
  	 
     return aMonth;	
  } //getMonth
  
  /**
   * Same mapping as getMonth with three-letter names; anything outside 1 to 11 gives "Dec".
   */
  private String getMonthAbbrev(int theMonth)
  {  String aMonth = null;
  	 
    switch (theMonth)
    {  case 1:
    		aMonth = "Jan";
    		break;
    	case 2:
    		aMonth = "Feb";
    		break;
    	case 3:
    		aMonth = "Mar";
    		break;
    	case 4:
    		aMonth = "Apr";
    		break;
    	case 5:
    		aMonth = "May";
     		break;		
    	case 6:
    		aMonth = "Jun";
     		break;		
    	case 7:
    		aMonth = "Jul";
     		break;		
    	case 8:
    		aMonth = "Aug";
     		break;		
    	case 9:
    		aMonth = "Sep";
     		break;		
    	case 10:
    		aMonth = "Oct";
     		break;		
    	case 11:
    		aMonth = "Nov";
     		break;		
    	default:
    		aMonth = "Dec";
     		break;		
    } // switch
  	 
    return aMonth;	
  } //getMonthAbbrev

  public String getTime()
  {	return itsTime;

  }//getTime
  
}//class CDate
