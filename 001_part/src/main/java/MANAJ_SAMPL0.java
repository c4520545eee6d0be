/**
 * Maps a decimal integer string onto node numbers 398 to 407. Ten descending thresholds are
 * checked, and the first bound the value meets picks the node.
 */
public class MANAJ_SAMPL0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Unparseable text shares node 398 with small numbers.
            return 398;
        }

        // Order matters: with an ascending scan, every large value would match a low bound first.
        // Example: 80 misses 120, 106 and 84, then meets 78, giving 404.
        if (input >= 120) {
            index = 407;
        } else if (input >= 106) {
            index = 406;
        } else if (input >= 84) {
            index = 405;
        } else if (input >= 78) {
            index = 404;
        } else if (input >= 72) {
            index = 403;
        } else if (input >= 39) {
            index = 402;
        } else if (input >= 9) {
            index = 401;
        } else if (input >= 7) {
            index = 400;
        } else if (input >= 4) {
            index = 399;
        } else {
            // Covers values below 4, including zero and negatives.
            index = 398;
        }

        return index;
    }
}
