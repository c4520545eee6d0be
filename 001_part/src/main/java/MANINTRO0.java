public class MANINTRO0 implements ManualClass{

			
	/**
	 * Maps the number in nodeNum to a node id from 8 to 51, with higher numbers giving higher ids.
	 */
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		// Null, empty, non-digit text or a number outside int range throws here and returns node
		// 8.
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 8;
	}
	// Thresholds must stay in descending order because each test checks only a lower bound. Many
	// ranges span two numbers: "109" and "110" both give 38, while "111" gives 39; "231" and above
	// give 51.
	if(n >= 231) {
			  //next chapter
			  n = 51;}
		  else if(n >= 181) {
			  //next chapter
			  n = 50;}
		  else if(n >= 177) {
			  //next chapter
			  n = 49;}
		  else if(n >= 174) {
			  //next chapter
			  n = 48;}
		  else if(n >= 143) {
			  //next chapter
			  n = 47;}
		  else if(n >= 140) {
			  //next chapter
			  n = 46;}
		  else if(n >= 135) {
			  //next chapter
			  n = 45;}
		  else if(n >= 127) {
			  //next chapter
			  n = 44;}
		  else if(n >= 119) {
			  //next chapter
			  n = 43;}
		  else if(n >= 117) {
			  //next chapter
			  n = 42;}
		  else if(n >= 115) {
			  //next chapter
			  n = 41;}
		  else if(n >= 113) {
			  //next chapter
			  n = 40;}
		  else if(n >= 111) {
			  //next chapter
			  n = 39;}
		  else if(n >= 109) {
			  //next chapter
			  n = 38;}
		  else if(n >= 107) {
			  //next chapter
			  n = 37;}
		  else if(n >= 102) {
			  //next chapter
			  n = 36;}
		  else if(n >= 100) {
			  //next chapter
			  n = 35;}
		  else if(n >= 98) {
			  //next chapter
			  n = 34;}
		  else if(n >= 96) {
			  //next chapter
			  n = 33;}
		  else if(n >= 94) {
			  //next chapter
			  n = 32;}
		  else if(n >= 92) {
			  //next chapter
			  n = 31;}
		  else if(n >= 90) {
			  //next chapter
			  n = 30;}
		  else if(n >= 88) {
			  //next chapter
			  n = 29;}
		  else if(n >= 86) {
			  //next chapter
			  n = 28;}
		  else if(n >= 83) {
			  //next chapter
			  n = 27;}
		  else if(n >= 74) {
			  //next chapter
			  n = 26;}
		  else if(n >= 72) {
			  //next chapter
			  n = 25;}
		  else if(n >= 70) {
			  //next chapter
			  n = 24;}
		  else if(n >= 68) {
			  //next chapter
			  n = 23;}
		  else if(n >= 65) {
			  //next chapter
			  n = 22;}
		  else if(n >= 63) {
			  //next chapter
			  n = 21;}
		  else if(n >= 61) {
			  //next chapter
			  n = 20;}
		  else if(n >= 59) {
			  //next chapter
			  n = 19;}
		  else if(n >= 57) {
			  //next chapter
			  n = 18;}
		  else if(n >= 55) {
			  //next chapter
			  n = 17;}
		  else if(n >= 46) {
			  //next chapter
			  n = 16;}
		  else if(n >= 43) {
			  //next chapter
			  n = 15;}
		  else if(n >= 41) {
			  //next chapter
			  n = 14;}
		  else if(n >= 38) {
			  //next chapter
			  n = 13;}
		  else if(n >= 36) {
			  //next chapter
			  n = 12;}
		  else if(n >= 26) {
			  //next chapter
			  n = 11;}
		  else if(n >= 13) {
			  //next chapter
			  n = 10;}
		  else if(n >= 4) {
			  //next chapter
			  n = 9;}
		  else{
			  // Covers 0 through 3 and any negative number.
			  n = 8;}
		
		return n;
		
	}


}
