/*
 * Tests the update prompt that follows the app version answer. Each test changes properties of the
 * shared ServerState.appVersion JSON object and opens the main screen as a guest. It then polls
 * the composed dialog's texts until one starts with "A new version", and checks which buttons it
 * offers. The @After writes back each property captured before the test.
 */
package com.weldevik.shell

import android.content.Intent
import com.weldevik.AppHost
import com.weldevik.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** appresource/getappversion: a newer release offers an update that can be skipped; a release below the minimum forces it. */
@RunWith(RobolectricTestRunner::class)
class AppVersionTest {

    /**
     * JUnit makes a new instance for each test method, so this copy holds the answer as it stood
     * before that test; deepCopy keeps the test's addProperty calls from reaching it.
     */
    private val published = ServerState.appVersion.deepCopy()

    @After
    fun restore() {
        Flow.leave()
        // add replaces a property of the same name, so each captured value overwrites what the
        // test set for it.
        for ((key, value) in published.entrySet()) ServerState.appVersion.add(key, value)
    }

    @Test
    fun aNewerReleaseOffersAnUpdateThatCanBeSkipped() {
        ServerState.appVersion.addProperty("latestVersion", "4.1.0")
        val main = Flow.guestMain()

        // The list is kept outside the polling lambda so the assertions after the poll see the
        // last read, the one that matched.
        var texts = emptyList<String>()
        assertTrue("no update offered: ${AppHost.describe(main)}", AppHost.runUntil(15_000L) {
            texts = Composed.texts()
            texts.any { it.startsWith("A new version") }
        })
        assertTrue(texts.toString(), "SKIP" in texts && "UPDATE" in texts)
        Composed.click("SKIP")
        assertTrue(AppHost.runUntil(5_000L) { Composed.texts().none { it.startsWith("A new version") } })
    }

    @Test
    fun aReleaseBelowTheMinimumForcesTheUpdate() {
        // With the minimum equal to the latest release, the dialog must leave out SKIP.
        ServerState.appVersion.addProperty("minimumVersion", "4.1.0")
        ServerState.appVersion.addProperty("latestVersion", "4.1.0")
        val main = Flow.guestMain()

        var texts = emptyList<String>()
        assertTrue("no update asked: ${AppHost.describe(main)}", AppHost.runUntil(15_000L) {
            texts = Composed.texts()
            texts.any { it.startsWith("A new version") }
        })
        assertFalse(texts.toString(), "SKIP" in texts)
        // Update opens the app's store page.
        Composed.click("UPDATE")
        // Drains the started activities up to the first ACTION_VIEW intent; null when none was
        // started, which fails the assertion below.
        val store = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=com.weldevik", store?.dataString)
    }
}
