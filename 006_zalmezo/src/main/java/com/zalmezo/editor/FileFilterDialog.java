/*
 * Shows a list of file filter packets in a table and lets the user edit, add, remove and reorder
 * them. Clicking a row copies its packet into the edit fields. Each later edit (a key release, a
 * combo change or a checkbox toggle) builds a fresh packet from all the fields and writes it over
 * the selected row. The itsBlocking flag stops those write-backs while the fields are being loaded
 * from a row. After the dialog hides, callers read wasOkPressed and getFilters, and Reset asks the
 * owner to refill the model with default filters.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.WindowUtilities;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Uses absolute positioning (null layout), and the sizes given in the constructor describe the
 * content area, not the outer window.
 */
public class FileFilterDialog extends JDialog
{
	public FileFilterDialog() { this( (Frame)null ); }
	public FileFilterDialog( Frame theParent ) {
		super( theParent );
	}
	/**
	 * Keeps the content area at the size set in the constructor, because window decorations would
	 * otherwise eat into it. The insets are only known once the peer exists, so the window is
	 * grown after super.addNotify. For example, a 432x473 size with insets of top 30 and left,
	 * right and bottom 8 becomes 448x511.
	 */
	public void addNotify()
	{
		Dimension	size;

		// The size must be read before super.addNotify, while it still holds the intended content
		// size.
		size = getSize();
		super.addNotify();
		if( frameSizeAdjusted ) {
			return;
		}
		// Set before resizing so that a second addNotify, for example after removeNotify, does not
		// grow the window again.
		frameSizeAdjusted = true;
		Insets insets = getInsets();
		setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height );
	}

	//********************************************************************************
	//********************************************************************************
	// public
	//********************************************************************************
	//********************************************************************************

	//********************************************************************************
	// Basics
	//********************************************************************************
	public String getDnIconFilename() { return MySystem.concatenateFileSpecs( sIconPath, "dn.gif" ); }
	/**
	 * The assignment to Vector shows the model is a Vector subtype. Edits land in this model as
	 * they are typed, so it holds them even after Cancel, and callers should check wasOkPressed.
	 */
	public Vector getFilters() { return itsFilters; }
	public String getUpIconFilename() { return MySystem.concatenateFileSpecs( sIconPath, "up.gif" ); }
	/**
	 * Starts false, so closing the window without pressing OK or Cancel also reads as false.
	 */
	public boolean wasOkPressed() { return itsOk; }

	//********************************************************************************
	//********************************************************************************
	// protected
	//********************************************************************************
	//********************************************************************************

	//********************************************************************************
	// Basics
	//********************************************************************************
	protected void grayControls() {
		// The casts hold because the constructor fills both combos with only the three rule
		// constants. Only External enables the rules-file field and its label; None and Simple
		// both disable them.
		String aKeywordMethod 		= (String) keyCombo.getSelectedItem();
		String aIndentationMethod	= (String) indentCombo.getSelectedItem();

		if( aKeywordMethod.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			keyFile.setEnabled( false );
			keyExtFile.setEnabled( false );
		}
		else if( aKeywordMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			keyFile.setEnabled( false );
			keyExtFile.setEnabled( false );
		}
		else {
			keyFile.setEnabled( true );
			keyExtFile.setEnabled( true );
		}

		if( aIndentationMethod.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			indentFile.setEnabled( false );
			indentExtFile.setEnabled( false );
		}
		else if( aIndentationMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			indentFile.setEnabled( false );
			indentExtFile.setEnabled( false );
		}
		else {
			indentFile.setEnabled( true );
			indentExtFile.setEnabled( true );
		}
	}
	/**
	 * Reselects the moved row at its new index so the selection follows the filter and repeated up
	 * or down clicks keep moving the same one.
	 */
	void moveRow( int theOldRow, int theNewRow ) {
		itsFilters.moveRow( theOldRow, theNewRow );
		filterTable.setRowSelectionInterval( theNewRow, theNewRow );
	}
	/**
	 * Loads the packet at theRow into the edit fields; getSelectedRow returns -1 when nothing is
	 * selected, which falls into the early return.
	 */
	void updateFieldsFromRow( int theRow ) {
		// no row selected
		if( theRow < 0 ) {
			return;
		}
		// The combos and checkbox fire item events when set below, and their handlers call
		// updateRow. Without this flag a half-loaded set of fields would be written back over the
		// row being shown.
		itsBlocking = true;

		FileFilterPacket aPacket = (FileFilterPacket) itsFilters.elementAt( theRow );

		// The all-files filter's pattern and description cannot be edited here, and remButton
		// refuses to remove it.
		if( aPacket.areYouAllFilesFilter() ) {
			filterValue.setEnabled( false );
			descValue.setEnabled( false );
		}
		else {
			filterValue.setEnabled( true );
			descValue.setEnabled( true );
		}

		filterValue.			setText( aPacket.getFilter() );
		descValue.			setText( aPacket.getDescription() );
		caseCheck.			setSelected( aPacket.getCaseSensitivity() );

		String aMethod;
		aMethod = aPacket.getKeywordRules();
		// Any rule value other than External or Simple is shown as None. The rules-file field
		// keeps text only for External, so stale paths from a previously shown row are cleared.
		if( aMethod.compareTo( FileFilterPacket.sRulesExternal ) == 0 ) {
			keyCombo.setSelectedItem( FileFilterPacket.sRulesExternal );
			keyFile.setText( aPacket.getKeywordRulesExternalFile() );
		}
		else if( aMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			keyCombo.setSelectedItem( FileFilterPacket.sRulesSimple );
			keyFile.setText( "" );
		}
		else { // must be None
			keyCombo.setSelectedItem( FileFilterPacket.sRulesNone );
			keyFile.setText( "" );
		}

		aMethod = aPacket.getIndentationRules();
		if( aMethod.compareTo( FileFilterPacket.sRulesExternal ) == 0 ) {
			indentCombo.setSelectedItem( FileFilterPacket.sRulesExternal );
			indentFile.setText( aPacket.getIndentationRulesExternalFile() );
		}
		else if( aMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			indentCombo.setSelectedItem( FileFilterPacket.sRulesSimple );
			indentFile.setText( "" );
		}
		else { // must be None
			indentCombo.setSelectedItem( FileFilterPacket.sRulesNone );
			indentFile.setText( "" );
		}

		// Cleared only after every field is loaded, so edits from here on are written back again.
		itsBlocking = false;
	}
	/**
	 * Copies every field into thePacket. The rules-file text is passed only for External. A combo
	 * value matching none of the three constants leaves that rule in the packet as it was.
	 */
	void updatePacket( FileFilterPacket thePacket )
	{
		String aKeywordMethod 		= (String) keyCombo.getSelectedItem();
		String aIndentationMethod	= (String) indentCombo.getSelectedItem();

		thePacket.setFilter( filterValue.getText() );
		thePacket.setDescription( descValue.getText() );
		thePacket.setCaseSensitivity( caseCheck.isSelected() );

		if( aKeywordMethod.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			thePacket.setKeywordRules_None();
		}
		else if( aKeywordMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			thePacket.setKeywordRules_Simple();
		}
		else if( aKeywordMethod.compareTo( FileFilterPacket.sRulesExternal ) == 0 ) {
			thePacket.setKeywordRules_External( keyFile.getText() );
		}

		if( aIndentationMethod.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			thePacket.setIndentationRules_None();
		}
		else if( aIndentationMethod.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			thePacket.setIndentationRules_Simple();
		}
		else if( aIndentationMethod.compareTo( FileFilterPacket.sRulesExternal ) == 0 ) {
			thePacket.setIndentationRules_External( indentFile.getText() );
		}
	}
	/**
	 * With no row selected nothing is written, so typing in the fields then changes no filter
	 * until Add is pressed.
	 */
	void updateRow() {
		if( itsBlocking ) {
			return;
		}
		int aRow = filterTable.getSelectedRow();
		if( aRow >= 0 ) {
			// The whole row is rebuilt from the fields each time, so every field value, not just
			// the one edited, replaces the row's contents.
			FileFilterPacket aPacket = new FileFilterPacket();
			updatePacket( aPacket );
			itsFilters.updateRow( aRow, aPacket );
		}
	}

	//********************************************************************************
	// DumbListeners
	//********************************************************************************
	void addButton_actionPerformed( ActionEvent event ) {
		// Appends a new row built from whatever the fields currently hold; the selection stays
		// where it was.
		if( itsBlocking ) {
			return;
		}
		FileFilterPacket aPacket = new FileFilterPacket();
		updatePacket( aPacket );
		itsFilters.addRow( aPacket );
	}
	void cancelButton_actionPerformed( ActionEvent event ) {
		// Hides without undoing edits already written to itsFilters; only the flag distinguishes
		// Cancel from OK.
		itsOk = false;
		this.setVisible( false );
	}
	void caseCheck_itemStateChanged( ItemEvent event ) {
		updateRow();
	}
	/**
	 * Moves only a selected row that is not last; with 5 rows, index 4 equals aNumRows - 1, so it
	 * stays put.
	 */
	void dnButton_actionPerformed( ActionEvent event ){
		int aNumRows = itsFilters.getRowCount();
		int aRow = filterTable.getSelectedRow();
		if( aRow >= 0 ) {
			if( aRow < aNumRows - 1 )
				moveRow( aRow, aRow+1 );
		}
	}
	/**
	 * Reads the selection after the click has updated it, so the fields show the row just clicked.
	 */
	void filterTable_mouseClicked( MouseEvent event ){
		updateFieldsFromRow( filterTable.getSelectedRow() );
	}
	/**
	 * Writes the new rule into the row first, then enables or disables the rules-file controls to
	 * match.
	 */
	void indentCombo_itemStateChanged( ItemEvent event ) {
		updateRow();
		grayControls();
	}
	void indentFile_keyReleased( KeyEvent event ) {
		updateRow();
	}
	void keyCombo_itemStateChanged( ItemEvent event ) {
		updateRow();
		grayControls();
	}
	void keyFile_keyReleased( KeyEvent event ) {
		updateRow();
	}
	void okButton_actionPerformed( ActionEvent event ) {
		itsOk = true;
		this.setVisible( false );
	}
	/**
	 * Removing the all-files filter only beeps; any other selected row is dropped from the model.
	 */
	void remButton_actionPerformed( ActionEvent event ) {
		int aRow = filterTable.getSelectedRow();
		if( aRow >= 0 ) {
			FileFilterPacket aPacket = (FileFilterPacket) itsFilters.elementAt( aRow );
			if( aPacket.areYouAllFilesFilter() ) {
				MySystem.beep();
			}
			else {
				itsFilters.removeRow( aRow );
			}
		}
	}
	/**
	 * The owner refills the model in place. The global notice then lets the table redraw, and the
	 * fields are reloaded for whatever row is still selected, or left alone if none is.
	 */
	void resetButton_actionPerformed( ActionEvent event ) {
		itsOwner.IFileFilterDialogOwner_resetToDefaultValues( this.itsFilters );
		itsFilters.sendGlobalUpdateNotice();
		updateFieldsFromRow( filterTable.getSelectedRow() );
	}
	/**
	 * Row 0 cannot move up, and -1 (no selection) also fails this test.
	 */
	void upButton_actionPerformed( ActionEvent event )
	{
		int aRow = filterTable.getSelectedRow();
		if( aRow > 0 ) {
			moveRow( aRow, aRow-1 );
		}
	}

	//********************************************************************************
	// Data
	//********************************************************************************
	boolean itsOk = false;
	/**
	 * True only while updateFieldsFromRow is filling the fields; updateRow and the Add handler
	 * return early while it is set.
	 */
	boolean itsBlocking = false;
	ImageIcon itsUpIcon = null;
	ImageIcon itsDnIcon = null;

	/**
	 * Created only by the three-argument constructor; the other constructors leave it null.
	 */
	FileFilterTableModel itsFilters		= null;

	/**
	 * Computed once when the class loads, as the editor subfolder of MySystem.sZalmezoIconPath;
	 * up.gif and dn.gif are resolved under it.
	 */
	public static String sIconPath = null;
	static {
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = MySystem.concatenateFileSpecs( aIconPath, "editor" );
	}
	/**
	 * Chains through the no-argument constructor, so it gets no model, owner, layout or listeners.
	 */
	public FileFilterDialog( String theTitle ) {
		this();
		this.setTitle( theTitle );
	}
	/**
	 * Adds each packet from theFilters into a new model, so adding, removing or reordering rows
	 * does not change the caller's Vector itself.
	 */
	public FileFilterDialog(Frame theParent, IFileFilterDialogOwner theOwner, Vector theFilters) {
		super( theParent );
		itsOwner = theOwner;
		itsFilters = new FileFilterTableModel();
		
		// The icons are built from file paths under sIconPath and set on the arrow buttons, which
		// have no text.
		itsUpIcon = new ImageIcon( getUpIconFilename() );
		itsDnIcon = new ImageIcon( getDnIconFilename() );
		upButton.setIcon( itsUpIcon );
		dnButton.setIcon( itsDnIcon );
		
		this.setTitle( "File Filters Dialog" );
		for( int i=0; i < theFilters.size(); i++ ) {
			FileFilterPacket aPacket = (FileFilterPacket) theFilters.elementAt( i );
			itsFilters.add( aPacket );
		}
		filterTable.setModel( itsFilters );
		
		// Item order is None, Simple, External, so a fresh combo starts on None. Listeners are
		// registered further down, so filling the combos here triggers no updateRow or
		// grayControls.
		keyCombo.addItem( FileFilterPacket.sRulesNone );
		keyCombo.addItem( FileFilterPacket.sRulesSimple );
		keyCombo.addItem( FileFilterPacket.sRulesExternal );

		indentCombo.addItem( FileFilterPacket.sRulesNone );
		indentCombo.addItem( FileFilterPacket.sRulesSimple );
		indentCombo.addItem( FileFilterPacket.sRulesExternal );

		//{{INIT_CONTROLS
		getContentPane().setLayout(null);
		// This content-area size is what addNotify later enlarges by the window insets.
		this.setSize(432,473);
		this.setVisible(false);
		listLabel.setText("Current filters...");
		getContentPane().add(listLabel);
		listLabel.setBounds(10,20,168,26);
		okButton.setBorder(bevelBorderR);
		okButton.setText("OK");
		okButton.setActionCommand("OK");
		getContentPane().add(okButton);
		okButton.setBounds(340,430,80,30);
		cancelButton.setBorder(bevelBorderR);
		cancelButton.setText("Cancel");
		cancelButton.setActionCommand("Cancel");
		getContentPane().add(cancelButton);
		cancelButton.setBounds(340,395,80,30);
		// The table is placed directly on the content pane with fixed bounds.
		filterTable.setBorder(bevelBorderL);
		getContentPane().add(filterTable);
		filterTable.setBounds(10,45,320,160);
		remButton.setBorder(bevelBorderR);
		remButton.setText("Remove");
		remButton.setActionCommand("Remove");
		getContentPane().add(remButton);
		remButton.setBounds(340,45,80,30);
		addButton.setBorder(bevelBorderR);
		addButton.setText("Add");
		addButton.setActionCommand("Add");
		getContentPane().add(addButton);
		addButton.setBounds(340,82,80,30);
		filterLabel.setText("Filter ................................................");
		getContentPane().add(filterLabel);
		filterLabel.setBounds(10,220,145,30);
		descLabel.setText("Description ..........................");
		getContentPane().add(descLabel);
		descLabel.setBounds(10,255,145,30);
		getContentPane().add(filterValue);
		filterValue.setBounds(155,220,175,30);
		getContentPane().add(descValue);
		descValue.setBounds(155,255,175,30);
		upButton.setBorder(bevelBorderR);
		getContentPane().add(upButton);
		upButton.setBounds(340,170,35,35);
		dnButton.setBorder(bevelBorderR);
		getContentPane().add(dnButton);
		dnButton.setBounds(385,170,35,35);
		keyLabel.setText("Color coding ......................................");
		getContentPane().add(keyLabel);
		keyLabel.setBounds(10,325,145,30);
		getContentPane().add(keyCombo);
		keyCombo.setBounds(155,325,175,30);
		getContentPane().add(keyFile);
		keyFile.setBounds(155,360,175,30);
		indentLabel.setText("Indentation .................................");
		getContentPane().add(indentLabel);
		indentLabel.setBounds(10,395,145,30);
		getContentPane().add(indentCombo);
		indentCombo.setBounds(155,395,175,30);
		keyExtFile.setText("rules file:");
		getContentPane().add(keyExtFile);
		keyExtFile.setBounds(95,360,60,30);
		indentExtFile.setText("rules file:");
		getContentPane().add(indentExtFile);
		indentExtFile.setBounds(95,430,60,30);
		getContentPane().add(indentFile);
		indentFile.setBounds(155,430,175,30);
		resetButton.setBorder(bevelBorderR);
		resetButton.setText("Reset All to Default");
		getContentPane().add(resetButton);
		resetButton.setBounds(155,11,175,30);
		caseLabel.setText("Case sensitive .............................");
		getContentPane().add(caseLabel);
		caseLabel.setBounds(10,290,145,30);
		getContentPane().add(caseCheck);
		caseCheck.setBounds(155,290,30,30);
		//}}

		WindowUtilities.centerWindowInScreen( this );

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// Listeners are attached only after all controls are filled and placed, so none of the
		// setup above fires a handler.
		okButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		SymMouse aSymMouse = new SymMouse(this);
		filterTable.addMouseListener(aSymMouse);
		remButton.addActionListener(lSymAction);
		addButton.addActionListener(lSymAction);
		upButton.addActionListener(lSymAction);
		dnButton.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		keyCombo.addItemListener(lSymItem);
		indentCombo.addItemListener(lSymItem);
		SymKey aSymKey = new SymKey(this);
		indentFile.addKeyListener(aSymKey);
		keyFile.addKeyListener(aSymKey);
		filterValue.addKeyListener(aSymKey);
		descValue.addKeyListener(aSymKey);
		resetButton.addActionListener(lSymAction);
		// The checkbox shares SymItem with the two combos, so toggling it rewrites the selected
		// row like any other edit.
		caseCheck.addItemListener(lSymItem);
		//}}

		grayControls();
	}
	/**
	 * Used only by the Reset handler to restore default filters.
	 */
	IFileFilterDialogOwner itsOwner = null;

	//{{DECLARE_CONTROLS
	JLabel listLabel = new JLabel();
	JButton okButton = new JButton();
	/**
	 * BevelBorder type 0 is RAISED and type 1 (bevelBorderL) is LOWERED.
	 */
	BevelBorder bevelBorderR = new BevelBorder(0);
	JButton cancelButton = new JButton();
	JTable filterTable = new JTable();
	BevelBorder bevelBorderL = new BevelBorder(1);
	JButton remButton = new JButton();
	JButton addButton = new JButton();
	JLabel filterLabel = new JLabel();
	JLabel descLabel = new JLabel();
	JTextField filterValue = new JTextField();
	JTextField descValue = new JTextField();
	JButton upButton = new JButton();
	JButton dnButton = new JButton();
	JLabel keyLabel = new JLabel();
	JComboBox keyCombo = new JComboBox();
	JTextField keyFile = new JTextField();
	JLabel indentLabel = new JLabel();
	JComboBox indentCombo = new JComboBox();
	JLabel keyExtFile = new JLabel();
	JLabel indentExtFile = new JLabel();
	JTextField indentFile = new JTextField();
	JButton resetButton = new JButton();
	JLabel caseLabel = new JLabel();
	JCheckBox caseCheck = new JCheckBox();
	//}}

	boolean frameSizeAdjusted = false;

	//********************************************************************************
	// Listeners
	//********************************************************************************
	class SymAction implements ActionListener
	{
		/**
		 * Routes each button's action to its handler by comparing the event source. The buttons
		 * are distinct objects, so each event matches at most one branch even though the second
		 * chain starts with a plain if.
		 */
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if( object == okButton )
				okButton_actionPerformed(event);
			else if( object == cancelButton )
				cancelButton_actionPerformed(event);
			else if( object == remButton )
				remButton_actionPerformed(event);
			else if( object == addButton )
				addButton_actionPerformed(event);
			if( object == upButton )
				upButton_actionPerformed(event);
			else if( object == dnButton )
				dnButton_actionPerformed(event);
			else if( object == resetButton )
				resetButton_actionPerformed(event);
		}
	}
	/**
	 * Holds the dialog explicitly instead of being an inner class, and passes only clicks on the
	 * filter table on to it.
	 */
	static class SymMouse extends MouseAdapter
	{
		SymMouse(FileFilterDialog frm) { dialog = frm; }
		
		private final FileFilterDialog dialog;

		public void mouseClicked(MouseEvent event)
		{
			Object object = event.getSource();
			if( object == dialog.filterTable )
				dialog.filterTable_mouseClicked(event);
		}
	}
	/**
	 * A JComboBox change fires both a deselect and a select event, so updateRow and grayControls
	 * run twice per change with the same result.
	 */
	class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if( object == keyCombo )  {
				keyCombo_itemStateChanged(event);
			}
			else if( object == indentCombo )  {
				indentCombo_itemStateChanged(event);
			}
			else if( object == caseCheck )  {
				caseCheck_itemStateChanged(event);
			}
		}
	}
	/**
	 * Reacts on key release, when the text field already holds the typed character, so updateRow
	 * copies the current text. The filter and description fields need no extra step and call
	 * updateRow directly.
	 */
	static class SymKey extends KeyAdapter
	{
		SymKey(FileFilterDialog frm) { dialog = frm; }
		
		private final FileFilterDialog dialog;
		
		public void keyReleased(KeyEvent event)
		{
			Object object = event.getSource();
			if( object == dialog.indentFile ) {
				dialog.indentFile_keyReleased(event);
			}
			else if( object == dialog.keyFile ) {
				dialog.keyFile_keyReleased(event);
			}
			else if( object == dialog.filterValue || object == dialog.descValue ) {
				dialog.updateRow();
			}
		}
	}
}
