public class MANCOMPATIB0 implements ManualClass{

			
		/**
		 * Maps the number in nodeNum to a node id from 419 to 497, one id per range of numbers; a
		 * larger number never yields a smaller id.
		 */
		public int getNode(String nodeNum){
			int n=0;
		
			try{
			// Integer.parseInt rejects null, empty text, spaces and values beyond int range, and
			// all of these end at node 419; a leading plus or minus sign is accepted.
			n = Integer.parseInt(nodeNum);
		}catch(java.lang.NumberFormatException e){
			// This fallback equals the else branch below, so bad input and numbers under 4 both
			// land on the first node.
			return 419;
		}
		// Tests must stay sorted from highest threshold down, because each branch checks only a
		// lower bound; moving one up would swallow every range beneath it. "1266" or more gives
		// 497, "700" gives 488, and "645" gives 484 since 644 and 646 bound a two-number range.
		if(n >= 1266) {
				  //next chapter
				  n = 497;}
			  else if(n >= 1252) {
				  //next chapter
				  n = 496;}
			  else if(n >= 1238) {
				  //next chapter
				  n = 495;}
			  else if(n >= 1218) {
				  //next chapter
				  n = 494;}
			  else if(n >= 1104) {
				  //next chapter
				  n = 493;}
			  else if(n >= 1090) {
				  //next chapter
				  n = 492;}
			  else if(n >= 734) {
				  //next chapter
				  n = 491;}
			  else if(n >= 722) {
				  //next chapter
				  n = 490;}
			  else if(n >= 712) {
				  //next chapter
				  n = 489;}
			  else if(n >= 700) {
				  //next chapter
				  n = 488;}
			  else if(n >= 668) {
				  //next chapter
				  n = 487;}
			  else if(n >= 660) {
				  //next chapter
				  n = 486;}
			  else if(n >= 646) {
				  //next chapter
				  n = 485;}
			  else if(n >= 644) {
				  //next chapter
				  n = 484;}
			  else if(n >= 637) {
				  //next chapter
				  n = 483;}
			  else if(n >= 627) {
				  //next chapter
				  n = 482;}
			  else if(n >= 619) {
				  //next chapter
				  n = 481;}
			  else if(n >= 615) {
				  //next chapter
				  n = 480;}
			  else if(n >= 610) {
				  //next chapter
				  n = 479;}
			  else if(n >= 608) {
				  //next chapter
				  n = 478;}
			  else if(n >= 600) {
				  //next chapter
				  n = 477;}
			  else if(n >= 593) {
				  //next chapter
				  n = 476;}
			  else if(n >= 586) {
				  //next chapter
				  n = 475;}
			  else if(n >= 575) {
				  //next chapter
				  n = 474;}
			  else if(n >= 573) {
				  //next chapter
				  n = 473;}
			  else if(n >= 533) {
				  //next chapter
				  n = 472;}
			  else if(n >= 531) {
				  //next chapter
				  n = 471;}
			  else if(n >= 524) {
				  //next chapter
				  n = 470;}
			  else if(n >= 516) {
				  //next chapter
				  n = 469;}
			  else if(n >= 498) {
				  //next chapter
				  n = 468;}
			  else if(n >= 488) {
				  //next chapter
				  n = 467;}
			  else if(n >= 451) {
				  //next chapter
				  n = 466;}
			  else if(n >= 445) {
				  //next chapter
				  n = 465;}
			  else if(n >= 443) {
				  //next chapter
				  n = 464;}
			  else if(n >= 437) {
				  //next chapter
				  n = 463;}
			  else if(n >= 433) {
				  //next chapter
				  n = 462;}
			  else if(n >= 431) {
				  //next chapter
				  n = 461;}
			  else if(n >= 421) {
				  //next chapter
				  n = 460;}
			  else if(n >= 408) {
				  //next chapter
				  n = 459;}
			  else if(n >= 406) {
				  //next chapter
				  n = 458;}
			  else if(n >= 401) {
				  //next chapter
				  n = 457;}
			  else if(n >= 396) {
				  //next chapter
				  n = 456;}
			  else if(n >= 371) {
				  //next chapter
				  n = 455;}
			  else if(n >= 368) {
				  //next chapter
				  n = 454;}
			  else if(n >= 363) {
				  //next chapter
				  n = 453;}
			  else if(n >= 354) {
				  //next chapter
				  n = 452;}
			  else if(n >= 326) {
				  //next chapter
				  n = 451;}
			  else if(n >= 323) {
				  //next chapter
				  n = 450;}
			  else if(n >= 316) {
				  //next chapter
				  n = 449;}
			  else if(n >= 314) {
				  //next chapter
				  n = 448;}
			  else if(n >= 302) {
				  //next chapter
				  n = 447;}
			  else if(n >= 293) {
				  //next chapter
				  n = 446;}
			  else if(n >= 285) {
				  //next chapter
				  n = 445;}
			  else if(n >= 278) {
				  //next chapter
				  n = 444;}
			  else if(n >= 276) {
				  //next chapter
				  n = 443;}
			  else if(n >= 270) {
				  //next chapter
				  n = 442;}
			  else if(n >= 235) {
				  //next chapter
				  n = 441;}
			  else if(n >= 233) {
				  //next chapter
				  n = 440;}
			  else if(n >= 218) {
				  //next chapter
				  n = 439;}
			  else if(n >= 206) {
				  //next chapter
				  n = 438;}
			  else if(n >= 204) {
				  //next chapter
				  n = 437;}
			  else if(n >= 189) {
				  //next chapter
				  n = 436;}
			  else if(n >= 187) {
				  //next chapter
				  n = 435;}
			  else if(n >= 182) {
				  //next chapter
				  n = 434;}
			  else if(n >= 162) {
				  //next chapter
				  n = 433;}
			  else if(n >= 160) {
				  //next chapter
				  n = 432;}
			  else if(n >= 152) {
				  //next chapter
				  n = 431;}
			  else if(n >= 129) {
				  //next chapter
				  n = 430;}
			  else if(n >= 127) {
				  //next chapter
				  n = 429;}
			  else if(n >= 118) {
				  //next chapter
				  n = 428;}
			  else if(n >= 111) {
				  //next chapter
				  n = 427;}
			  else if(n >= 103) {
				  //next chapter
				  n = 426;}
			  else if(n >= 89) {
				  //next chapter
				  n = 425;}
			  else if(n >= 63) {
				  //next chapter
				  n = 424;}
			  else if(n >= 61) {
				  //next chapter
				  n = 423;}
			  else if(n >= 15) {
				  //next chapter
				  n = 422;}
			  else if(n >= 11) {
				  //next chapter
				  n = 421;}
			  else if(n >= 4) {
				  //next chapter
				  n = 420;}
			  else{
				  // Reached for 3, 0 and all negative numbers.
				  n = 419;}
		
		return n;
		
		}
}
