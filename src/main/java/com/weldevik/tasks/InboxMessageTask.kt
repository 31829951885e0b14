package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences

/**
 * Inbox message requests shared by the splash, the main screen and the inbox.
 */
object InboxMessageTask {

    /** Starts message/getmessagecounts; the result arrives on the returned model's observable. */
    fun getMessageCountVM(activity: FragmentActivity): MessageViewModel {
        val messageViewModel = messageViewModel(activity)
        messageViewModel.getMessageCountVMProcess()
        return messageViewModel
    }

    /**
     * Fetches the unread message count and saves it as the inbox count while the activity is
     * active; a failure is only logged under the caller's tag.
     */
    fun getMessageCountAPICall(activity: FragmentActivity, tag: String) {
        getMessageCountVM(activity).observable?.observe(activity) { response ->
            if (response != null && response.isSuccessful && response.data != null) {
                val unreadCount = response.data.getAsJsonObject("messageCount").get("unreadCount").asInt
                AppPreferences.saveCount(activity.resources.getString(R.string.inbox), unreadCount.toString())
            } else {
                Logger.e(tag, response?.message ?: activity.resources.getString(R.string.something_went_wrong))
            }
        }
    }

    /** Starts message/putmessageasread for one message. */
    fun putReadMessageVM(activity: FragmentActivity, msgId: String, isRead: String): MessageViewModel {
        val messageViewModel = messageViewModel(activity)
        messageViewModel.putReadlMessagesVMProcess(msgId, isRead)
        return messageViewModel
    }

    /** Starts message/deletemessage for one message. */
    fun deleteMessageVM(activity: FragmentActivity, msgId: String): MessageViewModel {
        val messageViewModel = messageViewModel(activity)
        messageViewModel.deleteMessageVMProcess(msgId)
        return messageViewModel
    }

    private fun messageViewModel(activity: FragmentActivity): MessageViewModel {
        return ViewModelProvider(activity, MessageViewModel.Factory(activity.application))
            .get(MessageViewModel::class.java)
    }
}
