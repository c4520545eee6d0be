/**
 * Converts a decimal integer string into a node number between 315 and 325. Thresholds are checked
 * in descending order, and the first one reached selects the node.
 */
public class MANJASYNC0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that does not parse as an int gets 315, the same node as numbers under 4.
            return 315;
        }

        // Example: 90 misses 118, 97 and 93 but meets 89, so it returns 322. The band 89 to 92
        // holds only four values.
        if (input >= 118) {
            index = 325;
        } else if (input >= 97) {
            index = 324;
        } else if (input >= 93) {
            index = 323;
        } else if (input >= 89) {
            index = 322;
        } else if (input >= 76) {
            index = 321;
        } else if (input >= 65) {
            index = 320;
        } else if (input >= 47) {
            index = 319;
        } else if (input >= 40) {
            index = 318;
        } else if (input >= 11) {
            index = 317;
        } else if (input >= 4) {
            index = 316;
        } else {
            // Every value below 4, negatives included, ends here.
            index = 315;
        }

        return index;
    }
}
