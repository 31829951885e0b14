/*
 * Routes wallet tab events to fragment loaders using the title found in tabs at the tab's
 * position. That title is compared case-insensitively with the clipped and purchased string
 * resources: clipped loads coupons and purchased loads redeemed ones. Any other title loads
 * balance data, but only when config enables the wallet balance. Reselection runs the same routing
 * inside a try block that prints and swallows any exception, and unselection does nothing.
 */
package com.weldevik.modules.coupon

import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.google.android.material.tabs.TabLayout

internal class WalletTabSelectionListener(
    private val tabs: Array<String>,
    private val fragment: MyWalletFragment,
    private val config: ConfigModel
) : TabLayout.OnTabSelectedListener {

    /**
     * tabs needs a title for every tab position; on this path an out-of-range index is not caught.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when {
            tabs[tab.position].equals(fragment.localContext.resources.getString(R.string.clipped), true) -> fragment.loadCoupons()
            tabs[tab.position].equals(fragment.localContext.resources.getString(R.string.purchased), true) -> fragment.loadRedeemed()
            else -> {
                if (config.isWalletBalanceShow) fragment.setBalanceTabData()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        try {
            when {
                tabs[tab.position].equals(fragment.localContext.resources.getString(R.string.clipped), true) -> fragment.loadCoupons()
                tabs[tab.position].equals(fragment.localContext.resources.getString(R.string.purchased), true) -> fragment.loadRedeemed()
                else -> {
                    if (config.isWalletBalanceShow) fragment.setBalanceTabData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Nothing to perform here
    }
}
