package com.weldevik.charting.data;

import com.weldevik.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a bar chart, with the value range over all of them and the bar width in
 * x units.
 */
public class BarData {

  private final List<IBarDataSet> dataSets;
  private float barWidth = 0.85f;
  private float valueTextSize = 10f;
  private float xMin;
  private float xMax;
  private float yMin;
  private float yMax;

  public BarData(IBarDataSet... dataSets) {
    this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    notifyDataChanged();
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public IBarDataSet getDataSetByIndex(int index) {
    if (index < 0 || index >= dataSets.size()) {
      return null;
    }
    return dataSets.get(index);
  }

  /** Recomputes the x and y range after the entries of a data set changed. */
  public void notifyDataChanged() {
    xMin = Float.MAX_VALUE;
    xMax = -Float.MAX_VALUE;
    yMin = Float.MAX_VALUE;
    yMax = -Float.MAX_VALUE;
    for (IBarDataSet set : dataSets) {
      for (BarEntry e : set.getValues()) {
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
      }
    }
    if (xMin > xMax) {
      xMin = xMax = yMin = yMax = 0f;
    }
  }

  public int getEntryCount() {
    int count = 0;
    for (IBarDataSet set : dataSets) {
      count += set.getValues().size();
    }
    return count;
  }

  public float getXMin() {
    return xMin;
  }

  public float getXMax() {
    return xMax;
  }

  public float getYMin() {
    return yMin;
  }

  public float getYMax() {
    return yMax;
  }

  public float getBarWidth() {
    return barWidth;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }

  /** Text size, in dp, of the values drawn at the bars. */
  public void setValueTextSize(float size) {
    this.valueTextSize = size;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }
}
