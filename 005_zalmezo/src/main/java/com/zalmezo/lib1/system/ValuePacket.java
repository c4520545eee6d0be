/*
 * Carries a string result and a status code; isSuccess is true only when itsSuccess is 1, its
 * default.
 */
package com.zalmezo.lib1.system;

public class ValuePacket {
    public int      itsSuccess          = 1;
    public String   itsValue            = null;

    public ValuePacket() {
        itsValue = new String();
    }

    public boolean isSuccess() {
        boolean aSuccess = (itsSuccess == 1);
        return aSuccess;
    }
}
