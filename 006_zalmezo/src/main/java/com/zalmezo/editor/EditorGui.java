/*
 * Builds and drives the menu bar, three toolbars, the popup menu and the editing keystrokes for a
 * set of text editors, and routes each command to whichever editor is currently active. Each
 * command exists once, as a named Action in a table; menus, toolbar buttons, keymaps and the popup
 * all look actions up by name, and each action calls back into a handler here that either works on
 * the active editor or hands off to the owner interface. Whether a control is enabled depends on a
 * bitmask of permitted actions, on the active editor, and on its caret range and undo state;
 * toolbar buttons refresh when those change, and menu items refresh when their menu opens. A stack
 * of recently used paths is restored from the application state at start, rebuilt into the File
 * menu each time it opens, and written back when the application closes. initializeOurself must
 * run once before anything else, in the order it lays out, because menus and toolbars resolve
 * actions and owner data built by its earlier steps.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.IApplicationCloseListener;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CMyFileFilter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

/**
 * Menu bar that also owns the toolbars and the dialogs. It registers itself as listener for its
 * own menus, for the goto button's size, for dialog callbacks and for application close, so most
 * of its entry points are callbacks rather than direct calls from the owner.
 */
public class EditorGui extends JMenuBar implements MenuListener, ComponentListener, IFileFilterDialogOwner, 
                                                   IFindReplaceDialogOwner, IEditorStyleDialogOwner, 
                                                   IApplicationCloseListener {
    /**
     * Performs every command this class does not carry out itself, and supplies application state,
     * filters, the top-level frame and toolbar hosting; it is set only by initializeOurself.
     */
    protected IEditorGuiOwner   itsOwner = null;
    /**
     * Editor that commands act on; null when none is active, and then most buttons and menu items
     * are disabled.
     */
    protected Editor            itsActiveEditor = null;
    /**
     * Folder the Open and Save As choosers start in; restored from and saved to the application
     * state, and updated only after a file is chosen and approved.
     */
    protected String            itsLastDirectory = null;
    /**
     * Filter string compared against each chooser filter's getFilterString to preselect it;
     * restored at start and saved at close.
     */
    protected String            itsLastFileFilter = null;
    /**
     * Maps the menu name constants to the JMenu objects built by createMenuBar.
     */
    protected Hashtable         itsMenus = null;
    /**
     * Editors added through addEditor, each stored as both key and value, so the table works as a
     * set.
     */
    protected Hashtable         itsEditors = null;
    /**
     * Maps the toolbar name constants to the EditorToolBar objects built by createToolBars.
     */
    protected Hashtable         itsToolBars = null;
    /**
     * Maps the action name constants to the single shared Action instances that menus, toolbars,
     * the popup and the keymaps all use.
     */
    protected Hashtable         itsMenuActions = null;
    /**
     * Maps each added editor to its EditorActions; the cut, copy, paste and select-all handlers
     * fetch the editor's own text actions from it.
     */
    protected Hashtable         itsEditorActions = null;
    /**
     * Bitmask of permitted commands; a set bit lets the matching button or menu item be enabled,
     * and isActionEnabled tests it against a mask.
     */
    protected long              itsEnabledActions;
    /**
     * FileFilterPacket list obtained from the owner; feeds the choosers and is edited in place by
     * the filters dialog.
     */
    protected Vector            itsFilters = null;
    /**
     * Largest number of recent paths shown in the File menu and written at close; older entries
     * beyond it are dropped when the menu is rebuilt.
     */
    protected int               itsNumMruFile = 5;
    /**
     * Recently used paths, most recent on top; addFileToMruList keeps one entry per path, compared
     * without regard to case.
     */
    protected Stack             itsOpenedFiles = null;
    /**
     * Menu items currently inserted into the File menu for recent paths, kept so the next rebuild
     * can remove them.
     */
    protected Vector            itsMruFilesMenuItems = null;
    /**
     * Set once the find field has taken the goto button's height, so later resizes leave the field
     * alone.
     */
    protected boolean           itsFindWordSized;
    protected FindWordAction    itsFindWord;
    /**
     * Case-sensitive and whole-word flags passed to every search; toggled by the toolbar buttons
     * and copied back from the find and replace dialogs.
     */
    protected boolean           itsFindCaseS;
    protected boolean           itsFindWhole;
    /**
     * Each flag button keeps two borders, the one it was created with and a lowered bevel, and
     * toggleFindButtons swaps between them to show whether its flag is on.
     */
    protected Border            itsFindCaseSBorderI;
    protected Border            itsFindCaseSBorderO;
    protected Border            itsFindWholeBorderI;
    protected Border            itsFindWholeBorderO;
    /**
     * Last selection range reported for the active editor; equal values mean no selection, which
     * disables cut, copy and the text transforms.
     */
    protected int               itsCaretBeg;
    protected int               itsCaretEnd;

    /**
     * Toolbar buttons, kept so the gray methods can enable each one on its own; all are null until
     * createToolBars runs.
     */
    protected JButton           itsNewButton = null;
    protected JButton           itsInsertButton = null;
    protected JButton           itsOpenButton = null;
    protected JButton           itsCloseButton = null;
    protected JButton           itsSaveButton = null;
    protected JButton           itsCutButton = null;
    protected JButton           itsCopyButton = null;
    protected JButton           itsPasteButton = null;
    protected JButton           itsFindFwdButton = null;
    protected JButton           itsFindBckButton = null;
    protected JButton           itsFindCaseSButt = null;
    protected JButton           itsFindWholeButt = null;
    protected JButton           itsIndentButt = null;
    protected JButton           itsOutdentButt = null;
    protected JButton           itsUpperButt = null;
    protected JButton           itsLowerButt = null;
    protected JButton           itsGotoButt = null;
    protected JButton           itsUndoButt = null;
    protected JButton           itsRedoButt = null;

    /**
     * Read by showToolbars to decide whether each toolbar is added to or removed from the owner.
     */
    protected boolean           itsShowFileToolbar = true;
    protected boolean           itsShowEditToolbar = true;
    protected boolean           itsShowFindToolbar = true;
    protected boolean           itsShowViewToolbar = true;

    /**
     * Menus and items, kept so the menu-opening handlers can set their enabled state each time a
     * menu is shown.
     */
    protected JMenu             itsFileMenu = null;
    protected JMenu             itsEditMenu = null;
    protected JMenu             itsFindMenu = null;
    protected JMenu             itsToolMenu = null;
    protected JMenu             itsHelpMenu = null;
    protected JMenuItem         itsExitMenuItem = null;
    protected JMenuItem         itsNewMenuItem = null;
    protected JMenuItem         itsOpenMenuItem = null;
    protected JMenuItem         itsInsertMenuItem = null;
    protected JMenuItem         itsCloseMenuItem = null;
    protected JMenuItem         itsSaveMenuItem = null;
    protected JMenuItem         itsSaveAsMenuItem = null;
    protected JMenuItem         itsUndoMenuItem = null;
    protected JMenuItem         itsRedoMenuItem = null;
    protected JMenuItem         itsCutMenuItem = null;
    protected JMenuItem         itsCopyMenuItem = null;
    protected JMenuItem         itsPasteMenuItem = null;
    protected JMenuItem         itsSelectAllMenuItem = null;
    protected JMenuItem         itsFindFilesMenuItem = null;
    protected JMenuItem         itsFindMenuItem = null;
    protected JMenuItem         itsReplMenuItem = null;
    protected JMenuItem         itsPropsMenuItem = null;
    protected JMenuItem         itsFiltersMenuItem = null;
    protected JMenuItem         itsGotoMenuItem = null;
    protected JMenuItem         itsHelpMenuItem = null;
    protected JMenuItem         itsHelpAboutMenuItem = null;

    /**
     * Action for one recent-file entry in the File menu; the string passed in serves both as the
     * item label and as the path it opens.
     */
    class MruFilesAction extends AbstractAction 
    {
        int     itsWhich;
        String  itsFilespec;

        /**
         * theWhich is the entry's position among the inserted items, counting from zero for the
         * most recent path.
         */
        public MruFilesAction( int theWhich, String theFilespec )
        {
            super( theFilespec );
            itsWhich = 0;
            itsFilespec = null;
            itsWhich = theWhich;
            itsFilespec = theFilespec;
        }
        public void actionPerformed(ActionEvent theE)
        {
            onMruFilesAction(theE,itsFilespec);
        }
        /**
         * Returns the path, so the action prints as the file it opens.
         */
        public String toString()
        {
            return itsFilespec;
        }
    }
    /**
     * Fixed-size search field on the find toolbar; pressing Enter in it runs the forward search
     * with the current text and flags.
     */
    class FindWordAction extends JTextField implements KeyListener
    {
        int itsW,itsH;
        public FindWordAction()
        {
            itsW = 0;
            itsH = 0;
            addKeyListener(this);
            // Width fits eight 'w' characters in the field's font. Height is the font's line
            // height plus the top and bottom insets plus 4 pixels: a 16-pixel line with 2-pixel
            // insets gives 24, until setHeight replaces it.
            Font aFont = getFont();
            FontMetrics aMetrics = getFontMetrics(aFont);
            Insets aInsets = getInsets();
            itsH = aMetrics.getHeight() + aInsets.top + aInsets.bottom + 4;
            itsW = aMetrics.stringWidth("wwwwwwww");
        }
        /**
         * Every size query returns the same computed dimension, so a layout manager can neither
         * stretch nor shrink the field.
         */
        public Dimension    getMaximumSize()    { return getSize(); }
        public Dimension    getMinimumSize()    { return getSize(); }
        public Dimension    getPreferredSize()  { return getSize(); }
        public Dimension    getSize()           { return new Dimension(itsW,itsH); }
        public void keyPressed(KeyEvent e)
        {
            // Enter calls the forward search with a null event, which onFindFwdAction never reads.
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                onFindFwdAction(null);
            }
        }
        public void keyReleased(KeyEvent e)
        {
        }
        public void keyTyped(KeyEvent e)
        {
        }
        /**
         * Called once from componentResized to match the goto button's height; the width stays as
         * first computed.
         */
        public void setHeight(int theH)
        {
            itsH = theH;
            Dimension aSize = new Dimension(itsW,itsH);
            setSize( aSize );
        }
    }
    /**
     * Help About action whose visible name is replaced by the text the owner supplies for this
     * GUI.
     */
    class HelpAboutAction extends AbstractAction 
    {
        EditorGui   itsGui;

        /**
         * Reads itsOwner from the GUI, so it can be built only after initializeOurself has set the
         * owner; the label given to super is overwritten by putValue.
         */
        public HelpAboutAction( EditorGui theGui )
        {
            super( "Help About", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"helpAbout.gif")) );
            itsGui = null;
            IEditorGuiOwner   aOwner = theGui.itsOwner;
            itsGui = theGui;
            String aText = aOwner.IEditorGuiOwner_getHelpAboutText(theGui);
            putValue( AbstractAction.NAME, aText );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onHelpAboutAction(theE);
        }
    }
    /**
     * Same pattern as HelpAboutAction, with the owner's help text as the visible name.
     */
    class HelpAction extends AbstractAction 
    {
        EditorGui   itsGui;

        public HelpAction( EditorGui theGui )
        {
            super( "Help", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"help.gif")) );
            itsGui = null;
            IEditorGuiOwner   aOwner = theGui.itsOwner;
            itsGui = theGui;
            String aText = aOwner.IEditorGuiOwner_getHelpText(theGui);
            putValue( AbstractAction.NAME, aText );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onHelpAction(theE);
        }
    }
    /**
     * Each action class from here on supplies only a label and, where given, an icon from the
     * editor icon folder, and forwards the event to the matching handler of the enclosing GUI.
     */
    class FiltersAction extends AbstractAction 
    {
        public FiltersAction( )
        {
            super( "File Filters..." );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFiltersAction(theE);
        }
    }
    class PropsAction extends AbstractAction 
    {
        public PropsAction( )
        {
            super( "Properties..." );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onPropsAction(theE);
        }
    }
    class ReplaceAction extends AbstractAction 
    {
        public ReplaceAction( )
        {
            super( "Replace...", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findRepl.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onReplaceAction(theE);
        }
    }
    /**
     * Flips the case-sensitive flag; the button border then shows the new state.
     */
    class FindCaseAction extends AbstractAction 
    {
        public FindCaseAction( )
        {
            super( "Case-Sensitive Search", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findCase.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindCaseAction(theE);
        }
    }
    /**
     * Flips the whole-word flag; the button border then shows the new state.
     */
    class FindWholeAction extends AbstractAction 
    {
        public FindWholeAction( )
        {
            super( "Find Whole Word", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findHole.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindWholeAction(theE);
        }
    }
    class FindBckAction extends AbstractAction 
    {
        public FindBckAction( )
        {
            super( "Find Bck", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findBck.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindBckAction(theE);
        }
    }
    class FindFwdAction extends AbstractAction 
    {
        public FindFwdAction( )
        {
            super( "Find Fwd", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findFwd.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindFwdAction(theE);
        }
    }
    class FindFilesAction extends AbstractAction 
    {
        public FindFilesAction( )
        {
            super( "Find in Files...", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findFiles.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindFilesAction(theE);
        }
    }
    /**
     * Its handler passes the first flag as true to the editor's search, unlike the forward and
     * backward searches.
     */
    class FindTopAction extends AbstractAction 
    {
        public FindTopAction( )
        {
            super( "Find/Top", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"findTop.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindTopAction(theE);
        }
    }
    class FindAction extends AbstractAction 
    {
        public FindAction( )
        {
            super( "Find...", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"find.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onFindAction(theE);
        }
    }
    class RedoAction extends AbstractAction 
    {
        public RedoAction( )
        {
            super( "Redo", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"redo.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onRedoAction(theE);
        }
    }
    class UndoAction extends AbstractAction 
    {
        public UndoAction( )
        {
            super( "Undo", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"undo.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onUndoAction(theE);
        }
    }
    class GotoAction extends AbstractAction 
    {
        public GotoAction( )
        {
            super( "Goto", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"goto.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onGotoAction(theE);
        }
    }
    class LowerAction extends AbstractAction 
    {
        public LowerAction( )
        {
            super( "Lowercase", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"lower.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onLowerAction(theE);
        }
    }
    class UpperAction extends AbstractAction 
    {
        public UpperAction( )
        {
            super( "Uppercase", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"upper.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onUpperAction(theE);
        }
    }
    class OutdentAction extends AbstractAction 
    {
        public OutdentAction( )
        {
            super( "Unindent", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"outdent.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onOutdentAction(theE);
        }
    }
    class IndentAction extends AbstractAction 
    {
        public IndentAction( )
        {
            super( "Indent", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"indent.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onIndentAction(theE);
        }
    }
    /**
     * Built with a null icon; it appears only in the Edit menu.
     */
    class SelectAllAction extends AbstractAction 
    {
        public SelectAllAction( )
        {
            super( "Select All", null );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onSelectAllAction(theE);
        }
    }
    class PasteAction extends AbstractAction 
    {
        public PasteAction( )
        {
            super( "Paste", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"paste.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onPasteAction(theE);
        }
    }
    class CopyAction extends AbstractAction 
    {
        public CopyAction( )
        {
            super( "Copy", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"copy.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onCopyAction(theE);
        }
    }
    class CutAction extends AbstractAction 
    {
        public CutAction( )
        {
            super( "Cut", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"cut.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onCutAction(theE);
        }
    }
    class SaveAsAction extends AbstractAction 
    {
        public SaveAsAction( )
        {
            super( "SaveAs", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"saveAs.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onSaveAsAction(theE);
        }
    }
    class SaveAction extends AbstractAction 
    {
        public SaveAction( )
        {
            super( "Save", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"save.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onSaveAction(theE);
        }
    }
    class CloseAction extends AbstractAction 
    {
        public CloseAction( )
        {
            super( "Close", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"close.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onCloseAction(theE);
        }
    }
    class InsertAction extends AbstractAction 
    {
        public InsertAction( )
        {
            super( "Insert", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"insert.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onInsertAction(theE);
        }
    }
    class OpenAction extends AbstractAction 
    {
        public OpenAction( )
        {
            super( "Open", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"open.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onOpenAction(theE);
        }
    }
    /**
     * Leaves shutdown to the owner; this class asks nothing about unsaved documents on this path.
     */
    class ExitAction extends AbstractAction 
    {
        public ExitAction( )
        {
            super( "Exit", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"exit.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onExitAction(theE);
        }
    }
    class NewAction extends AbstractAction 
    {
        public NewAction( )
        {
            super( "New", new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"new.gif")) );
        }
        public void actionPerformed(ActionEvent theE)
        {
            onNewAction(theE);
        }
    }

    /**
     * Group and value names under which settings are kept in the application state; recent paths
     * use kMruFiles followed by an index, so the most recent is stored as MruFiles0.
     */
    static final String         kGroup = "EditorGui";
    static final String         kNumMruFiles = "NumMruFiles";
    static final String         kLastFileFilter = "LastFileFilter";
    static final String         kLastDirectory = "LastDirectory";
    static final String         kMruFiles = "MruFiles";

    public static final int kBorder              = 2;

    /**
     * Folder for every action icon; the static block sets it before any action constructor reads
     * it.
     */
    public static String    sIconPath		= null;
    /**
     * Keys into itsMenuActions; menus, toolbars, the popup and the keymaps look up actions by
     * these strings.
     */
    public static String    sExitAction		= "sExitAction";	
    public static String    sNewAction		= "sNewAction";		
    public static String    sOpenAction		= "sOpenAction";	
    public static String    sInsertAction	= "sInsertAction";	
    public static String    sCloseAction	= "sCloseAction";	
    public static String    sSaveAction		= "sSaveAction";	
    public static String    sSaveAsAction	= "sSaveAsAction";	
    public static String    sCutAction		= "sCutAction";		
    public static String    sCopyAction		= "sCopyAction";	
    public static String    sPasteAction	= "sPasteAction";	
    public static String    sSelectAllAction = "sSelectAllAction";
    public static String    sFindAction		= "sFindAction";	
    public static String    sFindTextAction	= "sFindTextAction";	
    public static String    sFindTopAction	= "sFindTopAction";		
    public static String    sFindFilesAction = "sFindFilesAction";
    public static String    sFindFwdAction	= "sFindFwdAction"; 	
    public static String    sFindBckAction	= "sFindBckAction"; 	
    public static String    sFindWholeAction = "sFindWholeAction";
    public static String    sFindCaseAction	= "sFindCaseAction"; 	
    public static String    sReplaceAction	= "sReplaceAction"; 	
    public static String    sPropertiesAction= "sPropertiesAction";
    public static String    sFiltersAction	= "sFiltersAction"; 	
    public static String    sUndoAction		= "sUndoAction";	
    public static String    sRedoAction		= "sRedoAction";	
    public static String    sIndentAction	= "sIndentAction";	
    public static String    sOutdentAction	= "sOutdentAction";	
    public static String    sUpperAction	= "sUpperAction";	
    public static String    sLowerAction	= "sLowerAction";	
    public static String    sGotoAction		= "sGotoAction";	
    public static String    sHelpAction		= "sHelpAction";	
    public static String    sHelpAboutAction = "sHelpAboutAction";
    /**
     * Keys into itsToolBars, also used as the titles of the toolbars built by createToolBars.
     */
    public static String    sFileToolBar    = "File";
    public static String    sEditToolBar    = "Edit";
    public static String    sFindToolBar    = "Find";
    public static String    sViewToolBar    = "View";
    /**
     * Keys into itsMenus for getMenu; the Find key maps to the menu titled Search.
     */
    public static String    kFileMenu       = "File";
    public static String    kEditMenu       = "Edit";
    public static String    kFindMenu       = "Find";
    public static String    kToolMenu       = "Tool";
    public static String    kHelpMenu       = "Help";
    public static int       sToolbarObjectHeight=26;

    /**
     * Runs once at class load, before any action is built, and appends the editor subfolder to the
     * system icon path.
     */
    static
    {
        sIconPath = MySystem.sZalmezoIconPath;
        sIconPath = MySystem.concatenateFileSpecs(sIconPath,"editor");
    }

    /**
     * Builds the GUI and initializes it in one step.
     */
    public EditorGui( IEditorGuiOwner theOwner )
    {
        this(theOwner,true);
    }
    /**
     * Resets every field, then builds menus and toolbars only when theInitialize is true.
     * Otherwise the owner, the tables and the components stay null until a later initializeOurself
     * call, and every method that uses them has to wait for it.
     */
    public EditorGui( IEditorGuiOwner theOwner, boolean theInitialize )
    {
        super();
        itsActiveEditor = null;
        itsLastDirectory = null;
        itsLastFileFilter = null;
        itsMenus = null;
        itsEditors = null;
        itsToolBars = null;
        itsMenuActions = null;
        itsEditorActions = null;
        itsFilters = null;
        itsNumMruFile = 5;
        itsOpenedFiles = null;
        itsMruFilesMenuItems = null;
        itsCaretBeg = 0;
        itsCaretEnd = 0;
        itsNewButton = null;
        itsInsertButton = null;
        itsOpenButton = null;
        itsCloseButton = null;
        itsSaveButton = null;
        itsCutButton = null;
        itsCopyButton = null;
        itsPasteButton = null;
        itsFindFwdButton = null;
        itsFindBckButton = null;
        itsFindCaseSButt = null;
        itsFindWholeButt = null;
        itsIndentButt = null;
        itsOutdentButt = null;
        itsUpperButt = null;
        itsLowerButt = null;
        itsGotoButt = null;
        itsUndoButt = null;
        itsRedoButt = null;
        itsShowFileToolbar = true;
        itsShowEditToolbar = true;
        itsShowFindToolbar = true;
        itsShowViewToolbar = true;
        itsFileMenu = null;
        itsEditMenu = null;
        itsFindMenu = null;
        itsToolMenu = null;
        itsHelpMenu = null;
        itsExitMenuItem = null;
        itsNewMenuItem = null;
        itsOpenMenuItem = null;
        itsInsertMenuItem = null;
        itsCloseMenuItem = null;
        itsSaveMenuItem = null;
        itsSaveAsMenuItem = null;
        itsUndoMenuItem = null;
        itsRedoMenuItem = null;
        itsCutMenuItem = null;
        itsCopyMenuItem = null;
        itsPasteMenuItem = null;
        itsSelectAllMenuItem = null;
        itsFindFilesMenuItem = null;
        itsFindMenuItem = null;
        itsReplMenuItem = null;
        itsPropsMenuItem = null;
        itsFiltersMenuItem = null;
        itsGotoMenuItem = null;
        itsHelpMenuItem = null;
        itsHelpAboutMenuItem = null;
        itsFindWord = null;
        itsFindWordSized = false;
        itsFindCaseS = false;
        itsFindWhole = false;
        itsFindCaseSBorderO = null;
        itsFindCaseSBorderI = null;
        itsFindWholeBorderO = null;
        itsFindWholeBorderI = null;

        if (theInitialize)
            initializeOurself(theOwner);
    }
	/**
	 * Writes the count of recent paths, up to itsNumMruFile of them with the most recent as
	 * MruFiles0, plus the last folder and filter. Example: with c on top of a, b, c and a limit of
	 * 5 it stores 3, MruFiles0=c, MruFiles1=b and MruFiles2=a. The paths are popped, so the stack
	 * loses everything it writes.
	 */
	public void IApplicationCloseListener_onClose()
	{
        ApplicationState aState = itsOwner.IEditorGuiOwner_getApplicationState(this);
        // Clamping to the limit keeps the stored count equal to the number of values written.
        int aMruFilesSize = itsOpenedFiles.size();
        if (aMruFilesSize > itsNumMruFile)
            aMruFilesSize = itsNumMruFile;
        aState.putInteger(kGroup,kNumMruFiles,aMruFilesSize);
        // Popping from the top puts the newest path under index 0, the order
        // getMostRecentlyUsedFiles expects.
        for (int i = 0;i < aMruFilesSize;i++) {
            String aString = (String) itsOpenedFiles.pop();
            StringBuffer aValueName = new StringBuffer( kMruFiles );
            aValueName.append( Integer.toString(i) );
            aState.putString(kGroup,aValueName.toString(),aString);
        }
        aState.putString(kGroup,kLastDirectory,itsLastDirectory);
        aState.putString(kGroup,kLastFileFilter,itsLastFileFilter);
    }
    /**
     * Dialogs that close hand keyboard focus back to the editor through the owner.
     */
    public void IEditorStyleDialogOwner_onClose()
	{
		itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    /**
     * The filters dialog's reset asks the owner to refill the given vector with default filters.
     */
    public void IFileFilterDialogOwner_resetToDefaultValues(Vector theFilters)
	{
		itsOwner.IEditorGuiOwner_resetFileFiltersToDefaultValues(this,theFilters);
    }
    /**
     * Search requested from the find dialog; passes the first flag as false and does nothing when
     * no editor is active.
     */
    public void IFindDialogOwner_findText( String theText, boolean theBackwards, boolean theCaseS, boolean theWhole )
	{
        if (itsActiveEditor != null) {
            itsActiveEditor.findText(false,theBackwards,theText,theCaseS,theWhole);
        }
    }
	public void IFindDialogOwner_onClose()
	{
        itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    /**
     * Replaces the active editor's selection with the dialog's text; does nothing without an
     * active editor.
     */
    public void IFindReplaceDialogOwner_replace(String theText)
	{
		if (itsActiveEditor != null) {
            itsActiveEditor.replaceSelectedText(theText);
        }
    }
    /**
     * Replace-all uses the flags the dialog passes, not the toolbar flags.
     */
    public void IFindReplaceDialogOwner_replaceAll(String theText, String theNewText, boolean theCaseS, boolean theWhole)
	{
		if (itsActiveEditor != null) {
            itsActiveEditor.replaceAll(theText,theNewText,theCaseS,theWhole);
        }
    }
    /**
     * Registers an editor in both tables, so adding the same editor again replaces its entries.
     * Its keymap is installed and its path moves to the top of the recent list. It does not make
     * the editor active; onActivateEditor does that.
     */
    public void addEditor( Editor theEditor )
    {
        itsEditors.put(theEditor,theEditor);
        itsEditorActions.put(theEditor,new EditorActions(theEditor));

        createKeymapForEditor(theEditor);

        addFileToMruList(theEditor.getPath());
    }
    /**
     * Moves thePath to the top of the recent stack. The loop stops at the first match without
     * regard to case, leaving aFoundIndex on it; with no match the index is not used. Example:
     * adding b to a, B, c removes B at index 1 and pushes b, giving a, c, b.
     */
    protected void addFileToMruList( String thePath )
    {
        int aFoundIndex = 0;
        boolean aExists = false;
        int aNumMruFiles = itsOpenedFiles.size();
        for (int i = 0;i < aNumMruFiles && !aExists;i++) {
            String aPath = (String) itsOpenedFiles.elementAt(i);
            aExists = aPath.compareToIgnoreCase(thePath) == 0;
            aFoundIndex = i;
        }
        if (aExists) {
            itsOpenedFiles.removeElementAt(aFoundIndex);
        }
        itsOpenedFiles.push(thePath);
    }
    /**
     * Beeps and shows a modal question. When the application is closing, Cancel is left out, so
     * the reply is YES, NO or CLOSED.
     */
    protected int askUserAboutClosingEditedDocument(boolean theClosingApp)
    {
        MySystem.beep();

        int aButtons = JOptionPane.YES_NO_CANCEL_OPTION;
        if (theClosingApp)
            aButtons = JOptionPane.YES_NO_OPTION;

        int aResponse =
            JOptionPane.showConfirmDialog(
                this,
                "This file has been edited.  Do you want to save it?",
                "File not Saved",
                aButtons,
                JOptionPane.INFORMATION_MESSAGE);
        return aResponse;
    }
    /**
     * Removes the recent-file items inserted by the last rebuild. Failures to remove are ignored
     * so the list is still cleared, and it must run before insertMruFilesIntoMenu or entries would
     * pile up.
     */
    protected void cleanMruFilesFromMenu()
    {
        int aNumMruItems = itsMruFilesMenuItems.size();
        if (aNumMruItems > 0) {
            for (int i = 0;i < aNumMruItems;i++) {
                JMenuItem aMenuItem = (JMenuItem) itsMruFilesMenuItems.elementAt(i);
                try {
                    itsFileMenu.remove(aMenuItem);
                } catch (Exception theX) {
                }
                aMenuItem = null;
            }
        }
        itsMruFilesMenuItems.removeAllElements();
    }
    public void componentHidden(ComponentEvent e)
    {
    }
    public void componentMoved(ComponentEvent e)
    {
    }
    public void componentResized(ComponentEvent e)
    {
        Object aSource = e.getSource();
        // size the find field to the height of the goto button once it is laid out
        if (aSource == itsGotoButt)
            if (!itsFindWordSized) {
                Dimension aSize = itsGotoButt.getSize();
                if (aSize.height > 0) {
                    // The flag is set before resizing so any later resize of the button skips this
                    // branch.
                    itsFindWordSized = true;
                    itsFindWord.setHeight(aSize.height);
                }
            }
    }
    public void componentShown(ComponentEvent e)
    {
    }
    /**
     * Menu builders rely on itsMenuActions already existing; each item is kept so
     * onEditMenuOpening can set its state.
     */
    protected JMenu createEditMenu()
    {
        JMenu aEditMenu = new JMenu("Edit");
        itsUndoMenuItem = aEditMenu.add(getMenuAction(sUndoAction));
        itsRedoMenuItem = aEditMenu.add(getMenuAction(sRedoAction));
        aEditMenu.addSeparator();
        itsCutMenuItem = aEditMenu.add(getMenuAction(sCutAction));
        itsCopyMenuItem = aEditMenu.add(getMenuAction(sCopyAction));
        itsPasteMenuItem = aEditMenu.add(getMenuAction(sPasteAction));
        aEditMenu.addSeparator();
        itsSelectAllMenuItem = aEditMenu.add(getMenuAction(sSelectAllAction));
        return aEditMenu;
    }
    /**
     * Layout is New, Open, Insert, Close, separator, Save, Save As, separator, Exit.
     * insertMruFilesIntoMenu relies on Exit being last with a separator just before it, and places
     * recent paths after Save As.
     */
    protected JMenu createFileMenu()
    {
        JMenu aFileMenu = new JMenu("File");
        itsNewMenuItem = aFileMenu.add(getMenuAction(sNewAction));
        itsOpenMenuItem = aFileMenu.add(getMenuAction(sOpenAction));
        itsInsertMenuItem = aFileMenu.add(getMenuAction(sInsertAction));
        itsCloseMenuItem = aFileMenu.add(getMenuAction(sCloseAction));
        aFileMenu.addSeparator();
        itsSaveMenuItem = aFileMenu.add(getMenuAction(sSaveAction));
        itsSaveAsMenuItem = aFileMenu.add(getMenuAction(sSaveAsAction));
        aFileMenu.addSeparator();
        itsExitMenuItem = aFileMenu.add(getMenuAction(sExitAction));
        return aFileMenu;
    }
    /**
     * Titled Search, though stored under kFindMenu.
     */
    protected JMenu createFindMenu()
    {
        JMenu aFindMenu = new JMenu("Search");
        itsFindMenuItem = aFindMenu.add(getMenuAction(sFindAction));
        itsReplMenuItem = aFindMenu.add(getMenuAction(sReplaceAction));
        aFindMenu.addSeparator();
        itsFindFilesMenuItem = aFindMenu.add(getMenuAction(sFindFilesAction));
        aFindMenu.addSeparator();
        itsGotoMenuItem = aFindMenu.add(getMenuAction(sGotoAction));
        return aFindMenu;
    }
    protected JMenu createHelpMenu()
    {
        JMenu aHelpMenu = new JMenu("Help");
        itsHelpMenuItem = aHelpMenu.add(getMenuAction(sHelpAction));
        itsHelpAboutMenuItem = aHelpMenu.add(getMenuAction(sHelpAboutAction));
        return aHelpMenu;
    }
    /**
     * Installs a new keymap whose parent is the editor's current one, so keystrokes not bound here
     * keep their old behaviour. The bound actions are the shared menu actions, so Ctrl+C in any
     * editor copies from whichever editor is active.
     */
    protected void createKeymapForEditor( Editor theEditor )
    {
        KeyStroke aStroke = null;
        Keymap aParent = theEditor.getKeymap();
        Keymap aKeymap = JTextComponent.addKeymap("EditorPane",aParent);

        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sCopyAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sCutAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sPasteAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sUndoAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sRedoAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sFindAction));
        // Shift+Delete and Shift+Insert are second bindings for cut and paste; F3 repeats the
        // forward search with the toolbar text.
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,InputEvent.SHIFT_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sCutAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,InputEvent.SHIFT_MASK,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sPasteAction));
        aStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3,0,false);
        aKeymap.addActionForKeyStroke(aStroke,getMenuAction(sFindFwdAction));

        theEditor.setKeymap(aKeymap);
    }
    /**
     * Builds one action instance per name. HelpAction and HelpAboutAction query the owner while
     * they are built, so itsOwner must already be set.
     */
    protected Hashtable createMenuActions()
    {
        Hashtable aActions = new Hashtable();

        aActions.put(sExitAction, new ExitAction());
        aActions.put(sNewAction, new NewAction());
        aActions.put(sOpenAction, new OpenAction());
        aActions.put(sInsertAction, new InsertAction());
        aActions.put(sSaveAction, new SaveAction());
        aActions.put(sSaveAsAction, new SaveAsAction());
        aActions.put(sNewAction, new NewAction());
        aActions.put(sCloseAction, new CloseAction());
        aActions.put(sIndentAction, new IndentAction());
        aActions.put(sOutdentAction, new OutdentAction());
        aActions.put(sUpperAction, new UpperAction());
        aActions.put(sLowerAction, new LowerAction());
        aActions.put(sCutAction, new CutAction());
        aActions.put(sCopyAction, new CopyAction());
        aActions.put(sPasteAction, new PasteAction());
        aActions.put(sSelectAllAction, new SelectAllAction());
        aActions.put(sUndoAction, new UndoAction());
        aActions.put(sRedoAction, new RedoAction());
        aActions.put(sFindAction, new FindAction());
        aActions.put(sFindTopAction, new FindTopAction());
        aActions.put(sFindFilesAction, new FindFilesAction());
        aActions.put(sFindFwdAction, new FindFwdAction());
        aActions.put(sFindBckAction, new FindBckAction());
        aActions.put(sFindWholeAction, new FindWholeAction());
        aActions.put(sFindCaseAction, new FindCaseAction());
        aActions.put(sReplaceAction, new ReplaceAction());
        aActions.put(sGotoAction, new GotoAction());
        aActions.put(sFiltersAction, new FiltersAction());
        aActions.put(sPropertiesAction, new PropsAction());
        aActions.put(sHelpAction, new HelpAction(this));
        aActions.put(sHelpAboutAction, new HelpAboutAction(this));

        return aActions;
    }
    /**
     * Builds all five menus and registers each one in the table and as a listener even when a
     * preAdd hook keeps it off the bar, so getMenu still returns it.
     */
    protected Hashtable createMenuBar()
    {
        Hashtable aMenus = new Hashtable();

        itsFileMenu = createFileMenu();
        itsEditMenu = createEditMenu();
        itsFindMenu = createFindMenu();
        itsToolMenu = createToolMenu();
        itsHelpMenu = createHelpMenu();

        itsFileMenu.addMenuListener(this);
        itsEditMenu.addMenuListener(this);
        itsFindMenu.addMenuListener(this);
        itsToolMenu.addMenuListener(this);
        itsHelpMenu.addMenuListener(this);

        aMenus.put(kFileMenu,itsFileMenu);
        aMenus.put(kEditMenu,itsEditMenu);
        aMenus.put(kFindMenu,itsFindMenu);
        aMenus.put(kToolMenu,itsToolMenu);
        aMenus.put(kHelpMenu,itsHelpMenu);

        if (preAddFileMenu())
            add(itsFileMenu);
        if (preAddEditMenu())
            add(itsEditMenu);
        if (preAddFindMenu())
            add(itsFindMenu);
        if (preAddToolMenu())
            add(itsToolMenu);
        if (preAddHelpMenu())
            add(itsHelpMenu);

        return aMenus;
    }
    /**
     * Builds the file, edit and find toolbars from the shared actions. Buttons show only their
     * icons, with their text cleared, plus a tooltip; preAddToolbarButton runs before several
     * buttons so a subclass can add components ahead of them. Must run after itsFindWord exists,
     * because the field is placed on the find toolbar.
     */
    protected Hashtable createToolBars()
    {
        Hashtable aToolBars = new Hashtable();
        EditorToolBar aFileBar = new EditorToolBar( sFileToolBar, SwingConstants.HORIZONTAL );

        preAddToolbarButton(aFileBar,sNewAction);
        itsNewButton = aFileBar.add(getMenuAction(sNewAction));
        itsNewButton.setText("");
        itsNewButton.setToolTipText("New");

        preAddToolbarButton(aFileBar,sOpenAction);
        itsOpenButton = aFileBar.add(getMenuAction(sOpenAction));
        itsOpenButton.setText("");
        itsOpenButton.setToolTipText("Open");

        preAddToolbarButton(aFileBar,sInsertAction);
        itsInsertButton = aFileBar.add(getMenuAction(sInsertAction));
        itsInsertButton.setText("");
        itsInsertButton.setToolTipText("Insert FIL File");

        preAddToolbarButton(aFileBar,sCloseAction);
        itsCloseButton = aFileBar.add(getMenuAction(sCloseAction));
        itsCloseButton.setText("");
        itsCloseButton.setToolTipText("Close");

        preAddToolbarButton(aFileBar,sSaveAction);
        itsSaveButton = aFileBar.add(getMenuAction(sSaveAction));
        itsSaveButton.setText("");
        itsSaveButton.setToolTipText("Save");
        aToolBars.put(sFileToolBar,aFileBar);

        EditorToolBar aEditBar = new EditorToolBar( sEditToolBar, SwingConstants.HORIZONTAL );
        preAddToolbarButton(aEditBar,sCutAction);
        itsCutButton = aEditBar.add(getMenuAction(sCutAction));
        itsCutButton.setText("");
        itsCutButton.setToolTipText("Cut");
        preAddToolbarButton(aEditBar,sCopyAction);
        itsCopyButton = aEditBar.add(getMenuAction(sCopyAction));
        itsCopyButton.setText("");
        itsCopyButton.setToolTipText("Copy");
        preAddToolbarButton(aEditBar,sPasteAction);
        itsPasteButton = aEditBar.add(getMenuAction(sPasteAction));
        itsPasteButton.setText("");
        itsPasteButton.setToolTipText("Paste");
        aEditBar.addSeparator();
        itsUndoButt = aEditBar.add(getMenuAction(sUndoAction));
        itsUndoButt.setText("");
        itsUndoButt.setToolTipText("Undo edit");
        itsRedoButt = aEditBar.add(getMenuAction(sRedoAction));
        itsRedoButt.setText("");
        itsRedoButt.setToolTipText("Undo last undo");
        aEditBar.addSeparator();
        itsIndentButt = aEditBar.add(getMenuAction(sIndentAction));
        itsIndentButt.setText("");
        itsIndentButt.setToolTipText("Indent text");
        itsOutdentButt = aEditBar.add(getMenuAction(sOutdentAction));
        itsOutdentButt.setText("");
        itsOutdentButt.setToolTipText("Unindent text");
        itsUpperButt = aEditBar.add(getMenuAction(sUpperAction));
        itsUpperButt.setText("");
        itsUpperButt.setToolTipText("Make text uppercase");
        itsLowerButt = aEditBar.add(getMenuAction(sLowerAction));
        itsLowerButt.setText("");
        itsLowerButt.setToolTipText("Make text lowercase");

        aToolBars.put(sEditToolBar,aEditBar);

        EditorToolBar aFindBar = new EditorToolBar( sFindToolBar, SwingConstants.HORIZONTAL );
        preAddToolbarButton(aFindBar,sFindTextAction);
        // The goto button is watched for resizing so the find field can take its height once the
        // button is laid out.
        itsGotoButt = aFindBar.add(getMenuAction(sGotoAction));
        itsGotoButt.setText("");
        itsGotoButt.setToolTipText("Goto an item or line #");
        itsGotoButt.addComponentListener(this);
        aFindBar.addSeparator();
        // The find field sits between the goto button and the search buttons.
        aFindBar.add(itsFindWord);
        itsFindWord.setToolTipText("Find text");
        preAddToolbarButton(aFindBar,sFindFwdAction);
        itsFindFwdButton = aFindBar.add(getMenuAction(sFindFwdAction));
        itsFindFwdButton.setText("");
        itsFindFwdButton.setToolTipText("Find forward");
        preAddToolbarButton(aFindBar,sFindBckAction);
        itsFindBckButton = aFindBar.add(getMenuAction(sFindBckAction));
        itsFindBckButton.setText("");
        itsFindBckButton.setToolTipText("Find backward");
        preAddToolbarButton(aFindBar,sFindWholeAction);
        itsFindWholeButt = aFindBar.add(getMenuAction(sFindWholeAction));
        preAddToolbarButton(aFindBar,sFindCaseAction);
        itsFindCaseSButt = aFindBar.add(getMenuAction(sFindCaseAction));
        itsFindCaseSButt.setText("");
        itsFindWholeButt.setText("");
        itsFindWholeButt.setToolTipText("Find whole word");
        itsFindCaseSButt.setToolTipText("Find is case sensitive");
        // Captures the buttons' default borders before toggleFindButtons first swaps them.
        itsFindCaseSBorderO = itsFindCaseSButt.getBorder();
        itsFindWholeBorderO = itsFindWholeButt.getBorder();
        itsFindCaseSBorderI = new BevelBorder(BevelBorder.LOWERED);
        itsFindWholeBorderI = new BevelBorder(BevelBorder.LOWERED);
        // Applies the initial flag state, both off since construction, to the borders.
        toggleFindButtons();

        aToolBars.put(sFindToolBar,aFindBar);

        return aToolBars;
    }
    protected JMenu createToolMenu()
    {
        JMenu aToolMenu = new JMenu("Tools");
        itsFiltersMenuItem = aToolMenu.add(getMenuAction(sFiltersAction));
        itsPropsMenuItem = aToolMenu.add(getMenuAction(sPropertiesAction));
        return aToolMenu;
    }
    /**
     * Clears the given bits and refreshes the toolbar buttons at once; menu items pick up the
     * change the next time their menu opens.
     */
    public void disableActions( long theActions )
    {
        itsEnabledActions &= (~theActions);
        grayToolbarButtons();
    }
    /**
     * Sets the given bits, with the same refresh rule as disableActions.
     */
    public void enableActions( long theActions )
    {
        itsEnabledActions |= theActions;
        grayToolbarButtons();
    }
    /**
     * Drops the references to the owner and the lists.
     */
    public void finalize()
    {
        itsOwner = null;
        itsFilters = null;
        itsOpenedFiles = null;
        itsMruFilesMenuItems = null;
    }
    /**
     * Looks up the named text action of the active editor. Returns null when no editor is active
     * or the editor was never added through addEditor, and the callers then do nothing.
     */
    protected Action getEditorAction( String theName )
    {
        Action aAction = null;
        if (itsActiveEditor != null) {
            EditorActions aEditorActions = (EditorActions) itsEditorActions.get(itsActiveEditor);
            if (aEditorActions != null) {
                aAction = aEditorActions.get(theName);
            }
        }
        return aAction;
    }
    /**
     * Drops the first two characters of each filter string, so *.txt becomes txt; a string shorter
     * than two characters makes substring throw.
     */
    protected String[] getFileExtFilters()
    {
        String[] aList = new String[itsFilters.size()];
        for (int i = 0;i < itsFilters.size();i++) {
            FileFilterPacket aPacket = (FileFilterPacket) itsFilters.elementAt(i);
            String aExt = aPacket.getFilter();
            aList[i] = aExt.substring(2);
        }
        return aList;
    }
    /**
     * Builds one chooser filter per packet, in list order, carrying its extension and description.
     */
    protected CMyFileFilter[] getFileFilters()
    {
        CMyFileFilter[] aList = new CMyFileFilter[itsFilters.size()];
        for (int i = 0;i < itsFilters.size();i++) {
            FileFilterPacket aPacket = (FileFilterPacket) itsFilters.elementAt(i);
            aList[i] = new CMyFileFilter();
            aList[i].addExtension(aPacket.getFilter());
            aList[i].addDescription(aPacket.getDescription());
        }
        return aList;
    }
    /**
     * Finds the filter whose string equals itsLastFileFilter; returns null when none matches or
     * the array is empty. The reset after the loop is needed because aFilter is left on the last
     * element examined.
     */
    protected CMyFileFilter getLastFileFilter(CMyFileFilter[] theFilters)
    {
        boolean aFound = false;
        CMyFileFilter aFilter = null;
        for (int i = 0;i < theFilters.length && !aFound;i++) {
            aFilter = theFilters[i];
            aFound = aFilter.getFilterString().equals(itsLastFileFilter);
        }
        if (!aFound)
            aFilter = null;
        return aFilter;
    }
    /**
     * Returns null for a name that is not one of the menu keys.
     */
    public JMenu getMenu( String theName )
    {
        return (JMenu) itsMenus.get(theName);
    }
    /**
     * Returns null for an unknown name; the Object overload below does the same lookup.
     */
    protected Action getMenuAction( String theName )
    {
        return (Action) itsMenuActions.get(theName);
    }
    protected Action getMenuAction( Object theName )
    {
        return (Action) itsMenuActions.get(theName);
    }
    /**
     * Restores the recent list from MruFiles0 up to the stored count, which defaults to 0. A
     * missing value comes back as the default Unknown.
     */
    protected void getMostRecentlyUsedFiles()
    {
        Stack aTmpStack = new Stack();
        ApplicationState aState = itsOwner.IEditorGuiOwner_getApplicationState(this);
        int aNumFiles = aState.getInteger(kGroup,kNumMruFiles,0);
        for (int i = 0;i < aNumFiles;i++) {
            StringBuffer aValueName = new StringBuffer(kMruFiles);
            aValueName.append( Integer.toString(i) );
            // Pushing MruFiles0 first puts it at the bottom of the temporary stack, so popping
            // adds it last and it ends on top.
            aTmpStack.push(aState.getString(kGroup,aValueName.toString(),"Unknown"));
        }
        while (!aTmpStack.isEmpty()) {
            // addFileToMruList also removes duplicates, so a path stored twice ends up listed
            // once.
            addFileToMruList( (String) aTmpStack.pop() );
        }
        aTmpStack = null;
    }
    protected EditorToolBar getToolBar( String theName )
    {
        return (EditorToolBar) itsToolBars.get(theName);
    }
    /**
     * Enables the six selection-based buttons only when the caret range is non-empty and the
     * matching bit is set; a caret at 5..5 disables all six whatever the bits. It does not check
     * for an active editor itself.
     */
    protected void grayEditButtons()
    {
        if (itsCaretBeg != itsCaretEnd) { //valid selection
            if (isActionEnabled(64L))
                itsCutButton.setEnabled(true);
            else
                itsCutButton.setEnabled(false);
            if (isActionEnabled(128L))
                itsCopyButton.setEnabled(true);
            else
                itsCopyButton.setEnabled(false);
            if (isActionEnabled(512L))
                itsIndentButt.setEnabled(true);
            else
                itsIndentButt.setEnabled(false);
            if (isActionEnabled(1024L))
                itsOutdentButt.setEnabled(true);
            else
                itsOutdentButt.setEnabled(false);
            if (isActionEnabled(2048L))
                itsUpperButt.setEnabled(true);
            else
                itsUpperButt.setEnabled(false);
            if (isActionEnabled(4096L))
                itsLowerButt.setEnabled(true);
            else
                itsLowerButt.setEnabled(false);
        } else { //invalid/no selection
            itsCutButton.setEnabled(false);
            itsCopyButton.setEnabled(false);
            itsIndentButt.setEnabled(false);
            itsOutdentButt.setEnabled(false);
            itsUpperButt.setEnabled(false);
            itsLowerButt.setEnabled(false);
        }
    }
    /**
     * Refreshes every toolbar button. With no active editor, only New and Open follow their bits
     * and all others are disabled; with one, each button follows its bit, and the selection-based
     * buttons are left to grayEditButtons. Every button is used, so createToolBars must have run.
     */
    protected void grayToolbarButtons()
    {
        if (itsActiveEditor == null) {
            if (isActionEnabled(2097152L))
                itsNewButton.setEnabled(true);
            else
                itsNewButton.setEnabled(false);
            if (isActionEnabled(1L))
                itsOpenButton.setEnabled(true);
            else
                itsOpenButton.setEnabled(false);

            itsInsertButton.setEnabled(false);
            itsCloseButton.setEnabled(false);
            itsSaveButton.setEnabled(false);
            itsCutButton.setEnabled(false);
            itsCopyButton.setEnabled(false);
            itsPasteButton.setEnabled(false);
            itsFindFwdButton.setEnabled(false);
            itsFindBckButton.setEnabled(false);
            itsFindCaseSButt.setEnabled(false);
            itsFindWholeButt.setEnabled(false);
            itsIndentButt.setEnabled(false);
            itsOutdentButt.setEnabled(false);
            itsUpperButt.setEnabled(false);
            itsLowerButt.setEnabled(false);
            itsGotoButt.setEnabled(false);
            itsUndoButt.setEnabled(false);
            itsRedoButt.setEnabled(false);
        } else {
            if (isActionEnabled(2097152L))
                itsNewButton.setEnabled(true);
            else
                itsNewButton.setEnabled(false);
            if (isActionEnabled(1L))
                itsOpenButton.setEnabled(true);
            else
                itsOpenButton.setEnabled(false);
            // A mask with several bits passes when any one of them is enabled.
            if (isActionEnabled(257L))
                itsInsertButton.setEnabled(true);
            else
                itsInsertButton.setEnabled(false);
            if (isActionEnabled(2L))
                itsCloseButton.setEnabled(true);
            else
                itsCloseButton.setEnabled(false);
            if (isActionEnabled(4L))
                itsSaveButton.setEnabled(true);
            else
                itsSaveButton.setEnabled(false);
            if (isActionEnabled(256L))
                itsPasteButton.setEnabled(true);
            else
                itsPasteButton.setEnabled(false);
            if (isActionEnabled(16384L))
                itsFindFwdButton.setEnabled(true);
            else
                itsFindFwdButton.setEnabled(false);
            if (isActionEnabled(32768L))
                itsFindBckButton.setEnabled(true);
            else
                itsFindBckButton.setEnabled(false);
            if (isActionEnabled(524288L))
                itsFindCaseSButt.setEnabled(true);
            else
                itsFindCaseSButt.setEnabled(false);
            if (isActionEnabled(262144L))
                itsFindWholeButt.setEnabled(true);
            else
                itsFindWholeButt.setEnabled(false);
            if (isActionEnabled(131072L))
                itsGotoButt.setEnabled(true);
            else
                itsGotoButt.setEnabled(false);
            if (isActionEnabled(16L))
                itsUndoButt.setEnabled(true);
            else
                itsUndoButt.setEnabled(false);
            if (isActionEnabled(32L))
                itsRedoButt.setEnabled(true);
            else
                itsRedoButt.setEnabled(false);
            grayEditButtons();
        }
    }
    /**
     * Order matters here. The owner is set first because the help actions query it. Actions exist
     * before the menus and toolbars that look them up. The find field exists before the find
     * toolbar places it, and the buttons exist before they are grayed. Registering as close
     * listener ties saving the recent list to application shutdown.
     */
    protected void initializeOurself( IEditorGuiOwner theOwner )
    {
        itsCaretBeg = 0;
        itsCaretEnd = 0;
        itsOwner = theOwner;
        // The int literal widens to a long with every bit set, so every action starts enabled.
        itsEnabledActions = 0xffffffff;
        itsFindWord = new FindWordAction();
        itsMenuActions = createMenuActions();
        itsEditors = new Hashtable();
        itsEditorActions = new Hashtable();
        itsFilters = itsOwner.IEditorGuiOwner_getFileFilters(this);
        itsOpenedFiles = new Stack();
        itsMruFilesMenuItems = new Vector();

        getMostRecentlyUsedFiles();

        itsMenus = createMenuBar();
        itsToolBars = createToolBars();

        showToolbars();
        grayToolbarButtons();
        grayEditButtons();

        ApplicationState aState = itsOwner.IEditorGuiOwner_getApplicationState(this);
		aState.addCloseListener(this);
        itsLastDirectory = aState.getString(kGroup,kLastDirectory,"");
        // When no filter was stored, the all-files filter string becomes the default.
        itsLastFileFilter = aState.getString(kGroup,kLastFileFilter,FileFilterPacket.kAllFilter);
    }
    /**
     * Rebuilds the recent-file entries when that bit is enabled. Up to itsNumMruFile paths are
     * popped, newest first, and inserted one after another starting just before the last
     * separator, so the newest appears first below Save As. Example: 7 paths with a limit of 5
     * show the 5 newest, and only those 5 are kept.
     */
    protected void insertMruFilesIntoMenu()
    {
        if (isActionEnabled(8388608L)) {
            Stack aTmpStack = new Stack();
            int aCount = 0;
            int aNumMruFiles = itsOpenedFiles.size();
            if (aNumMruFiles > 0) {
                int aNumItems = itsFileMenu.getItemCount();
                // At least two items are needed for the insert position, one before the last item,
                // to be valid.
                if (aNumItems > 1) {
                    int aLastIndex = aNumItems - 1;
                    int aInsertPosition = aLastIndex - 1;
                    while (!itsOpenedFiles.isEmpty() && aCount < itsNumMruFile) {
                        String aFile = (String) itsOpenedFiles.pop();
                        MruFilesAction aAction = new MruFilesAction(aCount,aFile);
                        // The position advances after each insert so the newest path stays first.
                        JMenuItem aMenuItem = itsFileMenu.insert(aAction,aInsertPosition++);
                        itsMruFilesMenuItems.add(aMenuItem);
                        aCount++;
                        aTmpStack.push(aFile);
                    }
                    // Clearing and re-adding from the temporary stack restores the shown paths in
                    // their old order with the newest on top, and drops any paths past the limit.
                    itsOpenedFiles.removeAllElements();
                    while (!aTmpStack.isEmpty())
                        addFileToMruList( (String) aTmpStack.pop() );
                }
            }
            aTmpStack = null;
        }
    }
    /**
     * True when the mask shares any set bit with the enabled set.
     */
    protected boolean isActionEnabled(long theAction)
    {
        return ((itsEnabledActions & theAction) != 0);
    }
    public void menuCanceled(MenuEvent e)
    {
        JMenu aMenu = (JMenu) e.getSource();
        if (aMenu == itsFileMenu) {
        } else if (aMenu == itsEditMenu) {
        } else if (aMenu == itsFindMenu) {
        } else if (aMenu == itsToolMenu) {
        }
    }
    public void menuDeselected(MenuEvent e)
    {
    }
    /**
     * Each menu refreshes its items as it opens, because item state is not updated when the
     * bitmask or the active editor changes.
     */
    public void menuSelected(MenuEvent e)
    {
        JMenu aMenu = (JMenu) e.getSource();
        if (aMenu == itsFileMenu) {
            onFileMenuOpening();
        } else if (aMenu == itsEditMenu) {
            onEditMenuOpening();
        } else if (aMenu == itsFindMenu) {
            onFindMenuOpening();
        } else if (aMenu == itsToolMenu) {
            onToolMenuOpening();
        } else if (aMenu == itsHelpMenu) {
            onHelpMenuOpening();
        }
    }
    /**
     * Makes theEditor the target of all commands and refreshes the buttons before asking it to
     * send out its state; the caret range used in that refresh is whatever was last reported.
     */
    public void onActivateEditor( Editor theEditor )
    {
        itsActiveEditor = theEditor;
        grayToolbarButtons();
        theEditor.sendOutCurrentState();
    }
    /**
     * Reports from editors that are not active are ignored, so the stored range always belongs to
     * the active one.
     */
    public void onCaretPositionChanged(Editor theEditor, int theBeg, int theEnd)
    {
        if (theEditor == itsActiveEditor) {
            itsCaretBeg = theBeg;
            itsCaretEnd = theEnd;
            grayEditButtons();
        }
    }
    /**
     * Not the application-closing path, so the question offers Cancel.
     */
    protected void onCloseAction( ActionEvent theE )
    {
        if (itsActiveEditor != null) {
            onClosingEditedDocument(itsActiveEditor,false);
        }
    }
    /**
     * Closes theEditor through the owner unless the user keeps it open; an unedited document
     * closes without a question.
     */
    public void onClosingEditedDocument( Editor theEditor, boolean theClosingApp )
    {
        boolean aDoClose = true;
        if (theEditor.isDocumentEdited()) {
            int aResponse = askUserAboutClosingEditedDocument(theClosingApp);
            // Closing the dialog window returns JOptionPane.CLOSED_OPTION, which keeps the
            // document open unless the application is closing. Choosing Yes for a
            // document with no storage opens Save As; if that chooser is cancelled (or the write
            // fails), the document is still edited and stays open unless the application is closing.
            switch(aResponse)
            {
                case JOptionPane.YES_OPTION :
                    saveDocument(theEditor);
                    aDoClose = theClosingApp || !theEditor.isDocumentEdited();
                    break;
                case JOptionPane.NO_OPTION :
                    aDoClose = true;
                    break;
                case JOptionPane.CANCEL_OPTION :
                    aDoClose = false;
                    break;
                case JOptionPane.CLOSED_OPTION :
                    aDoClose = theClosingApp;
                    break;
            }
        }
        if (aDoClose) {
            itsOwner.IEditorGuiOwner_onCloseDocument(this,theEditor);
        }
    }
    /**
     * Delegates to the active editor's standard copy action with the original event; cut, paste
     * and select all work the same way.
     */
    protected void onCopyAction( ActionEvent theE )
    {
        Action aAction = getEditorAction(DefaultEditorKit.copyAction);
        if (aAction != null) {
            aAction.actionPerformed(theE);
        }
    }
    protected void onCutAction( ActionEvent theE )
    {
        Action aAction = getEditorAction(DefaultEditorKit.cutAction);
        if (aAction != null) {
            aAction.actionPerformed(theE);
        }
    }
    /**
     * Deactivating an editor other than the active one leaves the active editor in place; the
     * buttons refresh in either case.
     */
    public void onDeactivateEditor( Editor theEditor )
    {
        if (theEditor == itsActiveEditor)
            itsActiveEditor = null;
        grayToolbarButtons();
    }
    /**
     * Undo and redo need their bit plus the editor's canUndo or canRedo; cut and copy need their
     * bit plus a selection; paste and select all need only their bit.
     */
    protected void onEditMenuOpening()
    {
        if (itsActiveEditor == null) {
            itsUndoMenuItem.setEnabled(false);
            itsRedoMenuItem.setEnabled(false);
            itsCutMenuItem.setEnabled(false);
            itsCopyMenuItem.setEnabled(false);
            itsPasteMenuItem.setEnabled(false);
            itsSelectAllMenuItem.setEnabled(false);
        } else {
            boolean aSelection = (itsCaretBeg != itsCaretEnd);
            if (isActionEnabled(16L)) { //undo
                if (itsActiveEditor.canUndo())
                    itsUndoMenuItem.setEnabled(true);
                else
                    itsUndoMenuItem.setEnabled(false);
            } else {
                itsUndoMenuItem.setEnabled(false);
            }
            if (isActionEnabled(32L)) { //redo
                if (itsActiveEditor.canRedo())
                    itsRedoMenuItem.setEnabled(true);
                else
                    itsRedoMenuItem.setEnabled(false);
            } else {
                itsRedoMenuItem.setEnabled(false);
            }
            if (isActionEnabled(64L)) { //cut
                if (aSelection)
                    itsCutMenuItem.setEnabled(true);
                else
                    itsCutMenuItem.setEnabled(false);
            } else {
                itsCutMenuItem.setEnabled(false);
            }
            if (isActionEnabled(128L)) { //copy
                if (aSelection)
                    itsCopyMenuItem.setEnabled(true);
                else
                    itsCopyMenuItem.setEnabled(false);
            } else {
                itsCopyMenuItem.setEnabled(false);
            }
            if (isActionEnabled(256L))
                itsPasteMenuItem.setEnabled(true);
            else
                itsPasteMenuItem.setEnabled(false);
            if (isActionEnabled(1048576L))
                itsSelectAllMenuItem.setEnabled(true);
            else
                itsSelectAllMenuItem.setEnabled(false);
        }
    }
    /**
     * Exit is handled entirely by the owner.
     */
    protected void onExitAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onExit(this);
    }
    /**
     * Sets each File item from the bits and from whether an editor is active, then rebuilds the
     * recent-file entries, so the list matches the stack at the moment the menu opens.
     */
    protected void onFileMenuOpening()
    {
        if (itsActiveEditor == null) {
            if (isActionEnabled(8411111L))
                itsExitMenuItem.setEnabled(true);
            else
                itsExitMenuItem.setEnabled(false);
            if (isActionEnabled(2097152L))
                itsNewMenuItem.setEnabled(true);
            else
                itsNewMenuItem.setEnabled(false);
            if (isActionEnabled(1L))
                itsOpenMenuItem.setEnabled(true);
            else
                itsOpenMenuItem.setEnabled(false);
            itsInsertMenuItem.setEnabled(false);
            itsCloseMenuItem.setEnabled(false);
            itsSaveMenuItem.setEnabled(false);
            itsSaveAsMenuItem.setEnabled(false);
        } else {
            if (isActionEnabled(8411111L))
                itsExitMenuItem.setEnabled(true);
            else
                itsExitMenuItem.setEnabled(false);
            if (isActionEnabled(2097152L))
                itsNewMenuItem.setEnabled(true);
            else
                itsNewMenuItem.setEnabled(false);
            if (isActionEnabled(1L))
                itsOpenMenuItem.setEnabled(true);
            else
                itsOpenMenuItem.setEnabled(false);
            if (isActionEnabled(257L))
                itsInsertMenuItem.setEnabled(true);
            else
                itsInsertMenuItem.setEnabled(false);
            if (isActionEnabled(2L))
                itsCloseMenuItem.setEnabled(true);
            else
                itsCloseMenuItem.setEnabled(false);
            if (isActionEnabled(4L))
                itsSaveMenuItem.setEnabled(true);
            else
                itsSaveMenuItem.setEnabled(false);
            if (isActionEnabled(8L))
                itsSaveAsMenuItem.setEnabled(true);
            else
                itsSaveAsMenuItem.setEnabled(false);
        }
        cleanMruFilesFromMenu();
        insertMruFilesIntoMenu();
    }
    /**
     * Shows the modal filters dialog. On OK the contents of itsFilters are replaced in place, so
     * it stays the same Vector object that came from the owner; otherwise the list is left
     * unchanged.
     */
    protected void onFiltersAction( ActionEvent theE )
    {
        FileFilterDialog aDialog =
            new FileFilterDialog(
                itsOwner.IEditorGuiOwner_getTopLevelFrame(this),
                this,
                itsFilters);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        if (aDialog.wasOkPressed()) {
            itsFilters.removeAllElements();
            Vector aFilters = aDialog.getFilters();
            for(int i = 0;i < aFilters.size();i++) {
                FileFilterPacket aPacket = (FileFilterPacket) aFilters.elementAt(i);
                itsFilters.add(aPacket);
            }
        }
    }
    /**
     * Seeds the modal find dialog from the toolbar field and flags. After it closes, however it
     * was closed, its text and flags are copied back, so the toolbar shows the last dialog state.
     * Searches made while it is open arrive through IFindDialogOwner_findText.
     */
    protected void onFindAction( ActionEvent theE )
    {
        EditorFindDialog aDialog =
            new EditorFindDialog(
                itsOwner.IEditorGuiOwner_getTopLevelFrame(this),
                this);
        aDialog.setFindText(itsFindWord.getText());
        aDialog.setCaseS(itsFindCaseS);
        aDialog.setWhole(itsFindWhole);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        String aFindText = aDialog.getFindText();
        itsFindCaseS = aDialog.getCaseS();
        itsFindWhole = aDialog.getWhole();
        toggleFindButtons();
        itsFindWord.setText(aFindText);
    }
    /**
     * Searches backwards with the toolbar text and flags; nothing happens without an active
     * editor.
     */
    protected void onFindBckAction( ActionEvent theE )
    {
        boolean aFirst = false;
        boolean aBackwards = true;
        String aText = itsFindWord.getText();
        if (itsActiveEditor != null) {
            itsActiveEditor.findText(aFirst,aBackwards,aText,itsFindCaseS,itsFindWhole);
        }
    }
    protected void onFindCaseAction( ActionEvent theE )
    {
        if (itsFindCaseS)
            itsFindCaseS = false;
        else
            itsFindCaseS = true;
        toggleFindButtons();
    }
    protected void onFindFilesAction( ActionEvent theE )
    {
    }
    /**
     * Reached from the button, from F3 and from Enter in the find field; searches forward with the
     * toolbar text and flags.
     */
    protected void onFindFwdAction( ActionEvent theE )
    {
        boolean aFirst = false;
        boolean aBackwards = false;
        String aText = itsFindWord.getText();
        if (itsActiveEditor != null) {
            itsActiveEditor.findText(aFirst,aBackwards,aText,itsFindCaseS,itsFindWhole);
        }
    }
    /**
     * Find, Replace and Goto follow their bits when an editor is active; Find in Files is disabled
     * in both branches.
     */
    protected void onFindMenuOpening()
    {
        if (itsActiveEditor == null) {
            itsFindMenuItem.setEnabled(false);
            itsReplMenuItem.setEnabled(false);
            itsFindFilesMenuItem.setEnabled(false);
            itsGotoMenuItem.setEnabled(false);
        } else {
            if (isActionEnabled(8192L))
                itsFindMenuItem.setEnabled(true);
            else
                itsFindMenuItem.setEnabled(false);
            if (isActionEnabled(65536L))
                itsReplMenuItem.setEnabled(true);
            else
                itsReplMenuItem.setEnabled(false);
            itsFindFilesMenuItem.setEnabled(false);
            if (isActionEnabled(131072L))
                itsGotoMenuItem.setEnabled(true);
            else
                itsGotoMenuItem.setEnabled(false);
        }
    }
    /**
     * Same as the forward search except that the first flag is passed as true.
     */
    protected void onFindTopAction( ActionEvent theE )
    {
        boolean aFirst = true;
        boolean aBackwards = false;
        String aText = itsFindWord.getText();
        if (itsActiveEditor != null) {
            itsActiveEditor.findText(aFirst,aBackwards,aText,itsFindCaseS,itsFindWhole);
        }
    }
    protected void onFindWholeAction( ActionEvent theE )
    {
        if (itsFindWhole)
            itsFindWhole = false;
        else
            itsFindWhole = true;
        toggleFindButtons();
    }
    /**
     * Goto and the indent, outdent, upper and lower text commands are carried out by the owner,
     * not by this class.
     */
    protected void onGotoAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onGoto(this);
    }
    protected void onHelpAboutAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onHelpAbout(this);
    }
    protected void onHelpAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onHelp(this);
    }
    /**
     * The help items depend only on the owner, not on the bitmask or on an active editor.
     */
    protected void onHelpMenuOpening()
    {
        if (itsOwner.IEditorGuiOwner_isHelpAvailable(this))
            itsHelpMenuItem.setEnabled(true);
        else
            itsHelpMenuItem.setEnabled(false);

        if (itsOwner.IEditorGuiOwner_isHelpAboutAvailable(this))
            itsHelpAboutMenuItem.setEnabled(true);
        else
            itsHelpAboutMenuItem.setEnabled(false);
    }
    protected void onIndentAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onIndentText(this);
    }
    /**
     * Opens a chooser in the last folder, filtered to .f* names, and inserts the chosen file into
     * the active editor. Unlike Open, it does not record the folder, and the views are refreshed
     * and focus returned even when the chooser is cancelled.
     */
    protected void onInsertAction( ActionEvent theE )
    {
        CFileChooser aChooser = new CFileChooser(itsLastDirectory);
        CMyFileFilter aFilter = new CMyFileFilter();
        aFilter.addExtension(".f*");
        aFilter.addDescription("FIL Files (*.fxx)");
        aChooser.setFileFilter(aFilter);
        // getTopLevelAncestor makes the window holding this menu bar the dialog's parent.
        if (aChooser.showOpenDialog(getTopLevelAncestor()) == JFileChooser.APPROVE_OPTION) {
            File aFile = aChooser.getSelectedFile();
            if (aFile != null) {
                itsActiveEditor.insertDocument(aFile);
            }
        }
        itsOwner.IEditorGuiOwner_refreshViews(this);
        itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    protected void onLowerAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onLowerText(this);
    }
    /**
     * A recent-file entry opens through the same owner call as a chooser selection.
     */
    protected void onMruFilesAction( ActionEvent theE, String theFile )
    {
        openFileCommon(new File(theFile));
    }
    /**
     * The owner creates the new document; focus then goes to its editor.
     */
    protected void onNewAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onNewDocument(this);
        itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    /**
     * Preselects the last used filter, or a vtb filter when none matches. On approval it opens the
     * file through the owner, then records the chooser's folder and the data manager's current
     * filter, storing null as an empty string; cancelling records nothing.
     */
    protected void onOpenAction( ActionEvent theE )
    {
        CMyFileFilter aLast = getLastFileFilter(getFileFilters());
        if (aLast == null) {
            aLast = new CMyFileFilter();
            aLast.addExtension("vtb");
            aLast.addDescriptionDetailed("vtb");
        }
        Vector aVector = new Vector();
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        CFileChooserDataMgr aMgr = new CFileChooserDataMgr(aVector);
        CFileChooser aChooser = new CFileChooser(itsLastDirectory);
        aChooser.setFileFilter(aLast);
        if (aChooser.showOpenDialog(getTopLevelAncestor()) == JFileChooser.APPROVE_OPTION) {
            File aFile = aChooser.getSelectedFile();
            if (aFile != null) {
                openFileCommon(aFile);
                itsLastDirectory = aChooser.getCurrentDirectory().getPath();
                itsLastFileFilter = aMgr.getCurrentFilter();
                if (itsLastFileFilter == null)
                    itsLastFileFilter = "";
            }
        }
        itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    protected void onOutdentAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onOutdentText(this);
    }
    protected void onPasteAction( ActionEvent theE )
    {
        Action aAction = getEditorAction(DefaultEditorKit.pasteAction);
        if (aAction != null) {
            aAction.actionPerformed(theE);
        }
    }
    /**
     * Builds a fresh popup on each request, shown at theX, theY relative to theEditor.
     * Selection-based items are disabled when the last reported caret range is empty; paste, undo,
     * redo and goto are not disabled here.
     */
    public void onPopupMenu( Editor theEditor, int theX, int theY )
    {
        JPopupMenu aPopup = new JPopupMenu();
        boolean aValidSelection = itsCaretBeg != itsCaretEnd;
        JMenuItem aItem = aPopup.add(getMenuAction(sCopyAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aItem = aPopup.add(getMenuAction(sCutAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aPopup.add(getMenuAction(sPasteAction));
        aPopup.addSeparator();
        aPopup.add(getMenuAction(sUndoAction));
        aPopup.add(getMenuAction(sRedoAction));
        aPopup.addSeparator();

        aItem = aPopup.add(getMenuAction(sIndentAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aItem = aPopup.add(getMenuAction(sOutdentAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aItem = aPopup.add(getMenuAction(sUpperAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aItem = aPopup.add(getMenuAction(sLowerAction));
        if (!aValidSelection)
            aItem.setEnabled(false);

        aPopup.addSeparator();
        aPopup.add(getMenuAction(sGotoAction));

        aPopup.show(theEditor,theX,theY);
    }
    /**
     * Edits the shared style sheet in a modal dialog; on OK it pushes the changes to every user of
     * the sheet, tells them it changed, and refreshes the views.
     */
    protected void onPropsAction( ActionEvent theE )
    {
        EditorStyleDialog aDialog =
            new EditorStyleDialog(
                itsOwner.IEditorGuiOwner_getTopLevelFrame(this),
                this,
                EditorStyleSheet.sEditorStyleSheet);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        if (aDialog.wasOkPressed()) {
            EditorStyleSheet.sEditorStyleSheet.updateUsers();
            EditorStyleSheet.sEditorStyleSheet.tellUsersStyleSheetHasChanged();
            itsOwner.IEditorGuiOwner_refreshViews(this);
        }
    }
    /**
     * Undo and redo act on the active editor's own edit history; nothing happens without an active
     * editor.
     */
    protected void onRedoAction( ActionEvent theE )
    {
        if (itsActiveEditor != null) {
            itsActiveEditor.redoEdit();
        }
    }
    /**
     * Same flow as the find dialog; replacements made while it is open arrive through
     * IFindReplaceDialogOwner_replace and replaceAll.
     */
    protected void onReplaceAction( ActionEvent theE )
    {
        EditorFindReplaceDialog aDialog =
            new EditorFindReplaceDialog(
                itsOwner.IEditorGuiOwner_getTopLevelFrame(this),
                this);
        aDialog.setFindText(itsFindWord.getText());
        aDialog.setCaseS(itsFindCaseS);
        aDialog.setWhole(itsFindWhole);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        String aFindText = aDialog.getFindText();
        itsFindCaseS = aDialog.getCaseS();
        itsFindWhole = aDialog.getWhole();
        toggleFindButtons();
        itsFindWord.setText(aFindText);
    }
    /**
     * Goes through saveDocument, so a document without storage gets the Save As chooser.
     */
    protected void onSaveAction( ActionEvent theE )
    {
        if (itsActiveEditor != null) {
            saveDocument(itsActiveEditor);
        }
    }
    protected void onSaveAsAction( ActionEvent theE )
    {
        if (itsActiveEditor != null) {
            saveAsDocument(itsActiveEditor);
        }
    }
    protected void onSelectAllAction( ActionEvent theE )
    {
        Action aAction = getEditorAction(DefaultEditorKit.selectAllAction);
        if (aAction != null) {
            aAction.actionPerformed(theE);
        }
    }
    /**
     * Properties shares the goto bit; the Filters item is not changed here.
     */
    protected void onToolMenuOpening()
    {
        if (itsActiveEditor == null) {
            itsPropsMenuItem.setEnabled(false);
        } else {
            if (isActionEnabled(131072L))
                itsPropsMenuItem.setEnabled(true);
            else
                itsPropsMenuItem.setEnabled(false);
        }
    }
    protected void onUndoAction( ActionEvent theE )
    {
        if (itsActiveEditor != null) {
            itsActiveEditor.undoEdit();
        }
    }
    protected void onUpperAction( ActionEvent theE )
    {
        itsOwner.IEditorGuiOwner_onUpperText(this);
    }
    /**
     * Every open, from the chooser or from the recent list, is passed to the owner.
     */
    protected void openFileCommon( File theFile )
    {
        itsOwner.IEditorGuiOwner_onOpenDocument(this,theFile);
    }
    /**
     * Hooks a subclass can override to keep a menu off the bar; each returns true here.
     */
    protected boolean preAddEditMenu()
    {
        return true;
    }
    protected boolean preAddFileMenu()
    {
        return true;
    }
    protected boolean preAddFindMenu()
    {
        return true;
    }
    protected boolean preAddHelpMenu()
    {
        return true;
    }
    protected boolean preAddToolMenu()
    {
        return true;
    }
    /**
     * Hook called before several toolbar buttons with the toolbar and the button's action name; it
     * does nothing here.
     */
    protected void preAddToolbarButton(EditorToolBar theToolbar, String theAction)
    {
    }
    /**
     * Clears the active editor first so the buttons gray out before its entries are dropped, and
     * later commands find no active editor.
     */
    public void removeEditor( Editor theEditor )
    {
        if (theEditor == itsActiveEditor) {
            itsActiveEditor = null;
            grayToolbarButtons();
        }

        itsEditors.remove(theEditor);
        itsEditorActions.remove(theEditor);
    }
    /**
     * Saves to a given file without showing a chooser.
     */
    public void saveAsDocument( Editor theEditor, File theNewFile )
    {
        saveAsDocumentPart2(theEditor,theNewFile);
    }
    public void saveAsDocument( Editor theEditor, String theNewFile )
    {
        saveAsDocument(theEditor,new File(theNewFile));
    }
    /**
     * Chooser-based Save As, with the same filter and folder handling as Open; focus goes back to
     * the editor even when the chooser is cancelled.
     */
    public void saveAsDocument( Editor theEditor )
    {
        CMyFileFilter aLast = getLastFileFilter(getFileFilters());
        if (aLast == null) {
            aLast = new CMyFileFilter();
            aLast.addExtension("vtb");
            aLast.addDescriptionDetailed("vtb");
        }
        Vector aVector = new Vector();
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        aVector.addElement("");
        CFileChooserDataMgr aMgr = new CFileChooserDataMgr(aVector);
        CFileChooser aChooser = new CFileChooser(itsLastDirectory);
        aChooser.setFileFilter(aLast);
    
        if (aChooser.showSaveDialog(getTopLevelAncestor()) == JFileChooser.APPROVE_OPTION) {
            File aFile = aChooser.getSelectedFile();
            if (aFile != null) {
                saveAsDocumentPart2(theEditor,aFile);
                itsLastDirectory = aChooser.getCurrentDirectory().getPath();
                itsLastFileFilter = aMgr.getCurrentFilter();
                if (itsLastFileFilter == null)
                    itsLastFileFilter = "";
            }
        }
        itsOwner.IEditorGuiOwner_giveFocusToEditor(this);
    }
    /**
     * Writes the document to theNewFile, puts that path on top of the recent list, and tells the
     * owner.
     */
    public void saveAsDocumentPart2( Editor theEditor, File theNewFile )
    {
        theEditor.saveFileAs(theNewFile);
        addFileToMruList(theNewFile.getPath());
        itsOwner.IEditorGuiOwner_onSaveAsDocument(this,theEditor);
    }
    /**
     * Saves in place and notifies the owner when the editor has storage; otherwise falls back to
     * the chooser, and if that is cancelled the document stays edited.
     */
    public void saveDocument( Editor theEditor )
    {
        if (theEditor.isDocumentAssociatedWithStorage()) {
            theEditor.saveFile();
            itsOwner.IEditorGuiOwner_onSaveDocument(this,theEditor);
        } else {
            saveAsDocument(theEditor);
        }
    }
    /**
     * Sets the filter string that the next chooser preselects and that is stored at close.
     */
    public void setLLastFileFilter(String theFilter)
    {
        itsLastFileFilter = theFilter;
    }
    /**
     * For the file, edit and find toolbars, a shown toolbar is made visible, set to location 0 and
     * handed to the owner at index 0; a hidden one is removed from the owner.
     */
    protected void showToolbars()
    {
        EditorToolBar aToolBar = null;

        aToolBar = getToolBar(sFileToolBar);
        if (itsShowFileToolbar) {
            aToolBar.setVisible(true);
            aToolBar.setLoc(0);
            itsOwner.IEditorGuiOwner_addToolbar(this,aToolBar,0);
        } else {
            aToolBar.setVisible(false);
            itsOwner.IEditorGuiOwner_delToolbar(this,aToolBar);
        }

        aToolBar = getToolBar(sEditToolBar);
        if (itsShowEditToolbar) {
            aToolBar.setVisible(true);
            aToolBar.setLoc(0);
            itsOwner.IEditorGuiOwner_addToolbar(this,aToolBar,0);
        } else {
            aToolBar.setVisible(false);
            itsOwner.IEditorGuiOwner_delToolbar(this,aToolBar);
        }

        aToolBar = getToolBar(sFindToolBar);
        if (itsShowFindToolbar) {
            aToolBar.setVisible(true);
            aToolBar.setLoc(0);
            itsOwner.IEditorGuiOwner_addToolbar(this,aToolBar,0);
        } else {
            aToolBar.setVisible(false);
            itsOwner.IEditorGuiOwner_delToolbar(this,aToolBar);
        }
    }
    /**
     * Shows each flag through its button border, the lowered bevel when on and the original border
     * when off; needs the borders captured in createToolBars.
     */
    protected void toggleFindButtons()
    {
        if (itsFindCaseS)
            itsFindCaseSButt.setBorder(itsFindCaseSBorderI);
        else
            itsFindCaseSButt.setBorder(itsFindCaseSBorderO);

        if (itsFindWhole)
            itsFindWholeButt.setBorder(itsFindWholeBorderI);
        else
            itsFindWholeButt.setBorder(itsFindWholeBorderO);
    }
}
