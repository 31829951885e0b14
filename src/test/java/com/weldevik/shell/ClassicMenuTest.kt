/*
 * Walks the classic drawer as a member and as a guest. For a member, each label of an ordered map
 * is tapped through Flow.drawer, and the run loop is polled until a visible fragment of the mapped
 * class exists. The member test then checks the header's list icon, two entries that start
 * ACTION_VIEW intents, and where the footer lies. For a guest, three taps that lead to members'
 * screens must each raise the guest dialog instead. The last dialog's positive button must then
 * start LoginActivity.
 */
package com.weldevik.shell

import android.content.Intent
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.favourites.FavouritesFragment
import com.weldevik.modules.feedback.FeedbackFragment
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.help.HelpFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.modules.webmodules.FragmentSurvey
import com.weldevik.modules.shopping.FragmentShoppingList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The classic side drawer (the shipped config): each entry opens its screen; a guest is asked to sign in for members' screens. */
@RunWith(RobolectricTestRunner::class)
class ClassicMenuTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun eachDrawerEntryOpensItsScreen() {
        val main = Flow.member(Flow.RICH_CARD)
        // Just signed in: once the drawer has been opened and closed, it lists the store's survey and web shop.
        main.findViewById<DrawerLayout>(R.id.dl_main).run { openDrawer(Gravity.START, false); closeDrawer(Gravity.START, false) }
        // linkedMapOf keeps insertion order, so entries are tapped in the order listed and each
        // tap starts from the screen the previous entry opened; the dashboard is checked near the
        // end.
        val screens = linkedMapOf<String, Class<out Fragment>>(
            "Coupons" to FragmentCoupons::class.java,
            "Specials" to FragmentSpecials::class.java,
            "Flyer" to WeeklyAdFragment::class.java,
            "Recipes" to RecipesFragment::class.java,
            "My Faves" to FavouritesFragment::class.java,
            "Inbox" to InboxCoreFragment::class.java,
            "Rewards" to RewardsFragment::class.java,
            "My Wallet" to MyWalletFragment::class.java,
            "My Receipts" to MyReceiptFragment::class.java,
            "Fuel Rewards" to FragmentFuelProducts::class.java,
            "Settings" to SettingsFragment::class.java,
            "Help" to HelpFragment::class.java,
            "Contact Us" to FeedbackFragment::class.java,
            "Feedback" to FragmentSurvey::class.java,
            "Home" to DashboardFragment::class.java,
            "Shopping List" to FragmentShoppingList::class.java,
        )
        for ((entry, screen) in screens) {
            Flow.drawer(main, entry)
            val opened = AppHost.runUntil(10_000L) {
                // Only a visible fragment counts, so an instance of the class still held but
                // hidden in the fragment manager does not end the poll early; it ends at the first
                // match or after ten seconds.
                main.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isVisible }
            }
            assertTrue("$entry opens no ${screen.simpleName}: ${AppHost.describe(main)}", opened)
        }
        // The drawer header's list icon opens the list, here from the dashboard.
        Flow.drawer(main, "Home")
        // Opened without animation so the header's icon can be tapped at once.
        main.findViewById<DrawerLayout>(R.id.dl_main).openDrawer(Gravity.START, false)
        Flow.tap(main.findViewById(R.id.iv_main_nav_shopping_list_menu))
        Flow.shown<FragmentShoppingList>(main)

        // The pharmacy is another app (its store page opens when it is not installed); the shop is the store's web shop.
        for ((entry, page) in listOf("Pharmacy Rx" to "market://details?id=com.example.pharmacy", "Shop Online" to "http://127.0.0.1/shop/101")) {
            Flow.drawer(main, entry)
            // nextStartedActivity removes what it returns, so each pass of the loop reads only the
            // activities started since the previous entry.
            val view = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            assertEquals(page, view?.dataString)
        }

        // The drawer's footer lies below the menu's last row, its four links with their text.
        val menu = main.findViewById<View>(R.id.rv_main_navigation)
        val footer = main.findViewById<View>(R.id.ll_navigation_footer)
        // Compares screen y positions: with the menu at 200 and 800 high, the footer must start at
        // 1000 or lower.
        assertTrue("footer at ${top(footer)}, menu to ${top(menu) + menu.height}", top(footer) >= top(menu) + menu.height)
        for (id in listOf(R.id.tv_contact_us, R.id.tv_help, R.id.tv_feedback, R.id.tv_logout)) {
            val link = main.findViewById<TextView>(id)
            // A link passes only when visible, with text, and laid out with a width above zero.
            assertTrue("${link.text}", link.visibility == View.VISIBLE && link.text.isNotEmpty() && link.width > 0)
        }
    }

    @Test
    fun aGuestIsAskedToSignInForMembersScreens() {
        val main = Flow.guestMain()
        val signIn = main.findViewById<ViewGroup>(R.id.ll_sign_in_btn)
        // The footer's sign-in must be visible, laid out, and hold exactly one text, the login
        // string.
        assertTrue("the footer's sign-in: ${AppHost.texts(signIn)}", signIn.visibility == View.VISIBLE && signIn.height > 0 && AppHost.texts(signIn) == listOf(main.getString(R.string.login)))

        // A members' entry of the drawer, the inbox icon of the drawer's header and the toolbar's inbox icon.
        val taps = listOf<() -> Unit>(
            { Flow.drawer(main, "My Faves") },
            { openDrawer(main); Flow.click(main.window.decorView, R.id.rl_main_nav_inbox_menu) },
            { Flow.click(main.window.decorView, R.id.iv_main_toolbar_menu2) },
        )
        // Every tap but the last dismisses its guest dialog at once, so the next tap starts with
        // none showing; the last dialog is kept for its positive button.
        for ((i, tap) in taps.withIndex()) {
            tap()
            val block = Flow.resumed<HeadsUpHandler.GuestHeadsUpDialogFragment>(main)
            // The members' screens must not have been added behind the dialog.
            assertFalse(main.supportFragmentManager.fragments.any { it is FavouritesFragment || it is InboxCoreFragment })
            assertTrue(AppHost.texts(block.dialog!!.window!!.decorView).contains(main.getString(R.string.sign_in_or_sign_up)))
            if (i < taps.size - 1) {
                block.dismissNow()
                continue
            }
            // "Login or Register" ends the guest session and opens the login screen.
            (block.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Waits up to fifteen seconds for a LoginActivity start; null fails the assertion.
            assertNotNull("no login screen: ${AppHost.describe(main)}", Flow.started(main, LoginActivity::class.java, 15_000L))
        }
    }

    /**
     * The y coordinate from getLocationOnScreen, index 1 of the pair.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun openDrawer(main: MainActivity) {
        // This opens the drawer with animation, so AppHost.run(300L) is called before anything in
        // the drawer's header is clicked.
        main.findViewById<DrawerLayout>(R.id.dl_main).openDrawer(Gravity.START)
        AppHost.run(300L)
    }
}
