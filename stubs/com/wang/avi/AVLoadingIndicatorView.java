// Stand-in for com.wang.avi.AVLoadingIndicatorView (not served): a loading indicator drawn as a
// ring of eight dots whose brightness turns round while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long TURN_MILLIS = 1000L;
    private static final long FADE_MILLIS = 200L;
    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable nextStep = this::invalidate;
    private int indicatorColor = Color.WHITE;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Shows the indicator at once. */
    public void show() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    /** Hides the indicator at once. */
    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }

    /** Fades the indicator in. */
    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != VISIBLE) setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MILLIS);
    }

    /** Fades the indicator out, then removes it from the layout. */
    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(() -> {
            setVisibility(GONE);
            setAlpha(1f);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(cx, cy);
        float dot = ring / 5f;
        float radius = ring - dot;
        long now = SystemClock.uptimeMillis();
        int lead = (int) ((now % TURN_MILLIS) * DOTS / TURN_MILLIS);
        for (int i = 0; i < DOTS; i++) {
            int age = (lead - i + DOTS) % DOTS;
            paint.setColor(indicatorColor);
            paint.setAlpha(255 - age * 200 / DOTS);
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    dot * (1f - age * 0.5f / DOTS), paint);
        }
        // The next dot lights up after one step of the turn; the redraw is timed, not per frame.
        removeCallbacks(nextStep);
        if (isShown()) postDelayed(nextStep, TURN_MILLIS / DOTS - now % (TURN_MILLIS / DOTS));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextStep);
        super.onDetachedFromWindow();
    }
}
