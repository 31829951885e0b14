/*
 * Robolectric tests that drive the app's rewards screens as a guest or a member and check what the
 * user sees. Each test starts the main activity through Flow, opens a screen from the drawer, then
 * polls with AppHost.runUntil until the wanted views or texts appear before it asserts, because
 * loading happens asynchronously. The helpers rewards, clubRow and dialog do that waiting for the
 * rewards fragment, a club row and a dialog, and each throws an AssertionError with the screen's
 * texts if it times out. The shot helper writes PNGs of the screens under target/shots. After
 * every test, leave tears the flow down and drops the shared Configuration instance.
 */
package com.weldevik.rewards

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyRepository
import com.weldevik.modules.MainActivity
import com.weldevik.modules.ShowCaseViewDialog
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.rewards.RedeemPointsRewardsFragment
import com.weldevik.modules.rewards.FuelDetailsDialogFragment
import com.weldevik.modules.rewards.PointsBalanceDialogFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.rewards.SchoolDialogFragment
import com.weldevik.modules.rewards.ShoppingClubDetailsDialog
import com.weldevik.Configuration
import com.weldevik.models.ConfigModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Rewards reached by the drawer's "Rewards" or the dashboard's points card: guest view, school, points history, fuel counter; company 5539's shopping clubs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsJobsTest {

    /**
     * Clearing Configuration.ourInstance after Flow.leave drops the config object that the
     * company-5539 test changes by reflection, so that change is not left on the instance the next
     * test reads.
     */
    @After
    fun leave() {
        Flow.leave()
        Configuration.ourInstance = null
    }

    @Test
    fun aGuestSeesTheRewardsProgramAndAnInvitationToSignUp() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Rewards")
        val rewards = Flow.shown<RewardsFragment>(main)
        val expected = listOf("Grocer Rewards", "Sign in or sign up to see your Grocer Rewards points and clubs.", "Sign in or Sign up")
        val shown = Flow.textsOnceShowing(rewards, expected)
        shot(rewards.requireView(), "rewards-guest")
        assertTrue("the guest's rewards screen shows $shown", shown.containsAll(expected))
        // Title, message, banner and sign-up link one below the other; no barcode block for a guest.
        val parts = listOf(R.id.rewards_fragment_vendor, R.id.rewards_fragment_guest_message, R.id.rewards_fragment_banner, R.id.tv_fragment_rewards_sign_up_link)
            .map { rewards.requireView().findViewById<View>(it).let { v -> IntArray(2).also(v::getLocationOnScreen)[1].let { y -> y to y + v.height } } }
        // Each neighbouring pair must satisfy previous bottom <= next top, so the views stack
        // downward without overlapping; a title spanning 100..140 followed by a message spanning
        // 140..200 passes because 140 <= 140.
        assertTrue("$parts", parts.zipWithNext().all { (a, b) -> a.second <= b.first })
        // isShown is false when the view or any of its ancestors is not visible, so this holds
        // however the barcode block is hidden.
        assertTrue(!rewards.requireView().findViewById<View>(R.id.ll_barcode_containner).isShown)
    }

    @Test
    fun aMemberChoosesTheSchoolTheirSchoolRewardsGoTo() {
        val main = Flow.member(Flow.POOR_CARD)
        val rewards = rewards(main)
        clubRow(rewards, "School Rewards").findViewById<SwitchCompat>(R.id.rewards_item_toggle).apply { isPressed = true; isChecked = true }
        // The toggle's result arrives asynchronously, so this waits up to 20 s for the "Select
        // more schools" text and for the progress bar to be gone before it touches the row again.
        AppHost.runUntil(20_000L) { Flow.showing(main, "Select more schools") && !rewards.requireView().findViewById<View>(R.id.core_progress_bar).isShown }

        clubRow(rewards, "School Rewards").findViewById<View>(R.id.rewards_item_school_change).performClick()
        val picker = dialog<SchoolDialogFragment>(main)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        // Flow.rows pairs each row view with its texts; the first row with a text starting with
        // the school's name has its status view clicked.
        Flow.rows(list).first { it.second.any { text -> text.startsWith("Chatham Middle School") } }.first.findViewById<View>(R.id.simple_list_item_status).performClick()
        // The row's text losing "Select" while it still names the school is taken as the sign that
        // the pick has been applied.
        AppHost.runUntil(10_000L) { picker.isAdded && AppHost.texts(picker.requireView()).any { it.contains("Chatham Middle School") && "Select" !in it } }
        shot(picker, "school-picker")
        picker.requireView().findViewById<View>(R.id.school_list_dialog_done).performClick()

        // The chosen school is read back through the repository, so the assertion checks the
        // stored choice rather than only the screen.
        val chosen = Flow.answer(LoyaltyRepository.getFetchSchoolsOnClubListAdapter("1", "Beneficiary")).data
        assertEquals("SCH-02", chosen?.getAsJsonObject("rewardClubValue")?.get("VendLegCode")?.asString)
        var row = emptyList<String>()
        // The row is looked up again on every poll because the list may rebind it after the save.
        AppHost.runUntil(20_000L) { row = clubRow(rewards, "School Rewards").let(AppHost::texts); row.any { it.startsWith("Chatham Middle School") } }
        assertTrue("the school club shows $row", row.any { it.startsWith("Chatham Middle School") })
    }

    @Test
    fun thePointsCardShowsTheConvertOfferAndItsDetailsTheEarnedAndExpiryDates() {
        val main = Flow.member(Flow.RICH_CARD)
        val rewards = rewards(main)
        val card = clubRow(rewards, "Points")
        // The offer text can arrive after the card first binds, so the row is fetched again on
        // each poll instead of reusing card.
        AppHost.runUntil(10_000L) { "Convert every 1000 points to \$10 in your wallet?" in AppHost.texts(clubRow(rewards, "Points")) }
        assertTrue(AppHost.texts(clubRow(rewards, "Points")).toString(), "Convert every 1000 points to \$10 in your wallet?" in AppHost.texts(clubRow(rewards, "Points")))

        card.findViewById<View>(R.id.ll_btn_points_balance_details).performClick()
        val details = dialog<PointsBalanceDialogFragment>(main)
        val expected = listOf("Earned on 11/02/2026", "Expires 11/02/2027", "Earned on 11/14/2026", "Expires 11/14/2027")
        var shown = emptyList<String>()
        AppHost.runUntil(10_000L) { shown = Flow.allTexts(details.requireView()); shown.containsAll(expected) }
        shot(details, "points-history")
        assertTrue("the points history shows $shown", shown.containsAll(expected))
    }

    @Test
    fun theFuelCounterShowsItsRewardsWithTheirExpiry() {
        val main = Flow.member(Flow.POOR_CARD)
        val rewards = rewards(main)
        clubRow(rewards, "Fuel Rewards").findViewById<View>(R.id.rewards_item_school_change).performClick()
        val fuel = dialog<FuelDetailsDialogFragment>(main)

        val today = System.currentTimeMillis()
        // One day is 24 * 3600 * 1000 = 86,400,000 ms. The expected dates are therefore 40 and 5
        // days from the test's run time, so this test does not depend on the calendar date.
        val day = 24L * 3600 * 1000
        val format = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US)
        // A reward 5 days out is expected under "Expiring soon" and one 40 days out under
        // "Expires", each followed by a line break and the date.
        val expected = listOf("\$ 0.10 off per gallon", "Expires\n" + format.format(today + 40 * day),
            "\$ 0.25 off per gallon", "Expiring soon\n" + format.format(today + 5 * day), "Done")
        var shown = emptyList<String>()
        AppHost.runUntil(10_000L) { shown = Flow.allTexts(fuel.requireView()); shown.containsAll(expected) }
        shot(fuel, "fuel-rewards")
        assertTrue("the fuel rewards show $shown", shown.containsAll(expected))
    }

    @Test
    fun company5539sClubsShowABalanceWhoseDetailsListTheActivity() {
        // companyId is set by reflection on the live config before Flow.member starts the app, so
        // the screens opened afterwards read 5539.
        ConfigModel::class.java.getDeclaredField("companyId").apply { isAccessible = true }.setInt(Configuration.getInstance()!!.getConfig(), 5539)
        val main = Flow.member(Flow.RICH_CARD)
        Flow.drawer(main, "Clubs")
        val row = clubRow(Flow.shown(main), "Fresh Points")
        val texts = AppHost.texts(row)
        // The expiry text must end in a full MM/dd/yyyy date, with two digits for the month, two
        // for the day and four for the year.
        assertTrue("the club shows $texts", texts.containsAll(listOf("2", "2 TOTAL POINTS EARNED")) && texts.any { Regex("2 POINTS EXPIRING \\d\\d/\\d\\d/\\d{4}").matches(it) })

        row.findViewById<View>(R.id.ll_btn_shopping_club_details).performClick()
        val details = dialog<ShoppingClubDetailsDialog>(main)
        val expected = listOf("Your points balance", "2", "11/02/2026", "1 POINTS", "Purchase", "11/14/2026")
        var shown = emptyList<String>()
        AppHost.runUntil(10_000L) { shown = Flow.allTexts(details.requireView()); shown.containsAll(expected) }
        shot(details, "shopping-club-activity")
        assertTrue("the club activity shows $shown", shown.containsAll(expected))
    }

    @Test
    fun aDeviceThatGroupsThousandsWithADotStillOffersTheConversion() {
        val main = Flow.member(Flow.RICH_CARD)
        // The first-run tour is tapped away first.
        Flow.tap(Flow.resumed<ShowCaseViewDialog>(main).requireView().findViewById(R.id.iv_close_showcase_view))
        val rewards = rewards(main)
        val list = rewards.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        val at = Flow.rows(list).indexOfFirst { "Points" in it.second }
        // The Points row may be off screen; scrolling first and waiting for its view holder makes
        // findViewHolderForAdapterPosition non-null before the tap.
        list.scrollToPosition(at)
        AppHost.runUntil(2_000L) { list.findViewHolderForAdapterPosition(at) != null }
        // A German device writes the 2250 points as "2.250"; Robolectric sets the locale back for the next test.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        // The German locale is set just before this tap, so the redeem screen is built under it.
        Flow.tapInPlace(list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.ll_btn_points_balance_redeem))
        val redeem = Flow.shown<RedeemPointsRewardsFragment>(main)
        assertTrue(AppHost.describe(main), Flow.textsOnceShowing(redeem, listOf("2.250")).contains("2.250"))
        Flow.tap(redeem.requireView().findViewById(R.id.ll_btn_points_balance_redeem))
        val confirm = dialog<DialogBalancePointsConfirmation>(main).requireView()
        assertTrue(AppHost.texts(confirm).toString(), "Convert every 1000 points to \$10 in your wallet?" in AppHost.texts(confirm))
    }

    /** Opens the rewards from the drawer, once its clubs show. */
    private fun rewards(main: MainActivity): RewardsFragment {
        // The clubRow call for "Points" is only a wait: it returns once the club list has loaded,
        // or fails the test.
        Flow.drawer(main, "Rewards")
        val rewards = Flow.shown<RewardsFragment>(main)
        clubRow(rewards, "Points")
        return rewards
    }

    /** The row of the club named [club] on the rewards screen. */
    private fun clubRow(rewards: RewardsFragment, club: String): View {
        var row: View? = null
        AppHost.runUntil(20_000L) {
            // rewards.view can still be null before the fragment creates its view, hence the safe
            // call; a null list keeps the poll going.
            val list = rewards.view?.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
            // "club in it.second" matches a whole text of the row, not a substring, so "Points"
            // does not match "Fuel Points".
            row = list?.let { Flow.rows(it) }?.firstOrNull { club in it.second }?.first
            row != null
        }
        return row ?: throw AssertionError("no club $club: " + AppHost.texts(rewards.requireView()))
    }

    /** The dialog of type [T] once it shows. */
    private inline fun <reified T : DialogFragment> dialog(main: MainActivity): T {
        // T is reified so Flow.find can look the dialog up by its class; the wait ends once the
        // dialog exists and has a view.
        AppHost.runUntil(10_000L) { Flow.find<T>(main)?.view != null }
        return Flow.find<T>(main) ?: throw AssertionError("no ${T::class.java.simpleName}: " + AppHost.describe(main))
    }
}
