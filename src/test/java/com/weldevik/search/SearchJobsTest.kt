package com.weldevik.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.search.coupon.CouponsOnlyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the toolbar: type-ahead, results, adding a result to the list, and the offers-only page's clip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchJobsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aSearchResultsCheckAddsTheProductToTheList() {
        val main = Flow.guestMain()
        search(main, "bananas")
        val row = row(main, "Bananas") { Flow.find<AllResultFragment>(main)?.view }
        row.findViewById<View>(R.id.search_result_item_check_layout).performClick()

        var codes = emptyList<String?>()
        AppHost.runUntil(20_000L) {
            codes = Flow.serverItems().map { it.productCode }
            "041220000002" in codes
        }
        assertEquals("the list on the server holds $codes", listOf("041220000002"), codes)
    }

    @Test
    fun typingInTheToolbarSearchSuggestsTheServersProducts() {
        val main = Flow.guestMain()
        val box = main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        box.setText("mil")
        var names = emptyList<String>()
        AppHost.runUntil(20_000L) {
            val adapter = box.adapter
            names = (0 until (adapter?.count ?: 0)).map { (adapter.getItem(it) as? ProductModel)?.name.orEmpty() }
            names.contains("Whole Milk Gallon")
        }
        assertTrue("the suggestions are $names", names.containsAll(listOf("Whole Milk Gallon", "2% Reduced Fat Milk Gallon")))
    }

    @Test
    fun aClippedOfferTappedAgainStaysOneLineOnTheList() {
        val main = Flow.member(Flow.POOR_CARD)
        search(main, "bread")
        row(main, "Whole Wheat Bread") { Flow.find<AllResultFragment>(main)?.view }
        selectTab(main, "Offers Only")
        val page = { Flow.find<CouponsOnlyFragment>(main)?.view }
        row(main, "Save 50c on Bread", page).findViewById<View>(R.id.search_result_item_check_layout).performClick()
        AppHost.runUntil(20_000L) { Flow.serverItems().any { it.coupon?.couponId == 3002L } }
        AppHost.run(2_000L)
        // The clipped coupon is on the list: its check is locked, so a second tap adds nothing.
        val again = row(main, "Save 50c on Bread", page).findViewById<View>(R.id.search_result_item_check_layout)
        if (again.isEnabled) again.performClick()
        AppHost.run(3_000L)

        val lines = Flow.serverItems().filter { it.coupon?.couponId == 3002L }
        assertEquals("the list holds ${lines.map { it.name }}", 1, lines.size)
    }

    companion object {
        fun search(main: MainActivity, text: String) {
            val search = main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
            search.setText(text)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        /** Selects the search screen's tab titled [title]. */
        fun selectTab(main: MainActivity, title: String) {
            var done = false
            AppHost.runUntil(15_000L) {
                val tabs = main.window.decorView.findViewById<com.google.android.material.tabs.TabLayout?>(R.id.global_tabs)
                    ?: return@runUntil false
                val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == title } ?: return@runUntil false
                tab.select()
                done = true
                true
            }
            assertTrue("no tab $title: ${AppHost.describe(main)}", done)
            AppHost.run(1_000L)
        }

        /** The shown row of the results list of [page] whose texts hold [title]. */
        fun row(main: MainActivity, title: String, page: () -> View?): View {
            var found: View? = null
            AppHost.runUntil(20_000L) {
                val list = page()?.findViewById<ViewGroup>(R.id.expandable_list_view)
                found = list?.let { l ->
                    (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { v ->
                        v.findViewById<View>(R.id.search_result_item_check) != null && AppHost.texts(v).any { it.contains(title) }
                    }
                }
                found != null
            }
            return found ?: throw AssertionError("no row $title: " + AppHost.describe(main))
        }
    }
}
