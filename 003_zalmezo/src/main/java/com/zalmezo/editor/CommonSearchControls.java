/*
 * Lays out a fixed search strip: a text field, forward and backward buttons, two toggles and a
 * result button that only shows a colour. Enter in the field or either find button goes to
 * onFindCommon, which calls the owning CommonSearch's doFind with the toggle states. It then
 * colours the result button green or red by the returned index. The panel reports its size from
 * the result button's bounds, so all size queries agree with the absolute positions set in jbInit.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Control buttons for the common search.
 */
public class CommonSearchControls 
	extends JPanel 
	implements ActionListener, KeyListener
{
	/**
	 * Extra pixels added below the result button when the panel height is computed.
	 */
	public static final int 		kBorder 	= 3;
	/**
	 * Set once by the static block; jbInit appends each icon file name to it.
	 */
	public static String	 		sIconPath	= null;

	CommonSearch					itsOwner	= null;
	/**
	 * Recomputed on every getSize call and not read anywhere else.
	 */
	int								itsW		= 0;
	int								itsH		= 0;
	/**
	 * The result button is reset to neutral before each search, then set to good or bad by the
	 * result.
	 */
	Color							itsColorGood  = Color.green;
	Color							itsColorBad   = Color.red;
	Color							itsColorNeutral=Color.gray;

	JLabel 			findWhatL   = new JLabel();
	JTextField 		findWhatV   = new JTextField();
	JButton 		findFwdButt = new JButton();
	JButton 		findBckButt = new JButton();
	JToggleButton 	findCaseButt = new JToggleButton();
	JToggleButton 	findHoleButt =  new JToggleButton();
	JButton 		resultButt	= new JButton();
	JLabel 			ellipseLabel = new JLabel();

	/**
	 * Icon path is fixed once at class load from MySystem.sZalmezoIconPath, so later changes to
	 * that path are not seen here.
	 */
	static
	{
	  String aIconPath = MySystem.sZalmezoIconPath;

	  sIconPath = MySystem.concatenateFileSpecs(aIconPath, "editor");
	}

  public CommonSearchControls()
  {   try
  	  { jbInit(); 
      } catch(Exception e) { e.printStackTrace(); }
  }   

  /**
   * onFindCommon calls itsOwner.doFind, so searching depends on the owner set by this constructor.
   */
  public CommonSearchControls(CommonSearch theOwner)
  {   itsOwner = theOwner;
    
      try { jbInit(); } catch (Exception theX) { }
  }   
  
  /**
   * Matches the event source by identity against each button that registered this listener in
   * jbInit.
   */
  public void actionPerformed(ActionEvent e) 
  {  Object aSource = e.getSource();

     if (aSource == findFwdButt)  
        onFindFwd();
     else 
     if (aSource == findBckButt)   
        onFindBck();
     else 
     if (aSource == findCaseButt)   
        onFindCase();
     else 
     if (aSource == findHoleButt)   
        onFindHole();
  }  
  
  /**
   * Maximum, minimum and preferred size all return getSize, so a layout manager sees one fixed
   * size.
   */
  public Dimension getMaximumSize()
  {
     return getSize();
  }//getMaximumSize

  public Dimension getMinimumSize()
  {
     return getSize();
  }//getMinimumSize

  public Dimension getPreferredSize()
  {
     return getSize();
  }//getPreferredSize

  /**
   * The result button is the rightmost and lowest control. With bounds x 346, width 33, y 13 and
   * height 27, width is 346 + 33 = 379 and height is 13 + 27 + 3 = 43.
   */
  public Dimension getSize()
  {
    Rectangle aBounds = resultButt.getBounds(); //total length of panel

    itsW = aBounds.x + aBounds.width;
    itsH = aBounds.y + aBounds.height + kBorder;
    
    Dimension aSize = new Dimension(itsW, itsH);

    return aSize;
 }

  private void jbInit() throws Exception 
  {
   findWhatL.setText("Find:");
   // With no layout manager the setBounds calls below are final positions, and getSize depends on
   // them.
   setLayout(null);
   resultButt.setFocusPainted(false);
   // Disabled, so the button only signals the search result through its background colour.
   resultButt.setEnabled(false);
 
   ellipseLabel.setText("........");

   add(findWhatL);
   findWhatL.setBounds(7, 18, findWhatL.getPreferredSize().width, findWhatL.getPreferredSize().height);
   add(findWhatV);
   findWhatV.setBounds(38, 13, 132, 27);
   add(findFwdButt);
   findFwdButt.setBounds(176, 13, 33, 27);
   add(findBckButt);
   findBckButt.setBounds(212, 13, 33, 27);
   add(findCaseButt);
   findCaseButt.setBounds(248, 13, 33, 27);
   add(findHoleButt);
   findHoleButt.setBounds(284, 13, 33, 27);
   add(ellipseLabel);
   ellipseLabel.setBounds(320, 16, ellipseLabel.getPreferredSize().width, 20);
   add(resultButt);
   resultButt.setBounds(346, 13, 33, 27);
  
   // Enter in the text field reaches keyPressed, which runs a forward search.
   findWhatV.addKeyListener(this);

   findFwdButt.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "findFwd.gif")));
   findBckButt.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "findBck.gif")));
   findCaseButt.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "findCase.gif")));
   findHoleButt.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "findHole.gif")));

   findFwdButt.setToolTipText("Find forwar");
   findBckButt.setToolTipText("Find backward");
   findCaseButt.setToolTipText("Find is case sensitive");
   findHoleButt.setToolTipText("Find whole word");
 
   findFwdButt.addActionListener(this);
   findBckButt.addActionListener(this);
   findCaseButt.addActionListener(this);
   findHoleButt.addActionListener(this);
 
   findFwdButt.setFocusPainted(false);
   findBckButt.setFocusPainted(false);
   findCaseButt.setFocusPainted(false);
   findHoleButt.setFocusPainted(false);
 
   resultButt.setBackground(itsColorNeutral);
 
  }//jbInit

  public void keyPressed(KeyEvent e)
  {
     if (e.getKeyCode() == KeyEvent.VK_ENTER)
        onFindFwd();
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }
  
  protected void onFindBck()
  {
    onFindCommon(false);
 }
 
  protected void onFindCase()
  {
  
  }
 
  /**
   * A non-empty field such as "foo" with the case toggle selected calls doFind("foo", theFwd,
   * true, whole-word state). A return of -1 turns the button red; any other value turns it green.
   */
  protected void onFindCommon(boolean theFwd)
  {
    resultButt.setBackground(itsColorNeutral);
 
    String aFindWhat = findWhatV.getText();
 
    // An empty field skips the search, so the button stays at the neutral colour set just above.
    if (aFindWhat.length() > 0)
    {
       int aResult = itsOwner.doFind(aFindWhat, 
                  theFwd, findCaseButt.isSelected(), findHoleButt.isSelected());
 
       if (aResult == -1)
          resultButt.setBackground(itsColorBad);
        else
          resultButt.setBackground(itsColorGood);
    }
 
  }//onFindCommon
 
  protected void onFindFwd()
  {
       onFindCommon(true);
  }
 
  protected void onFindHole()
  {
  
  }

} //class CommonSearchControls
