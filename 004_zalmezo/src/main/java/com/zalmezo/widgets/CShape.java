package com.zalmezo.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

/*******************************************
 
 This class is for drawing shapes inside
 of a panel or the like.  Since they are 
 components they can be moved, etc during 
 runtime.
 
 ********************************************/
 
public class CShape extends JComponent {

  BorderLayout borderLayout1 = new BorderLayout();

  

  /******************************************
  
  default constructor
  
 ******************************************/
 public CShape() {
 
   try {
 	  
     jbInit();
     
   } catch (Exception ex) {
     // A failure in jbInit is only printed. The shape is still created with whatever settings were
     // applied before the failure.
     ex.printStackTrace();
   }
 }

 
 
  /******************************************
  
  build the gui
  
 ******************************************/
 private void jbInit() throws Exception {
 
  // this is needed on this component as this is a
  // totally customized object.
  setLayout(null);
  setSize(50,50);
  
  // make sure to set bound on the size
  setPreferredSize(new Dimension(50,2));
  setMinimumSize(new Dimension(25,25));
  // Layout managers that honour these bounds keep the shape between 25x25 and 1000x1000.
  setMaximumSize(new Dimension(1000,1000));
  setBorder(new EtchedBorder());
  setBackground(Color.lightGray);
  
 }
 
 
} // end CShape
