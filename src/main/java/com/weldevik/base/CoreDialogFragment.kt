/*
 * Gives dialogs a common base that answers customer, store and locale queries from the stored
 * customer, checks connectivity and guest access, and logs screen views and actions. The customer
 * getters reload the model through getCustomer, so no customer state is cached on the instance.
 * The notify header comes from onViewCreated and the Firebase handle from onResume, so networkOn
 * and the tracking methods rely on those having run. Camera access goes through the MainActivity
 * shared in the companion, and a grant reported to onPermissionsGranted opens the scanner. The
 * shared reference survives detach unless the host activity is going away.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.AnalyticTags
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

open class CoreDialogFragment : DialogFragment(), Info, AnalyticTags,
    PermissionCallback {
    /**
     * Filled in onResume; before that the tracking methods skip Firebase.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    internal var notifyHeader: ViewGroup? = null

    // Function form of notifyHeader, as the dialogs built on this class read it.
    fun getNotifyHeader(): ViewGroup? = notifyHeader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up by R.id.fl_notify_header; it is null when the dialog's layout lacks that view.
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }


    override fun onResume() {
        super.onResume()
        firebaseAnalytics = WeldevikApplication.getInstance().firebaseAnalytics
    }

    /**
     * Re-initializes AppPreferences with the application context and reloads the stored customer
     * on each call, including each `customer` property access below.
     */
    override fun getCustomer(): CustomerModel? {
        AppPreferences.initialize(WeldevikApplication.getInstance().applicationContext)
        return AppPreferences.getCustomer()
    }

    override fun getCustomerId(): Long {
        // Throws NullPointerException when no customer is stored, as do the other `customer!!`
        // getters.
        return customer!!.customerId
    }

    override fun listId(): Long {
        return customer!!.activeShoppingListId
    }

    override fun distance(): String? {
        return "1000"
    }

    override fun getBrowseStoreName(): String? {
        val customer = getCustomer()
        // The template joins the two browse-store titles with one space; a null title appears as
        // "null".
        return "${customer!!.browseStoreAppTitle1} ${customer.browseStoreAppTitle2}"
    }

    override fun isGuestUser(): Boolean {
        return customer!!.isGuestUser
    }

    override fun getName(): String? {
        // Reads `customer` twice, loading the stored model each time.
        return String.format("%s %s", customer!!.firstName, customer!!.lastName)
    }

    override fun getGender(): String? {
        return customer!!.gender
    }

    override fun getEmail(): String? {
        return null
    }

    override fun loyaltyNumber(): String? {
        return customer!!.loyaltyNumber()
    }

    override fun getBrowseStoreId(): Long {
        return customer!!.browseStoreId
    }

    override fun getHomeStoreId(): Long {
        return customer!!.homeStoreId
    }


    override fun getHomeStoreAppTitle1(): String? {
        return customer!!.homeStoreAppTitle1
    }

    override fun getHomeStoreAppTitle2(): String? {
        return customer!!.homeStoreAppTitle2
    }

    override fun homeStorePresent(): Boolean {
        return customer!!.homeStoreDefaulted
    }

    override fun getLocale(): String? {
        return customer!!.locale
    }

    override fun getLocale(locale: String?): String {
        // Names the language in itself, e.g. "es" gives "español"; a null code throws.
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    override fun loyalty(): Long? {
        // Returns null rather than throwing when no customer is stored.
        return customer?.loyalty
    }

    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        // Guests see the heads-up and are refused; everyone else passes.
        return if (isGuestUser) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            false
        } else true
    }

    protected fun whiteLabelConfig(): ConfigModel? {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }

    fun networkOn(): Boolean {
        val isConnected: Boolean = ConnectivityReceiver.isConnected()
        // When offline, the notice is shown in notifyHeader and false is returned.
        if (!isConnected) {
            NotifyUser.notifyInternetUnavailable(requireActivity(), notifyHeader)
        }
        return isConnected
    }

    // No-op by default; subclasses may react to connectivity changes
    open fun onNetworkConnectionChanged(isConnected: Boolean) {

    }


    protected fun requestPermission(requestedPermissions: Array<String>, requestCode: Int, permissionCallback: PermissionCallback?) {
        // With no MainActivity attached this does nothing and the callback never fires.
        mainInterface?.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
    }

    /**
     * Private, so within this class it runs only from onPermissionsGranted with the camera code.
     */
    private fun openScanner() {
        // Throws if the dialog is not attached to an Activity.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, context as Activity)) {
            trackAction("Barcode Scan")
            startActivityForResult(
                Intent(context, ContinuousBarcodeScanActivity::class.java),
                ConstantsValues.BARCODE_SCANNING
            )
        } else {
            // Passing this dialog as callback brings a grant back to onPermissionsGranted, which
            // re-enters openScanner.
            requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        // Caught exceptions are printed, so a logging failure does not reach the caller.
        try {
            if (firebaseAnalytics != null) {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

                Logger.d("CoreDialogFragment", "Firebase Analytics trackScreenView: $screenName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun trackAction(actionName: String) {
        try {
            if (firebaseAnalytics != null) {
                val params = Bundle()
                params.putString("action_name", actionName)
                firebaseAnalytics?.logEvent("user_action", params)

                Logger.d("CoreDialogFragment", " Firebase trackAction: $params")
            }

            // Independent of the Firebase check; a missing configuration throws here and is
            // absorbed by the catch.
            if (Configuration.getInstance()!!.getConfig()!!.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes other than the camera code are ignored unless a subclass overrides this.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        // Request code 1 is the barcode scanner request
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openScanner()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Non-MainActivity hosts leave the previous shared value untouched.
        if (context is MainActivity) {
            mainInterface = context
        }
    }

    override fun onDetach() {
        val host = activity
        // Clears the reference only when this dialog's own activity is finishing, being recreated
        // for a configuration change, or destroyed; a plain dismiss keeps it, so later dialogs on
        // the same activity can still request permissions.
        if (host != null && mainInterface === host &&
            (host.isFinishing || host.isChangingConfigurations || host.isDestroyed)
        ) {
            mainInterface = null
        }
        super.onDetach()
    }

    companion object {
        /**
         * Shared by all instances and kept after detach until that activity goes away; it points
         * to the last MainActivity attached.
         */
        private var mainInterface: MainActivityInterface? = null
    }
}
