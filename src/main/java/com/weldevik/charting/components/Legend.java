package com.weldevik.charting.components;

/**
 * The legend: one square of each data set's color followed by its label, in a row under the
 * chart.
 */
public class Legend extends ComponentBase {

  public enum LegendVerticalAlignment {
    BOTTOM
  }

  public enum LegendHorizontalAlignment {
    LEFT
  }

  public enum LegendOrientation {
    HORIZONTAL
  }

  public enum LegendForm {
    SQUARE
  }

  private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
  private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
  private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
  private LegendForm form = LegendForm.SQUARE;
  private boolean drawInside;
  private float formSize = 8f;
  private float xEntrySpace = 6f;

  public LegendVerticalAlignment getVerticalAlignment() {
    return verticalAlignment;
  }

  public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    this.verticalAlignment = alignment;
  }

  public LegendHorizontalAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    this.horizontalAlignment = alignment;
  }

  public LegendOrientation getOrientation() {
    return orientation;
  }

  public void setOrientation(LegendOrientation orientation) {
    this.orientation = orientation;
  }

  public LegendForm getForm() {
    return form;
  }

  public void setForm(LegendForm form) {
    this.form = form;
  }

  /** Inside: drawn over the plot; outside: the plot leaves a strip for it. */
  public void setDrawInside(boolean drawInside) {
    this.drawInside = drawInside;
  }

  public boolean isDrawInsideEnabled() {
    return drawInside;
  }

  /** Side of the color square, in dp. */
  public float getFormSize() {
    return formSize;
  }

  public void setFormSize(float size) {
    this.formSize = size;
  }

  /** Space between two entries, in dp. */
  public float getXEntrySpace() {
    return xEntrySpace;
  }

  public void setXEntrySpace(float space) {
    this.xEntrySpace = space;
  }
}
