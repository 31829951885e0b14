package com.weldevik.dashboard

import com.weldevik.Flow
import android.graphics.Rect
import android.view.MotionEvent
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
        Flow.tap(list.getChildAt(0).findViewById(R.id.swipe_inbox_list_item_content_layout))
        val details = Flow.resumed<InboxDetailsDialogFragment>(main)
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCount(key) == 1 })
        Flow.tap(details.requireView().findViewById(R.id.message_details_dialog_close))
        assertTrue(AppHost.runUntil(5_000L) { !details.isAdded })

        // Swiping the other one open shows its Delete, which removes it here and on the server
        // (once the close's reload is in and its loader no longer holds the screen).
        AppHost.runUntil(10_000L) { !main.findViewById<View>(R.id.progress_app_bar_main).isShown }
        swipeOpen(list.getChildAt(1))
        Flow.tap(list.getChildAt(1).findViewById(R.id.swipe_inbox_list_item_delete_button))
        assertTrue(AppHost.runUntil(10_000L) { list.childCount == 1 })
        assertTrue(rows(list).toString(), rows(list)[0].contains("This week's deals"))

        // The message's own delete removes the last one on the server and closes it: the reloaded inbox is empty.
        Flow.tap(list.getChildAt(0).findViewById(R.id.swipe_inbox_list_item_content_layout))
        val last = Flow.resumed<InboxDetailsDialogFragment>(main)
        Flow.tap(last.requireView().findViewById(R.id.message_details_dialog_message_delete))
        assertTrue(AppHost.runUntil(10_000L) { !last.isAdded && Flow.showing(main, main.getString(R.string.empty_inbox)) })

        // Leaving the inbox fetches the unread count: none left.
        main.findViewById<View>(R.id.tv_contact_us).performClick()
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCount(key) == 0 })
    }

    /** Drags [row] by touch from its right end to its left, as a finger swipes it open. */
    private fun swipeOpen(row: View) {
        val box = Rect()
        assertTrue(row.getGlobalVisibleRect(box))
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, step * 16L, action, box.right - 10f - step * box.width() / 12f, box.exactCenterY(), 0))
        }
        AppHost.run(500L)
    }

    @After
    fun leave() = Flow.leave()
}
