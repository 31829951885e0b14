package com.weldevik.charting.components;

import com.weldevik.charting.formatter.IAxisValueFormatter;

/**
 * An axis: whether its labels, grid lines and line are drawn, how many labels at most, how values
 * become labels, and an optional fixed minimum.
 */
public abstract class AxisBase extends ComponentBase {

  private boolean drawLabels = true;
  private boolean drawGridLines = true;
  private boolean drawAxisLine = true;
  private int labelCount = 6;
  private IAxisValueFormatter valueFormatter;
  private float axisMinimum;
  private boolean customAxisMin;

  public void setDrawLabelsEnabled(boolean enabled) {
    this.drawLabels = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawGridLines(boolean enabled) {
    this.drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawAxisLine(boolean enabled) {
    this.drawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public int getLabelCount() {
    return labelCount;
  }

  /** At least 2 and at most 25 labels. */
  public void setLabelCount(int count) {
    this.labelCount = Math.max(2, Math.min(25, count));
  }

  public IAxisValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(IAxisValueFormatter formatter) {
    this.valueFormatter = formatter;
  }

  public float getAxisMinimum() {
    return axisMinimum;
  }

  public void setAxisMinimum(float min) {
    this.axisMinimum = min;
    this.customAxisMin = true;
  }

  public boolean isAxisMinCustom() {
    return customAxisMin;
  }

  /** The label of a value: the formatter's text, or the value rounded to a whole number. */
  public String getFormattedLabel(float value) {
    if (valueFormatter != null) {
      return valueFormatter.getFormattedValue(value, this);
    }
    return String.valueOf(Math.round(value));
  }
}
