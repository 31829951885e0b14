/*
 * Checks that shopping-list edits made while the shadow ConnectivityManager reports no active
 * network reach the server later. Each test builds a list online with ShoppingListTest helpers,
 * turns the network off with the private network helper, edits the list, and confirms through
 * Flow.serverItems that the server has not changed yet. It then turns the network back on and
 * navigates, to the dashboard in one test and back to the list in the other, and waits for the
 * server's items to match the edits. The @After turns the network on before Flow.leave, so a test
 * that fails while offline does not leave the next test offline. The class runs on a fixed 411x891
 * dp screen in native graphics mode, and the second test saves a screenshot of the offline list.
 */
package com.weldevik.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.shopping.ShoppingListTest
import com.weldevik.storage.preferences.AppPreferences
import androidx.drawerlayout.widget.DrawerLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * List edits made offline reach the server (shoppinglists/syncshoppinglist) when the dashboard loads again, or
 * when the list opens online before it has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineSyncTest {

    /**
     * Runs even after a failed assertion, which matters because both tests end their offline part
     * by hand.
     */
    @After
    fun online() {
        // Restored before leaving, so the next test starts online.
        network(true)
        Flow.leave()
    }

    /**
     * Both items are added while online, so the server holds two before the offline delete.
     */
    @Test
    fun aDeleteMadeOfflineIsSyncedWhenTheDashboardLoads() {
        val main = Flow.guestMain()
        val list = ShoppingListTest.openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")
        ShoppingListTest.addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        // From here on, the delete can only change the app's local list.
        network(false)
        ShoppingListTest.clickInRow(list, "Bananas", R.id.tv_shopping_list_item_delete)
        AppHost.run(1_000L)
        // Still two on the server after a second offline, so the delete was kept locally and not
        // sent.
        assertEquals(2, Flow.serverItems().size)

        network(true)
        // Loading the dashboard again, once the network is back, is the step expected to send the
        // pending delete.
        Flow.drawer(main, "Home")
        // The names are compared as a list, so the server must hold Spaghetti alone, with Bananas
        // gone.
        assertTrue("the server holds ${Flow.serverItems().map { it.name }}",
            AppHost.runUntil(15_000L) { Flow.serverItems().map { it.name } == listOf("Spaghetti 16 oz") })
    }

    /**
     * Bananas is added online, then ticked offline, and a free-text item with an aisle is added
     * offline too.
     */
    @Test
    fun anItemAddedOfflineShowsAndItAndAnOfflineTickReachTheServerWhenTheListOpensOnline() {
        val main = Flow.guestMain()
        val list = ShoppingListTest.openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")

        network(false)
        // The tick is the offline change the server should record as this customer's.
        ShoppingListTest.clickInRow(list, "Bananas", R.id.cb_shopping_list_item)
        ShoppingListTest.addFreeText(main, list, "Gala apple")
        Flow.tap(ShoppingListTest.row(list, "Gala apple").findViewById(R.id.iv_shopping_list_item_details))
        val edit = Flow.resumed<DialogFragmentFreeTextProduct>(main)
        // The aisle is picked from the popup menu, which the synced item must keep.
        Flow.click(edit.requireView(), R.id.free_text_dialog_aisle)
        ShoppingListTest.popupItem("Aisle 1 - Produce")
        Flow.tap(edit.requireView().findViewById(R.id.free_text_dialog_close_button))
        // Offline the close saves the edit in the app's database, but its loader waits for an answer that never comes.
        edit.dismissAllowingStateLoss()
        // Writes the offline list to target/shots; no assertion reads the file.
        AppHost.screenshot(main, File("target/shots/list-offline.png"))
        // Going Home while still offline cannot reach the server, so the edits wait for the list
        // to open online.
        Flow.drawer(main, "Home")
        AppHost.run(1_000L)

        network(true)
        // Opening the shopping list online is the trigger in this test; the drawer is then closed
        // so that the list is the shown fragment.
        Flow.drawer(main, "Shopping List")
        main.findViewById<DrawerLayout>(R.id.dl_main).closeDrawers()
        val again = Flow.shown<FragmentShoppingList>(main)
        val customerId = AppPreferences.getCustomer()!!.customerId
        // Compared as a set, so order does not count: Bananas carries this customer's id as its
        // ticker and Gala apple has a null checkedByCustomerId, which means it stays unticked.
        assertTrue("the server holds ${Flow.serverItems().map { it.name to it.checkedByCustomerId }}", AppHost.runUntil(15_000L) {
            Flow.serverItems().map { it.name to it.checkedByCustomerId }.toSet() == setOf("Bananas" to customerId, "Gala apple" to null)
        })
        // On the screen, Bananas is the only ticked row and Gala apple is listed among the rows.
        assertTrue("ticked: ${ShoppingListTest.ticked(again)}", AppHost.runUntil(5_000L) {
            ShoppingListTest.ticked(again) == listOf("Bananas") && ShoppingListTest.rows(again).any { it.contains("Gala apple") }
        })
        // The synced free-text item keeps its aisle: its editor, reopened on a fresh list, reads it.
        Flow.drawer(main, "Shopping List")
        val fresh = Flow.shown<FragmentShoppingList>(main)
        // Two seconds let the fresh list load its rows before the Gala apple row is tapped.
        AppHost.run(2_000L)
        Flow.tap(ShoppingListTest.row(fresh, "Gala apple").findViewById(R.id.iv_shopping_list_item_details))
        val aisle = Flow.resumed<DialogFragmentFreeTextProduct>(main).requireView().findViewById<TextView>(R.id.free_text_dialog_aisle)
        assertTrue("aisle: ${aisle.text}", AppHost.runUntil(5_000L) { aisle.text.toString() == "Aisle 1 - Produce" })
    }

    /**
     * Flips the default-network flag on the shadow of the application's ConnectivityManager; the
     * tests use it as the switch between offline and online.
     */
    private fun network(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(on)
    }
}
