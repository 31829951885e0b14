package com.weldevik.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.weldevik.charting.data.BarData;
import com.weldevik.charting.data.BarEntry;
import com.weldevik.charting.data.Entry;
import com.weldevik.charting.highlight.Highlight;
import com.weldevik.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * Draws each entry as a bar centred on its x value, barWidth wide, from zero (or the axis
 * minimum) up to its value, and selects the bar that is tapped.
 */
public class BarChart extends BarLineChartBase<BarData> {

  private boolean drawBarShadow;
  private boolean drawValueAboveBar = true;
  private boolean highlightFullBar;
  private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint shadowPaint = new Paint();
  private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.#");
  private final RectF barRect = new RectF();

  public BarChart(Context context) {
    super(context);
    shadowPaint.setColor(Color.rgb(215, 215, 215));
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    shadowPaint.setColor(Color.rgb(215, 215, 215));
  }

  /** Draws a grey column behind every bar, the full height of the plot. */
  public void setDrawBarShadow(boolean enabled) {
    this.drawBarShadow = enabled;
  }

  /** Values are written above the bar tops when true, just inside them when false. */
  public void setDrawValueAboveBar(boolean enabled) {
    this.drawValueAboveBar = enabled;
  }

  /** True: a tap anywhere in a bar's column selects it; false: only a tap on the bar itself. */
  public void setHighlightFullBarEnabled(boolean enabled) {
    this.highlightFullBar = enabled;
  }

  /** The pixel rectangle of an entry's bar (at full height). */
  public void getBarBounds(BarEntry e, RectF outputRect) {
    if (data == null || e == null) {
      outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
      return;
    }
    barRect(e, 1f, outputRect);
  }

  private float baseValue() {
    return Math.max(yChartMin, 0f);
  }

  private void barRect(Entry e, float phase, RectF out) {
    float half = data.getBarWidth() / 2f;
    float top = e.getY() * phase;
    float base = baseValue();
    out.set(pixelX(e.getX() - half), pixelY(Math.max(top, base)), pixelX(e.getX() + half),
        pixelY(Math.min(top, base)));
  }

  @Override
  protected void drawData(Canvas canvas, boolean drawValues) {
    labelPaint.setTextSize(dp(data.getValueTextSize()));
    labelPaint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < data.getDataSetCount(); i++) {
      IBarDataSet set = data.getDataSetByIndex(i);
      for (BarEntry e : set.getValues()) {
        barRect(e, phaseY, barRect);
        if (barRect.right < content.left || barRect.left > content.right) {
          continue;
        }
        if (drawBarShadow) {
          canvas.drawRect(barRect.left, content.top, barRect.right, content.bottom, shadowPaint);
        }
        boolean selected = highlighted != null && highlighted.getDataSetIndex() == i
            && highlighted.getX() == e.getX();
        barPaint.setColor(selected ? set.getHighLightColor() : set.getColor());
        canvas.drawRect(barRect, barPaint);
        if (drawValues) {
          String text = valueFormat.format(e.getY());
          float y = drawValueAboveBar
              ? barRect.top - dp(4f)
              : barRect.top + dp(4f) - labelPaint.ascent();
          canvas.drawText(text, barRect.centerX(), y, labelPaint);
        }
      }
    }
  }

  @Override
  protected Highlight getHighlightByTouchPoint(float x, float y) {
    if (data == null || !content.contains(x, y)) {
      return null;
    }
    RectF rect = new RectF();
    for (int i = 0; i < data.getDataSetCount(); i++) {
      for (BarEntry e : data.getDataSetByIndex(i).getValues()) {
        barRect(e, 1f, rect);
        boolean hit = highlightFullBar ? x >= rect.left && x <= rect.right : rect.contains(x, y);
        if (hit) {
          return new Highlight(e.getX(), e.getY(), i);
        }
      }
    }
    return null;
  }

  @Override
  protected Entry getEntryForHighlight(Highlight h) {
    IBarDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
    if (set == null) {
      return null;
    }
    for (BarEntry e : set.getValues()) {
      if (e.getX() == h.getX()) {
        return e;
      }
    }
    return null;
  }
}
