package com.weldevik.shell

import android.content.Context
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.service.PushService
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device's push token reaches the server for the customer (customers/puttoken), for a new guest too. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun aNewGuestsTokenAndARenewedOneReachTheServer() {
        Flow.guestMain()

        // The token the messaging service gave this install.
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE).getString("token", null)
        assertTrue("no token: $token", token != null && token.startsWith("local-"))
        assertTrue("server has ${ServerState.account("deviceToken")}", AppHost.runUntil(15_000L) { ServerState.account("deviceToken") == token })
        assertEquals(token, AppPreferences.get("devicetoken"))

        // The messaging service renews the token.
        Robolectric.buildService(PushService::class.java).create().get().onNewToken("renewed-42")
        // The answer to a send made before the renewal may come after it and store the former token until the renewal's answer.
        assertTrue(AppHost.runUntil(10_000L) { ServerState.account("deviceToken") == "renewed-42" && AppPreferences.get("devicetoken") == "renewed-42" })
    }

    @After
    fun leave() = Flow.leave()
}
