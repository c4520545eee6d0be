/**
 * Classifies a decimal integer string into node numbers 22 to 34. It uses twelve descending
 * thresholds, and the first bound the value meets decides the node.
 */
public class MANJLINKOVE0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that Integer.parseInt rejects returns 22, shared with numbers below 4.
            return 22;
        }

        // The descending order is required because each test only checks a lower bound. Example:
        // 130 is below 150 and 132 but at least 127, so it returns 32.
        if (input >= 150) {
            index = 34;
        } else if (input >= 132) {
            index = 33;
        } else if (input >= 127) {
            index = 32;
        } else if (input >= 113) {
            index = 31;
        } else if (input >= 96) {
            index = 30;
        } else if (input >= 77) {
            index = 29;
        } else if (input >= 63) {
            index = 28;
        } else if (input >= 48) {
            index = 27;
        } else if (input >= 44) {
            index = 26;
        } else if (input >= 31) {
            index = 25;
        } else if (input >= 15) {
            index = 24;
        } else if (input >= 4) {
            index = 23;
        } else {
            // Catches 3 and below, zero and negative values included.
            index = 22;
        }

        return index;
    }
}
