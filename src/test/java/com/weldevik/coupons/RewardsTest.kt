package com.weldevik.coupons

import com.weldevik.Flow
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyRepository
import com.weldevik.apicaller.WalletRepository
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.coupon.RedeemKeyboardDialog
import com.weldevik.modules.coupon.WalletRedeemConfirmDialog
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.modules.coupon.BalanceExpiryDialog
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.rewards.RedeemPointsRewardsFragment
import com.weldevik.modules.rewards.PointsBalanceDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Rewards, points and wallet: the member's clubs and balance, converting points, the wallet and redeeming it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RewardsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRewardsScreenShowsTheClubsAndThePointsBalance() {
        val main = Flow.member(Flow.POOR_CARD)
        val rewards = Flow.drawer(main, "Rewards").let { Flow.shown<RewardsFragment>(main) }
        // On the default screen the club list keeps room below the barcode: a row shows before any scroll.
        val list = rewards.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        AppHost.runUntil(20_000L) { list.childCount > 0 }
        val seen = Rect()
        assertTrue("no club row on screen (list ${list.height} px)", list.childCount > 0 && list.getChildAt(0).getGlobalVisibleRect(seen) && seen.height() > 0)

        val expected = listOf("Points", "300", "Baby Club", "School Rewards")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = rewards.view?.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)?.let { Flow.rows(it) }.orEmpty().flatMap { it.second }
            shown.containsAll(expected)
        }
        assertTrue("the rewards screen shows $shown, not all of $expected", shown.containsAll(expected))
        // The barcode block, opened by its toggle if a scroll of the list folded it, lies above the club list.
        val view = rewards.requireView()
        val toggle = view.findViewById<android.widget.TextView>(R.id.rewards_fragment_expand_text)
        if (toggle.text.toString() == "Show barcode") Flow.click(view, R.id.ll_rewards_fragment_expand_text)
        AppHost.run(500L)
        val barcode = view.findViewById<View>(R.id.ll_barcode_containner)
        assertEquals("Hide barcode", toggle.text.toString())
        assertTrue(toggle.height > 0 && barcode.height > 0 && view.findViewById<View>(R.id.recycle_view_vertical_layout_include).top >= barcode.bottom)
        // The barcode as drawn on screen reads back as the card number.
        assertEquals(Flow.POOR_CARD, Flow.read(view.findViewById(R.id.loyalty_program_dialog_barcode)))
        // The points club's card: its lines one below the other, its Details and Redeem buttons labelled.
        val card = listOf(R.id.tv_rewards_expiry_date, R.id.tv_points_balance_info, R.id.ll_btn_points_balance_details, R.id.ll_btn_points_balance_redeem)
            .map { clubRowOf(rewards, "Points").findViewById<View>(it) }
        assertTrue(card.zipWithNext().all { (a, b) -> b.top >= a.bottom } && AppHost.texts(card[3]) == listOf("Redeem"))
        // The Fuel Rewards counter's character boxes stand in one row, left to right.
        val counter = clubRowOf(rewards, "Fuel Rewards").findViewById<ViewGroup>(R.id.ll_item_counter_value)
        val boxes = (0 until counter.childCount).map { counter.getChildAt(it) }
        assertTrue(boxes.size > 1 && boxes.all { it.top == boxes[0].top && it.width > 0 } && boxes.zipWithNext().all { (a, b) -> b.left >= a.right })
    }

    @Test
    fun joiningAClubKeepsTheClubsJoinedBefore() {
        val main = Flow.member(Flow.POOR_CARD)
        val rewards = Flow.drawer(main, "Rewards").let { Flow.shown<RewardsFragment>(main) }
        val store = AppPreferences.getCustomer()!!.browseStoreId.toString()

        for (club in listOf("Baby Club", "School Rewards")) {
            toggleOf(rewards, club).apply { isPressed = true; isChecked = true }
            AppHost.runUntil(20_000L) { enrolled(store).contains(club) }
            // The screen reloads its clubs before the next tap, as the member would see them.
            AppHost.run(2_000L)
        }
        assertEquals(setOf("Points", "Baby Club", "School Rewards", "Fuel Rewards"), enrolled(store))

        // Leaving one keeps the others.
        toggleOf(rewards, "Baby Club").apply { isPressed = true; isChecked = false }
        AppHost.runUntil(20_000L) { "Baby Club" !in enrolled(store) }
        assertEquals(setOf("Points", "School Rewards", "Fuel Rewards"), enrolled(store))
    }

    /** The dialog of type [T] once it shows on the main screen. */
    private inline fun <reified T : Fragment> awaitDialog(main: MainActivity): T {
        AppHost.runUntil(10_000L) { Flow.find<T>(main)?.view != null }
        return Flow.find<T>(main) ?: throw AssertionError("no ${T::class.java.simpleName}")
    }

    /** The names of the clubs the server has the member in. */
    private fun enrolled(store: String): Set<String> {
        val clubs = Flow.answer(LoyaltyRepository.getRewardFetchClubs(Flow.POOR_CARD, store)).data!!.getAsJsonArray("loyaltyClubList")
        return clubs.map { it.asJsonObject }.filter { it["enrollmentStatus"].asBoolean }.map { it["clubName"].asString }.toSet()
    }

    /** The enrol switch of the club named [club] on the rewards screen. */
    private fun toggleOf(rewards: RewardsFragment, club: String): SwitchCompat {
        var toggle: SwitchCompat? = null
        AppHost.runUntil(20_000L) {
            val list = rewards.view?.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
            toggle = list?.let { Flow.rows(it) }?.firstOrNull { club in it.second }?.first?.findViewById(R.id.rewards_item_toggle)
            toggle != null
        }
        return toggle ?: throw AssertionError("no club $club: " + AppHost.texts(rewards.requireView()))
    }

    @Test
    fun convertedPointsShowInTheWalletAndAreRedeemedAtCheckout() {
        val main = Flow.member(Flow.RICH_CARD)
        // The dashboard's points card opens the rewards; the points club's redeem opens the
        // redeem-points screen (while the first-run showcase is still attached).
        var card: View? = null
        AppHost.runUntil(20_000L) { card = main.findViewById<View>(R.id.points_balance_card_sub_main)?.takeIf { it.isShown }; card != null }
        card!!.performClick()
        val rewards = Flow.shown<RewardsFragment>(main)
        clubRowOf(rewards, "Points").findViewById<View>(R.id.ll_btn_points_balance_redeem).performClick()
        val redeem = Flow.shown<RedeemPointsRewardsFragment>(main)
        val offer = listOf("2,250", "Every 1000 points can be converted to \$10 in your wallet.")
        assertTrue(AppHost.describe(main), Flow.textsOnceShowing(redeem, offer).containsAll(offer))
        Flow.tap(redeem.requireView().findViewById(R.id.ll_btn_points_balance_redeem))
        val confirm = awaitDialog<DialogBalancePointsConfirmation>(main).requireView()
        // The prompt's figures (stubs/restserver/seed.json "convert"): every 1000 points to $10.
        val (block, dollars) = Regex("""Convert every (\d+) points to \$(\d+) in your wallet\?""").find(AppHost.texts(confirm).joinToString("\n"))
            ?.destructured?.let { (p, a) -> p.toInt() to a.toInt() } ?: throw AssertionError(AppHost.texts(confirm).toString())
        // The heading, the message and the cancel link stand one below the other.
        val (title, text) = listOf(R.id.tv_balance_points_info_title, R.id.tv_balance_points_info_text).map { confirm.findViewById<View>(it) }
        assertTrue(text.top >= title.bottom && confirm.findViewById<View>(R.id.tv_cancel_button).top >= text.bottom)
        confirm.findViewById<View>(R.id.ll_ok_button).performClick()
        // REDEEM converts what the prompt names: of 2250 points every 1000, $10 each, so 2000 points to $20.
        val customer = AppPreferences.getCustomer()!!
        AppHost.runUntil(20_000L) { balance(customer.browseStoreId.toString()) == 20.0 }
        assertEquals(2250 / block * dollars.toDouble(), balance(customer.browseStoreId.toString()), 0.0)
        // The result's OK reloads the balance, 250 points; the points history then lists the points earned (the three receipts), not the 2000 spent.
        val result = awaitDialog<DialogBalancePointsConfirmation>(main).requireView()
        assertTrue(AppHost.texts(result).toString(), "${2250 / block * block} points converted to \$20.00" in AppHost.texts(result))
        Flow.tap(result.findViewById(R.id.ll_ok_button))
        assertTrue(Flow.textsOnceShowing(redeem, listOf("250")).contains("250"))
        Flow.tap(redeem.requireView().findViewById(R.id.ll_points_bal_details))
        val earned = awaitDialog<PointsBalanceDialogFragment>(main).requireView().findViewById<RecyclerView>(R.id.rv_points_balance_list)
        AppHost.runUntil(10_000L) { earned.adapter != null }
        assertEquals(listOf("10 points", "6 points", "7 points"), Flow.rows(earned).map { it.second[0] })
        Flow.find<PointsBalanceDialogFragment>(main)!!.dismissNow()

        val wallet = Flow.drawer(main, "My Wallet").let { Flow.shown<MyWalletFragment>(main) }
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = AppHost.texts(wallet.requireView())
            "\$20.00" in shown
        }
        assertTrue("the wallet shows $shown", "\$20.00" in shown)
        // From here on the device writes amounts with a decimal comma ($20,00); Robolectric
        // sets the locale back for the next test.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        // Its rewards tab lists the conversion; the balance bar opens what expires when.
        wallet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.global_tabs).getTabAt(2)!!.select()
        val balances = wallet.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_balances)
        AppHost.runUntil(10_000L) { Flow.rows(balances).any { "Points conversion" in it.second } }
        assertTrue(Flow.rows(balances).map { it.second }.toString(), Flow.rows(balances).any { "Points conversion" in it.second })
        wallet.requireView().findViewById<View>(R.id.ll_blue_rectangle_top_bar).performClick()
        val expiry = awaitDialog<BalanceExpiryDialog>(main)
        val expires = java.text.SimpleDateFormat("M/d/yy", java.util.Locale.US).format(System.currentTimeMillis() + 90L * 24 * 3600 * 1000)
        AppHost.runUntil(10_000L) { Flow.allTexts(expiry.requireView()).any { it.contains(expires) } }
        assertTrue(Flow.allTexts(expiry.requireView()).toString(), Flow.allTexts(expiry.requireView()).any { it.contains(expires) })
        assertEquals("\$20,00", expiry.requireView().findViewById<android.widget.TextView>(R.id.tv_expiry_current_balance).text.toString())
        expiry.dismissNow()

        // Redeem at checkout: more than the balance is refused with that reason; then $5.00:
        // keypad, confirm, then the barcode for the cashier.
        Flow.tap(wallet.requireView().findViewById(R.id.btn_redeem))
        val keypad = awaitDialog<RedeemKeyboardDialog>(main)
        for (key in listOf(R.id.tv_btn_nine, R.id.tv_btn_nine, R.id.tv_btn_nine, R.id.tv_btn_nine)) keypad.requireView().findViewById<View>(key).performClick()
        keypad.requireView().findViewById<View>(R.id.btn_keyboard_redeem).performClick()
        val window = keypad.dialog!!.window!!.decorView
        AppHost.runUntil(5_000L) { "Please enter an amount within your balance" in AppHost.texts(window) }
        assertTrue(AppHost.texts(window).toString(), "Please enter an amount within your balance" in AppHost.texts(window))
        repeat(4) { keypad.requireView().findViewById<View>(R.id.iv_btn_backspace).performClick() }
        for (key in listOf(R.id.tv_btn_five, R.id.tv_btn_zero, R.id.tv_btn_zero)) keypad.requireView().findViewById<View>(key).performClick()
        keypad.requireView().findViewById<View>(R.id.btn_keyboard_redeem).performClick()
        awaitDialog<WalletRedeemConfirmDialog>(main).requireView().findViewById<View>(R.id.ok_redeem__dialog).performClick()

        val barcode = wallet.requireView().findViewById<ImageView>(R.id.iv_barcode_box)
        AppHost.runUntil(20_000L) { barcode.isShown && barcode.drawable != null }
        assertTrue("no barcode to redeem: " + AppHost.texts(wallet.requireView()), barcode.isShown && barcode.drawable != null)
        assertEquals(15.0, balance(customer.browseStoreId.toString()), 0.001)
    }

    /** The wallet balance of the rich card on the server. */
    private fun balance(store: String): Double =
        Flow.answer(WalletRepository.getWalletBalances(store, Flow.RICH_CARD, "0")).data!!.getAsJsonObject("walletDetails")["walletBalance"].asDouble

    /** The row of the club named [club] on the rewards screen. */
    private fun clubRowOf(rewards: RewardsFragment, club: String): View {
        var row: View? = null
        AppHost.runUntil(20_000L) {
            row = rewards.view?.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)?.let { Flow.rows(it) }?.firstOrNull { club in it.second }?.first
            row != null
        }
        return row ?: throw AssertionError("no club $club: " + AppHost.texts(rewards.requireView()))
    }
}
