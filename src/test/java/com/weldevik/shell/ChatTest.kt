/*
 * Opens the chat through a push. PushService is built with an Intent whose "custom" extra carries
 * the launchIntercomMessenger key, and it shows an in-app notification on the member's main
 * screen. The test presses that dialog's positive button and hands the MainActivity intent it
 * started back to the running activity. It then reads the chat's composed dialog, types into it
 * and sends.
 */
package com.weldevik.shell

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.modules.MainActivity
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.service.PushService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Chat (isIntercomAvailable): a push opening the messenger shows the chat, where a member writes a message. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aMemberOpensTheChatAndWrites() {
        val main = Flow.member()

        val push = Intent(RuntimeEnvironment.getApplication(), PushService::class.java)
            .putExtra("custom", """{"a":{"loc-key":"launchIntercomMessenger"}}""")
            .putExtra("title", "Support").putExtra("alert", "We answered your question").putExtra("o", "[]")
        // create then startCommand, as the system runs a started service; the Intent's extras are
        // the push payload.
        Robolectric.buildService(PushService::class.java, push).create().startCommand(0, 1)
        val inApp = Flow.resumed<InAppNotificationDialogFragment>(main)
        (inApp.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main activity is already running, so the intent is delivered through onNewIntent
        // instead of a new launch.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, Flow.started(main, MainActivity::class.java)!!)

        // Composed reads only the dialog on top, so "Messages" among its texts means the chat
        // dialog is showing.
        assertTrue("no chat: ${Composed.texts()}", AppHost.runUntil(10_000L) { "Messages" in Composed.texts() })
        Composed.type("Is the bakery open on Sunday?")
        Composed.click("Send")
        // The sent message must appear among the dialog's semantics texts, polled for up to five
        // seconds.
        assertTrue(Composed.texts().toString(), AppHost.runUntil(5_000L) { "Is the bakery open on Sunday?" in Composed.texts() })
    }
}
