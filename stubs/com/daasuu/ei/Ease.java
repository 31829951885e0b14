// Stand-in for com.daasuu.ei.Ease of com.daasuu:EasingInterpolator 1.3.0 (not served on Maven Central),
// which com.sackcentury:shinebutton's ShineView and ShineAnimator use: only the easing curve they
// name, QUART_OUT.
package com.daasuu.ei;

public enum Ease {
    /** Quartic ease-out: fast at the start, slowing to a stop, 1 - (1 - t)^4. */
    QUART_OUT
}
