package com.weldevik.login

import com.weldevik.Flow
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the home store on the first run, after going on as a guest. */
@RunWith(RobolectricTestRunner::class)
class StoreSelectorTest {

    @Test
    fun settingAFoundStoreMakesItTheHomeStoreAndOpensTheApp() {
        val login = Flow.guest()
        assertTrue(AppPreferences.getCustomer()!!.homeStoreId != 102L)

        Flow.chooseStore(login.get(), "Riverside")

        assertNotNull(Flow.started(login.get(), MainActivity::class.java, 10_000L))
        val customer = AppPreferences.getCustomer()!!
        assertEquals(102L, customer.homeStoreId)
        assertEquals(102L, customer.browseStoreId)
        assertTrue(AppPreferences.getBoolean("store"))
        assertEquals("http://127.0.0.1/survey/102", AppPreferences.get("surveyURL"))
        // The guest kept the install's push token through the wipe that made it.
        assertTrue(!AppPreferences.get("devicetoken").isNullOrEmpty())
    }

    @After
    fun leave() = Flow.leave()
}
