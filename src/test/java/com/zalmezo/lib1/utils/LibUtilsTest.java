/*
 * Checks small conversion helpers: packing text two characters to an int and back, numeric widget
 * values and steps kept inside a range, letter codes, and wildcard matching. Each test calls the
 * static helpers directly with fixed inputs.
 */
package com.zalmezo.lib1.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LibUtilsTest
{
  @Test
  void textPackedTwoCharactersAnIntegerReadsBack()
  {
    int[] aPacked = CBitwiseUtils.setBitwiseData("ABC", 2);
    // The first character sits in the low byte: 'A' (65) plus 'B' (66) × 256 gives 16961. The odd
    // length is padded with a space, so ' ' (32) × 256 plus 'C' (67) gives 8259.
    assertArrayEquals(new int[] { ('B' << 8) | 'A', (' ' << 8) | 'C' }, aPacked);

    // getBitwiseData takes shorts, so each int is narrowed; both values here are below 32768 and
    // keep their sign.
    short[] aShorts = { (short) aPacked[0], (short) aPacked[1] };
    assertEquals("ABC", CBitwiseUtils.getBitwiseData(aShorts));
  }

  @Test
  void accentedTextPackedReadsBack()
  {
    for (String aText : new String[] { "\u00e9A", "A\u00e9" })
    {
      int[] aPacked = CBitwiseUtils.setBitwiseData(aText, 2);
      short[] aShorts = { (short) aPacked[0], (short) aPacked[1] };
      assertEquals(aText, CBitwiseUtils.getBitwiseData(aShorts));
    }
  }

  @Test
  void numericWidgetValuesAndSteps()
  {
    // "NR" makes the previous value negative; "NA" is the empty marker; other text parses.
    assertEquals(-5, CNumericUtils.convertNumWidgetVal("NR", 5));
    // Zero has no negative, so "NR" turns it into -1; a value that is already negative stays as it
    // is.
    assertEquals(-1, CNumericUtils.convertNumWidgetVal("NR", 0));
    assertEquals(-3, CNumericUtils.convertNumWidgetVal("NR", -3));
    assertEquals(12, CNumericUtils.convertNumWidgetVal("12", 5));
    // The test expects the leading space to stop the parse, giving 0.
    assertEquals(0, CNumericUtils.textToInteger(" 5"));

    // Steps stay inside the range; a value outside it snaps to the nearest bound.
    assertEquals("1", CNumericUtils.decrementValue(5, "3", 1, 10));
    // 15 already lies above 10 and snaps to "10".
    assertEquals("10", CNumericUtils.decrementValue(1, "15", 1, 10));
    // 8 + 5 = 13 is clamped to "10".
    assertEquals("10", CNumericUtils.incrementValue(5, "8", 1, 10));

    assertEquals("A", CNumericUtils.alphaCodeToText(1));
    // 28 is past the 26 letters, so the text is empty.
    assertEquals("", CNumericUtils.alphaCodeToText(28));
    assertEquals(26, CNumericUtils.textToAlphaValue("Z"));
  }

  @Test
  void wildcardPatterns()
  {
    // A star followed by another wildcard still moves on, and a trailing '?' covers one character.
    assertTrue(FiniteAutomaton.doesStringMatchPattern("*?c", "abc", true));
    assertTrue(FiniteAutomaton.doesStringMatchPattern("**c", "abc", true));
    assertFalse(FiniteAutomaton.doesStringMatchPattern("*?x", "ab", true));
    // Five characters follow ".f" where the pattern has four '?', so no match; with false as the
    // third argument, the upper-case "PROG.FIL" on the next line still matches the lower-case
    // pattern.
    assertFalse(FiniteAutomaton.doesStringMatchPattern("*.f????", "prog.f12345", false));
    assertTrue(FiniteAutomaton.doesStringMatchPattern("*.f????", "PROG.FIL", false));
  }
}
