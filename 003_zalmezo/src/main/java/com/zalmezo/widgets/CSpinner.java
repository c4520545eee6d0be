/*
 * A spinner panel that pairs an integer text field with stacked up and down buttons; each press
 * steps the displayed value by one and wraps from one bound to the other. setMin and setMax store
 * the bounds here for the buttons and pass them to the text field, which clamps typed input. After
 * each press, an optional ISpinnerOwner is told which spinner changed. setOwner links a
 * CDynaTextOwner to the text field and exposes the field through getDynaText.
 */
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

public class CSpinner extends JPanel implements IWidget
{
  /**
   * Icon folder, resolved once when the class loads and shared by every spinner.
   */
  static String sIconPath;
  static
  {
    String aIconPath = MySystem.sZalmezoIconPath;
    sIconPath = MySystem.concatenateFileSpecs(aIconPath, "optfile");
  }

  private int itsHelpID;
  CDynaTextInt     dataTxtField = new CDynaTextInt();
  JPanel buttonPanel = new JPanel();
  CButtonWidget incButton = new CButtonWidget();
  CButtonWidget decButton = new CButtonWidget();
  private int itsMin;
  private int itsMax;
  private ISpinnerOwner itsSpinOwner; 	//optional object to get this spinner to react to widget events.
  										//not particularly useful when there are several spinners on one widget
  										//and logic has to be fired off to know which spinner was affected. Should be used
  										//mainly for single spinner widgets.

  private CDynaText itsWidget;


    /**
     * Built with no help ID, bounds of 0 and 0, and no spin owner until the setters are called.
     */
    public CSpinner()
    {
        this.itsHelpID = -1;
        jbInit();
        decButton.addActionListener(new CdecrementEH());
        incButton.addActionListener(new CincrementEH());
    }

    public CDynaText getDynaText()
    {
  	    // Null until setOwner has been called.
  	    return itsWidget;
    }

    public int getHelpID()
    {
        return this.itsHelpID;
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
        // Alignment 0 is FlowLayout.LEFT, with 2-pixel gaps; the layout places children from their
        // preferred sizes, so it overrides the setBounds calls below.
        this.setLayout(new FlowLayout(0, 2, 2));
        getInsets();
        this.setSize(new Dimension(86, 34));
        this.dataTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.add(dataTxtField);
        this.dataTxtField.setBounds(2, 18, 4, 24);
        // Two rows and one column, so the increment button sits above the decrement button.
        this.buttonPanel.setLayout(new GridLayout(2,1,0,0));
        this.add(buttonPanel);
        this.buttonPanel.setBounds(10, 2, 50, 60);

        this.incButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.incButton.setText(" ");
        this.incButton.setActionCommand(" ");
        this.buttonPanel.add(incButton);

        this.decButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.decButton.setText(" ");
        this.decButton.setActionCommand(" ");
        this.buttonPanel.add(decButton);


        decButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "downSpin.gif")));
        incButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "upSpin.gif")));

        Dimension aButDim = new Dimension(19, 13);
        Dimension aDataDim = new Dimension(50, 24);

        incButton.setPreferredSize(aButDim);
        incButton.setMinimumSize(aButDim);

        decButton.setMinimumSize(aButDim);
        decButton.setPreferredSize(aButDim);

        dataTxtField.setPreferredSize(aDataDim);
        dataTxtField.setMinimumSize(aDataDim);
    }

    public void onColorChange()
    {
        setForeground(CWidgetProperties.getForeColor());
        setBackground(CWidgetProperties.getBackColor());
    }

    public void onFontChange()
    {
        setFont(new Font(CWidgetProperties.getFontType(),
                         CWidgetProperties.getFontStyle(),
                         CWidgetProperties.getFontSize()));
    }


    public void setHelpID(int theID)
    {
	    // The help ID is kept here and also goes to the text field.
	    this.itsHelpID = theID;
	    this.dataTxtField.setHelpID(theID);
    }

    /**
     * The bound also goes to the text field so typed values are clamped to it; with equal min and
     * max the field skips clamping.
     */
    public void setMax(int theVal)
    {
        itsMax = theVal;
        dataTxtField.setMax(theVal);
    }

    public void setMin(int theVal)
    {
        itsMin = theVal;
        dataTxtField.setMin(theVal);
    }

  public void setOwner(CDynaTextOwner theOwner)
  {
      dataTxtField.itsOwner = theOwner;
  	  this.itsWidget = dataTxtField;
  }

    public void setSpinOwner(ISpinnerOwner theOwner)
    {
	    itsSpinOwner = theOwner;
    }

    public void setText(String theStr)
    {
        this.dataTxtField.setText(theStr);
    }

/**********************************************************************************************************************
 *
 * CLASS: CdecrementEH
 *
 * Handler for the decrement button; wraps around to the maximum below the minimum.
 *********************************************************************************************************************/
public class CdecrementEH implements ActionListener
{

  public void actionPerformed(ActionEvent e)
  {
    // Example with min 1 and max 10: a value of 1 steps to 0, which is below the minimum, so it
    // wraps to 10. Empty text is left alone, but the spin owner is still notified.
    String aStr = dataTxtField.getText();
    if(aStr.compareTo("") != 0)
    {
        int aVal = Integer.parseInt(aStr);
        aVal--;
        if(aVal<itsMin)
        {
          aVal = itsMax;
        }
        String aString = String.valueOf(aVal);
      dataTxtField.setText(aString);
    }
    if(itsSpinOwner != null)
    {
      itsSpinOwner.onDecrement(CSpinner.this);
    }
  }
}

public class CincrementEH implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    String aStr = dataTxtField.getText();
    if(aStr.compareTo("") != 0)
    {
        // Example with min 1 and max 10: 10 steps to 11 and wraps to 1; with the default bounds of
        // 0 and 0, any non-negative value wraps to 0.
        int aVal = Integer.parseInt(aStr);
        aVal++;
        if(aVal > itsMax)
        {
          aVal = itsMin;
        }
        String aString = String.valueOf(aVal);
      dataTxtField.setText(aString);
    }
    if(itsSpinOwner != null)
    {
      itsSpinOwner.onIncrement(CSpinner.this);
    }
  }
}
}
