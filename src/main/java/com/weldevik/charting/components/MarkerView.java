package com.weldevik.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.weldevik.charting.charts.BarLineChartBase;
import com.weldevik.charting.data.Entry;
import com.weldevik.charting.highlight.Highlight;
import com.weldevik.charting.utils.MPPointF;

/**
 * A view drawn by the chart next to the selected value. Subclasses fill it in refreshContent and
 * may move it with getOffset; it is kept inside the chart's bounds.
 */
public class MarkerView extends RelativeLayout {

  private BarLineChartBase<?> chartView;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this, true);
    setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setChartView(BarLineChartBase<?> chart) {
    this.chartView = chart;
  }

  public BarLineChartBase<?> getChartView() {
    return chartView;
  }

  /** Where the marker's top left sits relative to the selected point. */
  public MPPointF getOffset() {
    return new MPPointF(0f, 0f);
  }

  /** Called with the selected value before drawing; measures and lays out the marker again. */
  public void refreshContent(Entry e, Highlight highlight) {
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  /** Draws the marker at the point (posX, posY), moved by the offset and kept in the chart. */
  public void draw(Canvas canvas, float posX, float posY) {
    MPPointF offset = getOffset();
    float x = posX + offset.x;
    float y = posY + offset.y;
    if (chartView != null) {
      x = Math.max(0f, Math.min(x, chartView.getWidth() - getWidth()));
      y = Math.max(0f, Math.min(y, chartView.getHeight() - getHeight()));
    }
    int saveId = canvas.save();
    canvas.translate(x, y);
    draw(canvas);
    canvas.restoreToCount(saveId);
  }
}
