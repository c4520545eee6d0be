/**
 * Turns a decimal integer string into a bucket index from 0 to 7. Thresholds are tested from
 * highest to lowest, and the first one the value reaches decides the index.
 */
public class MANABOUT0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as null, empty or non-numeric, gets the same lowest
            // bucket as values below 4.
            return 0;
        }

        // Example: 50 is below 76 and 52 but at least 48, so it gives 5.
        if (input >= 76) {
            index = 7;
        } else if (input >= 52) {
            index = 6;
        } else if (input >= 48) {
            index = 5;
        } else if (input >= 44) {
            index = 4;
        } else if (input >= 8) {
            index = 3;
        } else if (input >= 6) {
            index = 2;
        } else if (input >= 4) {
            index = 1;
        } else {
            index = 0;
        }

        return index;
    }
}
