package com.weldevik.coupons

import com.weldevik.Flow
import android.view.View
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
import com.weldevik.tasks.RewardsTask
import com.weldevik.variable.FragmentId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rewards, points and wallet: the member's clubs and balance, converting points, redeeming the wallet. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun theRewardsScreenShowsTheClubsAndThePointsBalance() {
        val main = Flow.member(Flow.POOR_CARD)
        val rewards = Flow.drawer(main, "Rewards").let { Flow.shown<RewardsFragment>(main) }

        val expected = listOf("Points", "300", "Baby Club", "School Rewards")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = rewards.view?.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)?.let { Flow.rows(it) }.orEmpty().flatMap { it.second }
            shown.containsAll(expected)
        }
        assertTrue("the rewards screen shows $shown, not all of $expected", shown.containsAll(expected))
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
        assertEquals(setOf("Points", "Baby Club", "School Rewards"), enrolled(store))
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
        val converted = Flow.answer(RewardsTask.redeemPointBalances(main, main, Flow.RICH_CARD)!!)
        assertTrue(converted.message, converted.isSuccessful)

        // 2250 points make two blocks of 1000 points, $10 each (stubs/restserver/seed.json "convert").
        val wallet = Flow.drawer(main, "My Wallet").let { Flow.shown<MyWalletFragment>(main) }
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            shown = AppHost.texts(wallet.requireView())
            "\$20.00" in shown
        }
        assertTrue("the wallet shows $shown", "\$20.00" in shown)

        // Redeem $5.00 at checkout: keypad, confirm, then the barcode for the cashier.
        wallet.requireView().findViewById<View>(R.id.btn_redeem).performClick()
        val keypad = awaitDialog<RedeemKeyboardDialog>(main)
        for (key in listOf(R.id.tv_btn_five, R.id.tv_btn_zero, R.id.tv_btn_zero)) keypad.requireView().findViewById<View>(key).performClick()
        keypad.requireView().findViewById<View>(R.id.btn_keyboard_redeem).performClick()
        awaitDialog<WalletRedeemConfirmDialog>(main).requireView().findViewById<View>(R.id.ok_redeem__dialog).performClick()

        val barcode = wallet.requireView().findViewById<ImageView>(R.id.iv_barcode_box)
        AppHost.runUntil(20_000L) { barcode.isShown && barcode.drawable != null }
        assertTrue("no barcode to redeem: " + AppHost.texts(wallet.requireView()), barcode.isShown && barcode.drawable != null)
        val customer = AppPreferences.getCustomer()!!
        val left = Flow.answer(WalletRepository.getWalletBalances(customer.browseStoreId.toString(), Flow.RICH_CARD, "0"))
        assertEquals(15.0, left.data!!.getAsJsonObject("walletDetails")["walletBalance"].asDouble, 0.001)
    }
}
