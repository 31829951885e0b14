package com.weldevik.charting.components;

/**
 * A vertical axis, on the left or the right of the chart, with its labels outside the plot and
 * some room above the highest value.
 */
public class YAxis extends AxisBase {

  public enum YAxisLabelPosition {
    OUTSIDE_CHART
  }

  public enum AxisDependency {
    LEFT
  }

  private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
  private float spaceTop = 10f;

  public void setPosition(YAxisLabelPosition position) {
    this.labelPosition = position;
  }

  public YAxisLabelPosition getLabelPosition() {
    return labelPosition;
  }

  /** Room above the highest value, in percent of the value range. */
  public float getSpaceTop() {
    return spaceTop;
  }

  public void setSpaceTop(float percent) {
    this.spaceTop = percent;
  }
}
