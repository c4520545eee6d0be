/*
 * Table model that is itself the Vector of FileFilterPacket rows and shows each row as two
 * read-only text columns: description at index 0 and filter at index 1. addRow, moveRow, removeRow
 * and updateRow each send one whole-table TableModelEvent to the listeners, which are kept in a
 * separate Vector. setValueAt and direct Vector calls send no event, so a caller that changes rows
 * that way needs sendGlobalUpdateNotice to refresh views.
 */
package com.zalmezo.editor;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class FileFilterTableModel extends Vector implements TableModel
{

// instance data

    Vector itsListeners;

// static data

static String sColumn01Name;
static String sColumn02Name;
static String sStringObject;

// static initialization

static
	{
	// Used only to supply String.class as the class of every column.
	sStringObject = "";

	sColumn01Name = "Filter";
	sColumn02Name = "Description";
	}


    public FileFilterTableModel()
        {
        // ---------- init

        itsListeners = null;

        // ---------- create listener list

		itsListeners = new Vector();
		}





// addRow()

	public void addRow(FileFilterPacket thePacket)
		{
		add(thePacket);
		// A whole-table event, so listeners reread all rows rather than only the added one.
		informListenersOfChange(new TableModelEvent(this));
		}








// addTableModelListener

    public void addTableModelListener(TableModelListener theListener)
        {
        itsListeners.add(theListener);
        }








// finalize()

	public void finalize()
		{
		itsListeners.removeAllElements();
		itsListeners = null;
		}





// getColumnClass()

	public Class getColumnClass(int theColumnIndex)
		{
		return sStringObject.getClass();
		}




// getColumnCount

	public int getColumnCount()
		{
		return 2;
		}




// getColumnName

	public String getColumnName(int theColumnIndex)
		{
		// Any index other than 1, including 0, is named Description, which matches getValueAt.
		if (theColumnIndex == 1)
			return sColumn01Name;
		return sColumn02Name;
		}




// getRowCount

	public int getRowCount()
		{
		return size();
		}






// getValueAt

	public Object getValueAt(int theRowIndex,int theColumnIndex)
		{
		// The cast requires every element to be a FileFilterPacket; any other object added through
		// the Vector methods throws ClassCastException here.
		FileFilterPacket aPacket = (FileFilterPacket) elementAt(theRowIndex);

		if (theColumnIndex == 1)
			return aPacket.getFilter();
		return aPacket.getDescription();
		}





// informListenersOfChange()

	protected void informListenersOfChange(TableModelEvent theChange)
		{
		int anIndex;
		int aNumListeners;

		// The size is read once before the loop, so a listener added during notification is not
		// called this round.
		aNumListeners = itsListeners.size();
		for (anIndex = 0; anIndex < aNumListeners; anIndex++)
			{
			TableModelListener aListener = (TableModelListener)itsListeners.elementAt(anIndex);
			aListener.tableChanged(theChange);
			}
		}






// isCellEditable()

	public boolean isCellEditable(int theRowIndex,int theColumnIndex)
		{
		return false;
		}








// moveRow()

	public void moveRow(int theOldRow,int theNewRow)
		{
		// The target index counts positions after removal: with rows A B C D, moveRow(0,2) removes
		// A to leave B C D, then inserts at 2 to give B C A D.
		Object aObject = elementAt(theOldRow);

        removeElementAt(theOldRow);
        insertElementAt(aObject,theNewRow);
		informListenersOfChange(new TableModelEvent(this));
		}







// removeRow()

	public void removeRow(int theRow)
		{
		removeElementAt(theRow);
		informListenersOfChange(new TableModelEvent(this));
		}






// removeTableModelListener()

    public void removeTableModelListener(TableModelListener theListener)
        {
        itsListeners.remove(theListener);
        }






// sendGlobalUpdateNotice()

	public void sendGlobalUpdateNotice()
		{
		informListenersOfChange(new TableModelEvent(this));
		}






// setValueAt()

	public void setValueAt(Object theValue,int theRowIndex,int theColumnIndex)
		{
		// Writes through to the packet without notifying listeners; because isCellEditable returns
		// false, JTable does not call this for cell edits.
		FileFilterPacket aPacket = (FileFilterPacket)elementAt(theRowIndex);

		if (theColumnIndex == 1)
			aPacket.setFilter((String)theValue);
		else
			aPacket.setDescription((String)theValue);
		}








// updateRow()

	public void updateRow(int theRow,FileFilterPacket thePacket)
		{
		// Replaces the row by removing and inserting at the same index, so the row keeps its
		// position.
		removeElementAt(theRow);
		insertElementAt(thePacket,theRow);
		informListenersOfChange(new TableModelEvent(this));
		}

}
