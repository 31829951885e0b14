/*
 * Shows a full-screen dialog that lists stores near the customer and lets them pick one as their
 * home store or open its details. onResume starts each pass: it reuses the cached store list or,
 * when online, asks StoreTask for stores by search text, the saved zip or the device location, and
 * parseResponse hands the result to storesDetected to fill the list. Tapping a store's set button
 * goes through setStore, then setHomeStore or setBrowseStore, then getStoreByIdCall, which saves
 * the store and closes the dialog after a delay. Every request is observed with this fragment as
 * the lifecycle owner, and the progress bar is shown before each request and hidden when it ends.
 */
package com.weldevik.modules.settings.store

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.DialogStoreSelectorBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.login.StoresSelectorAdapter
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.LocationTrack
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import kotlin.math.roundToInt

/**
 * Class used as dialog fragment for Store Selector
 */
class StoreSelectorDialogFragment : CoreDialogFragment(), View.OnClickListener,
    StoresSelectorAdapter.OnStoreItemClicked, DialogDismiss, WeldevikSearchView.OnSearchQueryListener {
    /**
     * Set in onAttach to the same object as localActivityContext; methods that need a plain
     * Context read this one.
     */
    private lateinit var localContext: Context
    /**
     * The host activity, used for notifications, the location tracker, the root view of the
     * snackbar and the dialog itself.
     */
    private lateinit var localActivityContext: Activity
    /**
     * Inflated in onCreateView. Any method that touches it before then fails, because the property
     * is lateinit.
     */
    private lateinit var storeSelectorBinding: DialogStoreSelectorBinding
    /**
     * The store details dialog that is open, if any. openStoreDetail only creates a new one while
     * this is null, and its wrapper listener sets it back to null.
     */
    internal var dialogFragment: DialogFragment? = null
    /**
     * Loaded from preferences in setStore just before a set-store call, so that
     * StoreTask.setStoreDetails gets the current customer.
     */
    private var customerObject: CustomerModel? = null
    private var storeListAdapter: StoresSelectorAdapter? = null
    /**
     * Last list parsed from a store search. onResume shows it again when it is non-empty instead
     * of making a new request.
     */
    private var storeArrayList: ArrayList<StoreModel>? = null

    private val TAG = "StoreSelectorDialogFragment"
    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which the result API requires. Either fine or coarse location is enough. On success,
     * the query is cleared and submitted, which re-runs the store lookup through
     * onQueryTextSubmit.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setQuery("", true)
        } else {
            // Only a denial of both permissions lands here.
            permissionNotGranted()
        }
    }

    /**
     * Asks for fine and coarse location together. The launcher's callback treats a grant of either
     * one as success.
     */
    private fun startLocationPermissionRequest() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Shows a long snackbar with red text that explains the missing location access. Its ENABLE
     * action opens this app's page in system settings.
     */
    private fun permissionNotGranted() {
        val view = localActivityContext.findViewById<View>(android.R.id.content)
        val snack: Snackbar = Snackbar.make(
            view,
            RequestPermission.accessRequest(
                localContext,
                false,
                RequestPermission.ACCESS_FINE_LOCATION
            ),
            Snackbar.LENGTH_LONG
        )
            .setAction("ENABLE") {
                // Builds the intent by hand from the action string and a package URI made from the
                // activity's package name.
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + localActivityContext.packageName)
                // A new task is needed to start from the snackbar's click. No-history and
                // exclude-from-recents keep the settings screen off the back stack and out of
                // recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            }
            .setActionTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.successColor
                )
            )
        val sbView: View = snack.view
        val textView: TextView = sbView.findViewById(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
        snack.show()
    }

    /**
     * Method used to initiate views
     */
    private fun initViews() {
        // Must run before the AppPreferences.getCustomer calls made later in setStore and
        // fetchStoreListConditions.
        AppPreferences.initialize(localContext)
        //Search input hint
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.hint =
            localContext.resources.getString(R.string.store_search_hint)
        // The compass button starts hidden. It still gets an icon, a tint and a click listener,
        // and onClick sends its taps to the permission request.
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        //Left icon
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setImageResource(R.drawable.ic_compass_button)
        // Swaps the menu logo only when the white-label company id equals 5540. Every other id
        // keeps the default image.
        if (ConfigurationOperations
                .whiteLabelConfig(localActivityContext)
                .companyId() == 5540
        ) {
            storeSelectorBinding.coreMenuIcon.setImageResource(R.drawable.ic_navigation_logo)
        }
        localContext.let {
            storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setColorFilter(
                ContextCompat.getColor(
                    it, R.color.iconColor
                )
            )
        }
    }

    /**
     * Method used to initiate click listener
     */
    private fun initClickListener() {
        // Submitting the query calls onQueryTextSubmit, which starts a network search. Typing
        // calls onQueryTextChange, which only filters the list already loaded.
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(
            this
        )
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)
        storeSelectorBinding.btnStoreSelectionDone.setOnClickListener(this)
    }

    /**
     * Method used to open store details
     */
    private fun openStoreDetail(
        fragManager: FragmentManager?,
        dialogDismissListener: DialogDismiss?,
        storeType: StoreType?,
        store: StoreModel?
    ) {
        // If a details dialog is already open, this call only dismisses it, because the field
        // stays non-null until the wrapper listener clears it. A later call then opens a new one.
        dialogFragment?.dismiss()
        if (dialogFragment == null) {
            // Wraps the caller's listener so the field is cleared whenever the details dialog
            // reports that it was dismissed. A null storeType falls back to HOME.
            dialogFragment = StoreDetailsDialogFragment.getInstance(
                object :
                    DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        dialogDismissListener?.onDialogDismissed(updated)
                        dialogFragment = null
                    }
                }, storeType ?: StoreType.HOME, store, true)
            // fragManager must be non-null here, or the !! throws. onStoreClicked always passes
            // childFragmentManager.
            dialogFragment?.show(fragManager!!, null)
        }
    }

    /**
     * Caches the list even when it is null or empty. In that case it shows the no-record error and
     * leaves the RecyclerView as it was.
     */
    private fun storesDetected(storeArrayList: ArrayList<StoreModel>?) {
        try {
            this.storeArrayList = storeArrayList
            // A new adapter and layout manager are built on each call. This resets any text filter
            // applied through onQueryTextChange.
            if (storeArrayList != null && storeArrayList.size > 0) {
                storeListAdapter =
                    StoresSelectorAdapter(storeArrayList, this, localContext)
                val linearLayoutManager: LinearLayoutManager =
                    object : LinearLayoutManager(localContext) {
                        override fun supportsPredictiveItemAnimations(): Boolean {
                            return true
                        }
                    }
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.visibility =
                    View.VISIBLE
                // The top padding is the vertical margin dimension in pixels, rounded to the nearest
                // whole number.
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.setPadding(
                    0, storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.context.resources.getDimension(
                        R.dimen.activity_vertical_margin
                    ).roundToInt(), 0, 0
                )
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.layoutManager =
                    linearLayoutManager
                // The layout animation plays when the adapter is attached, which gives the first
                // batch of rows a fall-down entrance.
                val animController = AnimationUtils
                    .loadLayoutAnimation(
                        localContext,
                        R.anim.layout_fall_down
                    )
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.layoutAnimation =
                    animController
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.itemAnimator =
                    DefaultItemAnimator()
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.adapter =
                    storeListAdapter
            } else {
                val message = resources.getString(R.string.no_record_found)
                NotifyUser.notifyError(localActivityContext, message, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every path, including an empty list and an exception, so each search ends with
        // the spinner hidden.
        storeSelectorBinding.coreProgressBar.visibility = View.GONE
    }

    /**
     * Method used to set store
     */
    private fun setStore(storeType: StoreType?, store: StoreModel) {
        // Read again on each call, so a customer change made since the last selection is seen.
        customerObject = AppPreferences.getCustomer()
        // Any type other than HOME, including null, goes to the browse-store request.
        // onStoreClicked only ever passes HOME.
        if (storeType == StoreType.HOME) {
            setHomeStore(store)
        } else {
            setBrowseStore(store)
        }
    }

    /**
     * Method used to set home store api call
     */
    private fun setHomeStore(store: StoreModel) {
        // A null result from StoreTask means no request was made. No observer is attached then,
        // and the spinner shown by onStoreClicked stays visible.
        val setHomeStoreApiCall = StoreTask.setHomeStore(
            store,
            localActivityContext,
            this
        )
        if (setHomeStoreApiCall != null) {
            setHomeStoreApiCall.observe(this) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        // The chosen store is read from the "store" object of the response data.
                        // The request's message is passed on so the final success notice can show
                        // it.
                        val storeObject: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(
                            StoreModel::class.java, response.data.getAsJsonObject(
                                "store"
                            )
                        )
                        if (storeObject != null) {
                            // Saves the returned store with the customer before getStoreByIdCall
                            // fetches the full record.
                            StoreTask.setStoreDetails(storeObject, customerObject, localContext)
                            getStoreByIdCall(response.message.orEmpty())
                        } else {
                            //Error
                            val message = response.message
                            NotifyUser.notifyError(localActivityContext, message, null)
                            storeSelectorBinding.coreProgressBar.visibility = View.GONE
                        }
                    } else {
                        //Error
                        val message = response.message
                        NotifyUser.notifyError(localActivityContext, message, null)
                        storeSelectorBinding.coreProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Method used to set browse store api call
     */
    private fun setBrowseStore(store: StoreModel) {
        val setBrowseStoreApiCall = StoreTask.setBrowseStore(
            store,
            localActivityContext,
            this
        )
        if (setBrowseStoreApiCall != null) {
            setBrowseStoreApiCall.observe(this) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        // Same flow as setHomeStore. On errors here, only the notification is
                        // shown.
                        val storeObject: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(
                            StoreModel::class.java, response.data.getAsJsonObject(
                                "store"
                            )
                        )
                        if (storeObject != null) {
                            StoreTask.setStoreDetails(storeObject, customerObject, localContext)
                            getStoreByIdCall(response.message.orEmpty())
                        } else {
                            //Error
                            val message = response.message
                            NotifyUser.notifyError(localActivityContext, message, null)
                        }
                    } else {
                        //Error
                        val message = response.message
                        NotifyUser.notifyError(localActivityContext, message, null)
                    }
                }
            }
        }
    }

    /**
     * Method used to fetch the store list by search text, zip or current location
     */
    private fun fetchStoreListConditions(searchString: String?) {
        // Loads the saved customer. Its zip is a fallback address, and its browse store id is sent
        // with every search.
        val customer = AppPreferences.getCustomer(
            localActivityContext.applicationContext
        )
        // The elvis only applies to null. onResume passes an empty string, so the zip is not used
        // at this point and is picked up in the branch below instead.
        val address = searchString ?: customer?.zip.orEmpty()
        // The location is read on each call. A non-null fix is also stored in the shared
        // Configuration instance.
        val locationTrack = LocationTrack(localActivityContext)
        val location = locationTrack.getLocation()
        // (0.0, 0.0) means no location. If either coordinate is exactly zero, the code falls back
        // to an address search.
        var latLng = LatLng(0.0, 0.0)
        if (location != null) {
            val configuration = Configuration.getInstance()
            configuration?.location = location
            latLng = LatLng(location.latitude, location.longitude)
        }
        // Typed text always wins. For example, a submitted query of "Oslo" searches by address
        // even when a fix is available.
        if (!TextUtils.isEmpty(address)) {
            getStoreByAddressApiCall(
                address,
                customer?.browseStoreId.toString()
            )
        } else if (latLng.longitude == 0.0 || latLng.latitude == 0.0) {
            // In this branch the address is always empty, so this resolves to the customer's zip,
            // or to an empty string when the customer has no zip.
            val finalAddress = if (TextUtils.isEmpty(address)) customer?.zip
            .orEmpty() else address
            getStoreByAddressApiCall(
                finalAddress,
                customer?.browseStoreId.toString()
            )
        } else {
            // Reached only with an empty address and two non-zero coordinates. They are sent as
            // decimal strings, for example "59.91" and "10.75".
            getStoreByLatLongApiCall(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                customer?.browseStoreId.toString()
            )
        }
    }

    /**
     * Method used to get store api call using address
     */
    private fun getStoreByAddressApiCall(address: String, browseStoreId: String) {
        val getStoreByAddressApiCall = StoreTask.getStoreByAddressApiCall(
            address,
            browseStoreId,
            localActivityContext,
            this
        )
        if (getStoreByAddressApiCall != null) {
            // The LiveData is observed with this fragment as the owner, so responses that arrive
            // after the fragment is destroyed are dropped.
            getStoreByAddressApiCall.observe(this) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        // A successful response goes on to parseResponse, which hides the spinner
                        // through storesDetected.
                        parseResponse(response.data)
                    } else {
                        //Error
                        val message = response.message
                        NotifyUser.notifyError(localActivityContext, message, null)
                        storeSelectorBinding.coreProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Method used to get store api call using '(latitude, longitude)' pair
     */
    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String) {
        val getStoreByLatLongApiCall = StoreTask.getStoreByLatLongApiCall(
            latitude,
            longitude,
            browseStoreId,
            localActivityContext,
            this
        )
        if (getStoreByLatLongApiCall != null) {
            // Handles responses the same way as the address search, so both lookups end in
            // parseResponse or an error notice.
            getStoreByLatLongApiCall.observe(this) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        parseResponse(response.data)
                    } else {
                        //Error
                        val message = response.message
                        NotifyUser.notifyError(localActivityContext, message, null)
                        storeSelectorBinding.coreProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun parseResponse(jsonResponse: JsonObject) {
        // The "storeList" array is written back to JSON text and parsed into StoreModel objects.
        // The result replaces the cache before it is shown.
        storeArrayList = BaseApiResponse.CREATOR.getResponseArray(
            jsonResponse.getAsJsonArray(
                "storeList"
            ).toString(), StoreModel::class.java
        )
        storesDetected(storeArrayList)
    }

    /**
     * Method used to get store by id api call
     */
    private fun getStoreByIdCall(message: String) {
        // Hidden before the request, so no spinner is shown while the store is fetched by id.
        storeSelectorBinding.coreProgressBar.visibility = View.GONE
        val getStoreById = StoreTask.getStoreById(localActivityContext, this)
        if (getStoreById != null) {
            getStoreById.observe(this) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        // If the data has no "store" key, or it fails to parse, nothing is shown
                        // and the dialog stays open.
                        if (response.data.has("store")) {
                            val storeObject: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(
                                StoreModel::class.java, response.data.getAsJsonObject(
                                    "store"
                                )
                            )
                            if (storeObject != null) {
                                // Stores the full record, shows the message from the earlier
                                // set-store response, and then closes the dialog 2000 ms later.
                                StoreTask.saveStoreObject(storeObject)
                                NotifyUser.notifySuccess(
                                    localActivityContext, message,
                                    notifyHeader
                                )
                                //Dismiss dialog after delay
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        //Dismiss dialog, unless the screen was re-created by then;
                                        // allowing state loss, as the screen may have been left.
                                        if (isAdded) dismissAllowingStateLoss()
                                    }, 2000
                                )
                            }
                        }
                    } else {
                        //Error
                        val errorMessage = response.message
                        NotifyUser.notifyError(localActivityContext, errorMessage, null)
                    }
                }
            }
        }
    }

    /**
     * The cast needs the host context to be an Activity, or a ClassCastException is thrown.
     * onAttach runs before onCreateDialog and onCreateView, which both use these fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container. The dialog window hosts the returned root
        // view.
        storeSelectorBinding = DialogStoreSelectorBinding.inflate(
            inflater,
            container,
            false
        )
        // Views are set up before click listeners are added, and both are done before the view is
        // returned.
        initViews()
        initClickListener()
        return storeSelectorBinding.root
    }

    /**
     * Runs again each time the dialog comes back into view, for example after returning from
     * system settings. This refreshes the list or reshows the cached one.
     */
    override fun onResume() {
        super.onResume()
        // Hiding soft keyboard
        SoftKeyboard.hide(localActivityContext)
        // Clears the query without submitting, so no second search is started here.
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setQuery("", false)
        storeSelectorBinding.coreProgressBar.visibility = View.VISIBLE
        // Showing the cached list skips the network. storesDetected hides the spinner shown just
        // above.
        if (storeArrayList != null && storeArrayList!!.size > 0) {
            storesDetected(storeArrayList)
        } else {
            if (ConnectivityReceiver.isConnected()) {
                // An empty string means "no typed text", so fetchStoreListConditions uses the
                // location or the saved zip.
                fetchStoreListConditions("")
            } else {
                NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                storeSelectorBinding.coreProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The placeholder layout is wrap-content, but the window is then set to match the parent
        // in both directions, so the dialog fills the screen.
        val linearLayout = LinearLayout(localActivityContext)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(linearLayout)
        dialog.window
        // A transparent window background lets the inflated layout draw its own background and
        // corners.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Clicks on a null store are ignored. Only the set button sets the home store; a tap anywhere
     * else opens the details dialog in its default mode.
     */
    override fun onStoreClicked(store: StoreModel?, view: View?) {
        if (store != null) {
            if (view != null && view.id == R.id.store_list_item_set_button) {
                storeSelectorBinding.coreProgressBar.visibility = View.VISIBLE
                setStore(StoreType.HOME, store)
            } else {
                // Passing this fragment as the listener means closing the details dialog comes
                // back to onDialogDismissed below.
                openStoreDetail(childFragmentManager, this, StoreType.DEFAULT, store)
            }
        }
    }

    /**
     * Every view id except the done button, including a null view, starts the location permission
     * request.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_store_selection_done -> dismiss()
            else -> startLocationPermissionRequest()
        }
    }

    /**
     * Called when the details dialog closes. The success notice is only shown when it reports an
     * update, and it waits 1000 ms.
     */
    override fun onDialogDismissed(updated: Boolean) {
        if (updated) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    NotifyUser.notifySuccess(
                        localActivityContext, "Store updated successfully",
                        notifyHeader
                    )
                }, 1000
            )
        }
    }

    /**
     * Returns false, so the search view also performs its default submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        storeSelectorBinding.coreProgressBar.visibility = View.VISIBLE
        if (ConnectivityReceiver.isConnected()) {
            // toString() turns the nullable query into a non-null String before it is passed on.
            fetchStoreListConditions(query.toString())
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
            storeSelectorBinding.coreProgressBar.visibility = View.GONE
        }
        return false
    }

    /**
     * Filters only the list already loaded and makes no request. Before the first search, the
     * adapter is null and nothing happens.
     */
    override fun onQueryTextChange(newText: String?) {
        storeListAdapter?.filterStores(newText)
    }

    /**
     * Left empty, because filtering is already done on each text change.
     */
    override fun afterTextChanged(newText: String?) {}
}
