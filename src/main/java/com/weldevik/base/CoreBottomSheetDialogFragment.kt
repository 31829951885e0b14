/*
 * Gives bottom sheets a common base that answers customer, store and locale queries from the
 * customer saved in AppPreferences, checks connectivity and guest access, handles camera
 * permission and barcode scanning, and logs actions to Firebase and Intercom. Most getters go
 * through getCustomer, which reloads the stored customer on every access. onViewCreated must find
 * the notify header before networkOn can show its notice, and onResume must supply the Firebase
 * handle before events are logged. Permission requests go to the MainActivity held in the
 * companion, which is set in onAttach and cleared in onDetach. A camera grant comes back through
 * onPermissionsGranted, which re-enters openScanner.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

open class CoreBottomSheetDialogFragment : BottomSheetDialogFragment(), Info, AnalyticTags,
    PermissionCallback {
    /**
     * Set in onResume; until then trackScreenView and trackAction skip Firebase logging.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Found in onViewCreated by R.id.fl_notify_header; it stays null if the layout has no such
     * view, and networkOn then passes null to NotifyUser.
     */
    internal var notifyHeader: ViewGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }


    override fun onResume() {
        super.onResume()
        firebaseAnalytics = WeldevikApplication.getInstance().firebaseAnalytics
    }

    /**
     * Initializes AppPreferences with the application context before each read, and every Kotlin
     * `customer` property access in this class runs this again and reloads the stored model.
     */
    override fun getCustomer(): CustomerModel? {
        AppPreferences.initialize(WeldevikApplication.getInstance().applicationContext)
        return AppPreferences.getCustomer()
    }

    /**
     * Like the other `customer!!` getters, this throws NullPointerException when no customer is
     * stored.
     */
    override fun getCustomerId(): Long {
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
        // Joins the two browse-store titles with one space; a null title is rendered as the text
        // "null" by string concatenation.
        return customer!!.browseStoreAppTitle1 + " " + customer.browseStoreAppTitle2
    }

    override fun isGuestUser(): Boolean {
        return customer!!.isGuestUser
    }

    override fun getName(): String? {
        // Reads `customer` twice, so the stored model is loaded twice; the format gives "first
        // last", e.g. "Ana Lee".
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
        // Builds a Locale from the language code and names that language in itself, e.g. "fr"
        // gives "français" and "de" gives "Deutsch"; a null argument throws.
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    override fun loyalty(): Long? {
        // Uses a safe call, so unlike the other getters this returns null instead of throwing when
        // no customer is stored.
        return customer?.loyalty
    }

    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        // Guests get the heads-up shown through the given FragmentManager and are refused; any
        // other customer passes without UI.
        return if (isGuestUser) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            false
        } else true
    }

    protected fun whiteLabelConfig(): ConfigModel? {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }

    /**
     * Reads the connectivity state once; when offline it shows the notice in notifyHeader and
     * returns false so callers can stop their request.
     */
    fun networkOn(): Boolean {
        val isConnected: Boolean = ConnectivityReceiver.isConnected()
        if (!isConnected) {
            NotifyUser.notifyInternetUnavailable(requireActivity(), notifyHeader)
        }
        return isConnected
    }

    // No-op by default; subclasses may react to connectivity changes
    open fun onNetworkConnectionChanged(isConnected: Boolean) {

    }


    /**
     * Delegates to the shared MainActivity; if none is attached, nothing is requested and the
     * callback is never called.
     */
    protected fun requestPermission(requestedPermissions: Array<String>, requestCode: Int, permissionCallback: PermissionCallback?) {
        mainInterface?.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
    }

    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int): Boolean {
        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // stays 0 only when every permission is granted; e.g. two permissions with one denied sum
        // to -1 and trigger a request, while an empty array sums to 0 and counts as granted.
        var permissionCount = 0
        var showRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCount += ContextCompat.checkSelfPermission(requireContext(), permission)
            showRequestPermissionRationale = showRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        }
        // Returns false once a system request is issued; the user's answer reaches the activity,
        // not this method.
        return if (permissionCount != PackageManager.PERMISSION_GRANTED) {
            if (showRequestPermissionRationale) {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            }
            false
        } else {
            // Request code 1 is the barcode scanner request
            if (requestCode != 1) {
                onPermissionsGranted(requestCode)
            }
            // Other request codes have already been handed to onPermissionsGranted synchronously
            // by the time true is returned.
            true
        }
    }

    fun openScanner() {
        // The cast throws if the fragment is not attached to an Activity.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, context as Activity)) {
            trackAction("Barcode Scan")
            // The scan result comes back through onActivityResult with the BARCODE_SCANNING
            // request code.
            startActivityForResult(Intent(context, ContinuousBarcodeScanActivity::class.java),
                    ConstantsValues.BARCODE_SCANNING)
        } else {
            // Passes this sheet as callback, so a grant arrives in onPermissionsGranted, which
            // calls openScanner again to launch the scanner.
            requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        // Exceptions from logging are caught and printed, so a logging failure does not propagate
        // to the caller.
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

            // Runs even when the Firebase handle is not yet set; a missing Configuration or config
            // throws NullPointerException, which the catch below absorbs.
            if (Configuration.getInstance()!!.getConfig()!!.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Only the camera code is handled; other codes are ignored unless a subclass overrides
        // this.
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openScanner()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host replaces the shared reference; other hosts leave the previous
        // value in place.
        if (context is MainActivity) {
            mainInterface = context
        }
    }

    override fun onDetach() {
        // Clears the shared reference only if it points at this sheet's own activity, so detaching
        // from an older activity does not drop a newer activity's reference.
        if (mainInterface === activity) {
            mainInterface = null
        }
        super.onDetach()
    }

    companion object {
        /**
         * Held in the companion, so every instance shares the last MainActivity attached; it is
         * cleared when a sheet hosted by that activity detaches.
         */
        private var mainInterface: MainActivityInterface? = null
    }
}
