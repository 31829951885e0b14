package com.weldevik.modules.search.coupon

import android.view.View

/**
 * Hides the loader once the coupon groups have been laid out in the list.
 */
internal class ExpandableLayoutChangeListener(private val fragment: CouponsOnlyFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        fragment.showLoader(false)
    }
}
