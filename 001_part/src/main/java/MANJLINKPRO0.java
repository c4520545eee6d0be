/**
 * Maps a numeric identifier to a node number from 35 to 40 by range thresholds; text that
 * Integer.parseInt rejects gives 35.
 */
public class MANJLINKPRO0 implements ManualClass {

   public int getNode(final String identifier) {
      int retorno = 0;
      
      try{
         retorno = Integer.parseInt(identifier);
      }catch(final NumberFormatException ex){
         return 35;
      }	  

	  
	  // Thresholds are tested from highest down, so 20 gives 39, while 4 or any negative gives 35.
	  if (retorno >= 53) retorno = 40;
	  else if (retorno >= 20) retorno = 39;
	  else if (retorno >= 17) retorno = 38;
	  else if (retorno >= 9) retorno = 37;
	  else if (retorno >= 5) retorno = 36;
	  else retorno = 35;
      return retorno;
   }
}
