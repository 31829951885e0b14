/*
 * Robolectric test that opens Coupons as a guest and searches it for two terms. For each term it
 * types into the search box, fires the keyboard's search action and polls the visible coupon page
 * until the matching title shows. It then asserts the title is there and that "No items to show"
 * is not. Flow.leave runs after the test.
 */
package com.weldevik.search

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.ui.WeldevikSearchView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching the coupon screen (drawer "Coupons"): each tagged coupon is found by its words. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CouponSearchTest {

    @Test
    fun aCouponSearchFindsTheMatchingCoupons() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Coupons")
        val coupons = Flow.shown<FragmentCoupons>(main)
        for ((text, title) in listOf("bread" to "Save 50c on Bread", "pasta" to "Pasta Night \$2 off")) {
            val box = coupons.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
            box.setText(text)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            var shown = emptyList<String>()
            AppHost.runUntil(20_000L) {
                // The coupon pages are child fragments of FragmentCoupons; only the visible one
                // holds the current results.
                val page = coupons.childFragmentManager.fragments.filterIsInstance<FragmentCouponCardList>().firstOrNull { it.isVisible }
                // orEmpty turns a page or list that is not there yet into an empty list, so the
                // poll keeps waiting instead of failing.
                shown = page?.view?.findViewById<RecyclerView>(R.id.rv_product_card_list)?.let { Flow.allTexts(it) }.orEmpty()
                title in shown
            }
            assertTrue("a search for $text shows $shown", title in shown && !Flow.showing(main, "No items to show"))
        }
    }

    @After
    fun leave() = Flow.leave()
}
