public class MANJEXTERN0 implements ManualClass{
			
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 379;
	}
	// Ordered high to low; "29" and "30" give 382, "6" to "28" give 381, bad input gives 379.
	if(n >= 70) {
			  //next chapter
			  n = 387;}
		  else if(n >= 55) {
			  //next chapter
			  n = 386;}
		  else if(n >= 49) {
			  //next chapter
			  n = 385;}
		  else if(n >= 40) {
			  //next chapter
			  n = 384;}
		  else if(n >= 31) {
			  //next chapter
			  n = 383;}
		  else if(n >= 29) {
			  //next chapter
			  n = 382;}
		  else if(n >= 6) {
			  //next chapter
			  n = 381;}
		  else if(n >= 4) {
			  //next chapter
			  n = 380;}
		  else{
			  n = 379;}
		
		return n;
		
	}

}
