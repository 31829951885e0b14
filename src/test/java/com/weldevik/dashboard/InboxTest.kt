package com.weldevik.dashboard

import com.weldevik.Flow
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member's inbox: the list of messages, reading one, deleting one and the unread count. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    private fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { AppHost.texts(list.getChildAt(it)) }

    @Test
    fun aMemberReadsAndDeletesMessagesAndTheUnreadCountFollows() {
        val main = Flow.member()
        val key = main.getString(R.string.inbox)
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCount(key) == 2 })
        main.findViewById<View>(R.id.rl_main_nav_inbox_menu).performClick()
        val inbox = Flow.resumed<InboxCoreFragment>(main)
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        assertTrue(AppHost.runUntil(10_000L) { list.isShown && list.childCount == 2 })
        assertTrue(rows(list).toString(), rows(list)[0].contains("This week's deals") && rows(list)[1].contains("Welcome!"))

        // Reading the first message opens it and marks it read on the server, which counts one unread.
        list.getChildAt(0).findViewById<View>(R.id.swipe_inbox_list_item_content_layout).performClick()
        val details = Flow.resumed<InboxDetailsDialogFragment>(main)
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCount(key) == 1 })

        // Deleting the other one from the list removes it here and on the server.
        details.dismiss()
        AppHost.run(500L)
        list.getChildAt(1).findViewById<View>(R.id.swipe_inbox_list_item_delete_button).performClick()
        assertTrue(AppHost.runUntil(10_000L) { list.childCount == 1 })
        assertTrue(rows(list).toString(), rows(list)[0].contains("This week's deals"))

        // Leaving the inbox fetches the unread count: one message left, and it is read.
        main.findViewById<View>(R.id.tv_contact_us).performClick()
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCount(key) == 0 })
    }

    @After
    fun leave() = Flow.leave()
}
