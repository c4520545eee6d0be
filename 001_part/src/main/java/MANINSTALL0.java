public class MANINSTALL0 implements ManualClass{

	
		/**
		 * Maps nodeNum to node 52..63; unparsable input returns 52, the same as numbers under 6.
		 */
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 52;
		}
		// Descending order matters; "15" or "16" give 56, "74" and up give 63.
		if(n >= 74) {
				  //next chapter
				  n = 63;}
			  else if(n >= 68) {
				  //next chapter
				  n = 62;}
			  else if(n >= 62) {
				  //next chapter
				  n = 61;}
			  else if(n >= 54) {
				  //next chapter
				  n = 60;}
			  else if(n >= 39) {
				  //next chapter
				  n = 59;}
			  else if(n >= 28) {
				  //next chapter
				  n = 58;}
			  else if(n >= 17) {
				  //next chapter
				  n = 57;}
			  else if(n >= 15) {
				  //next chapter
				  n = 56;}
			  else if(n >= 10) {
				  //next chapter
				  n = 55;}
			  else if(n >= 8) {
				  //next chapter
				  n = 54;}
			  else if(n >= 6) {
				  //next chapter
				  n = 53;}
			  else{
				  n = 52;}
		
		return n;
		
		}
}
