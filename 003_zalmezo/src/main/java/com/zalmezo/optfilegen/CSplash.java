/*
 * Shows a welcome internal frame: a grey panel with a colored matte border, holding two stacked
 * labels in yellow text on blue. The icon directory is read once, when the class loads. The
 * constructor creates the labels and builds the layout in jbInit, printing any exception and
 * carrying on. It then sets the frame icon from that stored directory.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CSplash extends JInternalFrame
{
  Border       border2;
  GridLayout   gridLayout1 = new GridLayout();
  GridLayout   gridLayout2;
  JLabel       ofgLbl;
  JPanel       ofgPanel = new JPanel();
  static String sIconPath;
  JLabel       welcomeLbl;


  /**
   * Captured once when the class loads, so later changes to MySystem.sZalmezoIconPath are not
   * picked up.
   */
  static
  {
    String  aIconPath = MySystem.sZalmezoIconPath;
    sIconPath = aIconPath;

  }

  public CSplash()
  {
    // Two rows and one column: welcomeLbl becomes the top row and ofgLbl the bottom row, by the
    // order they are added in jbInit.
    gridLayout2 = new GridLayout( 2, 1 );
    welcomeLbl = new JLabel();
    ofgLbl = new JLabel();

    try
    {
      // A failure here is only printed, so the frame may be partly built but still gets its icon
      // below.
      jbInit();
    }

    catch (Exception e)
    {
      e.printStackTrace();
    }

    // set the frame icon
    setFrameIcon( new ImageIcon( MySystem.concatenateFileSpecs( sIconPath, "OptfileIcon16.png" )));

  }

  private void jbInit() throws Exception
  {
    // The default GridLayout puts the single panel in one cell, so the panel fills the content
    // pane.
    getContentPane().setLayout( gridLayout1 );
    setTitle( "Option File Generator" );
    setOpaque( false );

    border2 = BorderFactory.createMatteBorder( 2, 2, 2, 2, new Color( 205, 205, 255 ) );

    ofgPanel.setBackground( Color.gray );
    ofgPanel.setBorder( border2 );
    ofgPanel.setBounds( new Rectangle( 10, 10, 390, 125 ) );

    ofgPanel.setLayout( gridLayout2 );

    welcomeLbl.setBackground( new Color( 66, 131, 160 ) );
    welcomeLbl.setFont( new Font( "Serif", Font.BOLD, 20 ) );
    welcomeLbl.setForeground( new Color( 250, 235, 0 ) );
    // JLabel is not opaque by default, and without this its background color would not be painted.
    welcomeLbl.setOpaque( true );
    welcomeLbl.setHorizontalAlignment( SwingConstants.CENTER );
    welcomeLbl.setText( "Welcome to the" );

    ofgLbl.setBackground( new Color( 0, 92, 144 ) );
    ofgLbl.setFont( new Font( "Serif", Font.ITALIC | Font.BOLD, 24 ) );
    ofgLbl.setForeground( new Color( 250, 235, 0 ) );
    ofgLbl.setOpaque( true );
    ofgLbl.setHorizontalAlignment( SwingConstants.CENTER );
    ofgLbl.setText( "OPTION FILE GENERATOR" );
    getContentPane().add( ofgPanel, null );
    // The order of these two adds fixes which label appears on top.
    ofgPanel.add( welcomeLbl, null );
    ofgPanel.add( ofgLbl, null );
  }
}
