/**
 * Maps a decimal integer string to node numbers 41 to 48 by scanning thresholds from high to low
 * and taking the first one the value reaches.
 */
public class MANJBROWSER0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Non-numeric text returns 41, matching values below 4.
            return 41;
        }

        // Example: 16 is below 17 but at least 15, so it yields 43. Values 62 to 65 form a narrow
        // band that gives 47.
        if (input >= 66) {
            index = 48;
        } else if (input >= 62) {
            index = 47;
        } else if (input >= 24) {
            index = 46;
        } else if (input >= 20) {
            index = 45;
        } else if (input >= 17) {
            index = 44;
        } else if (input >= 15) {
            index = 43;
        } else if (input >= 4) {
            index = 42;
        } else {
            index = 41;
        }

        return index;
    }
}
