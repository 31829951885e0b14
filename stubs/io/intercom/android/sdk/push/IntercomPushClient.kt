// Stand-in for io.intercom.android.sdk.push.IntercomPushClient. A push belongs to Intercom when its
// data carries "receiver" = "intercom"; handled pushes and tokens are recorded by the Intercom
// stand-in (log tag "Intercom"), nothing is sent anywhere.
package io.intercom.android.sdk.push

import android.app.Application
import io.intercom.android.sdk.Intercom

class IntercomPushClient {

    fun isIntercomPush(data: Map<String, String>): Boolean = data[KEY_RECEIVER] == RECEIVER_INTERCOM

    fun handlePush(application: Application, data: Map<String, String>) {
        if (isIntercomPush(data)) Intercom.client().receivePush(data)
    }

    fun sendTokenToIntercom(application: Application, token: String) {
        Intercom.client().receivePushToken(token)
    }

    private companion object {
        const val KEY_RECEIVER = "receiver"
        const val RECEIVER_INTERCOM = "intercom"
    }
}
