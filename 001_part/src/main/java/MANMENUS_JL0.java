/**
 * Maps a numeric identifier to one of nodes 75 to 91 by comparing it against descending
 * thresholds; text that Integer.parseInt rejects, including null, returns 75.
 */
public class MANMENUS_JL0 implements ManualClass {

   public int getNode(final String identifier) {
      int retorno = 0;
	  
      try{
         // Surrounding spaces or a decimal point make parsing fail, so such input takes the
         // fallback.
         retorno = Integer.parseInt(identifier);
      }catch(final NumberFormatException ex){
         return 75;
      }	  

	  // Order matters because the first threshold met wins: 100 passes 97 but not 103, giving 85;
	  // 3 or any negative gives 75.
	  if (retorno >= 134) retorno = 91;
	  else if (retorno >= 129) retorno = 90;
	  else if (retorno >= 123) retorno = 89;
	  else if (retorno >= 120) retorno = 88;
	  else if (retorno >= 110) retorno = 87;
	  else if (retorno >= 103) retorno = 86;
	  else if (retorno >= 97) retorno = 85;
	  else if (retorno >= 86) retorno = 84;
	  else if (retorno >= 73) retorno = 83;
	  else if (retorno >= 66) retorno = 82;
	  else if (retorno >= 55) retorno = 81;
	  else if (retorno >= 40) retorno = 80;
	  else if (retorno >= 31) retorno = 79;
	  else if (retorno >= 13) retorno = 78;
	  else if (retorno >= 6) retorno = 77;
	  else if (retorno >= 4) retorno = 76;
	  else retorno = 75;
      return retorno;
   }
}
