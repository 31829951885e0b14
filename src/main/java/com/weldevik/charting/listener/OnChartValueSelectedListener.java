package com.weldevik.charting.listener;

import com.weldevik.charting.data.Entry;
import com.weldevik.charting.highlight.Highlight;

/**
 * Told when a tap selects a value of the chart, or selects nothing.
 */
public interface OnChartValueSelectedListener {

  void onValueSelected(Entry e, Highlight h);

  void onNothingSelected();
}
