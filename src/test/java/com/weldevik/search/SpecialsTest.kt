package com.weldevik.search

import android.view.View
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.shopping.ShoppingListTest
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Store specials and fuel rewards from the drawer: by category (the dropdown), by search and by aisle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SpecialsTest {

    @Test
    fun specialsAndFuelRewardsShowEveryPromotionByCategoryAndByAisle() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Specials")
        val specials = Flow.shown<FragmentSpecials>(main)
        // Store 101's specials: apples (Produce), cheddar (Dairy), marinara (Pantry), one category at a time.
        assertTrue(byCategory(specials, mapOf("Dairy" to "Sharp Cheddar Cheese 8 oz", "Pantry" to "Marinara Sauce 24 oz", "Produce" to "Gala Apples")))
        // A search trades the dropdown for a tab per category (the given queries don't filter by the text).
        specials.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox.setText("chedd")
        val tabs = specials.requireView().findViewById<TabLayout>(R.id.tl_tab_card_list)
        val names = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }
        assertTrue("tabs: ${names()}", AppHost.runUntil(10_000L) { tabs.isShown && names() == listOf("Dairy", "Pantry", "Produce") })
        assertTrue(!specials.requireView().findViewById<Spinner>(R.id.sp_specials_category).isShown)
        assertTrue("Sharp Cheddar Cheese 8 oz" in Flow.textsOnceShowing(specials, listOf("Sharp Cheddar Cheese 8 oz")))
        // Its card opens its details: added, then + once the "added" notice has gone, the close leaves 2 on the list's row.
        Flow.tap(ShoppingListTest.views(specials.requireView()).first { it.id == R.id.product_card_big_layout && it.isShown && "Sharp Cheddar Cheese 8 oz" in AppHost.texts(it) })
        val details = Flow.resumed<ProductDetailsDialogFragment>(main).requireView()
        AppHost.runUntil(10_000L) { details.findViewById<View>(R.id.product_details_dialog_add_button).isShown }
        Flow.tap(details.findViewById(R.id.product_details_dialog_add_button))
        AppHost.runUntil(10_000L) { details.findViewById<View>(R.id.product_details_dialog_quantity_button).isShown && details.rootView.findViewById<View>(R.id.fl_notify_base_view) == null }
        Flow.tap(details.findViewById(R.id.tv_increment))
        Flow.tap(details.findViewById(R.id.product_details_dialog_close))
        val local = { Flow.localItems().map { it.quantity } }
        AppHost.runUntil(10_000L) { local() == listOf(2) }
        assertEquals(listOf(2), local())

        Flow.drawer(main, "Fuel Rewards")
        val fuel = Flow.shown<FragmentFuelProducts>(main)
        assertTrue(byCategory(fuel, mapOf("Dairy" to "Whole Milk Gallon", "Fuel" to "Fuel Saver 10c per gallon")))
        // By aisle the fuel saver shows too (it has an aisle of its own).
        val sort = fuel.requireView().findViewById<TabLayout>(R.id.tl_tab_card_sort)
        (0 until sort.tabCount).map { sort.getTabAt(it)!! }.first { it.text == "By Aisle" }.select()
        assertTrue(byCategory(fuel, mapOf("Aisle 2" to "Whole Milk Gallon", "Aisle 5" to "Fuel Saver 10c per gallon")))
    }

    /** Picks each category of the screen's dropdown in turn; whether each shows its product. */
    private fun byCategory(screen: Fragment, expected: Map<String, String>): Boolean {
        val spinner = screen.requireView().findViewById<Spinner>(R.id.sp_specials_category)
        AppHost.runUntil(20_000L) { (spinner.adapter?.count ?: 0) >= expected.size }
        val names = (0 until (spinner.adapter?.count ?: 0)).map { spinner.adapter.getItem(it).toString() }
        assertTrue("the dropdown offers $names", names.containsAll(expected.keys))
        for ((category, product) in expected) {
            spinner.setSelection(names.indexOf(category))
            val texts = Flow.textsOnceShowing(screen, listOf(product))
            assertTrue("$category shows $texts", product in texts && "0" !in texts) // no reward label on a promotion without one
        }
        return true
    }

    @After
    fun leave() = Flow.leave()
}
