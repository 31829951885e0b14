package com.weldevik.search

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Weekly-ad product taps, coupon pushes, qualifying products, coupon help, search filter and sort. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoreSearchJobsTest {

    @Test
    fun aProductTappedOnAFlyerPageShowsInItsSheet() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Flyer")
        val weeklyAd = Flow.shown<WeeklyAdFragment>(main)
        var card: View? = null
        AppHost.runUntil(20_000L) {
            card = views<RecyclerView>(weeklyAd.requireView()).flatMap { Flow.rows(it) }.firstOrNull { "Weekly Ad" in it.second }?.first
            card != null
        }
        card!!.findViewById<View>(R.id.cv_weekly_adflyer_card).performClick()
        val page = Flow.shown<FragmentFlyerPage>(main)
        var web: WebView? = null
        AppHost.runUntil(20_000L) { web = views<WebView>(page.requireView().findViewById(R.id.vp_flyer_page)).firstOrNull { it.isShown }; web != null }
        // the page's hotspot link for promotion group 9001, as the page's web view hands it to its client
        fun tap(link: String) = shadowOf(web!!).webViewClient.shouldOverrideUrlLoading(web!!, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        tap("weldevik:storepromotiongroup:page:9001")
        val sheet = page.requireView().findViewById<View>(R.id.dsv_flyer_page_bottom_sheet)
        var texts = emptyList<String>()
        AppHost.runUntil(20_000L) { texts = Flow.allTexts(sheet); sheet.isShown && texts.any { "Gala Apples" in it } }
        assertTrue("the flyer sheet shows $texts", sheet.isShown && texts.any { "Gala Apples" in it })
        // The sheet's "N items found" header lies below the page's tab row, not over it.
        val top = { id: Int -> IntArray(2).also { page.requireView().findViewById<View>(id).getLocationOnScreen(it) }[1] }
        val tabs = page.requireView().findViewById<View>(R.id.global_tabs)
        assertTrue("the sheet's header lies over the tabs", top(R.id.tv_flyer_page_bottom_sheet_count) >= top(R.id.global_tabs) + tabs.height)
        // The product's card opens its details, which the server gives by the product's code: its flyer price.
        views<RecyclerView>(sheet).flatMap { Flow.rows(it) }.first { (_, t) -> t.any { "Gala Apples" in it } }.first
            .findViewById<View>(R.id.product_card_big_layout).performClick()
        val details = Flow.resumed<ProductDetailsDialogFragment>(main)
        AppHost.runUntil(20_000L) { texts = Flow.allTexts(details.requireView()); "$0.99/lb" in texts }
        AppHost.screenshot(main, java.io.File("target/shots/flyer-product-details.png"))
        assertTrue("the details show $texts", "$0.99/lb" in texts)

        // The sheet hides the page under it; its close, once the details are closed, takes it away.
        val sheetRoot = page.requireView().findViewById<View>(R.id.flyer_page_bottom_sheet_layout_include)
        assertTrue("the sheet has no background", sheetRoot.background != null)
        Flow.tap(details.requireView().findViewById(R.id.product_details_dialog_close))
        Flow.tap(page.requireView().findViewById(R.id.iv_flyer_list_bottom_sheet_close))
        assertTrue("the sheet still shows", !sheetRoot.isShown)

        // A hotspot of two promotion groups lists both on a sheet of its own, which its close takes away too.
        val list = page.requireView().findViewById<View>(R.id.flyer_page_vertical_list_sheet)
        assertTrue("the product list shows before any tap", !list.isShown)
        tap("weldevik:products:page:9001,9003")
        AppHost.runUntil(5_000L) { list.isShown && "2 items found" in AppHost.texts(list) }
        assertTrue("the product list: ${AppHost.texts(list)}", list.background != null && "2 items found" in AppHost.texts(list))
        Flow.tap(page.requireView().findViewById(R.id.iv_flyer_page_list_bottom_sheet_close))
        assertTrue("the product list still shows", !list.isShown)
    }

    private inline fun <reified T : View> views(root: View): List<T> = tree(root).filterIsInstance<T>()

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    @After
    fun leave() = Flow.leave()
}
