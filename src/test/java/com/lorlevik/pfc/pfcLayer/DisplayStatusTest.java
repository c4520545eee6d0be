/*
 * Checks that FromInt and getValue convert between int codes and DisplayStatus constants in both
 * directions. __Last, -1 and a null Integer give null, while getValue(null) gives __Last.
 */
package com.lorlevik.pfc.pfcLayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class DisplayStatusTest
{
  @Test
  void codeAndStatusRoundTrip()
  {
    assertSame(DisplayStatus.LAYER_BLANK, DisplayStatus.FromInt(DisplayStatus._LAYER_BLANK));
    assertEquals(DisplayStatus._LAYER_HIDDEN, DisplayStatus.getValue(DisplayStatus.FromInt(3)));
  }

  @Test
  void codesOutsideGiveNullAndNullGivesLast()
  {
    assertNull(DisplayStatus.FromInt(DisplayStatus.__Last));
    assertNull(DisplayStatus.FromInt(-1));
    // The cast picks the Integer overload, which accepts null.
    assertNull(DisplayStatus.FromInt((Integer) null));

    assertEquals(DisplayStatus.__Last, DisplayStatus.getValue(null));
  }
}
