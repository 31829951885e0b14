package com.weldevik.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.FragmentFlyerPageCM
import com.weldevik.modules.flyer.WeeklyAdFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The weekly ad from the drawer: a flyer's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WeeklyAdFlyerTest {

    @Test
    fun aWeeklyAdOpensItsFlyerPages() {
        val main = Flow.guestMain()
        openWeeklyAd(main)
        val page = Flow.shown<FragmentFlyerPage>(main)
        assertTrue(Flow.textsOnceShowing(page, listOf("page 1 of 2")).contains("page 1 of 2"))

        val pages = page.requireView().findViewById<ViewGroup>(R.id.vp_flyer_page)
        assertTrue("the flyer's pages are not shown", pages.isShown && pages.childCount > 0)
        // A first visit's hint reads below the tab row, over the page; its close folds it away to the info icon.
        val hint = page.requireView().findViewById<View>(R.id.rl_flyer_page_hint)
        val tabs = page.requireView().findViewById<View>(R.id.global_tabs)
        assertEquals(listOf(main.getString(R.string.flyer_page_hint_cm)), AppHost.texts(hint))
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the hint lies over the tabs", y(hint) >= y(tabs) + tabs.height)
        Flow.tap(page.requireView().findViewById(R.id.iv_flyer_page_hint))
        assertTrue(!hint.isShown && page.requireView().findViewById<View>(R.id.fl_flyer_info_icon).isShown)
        turnsThePageByTouch(page.requireView())
    }

    /** The [parts] and both page buttons lie wholly in the window, with a size; a tap on the next-page arrow's place turns the page. */
    private fun turnsThePageByTouch(root: View, vararg parts: Int) {
        for (id in parts.toList() + R.id.ll_previous_page) Flow.whole(root.findViewById(id))
        Flow.tap(root.findViewById(R.id.ll_next_page))
        assertEquals("page 2 of 2", root.findViewById<TextView>(R.id.tv_flyer_page_count).text.toString())
    }

    @Test
    fun companySixsWeeklyAdOpensItsFlyerPage() {
        val config = Configuration.getInstance()!!.getConfig()!!
        ConfigModel::class.java.getDeclaredField("companyId").apply { isAccessible = true }.setInt(config, 6)
        try {
            val main = Flow.guestMain()
            openWeeklyAd(main)
            val page = Flow.shown<FragmentFlyerPageCM>(main)
            assertTrue(page.requireView().findViewById<View>(R.id.vp_flyer_page).isShown)
            // The flyer cards, the pages' block and both page buttons lie wholly in the window, with a size.
            val root = page.requireView()
            val pages = root.findViewById<ViewGroup>(R.id.ll_web_view)
            AppHost.runUntil(20_000L) { pages.childCount > 1 }
            // Pages as tall as drawn ones (the host's web views measure 0): the total and the footer stay below them.
            for (i in 0 until pages.childCount) pages.getChildAt(i).layoutParams.height = 700
            pages.requestLayout()
            AppHost.run(500L)
            turnsThePageByTouch(root, R.id.rv_flyer_list, R.id.rl_nested_flyer_web_view, R.id.tv_flyer_page_total_count)
            // Another card of the page's own row (the Preview, one page) starts at its first page: its next and previous arrows stay in it.
            Flow.tap(Flow.rows(root.findViewById(R.id.rv_flyer_list)).first { "Preview" in it.second }.first.findViewById(R.id.cv_weekly_adflyer_card))
            Flow.textsOnceShowing(page, listOf("Total number of pages: 1"))
            for (arrow in listOf(R.id.ll_next_page, R.id.ll_previous_page)) {
                Flow.tap(root.findViewById(arrow))
                val label = root.findViewById<TextView>(R.id.tv_flyer_page_count).text.toString()
                assertTrue(label, "page 2" !in label)
            }
        } finally {
            Configuration.ourInstance = null
        }
    }

    @Test
    fun theExternalAdFlyerPushShowsTheStoresFlyerPage() {
        val main = Flow.guestMain(payload = """{"loc-key":"externalweeklyad"}""")
        val flyer = Flow.shown<com.weldevik.modules.flyer.ExternalAdFlyerFragment>(main, 20_000L)
        var url: String? = null
        AppHost.runUntil(20_000L) {
            url = flyer.view?.findViewById<android.webkit.WebView>(R.id.web_view_layout_view)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }
            url != null
        }
        assertTrue("the external flyer loads $url", url == "http://127.0.0.1/adflyer/0101")
    }

    @Test
    fun theListsAdFlyerPickerOffersTheStoresFlyers() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Shopping List")
        val footer = Flow.shown<com.weldevik.modules.shopping.FragmentShoppingList>(main).requireView().findViewById<View>(R.id.ll_shopping_list_footer_flyer)
        // Opened twice (the first open downloads the flyers' products), the picker shows each of the Weekly Ad's products on one card.
        for (expected in listOf(listOf("Weekly Ad", "Preview"), listOf("Weekly Ad", "Preview", "Sharp Cheddar Cheese 8 oz"))) {
            Flow.tap(footer)
            var shown = emptyList<String>()
            AppHost.runUntil(20_000L) {
                shown = Flow.find<com.weldevik.modules.flyer.FlyerProductsDialogFragment>(main)?.view?.let { Flow.allTexts(it) }.orEmpty()
                expected.all { name -> shown.any { it.contains(name) } }
            }
            assertTrue("the ad-flyer picker shows $shown", expected.all { name -> shown.any { it.contains(name) } })
            AppHost.run(2_000L)
            val picker = Flow.find<com.weldevik.modules.flyer.FlyerProductsDialogFragment>(main)!!.requireView()
            val cards = lists(picker).flatMap { Flow.rows(it) }.mapNotNull { it.first.findViewById<TextView>(R.id.product_card_big_name)?.text?.toString() }
            assertEquals(cards.distinct(), cards)
            Flow.tap(picker.findViewById(R.id.dialog_fragment_close))
        }
    }

    private fun openWeeklyAd(main: MainActivity) {
        Flow.drawer(main, "Flyer")
        val weeklyAd = Flow.shown<WeeklyAdFragment>(main)
        var card: View? = null
        AppHost.runUntil(20_000L) {
            card = lists(weeklyAd.requireView()).flatMap { Flow.rows(it) }.firstOrNull { "Weekly Ad" in it.second }?.first
            card != null
        }
        card!!.findViewById<View>(R.id.cv_weekly_adflyer_card).performClick()
    }

    private fun lists(root: View): List<RecyclerView> {
        val out = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView) out.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @After
    fun leave() = Flow.leave()
}
