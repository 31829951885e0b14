/*
 * Drives the app from a fresh launch against the stub REST server and checks two paths: a new
 * install stopping on the onboarding fragment, and a guest who picks the first listed store
 * reaching the dashboard. AppHost.start follows the app's own activity hand-overs until one screen
 * starts nothing for five seconds. Later waits step the main looper with runUntil. The dashboard's
 * visible texts are compared with values read from the server's seed file, and Flow.leave runs
 * after each test.
 */
package com.weldevik

import android.view.View
import com.google.gson.JsonParser
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start of the app from its launcher activity, against the replacement REST server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aNewInstallReachesTheOnboardingScreen() {
        // The returned controller holds the screen that stayed quiet for five seconds.
        val login = AppHost.start(quietMs = 5_000L).get()

        assertEquals(LoginActivity::class.java, login.javaClass)
        val shown = (login as LoginActivity).supportFragmentManager.findFragmentById(R.id.global_fragment_container)
        assertTrue("shown: $shown", shown is OnBoardFragment && shown.isVisible)
    }

    @Test
    fun goingOnAsAGuestShowsTheDashboardCardsOfTheServer() {
        val login = AppHost.start(quietMs = 5_000L)
        login.get().findViewById<View>(R.id.on_board_app_link_text).performClick()

        // The raw config turns the store selector on, so the guest picks a store first: the first one listed.
        var select: View? = null
        // The looper advances in 20 ms steps of real time, so the server's answer, made on its own
        // threads, can fill the store list.
        AppHost.runUntil(20_000L) {
            select = login.get().findViewById(R.id.store_list_item_set_button)
            select?.isShown == true
        }
        assertTrue("no store to select", select?.isShown == true)
        select!!.performClick()

        // A null intent, meaning nothing started within 20 seconds, fails the class-name check
        // below.
        val next = AppHost.nextStart(login.get(), 20_000L)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // handOver pauses the login screen, brings up MainActivity, then stops the login screen.
        val main = AppHost.handOver(login, next!!).get() as MainActivity

        // The cards of the server's dashboard that show a title, and the store card with the guest's store.
        val seed = JsonParser.parseString(File("stubs/restserver/seed.json").readText()).asJsonObject
        val cards = seed.getAsJsonObject("dashboard").getAsJsonArray("cardData").map { it.asJsonObject }
        // If no store, or more than one, has the customer's browseStoreId, single throws before
        // any waiting starts.
        val expected = cards.filter { it["objectType"].asString in TITLED_CARDS }.map { it["title"].asString } +
            seed.getAsJsonArray("stores").map { it.asJsonObject }
                .single { it["storeid"].asLong == AppPreferences.getCustomer()!!.browseStoreId }["name"].asString
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            // Only a visible DashboardFragment counts, and texts skips hidden views, so the order
            // and any extra texts don't matter to containsAll.
            val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull { it.isVisible }
            shown = dashboard?.let { AppHost.texts(it.dashboardBinding.homeFragmentScroll) }.orEmpty()
            shown.containsAll(expected)
        }
        assertTrue("the dashboard shows $shown, not all of $expected", shown.containsAll(expected))
    }

    private companion object {
        val TITLED_CARDS = setOf("couponList", "productList", "shoppedTopProductList")
    }

    @After
    fun leave() = Flow.leave()
}
