package com.weldevik.callbacks

import android.view.View

/**
 * Reports a tap on one row (or page) with the object shown there and its position.
 */
interface ListItemClicked {
    fun onItemClicked(obj: Any?, view: View, position: Int)
}
