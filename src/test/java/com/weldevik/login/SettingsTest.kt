package com.weldevik.login

import com.weldevik.Flow
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen: the profile tab first, and the About tab with the terms and the app version. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun aboutShowsTheServersTermsAndTheAppVersion() {
        val main = Flow.member()
        main.setFragment(FragmentId.SettingsFragment)
        val settings = Flow.resumed<SettingsFragment>(main)
        Flow.resumed<ProfileFragment>(main)

        settings.requireView().findViewById<TabLayout>(R.id.setting_tab_fragment_tabs).getTabAt(1)!!.select()
        val about = Flow.resumed<AboutFragment>(main).requireView()
        val web = about.findViewById<WebView>(R.id.web_view_layout_view)
        assertTrue(AppHost.runUntil(10_000L) { shadowOf(web).lastLoadedUrl == "http://127.0.0.1/terms.html" })
        assertEquals("http://127.0.0.1/terms.html", AppPreferences.get("appAgreement"))
        val version = about.findViewById<TextView>(R.id.about_app_version).text.toString()
        assertTrue(version, version.startsWith(main.getString(R.string.app_version) + "\n"))
    }
}
