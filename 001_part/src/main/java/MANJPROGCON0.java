/**
 * Maps a numeric identifier to a node from 15 to 21 by range thresholds; unparseable text,
 * including null, gives 15.
 */
public class MANJPROGCON0 implements ManualClass {

   public int getNode(final String identifier) {
      int retorno = 0;
	  
      try{
         retorno = Integer.parseInt(identifier);
      }catch(final NumberFormatException ex){
         return 15;
      }	  

	  // The first threshold met wins: 30 passes 29 but not 45, giving 18.
	  if (retorno >= 78) retorno = 21;
	  else if (retorno >= 68) retorno = 20;
	  else if (retorno >= 45) retorno = 19;
	  else if (retorno >= 29) retorno = 18;
	  else if (retorno >= 14) retorno = 17;
	  else if (retorno >= 4) retorno = 16;
	  else retorno = 15;
      return retorno;
   }
}
