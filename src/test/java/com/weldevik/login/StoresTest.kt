/*
 * Robolectric tests drive the store finder and the store picker through the app's screens as a
 * signed-in member. They check what the rows show and what AppPreferences and the server's
 * customer record hold afterwards. Every test signs in with Flow.member() and reaches the finder
 * through the private finder helper or the home card. They read rows through rows and poll with
 * AppHost.runUntil, because the list fills and the saves finish after the taps return. nearMaple
 * must run before any step that searches near the device, since it gives the shadow
 * LocationManager its network fix. The After method clears Flow's session and the Configuration
 * instance that theV4StoreCardNamesTheNewHomeStore changes.
 */
package com.weldevik.login

import com.weldevik.Configuration
import com.weldevik.Flow
import android.content.ComponentName
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.net.Uri
import android.os.Binder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.StoreDetailDialog
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.modules.settings.store.StoreSelectorDialogFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The store finder, reached from the profile's home store field: by the customer's zip, near me, details, home and browse store. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun theFinderListsTheStoresOfTheZipAndTheCompassThoseNearMe() {
        val main = Flow.member() // zip 62702: Riverside Grocery
        // finder returns only once the list is shown and has at least one child, so the rows read
        // next are the zip-based result rather than an empty list.
        val list = finder(main)
        // Each row is a pair of its view and its texts; the first text of the single zip row holds
        // the short name and the town on two lines.
        assertEquals(listOf("Riverside\nSpringfield"), rows(list).map { it.second.first() })

        // Location comes on near Maple Street Market; the compass asks for it and searches near it.
        nearMaple()
        // The compass reads the last known location that nearMaple just set, so nearMaple has to
        // come before this click.
        Flow.resumed<StoreOperationsFragment>(main).requireView().findViewById<View>(R.id.local_search_barcode).performClick()

        var found = emptyList<List<String>>()
        // The zip search gave one row, so more than one row means the near-me results have
        // replaced it; found keeps the last read for the failure message.
        AppHost.runUntil(10_000L) {
            found = rows(list).map { it.second }
            found.size > 1
        }
        assertTrue("rows: $found", found.size > 1)
        // The nearest store to the set location comes first, with no distance, and it is excluded
        // from the distance check below.
        assertEquals("Maple Street\nSpringfield", found.first().first())
        // Every row after the first must carry a text ending in the localized miles string.
        assertTrue("no distances: $found", found.drop(1).all { row -> row.any { it.endsWith(main.getString(R.string.miles)) } })
        // No row on screen has its name under its browse-store box or its set button.
        fun bounds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // covered keeps each row whose name view is empty or overlaps the browse-store box or the
        // set button, and returns those rows' texts for the message.
        fun covered() = (0 until list.childCount).map { list.getChildAt(it) }.filterNot { row ->
            val name = bounds(row.findViewById(R.id.store_list_item_name))
            !name.isEmpty && listOf(R.id.checked_item, R.id.store_list_item_set_button).none { Rect.intersects(name, bounds(row.findViewById(it))) }
        }.map { AppHost.texts(it) }
        // Polled for two seconds so that a layout pass still pending after the list changed can
        // settle before the overlap is judged.
        val clear = AppHost.runUntil(2_000L) { covered().isEmpty() }
        assertTrue("names covered: ${covered()}", clear)
    }

    @Test
    fun aStoresDetailsShowItsNameHoursAndPhone() {
        val main = Flow.member()
        // With the member's zip, the first row is the single Riverside row, and first picks its
        // view out of the pair.
        val row = rows(finder(main)).first().first

        row.findViewById<View>(R.id.store_list_item_card).performClick()

        val details = Flow.resumed<StoreDetailsDialogFragment>(main)
        // A phone, a weekday and an hours range are all required, so both the contact block and
        // the week table must have bound.
        val texts = Flow.textsOnceShowing(details, listOf("(217) 555-0102", "Sunday", "7:00 AM - 9:00 PM"))
        assertTrue(texts.toString(), texts.containsAll(listOf("(217) 555-0102", "Sunday", "7:00 AM - 9:00 PM")))
        // The first text is the title, which starts with the full store name rather than the row's
        // short name.
        assertTrue(texts.toString(), texts.first().startsWith("Riverside Grocery"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the details' buttons lie below the week, placed as a device measures text
    fun aFoundStoresDetailsSetItAsHomeByItsButton() {
        val main = Flow.member()
        // Precondition: home is not yet Riverside's id 102, so the later wait can only pass
        // because of the tap.
        assertTrue(AppPreferences.getCustomer()!!.homeStoreId != 102L)
        Flow.tap(rows(finder(main)).first().first.findViewById(R.id.store_list_item_card))

        val home = Flow.resumed<StoreDetailsDialogFragment>(main).requireView().findViewById<TextView>(R.id.store_details_fragment_home_button)
        // Before the tap, the button reads the localized set-as-home string.
        assertEquals(main.getString(R.string.set_as_home), home.text.toString())
        Flow.tap(home)

        // This checks the cached customer first and then a fresh customer fetch from the server,
        // so the change must have reached both.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.homeStoreId == 102L })
        assertEquals(102L, Flow.answer(CustomerRepository.getCustomerInfo()).getResponseObject("customer", CustomerModel::class.java)!!.homeStoreId)
    }

    @Test
    fun settingAFoundStoreAsHomeSavesItForTheCustomer() {
        val main = Flow.member()
        // Same precondition as above: only the set button can make the home id 102.
        assertTrue(AppPreferences.getCustomer()!!.homeStoreId != 102L)
        val row = rows(finder(main)).first().first

        // The row's own set button acts without opening the details dialog.
        row.findViewById<View>(R.id.store_list_item_set_button).performClick()

        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.homeStoreId == 102L })
        // Setting a home store here also moves the browse store, so both ids read 102.
        assertEquals(102L, AppPreferences.getCustomer()!!.browseStoreId)
    }

    @Test
    fun shoppingAnotherFoundStoreMakesItTheBrowseStore() {
        val main = Flow.member()
        // The home id is kept so the test can show that browsing another store leaves it
        // unchanged.
        val homeStore = AppPreferences.getCustomer()!!.homeStoreId
        val list = finder(main)
        val row = rows(list).first().first

        // The checked_item box changes only the browse store, as the two checks after the wait
        // show.
        row.findViewById<View>(R.id.checked_item).performClick()

        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.browseStoreId == 102L })
        assertEquals(homeStore, AppPreferences.getCustomer()!!.homeStoreId)
        // This reads the texts of all rows, so it passes when any row shows the label, not only
        // the tapped one.
        assertTrue(AppHost.runUntil(10_000L) { rows(list).any { (_, texts) -> "Browse store" in texts } })
        // The saved survey URL follows the browse store and ends in its id 102.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.get("surveyURL") == "http://127.0.0.1/survey/102" })

        // The dashboard's store card names Riverside; its "Return to home store", and that of its details, bring the home store back, whose week and phone its details then show.
        val name = { main.findViewById<TextView>(R.id.store_details_card_name).text.toString() }
        // browsing waits up to fifteen seconds for the card's return-to-home row to be shown; the
        // test takes it as the sign that a browse store other than home is active.
        val browsing = { AppHost.runUntil(15_000L) { main.findViewById<View>(R.id.ll_return_to_home)?.isShown == true } }
        Flow.drawer(main, "Home")
        assertTrue(AppHost.describe(main), browsing())
        // First path: the return link on the dashboard card itself. The card's name then goes back
        // to the home store.
        Flow.tapInPlace(main.findViewById(R.id.ll_return_to_home))
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { name() == "Maple Street Market" })
        // Riverside is browsed again so that the second path, through the details dialog, has
        // something to undo.
        rows(finder(main)).first().first.findViewById<View>(R.id.checked_item).performClick()
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.browseStoreId == 102L })
        Flow.drawer(main, "Home")
        assertTrue(AppHost.describe(main), browsing())
        Flow.tapInPlace(main.findViewById(R.id.store_details_card_name))
        // The dialog's root is a NestedScrollView; scrolling to its content's full height brings
        // the lower return-home row on screen before the tap.
        val details = Flow.resumed<StoreDetailDialog>(main).requireView() as NestedScrollView
        details.scrollTo(0, details.getChildAt(0).height)
        Flow.tap(details.findViewById(R.id.ll_return_home_store))
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { name() == "Maple Street Market" })
        Flow.tapInPlace(main.findViewById(R.id.store_details_card_name))
        // After the return, the reopened details must show Maple's hours and phone rather than
        // Riverside's.
        val maple = Flow.textsOnceShowing(Flow.resumed<StoreDetailDialog>(main), listOf("8:00 AM - 8:00 PM", "(217) 555-0101"))
        assertTrue(maple.toString(), maple.containsAll(listOf("8:00 AM - 8:00 PM", "(217) 555-0101")))
    }

    @Test
    fun aSecondHomeStoreChangeInOneSessionLeavesTheAppOnTheLastStore() {
        val main = Flow.member()
        // The member starts with Maple, id 101, as home.
        assertEquals(101L, AppPreferences.getCustomer()!!.homeStoreId)
        // Near Maple Street Market the finder lists every store.
        nearMaple()
        // When the card is absent, toString on the null text gives "null", which never equals a
        // title, so the polls keep waiting.
        val name = { main.findViewById<TextView>(R.id.store_details_card_name)?.text.toString() }
        // To Riverside, then to Maple.
        for ((store, id, title) in listOf(Triple("Riverside", 102L, "Riverside Grocery"), Triple("Maple Street", 101L, "Maple Street Market"))) {
            // Each pass goes through the card, the details, the finder and Done, then waits for
            // the card to show the new title before the next change starts.
            homeFromCard(main, R.id.store_details_card_name, store, id)
            assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { name() == title })
        }
        // The extra three seconds let any late response from the first change arrive; after that,
        // the card, the cached record and the server must all still hold Maple, 101.
        AppHost.run(3_000L)
        assertEquals(AppHost.describe(main), "Maple Street Market", name())
        assertEquals(101L, AppPreferences.getCustomer()!!.homeStoreId)
        assertEquals(101L, Flow.answer(CustomerRepository.getCustomerInfo()).getResponseObject("customer", CustomerModel::class.java)!!.homeStoreId)
        Flow.tapInPlace(main.findViewById(R.id.store_details_card_name))
        val maple = Flow.textsOnceShowing(Flow.resumed<StoreDetailDialog>(main), listOf("(217) 555-0101"))
        assertTrue(maple.toString(), "(217) 555-0101" in maple && maple.first().startsWith("Maple Street"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the finder's rows, above the V4 menu's margin, are as tall as a device measures them
    fun theV4StoreCardNamesTheNewHomeStore() {
        // This is set before Flow.member builds the main screen, so that screen uses the V4 menu.
        Configuration.getInstance()!!.getConfig()!!.isEnableV4Menu = true
        val main = Flow.member()
        nearMaple()
        // In the V4 layout the store card is rl_store_name_container and its name view is
        // tv_store_name, so homeFromCard gets that card id.
        homeFromCard(main, R.id.rl_store_name_container, "Riverside", 102L)
        val name = { main.findViewById<TextView>(R.id.tv_store_name)?.text.toString() }
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { name() == "Riverside Grocery" })
    }

    @Test
    fun theLocationsLinkOfAMessageOpensTheStorePickerWhereAStoreBecomesHome() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric tells the turned screen's service connection it lost the service under this name (else none, which it does not take).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, "none"), Binder())
        val main = Flow.member()
        assertTrue(AppPreferences.getCustomer()!!.homeStoreId != 102L)

        // The message link's target opens StoreSelectorDialogFragment, which is looked up next.
        Flow.tapInMessage(main, "x:locations")
        val picker = Flow.resumed<StoreSelectorDialogFragment>(main).requireView()
        val search = picker.findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
        search.setText("Riverside")
        // The search action submits the typed text, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = picker.findViewById<RecyclerView>(R.id.recycle_view_vertical_include)
        var row: View? = null
        // The poll waits until a row starting with Riverside appears; row stays null on timeout
        // and the next assert reports the screen.
        AppHost.runUntil(10_000L) {
            row = rows(list).firstOrNull { (_, texts) -> texts.any { it.startsWith("Riverside") } }?.first
            row != null
        }
        assertTrue("no Riverside: ${AppHost.describe(main)}", row != null)
        row!!.findViewById<View>(R.id.store_list_item_set_button).performClick()

        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.homeStoreId == 102L })

        // Within the two seconds the picker waits before it closes, the phone is turned; the app keeps running.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.get("surveyURL") == "http://127.0.0.1/survey/102" })
        // The activity is recreated while the picker's delayed close is still pending. The test
        // passes if the next three seconds run without an exception.
        main.recreate()
        AppHost.run(3_000L)
    }


    @Test
    fun aSearchTheServerRefusesStillHidesThePickersSpinner() {
        val main = Flow.member()
        Flow.tapInMessage(main, "x:locations")
        val picker = Flow.resumed<StoreSelectorDialogFragment>(main).requireView()
        val spinner = picker.findViewById<View>(R.id.core_progress_bar)
        // The test first waits for the opening search's spinner to hide, so that the VISIBLE check
        // below can only come from the new search.
        assertTrue(AppHost.runUntil(10_000L) { spinner.visibility == View.GONE })
        // The session ends on the server (signed in elsewhere), so the next search is refused.
        val key = AppPreferences.getCustomer()!!.customerKey
        // Only the cached customer is changed; the original key stays in key.
        AppPreferences.save(AppPreferences.getCustomer()!!.apply { customerKey = "ended" })
        val search = picker.findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
        search.setText("Riverside")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The spinner is already visible right after the search action, before any response comes
        // back.
        assertEquals(View.VISIBLE, spinner.visibility)
        // The result is stored rather than asserted at once, so the key is written back even when
        // the wait fails.
        val hidden = AppHost.runUntil(10_000L) { spinner.visibility == View.GONE }
        AppPreferences.save(AppPreferences.getCustomer()!!.apply { customerKey = key }) // so the member can be deleted
        assertTrue(hidden)
    }

    /** Opens Settings from the drawer and taps the profile's home store field; returns the finder's list once it has rows. */
    private fun finder(main: MainActivity): RecyclerView {
        // Settings opens ProfileFragment, whose store field starts the finder.
        Flow.drawer(main, "Settings")
        val store = Flow.resumed<ProfileFragment>(main).requireView().findViewById<View>(R.id.profile_store_name)
        // The field is given a down and an up MotionEvent at (1, 1) instead of performClick, so
        // any touch listener on it receives a full gesture.
        store.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        store.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val list = Flow.resumed<StoreOperationsFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        // describe supplies the screen's state for the failure message.
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { list.isShown && list.childCount > 0 })
        return list
    }

    private fun rows(list: RecyclerView) = Flow.rows(list)

    /** Home's store card (the view [card]), its details' "Change Store", the finder row of [store]'s "set as home", then Done back to Home. */
    private fun homeFromCard(main: MainActivity, card: Int, store: String, id: Long) {
        // Callers pass the card id of their layout, and the card has to be shown before it can be
        // tapped.
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { main.findViewById<View>(card)?.isShown == true })
        Flow.tapInPlace(main.findViewById(card))
        val details = Flow.resumed<StoreDetailDialog>(main).requireView() as NestedScrollView
        // The change-store row lies low in the scrolling details, so the test scrolls to the
        // content's full height first.
        details.scrollTo(0, details.getChildAt(0).height)
        Flow.tapInPlace(details.findViewById(R.id.ll_store_detail_change_store))
        val list = Flow.resumed<StoreOperationsFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        var row: View? = null
        // The list may be fetched again (by zip, then near me) while it is read: the row is taken once it stays in place.
        AppHost.runUntil(10_000L) {
            // indexOfFirst gives -1 when the store is absent, and maxOf then keeps the scroll
            // target at 0.
            val position = rows(list).indexOfFirst { (_, texts) -> texts.first().startsWith(store) }
            list.scrollToPosition(maxOf(position, 0))
            // Three hundred milliseconds let the scroll lay out the row before its holder is
            // looked up.
            AppHost.run(300L)
            // The holder is checked again by its text, because a refetch between the two reads can
            // put another store at the same position.
            row = list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { AppHost.texts(it).firstOrNull()?.startsWith(store) == true }
            row != null
        }
        assertTrue("no $store row: ${AppHost.describe(main)}", row != null)
        Flow.tapInPlace(row!!.findViewById(R.id.store_list_item_set_button))
        // The wait ends only when the cached home id matches the one the caller expects.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.homeStoreId == id })
        // Done returns to Home; callers then wait for the card's name.
        Flow.tapInPlace(main.findViewById(R.id.btn_store_operation_done))
    }

    /** The device's location comes on near Maple Street Market. */
    private fun nearMaple() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is switched on and given a last known location on Robolectric's
        // shadow LocationManager.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 39.7985
            longitude = -89.6445
        })
    }

    @After
    fun leave() {
        // This runs after every test, pass or fail, so the V4 flag set by one test does not carry
        // into the next.
        Flow.leave()
        Configuration.ourInstance = null
    }
}
