package com.weldevik.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

/**
 * Base for fragments that read the stored customer, log analytics and react to connectivity
 * changes; customer getters return -1, false or null when no customer is stored.
 */
abstract class CoreFragment : Fragment(), Info, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Assigned in onCreate, so the tracking calls before that throw, and the throw is caught and
     * only printed.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /** Callbacks this fragment put on the main activity's bottom sheet, taken off with its view. */
    private val mainSheetCallbacks = ArrayList<BottomSheetBehavior.BottomSheetCallback>()

    /** Adds [callback] to the main activity's bottom sheet until this fragment's view is destroyed. */
    protected fun addMainSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        mainSheetCallbacks.add(callback)
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    /** Takes every callback added by [addMainSheetCallback] off the main bottom sheet. */
    protected fun removeMainSheetCallbacks() {
        mainSheetCallbacks.forEach { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        mainSheetCallbacks.clear()
    }

    override fun onDestroyView() {
        removeMainSheetCallbacks()
        super.onDestroyView()
    }

    /** Logs the user has viewed a tracked screen in the application.
     * @param screenName the name of the screen you are tracking.
     * @param context    context from the calling Activity.
     */
    protected open fun trackScreenView(screenName: String, context: Activity) {
        try {
            firebaseAnalytics.logEvent(screenName, null)
            Logger.d("tag", "Firebase Analytics trackScreenView: $screenName")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /** Logs that the user has triggered an event in the application.
     * @param actionName the name of the action, such as 'log_in'or 'purchase'.
     */
    protected open fun trackAction(actionName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("action_name", actionName)
            firebaseAnalytics.logEvent("user_action", bundle)
            Logger.d("tag", " Firebase trackAction: $bundle")

            // Throws if Configuration or its config is null; the catch below swallows it, so the
            // Firebase event above is still logged.
            if (Configuration.instance!!.config!!.isIntercomAvailable && actionName != null) {
                Intercom.client().logEvent(actionName)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Check internet connection and notify
     */
    open fun networkOn(): Boolean {
        val isConnected = ConnectivityReceiver.isConnected()
        if (!isConnected) {
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
        }
        return isConnected
    }

    /** Get white label configuration set for the store */
    protected fun whiteLabelConfig(): ConfigModel? {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }

    /** initializing firebase */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the application's single analytics instance rather than creating one per
        // fragment.
        firebaseAnalytics = WeldevikApplication.instance.firebaseAnalytics
    }

    /**
     * Get customer
     */
    override fun getCustomer(): CustomerModel? {
        return AppPreferences.customer
    }

    /**
     * Get customer id
     */
    override fun getCustomerId(): Long {
        // -1 means no stored customer or no id, callers should test for it rather than 0.
        return getCustomer()?.customerId ?: -1
    }

    /**
     * Get customer's active shopping list id
     */
    override fun listId(): Long {
        return getCustomer()?.activeShoppingListId ?: -1
    }

    /**
     * Fixed search distance
     */
    override fun distance(): String {
        return "1000"
    }

    /**
     * Get user selected browse store Name
     */
    override fun getBrowseStoreName(): String? {
        // With no customer this yields "null null", since toString and string concatenation turn
        // null into the text "null".
        return getCustomer()?.browseStoreAppTitle1.toString() + " " + getCustomer()?.browseStoreAppTitle2
    }

    /**
     * Check whether present user is guest
     */
    override fun isGuestUser(): Boolean {
        return getCustomer()?.isGuestUser ?: false
    }

    /**
     * Get user first name and last name
     */
    override fun getName(): String? {
        // String.format writes a missing name as "null", so with no customer the result is "null
        // null".
        return String.format("%s %s", getCustomer()?.firstName, getCustomer()?.lastName)
    }

    /**
     * Get customer email
     */
    override fun getEmail(): String? {
        // Guests always get an empty string even when an email is stored.
        return if (getCustomer()?.email != null && !isGuestUser()) getCustomer()?.email
        else ""
    }

    /**
     * Get customer gender
     */
    override fun getGender(): String? {
        return getCustomer()?.gender1
    }

    /**
     * Get customer loyalty number, empty if it is unset
     */
    override fun loyaltyNumber(): String? {
        // "0", "null" in any case, and blank values all count as unset and become ""; otherwise
        // the untrimmed value is returned, or null when there is no customer.
        return if (getCustomer()?.loyaltyNumber()?.trim().equals("0", ignoreCase = true)
                || getCustomer()?.loyaltyNumber()?.trim().equals("null", ignoreCase = true)) ""
        else if (getCustomer()?.loyaltyNumber()?.trim()?.isEmpty() == true) ""
        else getCustomer()?.loyaltyNumber()
    }

    /**
     * Get browse store id
     */
    override fun getBrowseStoreId(): Long {
        return getCustomer()?.browseStoreId ?: -1
    }

    /**
     * Get home store id
     */
    override fun getHomeStoreId(): Long {
        return getCustomer()?.homeStoreId ?: -1
    }

    /**
     * Get home Store Title1
     */
    override fun getHomeStoreAppTitle1(): String? {
        return getCustomer()?.homeStoreAppTitle1
    }

    /**
     * Get home Store Title2
     */
    override fun getHomeStoreAppTitle2(): String? {
        return getCustomer()?.homeStoreAppTitle2
    }

    /**
     * To check home store present or not.
     */
    override fun homeStorePresent(): Boolean {
        // Reads preferences directly instead of getCustomer, so a subclass override of getCustomer
        // does not affect this.
        return AppPreferences.customer?.homeStoreDefaulted ?: false
    }

    /**
     * returns customer loyalty earned.
     */
    override fun loyalty(): Long? {
        return getCustomer()?.loyalty
    }

    /**
     * To get locale from customer details
     */
    override fun getLocale(): String? {
        return getCustomer()?.locale
    }

    /**
     * Return the display language name of the given locale, in that language
     */
    override fun getLocale(locale: String?): String? {
        // Throws on null; for example "fr" gives "français".
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    /**
     * check user is gust or not.
     * If guest user shows dialog box asking to signup to use this services.
     */
    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        // Guests get the sign-up heads-up and are refused; everyone else is allowed.
        if (isGuestUser()) { HeadsUpHandler.guestHeadsUp(fragmentManager, message); return false }
        return true
    }

    /**
     * Method is called by the Broadcast Receiver {@class ConnectivityReceiver} when Network state changed
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
        }
        // Runs after the unavailable notice, so subclasses see the status change either way.
        internetStatusChanged(isConnected)
    }

    /**
     * Called with the new network status; does nothing
     */
    fun internetStatusChanged(internetOn: Boolean) {}
}
