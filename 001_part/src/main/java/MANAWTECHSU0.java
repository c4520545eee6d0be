public class MANAWTECHSU0 implements ManualClass{

	
		/**
		 * Maps the number in nodeNum to a node id from 498 to 520. Text that Integer.parseInt
		 * rejects, such as null, empty or too large for an int, returns 498.
		 */
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 498;
		}
		// Thresholds must stay in descending order because the first match wins; "300" passes 280
		// and returns 515, while "0" or negatives reach 498.
		if(n >= 355) {
				  //next chapter
				  n = 520;}
			  else if(n >= 341) {
				  //next chapter
				  n = 519;}
			  else if(n >= 335) {
				  //next chapter
				  n = 518;}
			  else if(n >= 314) {
				  //next chapter
				  n = 517;}
			  else if(n >= 301) {
				  //next chapter
				  n = 516;}
			  else if(n >= 280) {
				  //next chapter
				  n = 515;}
			  else if(n >= 278) {
				  //next chapter
				  n = 514;}
			  else if(n >= 251) {
				  //next chapter
				  n = 513;}
			  else if(n >= 244) {
				  //next chapter
				  n = 512;}
			  else if(n >= 237) {
				  //next chapter
				  n = 511;}
			  else if(n >= 228) {
				  //next chapter
				  n = 510;}
			  else if(n >= 146) {
				  //next chapter
				  n = 509;}
			  else if(n >= 136) {
				  //next chapter
				  n = 508;}
			  else if(n >= 123) {
				  //next chapter
				  n = 507;}
			  else if(n >= 50) {
				  //next chapter
				  n = 506;}
			  else if(n >= 33) {
				  //next chapter
				  n = 505;}
			  else if(n >= 22) {
				  //next chapter
				  n = 504;}
			  else if(n >= 20) {
				  //next chapter
				  n = 503;}
			  else if(n >= 17) {
				  //next chapter
				  n = 502;}
			  else if(n >= 10) {
				  //next chapter
				  n = 501;}
			  else if(n >= 8) {
				  //next chapter
				  n = 500;}
			  else if(n >= 6) {
				  //next chapter
				  n = 499;}
			  else{
				  n = 498;}
		
		return n;
		
		}
}
