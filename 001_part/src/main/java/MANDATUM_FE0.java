/**
 * Maps a numeric string to a node, testing lower bounds from the highest down so the first bound
 * met wins.
 */
public class MANDATUM_FE0 implements ManualClass{

	
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 260;
		}
		// Example: 50 fails 95 and 71 but meets 46, giving 262; unparsable input or values under 4
		// give 260.
		if(n >= 95) {
				  //next chapter
				  n = 264;}
			  else if(n >= 71) {
				  //next chapter
				  n = 263;}
			  else if(n >= 46) {
				  //next chapter
				  n = 262;}
			  else if(n >= 4) {
				  //next chapter
				  n = 261;}
			  else{
				  n = 260;}
		
		return n;
		
		}
}
