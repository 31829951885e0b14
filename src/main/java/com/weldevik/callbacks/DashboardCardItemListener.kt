package com.weldevik.callbacks

import android.view.View
import com.weldevik.modules.dashboard.ViewType

/**
 * A tap on an item of a dashboard card row: the adapter it came from, the tapped view, the card's
 * type and the item (a coupon or a product feed).
 */
interface DashboardCardItemListener {
    fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int)
}
