/*
 * Tests read the server's JSON envelope through BaseApiResponse after Gson parses literal strings.
 * A statusCode of 11111 counts as success, and named members of data are read as one object or as
 * an array. A missing data or member, or a JSON null, gives null or an empty list rather than an
 * exception. The Config annotation makes Robolectric create a plain Application instead of the
 * app's own.
 */
package com.weldevik.network

import com.google.gson.Gson
import com.weldevik.models.StoreModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's envelope {"statusCode", "message", "data"} as the app reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseApiResponseTest {

    /**
     * A fresh Gson with no custom adapters, so only BaseApiResponse's own field mapping applies.
     */
    private fun parse(json: String) = Gson().fromJson(json, BaseApiResponse::class.java)

    @Test
    fun successIsStatus11111AndDataIsReadByName() {
        val response = parse("""{"statusCode":11111,"message":"ok","data":{"store":{"storeid":3,"name":"Main St"},"storeList":[{"storeid":1},{"storeid":2}]}}""")

        assertTrue(response.isSuccessful)
        // The JSON member "name" fills storeName and "storeid" fills storeId, as these asserts
        // show.
        assertEquals("Main St", response.getResponseObject("store", StoreModel::class.java)!!.storeName)
        assertEquals(listOf(1L, 2L), response.getResponseArray("storeList", StoreModel::class.java).map { it.storeId })
    }

    @Test
    fun missingDataGivesNothingRatherThanFailing() {
        val response = parse("""{"statusCode":11111,"message":"ok"}""")

        assertTrue(response.isSuccessful)
        // jsonResponse is null when the envelope has no data member.
        assertNull(response.jsonResponse())
        assertNull(response.getResponseObject("store", StoreModel::class.java))
        assertTrue(response.getResponseArray("storeList", StoreModel::class.java).isEmpty())
        // An empty data object gives an empty list as well.
        assertTrue(parse("""{"statusCode":11111,"data":{}}""").getResponseArray("storeList", StoreModel::class.java).isEmpty())
    }

    @Test
    fun aJsonNullMemberGivesNothingRatherThanFailing() {
        val response = parse("""{"statusCode":11111,"message":"ok","data":{"store":null,"storeList":null}}""")

        assertNull(response.getResponseObject("store", StoreModel::class.java))
        assertTrue(response.getResponseArray("storeList", StoreModel::class.java).isEmpty())
    }

    @Test
    fun anotherStatusIsAnErrorWithTheServersMessage() {
        val response = parse("""{"statusCode":14091,"message":"No Response from server situation.","data":{}}""")

        assertFalse(response.isSuccessful)
        // Any status other than 11111 is kept as sent, together with the server's message.
        assertEquals(14091, response.statusCode)
        assertEquals("No Response from server situation.", response.message)
    }
}
