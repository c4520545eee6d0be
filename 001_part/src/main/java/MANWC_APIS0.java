/**
 * Turns a string into one of twenty-eight node numbers from 388 to 415. The string is parsed as an
 * int, and the thresholds are tested from highest to lowest. The first threshold the value meets
 * picks the node. The lowest threshold here is 5, not 4, so "4" still maps to 388.
 */
public class MANWC_APIS0 implements ManualClass 
{
    public MANWC_APIS0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Null, non-numeric or out-of-range text gets the same node as values below 5.
            return 388;
        }
        int retn;
        // Example: "93" gives 398 and "94" gives 399, because each of those thresholds covers a
        // single value. "120" reaches 106 but not 129 and gets 401.
        if (x >= 350) retn = 415;
        else if (x >= 331) retn = 414;
        else if (x >= 327) retn = 413;
        else if (x >= 302) retn = 412;
        else if (x >= 295) retn = 411;
        else if (x >= 287) retn = 410;
        else if (x >= 254) retn = 409;
        else if (x >= 250) retn = 408;
        else if (x >= 196) retn = 407;
        else if (x >= 189) retn = 406;
        else if (x >= 158) retn = 405;
        else if (x >= 148) retn = 404;
        else if (x >= 137) retn = 403;
        else if (x >= 129) retn = 402;
        else if (x >= 106) retn = 401;
        else if (x >= 100) retn = 400;
        else if (x >= 94) retn = 399;
        else if (x >= 93) retn = 398;
        else if (x >= 79) retn = 397;
        else if (x >= 68) retn = 396;
        else if (x >= 58) retn = 395;
        else if (x >= 46) retn = 394;
        else if (x >= 36) retn = 393;
        else if (x >= 16) retn = 392;
        else if (x >= 11) retn = 391;
        else if (x >= 8) retn = 390;
        else if (x >= 5) retn = 389;
        else  retn = 388;
        return retn;
    }
}
