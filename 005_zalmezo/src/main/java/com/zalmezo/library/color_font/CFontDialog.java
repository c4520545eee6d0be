package com.zalmezo.library.color_font;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is a dialog to change the font type and font size parameters.
 */
public class CFontDialog extends JDialog
{
    /**
     * Kept as strings so the stored size can be matched through String.valueOf and the chosen
     * value parsed back with Integer.parseInt.
     */
    private static final String[] FONTSIZES = new String[]{"9","10","11","12","14","16"};

    CLabelWidget labelFontLbl = new CLabelWidget();
    CListWidget fontList;
    JScrollPane fontsScrollPane;
    CLabelWidget labelSizeLbl = new CLabelWidget();
    CListWidget sizeList;
    CButtonWidget okButton;
    CButtonWidget cancelButton;
    CTextFieldWidget sampleTxtField;
    CLabelWidget sampleLbl;

    /** Data object that is passed about to manage the font menu's values */
    private CColorFontData itsData;

    /** Contains the names of all the fonts loaded on the system */
    private String[] itsFontList;

    /** Calls the named no-argument method on the target by reflection */
    class CEventHandler implements ActionListener
    {
      String inMethodName;
      Object inTarget;

      public CEventHandler(Object theTarget, String theName)
      {
        inTarget = theTarget;
        inMethodName = theName;
      }

