public class MANADRM0 implements ManualClass{

	
		/**
		 * Unparsable nodeNum, such as null or text beyond int range, falls back to node 524.
		 */
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			return 524;
		}
		// Checks run high to low; "12" gives 527.
		if(n >= 65) {
				  //next chapter
				  n = 529;}
			  else if(n >= 52) {
				  //next chapter
				  n = 528;}
			  else if(n >= 12) {
				  //next chapter
				  n = 527;}
			  else if(n >= 7) {
				  //next chapter
				  n = 526;}
			  else if(n >= 4) {
				  //next chapter
				  n = 525;}
			  else{
				  n = 524;}
		
		return n;
		
		}
}
