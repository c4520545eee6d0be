/**
 * Turns a string into a node number from 536 to 554. The string is parsed as an int and compared
 * against thresholds in falling order. The first threshold the value reaches decides the node.
 */
public class MANJGEOMREP0 implements ManualClass 
{
    public MANJGEOMREP0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Unparseable input, including null or surrounding spaces, gets the same node as
            // values below 4.
            return 536;
        }
        int retn;
        // Example: "60" misses 61 but reaches 57, giving 545.
        if (x >= 114) retn = 554;
        else if (x >= 106) retn = 553;
        else if (x >= 102) retn = 552;
        else if (x >= 99) retn = 551;
        else if (x >= 92) retn = 550;
        else if (x >= 82) retn = 549;
        else if (x >= 74) retn = 548;
        else if (x >= 66) retn = 547;
        else if (x >= 61) retn = 546;
        else if (x >= 57) retn = 545;
        else if (x >= 52) retn = 544;
        else if (x >= 47) retn = 543;
        else if (x >= 42) retn = 542;
        else if (x >= 37) retn = 541;
        else if (x >= 31) retn = 540;
        else if (x >= 24) retn = 539;
        else if (x >= 19) retn = 538;
        else if (x >= 4) retn = 537;
        else  retn = 536;
        return retn;
    }
}
