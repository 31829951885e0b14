/*
 * The GestureDetector receives every touch on the view and hands flings to GestureListener. That
 * listener takes the axis with the larger travel and reports a single direction to the swipe
 * listener. onDown returns true, so the down event counts as consumed and the view keeps sending
 * the rest of the gesture to the detector.
 */
package com.weldevik.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into swipe callbacks. A fling counts when it travels at least
 * SWIPE_THRESHOLD px at SWIPE_VELOCITY_THRESHOLD px/s or more along its main axis.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    public interface SwipeListener {
        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeTop();

        void onSwipeBottom();
    }

    /**
     * Both limits must be strictly exceeded. They are raw pixels and pixels per second, not scaled
     * for screen density.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;
    private final SwipeListener swipeListener;

    public OnSwipeTouchListener(Context context, SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without both end events there is no travel to measure, and without a listener there
            // is no one to report to, so the fling counts as unhandled.
            if (e1 == null || e2 == null || swipeListener == null) {
                return false;
            }
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // A tie goes to the vertical branch. Example: diffX -180, diffY 40 and velocityX -900
            // pass both horizontal checks and give onSwipeLeft.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        swipeListener.onSwipeRight();
                    } else {
                        swipeListener.onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    swipeListener.onSwipeBottom();
                } else {
                    swipeListener.onSwipeTop();
                }
                return true;
            }
            // A fling that is short or slow on its main axis returns false and reports nothing.
            return false;
        }
    }
}
