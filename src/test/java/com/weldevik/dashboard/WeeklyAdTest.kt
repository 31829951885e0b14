/*
 * Opens the guest main screen with a push payload whose loc-key selects the weekly ad, the store
 * specials or the fuel rewards screen. Each test waits with Flow.shown for the matching fragment
 * and then uses Flow.textsOnceShowing to collect its texts once the expected ones appear, so an
 * assertion fails with the full list of texts shown. The weekly ad test then turns the network off
 * on the shadow ConnectivityManager and opens the flyer again through the drawer, to check the
 * saved flyers and that the loader is hidden. That test restores the network in a finally block,
 * since the class's @After only calls Flow.leave.
 */
package com.weldevik.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Weekly ad, store specials and fuel rewards, each reached by its push key as a notification opens the app. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdTest {

    /**
     * The expected flyer names come from the server's seed.
     */
    @Test
    fun theWeeklyAdPushShowsTheStoresCurrentFlyers() {
        // Weekly ad's push key.
        val main = Flow.guestMain(payload = """{"loc-key":"BZIALERT10"}""")

        val weeklyAd = Flow.shown<WeeklyAdFragment>(main)
        // A null here means no weekly ad fragment appeared for the push.
        assertNotNull("no weekly ad", weeklyAd)
        // The flyers of the server's seed, by their type names.
        val expected = listOf("Weekly Ad", "Preview")
        val shown = Flow.textsOnceShowing(weeklyAd!!, expected)
        assertTrue("the weekly ad shows $shown", shown.containsAll(expected))

        // Offline, the weekly ad opened again shows the flyers it saved, and its loader goes.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline from here until the finally block.
        shadowOf(cm).setDefaultNetworkActive(false)
        try {
            // Going Home first, then to Flyer, opens the weekly ad again rather than leaving the
            // screen already shown.
            Flow.drawer(main, "Home")
            Flow.drawer(main, "Flyer")
            val again = Flow.shown<WeeklyAdFragment>(main)
            // The same texts must show offline, read from what the first visit saved.
            val offline = Flow.textsOnceShowing(again, expected)
            assertTrue("offline the weekly ad shows $offline", offline.containsAll(expected))
            // The progress container must be hidden within five seconds; the failure message
            // reports that it stays.
            assertTrue("the loader stays", AppHost.runUntil(5_000L) { !again.requireView().findViewById<View>(R.id.progress_bar_container).isShown })
        } finally {
            // Turned back on even if an assertion above fails.
            shadowOf(cm).setDefaultNetworkActive(true)
        }
    }

    @Test
    fun theSpecialsPushShowsTheStoresPromotionsByCategory() {
        // The specials screen's push key.
        val main = Flow.guestMain(payload = """{"loc-key":"specials"}""")

        val specials = Flow.shown<FragmentSpecials>(main)
        assertNotNull("no specials", specials)
        // Store 101 has promotions on apples (Produce), cheddar and milk (Dairy) and marinara (Pantry).
        val expected = listOf("Dairy")
        // Only the Dairy category is required; the other categories named above are not checked.
        val shown = Flow.textsOnceShowing(specials!!, expected)
        assertTrue("the specials show $shown", shown.containsAll(expected))
    }

    @Test
    fun theFuelRewardPushShowsTheProductsThatEarnFuelRewards() {
        // The fuel rewards screen's push key.
        val main = Flow.guestMain(payload = """{"loc-key":"fuelreward"}""")

        val fuel = Flow.shown<FragmentFuelProducts>(main)
        assertNotNull("no fuel rewards", fuel)
        // The one product expected on the fuel rewards screen.
        val expected = listOf("Whole Milk Gallon")
        val shown = Flow.textsOnceShowing(fuel!!, expected)
        assertTrue("the fuel rewards show $shown", shown.containsAll(expected))
    }

    @After
    fun leave() = Flow.leave()
}
