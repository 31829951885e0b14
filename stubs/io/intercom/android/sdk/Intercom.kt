// Stand-in for io.intercom.android.sdk.Intercom, the customer-chat SDK. Chat is a remote service
// that cannot be reached here: the client keeps the state the app sets (user, visibility, padding,
// events, pushes), writes each call to the log (tag "Intercom"), and present() opens a local
// conversation screen over the current activity. Before initialize() every call is logged and
// ignored.
package io.intercom.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.m5.conversation.ui.ConversationDialog
import java.lang.ref.WeakReference

class Intercom private constructor() {

    enum class Visibility { VISIBLE, GONE }

    private var application: Application? = null
    private var currentActivity: WeakReference<Activity>? = null

    private var registration: Registration? = null
    private var userAttributes: UserAttributes? = null
    private var launcherVisibility = Visibility.GONE
    private var inAppMessageVisibility = Visibility.VISIBLE
    private var bottomPadding = 0
    private val events = ArrayList<String>()
    private val pushes = ArrayList<Map<String, String>>()
    private var pushToken: String? = null

    /**
     * apiKey is not used, and appId only goes to the log, while the Intercom SDK needs both to
     * reach the app's workspace.
     */
    private fun attach(app: Application, apiKey: String, appId: String) {
        if (application === app) return
        application = app
        currentActivity = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (currentActivity?.get() === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        Log.i(TAG, "initialize appId=$appId")
    }

    /** Runs [action] and logs [call] when initialized; otherwise logs that the call was ignored. */
    private inline fun record(call: String, action: () -> Unit) {
        synchronized(this) {
            if (application == null) {
                Log.w(TAG, "$call ignored: Intercom.initialize was not called")
                return
            }
            action()
        }
        Log.i(TAG, call)
    }

    fun registerIdentifiedUser(registration: Registration) =
        record("registerIdentifiedUser $registration") { this.registration = registration }

    fun updateUser(attributes: UserAttributes) =
        record("updateUser $attributes") { userAttributes = attributes }

    fun logout() = record("logout") {
        registration = null
        userAttributes = null
        events.clear()
    }

    fun logEvent(eventName: String) = record("logEvent $eventName") { events.add(eventName) }

    /**
     * Only stored: this stub draws no launcher or in-app messages, so this setter and the two
     * below it change nothing on screen, whereas in the Intercom SDK they show or hide the
     * floating launcher and in-app messages and lift both by the bottom padding.
     */
    fun setLauncherVisibility(visibility: Visibility) =
        record("setLauncherVisibility $visibility") { launcherVisibility = visibility }

    fun setInAppMessageVisibility(visibility: Visibility) =
        record("setInAppMessageVisibility $visibility") { inAppMessageVisibility = visibility }

    fun setBottomPadding(bottomPadding: Int) =
        record("setBottomPadding $bottomPadding") { this.bottomPadding = bottomPadding }

    /** Opens the messenger: a local conversation screen over the resumed activity. */
    fun present() = record("present") {
        val activity = currentActivity?.get()
        if (activity == null || activity.isFinishing) {
            Log.w(TAG, "present: no resumed activity to show the messenger on")
        } else {
            activity.runOnUiThread { ConversationDialog(activity).show() }
        }
    }

    internal fun receivePush(data: Map<String, String>) = record("push $data") { pushes.add(HashMap(data)) }

    internal fun receivePushToken(token: String) = record("push token received") { pushToken = token }

    companion object {
        private const val TAG = "Intercom"
        private val client = Intercom()

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            synchronized(client) { client.attach(application, apiKey, appId) }
        }

        @JvmStatic
        fun client(): Intercom = client
    }
}
