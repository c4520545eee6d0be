/**
 * Maps a numeric string to a node: unparsable input or values below 4 give 521, 4 to 6 give 522,
 * and 7 up give 523.
 */
public class MANAW_SAMPL0 implements ManualClass{

	
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 521;
		}
		if(n >= 7) {
				  //next chapter
				  n = 523;}
			  else if(n >= 4) {
				  //next chapter
				  n = 522;}
			  else{
				  n = 521;}
		
		return n;
		
		}
}
