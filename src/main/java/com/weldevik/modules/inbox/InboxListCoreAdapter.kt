/*
 * Binds inbox messages to swipeable rows in a RecyclerView. Each row shows the subject, a
 * formatted date and a style that depends on the message's read state. The adapter keeps every
 * SwipeLayout it has bound, so that when one row starts to open, closeSwipe can close the rest.
 * Taps on a row's delete button or content area go to InboxListClickListener with the message, its
 * bind position and the tapped view.
 */
package com.weldevik.modules.inbox

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.MessageModel
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.utils.DateOperations

import java.util.ArrayList

class InboxListCoreAdapter(
    activity: FragmentActivity,
    private var messagesList: ArrayList<MessageModel>,
    private var inboxListClickListener: InboxListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "InboxListCoreAdapter"

    /**
     * Only the application context is kept, for colour lookups; the activity is a plain
     * constructor parameter and is not stored.
     */
    private var context: Context = activity.applicationContext
    /**
     * Each row's SwipeLayout is added here once, on its first bind, and never removed.
     */
    private var swipeLayoutList = ArrayList<SwipeLayout>()

    /**
     * Each view lookup runs once per inflated row, and recycled rows reuse the cached references.
     */
    class InboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_subject)
        val descriptionText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_description)
        val timeText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_time)
        val deleteButton: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_delete_button)
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe_inbox_list_item)
        val contentLayout: RelativeLayout = itemView.findViewById(R.id.swipe_inbox_list_item_content_layout)
        val checkBox: AppCompatImageView = itemView.findViewById(R.id.swipe_inbox_list_item_check)
    }

    // Closes every swipe row except the one being opened
    private fun closeSwipe(swipeLayout: SwipeLayout) {
        for (swipes in swipeLayoutList) {
            if (swipes != swipeLayout) swipes.close()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.swipe_inbox_list_item_layout, viewGroup, false)
        return InboxViewHolder(view)
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates InboxViewHolder; any other holder
        // type would throw ClassCastException.
        val viewHolder = viewholder as InboxViewHolder
        val messageModel = messagesList[position]
        viewHolder.subjectText.text = messageModel.subject
        // The date goes in the description field; a message with a null date throws
        // NullPointerException here.
        viewHolder.descriptionText.text = DateOperations.getMessageDateFormat(messageModel.date!!)
        viewHolder.timeText.visibility = View.GONE
        // Both branches set colour and typeface, so a recycled row never keeps the previous
        // message's style: read is normal weight in textPrimary, unread is bold in
        // action_link_color.
        if (messageModel.read) {
            viewHolder.subjectText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
            viewHolder.subjectText.setTypeface(null, Typeface.NORMAL)
        } else {
            viewHolder.subjectText.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
            viewHolder.subjectText.setTypeface(null, Typeface.BOLD)
        }
        // contains is a linear scan, but the list only grows to the number of holders RecyclerView
        // creates, not the number of messages.
        val firstBind = !swipeLayoutList.contains(viewHolder.swipeLayout)
        if (firstBind) swipeLayoutList.add(viewHolder.swipeLayout)
        viewHolder.swipeLayout.isClickToClose = true
        // A listener is added only on a row's first bind, so a recycled row keeps a single
        // listener; opening any row closes all the others.
        if (firstBind) viewHolder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout?) {
                // The row passed in is the one starting to open; closeSwipe closes every other
                // tracked row.
                closeSwipe(layout!!)
            }

            override fun onOpen(layout: SwipeLayout?) {}

            override fun onStartClose(layout: SwipeLayout?) {}

            override fun onClose(layout: SwipeLayout?, leftToRight: SwipeLayout.DragEdge?) {}

            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
        })
        // The delete button and the content area report through the same callback, with the tapped
        // view as the third argument.
        viewHolder.deleteButton.setOnClickListener {
            inboxListClickListener.onMessageItemClick(messageModel, position, it)
        }
        viewHolder.contentLayout.setOnClickListener {
            inboxListClickListener.onMessageItemClick(messageModel, position, it)
        }
    }

    override fun getItemCount(): Int {
        return if (messagesList != null) {
            messagesList!!.size
        } else {
            0
        }
    }

    /**
     * Receives the bound message, the position it was bound at, and the view that was tapped.
     */
    interface InboxListClickListener {
        fun onMessageItemClick(message: MessageModel?, position: Int, view: View?)
    }

}
