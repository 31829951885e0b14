/*
 * Exercises the toolbar search under Robolectric. A query is set in the toolbar box and submitted
 * with the IME search action, which leads to result pages. The companion's row helper polls the
 * shown expandable list for a row that has a check view and the wanted title. The tests tap
 * checks, filter switches, the sort menu and favourite icons. They then wait with AppHost.runUntil
 * until the server's list or favourites, or the page's texts, show the outcome. After each test
 * the app is left and the stored sort is cleared.
 */
package com.weldevik.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.search.coupon.CouponsOnlyFragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.shopping.ShoppingListTest
import com.weldevik.shopping.ShoppingListTest.Companion.popupItem
import com.weldevik.modules.shopping.FragmentShoppingList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the toolbar: type-ahead, results, adding a result to the list, filter / sort / favourite, and the offers-only page's clip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchJobsTest {

    @After
    fun leave() {
        // Clearing sort to the empty string undoes the "By Aisle" choice made in the filtered and
        // sorted test, so later tests see unsorted results.
        Flow.leave()
        // A new install starts unsorted; the app's search state outlives one test's app here.
        com.weldevik.modules.search.SearchQuery.sort = ""
    }

    @Test
    fun aSearchResultsCheckAddsTheProductToTheList() {
        val main = Flow.guestMain()
        search(main, "bananas")
        // The page lambda is re-run on each poll because AllResultFragment may not exist yet when
        // the search starts.
        val row = row(main, "Bananas") { Flow.find<AllResultFragment>(main)?.view }
        row.findViewById<View>(R.id.search_result_item_check_layout).performClick()

        var codes = emptyList<String?>()
        // codes lives outside the lambda, so the assertion message shows the last list read even
        // when the wait times out.
        AppHost.runUntil(20_000L) {
            codes = Flow.serverItems().map { it.productCode }
            "041220000002" in codes
        }
        // A list of exactly one code also fails if the check added a duplicate or any other
        // product.
        assertEquals("the list on the server holds $codes", listOf("041220000002"), codes)
    }

    @Test
    fun typingInTheToolbarSearchSuggestsTheServersProducts() {
        val main = Flow.guestMain()
        val box = main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        // The text is set without the search action. The suggestions come from typing alone, and
        // "mil" must bring up both milk gallons.
        box.setText("mil")
        var names = emptyList<String>()
        AppHost.runUntil(20_000L) {
            val adapter = box.adapter
            // The adapter is read afresh on each poll. A null adapter counts as zero items, and an
            // item that is not a ProductModel becomes an empty name.
            names = (0 until (adapter?.count ?: 0)).map { (adapter.getItem(it) as? ProductModel)?.name.orEmpty() }
            names.contains("Whole Milk Gallon")
        }
        // containsAll accepts extra suggestions and any order, as long as both milk names are
        // there.
        assertTrue("the suggestions are $names", names.containsAll(listOf("Whole Milk Gallon", "2% Reduced Fat Milk Gallon")))
    }

    @Test
    fun aClippedOfferTappedAgainStaysOneLineOnTheList() {
        val main = Flow.member(Flow.POOR_CARD)
        search(main, "bread")
        // Waiting for the bread row on All Results means results have arrived before the tab
        // changes.
        row(main, "Whole Wheat Bread") { Flow.find<AllResultFragment>(main)?.view }
        selectTab(main, "Offers Only")
        val page = { Flow.find<CouponsOnlyFragment>(main)?.view }
        row(main, "Save 50c on Bread", page).findViewById<View>(R.id.search_result_item_check_layout).performClick()
        // The clip shows on the server as a list line whose coupon has couponId 3002.
        AppHost.runUntil(20_000L) { Flow.serverItems().any { it.coupon?.couponId == 3002L } }
        AppHost.run(2_000L)
        // The clipped coupon is on the list: its check is locked, so a second tap adds nothing.
        val again = row(main, "Save 50c on Bread", page).findViewById<View>(R.id.search_result_item_check_layout)
        // If the check still accepts taps it is tapped, so the one-line count below catches a
        // duplicate rather than passing on a disabled view alone.
        if (again.isEnabled) again.performClick()
        AppHost.run(3_000L)

        val lines = Flow.serverItems().filter { it.coupon?.couponId == 3002L }
        assertEquals("the list holds ${lines.map { it.name }}", 1, lines.size)
        // The Shopping List's row of the clipped coupon shows its title.
        Flow.drawer(main, "Shopping List")
        val list = Flow.shown<FragmentShoppingList>(main)
        // runUntil returns whether the coupon's title appeared in the list's rows within 15 000
        // ms, and that result is what is asserted.
        assertTrue("the list reads ${ShoppingListTest.rows(list)}", AppHost.runUntil(15_000L) { "Save 50c on Bread" in ShoppingListTest.rows(list) })
    }

    @Test
    fun aFilteredSortedSearchShowsTheTaggedProductByAisleAndFavouritesIt() {
        val main = Flow.guestMain()
        search(main, "whole")
        val page = { Flow.find<AllResultFragment>(main)?.view }
        val groups = listOf("Dairy", "Bakery")
        // The page may not be shown yet, so orEmpty stands in for its texts until the Dairy and
        // Bakery groups both appear.
        AppHost.runUntil(20_000L) { page()?.let { AppHost.texts(it) }.orEmpty().containsAll(groups) }
        assertTrue("the result groups are " + page()?.let { AppHost.texts(it) }, page()?.let { AppHost.texts(it) }.orEmpty().containsAll(groups))

        // The filter: the results' tags; "Vegan" keeps the bread only.
        Flow.click(page()!!, R.id.search_result_main_filter_text)
        val filters = Flow.resumed<FilterDialogFragment>(main).requireView()
        var vegan: View? = null
        AppHost.runUntil(10_000L) {
            val list = filters.findViewById<RecyclerView>(R.id.filter_list_dialog_list_view)
            // Flow.rows pairs each row view (first) with its texts (second). The poll continues
            // until the "Vegan" row is bound.
            vegan = Flow.rows(list).firstOrNull { "Vegan" in it.second }?.first
            vegan != null
        }
        vegan!!.findViewById<View>(R.id.filter_list_item_switch).performClick()
        Flow.click(filters, R.id.filter_list_dialog_close)

        // The sort: by aisle, from the sort label's menu.
        Flow.click(page()!!, R.id.search_result_main_sort_text)
        // popupItem from ShoppingListTest picks the "By Aisle" entry of the menu that the sort
        // label opened.
        popupItem("By Aisle")

        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = page()?.findViewById<View>(R.id.expandable_list_view)?.let { AppHost.texts(it) }.orEmpty()
            // All three must hold at once: the vegan bread shows, no Whole Milk row is left after
            // the filter, and an Aisle 3 header appears.
            shown.any { "Whole Wheat Bread" in it } && shown.none { "Whole Milk" in it } && shown.any { "Aisle 3" in it }
        }
        assertTrue("the results show $shown", shown.any { "Whole Wheat Bread" in it } && shown.none { "Whole Milk" in it } && shown.any { "Aisle 3" in it })

        row(main, "Whole Wheat Bread", page).findViewById<View>(R.id.search_result_item_fav_icon).performClick()
        AppHost.runUntil(20_000L) { "041220000007" in Flow.serverFavourites() }
        // A list of exactly one code also shows that nothing else was favourited.
        assertEquals(listOf("041220000007"), Flow.serverFavourites())
    }

    @Test
    fun twoFiltersSwitchedOnBesideAStoredOneAreAllApplied() {
        val main = Flow.guestMain()
        search(main, "whole")
        val page = { Flow.find<AllResultFragment>(main)?.view }
        // Waiting for the Bakery group means results are in before the filter dialog is opened.
        AppHost.runUntil(20_000L) { page()?.let { AppHost.texts(it) }.orEmpty().contains("Bakery") }
        // The first visit of the filter stores "Vegan"; the second switches on two more.
        switchOn(main, page, listOf("Vegan"))
        switchOn(main, page, listOf("Vegetarian", "Gluten Free"))

        val wanted = listOf("Vegan", "Vegetarian", "Gluten Free")
        // With no page, the null text's toString gives "null", which contains none of the names,
        // so the wait goes on.
        val label = { page()?.findViewById<TextView>(R.id.search_result_main_filter_text)?.text.toString() }
        // Every name must appear in the label, so a second visit that dropped the stored Vegan
        // fails.
        AppHost.runUntil(20_000L) { wanted.all { it in label() } }
        assertTrue("the filters read ${label()}", wanted.all { it in label() })
    }

    /**
     * Opens the filter dialog from the page's label, taps each named switch in order and closes
     * the dialog. A tap toggles whatever the state is, so callers pass filters that are off.
     */
    private fun switchOn(main: MainActivity, page: () -> View?, names: List<String>) {
        Flow.tap(page()!!.findViewById(R.id.search_result_main_filter_text))
        val filters = Flow.resumed<FilterDialogFragment>(main).requireView()
        val list = filters.findViewById<RecyclerView>(R.id.filter_list_dialog_list_view)
        for (name in names) {
            var row: View? = null
            // Each name gets up to 10 000 ms to appear as a row. If it never appears, row stays
            // null and the !! below throws.
            AppHost.runUntil(10_000L) { row = Flow.rows(list).firstOrNull { name in it.second }?.first; row != null }
            Flow.tap(row!!.findViewById(R.id.filter_list_item_switch))
        }
        Flow.tap(filters.findViewById(R.id.filter_list_dialog_close))
    }

    companion object {
        /**
         * Sets the box's text and fires the IME search action, as the keyboard's search key would.
         * It does not wait for the results.
         */
        fun search(main: MainActivity, text: String) {
            val search = main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
            search.setText(text)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        /** Selects the search screen's tab titled [title]. */
        fun selectTab(main: MainActivity, title: String) {
            // runUntil may end by timeout, so done records whether a tab was actually selected,
            // and the assert below uses it.
            var done = false
            AppHost.runUntil(15_000L) {
                // The TabLayout or the titled tab may not exist yet while the search screen
                // builds. Returning false keeps the poll going.
                val tabs = main.window.decorView.findViewById<com.google.android.material.tabs.TabLayout?>(R.id.global_tabs)
                    ?: return@runUntil false
                val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == title } ?: return@runUntil false
                tab.select()
                done = true
                true
            }
            assertTrue("no tab $title: ${AppHost.describe(main)}", done)
            // The one-second run lets the selected tab's page attach before callers look for its
            // rows.
            AppHost.run(1_000L)
        }

        /** The shown row of the results list of [page] whose texts hold [title]. */
        fun row(main: MainActivity, title: String, page: () -> View?): View {
            // found keeps the last match across polls. It is returned, or after 20 000 ms an
            // AssertionError carrying the screen's description is thrown.
            var found: View? = null
            AppHost.runUntil(20_000L) {
                val list = page()?.findViewById<ViewGroup>(R.id.expandable_list_view)
                // Only direct children are searched, that is, rows currently laid out. A row needs
                // a search_result_item_check view, and any of its texts containing title matches,
                // so the first matching row wins.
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
