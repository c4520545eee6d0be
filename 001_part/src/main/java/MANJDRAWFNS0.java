public class MANJDRAWFNS0 implements ManualClass{
			
	/**
	 * Maps the number in nodeNum to a node id from 121 to 186; each threshold below starts a
	 * range, and ids rise by one per range.
	 */
	public int getNode(String nodeNum){
		int n=0;
		
		try{
		// Null, empty, whitespace or numbers beyond int range make parseInt throw, which returns
		// node 121.
		n = Integer.parseInt(nodeNum);
	}catch(java.lang.NumberFormatException e){
		return 121;
	}
	// Keep thresholds in descending order; each branch checks only a lower bound, so an entry out
	// of place would capture the ranges below it. Some ranges hold a single number: "615" alone
	// gives 168, while "616" to "618" give 169. "131" and "132" give 131, and "798" and above give
	// 186.
	if(n >= 798) {
			  //next chapter
			  n = 186;}
		  else if(n >= 791) {
			  //next chapter
			  n = 185;}
		  else if(n >= 786) {
			  //next chapter
			  n = 184;}
		  else if(n >= 779) {
			  //next chapter
			  n = 183;}
		  else if(n >= 768) {
			  //next chapter
			  n = 182;}
		  else if(n >= 754) {
			  //next chapter
			  n = 181;}
		  else if(n >= 735) {
			  //next chapter
			  n = 180;}
		  else if(n >= 726) {
			  //next chapter
			  n = 179;}
		  else if(n >= 723) {
			  //next chapter
			  n = 178;}
		  else if(n >= 709) {
			  //next chapter
			  n = 177;}
		  else if(n >= 705) {
			  //next chapter
			  n = 176;}
		  else if(n >= 666) {
			  //next chapter
			  n = 175;}
		  else if(n >= 663) {
			  //next chapter
			  n = 174;}
		  else if(n >= 653) {
			  //next chapter
			  n = 173;}
		  else if(n >= 647) {
			  //next chapter
			  n = 172;}
		  else if(n >= 641) {
			  //next chapter
			  n = 171;}
		  else if(n >= 619) {
			  //next chapter
			  n = 170;}
		  else if(n >= 616) {
			  //next chapter
			  n = 169;}
		  else if(n >= 615) {
			  //next chapter
			  n = 168;}
		  else if(n >= 605) {
			  //next chapter
			  n = 167;}
		  else if(n >= 601) {
			  //next chapter
			  n = 166;}
		  else if(n >= 590) {
			  //next chapter
			  n = 165;}
		  else if(n >= 587) {
			  //next chapter
			  n = 164;}
		  else if(n >= 575) {
			  //next chapter
			  n = 163;}
		  else if(n >= 562) {
			  //next chapter
			  n = 162;}
		  else if(n >= 537) {
			  //next chapter
			  n = 161;}
		  else if(n >= 534) {
			  //next chapter
			  n = 160;}
		  else if(n >= 523) {
			  //next chapter
			  n = 159;}
		  else if(n >= 515) {
			  //next chapter
			  n = 158;}
		  else if(n >= 509) {
			  //next chapter
			  n = 157;}
		  else if(n >= 487) {
			  //next chapter
			  n = 156;}
		  else if(n >= 484) {
			  //next chapter
			  n = 155;}
		  else if(n >= 479) {
			  //next chapter
			  n = 154;}
		  else if(n >= 460) {
			  //next chapter
			  n = 153;}
		  else if(n >= 445) {
			  //next chapter
			  n = 152;}
		  else if(n >= 432) {
			  //next chapter
			  n = 151;}
		  else if(n >= 418) {
			  //next chapter
			  n = 150;}
		  else if(n >= 393) {
			  //next chapter
			  n = 149;}
		  else if(n >= 373) {
			  //next chapter
			  n = 148;}
		  else if(n >= 364) {
			  //next chapter
			  n = 147;}
		  else if(n >= 353) {
			  //next chapter
			  n = 146;}
		  else if(n >= 343) {
			  //next chapter
			  n = 145;}
		  else if(n >= 338) {
			  //next chapter
			  n = 144;}
		  else if(n >= 335) {
			  //next chapter
			  n = 143;}
		  else if(n >= 316) {
			  //next chapter
			  n = 142;}
		  else if(n >= 290) {
			  //next chapter
			  n = 141;}
		  else if(n >= 243) {
			  //next chapter
			  n = 140;}
		  else if(n >= 231) {
			  //next chapter
			  n = 139;}
		  else if(n >= 229) {
			  //next chapter
			  n = 138;}
		  else if(n >= 219) {
			  //next chapter
			  n = 137;}
		  else if(n >= 183) {
			  //next chapter
			  n = 136;}
		  else if(n >= 170) {
			  //next chapter
			  n = 135;}
		  else if(n >= 157) {
			  //next chapter
			  n = 134;}
		  else if(n >= 140) {
			  //next chapter
			  n = 133;}
		  else if(n >= 133) {
			  //next chapter
			  n = 132;}
		  else if(n >= 131) {
			  //next chapter
			  n = 131;}
		  else if(n >= 111) {
			  //next chapter
			  n = 130;}
		  else if(n >= 92) {
			  //next chapter
			  n = 129;}
		  else if(n >= 89) {
			  //next chapter
			  n = 128;}
		  else if(n >= 67) {
			  //next chapter
			  n = 127;}
		  else if(n >= 57) {
			  //next chapter
			  n = 126;}
		  else if(n >= 46) {
			  //next chapter
			  n = 125;}
		  else if(n >= 26) {
			  //next chapter
			  n = 124;}
		  else if(n >= 7) {
			  //next chapter
			  n = 123;}
		  else if(n >= 4) {
			  //next chapter
			  n = 122;}
		  else{
			  // Reached for 0 to 3 and negatives, matching the parse-failure fallback.
			  n = 121;}
		
		return n;
		
	}

}
