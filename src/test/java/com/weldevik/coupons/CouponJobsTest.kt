/*
 * Robolectric tests that drive the coupon flows of MainActivity through its UI. They cover a
 * coupon detail's product rows and help page, confirming items by barcode scan along with the
 * camera permission ask, coupon pushes, and the coupon screen's rank, tag and category views. Each
 * test starts from Flow.member(), navigates by taps, and waits with AppHost.runUntil for
 * asynchronous results. It then checks both the views and what the server reports through
 * Flow.serverItems, Flow.serverFavourites and CouponRepository. The private helpers share the
 * navigation, and page() relies on the coupon pager resuming only the page in view. The qualifiers
 * fix a 411×891 dp screen, and native graphics let shots and pixel reads render real content.
 */
package com.weldevik.coupons

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.dashboard.DashboardRowsTest
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.coupon.CouponPagerDetailsDialogFragment
import com.weldevik.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.HelpDialog
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.search.SearchJobsTest
import com.weldevik.rewards.shot
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import org.robolectric.shadows.ShadowMediaPlayer

/** A coupon's detail: the products it covers (added as products), its help, confirming an item by scanning; coupon pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponJobsTest {

    /**
     * Flow.leave() runs after every test, whether it passed or failed.
     */
    @After
    fun leave() = Flow.leave()

    @Test
    fun aCouponsProductIsAddedAsTheProductAndFavouredAndItsHelpOpens() {
        val main = Flow.member()
        val detail = openDetail(main, "\$1.00 off Whole Milk")
        val list = detail.requireView().findViewById<RecyclerView>(R.id.rv_product_list)
        // Each row from Flow.rows is a pair of the row view and its texts. The wait ends once a
        // row naming Whole Milk Gallon has loaded.
        AppHost.runUntil(20_000L) { Flow.rows(list).any { "Whole Milk Gallon" in it.second } }
        Flow.rows(list).first { "Whole Milk Gallon" in it.second }.first.findViewById<View>(R.id.search_result_item_check_layout).performClick()
        // The tapped row shows its added state at the next layout, before the server answers.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        // A measure and layout at the list's present bounds make the tapped row's change show in
        // its views now. The check below then sees the row before any server reply is handled.
        list.layout(list.left, list.top, list.right, list.bottom)
        // Adapter position 1 is taken to be the milk product. Position 0 is the coupon's own row,
        // which holds the Confirm sale item button used in the next test, and the last row is the
        // footer with the help link.
        assertTrue(AppHost.texts(list.findViewHolderForAdapterPosition(1)!!.itemView).any { it.equals("Added to list", true) })

        AppHost.runUntil(20_000L) { Flow.serverItems().isNotEmpty() }
        val items = Flow.serverItems()
        // The server list must hold exactly one item, the product code alone.
        assertEquals("the list holds ${items.map { it.name }}", listOf("041220000004"), items.map { it.productCode })
        // A null coupon and a coupon id of 0 both fall to 0L through the elvis operator. The item
        // passes only if it carries no positive coupon id, meaning it went in as a product and not
        // as the coupon.
        assertTrue("the product went in as a coupon", (items.single().coupon?.couponId ?: 0L) <= 0L)
        // After the server has answered, the row must still read Added to list, so the server
        // reply must not undo the state shown at once.
        assertTrue("the row says ${Flow.rows(list)[1].second}", AppHost.runUntil(10_000L) { Flow.rows(list)[1].second.any { it.equals("Added to list", true) } })
        shot(detail, "coupon-detail-product-added")
        // ... and favoured.
        Flow.rows(list)[1].first.findViewById<View>(R.id.search_result_item_fav_icon).performClick()
        // Favouring is checked by product code in the server's favourites, not by the icon's look.
        assertTrue(AppHost.runUntil(20_000L) { "041220000004" in Flow.serverFavourites() })

        // The footer's help link opens the support page.
        Flow.rows(list).last().first.findViewById<View>(R.id.product_details_dialog_help_link).performClick()
        // The help link opens HelpDialog over main. Its WebView must have loaded the white-label
        // configuration's support URL, and its toolbar must show the app name.
        val help = Flow.resumed<HelpDialog>(main)
        val page = help.requireView().findViewById<WebView>(R.id.web_view_layout_view)
        assertEquals(ConfigurationOperations.whiteLabelConfig(main).supportUrl, shadowOf(page).lastLoadedUrl)
        assertEquals(main.getString(R.string.app_name), help.requireView().findViewById<TextView>(R.id.global_toolbar_title).text.toString())
        shot(help, "coupon-help")
    }

    @Test
    fun confirmingASaleItemByScanningSaysWhetherItQualifies() {
        // The camera is granted up front, so the confirm button opens the scanner without a
        // permission ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Every media source reports a 200 ms duration with no preparation delay, so a scan's
        // sound can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val main = Flow.member()
        val detail = openDetail(main, "\$1.00 off Whole Milk")
        val list = detail.requireView().findViewById<RecyclerView>(R.id.rv_product_list)
        shot(detail, "coupon-detail")
        // The first row's Confirm sale item button is expected to launch
        // ConfirmBarcodeScanActivity, and opened is null if it did not.
        Flow.rows(list).first().first.findViewById<View>(R.id.coupon_details_dialog_confirm_button_layout).performClick()

        val opened = Flow.started(main, ConfirmBarcodeScanActivity::class.java)
        assertTrue("no confirm scanner: ${AppHost.describe(main)}", opened != null)
        // The scanner activity is built from the launch intent, so scans can be fed into its
        // DecoratedBarcodeView.
        val scanner = AppHost.open(opened!!).get()
        val view = scanner.findViewById<DecoratedBarcodeView>(R.id.continuous_barcode_scanner)
        // One code the coupon covers and one it does not. Each scan must show its matching notice
        // within 20 s.
        for ((code, answer) in listOf("041220000004" to "This product qualifies for the coupon", "041220000007" to "This product does not qualify for the coupon")) {
            Flow.scan(view, code)
            assertTrue("a scan of $code: ${AppHost.describe(scanner)}", AppHost.runUntil(20_000L) { Flow.showing(scanner, answer) })
            AppHost.screenshot(scanner, java.io.File("target/shots/coupon-confirm-$code.png"))
            // Only the first code, the one ending in 4, qualifies, so only the success notice's
            // tick is pixel-checked.
            if (code.endsWith("4")) {
                // The success notice's tick stays white on its green disc (a tint once leaked into the shared art).
                val tick = scanner.window.decorView.findViewById<ImageView>(R.id.iv_notify_item_base).drawable
                // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap with bounds
                // matching it, so no scaling applies.
                val art = Bitmap.createBitmap(tick.intrinsicWidth, tick.intrinsicHeight, Bitmap.Config.ARGB_8888)
                tick.setBounds(0, 0, art.width, art.height)
                tick.draw(Canvas(art))
                // Pixels are read row by row with x = i % width and y = i / width. For example,
                // with a width of 24, index 30 is pixel (6, 1).
                val pixels = (0 until art.width * art.height).map { art.getPixel(it % art.width, it / art.width) }
                // The check passes if any pixel has red, green and blue all above 200, which is
                // near white. On failure the message lists up to nine distinct colours found.
                assertTrue(pixels.toSet().take(9).toString(), pixels.any { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 })
            }
        }
    }

    @Test
    fun theFirstConfirmSaleItemAsksForTheCameraAndOnAllowOpensTheConfirmScanner() {
        // From Home's coupon list, whose coupon details close while the camera is asked for.
        val main = Flow.member()
        // The notification ask made at start is denied here, so the next answered ask is the
        // camera one.
        Flow.answerPermission(main, false) // the start's notification ask
        // Home's Coupons for you row is opened by its see-all link, which shows
        // CouponListDialogFragment.
        DashboardRowsTest.seeAll(DashboardRowsTest.row(main, "Coupons for you"))
        val coupons = Flow.resumed<CouponListDialogFragment>(main)
        var cards: RecyclerView? = null
        AppHost.runUntil(20_000L) {
            // The picker's cards are in its resumed FragmentCouponCardList child. The wait ends
            // once that page's list holds at least one card.
            cards = Flow.all(coupons.childFragmentManager.fragments).filterIsInstance<FragmentCouponCardList>().firstOrNull { it.isResumed }
                ?.view?.findViewById(R.id.rv_product_card_list)
            (cards?.adapter?.itemCount ?: 0) > 0
        }
        Flow.tap(DashboardRowsTest.card(cards!!, "\$1.00 off Whole Milk").findViewById(R.id.product_card_big_layout))
        val detail = Flow.resumed<CouponsDetailsDialogFragment>(main)
        val list = detail.requireView().findViewById<RecyclerView>(R.id.rv_product_list)
        AppHost.runUntil(20_000L) { Flow.rows(list).isNotEmpty() }
        // Tapping Confirm sale item without the camera permission must ask for it.
        // answerPermission returns the permissions that were asked, and that list must be exactly
        // CAMERA.
        Flow.tap(Flow.rows(list).first().first.findViewById(R.id.coupon_details_dialog_confirm_button_layout))
        // The user allows the camera the app asks for.
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, true))

        val opened = Flow.started(main, ConfirmBarcodeScanActivity::class.java)
        assertTrue("no confirm scanner: ${AppHost.describe(main)}", opened != null)
        // The scanner's intent must carry the milk coupon's id 3001 as couponId. It reads 0 if the
        // extra is missing, so a missing extra fails the test.
        assertEquals(3001L, opened!!.getLongExtra("couponId", 0L))
    }

    @Test
    fun thePagersConfirmSaleItemIsTouchedAtItsPlaceAndOnAllowOpensTheConfirmScannerForItsCoupon() {
        val main = Flow.member()
        // The camera ask is allowed. The page in view may be either of the product's two coupons,
        // so the expected id is looked up by the page's title.
        val (_, title) = confirmOnPager(main, allow = true)
        val opened = Flow.started(main, ConfirmBarcodeScanActivity::class.java)
        assertTrue("no confirm scanner: ${AppHost.describe(main)}", opened != null)
        // A title outside the map gives null, which never equals the Long extra, so an unexpected
        // page fails.
        assertEquals(mapOf("\$1.00 off Whole Milk" to 3001L, "25c off any gallon of milk" to 3005L)[title], opened!!.getLongExtra("couponId", 0L))
    }

    @Test
    fun afterThePagersDeniedConfirmSaleItemTheToolbarScanOnAllowOpensTheProductScanner() {
        val main = Flow.member()
        // The page's Confirm sale item asks for the camera; the user denies it and closes the pager.
        val (pager, _) = confirmOnPager(main, allow = false)
        // The pager is closed, and once it is detached the product details behind it are closed
        // too. After the drawer returns to Home, no open dialog remains from the earlier camera
        // ask.
        Flow.tap(pager.requireView().findViewById(R.id.dialog_fragment_close))
        AppHost.runUntil(5_000L) { !pager.isAdded }
        Flow.tap(Flow.resumed<ProductDetailsDialogFragment>(main).requireView().findViewById(R.id.product_details_dialog_close))
        Flow.drawer(main, "Home")

        // Home's toolbar scan asks again; on Allow the product scanner opens (not the closed pager's confirm scanner).
        Flow.tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
        // The toolbar scan must ask for the camera again, because it was denied before.
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, true))
        // On Allow, the request started for a result must target ContinuousBarcodeScanActivity,
        // matched by the intent's component class name.
        val scan = Flow.startedForResult(main) { it.component?.className == ContinuousBarcodeScanActivity::class.java.name }
        assertNotNull("the product scanner does not open", scan)
    }

    @Test
    fun couponPushesOpenTheCouponAndTheClippingOneClipsIt() {
        val main = Flow.member()
        // The customer's browse store id is the store whose clipped coupons are read at the end.
        val customer = AppPreferences.getCustomer()!!
        // Two pushes arrive, the first naming coupon 3002 and the second 3001. Each must open the
        // detail titled after its coupon, and only the second is expected to clip.
        for ((payload, title) in listOf("""{"loc-key":"BZIALERT11","couponid":"3002"}""" to "Save 50c on Bread",
            """{"loc-key":"BZIALERT12","couponid":"3001"}""" to "\$1.00 off Whole Milk")) {
            Flow.push(payload, title = "Coupons", alert = "A coupon for you")
            (Flow.resumed<InAppNotificationDialogFragment>(main).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The in-app notice's positive button is tapped before Flow.deliver(main), and then
            // the detail is awaited.
            Flow.deliver(main)
            var shown = emptyList<String>()
            AppHost.runUntil(20_000L) {
                // The texts of every resumed CouponsDetailsDialogFragment are collected. The wait
                // ends when they include this push's title.
                shown = Flow.all(main.supportFragmentManager.fragments).filterIsInstance<CouponsDetailsDialogFragment>()
                    .filter { it.isResumed }.flatMap { it.view?.let { v -> AppHost.texts(v) }.orEmpty() }
                title in shown
            }
            assertTrue("$payload shows $shown", title in shown)
            // The detail is dismissed and 500 ms are run before the next push, so the second
            // push's detail is not mistaken for the first.
            Flow.find<CouponsDetailsDialogFragment>(main)?.dismiss()
            AppHost.run(500L)
        }
        // The second argument "0" is passed the same way as in CouponsTest.
        val clipped = Flow.answer(CouponRepository.INSTANCE.getClippedCoupon(customer.browseStoreId.toString(), "0")).map { it.couponId }
        // Only coupon 3001 may be clipped, so the push for 3002 only opens its coupon.
        assertEquals("only the clipping push clips", listOf(3001L), clipped)
        AppHost.runUntil(10_000L) { Flow.serverItems().isNotEmpty() }
        // Clipping also puts the coupon on the server list, as a single item tied to 3001.
        assertEquals(listOf(3001L), Flow.serverItems().map { it.coupon?.couponId })
    }

    @Test
    fun theCouponScreenShowsCouponsByRankByTagAndByCategoryAndOpensTheWallet() {
        val main = Flow.member()
        Flow.drawer(main, "Coupons")
        val coupons = Flow.shown<FragmentCoupons>(main)
        val milk = "\$1.00 off Whole Milk"
        // The five titles in rank order. The same list also serves as the known titles matched
        // against card texts in the later checks.
        val all = listOf(milk, "Save 50c on Bread", "Pasta Night \$2 off", "Free Cheddar for 500 points", "25c off any gallon of milk")
        // titlesOnceShowing waits until the shown page lists exactly these titles in this order.
        assertEquals("All, by rank", all, titlesOnceShowing(main, all, all))

        // A tag's tile: the coupons tagged so.
        val tiles = coupons.requireView().findViewById<ViewGroup>(R.id.ll_category_tile)
        // A tile is found by the tag on its name view, not by its text. The Category tile's text
        // changes to the chosen category, as checked below, while its tag stays the same.
        fun tile(name: String) = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.tv_category_name) }.first { it.tag == name }
        // The tiles are built after the coupons load, so the Dinner tile is awaited before it is
        // tapped.
        AppHost.runUntil(10_000L) { (0 until tiles.childCount).any { tiles.getChildAt(it).findViewById<View>(R.id.tv_category_name).tag == "Dinner" } }
        tile("Dinner").performClick()
        assertEquals(listOf("Pasta Night \$2 off"), titlesOnceShowing(main, listOf("Pasta Night \$2 off"), all))
        shot(coupons.requireView(), "coupons-tag")

        // The category drop-down: the coupons of the category chosen.
        tile("Category").performClick()
        // The category drop-down is a PopupWindow, and Robolectric's application shadow returns
        // the latest one shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("no category list", popup?.isShowing == true)
        val rows = Flow.rows(popup.contentView.findViewById(R.id.recycle_view_vertical))
        // The first text of each row is its category name, and there are three categories in this
        // order.
        assertEquals(listOf("Dairy", "Bakery", "Pantry"), rows.map { it.second.first() })
        rows.first { "Bakery" in it.second }.first.performClick()
        assertEquals(listOf("Save 50c on Bread"), titlesOnceShowing(main, listOf("Save 50c on Bread"), all))
        // After a pick, the Category tile shows the chosen name in place of its label.
        assertEquals("Bakery", tile("Category").text.toString())
        shot(coupons.requireView(), "coupons-category")

        // The wallet button opens the member's wallet.
        Flow.click(coupons.requireView(), R.id.iv_tab_card_list_fab)
        Flow.shown<MyWalletFragment>(main)
    }

    /** Searches "whole milk", opens Whole Milk Gallon's details and taps its "2 coupons available"; returns the coupon pager, its pages laid out. */
    private fun openCouponPager(main: MainActivity): CouponPagerDetailsDialogFragment {
        SearchJobsTest.search(main, "whole milk")
        // The result row is found inside AllResultFragment's view. Its data area is then tapped,
        // which opens the product's details.
        SearchJobsTest.row(main, "Whole Milk Gallon") { Flow.find<AllResultFragment>(main)?.view }
            .findViewById<View>(R.id.search_result_item_data_layout).let(Flow::tap)
        val details = Flow.resumed<ProductDetailsDialogFragment>(main)
        val link = details.requireView().findViewById<View>(R.id.product_details_dialog_coupon_indicator)
        // The coupon indicator is tapped only once it is shown with a non-zero width, so the tap
        // lands on a laid-out view.
        AppHost.runUntil(20_000L) { link.isShown && link.width > 0 }
        Flow.tap(link)
        val pager = Flow.resumed<CouponPagerDetailsDialogFragment>(main)
        // The wait lasts until the ViewPager has page views, so callers can pick the page in view
        // from its children.
        AppHost.runUntil(15_000L) { (pager.view?.findViewById<ViewPager>(R.id.coupon_pager_details_dialog_pager)?.childCount ?: 0) > 0 }
        return pager
    }

    /** The start's notification ask answered, the coupon pager's page in view has its Confirm sale item tapped and the camera ask answered [allow]; returns the pager and the page's title. */
    private fun confirmOnPager(main: MainActivity, allow: Boolean): Pair<CouponPagerDetailsDialogFragment, String> {
        Flow.answerPermission(main, false) // the start's notification ask
        val pager = openCouponPager(main)
        val swiper = pager.requireView().findViewById<ViewPager>(R.id.coupon_pager_details_dialog_pager)
        // ViewPager lays its pages side by side at multiples of its width, so the page in view is
        // the child whose left edge equals currentItem × width. For example, with a width of 1080
        // and currentItem 1, that is the child at left 1080.
        val page = (0 until swiper.childCount).map { swiper.getChildAt(it) }.first { it.left == swiper.currentItem * swiper.width }
        Flow.tap(page.findViewById(R.id.coupon_details_content_confirm_button))
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, allow))
        // The title is read from the same page whose button was tapped, so callers can tell which
        // coupon the scanner should get.
        return pager to page.findViewById<TextView>(R.id.coupon_details_content_title).text.toString()
    }

    /** The titles of [known] the shown coupon page holds, in its order, once they are [expected]. */
    private fun titlesOnceShowing(main: MainActivity, expected: List<String>, known: List<String>): List<String> {
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            // Each card's texts map to the first known title found among them. Cards matching no
            // title are dropped, so the result keeps card order.
            shown = page(main)?.view?.findViewById<RecyclerView>(R.id.rv_product_card_list)?.let { Flow.rows(it) }.orEmpty()
                .mapNotNull { (_, texts) -> known.firstOrNull { it in texts } }
            // The comparison is exact, so order and count must both match. After a timeout the
            // last reading is returned, which lets the caller's assertion show what was on screen.
            shown == expected
        }
        return shown
    }

    /** The coupon page the coupon screen shows (the pager resumes only the page in view). */
    private fun page(main: MainActivity): FragmentCouponCardList? =
        main.supportFragmentManager.fragments.filterIsInstance<FragmentCoupons>().single()
            .childFragmentManager.fragments.filterIsInstance<FragmentCouponCardList>().firstOrNull { it.isResumed }

    /** Opens the coupon screen from the drawer and taps the card of the coupon [title]; returns its detail. */
    private fun openDetail(main: MainActivity, title: String): CouponsDetailsDialogFragment {
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }
        var card: View? = null
        AppHost.runUntil(20_000L) {
            // The card is found on the resumed page by its title among the row texts, and .first
            // is the card view itself.
            card = page(main)?.view?.findViewById<RecyclerView>(R.id.rv_product_card_list)?.let { Flow.rows(it) }.orEmpty().firstOrNull { title in it.second }?.first
            card != null
        }
        assertTrue("no card titled $title; " + AppHost.describe(main), card != null)
        // The card's body opens the detail, while its footer clips the coupon, as CouponsTest uses
        // it.
        card!!.findViewById<View>(R.id.product_card_big_layout).performClick()
        val detail = Flow.resumed<CouponsDetailsDialogFragment>(main)
        // The detail is returned only once its texts include the title, which means its content
        // has loaded.
        AppHost.runUntil(20_000L) { detail.view?.let { title in Flow.allTexts(it) } == true }
        return detail
    }
}
