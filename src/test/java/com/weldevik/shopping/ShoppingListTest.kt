package com.weldevik.shopping

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.google.android.material.tabs.TabLayout
import com.weldevik.modules.favourites.FavouritesFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.shopping.Guest.open
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shopping list of the classic menu, filled from the toolbar search, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShoppingListTest {

    /** Opens the list and waits, as the user does behind its loader, until the server's (empty) list is loaded. */
    private fun openList(main: MainActivity): FragmentShoppingList {
        val list = main.open<FragmentShoppingList>(GetFragmentById.get(FragmentId.ShoppingListCoreFragment, null)!!, FragmentId.ShoppingListCoreFragment)
        assertTrue("the empty list does not show", AppHost.runUntil(15_000L) { list.view?.findViewById<View>(R.id.sv_shopping_list_error)?.isShown == true })
        AppHost.run(1_000L)
        return list
    }

    private fun rowsView(list: FragmentShoppingList) = list.requireView().findViewById<RecyclerView>(R.id.rv_shopping_list)

    private fun rows(list: FragmentShoppingList): List<String> =
        rowsView(list).let { if (it.isShown) AppHost.texts(it) else emptyList() }

    /** Types in the toolbar search and ticks the suggestion named [name], as the user does. */
    private fun addFromSuggestions(main: MainActivity, list: FragmentShoppingList, typed: String, name: String) {
        val adapter = main.suggestionsAdapter!!
        main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(typed)
        val names = { (0 until adapter.count).map { adapter.getItem(it).name } }
        assertTrue("no suggestion $name among ${names()}", AppHost.runUntil(10_000L) { name in names() })
        adapter.getView(names().indexOf(name), null, FrameLayout(main)).findViewById<View>(R.id.ll_suggestion_list_item).performClick()
        val shown = AppHost.runUntil(15_000L) { rows(list).any { it.contains(name) } }
        assertTrue("the list shows ${rows(list)}; the server holds ${Guest.serverItems().map { it.name }}", shown)
    }

    /** Clicks the view [id] of the list's first row. */
    private fun clickInRow(list: FragmentShoppingList, id: Int) {
        val row = rowsView(list).findViewById<View>(id)
        assertTrue("no view ${list.resources.getResourceEntryName(id)} in the list", row != null)
        row.performClick()
    }

    @Test
    fun aGuestAddsASuggestedProductAndSeesItInTheList() {
        val main = Guest.onDashboard()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")

        assertEquals(listOf("041220000002"), Guest.serverItems().map { it.productCode })
    }

    @Test
    fun checkingOffMovesTheItemToTheServerAsCheckedAndDeletingRemovesIt() {
        val main = Guest.onDashboard()
        val list = openList(main)
        addFromSuggestions(main, list, "Baby", "Baby Carrots 1 lb")

        clickInRow(list, R.id.cb_shopping_list_item)
        AppHost.runUntil(10_000L) { (Guest.serverItems().single().checkedByCustomerId ?: 0L) > 0L }
        assertEquals(Guest.customerId, Guest.serverItems().single().checkedByCustomerId)

        // Checked again, it is unchecked; then the swipe's delete takes it off the list.
        clickInRow(list, R.id.cb_shopping_list_item)
        AppHost.runUntil(10_000L) { (Guest.serverItems().single().checkedByCustomerId ?: 0L) == 0L }
        assertEquals(0L, Guest.serverItems().single().checkedByCustomerId ?: 0L)
        clickInRow(list, R.id.tv_shopping_list_item_delete)
        AppHost.runUntil(10_000L) { Guest.serverItems().isEmpty() }
        assertEquals(emptyList<String>(), Guest.serverItems().map { it.name })
    }

    @Test
    fun aListItemMadeAFavouriteShowsInMyFaves() {
        val main = Guest.onDashboard()
        val list = openList(main)
        addFromSuggestions(main, list, "Reduced", "2% Reduced Fat Milk Gallon")

        clickInRow(list, R.id.iv_shopping_list_item_favorite)
        AppHost.runUntil(10_000L) { Guest.serverFavourites().isNotEmpty() }
        assertEquals(listOf("041220000005"), Guest.serverFavourites())

        val faves = main.open<FavouritesFragment>(FavouritesFragment(), FragmentId.FavouritesFragment)
        var shown = emptyList<String>()
        AppHost.runUntil(15_000L) {
            shown = AppHost.texts(faves.requireView().findViewById(R.id.expandable_list_view))
            shown.any { it.contains("2% Reduced Fat Milk Gallon") }
        }
        assertTrue("My Faves shows $shown", shown.any { it.contains("2% Reduced Fat Milk Gallon") })
    }

    @Test
    fun openingAListItemShowsTheProductDetailsOfTheServer() {
        val main = Guest.onDashboard()
        val list = openList(main)
        addFromSuggestions(main, list, "Gala", "Gala Apples")

        clickInRow(list, R.id.ll_shopping_item_text)
        var details: ProductDetailsDialogFragment? = null
        AppHost.runUntil(15_000L) {
            details = list.childFragmentManager.fragments.filterIsInstance<ProductDetailsDialogFragment>().firstOrNull()
            details?.view?.findViewById<TabLayout>(R.id.product_details_dialog_tab_layout)?.tabCount ?: 0 > 0
        }
        assertTrue("no product details with tabs", details?.view?.findViewById<TabLayout>(R.id.product_details_dialog_tab_layout)?.tabCount ?: 0 > 0)
        val texts = AppHost.texts(details!!.requireView())
        assertTrue("the details show $texts", "Gala Apples" in texts)
    }
}
