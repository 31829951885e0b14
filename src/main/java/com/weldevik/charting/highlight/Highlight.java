package com.weldevik.charting.highlight;

/**
 * A selected value: its x and y, the data set it belongs to and where it was drawn.
 */
public class Highlight {

  private final float x;
  private final float y;
  private final int dataSetIndex;
  private float drawX;
  private float drawY;

  public Highlight(float x, float y, int dataSetIndex) {
    this.x = x;
    this.y = y;
    this.dataSetIndex = dataSetIndex;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public int getDataSetIndex() {
    return dataSetIndex;
  }

  public void setDraw(float drawX, float drawY) {
    this.drawX = drawX;
    this.drawY = drawY;
  }

  public float getDrawX() {
    return drawX;
  }

  public float getDrawY() {
    return drawY;
  }

  @Override
  public String toString() {
    return "Highlight(x=" + x + ", y=" + y + ", dataSetIndex=" + dataSetIndex + ")";
  }
}
