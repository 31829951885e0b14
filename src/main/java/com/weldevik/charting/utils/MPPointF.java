package com.weldevik.charting.utils;

import java.util.ArrayDeque;

/**
 * A point in pixels. Instances handed out by {@link #getInstance} come from a small pool and go
 * back to it through {@link #recycleInstance}.
 */
public class MPPointF {

  private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();
  private static final int POOL_LIMIT = 32;

  public float x;
  public float y;

  public MPPointF(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static MPPointF getInstance(float x, float y) {
    MPPointF point;
    synchronized (POOL) {
      point = POOL.poll();
    }
    if (point == null) {
      return new MPPointF(x, y);
    }
    point.x = x;
    point.y = y;
    return point;
  }

  public static void recycleInstance(MPPointF instance) {
    if (instance == null) {
      return;
    }
    synchronized (POOL) {
      if (POOL.size() < POOL_LIMIT && !POOL.contains(instance)) {
        POOL.push(instance);
      }
    }
  }

  @Override
  public String toString() {
    return "MPPointF(" + x + ", " + y + ")";
  }
}
