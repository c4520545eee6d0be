package com.zalmezo.library.dnd;

/**
 * An implementation of the Java Drag-n-Drop. Represents the methods that the owner of the
 * list needs.
 */

public interface IListOwner {
    /******************************************************************************************
    * Updates the lists based on the value dropped by the user.
    *
    * @param Object theObj represents the dropped value
    * @param int theIndex represents the index of the row where the value was dropped
    **************************************************************************************************/
    public void 	manageLists(Object theObj, int theIndex);
    /**********************************************************************************************
    * Call this method when a drag-n-drop operation is in progress.
    * @param int theIndex represents the list row indicated by the cursor
    * @param int theX represents the x indicator where the cursor is
    * @param int theY represents the y indicator where the cursor is
    ***************************************************************************************************/
    public void 	onDrag(int theIndex, int theX, int theY);
    /**********************************************************************************************
    * Called when something is dropped on the given list.
    * @param CDnDList theSender represents the list that received the drop
    ***************************************************************************************************/
    public void 	onDrop(CDnDList theSender);
    /**********************************************************************************************
    * Call to notify that the cursor is over this list.
    * @param CDnDList theList represents this class
    * @param int theRow represents the row indicated by the cursor
    ***************************************************************************************************/
    public void 	onMouseOver(CDnDList theList, int theRow);
    /**********************************************************************************************
    * Call to notify that an item of this list has been selected for dragging.
    * @param CDnDList theList represents this class
    * @param int theRow represents the row selected by the user
    ***************************************************************************************************/
    public void 	onSelection(CDnDList theList, int theRow);

}
