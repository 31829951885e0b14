package com.weldevik.charting.data;

/**
 * One plotted value: x is the position on the x axis, y the value.
 */
public class Entry {

  private float x;
  private float y;

  public Entry() {
    this(0f, 0f);
  }

  public Entry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  @Override
  public String toString() {
    return "Entry(x=" + x + ", y=" + y + ")";
  }
}
