package com.weldevik.dashboard

import android.content.Context
import android.net.ConnectivityManager
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.shopping.ShoppingListTest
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

/** A list edit made offline reaches the server when the dashboard loads again (its shoppinglists/syncshoppinglist). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineSyncTest {

    @After
    fun online() = network(true)

    @Test
    fun aDeleteMadeOfflineIsSyncedWhenTheDashboardLoads() {
        val main = Flow.guestMain()
        val list = ShoppingListTest.openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")
        ShoppingListTest.addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        network(false)
        ShoppingListTest.clickInRow(list, "Bananas", R.id.tv_shopping_list_item_delete)
        AppHost.run(1_000L)
        assertEquals(2, Flow.serverItems().size)

        network(true)
        Flow.drawer(main, "Home")
        assertTrue("the server holds ${Flow.serverItems().map { it.name }}",
            AppHost.runUntil(15_000L) { Flow.serverItems().map { it.name } == listOf("Spaghetti 16 oz") })
    }

    private fun network(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(on)
    }
}
