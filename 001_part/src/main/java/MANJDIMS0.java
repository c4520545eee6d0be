public class MANJDIMS0 implements ManualClass{
			
	/**
	 * Maps nodeNum to node 287..302; bad input returns 287, like any number under 4.
	 */
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 287;
	}
	// Descending order is required since each test is a lower bound; "137" and "138" both give
	// 299, "159" and up give 302.
	if (n >= 159) {
			  //next chapter
			  n = 302;}
		  else if(n >= 141) {
			  //next chapter
			  n = 301;}
		  else if(n >= 139) {
			  //next chapter
			  n = 300;}
		  else if(n >= 137) {
			  //next chapter
			  n = 299;}
		  else if(n >= 120) {
			  //next chapter
			  n = 298;}
		  else if(n >= 115) {
			  //next chapter
			  n = 297;}
		  else if(n >= 108) {
			  //next chapter
			  n = 296;}
		  else if(n >= 76) {
			  //next chapter
			  n = 295;}
		  else if(n >= 50) {
			  //next chapter
			  n = 294;}
		  else if(n >= 33) {
			  //next chapter
			  n = 293;}
		  else if(n >= 27) {
			  //next chapter
			  n = 292;}
		  else if(n >= 18) {
			  //next chapter
			  n = 291;}
		  else if(n >= 8) {
			  //next chapter
			  n = 290;}
		  else if(n >= 6) {
			  //next chapter
			  n = 289;}
		  else if(n >= 4) {
			  //next chapter
			  n = 288;}
		  else{
			  n = 287;}
		
		return n;
		
	}

}
