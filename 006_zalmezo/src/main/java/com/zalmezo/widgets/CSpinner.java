package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A CSpinner is a spinner made of an integer text field and
 * increment/decrement buttons.
 */
public class CSpinner extends JPanel
                      implements IWidget
{

    CDynaTextInt   dataTxtField = new CDynaTextInt();
    JPanel         buttonPanel = new JPanel();
    CButtonWidget  incButton = new CButtonWidget();
    CButtonWidget  decButton = new CButtonWidget();
    /**
     * Read once when the class loads. Later changes to MySystem.sZalmezoIconPath do not reach new
     * spinners.
     */
    static String sIconPath = MySystem.sZalmezoIconPath;
    private int itsHelpID = -1;
    /**
     * Both bounds are 0 until setMin and setMax are called. Then every click yields 0.
     */
    private int itsMin;
    private int itsMax;

   private CDynaText   itsWidget;

    private ISpinnerOwner itsSpinOwner;

/**
 * Handles the decrement spinner button.
 */
    public class CdecrementEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
           String aStr = dataTxtField.getText();
           // An empty field is left unchanged, but the owner is still notified.
           if (aStr.compareTo("") != 0)
           {

              // Text that is not an integer makes parseInt throw, and the owner is then not told.
              int aVal = Integer.parseInt(aStr);

              aVal--;
              // Wraps around: with min 1 and max 10, decrementing 1 gives 10.
              if (aVal < itsMin)
              {
                 aVal = itsMax;
              }
              dataTxtField.setText(String.valueOf(aVal));
           }
           if (itsSpinOwner != null)
           {
              itsSpinOwner.onDecrement(CSpinner.this);
           }
        }
    }

    public class CincrementEH implements ActionListener
    {
/**
 * Handles the actionPerformed event for the increment spinner button by telling
 * the owner of the spinner that the value has been changed.
 * @param e The action event that caused this method to be called.
 */
        public void actionPerformed(ActionEvent e)
        {
              String aStr = dataTxtField.getText();
              if (aStr.compareTo("") != 0)
              {
                 int aVal = Integer.parseInt(aStr);
                 aVal++;
                 // Going past the maximum wraps to the minimum, so 10 becomes 1 when the range is
                 // 1 to 10.
                 if (aVal > itsMax)
                 {
                    aVal = itsMin;
                 }
                 dataTxtField.setText(String.valueOf(aVal));
              }
              if (itsSpinOwner != null)
              {
                 itsSpinOwner.onIncrement(CSpinner.this);
              }
        }
    }

/**
 * Creates the spinner and its increment and decrement button event handlers.
 */
    public CSpinner()
    {
        // Builds the components before listeners are attached to the buttons.
        jbInit();
        decButton.addActionListener(new CdecrementEH());
        incButton.addActionListener(new CincrementEH());
    }

   public CDynaText getDynaText()
   {
      return itsWidget;
   }

   public int getHelpID()
   {
      return itsHelpID;
   }

    public String getText()
    {
        return dataTxtField.getText();
    }

   public CTextFieldWidget getTextField()
   {
      return dataTxtField;
   }

    private void jbInit()
    {
        this.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
        this.getInsets();
        this.setSize(new Dimension(86, 34));
        dataTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.add(dataTxtField);
        // FlowLayout places the children itself, so the preferred sizes set below are what decide
        // the final layout.
        dataTxtField.setBounds(2, 18, 4, 24);

        // Two rows: the button added first (increment) sits above decrement.
        buttonPanel.setLayout(new GridLayout(2,1,0,0));
        this.add(buttonPanel);
        buttonPanel.setBounds(10, 2, 50, 60);

        incButton.setHorizontalTextPosition(SwingConstants.CENTER);
        incButton.setText(" ");
        incButton.setActionCommand(" ");
        buttonPanel.add(incButton);
        decButton.setHorizontalTextPosition(SwingConstants.CENTER);
        decButton.setText(" ");
        decButton.setActionCommand(" ");
        buttonPanel.add(decButton);

        decButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,
                          "downSpin.gif")));
        incButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(
                          sIconPath, "upSpin.gif")));

        Dimension aButDim = new Dimension(19,13);
        Dimension aDataDim = new Dimension(50,24);

        // FlowLayout sizes the buttons and field from these preferred sizes.
        incButton.setPreferredSize(aButDim);
        incButton.setMinimumSize(aButDim);
        decButton.setMinimumSize(aButDim);
        decButton.setPreferredSize(aButDim);
        dataTxtField.setPreferredSize(aDataDim);
        dataTxtField.setMinimumSize(aDataDim);
    }

   public void onColorChange()
   {
      this.setForeground(CWidgetProperties.getForeColor());
      this.setBackground(CWidgetProperties.getBackColor());
   }

   public void onFontChange()
   {
      super.setFont(new Font(CWidgetProperties.getFontType(),
                             CWidgetProperties.getFontStyle(),
                             CWidgetProperties.getFontSize()));
   }

   public void setHelpID(int theID)
   {
      // The spinner and its text field both store this ID.
      itsHelpID = theID;
      dataTxtField.setHelpID(theID);
   }

    public void setMax(int theVal)
    {
        // Also given to the text field, so its limits match the wrap bounds.
        itsMax = theVal;
        dataTxtField.setMax(theVal);
    }

    public void setMin(int theVal)
    {
        itsMin = theVal;
        dataTxtField.setMin(theVal);
    }


/**
 * Sets the spinner field's widget's owner to theOwner.
 * @param theOwner The owner of the field's widget.
 */
    public void setOwner(CDynaTextOwner theOwner)
    {
       // getDynaText returns null until this has been called.
       dataTxtField.itsOwner = theOwner;
       this.itsWidget = dataTxtField;
    }

    public void setSpinOwner(ISpinnerOwner theOwner)
    {
       itsSpinOwner = theOwner;
    }

    public void setText(String theStr)
    {
        // Setting text directly does not notify the spin owner.
        dataTxtField.setText(theStr);
    }
}
