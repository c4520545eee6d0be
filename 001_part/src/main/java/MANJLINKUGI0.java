/**
 * Returns -1 for every identifier without reading it.
 */
public class MANJLINKUGI0 implements ManualClass {

   public int getNode(final String identifier) {


	  
      return -1;
   }
}
