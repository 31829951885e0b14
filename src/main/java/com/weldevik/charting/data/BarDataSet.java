package com.weldevik.charting.data;

import android.graphics.Color;

import com.weldevik.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of bars drawn in one color; the tapped bar is drawn in the highlight color.
 */
public class BarDataSet implements IBarDataSet {

  private List<BarEntry> values;
  private final String label;
  private int color = Color.rgb(140, 234, 255);
  private int highLightColor = Color.rgb(255, 187, 115);
  private boolean drawIcons = true;

  public BarDataSet(List<BarEntry> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  @Override
  public List<BarEntry> getValues() {
    return values;
  }

  public void setValues(List<BarEntry> values) {
    this.values = values == null ? new ArrayList<>() : values;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  @Override
  public int getHighLightColor() {
    return highLightColor;
  }

  public void setHighLightColor(int highLightColor) {
    this.highLightColor = highLightColor;
  }

  /** Entries of this chart carry no icons; the flag only records the caller's choice. */
  public void setDrawIcons(boolean enabled) {
    this.drawIcons = enabled;
  }
}
