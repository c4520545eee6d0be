/**
 * Maps a numeric string to nodes 364 to 368 by range; text that fails to parse gets the same 364
 * as values below 5.
 */
public class MANJAPPLIB0 implements ManualClass{

			
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 364;
	}
	// Example: 40 fails 70 and 41 but meets 33, giving 366.
	if(n >= 70) {
			  //next chapter
			  n = 368;}
		  else if(n >= 41) {
			  //next chapter
			  n = 367;}
		  else if(n >= 33) {
			  //next chapter
			  n = 366;}
		  else if(n >= 5) {
			  //next chapter
			  n = 365;}
		  else{
			  n = 364;}
		
		return n;
		
		}
		
}
