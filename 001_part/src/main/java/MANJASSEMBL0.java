public class MANJASSEMBL0 implements ManualClass{

	
	/**
	 * Unparsable input, including null, returns 305, the same node as numbers below 7.
	 */
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 305;
		}
	  // Ordered high to low; "47" to "50" give 308.
	  if(n >= 161) {
			  //next chapter
			  n = 316;}
		  else if(n >= 147) {
			  //next chapter
			  n = 315;}
		  else if(n >= 136) {
			  //next chapter
			  n = 314;}
		  else if(n >= 95) {
			  //next chapter
			  n = 313;}
		  else if(n >= 85) {
			  //next chapter
			  n = 312;}
		  else if(n >= 69) {
			  //next chapter
			  n = 311;}
		  else if(n >= 55) {
			  //next chapter
			  n = 310;}
		  else if(n >= 51) {
			  //next chapter
			  n = 309;}
		  else if(n >= 47) {
			  //next chapter
			  n = 308;}
		  else if(n >= 19) {
			  //next chapter
			  n = 307;}
		  else if(n >= 7) {
			  //next chapter
			  n = 306;}
		  else{
			  n = 305;}
		
		return n;
		
	}


}
