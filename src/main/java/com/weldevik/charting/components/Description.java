package com.weldevik.charting.components;

/**
 * A line of text drawn in the bottom right corner of the chart.
 */
public class Description extends ComponentBase {

  private String text = "Description Label";

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
