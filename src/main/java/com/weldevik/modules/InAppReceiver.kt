/*
 * Turns a broadcast carrying a JSON notification payload into an in-app dialog while the app is in
 * the foreground. onReceive stores the Context, parses the "pay_load" and "action" extras with
 * Gson, and passes both objects to showInAppMessage. showInAppMessage takes the title from "n" and
 * the message from "alert" in the action object. A dialog is built only when a message exists. Any
 * fragment held from an earlier call is dismissed first, and the new one is passed to
 * MainActivityInterface for display.
 */
package com.weldevik.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.weldevik.logger.Logger
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.service.PushService
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Receive notification payload broadcast if the app is open.
 */
class InAppReceiver() : BroadcastReceiver() {

    /**
     * Set in onReceive before showInAppMessage runs, which asserts it is non-null.
     */
    private var context: Context? = null
    private var mainActivityInterface: MainActivityInterface? = null
    private var fragment: DialogFragment? = null

    /**
     * Only receivers built with this constructor and a non-null interface do anything; for all
     * others, onReceive returns at once.
     */
    constructor(mainActivityInterface: MainActivityInterface?) : this() {
        this.mainActivityInterface = mainActivityInterface
    }


    private fun showInAppMessage(payloadObject: JsonObject?, actionObject: JsonObject?, notification_id: Int){
        if (PushService.isAppOnForeground(context!!)) {
            val payload = payloadObject?.toString()
            try{
                var title: String? = null
                var message: String? = null
                if(actionObject!==null){
                    title = if (actionObject.has("n")) actionObject.get("n").asString else null
                    message = if (actionObject.has("alert")) actionObject.get("alert").asString else null
                }
                if (message != null) {
                    if (fragment != null) {
                        if (!fragment!!.isAdded){
                            if (fragment!!.isVisible){
                                fragment!!.dismiss();
                            }
                        }else{
                            fragment!!.dismiss();
                        }
                    }
                    // The raw payload text is passed on unchanged, together with the notification
                    // id.
                    fragment = InAppNotificationDialogFragment.getInstance( notification_id, message, title, payload, null)

                    if (mainActivityInterface != null) {
                        mainActivityInterface!!.showInAppNotification(fragment, null)
                    }
                }
            }catch (e: Exception){
                // Errors while reading the action fields or building the dialog are logged, and
                // the message is skipped. One example is a non-string value under "n" or "alert",
                // which makes asString throw.
                Logger.e(TAG, """
     Can't get the Main interface
     ${e.message}
     """.trimIndent())
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (mainActivityInterface != null) {
            this.context = context
            if (intent.hasExtra("pay_load")) {
                // A missing id becomes 0.
                val id: Int = if (!intent.hasExtra("id")) 0 else intent.getIntExtra("id", 0)
                val payload = intent.getStringExtra("pay_load")
                val payloadObject = Gson().fromJson(payload, JsonObject::class.java)
                var actionObject: JsonObject? = null
                if (intent.hasExtra("pay_load")) {
                    val action = intent.getStringExtra("action")
                    actionObject = Gson().fromJson(action, JsonObject::class.java)
                }

                showInAppMessage(payloadObject,actionObject,id)

            }
        }
    }

    companion object {
        val TAG = "InAppReceiver"
    }
}
