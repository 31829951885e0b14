package com.weldevik.modules.dashboard

import android.view.View

/**
 * What the dashboard rows built by DashboardRowGenerator call back on the dashboard screen.
 */
interface DashboardView {
    fun addRowItemView(view: View?, position: Int)
    fun clearView(position: Int)
    fun submitAction(actionName: String?)
    fun updateShoppingCount()
    fun showLoader(visible: Boolean)

    /** A link of a card was tapped: the tapped view and the kind of card it belongs to. */
    fun onLinkClicked(view: View?, cardType: ViewType)
}
