/*
 * Checks MANJMODEL0's lookup: each threshold starts a new node, so 4 and 130 move up one node
 * while 3 and 129 do not, and non-numeric text or null gives node 113.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ManualClassTest
{
  private final ManualClass itsManual = new MANJMODEL0();

  @Test
  void pageNumberLooksUpItsNode()
  {
    assertEquals(118, itsManual.getNode("100"));
  }

  @Test
  void thresholdsAreLowerBoundsAndTextThatIsNoNumberGivesTheFirstNode()
  {
    assertEquals(113, itsManual.getNode("3"));
    assertEquals(114, itsManual.getNode("4"));
    assertEquals(119, itsManual.getNode("129"));
    assertEquals(120, itsManual.getNode("130"));

    assertEquals(113, itsManual.getNode("abc"));
    assertEquals(113, itsManual.getNode(null));
  }
}
