/**
 * Converts a decimal integer string into a node number from 408 to 414. Thresholds are scanned in
 * descending order, so the first one reached decides the result.
 */
public class MANAJOPTION0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Non-numeric text falls back to 408, the same as any value below 4.
            return 408;
        }

        // Example: 20 is below 23 but at least 16, so it yields 411.
        if (input >= 31) {index = 414;}
        else if (input >= 24) {index = 413;}
        else if (input >= 23) {index = 412;}
        else if (input >= 16) {index = 411;}
        else if (input >= 11) {index = 410;}
        else if (input >= 4) {index = 409;}
        else {index = 408;}

        return index;
    }
}
