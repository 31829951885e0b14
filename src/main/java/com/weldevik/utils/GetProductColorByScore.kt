/*
 * Maps a numeric score to a badge color resource id, checking ten-point bands from the top down so
 * that the first matching lower bound wins.
 */
package com.weldevik.utils

import com.weldevik.R

object GetProductColorByScore {

    /**
     * Exactly 100.0 falls in the 90 band, while 9.99 gives badge_0_10. Negative scores other than
     * exactly -100.0, and NaN, get badge_default, so -5.0 is the default color.
     */
    fun getColor(score: Double) : Int = when {
        score > 100 -> {
            R.color.badge_more_then_100
        }
        // The 90 and 80 boundaries are inclusive, so exactly 80.0 gets
        // the 80–90 color.
        score >= 90 -> {
            R.color.badge_90_100
        }
        score >= 80 -> {
            R.color.badge_80_90
        }
        score >= 70 -> {
            R.color.badge_70_80
        }
        score >= 60 -> {
            R.color.badge_60_70
        }
        score >= 50 -> {
            R.color.badge_50_60
        }
        score >= 40 -> {
            R.color.badge_40_50
        }
        score >= 30 -> {
            R.color.badge_30_40
        }
        score >= 20 -> {
            R.color.badge_20_30
        }
        score >= 10 -> {
            R.color.badge_10_20
        }
        score >= 0 -> {
            R.color.badge_0_10
        }
        score == -100.0 -> {
            R.color.badge_neg_100
        }
        else -> {
            R.color.badge_default
        }
    }
}
