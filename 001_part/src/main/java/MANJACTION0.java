/**
 * Maps a decimal integer string onto node numbers 270 to 280. Bounds are compared from largest to
 * smallest, and the first one met decides the node.
 */
public class MANJACTION0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Unparseable input returns 270, which matches the result for numbers below 4.
            return 270;
        }

        // Example: 42 is below 43 but at least 41, so it falls in the two-value band 41 to 42 and
        // gives 274.
        if (input >= 132) {
            index = 280;
        } else if (input >= 110) {
            index = 279;
        } else if  (input >= 91) {
            index = 278;
        } else if (input >= 65) {
            index = 277;
        } else if (input >= 60) {
            index = 276;
        } else if (input >= 43) {
            index = 275;
        } else if (input >= 41) {
            index = 274;
        } else if (input >= 19) {
            index = 273;
        } else if (input >= 15) {
            index = 272;
        } else if (input >= 4) {
            index = 271;
        } else {
            // Reached for 3 and below, including zero and negative numbers.
            index = 270;
        }


        return index;
    }
}
