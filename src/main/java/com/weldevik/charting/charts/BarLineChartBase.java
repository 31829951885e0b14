/*
 * Keeps the data's value ranges, the zoom scales and the start of the visible window, and maps
 * values to pixels through pixelX and pixelY; subclasses supply drawData and the two highlight
 * lookups. setData and notifyDataSetChanged recompute the ranges. Each onDraw first lays out the
 * plot rectangle from padding, axis labels and legend, then draws the axes, the clipped data, the
 * legend, the description and the marker in that order. Pinches, double taps and drags change the
 * scales or the window start through zoom and pan, which clamp the window into the ranges. A tap
 * selects the value under it, or clears the selection, and reports to the listener.
 */
package com.weldevik.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.weldevik.charting.components.Description;
import com.weldevik.charting.components.Legend;
import com.weldevik.charting.components.MarkerView;
import com.weldevik.charting.components.XAxis;
import com.weldevik.charting.components.YAxis;
import com.weldevik.charting.data.BarData;
import com.weldevik.charting.data.Entry;
import com.weldevik.charting.highlight.Highlight;
import com.weldevik.charting.interfaces.datasets.IBarDataSet;
import com.weldevik.charting.listener.OnChartValueSelectedListener;
import com.weldevik.charting.utils.MPPointF;

/**
 * A chart with an x axis and a left and right y axis: it maps values to pixels inside the plot
 * area, draws the axes, grid, legend, description and the marker of the selected value, and turns
 * taps into selections and pinches or double taps into zoom.
 */
public abstract class BarLineChartBase<T extends BarData> extends View {

  /**
   * Null until setData; onTouchEvent ignores touches and onDraw draws nothing while it is null.
   */
  protected T data;
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Legend legend = new Legend();
  private final Description description = new Description();
  private MarkerView marker;
  private OnChartValueSelectedListener selectionListener;
  /**
   * The selected value; setData, and a tap on empty space or on the value already selected, clear
   * it.
   */
  protected Highlight highlighted;

  /**
   * With the default of 100, values are written only while at most 99 entries fall in the visible
   * x window.
   */
  private int maxVisibleCount = 100;
  private boolean pinchZoom;
  private boolean doubleTapToZoom = true;
  private boolean drawGridBackground;

  /** Plot area in pixels; recomputed before each draw. */
  protected final RectF content = new RectF();
  /** Full value ranges of the data. */
  protected float xChartMin;
  /**
   * The x range is widened by half a bar width on each side: entries at x 0 to 4 with bar width
   * 0.8 give -0.4 to 4.4, so the outer bars fit whole.
   */
  protected float xChartMax;
  protected float yChartMin;
  protected float yChartMax;
  /** Zoom factors (1 = everything visible) and the left/bottom edge of the visible window. */
  private float scaleX = 1f;
  private float scaleY = 1f;
  /**
   * Window starts are in value units, not pixels; at scale 1 clampViewport pins them to the range
   * minimums.
   */
  private float visibleXStart;
  private float visibleYStart;
  /** Animation phase of the bar heights, from 0 to 1. */
  protected float phaseY = 1f;

  /**
   * Shared by all text drawing; every step sets its own size and alignment first, because the
   * previous step leaves its settings behind.
   */
  protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint backgroundPaint = new Paint();

  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;

