package com.weldevik.dashboard

import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.modules.settings.profile.ProfilePreferenceFragment
import com.weldevik.shell.Composed
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's prompts. The loyalty welcome (company 6, registering without a card) and the
 * mailing-address update (company 3604) belong to other companies' configs; the preferences update
 * is this config's.
 */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aMemberWithoutPreferencesIsAskedForThemAndUpdateOpensThePreferencesTab() {
        val main = Flow.member()
        assertTrue("no prompt: ${Composed.texts()}", AppHost.runUntil(15_000L) { "Personalize your content" in Composed.texts() })
        Composed.click("UPDATE")
        val preferences = Flow.resumed<ProfilePreferenceFragment>(main)
        assertTrue(AppHost.texts(preferences.requireView()).toString(), AppHost.runUntil(10_000L) { Flow.showing(main, "Produce") })
    }
}
