package com.weldevik.charting.interfaces.datasets;

import com.weldevik.charting.data.BarEntry;

import java.util.List;

/**
 * What the bar chart reads from a set of bars.
 */
public interface IBarDataSet {

  List<BarEntry> getValues();

  int getColor();

  int getHighLightColor();

  String getLabel();
}
