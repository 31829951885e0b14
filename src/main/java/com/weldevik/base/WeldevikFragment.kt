/*
 * Serves as the abstract base fragment that provides a coroutine scope cancelled in onDestroy,
 * Firebase screen-view logging, and companion helpers for billboard and banner analytics that need
 * no fragment instance. requestAppPermission returns true only when every permission is already
 * granted, and then calls onPermissionsGranted. That call is skipped for request code 1, which
 * openBarcodeScanner handles itself by starting the scanner directly. Touching the root view hides
 * the soft keyboard.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.AnalyticTags
import com.weldevik.variable.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class WeldevikFragment : CoreFragment(), WeldevikKeys, AnalyticTags, PermissionCallback {

    /**
     * This is assigned in onCreate; a trackScreenView call before then throws inside the try and
     * is only printed.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val simpleName = WeldevikFragment::class.java.simpleName
    /**
     * Cancelling this job in onDestroy cancels every coroutine launched in coroutineScope, because
     * the scope is built from it.
     */
    private val parentJob: CompletableJob = Job()
    open val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob)


    companion object {

        // Below API 23 this always returns true, since runtime permission checks do not exist
        // there. A null permission throws at the assertion on newer versions.
        fun checkPermission(permission: String?, activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        // Reads the billboard fields from the query parameters of queryString. A missing
        // carouselItemID becomes "", while a missing title, imgurl or action is stored as null. A
        // missing customer gives customerId the text "null". Example:
        // "x?title=Sale&carouselItemID=7" yields BillboardName "Sale", carouselItemID "7" and a
        // null actionUrl.
        fun setDataForBillboardAnalytics(
            localContext: Context,
            queryString: String?,
            eventType: String,
            deviceType: String,
            className: String
        ) {
            val uri = Uri.parse(queryString)

            val bundle = Bundle()
            bundle.putString(
                "companyid",
                ConfigurationOperations.whiteLabelConfig(localContext).companyId().toString()
            )
            bundle.putString("devicetypecode", deviceType)
            val customer = AppPreferences.customer
            bundle.putString("customerId", customer?.customerId.toString())
            bundle.putString("carouselItemID", uri.getQueryParameter("carouselItemID") ?: "")

            bundle.putString("BillboardName", uri.getQueryParameter("title"))
            bundle.putString("eventType", eventType)
            bundle.putString("billBoardimgUrl", uri.getQueryParameter("imgurl"))
            bundle.putString("actionUrl", uri.getQueryParameter("action"))
            bundle.putString("screen_name", "Dashboard_Billboard")
            bundle.putString("screen_class", className)

            Logger.d(className, bundle.toString())
            billboardAnalytics(bundle)
        }

        /**
         * Analytics Data for carouselItemId
         */
        private fun billboardAnalytics(paramBundle: Bundle) {
            // The bundle is logged as a standard SCREEN_VIEW event, so its screen_name and
            // screen_class keys are what Firebase reports for it.
            val mFirebaseAnalytics = WeldevikApplication.instance.firebaseAnalytics
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, paramBundle)
        }

        // Builds the same base keys as the billboard helper, but takes the id and name directly
        // instead of parsing a URI, and reports the same "Dashboard_Billboard" screen name.
        fun setDataForBannerAnalytics(
            localContext: Context,
            carouselItemID: String?,
            name: String?,
            eventType: String,
            deviceType: String,
            className: String
        ) {

            val bundle = Bundle()
            bundle.putString(
                "companyid",
                ConfigurationOperations.whiteLabelConfig(localContext).companyId().toString()
            )
            bundle.putString("devicetypecode", deviceType)
            val customer = AppPreferences.customer
            bundle.putString("customerId", customer?.customerId.toString())
            bundle.putString("carouselItemID", carouselItemID)
            bundle.putString("bannerName", name)
            bundle.putString("eventType", eventType)
            bundle.putString("screen_name", "Dashboard_Billboard")
            bundle.putString("screen_class", className)

            Logger.d(className, bundle.toString())

            bannerAnalytics(bundle)
        }

        /**
         * Analytics Data for carouselItemId
         */
        private fun bannerAnalytics(paramBundle: Bundle) {
            val mFirebaseAnalytics = WeldevikApplication.instance.firebaseAnalytics
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, paramBundle)
        }
    }

    /**
     * The scanner starts here only when the camera is already granted. Otherwise,
     * requestAppPermission shows the system dialog and nothing is started by this call.
     */
    private fun openBarcodeScanner() {

        if (requestAppPermission(
                arrayOf(Manifest.permission.CAMERA),
                RequestPermission.PERMISSION_REQUEST_CAMERA
            )
        ) {

            startActivityForResult(
                Intent(requireContext(), ContinuousBarcodeScanActivity::class.java),
                ConstantsValues.BARCODE_SCANNING
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = WeldevikApplication.instance.firebaseAnalytics
    }

    /**
     * The coroutines are cancelled before the superclass tears the fragment down, so none can
     * resume on a destroyed fragment.
     */
    override fun onDestroy() {
        parentJob.cancel()
        super.onDestroy()
    }

    /**
     * checkSelfPermission returns 0 when a permission is granted and -1 when it is denied, so the
     * sum stays 0 only if all are granted. Example: camera granted and storage denied give 0 + -1
     * = -1, so the request is made. Both requireContext and requireActivity throw if the fragment
     * is not attached.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int): Boolean {

        var permissionExist: Int = 0
        var shouldShowReq: Boolean = false

        for (permission in requestedPermissions) {

            permissionExist = permissionExist + ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            )

            shouldShowReq =
                shouldShowReq || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    permission
                )
        }

        if (permissionExist != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowReq) {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            }
        } else {

            // Code 1 is the camera request; its caller opens the scanner itself
            if (requestCode != 1)
                onPermissionsGranted(requestCode)

            // true means nothing needed requesting. false means a system dialog was shown and the
            // decision arrives asynchronously.
            return true
        }

        return false
    }

    /**
     * Only request code 1 has an action here; other codes are ignored unless a subclass overrides
     * this.
     */
    override fun onPermissionsGranted(requestCode: Int) {

        when (requestCode) {

            1 -> {
                openBarcodeScanner()
            }
        }
    }

    /**
     * Unlike the activity version, this sends a standard SCREEN_VIEW event with screen name and
     * class parameters instead of using the name as the event.
     */
    protected fun trackScreenView(screenName: String, hostClass: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            Logger.d(simpleName, "Firebase Analytics trackScreenView: $screenName")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs
        // after the keyboard is hidden.
        view.setOnTouchListener { _, _ ->
            SoftKeyboard.hide(requireActivity())
            false
        }
    }
}
