// Stand-in for com.daasuu.ei.EasingInterpolator of com.daasuu:EasingInterpolator 1.3.0 (not served on
// Maven Central), which com.sackcentury:shinebutton's ShineView and ShineAnimator construct with
// Ease.QUART_OUT to time their shine animation.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float input) {
        // QUART_OUT is the only curve the stand-in has.
        float t = input - 1f;
        return 1f - t * t * t * t;
    }
}
