/**
 * Parses the string as an int and returns 304 for 4 or more. Smaller values and unparseable text
 * give 303.
 */
public class MANJRELATIO0 implements ManualClass 
{
    public MANJRELATIO0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 303;
        }
        int retn;
        if (x >= 4) retn = 304;
        else  retn = 303;
        return retn;
    }
}
