/**
 * Turns a string into one of thirty node numbers from 324 to 353. The string is parsed as an int,
 * and the thresholds are tested from highest to lowest. The first one the value is at least equal
 * to picks the node. The gaps between thresholds vary widely, from 2 up to 104.
 */
public class MANJINTERFA0 implements ManualClass 
{
    public MANJINTERFA0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Non-numeric, null or out-of-range text gets the lowest node, just as values below 4
            // do.
            return 324;
        }
        int retn;
        // Example: "238" reaches 237 and gets 330, while "239" already gets 331. Every value from
        // 133 to 236 shares 329.
        if (x >= 714) retn = 353;
        else if (x >= 685) retn = 352;
        else if (x >= 673) retn = 351;
        else if (x >= 640) retn = 350;
        else if (x >= 608) retn = 349;
        else if (x >= 560) retn = 348;
        else if (x >= 547) retn = 347;
        else if (x >= 529) retn = 346;
        else if (x >= 495) retn = 345;
        else if (x >= 477) retn = 344;
        else if (x >= 423) retn = 343;
        else if (x >= 417) retn = 342;
        else if (x >= 411) retn = 341;
        else if (x >= 405) retn = 340;
        else if (x >= 399) retn = 339;
        else if (x >= 391) retn = 338;
        else if (x >= 380) retn = 337;
        else if (x >= 372) retn = 336;
        else if (x >= 349) retn = 335;
        else if (x >= 326) retn = 334;
        else if (x >= 312) retn = 333;
        else if (x >= 281) retn = 332;
        else if (x >= 239) retn = 331;
        else if (x >= 237) retn = 330;
        else if (x >= 133) retn = 329;
        else if (x >= 118) retn = 328;
        else if (x >= 49) retn = 327;
        else if (x >= 20) retn = 326;
        else if (x >= 4) retn = 325;
        else  retn = 324;
        return retn;
    }
}
