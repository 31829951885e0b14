/*
 * Exercises PushService through Flow.push in three ways. A guest push posts a notification whose
 * title and text are checked, and whose content intent is opened to reach the weekly ad. A push
 * while the main screen is open shows an InAppNotificationDialogFragment, and its positive button
 * leads to coupons. For a member, a table of payloads is pushed one after another; each is
 * accepted through the in-app dialog, Flow.deliver(main) is called, and the screen it opens is
 * awaited.
 */
package com.weldevik.shell

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.service.PushService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes: PushService posts a notification; a push while the app is open shows in the app; each push key opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aPushPostsANotificationThatOpensItsScreen() {
        Flow.guest()

        Flow.push("""{"loc-key":"weeklyad"}""", title = "This week", alert = "New deals in the weekly ad")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when no notification, or more than one, was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("This week", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New deals in the weekly ad", notification.extras.getString(Notification.EXTRA_TEXT))

        // A tap on it opens the main screen with the push, on the weekly ad.
        val main = AppHost.open(shadowOf(notification.contentIntent).savedIntent).get() as MainActivity
        Flow.shown<WeeklyAdFragment>(main, 20_000L)
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsInTheApp() {
        val main = Flow.guestMain()

        Flow.push("""{"loc-key":"myoffers"}""", title = "Coupons", alert = "New coupons for you")

        val inApp = Flow.resumed<InAppNotificationDialogFragment>(main)
        val dialog = inApp.dialog as AlertDialog
        // The alert text must be among the texts of the dialog's decor view.
        assertTrue(Flow.allTexts(dialog.window!!.decorView).contains("New coupons for you"))
        // OK opens what the push is about.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Flow.deliver(main)
        Flow.shown<FragmentCoupons>(main, 20_000L)
    }

    @Test
    fun eachPushKeyOpensItsScreen() {
        val main = Flow.member()
        // Payload JSON mapped to the fragment class it must open, in order; each push starts from
        // the screen the previous one left, and dialog fragments such as product and coupon
        // details count as screens.
        val screens = linkedMapOf<String, Class<out Fragment>>(
            """{"loc-key":"BZIALERT2"}""" to InboxCoreFragment::class.java,
            """{"loc-key":"myoffers","category":"Dairy"}""" to FragmentCoupons::class.java,
            """{"loc-key":"productdetail","UPC":"041220000001"}""" to ProductDetailsDialogFragment::class.java,
            """{"loc-key":"weeklyad"}""" to WeeklyAdFragment::class.java,
            """{"loc-key":"coupondetail","couponid":"3001"}""" to CouponsDetailsDialogFragment::class.java,
            """{"loc-key":"recipes"}""" to RecipesFragment::class.java,
            """{"loc-key":"rewards"}""" to RewardsFragment::class.java,
            """{"loc-key":"sharelist","savedlistid":"1","sharername":"Ann"}""" to FragmentShoppingList::class.java,
        )
        for ((payload, screen) in screens) {
            Flow.push(payload, title = "News", alert = "Open me")
            val inApp = Flow.resumed<InAppNotificationDialogFragment>(main)
            (inApp.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Flow.deliver(main)
            val opened = AppHost.runUntil(20_000L) {
                // isResumed is required, so a screen added but not yet resumed keeps the poll
                // going, for up to twenty seconds.
                Flow.all(main.supportFragmentManager.fragments).any { screen.isInstance(it) && it.isResumed }
            }
            assertTrue("$payload opens no ${screen.simpleName}: ${AppHost.describe(main)}", opened)
        }
    }
}
