package com.zalmezo.widgets;

/**
 * ISpinnerOwner provides event methods for the user of a spinner.
 */
public interface ISpinnerOwner
{

/**
 * Called when the spin button decrements the spinner's field.
 * @param theSpinner The spinner that was decremented.
 */
   public void onDecrement(CSpinner theSpinner);


/**
 * Called when the spin button increments the spinner's field.
 * @param theSpinner The spinner that was incremented.
 */
   public void onIncrement(CSpinner theSpinner);

}
