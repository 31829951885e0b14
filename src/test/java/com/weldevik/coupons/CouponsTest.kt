/*
 * Robolectric tests for browsing and clipping coupons: the coupon screen's cards, clipping on the
 * server and in the local Room table, and the refusals for a points cost above the balance and for
 * a missing loyalty number. They also cover a coupon's detail, the wallet's clipped and redeemed
 * tabs, and the shopping list's coupon picker. Each test signs in with Flow.member, in some tests
 * with a seeded card such as POOR_CARD or RICH_CARD, navigates by the drawer and taps, and polls
 * with AppHost.runUntil until the asynchronous state appears. Server state is read back through
 * CouponRepository.getClippedCoupon for the customer's browse store. Local state is read through
 * couponDAO, which offMain queries on another thread.
 */
package com.weldevik.coupons

import com.weldevik.Flow
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.coupon.CouponsWalletDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** Coupons / offers: browse, clip (and its refusals), a coupon's detail, the coupon picker and the clipped / redeemed lists. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun theCouponScreenShowsTheCouponsOfTheStore() {
        val main = Flow.member()
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }

        val expected = listOf("\$1.00 off Whole Milk", "Save 50c on Bread", "Pasta Night \$2 off", "Free Cheddar for 500 points")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            // The texts of all cards on the resumed page are flattened into one list. containsAll
            // ignores order and any extra titles.
            shown = cards(main).flatMap { it.second }
            shown.containsAll(expected)
        }
        assertTrue("the coupon screen shows $shown, not all of $expected", shown.containsAll(expected))
    }

    @Test
    fun clippingACouponClipsItOnTheServerAndInTheLocalTable() {
        // This member has a loyalty card. With the default member, a clip asks for a loyalty
        // number instead, as a later test shows.
        val main = Flow.member(Flow.POOR_CARD)
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }

        val card = cardOf(main, "\$1.00 off Whole Milk")
        // The card's footer area is its clip control.
        card.findViewById<View>(R.id.product_card_big_footer_layout).performClick()

        val customer = AppPreferences.getCustomer()!!
        var clipped = emptyList<Long>()
        AppHost.runUntil(20_000L) {
            clipped = Flow.answer(CouponRepository.INSTANCE.getClippedCoupon(customer.browseStoreId.toString(), "0")).map { it.couponId }
            clipped.isNotEmpty()
        }
        assertEquals(listOf(3001L), clipped)
        val coupons = AppDatabase.getDatabase(main).couponDAO()
        // Room refuses queries on the main thread, so the DAO is read through offMain. The local
        // row for 3001 must be marked clipped once the server has it.
        AppHost.runUntil(5_000L) { offMain { coupons.fetchCoupon(3001) }?.isCouponClipped == true }
        assertTrue(offMain { coupons.fetchCoupon(3001) }!!.isCouponClipped)
    }

    @Test
    fun aPointsCouponBeyondTheBalanceIsRefusedWithTheServersReason() {
        // The expected refusal text puts this card's balance at 300 points, below the 500 the
        // Cheddar coupon needs.
        val main = Flow.member(Flow.POOR_CARD)
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }

        cardOf(main, "Free Cheddar for 500 points").findViewById<View>(R.id.product_card_big_footer_layout).performClick()

        var refusal: DialogBalancePointsConfirmation? = null
        AppHost.runUntil(20_000L) {
            // The refusal dialog's view is awaited before its texts, including the server's
            // reason, are read.
            refusal = Flow.find<DialogBalancePointsConfirmation>(main)
            refusal?.view != null
        }
        val shown = AppHost.texts(refusal!!.requireView())
        assertTrue("the refusal shows $shown", "You need 500 points to clip this coupon; your balance is 300 points." in shown)
        val customer = AppPreferences.getCustomer()!!
        // After the refusal, neither the server list nor the local row 3004 may show a clip. The
        // row must exist locally, or the !! throws.
        assertTrue(Flow.answer(CouponRepository.INSTANCE.getClippedCoupon(customer.browseStoreId.toString(), "0")).isEmpty())
        assertFalse(offMain { AppDatabase.getDatabase(main).couponDAO().fetchCoupon(3004) }!!.isCouponClipped)
    }

    @Test
    fun clippingWithoutALoyaltyNumberAsksForOne() {
        // The default member has no loyalty number, so each clip attempt asks for one.
        val main = Flow.member()
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }

        cardOf(main, "Save 50c on Bread").findViewById<View>(R.id.product_card_big_footer_layout).performClick()

        AppHost.runUntil(10_000L) { Flow.find<LoyaltyDialogFragment>(main)?.view != null }
        assertTrue("no loyalty number dialog", Flow.find<LoyaltyDialogFragment>(main)?.isVisible == true)

        // The coupon's detail asks as well, once the first ask is closed; neither clips the coupon without a number.
        Flow.tap(Flow.find<LoyaltyDialogFragment>(main)!!.requireView().findViewById(R.id.loyalty_number_dialog_close))
        // The first dialog must be detached before the detail's ask is looked for, so the next
        // find sees a new ask.
        AppHost.runUntil(5_000L) { Flow.find<LoyaltyDialogFragment>(main)?.isAdded != true }
        cardOf(main, "Save 50c on Bread").findViewById<View>(R.id.product_card_big_layout).performClick()
        val detail = Flow.resumed<CouponsDetailsDialogFragment>(main)
        var clip: View? = null
        // The detail's clip button is awaited until it is shown, since it appears only after the
        // detail's content loads.
        AppHost.runUntil(20_000L) { clip = detail.view?.findViewById(R.id.coupon_details_dialog_clip_button_layout); clip?.isShown == true }
        Flow.tap(clip!!)
        assertTrue("the detail does not ask", AppHost.runUntil(10_000L) { Flow.find<LoyaltyDialogFragment>(main)?.isVisible == true })
        // Two more seconds are run before the check, so any clip request made after the ask would
        // have reached the server.
        AppHost.run(2_000L)
        val customer = AppPreferences.getCustomer()!!
        assertEquals(emptyList<Long>(), Flow.answer(CouponRepository.INSTANCE.getClippedCoupon(customer.browseStoreId.toString(), "0")).map { it.couponId })
    }

    @Test
    fun aCouponsDetailShowsItsTermsAndTheProductsItCovers() {
        val main = Flow.member()
        Flow.drawer(main, "Coupons").let { Flow.shown<FragmentCoupons>(main) }

        cardOf(main, "Pasta Night \$2 off").findViewById<View>(R.id.product_card_big_layout).performClick()

        val expected = listOf("Pasta Night \$2 off", "\$2 off spaghetti and marinara together", "Spaghetti 16 oz", "Marinara Sauce 24 oz")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = Flow.find<CouponsDetailsDialogFragment>(main)?.view?.let { Flow.allTexts(it) }.orEmpty()
            shown.containsAll(expected)
        }
        assertTrue("the coupon detail shows $shown, not all of $expected", shown.containsAll(expected))
    }

    @Test
    fun theWalletListsClippedCouponsApartFromRedeemedOnes() {
        // The rich card bought with the milk coupon (seed transaction 90001): once clipped, it counts as redeemed.
        val main = Flow.member(Flow.RICH_CARD)
        // Both coupons are clipped through the API before the wallet opens. Milk, bought in the
        // seeded transaction, is expected under the redeemed tab, while bread stays clipped.
        for (id in listOf("3001", "3002")) assertTrue(Flow.answer(CouponRepository.INSTANCE.putClipCouponApiCall("0", id)).isSuccessful)

        val wallet = Flow.drawer(main, "My Wallet").let { Flow.shown<MyWalletFragment>(main) }
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.global_tabs)
        val list = wallet.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_wallet)
        val milk = "\$1.00 off Whole Milk"
        val bread = "Save 50c on Bread"
        // Tab 0 must show bread and not milk, and tab 1 must show milk and not bread.
        for ((tab, shows, hides) in listOf(Triple(0, bread, milk), Triple(1, milk, bread))) {
            var shown = emptyList<String>()
            AppHost.runUntil(20_000L) {
                // The tab is selected inside the poll, so every reading is taken with that tab
                // chosen.
                tabs.getTabAt(tab)?.select()
                // A list that is not shown counts as empty.
                shown = if (list.isShown) Flow.allTexts(list) else emptyList()
                shows in shown
            }
            assertTrue("tab ${tabs.getTabAt(tab)?.text} shows $shown", shows in shown && hides !in shown)
        }
    }

    @Test
    fun theCouponPickerListsTheStoresCouponsAndOpensTheWallet() {
        val main = Flow.member()
        Flow.drawer(main, "Shopping List")
        Flow.click(Flow.shown<FragmentShoppingList>(main).requireView(), R.id.ll_shopping_list_footer_coupon)

        // Only these three titles are required; other coupons may show as well.
        val expected = listOf("\$1.00 off Whole Milk", "Save 50c on Bread", "Pasta Night \$2 off")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = Flow.find<CouponListDialogFragment>(main)?.view?.let { Flow.allTexts(it) }.orEmpty()
            shown.containsAll(expected)
        }
        assertTrue("the coupon picker shows $shown, not all of $expected", shown.containsAll(expected))

        // The picker's wallet button opens the clipped / redeemed coupons dialog.
        Flow.click(Flow.find<CouponListDialogFragment>(main)!!.requireView(), R.id.iv_tab_card_list_fab)
        assertTrue(AppHost.runUntil(10_000L) { Flow.find<CouponsWalletDialogFragment>(main)?.isResumed == true })
    }

    /** The cards of the shown coupon page (the pager resumes only the page in view; the pages beside it are visible too), each with its texts. */
    private fun cards(main: MainActivity): List<Pair<View, List<String>>> {
        // single() requires exactly one FragmentCoupons among main's fragments. firstOrNull picks
        // the resumed page, or null while no page is resumed.
        val page = main.supportFragmentManager.fragments.filterIsInstance<FragmentCoupons>().single()
            .childFragmentManager.fragments.filterIsInstance<FragmentCouponCardList>().firstOrNull { it.isResumed }
        // The result is empty when there is no page, view or list yet, so callers simply poll
        // again.
        return page?.view?.findViewById<RecyclerView>(R.id.rv_product_card_list)?.let { Flow.rows(it) }.orEmpty()
    }

    /** The card of the coupon titled [title] in the shown coupon page. */
    private fun cardOf(main: MainActivity, title: String): View {
        var card: View? = null
        AppHost.runUntil(20_000L) {
            card = cards(main).firstOrNull { title in it.second }?.first
            card != null
        }
        // If no card appears within the wait, the test fails with AppHost.describe(main) appended.
        return card ?: throw AssertionError("no card titled $title; " + AppHost.describe(main))
    }

    /** Runs [block] off the main thread, as Room requires. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The block runs on a new thread that is joined at once. runCatching carries any exception
        // back, and join makes the thread's write to result visible before it is read.
        thread { result = runCatching(block) }.join()
        // getOrThrow returns the block's value, or rethrows its exception on the test thread.
        return result!!.getOrThrow()
    }
}
