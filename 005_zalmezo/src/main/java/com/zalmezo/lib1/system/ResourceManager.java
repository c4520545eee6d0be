/*
 * Holds two independent static resource bundles, a main one and a "_Spec" one, each set by its
 * setLocale method and read by its getter. A getter returns null until a lookup with a non-null
 * locale succeeds.
 */
package com.zalmezo.lib1.system;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceManager {
	  static Locale sLocale = null;
	  static ResourceBundle sResources = null;
	  
	  static Locale sLocale_Spec = null;
	  static ResourceBundle sResources_Spec = null;
	  
	  public static ResourceBundle getResources() {
	    return sResources;
	  }

	  public static ResourceBundle getResources_Spec() {
	    return sResources_Spec;
	  }
	  
	  public static void setLocale(String theBasename, Locale theLocale) {
	    if (theLocale != null) {
	      try {
	        // The bundle is assigned before the locale, so a failed lookup leaves both previous
	        // values unchanged.
	        sResources = ResourceBundle.getBundle(theBasename, theLocale);
	        sLocale = theLocale;
	      } catch (Exception theX) {
	        // do nothing
	      }
	    }
	  }

	  public static void setLocale_Spec(String theBasename, Locale theLocale) {
		    if (theLocale != null) {
		      try {
		        sResources_Spec = ResourceBundle.getBundle(theBasename, theLocale);
		        sLocale_Spec = theLocale;
		      } catch (Exception theX) {
		        // do nothing
		      }
		    }
		  }

	}
