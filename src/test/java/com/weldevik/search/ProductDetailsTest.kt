package com.weldevik.search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.coupon.CouponPagerDetailsDialogFragment
import com.weldevik.modules.product.FindItMapFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.search.allresult.AllResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A product's details, opened from a search result: tabs, find-it map, add and quantity, favourite, coupon link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductDetailsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aProductsDetailsShowItsTabsMapCouponsAndAddIt() {
        val main = Flow.member()
        SearchJobsTest.search(main, "whole milk")
        SearchJobsTest.row(main, "Whole Milk Gallon") { Flow.find<AllResultFragment>(main)?.view }
            .findViewById<View>(R.id.search_result_item_data_layout).let(Flow::tap)
        val details = Flow.resumed<ProductDetailsDialogFragment>(main)
        val view = details.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.product_details_dialog_tab_layout)
        val expected = listOf("Dietary Labels", "Nutrition Facts", "Product Location", "Similar Items", "2 coupons available")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = AppHost.texts(view) + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            shown.containsAll(expected)
        }
        assertTrue("the details show $shown", shown.containsAll(expected))
        assertTrue("no expiry in $shown", shown.any { Regex("Expires \\d\\d/\\d\\d/\\d{4}").matches(it) })
        // The share hands the product's link to the system's share sheet.
        Flow.tap(view.findViewById(R.id.product_details_dialog_share_button))
        val shared = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "http://127.0.0.1/product/1004", shared?.action to shared?.getStringExtra(Intent.EXTRA_TEXT))

        // The find-it map: the store's floor map at the product's aisle.
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Product Location" }.select()
        var map: WebView? = null
        AppHost.runUntil(10_000L) {
            map = Flow.find<FindItMapFragment>(main)?.view?.findViewById(R.id.wv_web_view)
            map != null
        }
        assertEquals("http://127.0.0.1/media/floormap-101.png?aisle=2", shadowOf(map!!).lastLoadedUrl)

        // Add, then + + - with the stepper; and favourite.
        assertEquals("Add to list", view.findViewById<TextView>(R.id.product_details_dialog_add_button).text.toString())
        Flow.click(view, R.id.product_details_dialog_add_button)
        val stepper = view.findViewById<View>(R.id.product_details_dialog_quantity_button)
        AppHost.runUntil(20_000L) { stepper.isShown }
        assertTrue("no quantity stepper", stepper.isShown)
        // A user sees the stepper before tapping it: the add's answer looks the list row up twice (shoppingItemCheck, and
        // again in loadData), and a lookup that landed after the taps would put the row's 1 back on what the close saves.
        AppHost.run(1_000L)
        listOf(R.id.tv_increment, R.id.tv_increment, R.id.tv_decrement).forEach { Flow.click(stepper, it) }
        Flow.click(view, R.id.product_details_dialog_fav_button)
        AppHost.runUntil(20_000L) { "041220000004" in Flow.serverFavourites() }
        assertEquals(listOf("041220000004"), Flow.serverItems().map { it.productCode })
        assertEquals(listOf("041220000004"), Flow.serverFavourites())

        // The coupon link opens the product's two coupons to swipe through.
        Flow.click(view, R.id.product_details_dialog_coupon_indicator)
        val pager = Flow.resumed<CouponPagerDetailsDialogFragment>(main)
        val titles = listOf("\$1.00 off Whole Milk", "25c off any gallon of milk")
        var pages = emptyList<String>()
        AppHost.runUntil(15_000L) {
            pages = pager.view?.let { Flow.allTexts(it) }.orEmpty()
            titles.any { it in pages }
        }
        assertTrue("the coupon pager shows $pages", titles.any { it in pages })

        // A swipe moves on to the other coupon (the page the pager settles on; no frames are drawn here to scroll it there).
        val swiper = pager.requireView().findViewById<ViewPager>(R.id.coupon_pager_details_dialog_pager)
        fun current() = (0 until swiper.childCount).map { swiper.getChildAt(it) }.firstOrNull { it.left == swiper.currentItem * swiper.width }
            ?.findViewById<TextView>(R.id.coupon_details_content_title)?.text.toString()
        val first = current()
        swiper.beginFakeDrag()
        swiper.fakeDragBy(-0.6f * swiper.width)
        swiper.endFakeDrag()
        AppHost.runUntil(5_000L) { swiper.currentItem == 1 }
        assertEquals(titles.toSet(), setOf(first, current()))

        // The coupons closed, the details' close (which shows its art) leaves the stepper's 2 on the server's list.
        Flow.tap(pager.requireView().findViewById(R.id.dialog_fragment_close))
        val close = view.findViewById<ImageView>(R.id.product_details_dialog_close)
        assertTrue("the close shows no art", close.drawable != null)
        Flow.tap(close)
        AppHost.runUntil(20_000L) { Flow.serverItems().single().quantity == 2 }
        assertEquals(2, Flow.serverItems().single().quantity)
    }
}
