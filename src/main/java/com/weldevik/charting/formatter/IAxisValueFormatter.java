package com.weldevik.charting.formatter;

import com.weldevik.charting.components.AxisBase;

/**
 * Turns a value on an axis into its label.
 */
public interface IAxisValueFormatter {

  String getFormattedValue(float value, AxisBase axis);
}
