/*
 * One shared instance holds an optional message list reachable through instance.
 */
package com.weldevik.modules.inbox

import com.weldevik.models.MessageModel

import java.util.ArrayList

class InboxMessage private constructor() {
    var messageList: ArrayList<MessageModel>? = null

    companion object {
        val instance = InboxMessage()
    }
}
