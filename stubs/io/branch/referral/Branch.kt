// Stand-in for io.branch.referral.Branch, the deep-link SDK (it needs a key and its server). There
// is no server here: a session's link data are the query parameters of the Uri the app hands to
// withData (its intent's data), delivered to the callback on the main thread.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject

class Branch private constructor(val context: Context) {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener): InitSessionBuilder = apply { this.callback = callback }

        fun withData(data: Uri?): InitSessionBuilder = apply { this.data = data }

        /** Reads the link data and reports it to the callback after this call returns. */
        fun init() {
            val listener = callback
            val branch = instance
            var params: JSONObject? = null
            var error: BranchError? = null
            if (branch == null) {
                error = BranchError("Branch is not initialized: call Branch.getAutoInstance first")
            } else {
                try {
                    params = linkParams(data)
                } catch (e: UnsupportedOperationException) {
                    error = BranchError("Cannot read link data from $data")
                }
            }
            Log.i(TAG, "session for ${activity.javaClass.simpleName}: ${params ?: error?.message}")
            if (listener != null) Handler(Looper.getMainLooper()).post { listener.onInitFinished(params, error) }
        }

        private fun linkParams(uri: Uri?): JSONObject {
            val params = JSONObject()
            if (uri == null) return params
            for (name in uri.queryParameterNames) params.put(name, uri.getQueryParameter(name))
            return params
        }
    }

    companion object {
        private const val TAG = "Branch"

        @Volatile
        private var instance: Branch? = null

        /** The application's Branch instance, made on its first call. */
        @JvmStatic
        @Synchronized
        fun getAutoInstance(context: Context): Branch {
            val applicationContext = context.applicationContext ?: context
            return instance?.takeIf { it.context === applicationContext } ?: Branch(applicationContext).also { instance = it }
        }

        @JvmStatic
        fun sessionBuilder(activity: Activity): InitSessionBuilder = InitSessionBuilder(activity)
    }
}
