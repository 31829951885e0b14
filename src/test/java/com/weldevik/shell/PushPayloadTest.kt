package com.weldevik.shell

import com.google.gson.JsonParser
import com.weldevik.utils.IntentDataHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The arguments a push payload hands to the screen its key opens (IntentDataHandler.getBundle). */
@RunWith(RobolectricTestRunner::class)
class PushPayloadTest {

    private fun bundle(payload: String) = IntentDataHandler.getBundle(JsonParser.parseString(payload).asJsonObject)

    @Test
    fun thePayloadsFieldsBecomeTheScreensArguments() {
        // Coupon list: a category wins over a coupon id; a coupon id alone is passed on.
        val both = bundle("""{"loc-key":"myoffers","couponid":"3001","category":"Dairy"}""")
        assertEquals("Dairy", both.getString("category"))
        assertFalse(both.containsKey("couponId"))
        assertEquals("3001", bundle("""{"loc-key":"BZIALERT6","couponid":"3001"}""").getString("couponId"))

        // Recipe detail: the lower-case "recipeid" field becomes "recipeId".
        assertEquals("6001", bundle("""{"loc-key":"recipedetail","recipeid":"6001"}""").getString("recipeId"))

        // Shared list: ids and sharer as given, or "Shared List" when the sharer is not named.
        val shared = bundle("""{"loc-key":"sharelist","savedlistid":"77","shoppinglistsharedid":"12","sharerCustomerId":"5"}""")
        assertEquals(77L, shared.getLong("savedListId"))
        assertEquals(12L, shared.getLong("shoppinglistsharedid"))
        assertEquals(5, shared.getInt("sharerCustomerId"))
        assertEquals("Shared List", shared.getString("sharerName"))
        assertEquals("Ann", bundle("""{"loc-key":"BZIALERT1","sharername":"Ann"}""").getString("sharerName"))

        // Specials: a category is passed on, an empty one is not.
        assertEquals("Produce", bundle("""{"loc-key":"specials","category":"Produce"}""").getString("category"))
        assertFalse(bundle("""{"loc-key":"storespecial","category":""}""").containsKey("category"))

        // An unknown key opens the dashboard without arguments.
        assertEquals(0, bundle("""{"loc-key":"bzialert10","UPC":"041220000001"}""").size())
    }
}
