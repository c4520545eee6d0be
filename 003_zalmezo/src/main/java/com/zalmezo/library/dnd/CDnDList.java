package com.zalmezo.library.dnd;

import com.zalmezo.library.cellrenderer.CListCellRendererDnD;
import com.zalmezo.widgets.CListWidget;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements a JList with Drag-n-Drop functionality
 * of the items. The methods for the DragSource implement Drag-n-Drop from this jList to another
 * (or itself).
 */


public class CDnDList extends CListWidget implements
        	DropTargetListener,
                DragSourceListener,
        	DragGestureListener,
        	ListSelectionListener,
           	MouseMotionListener {
    /** The object that will be drag-n-dropped */
    private DragSource dragSource = null;
    /** Represents the DnD target */
    private DropTarget dropTarget = null;
    /** The value pointed to by the cursor */
    private Object itsSelValue;
    /** The index pointed to by the cursor */
    private int itsSelIndex = -1, itsTmpIndex;
    /** The location to start the drag-n-drop */
    private int itsX, itsIndex;
    /** The interface to the class that owns this jList */
    private IListOwner itsOwner;

    /************************************************************************************************
     * Constructs a new jList extended with Drag-n-Drop.
     * Adds this jList to the DnD classes and adds the mouse listener features.
     *
     * @param theCellHt the fixed height of each cell
     **************************************************************************************************/
    public	CDnDList(int theCellHt) {
	//	initialize the members
	dragSource = null;
	// Registering this list as its own drop target routes dragEnter, dragOver and drop here; any
	// list can receive a drop, including the one the drag started from.
	dropTarget = new DropTarget(this, this);
	dragSource = new DragSource();
	// Only move gestures are recognised, and each one calls dragGestureRecognized on this list.
	dragSource.createDefaultDragGestureRecognizer(this,
		DnDConstants.ACTION_MOVE, this);
	// The fixed height keeps every row the same size, so the cell bounds read in dragOver give a
	// steady lower edge per row.
	setFixedCellHeight(theCellHt);
        addListSelectionListener(this);
        // Hover tracking is what sets the value a drag carries: an item is chosen by moving over
        // it, not by clicking it.
        addMouseMotionListener(this);
    }
    
    /**************************************************************************************************
     * Called when the user has completed the drop
     *
     * @param DragSourceDropEvent The mouse event from when the button was released, initiating the drop.
     **************************************************************************************************/
    public void dragDropEnd(DragSourceDropEvent e) {}
	
    /**************************************************************************************************
     * Not Implemented <p>
     * Called when the user is initially dragging over the component
     *
     * @param DragSourceDragEvent The mouse event that created this action.
     **************************************************************************************************/
    public void dragEnter(DragSourceDragEvent e) {}
    
    /*************************************************************************************************
     * Called when a drag operation enters this component.
     *
     * @param DropTargetDragEvent The mouse event that created this action.
     **************************************************************************************************/
    public void dragEnter(DropTargetDragEvent e) {
	// itsX is this list's position inside its parent, stored on entry and passed unchanged to the
	// owner on every dragOver.
	e.acceptDrag(DnDConstants.ACTION_MOVE);
        itsX = (int)getLocation().getX();
    }
    
    /*************************************************************************************************
     * Implemented empty but can't get rid of it <p>
     * Called when the user is no longer dragging over the component
     *
     * @param DragSourceEvent The mouse event that created this action.
     **************************************************************************************************/
    public void dragExit(DragSourceEvent e) {
    }
	
    /**********************************************************************************************
    * Called when the user is no longer dragging over the component <p>
    * Implemented empty but can't get rid of it
    **************************************************************************************************/
    public void dragExit(DropTargetEvent e) {}
	
   /******************************************************************************************
    * Called when a user drags a list
    *
    * @param DragGestureEvent The mouse event that created this action.
    ********************************************************************************************/
    public void dragGestureRecognized(DragGestureEvent e) {
	StringSelection aStrSel = null;
	try {
            // No drag starts until mouseMoved has recorded a hovered value.
            if(itsSelValue != null) {
                // The owner is told of the selection before startDrag, so it is notified even when
                // the drag then fails to start and the exception is swallowed below.
                itsOwner.onSelection(this, itsSelIndex);
		// Only the toString text of the item is transferred, never the object itself; drop reads
		// it back as a string.
		aStrSel = new StringSelection(itsSelValue.toString());
		if(dragSource.isDragImageSupported())
		    dragSource.startDrag(e, dragSource.DefaultMoveDrop,
		 			aStrSel, this);
		else
		    dragSource.startDrag(e, dragSource.DefaultMoveDrop,
		 			aStrSel, this);
            }
        }
	catch(InvalidDnDOperationException ex) {};
    }
    
   /**********************************************************************************************
    * Not Implemented <p>
    * Called when an object is dragged over this component.
    *
    * @param DragSourceDragEvent The mouse event that created this action.
    **************************************************************************************************/
    public void dragOver(DragSourceDragEvent e) {}
	
    /**********************************************************************************************
     * Called while drag operation is in progress.
     *
     * @param DropTargetDragEvent The mouse event that created this action.
     **************************************************************************************************/
   public void dragOver(DropTargetDragEvent e) {
	Point aPt = e.getLocation();
	itsIndex = locationToIndex(aPt);
	if(itsIndex < 0)
	    itsIndex = 0;
	// This is the lower edge of the row under the cursor: with 20-pixel rows and no offset, row 3
	// gives 60 + 20 = 80.
	java.awt.Rectangle aBounds = getCellBounds(itsIndex, itsIndex);
	int aY = (aBounds == null) ? getInsets().top :
	                    (int)(aBounds.getY() + aBounds.getHeight());
        // Every handler calls the owner without a null check, so setOwner must run before any
        // mouse or drag event reaches this list.
        itsOwner.onDrag(itsIndex, itsX, aY);
	// The renderer must be a CListCellRendererDnD, or this cast throws on the first dragOver.
	CListCellRendererDnD aRend = (CListCellRendererDnD)(this.getCellRenderer());
	try {
	    // The row above the target row decides the drop: a disabled row there rejects it.
	    if(aRend.isDisabled(itsIndex-1))
		e.rejectDrag();
	    else
	    	e.acceptDrag(DnDConstants.ACTION_MOVE);
	}
	catch(ArrayIndexOutOfBoundsException ex) {
	    // For row 0 the row above is -1; when that lookup throws, row 0 is still accepted and any
	    // other out-of-range row is rejected.
	    if(itsIndex == 0) {
		e.acceptDrag(DnDConstants.ACTION_MOVE);
	    }
	    else
		e.rejectDrag();
        }
    }
	    
   /**********************************************************************************************
    * Called when the drop operation has occurred in the cursor, confirm the drop
    * and pass the dropped item to the owner
    *
    * @param DropTargetDropEvent The mouse event that created this action.
    *******************************************************************************************/
    public void drop(DropTargetDropEvent e) {
	try {
	    Transferable aTransferable = e.getTransferable();
            // The owner hears of the drop before the flavor check, so onDrop runs even for drops
            // that are then rejected.
            itsOwner.onDrop(this);
	    // Only text is accepted, which matches the StringSelection built in dragGestureRecognized.
	    if(aTransferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
		e.acceptDrop(DnDConstants.ACTION_MOVE);
		String aStr = (String)aTransferable.getTransferData(DataFlavor.stringFlavor);
		// The target row is the last one computed in dragOver, not one read from the drop event.
		itsOwner.manageLists(aStr, itsIndex);
		// This reports success to the drag source, whose dragDropEnd does nothing with it.
		e.getDropTargetContext().dropComplete(true);
	    }
	    else
		e.rejectDrop();
	}
	catch(IOException ioe) {
	        e.rejectDrop();
	}
	catch(UnsupportedFlavorException ufe) {
	    	e.rejectDrop();
	}
    }

    /**********************************************************************************************
    * Not Implemented <p>
    * Called when the user has modified the drop gesture.
    *
    * @param DragSourceDragEvent The mouse event that created this action.
    *******************************************************************************************/
    public void dropActionChanged(DragSourceDragEvent e) {}
	
    /**********************************************************************************************
    * Called if the user has modified the current drop gesture.
    *
    * @param DropTargetDragEvent The mouse event that created this action.
    *******************************************************************************************/
    public void dropActionChanged(DropTargetDragEvent e) {}

    /**********************************************************************************************
    * Implemented as empty as only needs mouse moved.
    *******************************************************************************************/
    public void mouseDragged(MouseEvent e) {}

    /**********************************************************************************************
    * Called when the mouse button is moved over the list.
    * @param MouseEvent The mouse event that created this action.
    *******************************************************************************************/
    public void mouseMoved(MouseEvent e) {
        // The previous row is kept so that work is done only when the hovered row changes.
        itsTmpIndex = itsSelIndex;
        itsSelIndex = locationToIndex(e.getPoint());
        if (itsTmpIndex != itsSelIndex) { // so doesn't scroll all over table since is called always
            setSelectedIndex(itsSelIndex);
            // The hovered value is what a following drag gesture will transfer.
            itsSelValue = getSelectedValue();
            itsOwner.onMouseOver(this, itsSelIndex);
        }
    }
        
    /*******************************************************************************************
     * Sets the owner of this jList. The owner is notified of selection,
     * mouse-over, drag and drop events of this jList.
     *
     * @param IListOwner theOwner the class that owns this jList
     *******************************************************************************************/
    public void setOwner(IListOwner theOwner) {
        // The owner receives mouse-over, selection, drag and drop callbacks from this list.
        itsOwner = theOwner;
    }
    
    /********************************************************************************************
    * Stores the X coord. of this list for later use while dragging.
    *******************************************************************************************/
    public void setXLocation() {
        // This is the same position that dragEnter stores, and dragEnter overwrites it at the
        // start of each drag.
        itsX = getX();
    }
    /***********************************************************************************************
    * Called when the selection changes. Once the change is finished and the list has focus,
    * the selection is put back on the item under the cursor.
    ************************************************************************************************/
    public void valueChanged(ListSelectionEvent e) {
        // Once a selection change settles while the list has focus, the selection is put back on
        // the hovered row, so it keeps following the cursor.
        if((!e.getValueIsAdjusting() || (e.getFirstIndex() == -1)) && hasFocus())
            setSelectedIndex(itsSelIndex);
    }
}
