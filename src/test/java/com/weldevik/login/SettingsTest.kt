/*
 * Robolectric tests of Settings, opened from the drawer, and of drawer links that leave the app.
 * Member tests open Settings, pick a tab through tab(), and check the views. Where a change is
 * saved, they check it against the customer that saved() fetches from the server. Link tests on a
 * guest's main screen read started activities through outside() until one that AppHost.isOwn
 * rejects turns up.
 */
package com.weldevik.login

import com.weldevik.Flow
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.ProfilePreferenceFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings from the drawer (tabs Profile, About, Preferences) and the drawer's outside links. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsOpensOnTheMembersProfileWithItsThreeTabs() {
        val main = Flow.member()
        Flow.drawer(main, "Settings")

        val tabs = Flow.resumed<SettingsFragment>(main).requireView().findViewById<TabLayout>(R.id.setting_tab_fragment_tabs)
        // The tab titles are compared in order, so a reordered tab fails as well as a missing one.
        assertEquals(listOf("Profile", "About", "Preferences"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val profile = Flow.resumed<ProfileFragment>(main).requireView()
        // The profile e-mail is compared with the stored customer's e-mail once the form has
        // loaded.
        assertTrue(AppHost.runUntil(5_000L) { profile.findViewById<TextView>(R.id.profile_email).text.toString() == AppPreferences.getCustomer()!!.email })
    }

    @Test
    fun aboutShowsTheServersTermsAndTheAppVersion() {
        val main = Flow.member()
        tab(main, 1)
        val about = Flow.resumed<AboutFragment>(main).requireView()
        val web = about.findViewById<WebView>(R.id.web_view_layout_view)
        // The WebView shadow records the last URL loaded, so this waits up to 10 s for the terms
        // page.
        assertTrue(AppHost.runUntil(10_000L) { shadowOf(web).lastLoadedUrl == "http://127.0.0.1/terms.html" })
        assertEquals("http://127.0.0.1/terms.html", AppPreferences.get("appAgreement"))
        val version = about.findViewById<TextView>(R.id.about_app_version).text.toString()
        // The label is followed by a newline, then the version name with the code in parentheses.
        assertEquals(main.getString(R.string.app_version) + "\n4.0.32 (40032)", version)
    }

    @Test
    fun shoppingPreferencesPickedInSettingsAreSavedForTheCustomer() {
        val main = Flow.member()
        tab(main, 2)
        val prefs = Flow.resumed<ProfilePreferenceFragment>(main).requireView()
        val chips = prefs.findViewById<RecyclerView>(R.id.rv_profile_user_pref)
        val groups = prefs.findViewById<RecyclerView>(R.id.rv_profile_house_hold_group)
        // Two chips are needed because the one at index 1 is clicked below.
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { chips.childCount > 1 && groups.childCount > 0 })

        // The chip at index 1 is expected back below as category id 2.
        chips.getChildAt(1).findViewById<View>(R.id.ll_main_pref_chip).performClick() // Dairy
        // Flow.rows yields (row view, texts) pairs; this takes the view of the first row listing
        // that label.
        val adults = Flow.rows(groups).first { (_, texts) -> "Adults (18+)" in texts }.first
        // This picks the count box that reads "3" in that row; the server is expected to return it
        // as the single entry of householdAgeGroupCounts.
        boxes(adults).first { it.text.toString() == "3" }.performClick()
        // The Cancel / Update bar a change shows lies below the counts: what shows of each count is above it.
        val bar = Rect()
        // getGlobalVisibleRect returns false while the bar is not visible, so this waits up to 2 s
        // for it to appear and fills in its rect.
        assertTrue(AppHost.runUntil(2_000L) { prefs.findViewById<View>(R.id.ll_profile_pref_btn_layout).getGlobalVisibleRect(bar) })
        // takeIf drops count boxes that are not visible at all, keeping only the visible part of
        // each box.
        val shown = Flow.rows(groups).flatMap { boxes(it.first) }.mapNotNull { box -> Rect().takeIf { box.getGlobalVisibleRect(it) } }
        // isNotEmpty stops the all-check from passing when no count shows at all.
        assertTrue("counts at $shown, the bar at $bar", shown.isNotEmpty() && shown.all { it.bottom <= bar.top })
        prefs.findViewById<View>(R.id.btn_fragment_user_pref_update).performClick()

        var saved: CustomerModel? = null
        // Each try does a full fetch through saved(), repeating until categories come back,
        // because the update may land later.
        AppHost.runUntil(10_000L) {
            saved = saved(main)
            saved!!.merchandiseCategoryIds.orEmpty().isNotEmpty()
        }
        assertEquals(listOf(2L), saved!!.merchandiseCategoryIds?.map { it.toLong() })
        assertEquals("{\"3\":\"3\"}", saved!!.householdAgeGroupCounts.toString())
    }

    @Test
    fun settingsComesBackOnTheTabLastPicked() {
        val main = Flow.member()
        tab(main, 2)
        Flow.resumed<ProfilePreferenceFragment>(main)
        Flow.drawer(main, "Recipes")
        Flow.drawer(main, "Settings")

        val tabs = Flow.resumed<SettingsFragment>(main).requireView().findViewById<TabLayout>(R.id.setting_tab_fragment_tabs)
        // The 500 ms run lets the restored tab take effect before its position is read.
        AppHost.run(500L)
        assertEquals(2, tabs.selectedTabPosition)
        Flow.resumed<ProfilePreferenceFragment>(main)
    }

    @Test
    fun shopOnlineOpensTheHomeStoresShopInTheBrowser() {
        val main = Flow.guestMain() // Maple Street Market
        Flow.drawer(main, "Shop Online")

        val shop = outside(main)
        assertEquals(Intent.ACTION_VIEW, shop.action)
        // The URL ends in the guest's home store id, 101.
        assertEquals("http://127.0.0.1/shop/101", shop.dataString)
    }

    @Test
    fun pharmacyRxOpensThePharmacyAppsStorePage() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Pharmacy Rx")

        val pharmacy = outside(main)
        assertEquals(Intent.ACTION_VIEW, pharmacy.action)
        assertEquals("market://details?id=com.example.pharmacy", pharmacy.dataString)
    }

    /** Settings from the drawer, then its tab [position]. */
    private fun tab(main: MainActivity, position: Int) {
        Flow.drawer(main, "Settings")
        // Waiting for the first tab's fragment before selecting ensures the TabLayout is built.
        Flow.resumed<ProfileFragment>(main)
        Flow.resumed<SettingsFragment>(main).requireView().findViewById<TabLayout>(R.id.setting_tab_fragment_tabs).getTabAt(position)!!.select()
    }

    /** The next screen [main] opens outside the app. */
    private fun outside(main: MainActivity): Intent {
        var next: Intent? = null
        AppHost.runUntil(5_000L) {
            // generateSequence keeps taking queued started intents until none are left, skipping
            // and discarding the app's own.
            next = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { !AppHost.isOwn(it) }
            next != null
        }
        assertTrue("nothing opened: ${AppHost.describe(main)}", next != null)
        return next!!
    }

    /**
     * This walks the row depth-first and collects every tv_member_count view in tree order,
     * casting each to TextView.
     */
    private fun boxes(row: View): List<TextView> {
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            if (v.id == R.id.tv_member_count) out.add(v as TextView)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        return out
    }

    /**
     * This is the same fetch as in ProfileTest: it observes the task on main's lifecycle, parses
     * "customer", and waits up to 10 s.
     */
    private fun saved(main: MainActivity): CustomerModel {
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(main).customerObserver.observe(main) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        return saved!!
    }

    /**
     * Each test's teardown is left to Flow.leave.
     */
    @After
    fun leave() = Flow.leave()
}
