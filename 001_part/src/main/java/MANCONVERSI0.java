/**
 * Maps a numeric string to a node by range: unparsable input or values under 5 give 416, 5 to 18
 * give 417, and 19 up give 418.
 */
public class MANCONVERSI0 implements ManualClass{

	
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 416;
		}
		if(n >= 19) {
				  //next chapter
				  n = 418;}
			  else if(n >= 5) {
				  //next chapter
				  n = 417;}
			  else{
				  n = 416;}
		
		return n;
		
		}
}
