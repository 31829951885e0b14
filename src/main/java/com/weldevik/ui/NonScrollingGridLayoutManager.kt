package com.weldevik.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid that scrolls only when isScrollEnabled; otherwise it lays out every row so an
 * enclosing scroll view does the scrolling.
 */
class NonScrollingGridLayoutManager(context: Context, spanCount: Int, var isScrollEnabled: Boolean) :
    GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
