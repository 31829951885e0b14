/*
 * Serves as the abstract base activity that answers the Info interface from the customer stored in
 * AppPreferences and sends screen and action events to Firebase Analytics, and to Intercom when
 * the white-label config allows it. Most customer getters go through the `customer` property,
 * which calls getCustomer; getCustomer initializes AppPreferences on every call and asserts the
 * stored customer is non-null. Other helpers block and restore touch input with a timed fallback,
 * launch the barcode scanner, and check connectivity before network work.
 */
package com.weldevik.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

abstract class CoreActivity : BaseActivity(), Info, WeldevikKeys {
    companion object {
        private const val DISTANCE = 1000
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The runnable is posted to the main looper, so the flag change runs on the UI thread that
     * owns the window.
     */
    private val screenAccessHandler = Handler(Looper.getMainLooper())
    private val restoreTouchRunnable = Runnable {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    /**
     * Any pending restore is removed first, so a timeout left by an earlier lock cannot unlock the
     * window during a newer lock. When locked, touches are ignored until this is called with false
     * or 50000 ms (50 s) pass.
     */
    protected fun toggleScreenAccess(accessOff: Boolean) {
        screenAccessHandler.removeCallbacks(restoreTouchRunnable)
        if (accessOff) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

            // Restore touch input after a timeout in case it is never switched back on
            screenAccessHandler.postDelayed(restoreTouchRunnable, 50000)
        } else {

            // No restore is pending at this point because it was removed above, so touch comes
            // back immediately and only once.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The scan result is delivered to onActivityResult under ConstantsValues.BARCODE_SCANNING.
     */
    protected fun openBarcodeScanner() {
        startActivityForResult(
            Intent(this, ContinuousBarcodeScanActivity::class.java),
            ConstantsValues.BARCODE_SCANNING
        )
    }

    /**
     * The app-wide FirebaseAnalytics is fetched lazily on first use, and screenName is used as the
     * event name with no parameters. Any exception is printed and swallowed, so analytics never
     * crashes the screen.
     */
    protected open fun trackScreenView(screenName: String) {
        try {
            if (firebaseAnalytics == null) firebaseAnalytics =  WeldevikApplication.instance.firebaseAnalytics
            firebaseAnalytics?.logEvent(screenName, null)
            Logger.d("tag","Firebase Analytics trackScreenView: $screenName")
        } catch (pEx: Exception) {
            pEx.printStackTrace()
        }
    }

    /**
     * Logs a "user_action" event whose "action_name" is the given name. A null name is still sent
     * to Firebase, but the Intercom call is skipped.
     */
    protected open fun trackAction(actionName: String?) {
        try {
            if (firebaseAnalytics == null)
                firebaseAnalytics =  WeldevikApplication.instance.firebaseAnalytics
            val bundle = Bundle()
            bundle.putString("action_name", actionName)
            firebaseAnalytics?.logEvent("user_action", bundle)
            Logger.d("tag"," Firebase trackAction: $bundle")
            if (ConfigurationOperations.whiteLabelConfig( WeldevikApplication.instance.applicationContext).isIntercomAvailable) {
                actionName?.let { Intercom.client().logEvent(it) }
            }
        } catch (pEx: Exception) {
            pEx.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Subclasses override this to handle granted permissions
    }

    /**
     * Returns the current connectivity state and shows the user an offline notice when it is
     * false.
     */
    open fun networkOn(): Boolean {
        val isOnline = ConnectivityReceiver.isConnected()
        if (!isOnline) {
            NotifyUser.notifyInternetUnavailable(this, null)
        }
        return isOnline
    }

    /**
     * This throws NullPointerException when no customer is stored, and every getter below that
     * reads `customer` inherits that behaviour.
     */
    override fun getCustomer(): CustomerModel {
            AppPreferences.initialize(applicationContext)
            return AppPreferences.customer!!
        }
    override fun getCustomerId(): Long
        = customer.customerId

    /**
     * Unlike getCustomer, this tolerates a missing customer or list and returns 0 instead of
     * throwing.
     */
    override fun listId(): Long {
        AppPreferences.initialize(applicationContext)
        val customer = AppPreferences.customer
        return customer?.activeShoppingListId ?: 0L
    }

    override fun distance(): String {
        return "1000"
    }

    /**
     * Joins both titles with one space, e.g. "Main" and "Street" give "Main Street"; a null title
     * appears as "null".
     */
    override fun getBrowseStoreName(): String {
        val customer = customer
        return customer.browseStoreAppTitle1 + " " + customer.browseStoreAppTitle2
    }

    override fun isGuestUser(): Boolean {
        return customer.isGuestUser
    }

    override fun getEmail(): String? {
        return null
    }

    /**
     * String.format turns a null first or last name into the text "null".
     */
    override fun getName(): String {
        return String.format("%s %s", customer.firstName, customer.lastName)
    }

    override fun getGender(): String? {
        return customer.gender
    }

    /**
     * Treats "0", "null" in any case, and blank values (after trimming) as no number and returns
     * "". Any other value is returned untrimmed, so " 123 " keeps its spaces.
     */
    override fun loyaltyNumber(): String {
        val loyaltyNumber = customer.loyaltyNumber()
        return if (loyaltyNumber.trim()
                .equals("0", ignoreCase = true) || loyaltyNumber.trim()
                .equals("null", ignoreCase = true) || loyaltyNumber.trim()
                .isEmpty()) {
            ""
        } else loyaltyNumber
    }

    override fun getBrowseStoreId(): Long {
        return customer.browseStoreId
    }

    override fun getHomeStoreId(): Long {
        return customer.homeStoreId
    }

    override fun getHomeStoreAppTitle1(): String? {
        return customer.homeStoreAppTitle1
    }

    override fun getHomeStoreAppTitle2(): String? {
        return customer.homeStoreAppTitle2
    }

    override fun homeStorePresent(): Boolean {
        return customer.homeStoreDefaulted
    }

    override fun getLocale(): String? {
        return customer.locale
    }

    /**
     * Returns the language name written in that language itself, e.g. "fr" gives "français". A
     * null code throws at the !! assertion.
     */
    override fun getLocale(locale: String?): String {
        val myLocale = Locale(locale!!)
        return myLocale.getDisplayLanguage(myLocale)
    }

    override fun loyalty(): Long? {
        return customer.loyalty
    }

    /**
     * Guests get a heads-up message and false; all other users get true with no UI shown.
     */
    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        return if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            false
        } else true
    }
}
