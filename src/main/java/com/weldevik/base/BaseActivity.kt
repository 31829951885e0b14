/*
 * Abstract activity base that locks its screens to portrait, plays slide transitions on
 * startActivity(Intent) and finish, turns back presses into a press-twice-to-quit exit, and passes
 * connectivity changes to subclasses while resumed. Runtime permissions go through
 * requestAppPermission. If every permission is already held, the subclass's onPermissionsGranted
 * or a passed listener runs at once. Otherwise the system dialog opens, and
 * onRequestPermissionsResult later calls the same target or shows a snackbar linking to the app's
 * settings. Subclasses must implement onPermissionsGranted and internetStatusChanged, and the
 * connectivity receiver exists only between onResume and onPause.
 */
package com.weldevik.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.dialogs.ToastResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.system.exitProcess

abstract class BaseActivity : AppCompatActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Set by the first back press and cleared by a delayed task 3000 ms later; a second press
     * while it is set ends the process.
     */
    private var doubleBackPressed = false
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private var receiver: ConnectivityReceiver? = null
    /**
     * Listener stored by the three-argument requestAppPermission while a dialog is open;
     * onRequestPermissionsResult takes and clears it, and when it is null the result goes to
     * onPermissionsGranted.
     */
    private var baseActivityInterface: BaseActivityInterface? = null

    /**
     * Enabled from creation, so it replaces the default back behaviour of finishing the activity
     * with exitAppProcess.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitAppProcess()
            }
        }

    // Base Activity Interface created to async trigger user defined permission methods:
    interface BaseActivityInterface {
        fun onPermissionsReceived(requestCode: Int)
    }

    /**
     * Same permission check as the two-argument overload, but a granted result goes to the given
     * listener instead of onPermissionsGranted when one is passed.
     */
    open fun requestAppPermission(
        requestedPermissions: Array<String>,
        requestCode: Int, baseActivityInterface: BaseActivityInterface?
    ) {
        this.baseActivityInterface = baseActivityInterface
        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // stays 0 only if every permission is held; two denied out of three gives -2, and an empty
        // array leaves 0 and counts as granted.
        var permissionDisabled = 0
        var shouldShow = false

        requestedPermissions.forEach { permission ->
            permissionDisabled += ContextCompat.checkSelfPermission(this, permission)
            shouldShow = shouldShow ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }

        // Any missing permission opens the system dialog for the whole array, including those
        // already granted, and the answer arrives in onRequestPermissionsResult.
        if (permissionDisabled != PackageManager.PERMISSION_GRANTED) {
            if (shouldShow) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            // Nothing is pending, so the stored listener is cleared, and the parameter, not the
            // field, decides whether the listener or onPermissionsGranted runs synchronously.
            this.baseActivityInterface = null
            if (baseActivityInterface != null) {
                baseActivityInterface?.onPermissionsReceived(requestCode)
            } else {
                onPermissionsGranted(requestCode)
            }
        }
    }

    /**
     * Does not touch baseActivityInterface, so a listener stored by an earlier three-argument call
     * still receives the next dialog result.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int) {
        var permissionDisabled = 0
        var shouldShow = false

        requestedPermissions.forEach { permission ->
            permissionDisabled += ContextCompat.checkSelfPermission(this, permission)
            shouldShow = shouldShow ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }

        if (permissionDisabled != PackageManager.PERMISSION_GRANTED) {
            if (shouldShow) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            onPermissionsGranted(requestCode)
        }
    }

    /**
     * Shows a long snackbar in the error colour with text from RequestPermission.accessRequest for
     * the request code; its ENABLE action opens this app's system details page.
     */
    open fun permissionErrorSnackBar(requestedPermissions: Array<String>, requestCode: Int) {
        val snackBar = Snackbar.make(
            findViewById<android.view.View>(android.R.id.content)!!,
            RequestPermission.accessRequest(applicationContext, false, requestCode),
            Snackbar.LENGTH_LONG
        )
            .setAction("ENABLE") {
                // Goes through the overridden startActivity, so the enter transition plays here
                // too.
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:$packageName")
                    // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS open the settings screen
                    // outside this task and keep it out of history and the recents list.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                })
            }
            .setActionTextColor(ContextCompat.getColor(this, R.color.successColor))
        val bar = snackBar.view
        val text = bar.findViewById<TextView>(R.id.snackbar_text)
        text.setTextColor(ContextCompat.getColor(this, R.color.errorColor))
        snackBar.show()
    }

    protected abstract fun internetStatusChanged(internetOn: Boolean)

    protected abstract fun onPermissionsGranted(requestCode: Int)

    private fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    private fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Called by ConnectivityReceiver; a lost connection shows the shared notice before the
     * subclass is told.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected.not()) NotifyUser.notifyInternetUnavailable(this, null)
        internetStatusChanged(isConnected)
    }

    open fun exitMainApp() {
        exitAppProcess()
    }

    /**
     * Hides the keyboard first, and while LoaderStatus reports true the exit is refused with a
     * toast. Otherwise the first press sets doubleBackPressed and shows a warning, and a second
     * press within 3000 ms finishes the activity and ends the process with status 0.
     */
    private fun exitAppProcess() {
        SoftKeyboard.hide(this)
        if (!LoaderStatus.instance.getLoaderStatus()) {
            if (doubleBackPressed) {
                finish()
                // exitProcess ends the whole process, not only this activity, so every other
                // activity in the stack goes with it.
                exitProcess(0)
            }
            doubleBackPressed = true

            runOnUiThread {
                ToastResponse.shortToast(
                    applicationContext.resources.getString(R.string.double_back_pressed_warning),
                    applicationContext
                )
            }

            // Posted on the main looper, so the flag resets on the UI thread 3 s after the first
            // press: a second press at 2.5 s quits, while one at 3.5 s only warns again.
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                doubleBackPressed = false
            }, 3000L)
        } else {
            runOnUiThread {
                ToastResponse.shortToast(
                    applicationContext.resources.getString(R.string.action_not_allowed),
                    applicationContext
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed at destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, because the transition override must follow the finish or
        // start it animates.
        overridePendingTransitionExit()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransitionEnter()
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is created on each resume and paired with the unregister in onPause, so
        // none stays registered outside the resumed state.
        receiver = ConnectivityReceiver(this)
        val internetFilter = IntentFilter()
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, internetFilter)
    }

    override fun onPause() {
        super.onPause()
        receiver?.let { unregisterReceiver(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        // An answered request drops its stored listener, denied as well as granted.
        val listener = baseActivityInterface
        baseActivityInterface = null
        // The sum is 0 only when every result is PERMISSION_GRANTED (0); an empty array, which the
        // system sends for an interrupted request, counts as denied.
        if (grantResults.isNotEmpty() && grantResults.sum() == 0) {
            if (listener != null) {
                listener.onPermissionsReceived(requestCode)
            } else {
                onPermissionsGranted(requestCode)
            }
        } else if (requestCode <= 10) {
            // Same snackbar as permissionErrorSnackBar.
            val snackBar = Snackbar.make(
                findViewById<android.view.View>(android.R.id.content)!!,
                RequestPermission.accessRequest(applicationContext, false, requestCode),
                Snackbar.LENGTH_LONG
            )
                .setAction("ENABLE") {
                    startActivity(Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse("package:$packageName")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    })
                }
                .setActionTextColor(ContextCompat.getColor(this, R.color.successColor))
            val bar = snackBar.view
            val text = bar.findViewById<TextView>(R.id.snackbar_text)
            text.setTextColor(ContextCompat.getColor(this, R.color.errorColor))
            snackBar.show()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