  public BarLineChartBase(Context context) {
    this(context, null);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    labelPaint.setColor(Color.DKGRAY);
    linePaint.setColor(Color.GRAY);
    linePaint.setStrokeWidth(dp(1f));
    backgroundPaint.setColor(Color.rgb(240, 240, 240));
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        // Returning true for the down event makes onTouchEvent claim the gesture, so its later
        // events reach the detector and the tap, double tap or scroll is reported.
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        onTap(e.getX(), e.getY());
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (!doubleTapToZoom) {
          return false;
        }
        // Zooms in by 1.4 around the tap point; y zooms too only when pinch zoom is on.
        zoom(1.4f, pinchZoom ? 1.4f : 1f, e.getX(), e.getY());
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // At scale 1 the whole range is already visible, so the drag is left unhandled.
        if (scaleX == 1f && scaleY == 1f) {
          return false;
        }
        pan(dx, dy);
        return true;
      }
    });
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (pinchZoom) {
          zoom(factor, factor, detector.getFocusX(), detector.getFocusY());
        } else if (detector.getCurrentSpanX() >= detector.getCurrentSpanY()) {
          zoom(factor, 1f, detector.getFocusX(), detector.getFocusY());
        } else {
          zoom(1f, factor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
      }
    });
  }

  // ---- configuration ----

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
    // The old selection may point at a data set or an x value that no longer exists.
    highlighted = null;
    notifyDataSetChanged();
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Legend getLegend() {
    return legend;
  }

  public Description getDescription() {
    return description;
  }

  public MarkerView getMarker() {
    return marker;
  }

  public void setMarker(MarkerView marker) {
    this.marker = marker;
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    this.selectionListener = listener;
  }

  /** Values are written at the bars only while fewer entries than this are visible. */
  public void setMaxVisibleValueCount(int count) {
    this.maxVisibleCount = count;
  }

  /** True: a pinch zooms both axes together; false: only the axis the fingers spread along. */
  public void setPinchZoom(boolean enabled) {
    this.pinchZoom = enabled;
  }

  public void setDoubleTapToZoomEnabled(boolean enabled) {
    this.doubleTapToZoom = enabled;
  }

  public void setDrawGridBackground(boolean enabled) {
    this.drawGridBackground = enabled;
  }

  /** Grows the bars from zero to their values over the given time. */
  public void animateY(int durationMillis) {
    // phaseY is set to 0 before the animator starts, so the first frame shows empty bars.
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(durationMillis);
    animator.addUpdateListener(animation -> {
      phaseY = (float) animation.getAnimatedValue();
      invalidate();
    });
    phaseY = 0f;
    animator.start();
  }

  /** Takes in a change of the data's entries: ranges are computed again and the chart redrawn. */
  public void notifyDataSetChanged() {
    if (data != null) {
      data.notifyDataChanged();
      float half = data.getBarWidth() / 2f;
      xChartMin = data.getXMin() - half;
      xChartMax = data.getXMax() + half;
      // Only the left axis decides the y range. Example: values 3 to 50 with spaceTop 10 give min
      // 0, max 50, range 50 and yChartMax 55; a custom minimum of 10 gives min 10, range 40 and
      // yChartMax 54.
      float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
      float max = axisLeft.isAxisMinCustom() ? Math.max(data.getYMax(), min) : Math.max(0f, data.getYMax());
      // A flat data set, such as all zeros, would give a zero range; 1 is used instead so spaceTop
      // still adds a margin above.
      float range = max - min == 0f ? 1f : max - min;
      yChartMin = min;
      yChartMax = max + range * axisLeft.getSpaceTop() / 100f;
    }
    clampViewport();
    invalidate();
  }

  // ---- value <-> pixel ----

  protected float visibleXRange() {
    // Example: an x range of 10 at scaleX 2 shows 5 units.
    return (xChartMax - xChartMin) / scaleX;
  }

  protected float visibleYRange() {
    return (yChartMax - yChartMin) / scaleY;
  }

  public float getLowestVisibleX() {
    return Math.max(xChartMin, visibleXStart);
  }

  public float getHighestVisibleX() {
    return Math.min(xChartMax, visibleXStart + visibleXRange());
  }

  protected float pixelX(float x) {
    // Example: plot from 100 to 500 px, window start 0, visible range 10: x 5 maps to 100 + 0.5 ×
    // 400 = 300.
    return content.left + (x - visibleXStart) / visibleXRange() * content.width();
  }

  protected float pixelY(float y) {
    // Measured up from the bottom edge because pixel y grows downward.
    return content.bottom - (y - visibleYStart) / visibleYRange() * content.height();
  }

  /** The pixel position of an entry; give it back with MPPointF.recycleInstance. */
  public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
    if (e == null) {
      return null;
    }
    return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY()));
  }

  // ---- zoom and pan ----

  private void zoom(float fx, float fy, float focusX, float focusY) {
    // The value under the focus point is taken before scaling and the start is solved again
    // afterwards, so that value stays under the fingers. Example: window 0 to 10, 400 px wide,
    // focus 300 px in gives 7.5; doubling the scale leaves range 5 and start 7.5 − 0.75 × 5 =
    // 3.75.
    float valueX = visibleXStart + (focusX - content.left) / content.width() * visibleXRange();
    float valueY = visibleYStart + (content.bottom - focusY) / content.height() * visibleYRange();
    scaleX = Math.max(1f, Math.min(20f, scaleX * fx));
    scaleY = Math.max(1f, Math.min(20f, scaleY * fy));
    visibleXStart = valueX - (focusX - content.left) / content.width() * visibleXRange();
    visibleYStart = valueY - (content.bottom - focusY) / content.height() * visibleYRange();
    // Clamping can shift the window near the range edges, so there the focus value may move
    // slightly.
    clampViewport();
    invalidate();
  }

  private void pan(float dxPixels, float dyPixels) {
    // Drag distances in pixels become value units of the current window; y is subtracted because
    // screen y points down.
    visibleXStart += dxPixels / content.width() * visibleXRange();
    visibleYStart -= dyPixels / content.height() * visibleYRange();
    clampViewport();
    invalidate();
  }

  private void clampViewport() {
    // Keeps the window inside the ranges: the start lies between the minimum and the maximum less
    // the visible range.
    visibleXStart = Math.max(xChartMin, Math.min(visibleXStart, xChartMax - visibleXRange()));
    visibleYStart = Math.max(yChartMin, Math.min(visibleYStart, yChartMax - visibleYRange()));
  }

  // ---- touch ----

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (data == null) {
      return false;
    }
    boolean handled = scaleDetector.onTouchEvent(event);
    // The compound or makes sure the gesture detector sees every event, even when the scale
    // detector already handled it.
    handled |= gestureDetector.onTouchEvent(event);
    return handled || super.onTouchEvent(event);
  }

  /** Finds the value under a touch point, or null. */
  protected abstract Highlight getHighlightByTouchPoint(float x, float y);

  /** The entry a highlight stands for, or null. */
  protected abstract Entry getEntryForHighlight(Highlight h);

  private void onTap(float x, float y) {
    Highlight h = getHighlightByTouchPoint(x, y);
    // Missing every bar, or tapping the bar already selected, clears the selection, so a second
    // tap toggles it off.
    if (h == null || (highlighted != null && highlighted.getX() == h.getX()
        && highlighted.getDataSetIndex() == h.getDataSetIndex())) {
      highlighted = null;
      if (selectionListener != null) {
        selectionListener.onNothingSelected();
      }
    } else {
      highlighted = h;
      if (selectionListener != null) {
        selectionListener.onValueSelected(getEntryForHighlight(h), h);
      }
    }
    invalidate();
  }

  // ---- drawing ----

  protected float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  private float maxYLabelWidth(YAxis axis) {
    labelPaint.setTextSize(dp(axis.getTextSize()));
    float width = 0f;
    for (int i = 0; i < axis.getLabelCount(); i++) {
      // Measures the labels of the current window, so the left margin can change as the user zooms
      // or pans.
      width = Math.max(width, labelPaint.measureText(axis.getFormattedLabel(yLabelValue(axis, i))));
    }
    return width;
  }

  private float yLabelValue(YAxis axis, int i) {
    // Labels are evenly spaced from the bottom to the top of the visible window: a window of 0 to
    // 55 with 6 labels gives 0, 11, 22, 33, 44 and 55.
    return visibleYStart + visibleYRange() * i / (axis.getLabelCount() - 1);
  }

  private void computeContent() {
    // Starts from the padding plus 8 dp, then takes room for y labels at the sides and for the x
    // labels and an outside legend at the bottom.
    float pad = dp(8f);
    float left = getPaddingLeft() + pad;
    float right = getWidth() - getPaddingRight() - pad;
    float top = getPaddingTop() + pad;
    float bottom = getHeight() - getPaddingBottom() - pad;
    if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
      left += maxYLabelWidth(axisLeft) + pad;
    }
    if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
      right -= maxYLabelWidth(axisRight) + pad;
    }
    if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
      labelPaint.setTextSize(dp(xAxis.getTextSize()));
      bottom -= labelPaint.getFontSpacing() + pad / 2f;
    }
    if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
      labelPaint.setTextSize(dp(legend.getTextSize()));
      bottom -= Math.max(labelPaint.getFontSpacing(), dp(legend.getFormSize())) + pad / 2f;
    }
    // At least 1 px wide and high, so the divisions by content width and height in the pixel
    // mapping never divide by zero.
    content.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    computeContent();
    if (data == null) {
      return;
    }
    if (drawGridBackground) {
      canvas.drawRect(content, backgroundPaint);
    }
    drawYAxis(canvas, axisLeft, true);
    drawYAxis(canvas, axisRight, false);
    drawXAxis(canvas);
    int save = canvas.save();
    // Clips the sides and bottom to the plot but the top only to the padding, so values written
    // above the tallest bar are not cut off.
    canvas.clipRect(content.left, getPaddingTop(), content.right, content.bottom);
    drawData(canvas, countVisibleEntries() < maxVisibleCount);
    canvas.restoreToCount(save);
    drawLegend(canvas);
    drawDescription(canvas);
    drawMarker(canvas);
  }

  private int countVisibleEntries() {
    int count = 0;
    float low = getLowestVisibleX();
    float high = getHighestVisibleX();
    // Counts the entries of all data sets inside the visible x window, both ends included.
    for (int i = 0; i < data.getDataSetCount(); i++) {
      for (Entry e : data.getDataSetByIndex(i).getValues()) {
        if (e.getX() >= low && e.getX() <= high) {
          count++;
        }
      }
    }
    return count;
  }

  /** Draws the entries of the data, with their values written at them when drawValues is true. */
  protected abstract void drawData(Canvas canvas, boolean drawValues);

  private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
    if (!axis.isEnabled()) {
      return;
    }
    labelPaint.setTextSize(dp(axis.getTextSize()));
    labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
    float x = left ? content.left - dp(4f) : content.right + dp(4f);
    for (int i = 0; i < axis.getLabelCount(); i++) {
      float value = yLabelValue(axis, i);
      float y = pixelY(value);
      if (axis.isDrawGridLinesEnabled()) {
        canvas.drawLine(content.left, y, content.right, y, linePaint);
      }
      if (axis.isDrawLabelsEnabled()) {
        canvas.drawText(axis.getFormattedLabel(value), x, y + labelPaint.getTextSize() / 3f, labelPaint);
      }
    }
    if (axis.isDrawAxisLineEnabled()) {
      float lineX = left ? content.left : content.right;
      canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
    }
  }

  private void drawXAxis(Canvas canvas) {
    if (!xAxis.isEnabled()) {
      return;
    }
    if (xAxis.isDrawAxisLineEnabled()) {
      canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
    }
    // A sorted set merges equal x values from several data sets into one label position.
    java.util.TreeSet<Float> xs = new java.util.TreeSet<>();
    for (int i = 0; i < data.getDataSetCount(); i++) {
      for (Entry e : data.getDataSetByIndex(i).getValues()) {
        if (e.getX() >= getLowestVisibleX() && e.getX() <= getHighestVisibleX()) {
          xs.add(e.getX());
        }
      }
    }
    if (xs.isEmpty()) {
      return;
    }
    // Thins the labels to about labelCount: 12 distinct x values with 5 labels give step 3 and
    // labels at the 1st, 4th, 7th and 10th values.
    int step = (int) Math.ceil(xs.size() / (double) xAxis.getLabelCount());
    labelPaint.setTextSize(dp(xAxis.getTextSize()));
    labelPaint.setTextAlign(Paint.Align.CENTER);
    int index = 0;
    for (float value : xs) {
      if (index++ % step != 0) {
        continue;
      }
      float x = pixelX(value);
      if (xAxis.isDrawGridLinesEnabled()) {
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
      }
      if (xAxis.isDrawLabelsEnabled()) {
        canvas.drawText(xAxis.getFormattedLabel(value), x,
            content.bottom + dp(4f) - labelPaint.ascent(), labelPaint);
      }
    }
  }

  private void drawLegend(Canvas canvas) {
    if (!legend.isEnabled()) {
      return;
    }
    labelPaint.setTextSize(dp(legend.getTextSize()));
    labelPaint.setTextAlign(Paint.Align.LEFT);
    Paint formPaint = new Paint();
    float form = dp(legend.getFormSize());
    float x = content.left;
    // Inside the plot the legend sits just above its bottom edge; otherwise it goes in the strip
    // computeContent reserved below.
    float baseline = legend.isDrawInsideEnabled() ? content.bottom - dp(4f) : getHeight() - getPaddingBottom() - dp(4f);
    for (int i = 0; i < data.getDataSetCount(); i++) {
      IBarDataSet set = data.getDataSetByIndex(i);
      formPaint.setColor(set.getColor());
      canvas.drawRect(x, baseline - form, x + form, baseline, formPaint);
      x += form + dp(3f);
      String label = set.getLabel() == null ? "" : set.getLabel();
      canvas.drawText(label, x, baseline, labelPaint);
      x += labelPaint.measureText(label) + dp(legend.getXEntrySpace());
    }
  }

  private void drawDescription(Canvas canvas) {
    String text = description.getText();
    if (!description.isEnabled() || text == null || text.isEmpty()) {
      return;
    }
    labelPaint.setTextSize(dp(description.getTextSize()));
    labelPaint.setTextAlign(Paint.Align.RIGHT);
    canvas.drawText(text, getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - dp(4f), labelPaint);
  }

  private void drawMarker(Canvas canvas) {
    if (marker == null || highlighted == null) {
      return;
    }
    Entry e = getEntryForHighlight(highlighted);
    // No marker is drawn for a value scrolled out of the window.
    if (e == null || e.getX() < getLowestVisibleX() || e.getX() > getHighestVisibleX()) {
      return;
    }
    // Placed at the animated height, so the marker rises with its bar.
    highlighted.setDraw(pixelX(e.getX()), pixelY(e.getY() * phaseY));
    marker.refreshContent(e, highlighted);
    marker.draw(canvas, highlighted.getDrawX(), highlighted.getDrawY());
  }
}
