package com.weldevik.shell

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.modules.MainActivity
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.network.ApiCalls
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** appresource/getpromptforreview: once a customer has added a few products, the next start asks for a rating, until answered. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun afterAFewProductsTheNextStartAsksForARatingUntilAnswered() {
        val first = Flow.member()
        assertNull("asked before any product was added", Flow.find<DialogFragmentAppRating>(first))

        // Three products added to the list (from another device of the customer).
        val shopping = WeldevikClients.userClient.create(ApiCalls.Shopping::class.java)
        val list = AppPreferences.getCustomer()!!.activeShoppingListId
        for (code in listOf("041220000001", "041220000002", "041220000003")) {
            val added = shopping.addShoppingListItem(list, 1, 1, code, null, null, "", null, null, null).execute().body()!!
            assertTrue(added.message, added.isSuccessful)
        }

        val main = Flow.restart()
        val prompt = Flow.resumed<DialogFragmentAppRating>(main)
        (prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(AppHost.runUntil(10_000L) { ServerState.account("reviewFlag") == DialogFragmentAppRating.REVIEW_FLAG_LATER })

        // Answered: the start after does not ask again.
        val again = Flow.restart()
        AppHost.run(2_000L)
        assertNull(Flow.find<DialogFragmentAppRating>(again))
    }
}
