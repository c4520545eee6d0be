/**
 * Maps a numeric identifier to a node from 8 to 14 by range thresholds; non-numeric text falls
 * back to 8.
 */
public class MANJSETUP0 implements ManualClass {

   public int getNode(final String identifier) {
      int retorno = 0;
	  
      try{
         retorno = Integer.parseInt(identifier);
      }catch(final NumberFormatException ex){
         return 8;
      }	  

	  // For example, 50 passes 49 but not 71, giving 13; values below 4 give 8.
	  if (retorno >= 71) retorno = 14;
	  else if (retorno >= 49) retorno = 13;
	  else if (retorno >= 26) retorno = 12;
	  else if (retorno >= 10) retorno = 11;
	  else if (retorno >= 6) retorno = 10;
	  else if (retorno >= 4) retorno = 9;
	  else retorno = 8;
      return retorno;
   }
}
