/**
 * Maps an identifier of 4 or above to node 447; smaller or non-numeric identifiers give 446.
 */
public class MANJOBJECTS0 implements ManualClass {

   public int getNode(final String identifier) {
      int retorno = 0;
	  
      try{
         retorno = Integer.parseInt(identifier);
      }catch(final NumberFormatException ex){
         return 446;
      }	  

	  if (retorno >= 4) retorno = 447;
	  else retorno = 446;
      return retorno;
   }
}
