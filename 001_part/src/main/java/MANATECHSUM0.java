/**
 * Classifies a decimal integer string into one of 21 consecutive node numbers, from 377 to 397. It
 * walks a descending ladder of thresholds and returns the node tied to the first threshold the
 * value reaches.
 */
public class MANATECHSUM0 implements ManualClass {
    public int getNode(String text) {
        int index = 0;
        int input;

        try {
            input = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Any text Integer.parseInt rejects, such as null, empty or out-of-int-range text,
            // returns 377. That is the same node as numbers below 6.
            return 377;
        }

        // Each branch owns the half-open range from its bound up to the previous bound, so
        // adjacent bounds can form narrow bands. Example: 294 is below 295 but at least 293, so it
        // lands on 393.
        if (input >= 370) {
            index = 397;
        } else if (input >= 329) {
            index = 396;
        } else if (input >= 316) {
            index = 395;
        } else if (input >= 295) {
            index = 394;
        } else if (input >= 293) {
            index = 393;
        } else if (input >= 268) {
            index = 392;
        } else if (input >= 261) {
            index = 391;
        } else if (input >= 254) {
            index = 390;
        } else if (input >= 229) {
            index = 389;
        } else if (input >= 147) {
            index = 388;
        } else if (input >= 137) {
            index = 387;
        } else if (input >= 124) {
            index = 386;
        } else if (input >= 50) {
            index = 385;
        } else if (input >= 33) {
            index = 384;
        } else if (input >= 22) {
            index = 383;
        } else if (input >= 20) {
            index = 382;
        } else if (input >= 17) {
            index = 381;
        } else if (input >= 10) {
            index = 380;
        } else if (input >= 8) {
            index = 379;
        } else if (input >= 6) {
            index = 378;
        } else {
            // Handles every value under 6, negatives included.
            index = 377;
        }

        return index;
    }
}
