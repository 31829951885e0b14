package com.weldevik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.net.Uri
import android.os.Handler
import android.os.Message
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.weldevik.service.PushService
import org.robolectric.Robolectric
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.network.ApiCalls
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.util.UUID
import kotlin.concurrent.thread

/**
 * The steps a user takes through the app's own screens, shared by every test that drives the app:
 * onboarding, going on as a guest, registering, signing in, choosing a store, the drawer; and the
 * waits and look-ups on the screens they reach.
 */
object Flow {
    /** The server's loyalty cards (stubs/restserver/seed.json): points 2250 with three receipts, 300 with one, 0. */
    const val RICH_CARD = "44000000011"
    const val POOR_CARD = "44000000022"
    const val EMPTY_CARD = "44000000033"

    private var email: String? = null

    /** A new install, launched to its onboarding screen. */
    fun onboarding(): ActivityController<Activity> {
        val login = AppHost.start(quietMs = 3_000L)
        assertTrue(login.get() is LoginActivity)
        return login
    }

    /** Goes on as a guest from the onboarding screen; returns the login activity once the guest is saved. */
    fun guest(): ActivityController<Activity> {
        val login = onboarding()
        click(login.get().window.decorView, R.id.on_board_app_link_text)
        assertTrue(AppHost.runUntil(15_000L) { AppPreferences.getCustomer()?.isGuestUser == true })
        return login
    }

    /**
     * A new guest on the main screen, after choosing [store] as home store in the first-run store
     * selector; [payload] goes to the main screen as its push payload ("pay_load") if given.
     */
    fun guestMain(store: String = "Maple Street", payload: String? = null): MainActivity {
        val login = guest()
        chooseStore(login.get(), store)
        return toMain(login, payload)
    }

