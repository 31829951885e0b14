/*
 * Connects message screens to MessageRepository. Each method starts one request and stores its
 * LiveData in the shared observable field, replacing any earlier one. The private constructor
 * leaves creation to the nested Factory.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class MessageViewModel private constructor(application: Application) :
        AndroidViewModel(application) {

    /**
     * Holds only the latest request's LiveData. Observe it after each method call, because older
     * observers stay on the instance that was replaced.
     */
    var observable: LiveData<BaseApiResponse>? = null

    fun getAllMessagesVMProcess(msgId: String) {
        observable = MessageRepository.getInboxMessage(msgId)
    }

    fun getMessageCountVMProcess() {
        observable = MessageRepository.getInboxMessageCount()
    }

    fun putReadlMessagesVMProcess(msgId: String, isRead: String) {
        observable = MessageRepository.putReadMessage(msgId,isRead)
    }

    fun deleteMessageVMProcess(msgId: String) {
        observable = MessageRepository.deleteMessage(msgId)
    }

    fun getMessageTemplateVMProcess(templateId: Int) {
        observable = MessageRepository.getMessageTemplate(templateId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // cast throws ClassCastException if the requested class cannot hold a
            // MessageViewModel.
            @Suppress("UNCHECKED_CAST")
            return Primitives.wrap(modelClass).cast(MessageViewModel(application)) as T
        }
    }

}
