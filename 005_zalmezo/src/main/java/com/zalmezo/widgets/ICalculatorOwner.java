/*
 * Callback contract through which an implementer receives a calculation as a string.
 */
package com.zalmezo.widgets;

public interface ICalculatorOwner {
    public void onCalculation(String theCalculation);
}
