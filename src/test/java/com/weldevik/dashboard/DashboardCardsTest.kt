/*
 * Drives MainActivity's dashboard under Robolectric, as a guest or a member, and checks what each
 * card opens: billboard links, the banner, menu tiles, the store card with phone, directions and
 * floor map, the points card and the loyalty barcode. Billboard links are fed straight to the
 * page's WebViewClient through request, which builds a minimal WebResourceRequest. The helpers
 * wait with AppHost.runUntil before acting: click waits for a view to be shown, tile finds a menu
 * tile by its text, and startedFor drains started intents until one has the wanted action. One
 * test rewrites the seed store's hours and restores them in finally. Another calls the private
 * parseDashboard by reflection.
 */
package com.weldevik.dashboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.shell.ServerState
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.dashboard.DashboardRowGenerator
import com.weldevik.modules.dashboard.StoreDetailDialog
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.settings.store.HomeStoreDetailsDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import android.widget.ListView
import android.widget.TextView
import android.view.MenuItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldevik.viewers.WebViewLoaderActivity
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/** The dashboard's cards: billboard, banner, menu tiles, store card, floor map, points and loyalty card. */
@RunWith(RobolectricTestRunner::class)
class DashboardCardsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun billboardBannerAndMenuTilesOpenTheirScreens() {
        val main = Flow.guestMain()
        // A link tapped on the billboard's page goes to the app as its action link.
        val billboard = AppHost.runUntil(20_000L) { main.findViewById<ViewPager>(R.id.web_view_card_view_pager)?.findViewById<WebView>(R.id.web_view_layout_view) != null }
        // runUntil returns the result of its last check, so a billboard that never appears fails
        // here with the activity's description instead of a null dereference below.
        assertTrue("no billboard page: ${AppHost.describe(main)}", billboard)
        // The dashboard's own loader overlay is hidden once its cards are there.
        assertFalse(main.findViewById<View>(R.id.global_progress_dialog_include).isShown)
        // The page is looked up again because the wait only reported whether it existed.
        val page = main.findViewById<ViewPager>(R.id.web_view_card_view_pager).findViewById<WebView>(R.id.web_view_layout_view)
        assertEquals("http://127.0.0.1/billboard/weekly.html", shadowOf(page).lastLoadedUrl)
        // Calling the page's WebViewClient with a URL in the app's own scheme takes the path a
        // link tap inside the page would take, without loading any HTML.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request("birdziapp:weeklyad"))
        Flow.shown<WeeklyAdFragment>(main)

        // Each step returns to Home through the drawer so the next card or tile is on screen
        // again.
        Flow.drawer(main, "Home")
        click(main, R.id.offer_card_image)
        Flow.shown<RecipesFragment>(main)

        Flow.drawer(main, "Home")
        val weekly = tile(main, "Weekly Ad")
        // Climbs the tile's parents to the first RecyclerView, the strip that holds every tile.
        val strip = generateSequence(weekly.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // Only attached children are measured, so only the tiles currently laid out are compared.
        val tiles = (0 until strip.childCount).map { i -> Rect().also { strip.getChildAt(i).findViewById<View>(R.id.ll_dashboard_menu_item).getGlobalVisibleRect(it) } }
        // The strict comparison needs a gap of at least one pixel: with a.right 100, b.left 100
        // fails and b.left 101 passes.
        assertTrue("the menu tiles abut: $tiles", tiles.zipWithNext().all { (a, b) -> a.right < b.left })
        weekly.performClick()
        Flow.shown<WeeklyAdFragment>(main)
        Flow.drawer(main, "Home")
        tile(main, "Recipes").performClick()
        Flow.shown<RecipesFragment>(main)
        // A guest's rewards ask to sign in.
        Flow.drawer(main, "Home")
        tile(main, "Rewards").performClick()
        Flow.shown<RewardsFragment>(main)
        assertTrue(AppHost.runUntil(5_000L) { Flow.showing(main, "Sign in or sign up to see your Grocer Rewards") })
    }

