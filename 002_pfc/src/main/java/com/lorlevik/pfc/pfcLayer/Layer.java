package com.lorlevik.pfc.pfcLayer;

import com.lorlevik.cipjava.jxthrowable;
import com.lorlevik.pfc.pfcModelItem.ModelItem;
import com.lorlevik.pfc.pfcModelItem.ModelItems;

/** 
  * This interface implements methods for handling a layer object. 
  * */
public abstract interface Layer
   extends ModelItem
{


	/** 
	  * Gets the display status of a layer
	  * @return
	  *    the status of the layer
	  * Allowed status are: LAYER_NORMAL, LAYER_DISPLAY, LAYER_BLANK and LAYER_HIDDEN.
	  * @throws jxthrowable
	  * */
    public abstract DisplayStatus GetStatus() throws jxthrowable;


	/** 
	  * Sets the status of a layer
	  * @param pfcStatus
	  *    Status of the layer. Allowed status are: LAYER_NORMAL, LAYER_DISPLAY, LAYER_BLANK and LAYER_HIDDEN.
	  * @throws jxthrowable
	  * */
    public abstract void SetStatus(DisplayStatus pfcStatus) throws jxthrowable;

	/** 
	  * Lists all items currently contained in the layer.
	  * @return
	  *    The list of items contained by layer.
	  * @throws jxthrowable
	  * */
    public abstract ModelItems ListItems() throws jxthrowable;


    /**
     *  Adds item to a layer.
     * @param itemToAdd
     *  The model item to be added.
     * @throws jxthrowable
     * */

    public abstract void AddItem(ModelItem itemToAdd) throws jxthrowable;


	/** 
	  * Removes item from a layer.
	  * @param itemToRemove
	  *    The model item to be removed.
	  * @throws jxthrowable
	  * */
    public abstract void RemoveItem(ModelItem itemToRemove) throws jxthrowable;


    /**
     *  Deletes a layer.
     * @throws jxthrowable
     */
    public abstract void Delete() throws jxthrowable;


	/** 
	  * Determines if a layer contains unsupported items.
	  * @return true if the layer contains unsupported items
	  * @throws jxthrowable
	  * */
    public abstract boolean HasUnsupportedItems() throws jxthrowable;
}
