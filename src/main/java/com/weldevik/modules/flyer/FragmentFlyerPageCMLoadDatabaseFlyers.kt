/*
 * Redraws the flyer cards from current data, then loads the page view.
 */
package com.weldevik.modules.flyer

internal fun FragmentFlyerPageCM.loadDatabaseFlyers() {
  flyerCardsAdapter.notifyDataSetChanged()
  loadPageView()
}
