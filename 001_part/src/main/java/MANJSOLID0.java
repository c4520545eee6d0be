/**
 * Turns a string into a node number from 187 to 207. The string is parsed as an int, and the
 * thresholds are checked from highest to lowest. The first threshold that is less than or equal to
 * the value decides the node.
 */
public class MANJSOLID0 implements ManualClass 
{
    public MANJSOLID0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Input that Integer.parseInt rejects, such as null, padded or non-numeric text, gets
            // the same lowest node as values below 4.
            return 187;
        }
        int retn;
        // Example: "182" reaches 181 but not 183, giving 201.
        if (x >= 301) retn = 207;
        else if (x >= 253) retn = 206;
        else if (x >= 237) retn = 205;
        else if (x >= 212) retn = 204;
        else if (x >= 196) retn = 203;
        else if (x >= 183) retn = 202;
        else if (x >= 181) retn = 201;
        else if (x >= 167) retn = 200;
        else if (x >= 152) retn = 199;
        else if (x >= 148) retn = 198;
        else if (x >= 143) retn = 197;
        else if (x >= 126) retn = 196;
        else if (x >= 120) retn = 195;
        else if (x >= 113) retn = 194;
        else if (x >= 83) retn = 193;
        else if (x >= 68) retn = 192;
        else if (x >= 54) retn = 191;
        else if (x >= 20) retn = 190;
        else if (x >= 14) retn = 189;
        else if (x >= 4) retn = 188;
        else  retn = 187;
        return retn;
    }
}