      @Override
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          Class[] argTypes = new Class[0];
          // getMethod finds only public methods, so a handler named here must be public and take
          // no arguments. Every exception, including one thrown inside the handler, is dropped
          // silently.
          Method method = inTarget.getClass().getMethod(inMethodName, argTypes);
          Object[] args = new Object[0];
          method.invoke(inTarget, args);
        }
        catch(Exception e2) {}
      }
    }

    /**
     * Creates the widgets only. No layout, data object, filled lists or listeners are set up.
     */
    public CFontDialog()
    {
      fontList = new CListWidget();
      sizeList = new CListWidget();
      okButton = new CButtonWidget();
      cancelButton = new CButtonWidget();
      sampleTxtField = new CTextFieldWidget();
      sampleLbl = new CLabelWidget();
      fontsScrollPane = new JScrollPane();
    }

    public CFontDialog(String title)
    {
      this();
      setTitle(title);
    }

    /******************************************************************************/
    /**
     * Standard constructor to instantiate the dialog
     *
     * @param theFrame it the frame on which this dialog resides
     * @param theDataObj is the data object that stores all the various information
     * for this dialog
     */
    public CFontDialog(JFrame theFrame, CColorFontData theDataObj)
    {
        super(theFrame);
        fontList = new CListWidget();
        sizeList = new CListWidget();
        okButton = new CButtonWidget();
        cancelButton = new CButtonWidget();
        sampleTxtField = new CTextFieldWidget();
        sampleLbl = new CLabelWidget();
        fontsScrollPane = new JScrollPane();

        itsData = theDataObj;

        // jbInit must run first because it fills itsFontList, which initializeDialog reads. A
        // failure in jbInit is only printed.
        try
        {
          jbInit();
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        initializeDialog();

        registerListeners();
    }

    /******************************************************************************/
    /**
     * This disposes of the the dialog when the cancel button is pressed.
     */
    public void cancelButtonEH()
    {
      try
      {
        this.setVisible(false);
        this.dispose();
      }
      catch( Exception e ) {}
    }

    /******************************************************************************/
    /**
     * This method fills the lists and sets the defaults.  This is done after the
     * GUI elements are instantiated.
     */
    private void initializeDialog()
    {
        DefaultListModel aModel = new DefaultListModel();
        for ( int i=0; i< itsFontList.length; i++ )
          aModel.addElement( itsFontList[i] );
        fontList.setModel( aModel );
        sizeList.setListData( FONTSIZES );

        String aFontName;
        int aSize;
        aFontName = itsData.getLabelFontName();
        aSize = itsData.getLabelFontSize();
        String aFontSize = String.valueOf( aSize );
        sizeList.setSelectedValue( aFontSize, true );
        fontList.setSelectedValue( aFontName, true );
        fontList.ensureIndexIsVisible(fontList.getSelectedIndex());
        fontsScrollPane.updateUI();
        sampleTxtField.setText("Sample Font");

        // Added after the preselection above, so that preselection does not update the sample. The
        // sample keeps its own font until the user picks a font or size.
        fontList.addListSelectionListener(new CfontListLB());
        sizeList.addListSelectionListener(new CfontListLB());
    }

    /******************************************************************************/
    /**
     * This initializes the component
     */
    private void jbInit()
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

        // With no layout manager, every widget is placed by the fixed bounds below.
        getContentPane().setLayout(null);
        setSize(290,385);
        setTitle("Change Fonts");
        setVisible(false);
        GraphicsEnvironment aGrEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        itsFontList = aGrEnv.getAvailableFontFamilyNames();
        labelFontLbl.setText("Font:");
        fontsScrollPane.setBounds(new Rectangle(20, 28, 170, 170));
        getContentPane().add(labelFontLbl);
        labelFontLbl.setBounds(new Rectangle(20, 2, 105, 22));
        labelSizeLbl.setText("Size:");
        getContentPane().add(labelSizeLbl);
        labelSizeLbl.setBounds(new Rectangle(200, 2, 50, 22));
        getContentPane().add(sizeList);
        sizeList.setBounds(new Rectangle(200, 28, 60, 170));
        okButton.setText("OK");
        getContentPane().add(okButton);
        okButton.setBounds(new Rectangle(95, 310, 75, 25));
        cancelButton.setText("Cancel");
        getContentPane().add(cancelButton);
        cancelButton.setBounds(new Rectangle(185, 310, 75, 25));
        getContentPane().add(sampleTxtField);
        sampleTxtField.setBounds(new Rectangle(20, 240, 240, 35));
        sampleLbl.setText("Sample Text:");
        getContentPane().add(sampleLbl);
        getContentPane().add(fontsScrollPane, null);
        fontsScrollPane.getViewport().add(fontList, null);
        sampleLbl.setBounds(new Rectangle(20, 215, 160, 22));

        //place the window near the top-left corner of the screen
        int xLoc = (screen.width - this.getSize().width) / 10;
        int yLoc = (screen.height - this.getSize().height) / 10;
        this.setLocation(xLoc, yLoc);

        // Each key overrides a hard-coded English text. A missing key throws and skips the rest,
        // so labels before it are translated and those after it keep the English text.
        ResourceBundle aResources = ResourceManager.getResources();
        if ( aResources != null )
        {
          try
          {
            labelFontLbl.setText( aResources.getString("CFontDialog.labelFontLbl") );
            labelSizeLbl.setText( aResources.getString("CFontDialog.labelSizeLbl") );
            okButton.setText( aResources.getString("CFontDialog.okButton") );
            cancelButton.setText( aResources.getString("CFontDialog.cancelButton") );
            sampleLbl.setText( aResources.getString("CFontDialog.sampleLbl") );
          } catch(Exception e) {}
        }
    }

    /******************************************************************************/
    /**
     * This stores the selected font name and size and closes the dialog
     * when the OK button is pressed.
     */
    public void okButtonEH()
    {
      // A list with nothing selected, such as a stored size that is not in the size list, keeps
      // the stored value.
      if ( !fontList.isSelectionEmpty() )
        itsData.setLabelFontName( fontList.getSelectedValue().toString() );
      String aStr = sizeList.isSelectionEmpty() ? String.valueOf( itsData.getLabelFontSize() ) : sizeList.getSelectedValue().toString();
      int aIndex = Integer.parseInt( aStr );
      itsData.setLabelFontSize( aIndex );

      try
      {
        setVisible(false);
        dispose();
      } catch( Exception e ) {}
    }

    /******************************************************************************/
    /**
     * This registers all the listeners for the GUI.
     */
    private void registerListeners()
    {
        SymWindow aSymWindow = new SymWindow( this );
        addWindowListener(aSymWindow);


        okButton.addActionListener(new CEventHandler(this, "okButtonEH"));
        cancelButton.addActionListener(new CEventHandler(this, "cancelButtonEH"));
    }

    /******************************************************************************/
    /**
     * This sets up the internal class WindowListener
     */
    static class SymWindow extends WindowAdapter
    {
        private final CFontDialog dialog;

        SymWindow(CFontDialog theDialog)
        {
            dialog = theDialog;
        }

        @Override
        public void windowClosing(WindowEvent event)
        {
            // Closing from the window frame disposes without storing anything, the same as Cancel.
            Object object = event.getSource();
            if (object == dialog)
                   dialog.dispose();
        }
    }

    /******************************************************************************/
    /**
     * This class implements the list listener events for the lists.
     */
    public class CfontListLB implements ListSelectionListener
    {
      @Override
      public void valueChanged(ListSelectionEvent e)
      {
        // Runs for changes in either list and reads both; a list with nothing selected shows the
        // stored value, as OK keeps it. Only the plain style is shown.
        int aSize = sizeList.isSelectionEmpty() ? itsData.getLabelFontSize() : Integer.parseInt( sizeList.getSelectedValue().toString() );
        String aFontName = fontList.isSelectionEmpty() ? itsData.getLabelFontName() : fontList.getSelectedValue().toString();
        sampleTxtField.setFont( new Font(aFontName, Font.PLAIN, aSize) );
        repaint();
      }
    }
}
