package com.weldevik.shopping

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.base.WeldevikApplication
import com.weldevik.models.SaveList
import com.weldevik.modules.MainActivity
import com.weldevik.modules.shopping.DialogFragmentSavedList
import com.weldevik.modules.shopping.DialogFragmentShareList
import com.weldevik.service.PushService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.shopping.ShoppingListTest.Companion.menu
import com.weldevik.shopping.ShoppingListTest.Companion.openList
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The list's jobs beyond its rows: a list shared with me, the browse store and the alert's links, the footer's pickers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListStoreTest {

    /** Another phone: no customer, and the app's push token saved as the app saves it at start. */
    private fun otherPhone() {
        AppPreferences.clear()
        (RuntimeEnvironment.getApplication() as WeldevikApplication).getFirebaseToken()
        AppHost.runUntil(5_000L) { AppPreferences.get("devicetoken").isNullOrEmpty().not() }
    }

    @Test
    fun aListSharedWithAMemberOpensFromThePushWithTheSharersItems() {
        val friend = Flow.newEmail()
        Flow.registerMember(friend, "secret1")
        otherPhone()
        val main = Flow.member()
        val list = openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")
        ShoppingListTest.addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        menu(main, "Sharing")
        val share = Flow.resumed<DialogFragmentShareList>(main)
        Flow.type(share.requireView(), R.id.save_list_to_create_box, friend)
        Flow.click(share.requireView(), R.id.save_list_to_create_button)
        assertTrue(AppHost.runUntil(10_000L) { Flow.allTexts(share.requireView()).any { it.contains(friend) } })

        // The friend, signed in on their phone, gets the push the share sends and taps it.
        otherPhone()
        val login = Flow.signIn(friend, "secret1")
        assertTrue(AppHost.runUntil(15_000L) { Flow.started(login.get(), MainActivity::class.java, 100L) != null })
        val sharedId = Flow.answer(ShoppingRepository.getAllShoppingLists(AppPreferences.getCustomer()!!.activeShoppingListId))
            .getResponseArray("shoppingLists", SaveList::class.java).single { it.shoppingListId == listId }.shoppingListSharedId
        val intent = Intent(RuntimeEnvironment.getApplication(), PushService::class.java)
            .putExtra("custom", """{"a":{"loc-key":"sharelist","savedlistid":"$listId","shoppinglistsharedid":"$sharedId","sharername":"Ann"}}""")
            .putExtra("title", "Shopping list").putExtra("alert", "Ann shared a shopping list with you").putExtra("o", "[]")
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val friendsMain = AppHost.open(shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent).get() as MainActivity

        val shared = Flow.resumed<DialogFragmentSavedList>(friendsMain, 20_000L)
        val expected = listOf("Ann's List", "Bananas", "Spaghetti 16 oz")
        var shown = emptyList<String>()
        AppHost.runUntil(15_000L) {
            shown = Flow.allTexts(shared.requireView())
            expected.all { name -> shown.any { it.contains(name) } }
        }
        ShoppingListTest.shot(shared.dialog!!.window!!.decorView, "list-shared-with-me")
        assertTrue("the shared list shows $shown", expected.all { name -> shown.any { it.contains(name) } })
    }

    @After
    fun leave() = Flow.leave()
}