    /**
     * On the first-run store selector: searches the stores of Springfield and sets the one whose row
     * shows [title] as the home store.
     */
    fun chooseStore(activity: Activity, title: String) {
        val selector = shown<StoreSelectorFragment>(activity, 20_000L)
        val search = selector.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
        search.setText("Springfield")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_include)
        var row: View? = null
        AppHost.runUntil(15_000L) {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppHost.texts(it).any { text -> text.startsWith(title) } }
            row != null
        }
        assertTrue("no store row $title: ${AppHost.describe(activity)}", row != null)
        row!!.findViewById<View>(R.id.store_list_item_set_button).performClick()
    }

    /**
     * The app started again by its user, the install and its customer kept; a member whose home
     * store was only defaulted chooses [store] first. Returns the main screen.
     */
    fun restart(store: String = "Maple Street"): MainActivity {
        val screen = AppHost.start(quietMs = 3_000L)
        (screen.get() as? MainActivity)?.let { return it }
        chooseStore(screen.get(), store)
        return toMain(screen)
    }

    /** Goes on from the login activity to the main screen it starts, as Android does. */
    fun toMain(login: ActivityController<Activity>, payload: String? = null): MainActivity {
        val next = started(login.get(), MainActivity::class.java, 15_000L)
        assertTrue("no main screen; ${AppHost.describe(login.get())}", next != null)
        if (payload != null) next!!.putExtra("pay_load", payload)
        val main = AppHost.handOver(login, next!!).get() as MainActivity
        AppHost.run(1_000L)
        return main
    }

    /**
     * A new member, registered through onboarding (with the loyalty card [card], or none) and then
     * signed in with the password, on the main screen. [leave] deletes it again, so its card is free.
     */
    fun member(card: String? = null): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val address = newEmail()
        registerMember(address, "secret1", card)
        email = address
        return toMain(signIn(address, "secret1"))
    }

    /** Deletes the member made by [member] on the server (as the profile screen's delete does), then closes the screens. */
    fun leave() {
        // The app keeps one loyalty number dialog for good (LoyaltyDialogFragment.getInstance): close it for the next test.
        runCatching { LoyaltyDialogFragment.getInstance().takeIf { it.isAdded }?.dismissNow() }
        val address = email
        email = null
        // (not when logged out or deleted by the test itself)
        if (address != null && AppPreferences.getCustomer() != null) answer(CustomerRepository.deleteAccount(address))
        AppHost.close()
    }

    /**
     * Registers a new member through onboarding → register → card or "no card" → create profile;
     * returns the login activity (now on the next registration step) once the customer is saved.
     */
    fun registerMember(email: String, password: String, card: String? = null): ActivityController<Activity> {
        val login = onboarding()
        val activity = login.get()
        click(activity.window.decorView, R.id.on_board_app_register)
        val options = shown<RegistrationOptionsFragment>(activity)
        if (card == null) {
            click(options.requireView(), R.id.on_board_app_sign_in)
        } else {
            click(options.requireView(), R.id.on_board_app_register)
            val loyalty = shown<LoyaltyFragment>(activity).requireView()
            type(loyalty, R.id.loyalty_login_input_box, card)
            type(loyalty, R.id.loyalty_login_confirm_box, card)
            tap(loyalty.findViewById(R.id.loyalty_login_next))
        }
        val profile = shown<CreateProfileFragment>(activity).requireView()
        type(profile, R.id.create_profile_first_name, "Ann")
        type(profile, R.id.create_profile_last_name, "Lee")
        type(profile, R.id.create_profile_email, email)
        type(profile, R.id.create_profile_phone, "5015550123")
        type(profile, R.id.create_profile_zip_code, "62702")
        type(profile, R.id.create_profile_password, password)
        type(profile, R.id.create_profile_password_confirm, password)
        click(profile, R.id.create_profile_done_button)
        val saved = AppHost.runUntil(15_000L) { AppPreferences.getCustomer()?.email == email }
        assertTrue("no customer saved for $email; screen: ${AppHost.describe(activity)}", saved)
        return login
    }

    /** Opens the login screen afresh and goes through sign in → e-mail → password → submit. */
    fun signIn(email: String, password: String): ActivityController<Activity> =
        AppHost.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).also { login ->
            val activity = login.get()
            click(activity.window.decorView, R.id.on_board_app_sign_in)
            val emailView = shown<EmailFragment>(activity).requireView()
            type(emailView, R.id.email_fragment_email_box, email)
            click(emailView, R.id.email_fragment_submit)
            val passwordView = shown<PasswordFragment>(activity).requireView()
            type(passwordView, R.id.email_fragment_password_box, password)
            click(passwordView, R.id.email_fragment_submit)
        }

    fun newEmail(): String = "m" + UUID.randomUUID().toString().take(8) + "@example.com"

    /** Opens the inbox's first message ("This week's deals") and taps [link] in it, as its web view hands a tapped link over. */
    fun tapInMessage(main: MainActivity, link: String): InboxDetailsDialogFragment {
        drawer(main, "Inbox")
        val inbox = resumed<InboxCoreFragment>(main)
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        assertTrue(AppHost.runUntil(10_000L) { list.isShown && list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.swipe_inbox_list_item_content_layout).performClick()
        val message = resumed<InboxDetailsDialogFragment>(main)
        var page: WebView? = null
        AppHost.runUntil(10_000L) {
            page = webViews(message.requireView()).firstOrNull { it.isShown && shadowOf(it).webViewClient != null }
            page != null
        }
        assertTrue("no message page: ${AppHost.describe(main)}", page != null)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request))
        AppHost.run(500L)
        return message
    }

    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()

    /** Opens the side drawer by the toolbar's menu button and taps its entry [title], as a user does. */
    fun drawer(main: MainActivity, title: String) {
        tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
        // Once open: the entry's tap toggles the drawer, and a drawer still opening would open on.
        slide(main, true)
        val menu = main.findViewById<RecyclerView>(R.id.rv_main_navigation)
        // The row is looked up again once the list has settled on it: a view found while scrolling may
        // be bound to another entry by the time it is tapped.
        val position = rows(menu).indexOfFirst { (_, texts) -> title in texts }
        assertTrue("no drawer entry $title: ${rows(menu).map { it.second }}", position >= 0)
        menu.scrollToPosition(position)
        AppHost.run(300L)
        val row = menu.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue("the drawer shows ${AppHost.texts(row)} at $title's place", title in AppHost.texts(row))
        tap(row.findViewById(R.id.rl_side_menu_item))
        slide(main, false)
        AppHost.run(500L)
    }

    /** Waits for the side drawer to be wholly [open] or closed. */
    fun slide(main: MainActivity, open: Boolean) {
        val drawer = main.findViewById<DrawerLayout>(R.id.dl_main)
        // The host draws no frames, and the drawer slides as it is drawn (computeScroll): each step draws it so.
        assertTrue("the drawer does not ${if (open) "open" else "close"}", AppHost.runUntil(5_000L) {
            drawer.computeScroll()
            drawer.isDrawerOpen(android.view.Gravity.START) == open && drawer.isDrawerVisible(android.view.Gravity.START) == open
        })
    }

    /** The fragment of [activity]'s main container, once it is a resumed [T]. */
    inline fun <reified T : Fragment> shown(activity: Activity, timeoutMs: Long = 10_000L): T {
        var shown: Fragment? = null
        AppHost.runUntil(timeoutMs) {
            shown = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.global_fragment_container)
                ?.takeIf { it is T && it.isResumed }
                ?: activity.supportFragmentManager.fragments.firstOrNull { it is T && it.isVisible }
            shown is T
        }
        assertTrue("${T::class.simpleName} does not show: ${AppHost.describe(activity)}", shown is T)
        return shown as T
    }

    /** The resumed fragment (or child fragment, or dialog) of type [T] in [activity], waiting up to [timeoutMs] ms for it. */
    inline fun <reified T : Fragment> resumed(activity: FragmentActivity, timeoutMs: Long = 10_000L): T {
        var found: T? = null
        AppHost.runUntil(timeoutMs) {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        assertTrue("no resumed ${T::class.simpleName}: ${AppHost.describe(activity)}", found != null)
        return found!!
    }

    /** The first fragment of type [T] anywhere in [activity] (its dialogs and their children too), or null. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /** [fragments] and all their children, depth first. */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The intent [activity] starts for an activity named [type] within [timeoutMs] ms (others it starts are passed over). */
    fun started(activity: Activity, type: Class<*>, timeoutMs: Long = 10_000L): Intent? {
        var found: Intent? = null
        AppHost.runUntil(timeoutMs) {
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
        return found
    }

    /** The next screen [activity] starts for a result that [wanted] accepts (others, as permission requests, are passed by). */
    fun startedForResult(activity: Activity, wanted: (Intent) -> Boolean): ShadowActivity.IntentForResult? {
        var found: ShadowActivity.IntentForResult? = null
        AppHost.runUntil(20_000L) {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { wanted(it.intent) }
            found != null
        }
        return found
    }

    /**
     * Answers the system's permission dialog the app opened (the start's notification ask, a camera ask) as the
     * user does, allowing or denying; the answer comes back to the activity as the dialog's result. Returns what it asked.
     */
    fun answerPermission(main: MainActivity, allow: Boolean): List<String> {
        val ask = startedForResult(main) { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertNotNull("no permission is asked for", ask)
        val names = ask!!.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        AppHost.run(300L)
        return names.toList()
    }

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
    }

    /** Fails unless [view] lies whole in its window, with a size; returns its place there. */
    fun whole(view: View): Rect {
        val box = Rect()
        if (!view.getGlobalVisibleRect(box) || box.width() != view.width || box.height() != view.height || view.width == 0 || view.height == 0)
            fail("${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} is not on screen: $box of ${view.width}x${view.height}")
        return box
    }

    /** Taps [view] as a finger does, at its centre in its window, once it lies there whole with a size; a covering view takes the touch. */
    fun tap(view: View) {
        val box = whole(view)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, box.exactCenterX(), box.exactCenterY(), 0))
        AppHost.run(300L)
    }

    /** Scrolls [view] wholly into place, then taps it there. */
    fun tapInPlace(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        tap(view)
    }

    /** Whether [text] shows anywhere in the activity's window. */
    fun showing(activity: Activity, text: String): Boolean =
        AppHost.texts(activity.window.decorView).any { it.contains(text) }

    /** Runs the looper until the texts under [fragment]'s view hold all of [expected]; returns the texts. */
    fun textsOnceShowing(fragment: Fragment, expected: List<String>, ms: Long = 20_000L): List<String> {
        var shown = emptyList<String>()
        AppHost.runUntil(ms) {
            shown = fragment.view?.let { AppHost.texts(it) }.orEmpty()
            shown.containsAll(expected)
        }
        return shown
    }

    /** The rows of [list], each scrolled into view in turn, with their texts. */
    fun rows(list: RecyclerView): List<Pair<View, List<String>>> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            AppHost.runUntil(2_000L) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { it to AppHost.texts(it) }
        }

    /** The texts under [root], with those of every row of its lists (each row scrolled into view in turn). */
    fun allTexts(root: View): List<String> {
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView) lists.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return AppHost.texts(root) + lists.flatMap { list -> rows(list).flatMap { allTexts(it.first) } }
    }

    /** Runs the main looper until the request's answer arrives. */
    fun <T : Any> answer(live: LiveData<out T?>): T {
        AppHost.runUntil(20_000L) { live.value != null }
        assertNotNull("no answer", live.value)
        return live.value!!
    }

    /** The favourites of the signed-in customer on the server. */
    fun serverFavourites(): List<String> {
        val customer = AppPreferences.getCustomer()!!
        val response = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .getFavourite(customer.activeShoppingListId, customer.browseStoreId).execute().body()!!
        assertTrue(response.message, response.isSuccessful)
        return response.getResponseArray("productList", ProductModel::class.java).map { it.productCode!! }
    }

    /** The items of the customer's active list on the server. */
    fun serverItems(): List<ShoppingItem> {
        val response = WeldevikClients.userClient.create(ApiCalls.Shopping::class.java)
            .getAllShoppingListItems(AppPreferences.getCustomer()!!.activeShoppingListId).execute().body()!!
        assertTrue(response.message, response.isSuccessful)
        return response.getResponseArray("shoppingListItems", ShoppingItem::class.java)
    }

    /** The rows of the customer's active list in the app's database (read off the main thread, as Room wants). */
    fun localItems(): List<ShoppingItem> {
        var items = emptyList<ShoppingItem>()
        thread { items = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).shoppingDAO().getAllShoppingItems(AppPreferences.getCustomer()!!.activeShoppingListId) }.join()
        return items
    }

    /** Hands [text] to [scanner] as its camera decoder does: a zxing-written barcode image, read back by zxing's reader. */
    fun scan(scanner: DecoratedBarcodeView, text: String) {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 100)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) 0xFF000000.toInt() else -1 }
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels))))
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner.barcodeView) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(result, null)).sendToTarget()
    }

    /** What zxing reads from the barcode [view] as drawn on screen (at its size, on white), or null if it reads none. */
    fun read(view: View): String? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        val pixels = IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
        return runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(view.width, view.height, pixels)))).text }.getOrNull()
    }

    /** A push as the messaging service hands it over: its data map (`custom` = {"a": [payload]}) as the Intent's extras. */
    fun push(payload: String, title: String, alert: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), PushService::class.java)
            .putExtra("from", "sender")
            .putExtra("custom", """{"a":$payload}""")
            .putExtra("title", title)
            .putExtra("alert", alert)
            .putExtra("o", "[]")
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
        AppHost.run(300L)
    }

    /** Hands the main screen the intent it started for itself (single top), as Android does. */
    fun deliver(main: MainActivity) {
        val next = started(main, MainActivity::class.java)
        assertNotNull("the main screen was not asked to open: ${AppHost.describe(main)}", next)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next)
    }
}
