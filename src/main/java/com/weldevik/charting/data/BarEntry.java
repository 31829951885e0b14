package com.weldevik.charting.data;

/**
 * One bar: x is the whole-number slot it stands on (an hour of the day, for example), y its
 * height.
 */
public class BarEntry extends Entry {

  public BarEntry(int x, float y) {
    super(x, y);
  }
}
