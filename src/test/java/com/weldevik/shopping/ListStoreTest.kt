/*
 * Drives the shopping list screen end to end under Robolectric against the test server, checking
 * each result on screen and, where it matters, in the server's own answers. Each test starts the
 * app through Flow as a member or a guest, opens the list with ShoppingListTest's helpers, and
 * then polls with AppHost.runUntil, because the list's network replies arrive asynchronously. The
 * shared-list test signs in two customers in one process, so otherPhone wipes the preferences
 * between them. Tests that change the parsed config in memory set Configuration.ourInstance to
 * null afterwards, so the next test parses it afresh, and every test ends with Flow.leave.
 */
package com.weldevik.shopping

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.Configuration
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.base.WeldevikApplication
import com.weldevik.models.CustomerModel
import com.weldevik.models.SaveList
import com.weldevik.modules.MainActivity
import com.weldevik.modules.favourites.MyFaveDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.modules.shopping.DialogFragmentSavedList
import com.weldevik.modules.shopping.DialogFragmentShareList
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.shopping.ShoppingListInfoDialog
import com.weldevik.service.PushService
import com.weldevik.shopping.ShoppingListTest.Companion.clickInRow
import com.weldevik.shopping.ShoppingListTest.Companion.menu
import com.weldevik.shopping.ShoppingListTest.Companion.openList
import com.weldevik.shopping.ShoppingListTest.Companion.serverNames
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The list's jobs beyond its rows: a list shared with me, the browse store and the alert's links, the footer's pickers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListStoreTest {

    /** Another phone: no customer, and the app's push token saved as the app saves it at start. */
    private fun otherPhone() {
        // Clearing the preferences drops the stored customer and the saved device token, so the
        // token is requested again and awaited below.
        AppPreferences.clear()
        (RuntimeEnvironment.getApplication() as WeldevikApplication).getFirebaseToken()
        // Polls for up to 5 s until "devicetoken" holds a non-empty value; the result of runUntil
        // is not asserted here.
        AppHost.runUntil(5_000L) { AppPreferences.get("devicetoken").isNullOrEmpty().not() }
    }

    /**
     * The sharer shares with a second registered member, and that member, signed in on a wiped
     * "phone", must see the sharer's items from the push.
     */
    @Test
    fun aListSharedWithAMemberOpensFromThePushWithTheSharersItems() {
        val friend = Flow.newEmail()
        Flow.registerMember(friend, "secret1")
        // Runs after the friend is registered, so the member sign-in that follows starts with no
        // customer stored.
        otherPhone()
        val main = Flow.member()
        val list = openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")
        ShoppingListTest.addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")
        // The sharer's active list id is kept so that the friend's copy can be matched to it
        // later.
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        menu(main, "Sharing")
        val share = Flow.resumed<DialogFragmentShareList>(main)
        Flow.type(share.requireView(), R.id.save_list_to_create_box, friend)
        Flow.click(share.requireView(), R.id.save_list_to_create_button)
        // The share counts as done once the friend's address appears in any of the dialog's texts.
        assertTrue(AppHost.runUntil(10_000L) { Flow.allTexts(share.requireView()).any { it.contains(friend) } })

        // The friend, signed in on their phone, gets the share's push (as the messaging service hands it over) and taps it.
        otherPhone()
        val login = Flow.signIn(friend, "secret1")
        // Sign-in counts as done once the login activity has started MainActivity within 15 s.
        assertTrue(AppHost.runUntil(15_000L) { Flow.started(login.get(), MainActivity::class.java, 100L) != null })
        // Reads all of the friend's lists from the server and takes the single one whose
        // shoppingListId equals the sharer's; single throws if none or several match.
        val sharedId = Flow.answer(ShoppingRepository.getAllShoppingLists(AppPreferences.getCustomer()!!.activeShoppingListId))
            .getResponseArray("shoppingLists", SaveList::class.java).single { it.shoppingListId == listId }.shoppingListSharedId
        // The extras copy a push payload: "custom" holds JSON whose loc-key chooses the share case
        // and carries both list ids for the notification to pass on.
        val intent = Intent(RuntimeEnvironment.getApplication(), PushService::class.java)
            .putExtra("custom", """{"a":{"loc-key":"sharelist","savedlistid":"$listId","shoppinglistsharedid":"$sharedId","sharername":"Ann"}}""")
            .putExtra("title", "Shopping list").putExtra("alert", "Ann shared a shopping list with you").putExtra("o", "[]")
        // Runs the service once on this intent with start id 1; the notification it posts is read
        // back below.
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Robolectric's shadows unwrap the last notification's content intent into the intent it
        // would fire, which opens a new MainActivity as a tap would.
        val friendsMain = AppHost.open(shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent).get() as MainActivity

        val shared = Flow.resumed<DialogFragmentSavedList>(friendsMain, 20_000L)
        val expected = listOf("Ann's List", "Bananas", "Spaghetti 16 oz")
        var shown = emptyList<String>()
        // Polls until each expected name is contained in some text; shown keeps the last texts so
        // that the assertion below can report them.
        AppHost.runUntil(15_000L) {
            shown = Flow.allTexts(shared.requireView())
            expected.all { name -> shown.any { it.contains(name) } }
        }
        ShoppingListTest.shot(shared.dialog!!.window!!.decorView, "list-shared-with-me")
        // Repeats the condition, because the polling above does not fail on its own.
        assertTrue("the shared list shows $shown", expected.all { name -> shown.any { it.contains(name) } })
    }

    @Test
    fun theListBrowsesAnotherStoreReturnsHomeAndShopsOnline() {
        val main = Flow.member()
        val home = AppPreferences.getCustomer()!!.homeStoreId
        var list = openList(main)
        // A lambda, so that it reads whichever list fragment list holds after it is reassigned
        // below.
        val header = { list.requireView().findViewById<TextView>(R.id.tv_fragment_shopping_store) }

        // ⋯ → Browse Store: Riverside is shopped; back on the list, its header names it.
        menu(main, "Browse Store")
        val stores = Flow.resumed<StoreOperationsFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        assertTrue(AppHost.runUntil(10_000L) { stores.isShown && stores.childCount > 0 })
        // The store row is found by its text prefix, and its checked_item view picks it; the test
        // expects the browse store id to become 102.
        Flow.rows(stores).first { (_, texts) -> texts.any { it.startsWith("Riverside") } }.first.findViewById<View>(R.id.checked_item).performClick()
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.browseStoreId == 102L })
        main.onBackPressedDispatcher.onBackPressed()
        // Back shows the list again, and list is fetched anew for the fragment now on screen.
        list = Flow.shown<FragmentShoppingList>(main)
        assertTrue(AppHost.runUntil(5_000L) { header().isShown && header().text.startsWith("You are browsing Riverside") })
        AppHost.screenshot(main, File("target/shots/list-browsing-another-store.png"))

        // The header's "Return to home store": the customer browses the home store again, here and on the server.
        Flow.tap(list.requireView().findViewById(R.id.rl_shopping_list_store_header))
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.browseStoreId == home })
        // The browse store is checked locally above and here in the customer record the server
        // returns.
        assertEquals(home, Flow.answer(CustomerRepository.getCustomerInfo()).getResponseObject("customer", CustomerModel::class.java)!!.browseStoreId)
        Flow.drawer(main, "Home")
        // Home's store card tells the home store's hours (Maple's by the day; Riverside's are 6:00 AM - 11:00 PM, Sundays 7:00 AM - 9:00 PM).
        val maple = listOf("7:00 AM - 10:00 PM", "7:00 AM - 11:00 PM", "8:00 AM - 11:00 PM", "8:00 AM - 8:00 PM").map { "Open $it" }
        // The text is read through a safe call, so a missing card reads as "null" instead of
        // throwing.
        val hours = { main.findViewById<TextView>(R.id.store_details_card_information)?.text.toString() }
        // The hours depend on the day, so any of Maple's daily lines passes; Riverside's hours
        // fail.
        assertTrue(hours(), AppHost.runUntil(10_000L) { hours() in maple })
        list = openList(main)
        // Browsing the home store again hides the "You are browsing" header.
        assertTrue(!header().isShown)

        // The alert's "Shop online" opens the store's shopping site.
        Flow.tap(list.requireView().findViewById(R.id.ll_shopping_list_alert_shop_online))
        // Only an ACTION_VIEW start counts, and its data must equal the saved shop URL.
        assertEquals(AppPreferences.get("ecommerceURL"), shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString)
        // Pins the saved URL itself, so that two null values cannot pass the check above.
        assertEquals("http://127.0.0.1/shop/101", AppPreferences.get("ecommerceURL"))
        assertTrue(!list.requireView().findViewById<View>(R.id.frame_shopping_list_alert).isShown)
    }

    @Test
    fun theListsFavouritesPickerAddsAFavouriteAndShowsTheListsHistory() {
        val main = Flow.member()
        val list = openList(main)
        ShoppingListTest.addFromSuggestions(main, list, "Banan", "Bananas")
        // With no favourites yet, the picker shows its empty state and takes a search there.
        Flow.click(list.requireView(), R.id.ll_shopping_list_footer_favorite)
        // Polls for a resumed picker, since the dialog is found before it has resumed.
        var empty: MyFaveDialogFragment? = null
        AppHost.runUntil(10_000L) { empty = Flow.find<MyFaveDialogFragment>(main)?.takeIf { it.isResumed }; empty != null }
        assertTrue(AppHost.runUntil(15_000L) { empty!!.requireView().findViewById<View>(R.id.favorite_error_layout_include).isShown })
        // A search typed into the empty state is given 300 ms to run; its result is not asserted.
        empty!!.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox.setText("Ban")
        AppHost.run(300L)
        Flow.click(empty!!.requireView(), R.id.dialog_fragment_close)
        assertTrue(AppHost.runUntil(5_000L) { !empty!!.isAdded })
        // The item is favourited and then deleted, so the list is empty while the server keeps one
        // favourite for the picker to offer.
        clickInRow(list, "Bananas", R.id.iv_shopping_list_item_favorite)
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverFavourites().size == 1 })
        clickInRow(list, "Bananas", R.id.tv_shopping_list_item_delete)
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().isEmpty() })

        Flow.click(list.requireView(), R.id.ll_shopping_list_footer_favorite)
        var picker: MyFaveDialogFragment? = null
        AppHost.runUntil(10_000L) { picker = Flow.find<MyFaveDialogFragment>(main)?.takeIf { it.isResumed }; picker != null }
        val rows = { picker!!.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view) }
        // Its favourites by category: the Produce group opens on a tap.
        assertTrue(Flow.allTexts(picker!!.requireView()).toString(), AppHost.runUntil(15_000L) { rows().isShown && AppHost.texts(rows()).contains("Produce") })
        // Clicks group 0, the first group, which the test expects to be Produce.
        rows().performItemClick(rows().getChildAt(0), 0, rows().getItemIdAtPosition(0))
        assertTrue(AppHost.runUntil(5_000L) { AppHost.texts(rows()).contains("Bananas") })
        ShoppingListTest.shot(picker!!.dialog!!.window!!.decorView, "list-favourites-picker")
        // Picks the check layout whose parent row shows Bananas, which adds that favourite back to
        // the list.
        ShoppingListTest.views(rows()).first { it.id == R.id.search_result_item_check_layout && "Bananas" in AppHost.texts(it.parent as View) }.performClick()
        assertTrue(AppHost.runUntil(10_000L) { serverNames() == listOf("Bananas") })

        // Its List History tab shows what the list held, with what it holds now.
        picker!!.requireView().findViewById<TabLayout>(R.id.global_tabs).getTabAt(2)!!.view.performClick()
        // Tab 2 is List History; it must show Bananas with the line saying one is in the list.
        assertTrue(AppHost.runUntil(15_000L) { rows().isShown && AppHost.texts(rows()).containsAll(listOf("Bananas", "1 in your list")) })
        Flow.click(picker!!.requireView(), R.id.dialog_fragment_close)
        // Closing the picker leaves the re-added Bananas on the list.
        assertTrue(AppHost.runUntil(10_000L) { ShoppingListTest.rows(list).any { it.contains("Bananas") } })
    }

    @Test
    fun theListsTipPopupStaysAwayOnceToldNotToShowAgain() {
        // Companies whose config shows the list's alert as a popup: the shipped config is changed in memory.
        Configuration.getInstance()!!.getConfig()!!.showShoppingListAlertAsPopup = true
        // The try/finally resets the config even when an assertion fails, so later tests parse the
        // shipped config.
        try {
            val main = Flow.guestMain()
            openList(main)
            val tip = Flow.resumed<ShoppingListInfoDialog>(main)
            val texts = AppHost.texts(tip.requireView())
            ShoppingListTest.shot(tip.dialog!!.window!!.decorView, "list-tip-popup")
            assertTrue("the tip shows $texts", texts.containsAll(listOf(main.getString(R.string.shopping_list_info_dialog_title), main.getString(R.string.got_it_dash_don_t_show_again))))
            // Ticks "don't show again" before OK; the preference flag checked below records that
            // choice.
            Flow.click(tip.requireView(), R.id.ll_check_box_layout)
            Flow.click(tip.requireView(), R.id.ll_ok_dismiss)
            assertTrue(AppHost.runUntil(5_000L) { !tip.isAdded })
            assertTrue(AppPreferences.getBoolean("shoppingListAlertDisplay"))

            Flow.drawer(main, "Home")
            openList(main)
            AppHost.run(1_000L)
            // Reopening the list after Home shows no tip within 1 s.
            assertEquals(null, Flow.find<ShoppingListInfoDialog>(main))
        } finally {
            Configuration.ourInstance = null
        }
    }

    /**
     * Runs after each test so that the next one starts from a clean app.
     */
    @After
    fun leave() = Flow.leave()
}
