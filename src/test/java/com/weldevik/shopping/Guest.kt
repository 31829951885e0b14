package com.weldevik.shopping

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.network.ApiCalls
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** A new guest made through the onboarding screen, and what the server holds for it. */
internal object Guest {

    /** Starts the app, goes on as a guest and waits for the dashboard. */
    fun onDashboard(): MainActivity {
        val login = AppHost.start(quietMs = 5_000L)
        login.get().findViewById<View>(R.id.on_board_app_link_text).performClick()
        // Once the guest is stored the app goes on to the main screen (as the splash does for a stored
        // customer); the store selector the login screen shows before is another area's job.
        assertTrue("no guest stored", AppHost.runUntil(20_000L) { AppPreferences.getCustomer()?.isGuestUser == true })
        val next = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = AppHost.handOver(login, next).get() as MainActivity
        assertTrue("no dashboard", AppHost.runUntil(20_000L) { main.shown<DashboardFragment>() != null })
        return main
    }

    inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /** Opens [fragment] on the main screen as the app's push routing does, and returns it once it shows. */
    inline fun <reified T : Fragment> MainActivity.open(fragment: Fragment, id: FragmentId): T {
        setFragment(fragment, id.index.toString())
        assertTrue("${T::class.simpleName} does not show", AppHost.runUntil(10_000L) { shown<T>() != null })
        return shown<T>()!!
    }

    val customerId: Long get() = AppPreferences.getCustomer()!!.customerId

    val listId: Long get() = AppPreferences.getCustomer()!!.activeShoppingListId

    /** The favourites of the guest on the server. */
    fun serverFavourites(): List<String> {
        val customer = AppPreferences.getCustomer()!!
        val response = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .getFavourite(listId, customer.browseStoreId).execute().body()!!
        assertTrue(response.message, response.isSuccessful)
        return response.getResponseArray("productList", com.weldevik.models.ProductModel::class.java).map { it.productCode!! }
    }

    /** The items of the guest's active list on the server. */
    fun serverItems(): List<ShoppingItem> {
        val response = WeldevikClients.userClient.create(ApiCalls.Shopping::class.java)
            .getAllShoppingListItems(listId).execute().body()!!
        assertTrue(response.message, response.isSuccessful)
        return response.getResponseArray("shoppingListItems", ShoppingItem::class.java)
    }
}
