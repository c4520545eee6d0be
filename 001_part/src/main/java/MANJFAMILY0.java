public class MANJFAMILY0 implements ManualClass{
			
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 317;
	}
	// First match wins; "5" and "6" give 318, "62" and up give 323.
	if(n >= 62) {
			  //next chapter
			  n = 323;}
		  else if(n >= 54) {
			  //next chapter
			  n = 322;}
		  else if(n >= 42) {
			  //next chapter
			  n = 321;}
		  else if(n >= 27) {
			  //next chapter
			  n = 320;}
		  else if(n >= 7) {
			  //next chapter
			  n = 319;}
		  else if(n >= 5) {
			  //next chapter
			  n = 318;}
		  else{
			  n = 317;}
		
		return n;
		
	}


}
