public class MANJFEAT0 implements ManualClass{
			
	/**
	 * Maps nodeNum to node 238..259; parse failures, including null, return 238.
	 */
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 238;
	}
	// Thresholds descend and each is a lower bound; "139" to "142" give 249, "226" and above give
	// 259, and below 4 gives 238.
	if(n >= 226) {
			  //next chapter
			  n = 259;}
		  else if(n >= 222) {
			  //next chapter
			  n = 258;}
		  else if(n >= 213) {
			  //next chapter
			  n = 257;}
		  else if(n >= 202) {
			  //next chapter
			  n = 256;}
		  else if(n >= 187) {
			  //next chapter
			  n = 255;}
		  else if(n >= 173) {
			  //next chapter
			  n = 254;}
		  else if(n >= 165) {
			  //next chapter
			  n = 253;}
		  else if(n >= 154) {
			  //next chapter
			  n = 252;}
		  else if(n >= 147) {
			  //next chapter
			  n = 251;}
		  else if(n >= 143) {
			  //next chapter
			  n = 250;}
		  else if(n >= 139) {
			  //next chapter
			  n = 249;}
		  else if(n >= 135) {
			  //next chapter
			  n = 248;}
		  else if(n >= 123) {
			  //next chapter
			  n = 247;}
		  else if(n >= 113) {
			  //next chapter
			  n = 246;}
		  else if(n >= 102) {
			  //next chapter
			  n = 245;}
		  else if(n >= 94) {
			  //next chapter
			  n = 244;}
		  else if(n >= 87) {
			  //next chapter
			  n = 243;}
		  else if(n >= 71) {
			  //next chapter
			  n = 242;}
		  else if(n >= 42) {
			  //next chapter
			  n = 241;}
		  else if(n >= 20) {
			  //next chapter
			  n = 240;}
		  else if(n >= 4) {
			  //next chapter
			  n = 239;}
		  else{
			  n = 238;}
		
		return n;
		
	}


}
