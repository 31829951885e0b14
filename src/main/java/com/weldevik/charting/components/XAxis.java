package com.weldevik.charting.components;

/**
 * The horizontal axis; its labels are drawn under the bars.
 */
public class XAxis extends AxisBase {

  public enum XAxisPosition {
    BOTTOM
  }

  private XAxisPosition position = XAxisPosition.BOTTOM;

  public XAxisPosition getPosition() {
    return position;
  }

  public void setPosition(XAxisPosition position) {
    this.position = position;
  }
}