    @Test
    fun aWebLinkOnTheBillboardOpensTheWebViewerWhichSharesThePage() {
        val main = Flow.guestMain()
        assertTrue(AppHost.runUntil(20_000L) { main.findViewById<ViewPager>(R.id.web_view_card_view_pager)?.findViewById<WebView>(R.id.web_view_layout_view) != null })
        val page = main.findViewById<ViewPager>(R.id.web_view_card_view_pager).findViewById<WebView>(R.id.web_view_layout_view)
        // The launchurl action carries its target after "url:", and the test expects that target
        // as the "url" extra of the intent for WebViewLoaderActivity.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request("birdziapp:launchurl:url:http://127.0.0.1/deals"))
        val intent = Flow.started(main, WebViewLoaderActivity::class.java)
        assertEquals("http://127.0.0.1/deals", intent?.getStringExtra("url"))
        // The captured intent is launched as an activity so its own WebView and toolbar can be
        // checked.
        val viewer = AppHost.open(intent!!).get()
        assertEquals("http://127.0.0.1/deals", shadowOf(viewer.findViewById<WebView>(R.id.web_view_layout_view)).lastLoadedUrl)

        viewer.findViewById<View>(R.id.global_toolbar_end_icon).performClick()
        AppHost.run(300L)
        // The toolbar's end icon opens a popup menu, which the application shadow records as its
        // latest PopupWindow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("no menu", popup?.isShowing == true)
        // Walks the tree level by level: each step replaces the current views with all their
        // children, and a level with none yields null to stop. Flattening the levels finds the
        // menu's ListView at any depth.
        val list = generateSequence(listOf(popup.contentView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ListView>().first()
        // single fails if no item, or more than one, is titled "Share".
        val share = (0 until list.count).single { (list.adapter.getItem(it) as MenuItem).title == "Share" }
        list.performItemClick(list.getChildAt(share), share, list.adapter.getItemId(share))
        // nextStartedActivity pops the viewer's next started intent, which must be ACTION_SEND
        // with the page URL as EXTRA_TEXT.
        val sent = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent?.action)
        assertEquals("http://127.0.0.1/deals", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theStoreCardShowsHoursCallAndPopularTimesAndTheFloorMap() {
        val main = Flow.member()
        // The store dialog reads the app version's popular-times switch when it opens: a new member's start keeps it first.
        AppHost.runUntil(10_000L) { AppPreferences.getBoolean("showStoreHrsOnStoreDetail") }
        click(main, R.id.ll_store_info)
        val store = Flow.resumed<StoreDetailDialog>(main).requireView()
        val pager = store.findViewById<ViewPager>(R.id.chart_view_card_view_pager)
        // Popular times count as shown once the chart pager is visible and its adapter has at
        // least one page.
        assertTrue("no popular times: ${AppHost.texts(store)}", AppHost.runUntil(15_000L) { pager.isShown && (pager.adapter?.count ?: 0) > 0 })
        assertTrue(AppHost.texts(store).toString(), AppHost.texts(store).any { it.contains("7:00 AM - 10:00 PM") })
        store.findViewById<View>(R.id.ll_phone_layout).performClick()
        // startedFor skips intents with other actions, so the dial is found even if another screen
        // was started first.
        assertEquals("tel:(217) 555-0101", startedFor(main, Intent.ACTION_DIAL)?.data?.toString())
        Flow.tap(store.findViewById(R.id.ll_direction))
        // The address in the maps URI is percent-encoded, with a space as %20 and a comma as %2C.
        assertEquals("http://maps.google.com/maps?daddr=Maple%20Street%2C%20Springfield", startedFor(main, Intent.ACTION_VIEW)?.data?.toString())
        store.findViewById<View>(R.id.ll_store_detail_done).performClick()
        AppHost.run(500L)

        // A new member's first dashboard may be drawn before the start's store fetch saves the floor map (a race of
        // the app's start); once it is saved, Home, come back to, draws the card with it.
        assertTrue(AppHost.runUntil(10_000L) { !AppPreferences.get("storeFloorMap").isNullOrEmpty() })
        // Leaving Home for Recipes and coming back rebuilds the dashboard, so the map card is
        // drawn from the saved floor map.
        Flow.drawer(main, "Recipes")
        Flow.drawer(main, "Home")
        click(main, R.id.ll_store_map)
        val map = Flow.resumed<HomeStoreDetailsDialogFragment>(main).requireView().findViewById<WebView>(R.id.web_view_layout_view)
        assertTrue(AppHost.runUntil(15_000L) { shadowOf(map).lastLoadedUrl == "http://127.0.0.1/media/floormap-101.png" })
    }

    @Test
    fun storeHoursKeyedAsADayRangeThatWrapsPastSaturdayShowOnTheStoreCard() {
        // The store's hours under one key for the whole week, a range past Saturday that holds today but whose days,
        // taken in Sunday-first order, do not: Monday - Sunday from Tuesday to Saturday, else one from two days on.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // This array is indexed by the Calendar day constants, 1 for Sunday up to 7 for Saturday.
        val names = DateFormatSymbols(Locale.US).weekdays
        // In the else branch today is Sunday (1) or Monday (2), so the indices are 3 and 2, or 4
        // and 3. Sunday gives "Tuesday - Monday", which wraps past Saturday and still holds
        // Sunday.
        val range = if (today >= Calendar.TUESDAY) "Monday - Sunday" else "${names[today + 2]} - ${names[today + 1]}"
        // The first seed store is edited in place, so the server's answers during the test carry
        // the new hours. hours keeps the old element for restoring.
        val maple = ServerState.seed.getAsJsonArray("stores")[0].asJsonObject
        val hours = maple.get("storehours")
        maple.addProperty("storehours", "$range|7:00 AM - 9:00 PM")
        try {
            val main = Flow.guestMain()
            val card = { main.findViewById<TextView>(R.id.store_details_card_information)?.text?.toString() }
            // card is a lambda so each poll reads the TextView afresh, including before it exists.
            assertTrue("$range: ${card()}", AppHost.runUntil(20_000L) { card() == "Open 7:00 AM - 9:00 PM" })
        } finally {
            // Restoring in finally keeps the changed hours out of other tests that share
            // ServerState.seed, even when the assertion fails.
            maple.add("storehours", hours)
        }
    }

    @Test
    fun thePointsCardOpensRewardsAndTheLoyaltyCardShowsCopiesAndSavesTheCard() {
        val main = Flow.member(Flow.RICH_CARD)
        // The card's balance is the server's, which other tests' conversions change: the card shows.
        assertTrue(AppHost.runUntil(20_000L) { main.findViewById<View>(R.id.points_balance_card_sub_main)?.isShown == true })
        assertTrue(AppHost.runUntil(10_000L) { main.findViewById<View>(R.id.loyalty_card_barcode_image)?.isShown == true })
        assertTrue(Flow.showing(main, Flow.RICH_CARD))

        // The long press must copy the card number, read back as the text of the clip's first
        // item.
        main.findViewById<View>(R.id.loyalty_card_barcode_layout).performLongClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(Flow.RICH_CARD, clipboard.primaryClip?.getItemAt(0)?.text)

        click(main, R.id.loyalty_card_wallet_link)
        val saved = startedFor(main, Intent.ACTION_VIEW)
        // Only the prefix of the started ACTION_VIEW URI is compared, so the rest of it may vary.
        assertTrue("${saved?.data}", saved?.data.toString().startsWith("https://www.android.com/payapp/savetoandroidpay/"))

        click(main, R.id.points_balance_card_sub_main)
        Flow.shown<RewardsFragment>(main)
    }

    @Test
    fun aStoreCardWithoutItsStoreKeepsTheCardsAfterIt() {
        val main = Flow.guestMain()
        assertTrue(AppHost.runUntil(20_000L) { main.findViewById<View>(R.id.offer_card_image)?.isShown == true })
        // The answer holds a storeInfo card with an empty innerCard list, followed by a banner.
        // Parsing must get past the empty store card so the banner still shows.
        val answer = JsonParser.parseString("""{"dashboard": {"cardData": [{"objectType": "storeInfo", "innerCard": []},
            {"objectType": "banner", "height": 120, "innerCard": [{"url": "http://127.0.0.1/media/banner-recipes.png"}]}]}}""").asJsonObject
        // parseDashboard is private, so it is fetched by reflection, made accessible, and invoked
        // on the fragment's row generator with the crafted answer.
        DashboardRowGenerator::class.java.getDeclaredMethod("parseDashboard", JsonObject::class.java).apply { isAccessible = true }
            .invoke(Flow.shown<DashboardFragment>(main).dashboardRowGenerator, answer)
        assertTrue(AppHost.describe(main), main.findViewById<View>(R.id.offer_card_image)?.isShown == true)
    }

    /** The next screen [main] starts for [action] (others it starts are passed over). */
    private fun startedFor(main: MainActivity, action: String): Intent? {
        var found: Intent? = null
        AppHost.runUntil(10_000L) {
            // Each pass pops started intents until one has the wanted action. A null from
            // nextStartedActivity breaks the loop, and runUntil polls again until its limit.
            // Popped intents with other actions are consumed and not returned.
            while (found == null) found = (shadowOf(main).nextStartedActivity ?: break).takeIf { it.action == action }
            found != null
        }
        // Returns null when no intent with the action was started in time.
        return found
    }

    private fun click(main: MainActivity, id: Int) {
        // isShown requires the view and all its ancestors to be visible. The message names the
        // missing view by its resource entry name.
        assertTrue("no ${main.resources.getResourceEntryName(id)}: ${AppHost.describe(main)}", AppHost.runUntil(20_000L) { main.findViewById<View>(id)?.isShown == true })
        main.findViewById<View>(id).performClick()
    }

    /** The dashboard's menu tile named [name]. */
    private fun tile(main: MainActivity, name: String): View {
        var tile: View? = null
        AppHost.runUntil(20_000L) {
            // The strip is found again on every poll, from any menu tile, by climbing to its first
            // RecyclerView ancestor.
            val strip = main.findViewById<View>(R.id.ll_dashboard_menu_item)?.let { generateSequence(it.parent) { p -> p.parent } }?.filterIsInstance<RecyclerView>()?.firstOrNull()
            // Picks the first row whose texts include name, then the tile view inside it.
            tile = strip?.let { Flow.rows(it) }?.firstOrNull { name in it.second }?.first?.findViewById(R.id.ll_dashboard_menu_item)
            tile != null
        }
        return tile ?: throw AssertionError("no tile $name: ${AppHost.describe(main)}")
    }

    /**
     * Returns fixed answers for a main-frame GET with a user gesture, no redirect and no headers;
     * only the URL changes per call.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
