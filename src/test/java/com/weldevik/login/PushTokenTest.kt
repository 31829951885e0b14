package com.weldevik.login

import com.weldevik.Flow
import com.weldevik.AppHost
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registering the push token of the device for the customer (customers/puttoken). */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun aTokenTheServerAcceptsIsRemembered() {
        Flow.guest()

        CustomerTask.putTokenTask("token-42")

        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.get("devicetoken") == "token-42" })
    }
}
