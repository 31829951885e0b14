package com.weldevik.charting.components;

/**
 * What every part of a chart (axes, legend, description) shares: whether it is drawn, and the
 * size of its text in dp.
 */
public abstract class ComponentBase {

  private boolean enabled = true;
  private float textSize = 10f;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float size) {
    this.textSize = size;
  }
}
