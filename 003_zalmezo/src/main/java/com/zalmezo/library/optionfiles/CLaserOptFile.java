/*
 * Mill option file with specific type 4, which is above 1, so saves compare and write DBLCOM;
 * laser setup uses initializeMill.
 */
package com.zalmezo.library.optionfiles;

public class CLaserOptFile extends CMillOptFile {
    public static final int LASER_INTCOM = 4312;
    public static final String LASER_VALUE = "1";

    public CLaserOptFile (COptFileTemplate theTemplate) {
        super(theTemplate);
        itsSpecificType = 4;
    }

    public boolean initializeLaser (String theBoilerplate) {
        return (super.initializeMill(theBoilerplate));
    }
}
