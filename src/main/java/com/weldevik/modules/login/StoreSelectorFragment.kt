/*
 * Lets the user pick a store during login, showing stores found by typed address, saved customer
 * zip or device coordinates in a RecyclerView that filters as the query text changes. onResume
 * shows the cached list or starts a fetch, and each fetch ends in storesDetected. Tapping a row's
 * set button marks that store as home through StoreTask, then setStoreInfo fetches the store by
 * id, saves it and calls moveNext, which hands control back to the host. The host activity
 * supplies the LoginClickListener and its progress indicator, which are switched on before a
 * request and off on the outcomes handled here.
 */
package com.weldevik.modules.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.FragmentStoreSelectorBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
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
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as the listener for adapter row clicks, details-dialog dismissal, search view queries and
 * the compass button click, so all user input comes back into this one class.
 */
class StoreSelectorFragment : Fragment(), View.OnClickListener, StoresSelectorAdapter.OnStoreItemClicked,
    DialogDismiss, WeldevikSearchView.OnSearchQueryListener {
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var storeSelectorBinding: FragmentStoreSelectorBinding
    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * LoginClickListener.
     */
    private lateinit var loginClickListener: LoginClickListener
    /**
     * Holds the same object as localActivityContext, typed as a plain Context for resource and
     * preference calls.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Reloaded from AppPreferences in setStore just before a store change, then passed to
     * StoreTask.setStoreDetails.
     */
    private var customer: CustomerModel? = null
    /**
     * Cache of the last fetched list; it outlives onResume, so a non-empty list is shown again
     * without a network call.
     */
    private var storeArrayList: ArrayList<StoreModel>? = null
    /**
     * Stays null until a non-empty list arrives, and onQueryTextChange skips filtering while it is
     * null.
     */
    private var storeListAdapter: StoresSelectorAdapter? = null

    /**
     * Registered as a property initializer so it exists before the fragment is started, which
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted: Map<String, Boolean> ->
        if (isGranted[Manifest.permission.ACCESS_FINE_LOCATION] == true || isGranted[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            // Clears the query with the submit flag set; an empty string reaching
            // fetchStoreListConditions skips the address search and uses the device location when
            // one is available.
            storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setQuery("", true)
        } else {
            permissionNotGranted()
        }
    }

    /**
     * Both permissions go in one request, so the user answers a single system prompt.
     */
    private fun startLocationPermissionRequest() {
        requestPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    // if sufficient permissions is not granted then show this message
    private fun permissionNotGranted() {
        // The activity's root content view anchors the Snackbar, so it shows regardless of this
        // fragment's layout.
        val placeHolderView = localActivityContext.findViewById<View>(android.R.id.content)
        val accessSnackbar = Snackbar.make(
            placeHolderView, RequestPermission.accessRequest(localContext, granted = false, requestCode = RequestPermission.ACCESS_FINE_LOCATION), BaseTransientBottomBar.LENGTH_LONG
        ).setAction(localContext.resources.getString(R.string.enable).uppercase(Locale.ROOT)) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The details settings action needs a package URI, so the resource text is joined with
            // this app's package name.
            intent.data = Uri.parse(localContext.resources.getString(R.string.package_colon) + localActivityContext.packageName)
            // No history and exclusion from recents keep the settings screen off the back stack; a
            // new task is started for it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }.setActionTextColor(ContextCompat.getColor(localActivityContext, R.color.successColor))
        val snackBarView = accessSnackbar.view
        // snackbar_text is the Material Snackbar's message view, looked up so the message can be
        // tinted with errorColor.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
        accessSnackbar.show()
    }

    /**
     * Shared by setStoreInfo and onDialogDismissed; the "store" flag is saved before the host is
     * told to advance.
     */
    private fun moveNext(message: String) {
        AppPreferences.save("store", true)
        loginClickListener.moveNext(message, true)
    }

    /**
     * AppPreferences is initialized here, before onResume and the fetch paths read the customer
     * through it.
     */
    private fun initViews() {
        // Instantiate preferences
        AppPreferences.initialize(localContext)

        // Set Hint to Search View
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setHint(localContext.resources.getString(R.string.store_search_hint))

        // Change Barcode Image to Location Image
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        // The barcode button is reused as the locate button: its icon becomes a compass tinted
        // with iconColor, and its click asks for location permission.
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setImageResource(R.drawable.ic_compass_button)
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setColorFilter(ContextCompat.getColor(localContext, R.color.iconColor))
    }

    /**
     * Search text events and the locate button both route back to this fragment's listener
     * methods.
     */
    private fun initClickListener() {
        // SearchView Query Text Change Listener
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)

        // Set Click Listener to Barcode
        storeSelectorBinding.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)
    }

    // stores are detected and loaded after fetching it
    private fun storesDetected(storeArrayList: ArrayList<StoreModel>?) {
        // The list is cached even when null or empty, so onResume will fetch again next time.
        try {
            this.storeArrayList = storeArrayList
            // A non-empty list gets a new adapter each time, replacing any earlier one; an empty
            // or null list only shows a no-record error and leaves the RecyclerView as it was.
            if (storeArrayList != null && storeArrayList.isNotEmpty()) {
                // Bind StoreList in Adapter
                storeListAdapter = StoresSelectorAdapter(storeArrayList, this, localContext)

                // Set layout Manager for StoreList
                val layoutManager = object : LinearLayoutManager(localContext) {}
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.visibility = View.VISIBLE

                // set recyclerview margin from top
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.setPadding(
                    0,
                    storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.context.resources.getDimension(
                        R.dimen.activity_vertical_margin
                    ).roundToInt(),
                    0,
                    0
                )

                // Set recycler View
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.layoutManager = layoutManager
                // The fall-down layout animation plays when the new adapter's rows are first laid
                // out.
                val layoutAnimationController = AnimationUtils.loadLayoutAnimation(localContext, R.anim.layout_fall_down)
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.layoutAnimation = layoutAnimationController
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.itemAnimator = DefaultItemAnimator()
                storeSelectorBinding.recycleViewVerticalInclude.recycleViewVertical.adapter = storeListAdapter
            } else {
                NotifyUser.notifyError(localActivityContext, resources.getString(R.string.no_record_found), null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Sits outside the try, so the progress indicator is hidden on success, on an empty list
        // and after a caught exception alike.
        loginClickListener.showProgress(false)
    }

    // Set store as home or browse
    private fun setStore(storeType: StoreType, store: StoreModel) {
        // Re-reads the saved customer so setStoreDetails works with the current stored record.
        customer = AppPreferences.getCustomer()
        // Within this class setStore is only called with HOME, from onStoreClicked.
        if (storeType == StoreType.HOME) {
            // Set as home store
            setHomeStore(store)
        } else {
            // Set as browse store
            setBrowseStore(store)
        }
    }

    // set home store
    private fun setHomeStore(store: StoreModel) {
        // The returned response is observed with the fragment as lifecycle owner, so the callback
        // stops once the fragment is destroyed.
        val response = StoreTask.setHomeStore(store, localActivityContext, this@StoreSelectorFragment)
        response.observe(this) {
            if (it != null) {
                // Success needs both a successful flag and a data object holding a parsable
                // "store"; the other outcomes show the server message and hide progress.
                if (it.isSuccessful && it.data != null) {
                    val homeStore = BaseApiResponse.getResponseObject(StoreModel::class.java, it.data.getAsJsonObject("store"))
                    // Set home store details
                    if (homeStore != null) {
                        StoreTask.setStoreDetails(homeStore, customer, localContext)
                        // A null server message becomes an empty string and is later passed to
                        // moveNext.
                        setStoreInfo(it.message ?: "")
                    } else {
                        NotifyUser.notifyError(localActivityContext, it.message, null)
                        loginClickListener.showProgress(false)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                    loginClickListener.showProgress(false)
                }
            }
        }
    }

    // set browse store
    private fun setBrowseStore(store: StoreModel) {
        // Follows setHomeStore but calls the browse-store endpoint; on success the store details
        // are saved and setStoreInfo runs the same way.
        val response = StoreTask.setBrowseStore(store, localActivityContext, this@StoreSelectorFragment)
        response.observe(this) {
            if (it != null) {
                if (it.isSuccessful && it.data != null) {
                    val browseStore = BaseApiResponse.getResponseObject(StoreModel::class.java, it.data.getAsJsonObject("store"))
                    // Set browse store details
                    if (browseStore != null) {
                        // Set browse store details
                        StoreTask.setStoreDetails(browseStore, customer, localContext)
                        setStoreInfo(it.message ?: "")
                    } else {
                        NotifyUser.notifyError(localActivityContext, it.message, null)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        }
    }

    // fetch stores by address, customer zip or current location
    private fun fetchStoreListConditions(searchStringArg: String?) {
        // A null argument falls back to the customer's zip, but an empty string stays empty so
        // that the location branch is tried instead.
        var searchString = searchStringArg
        val context = localActivityContext.applicationContext
        val customerModel = AppPreferences.getCustomer(context)
        if (searchString == null) {
            searchString = customerModel?.zip ?: ""
        }
        val locationTrack = LocationTrack(localActivityContext)
        val location = locationTrack.getLocation()
        val currentLatLng = if (location != null) {
            // The found location is also stored in the white-label config when that config exists.
            ConfigurationOperations.whiteLabelConfig(localContext)?.location = location
            LatLng(location.latitude, location.longitude)//get Current Location Details
        } else {
            // Zero coordinates mark a missing location, so the check below also treats a real
            // latitude or longitude of exactly 0.0 as missing.
            LatLng(0.0, 0.0)
        }

        // Example: "Oslo" takes the address search; "" with a fix at 59.9, 10.7 takes the
        // coordinate search; "" with no fix falls to the saved zip. A null customer makes
        // browseStoreId.toString() give the text "null".
        if (!TextUtils.isEmpty(searchString)) {
            // get Store Details by Address
            getStoreByAddressApiCall(searchString, customerModel?.browseStoreId.toString())
        } else if (currentLatLng.longitude == 0.0 || currentLatLng.latitude == 0.0) {
            // get Store Details by Customer Zip
            if (TextUtils.isEmpty(searchString)) {
                // Reached only with an empty search string, so this always reloads the zip, and
                // the address call may then go out with an empty string.
                searchString = customerModel?.zip ?: ""
            }
            getStoreByAddressApiCall(searchString, customerModel?.browseStoreId.toString())
        } else {
            // get Store Details by Current Lat Lng
            getStoreByLatLongApiCall(currentLatLng.latitude.toString(), currentLatLng.longitude.toString(), customerModel?.browseStoreId.toString())
        }
    }

    // fetch stores by address
    private fun getStoreByAddressApiCall(address: String, browseStoreId: String) {
        // When data arrives, parseResponse leads to storesDetected, which hides progress; a null
        // emission and a failed response hide it here.
        val response = StoreTask.getStoreByAddressApiCall(address, browseStoreId, localActivityContext, this@StoreSelectorFragment)
        response?.observe(this) { jsonObject ->
            if (jsonObject != null) {
                if (jsonObject.isSuccessful && jsonObject.data != null) {
                    //load responseFor Store Address
                    parseResponse(jsonObject.data)
                } else {
                    NotifyUser.notifyError(localActivityContext, jsonObject.message, null)
                    loginClickListener.showProgress(false)
                }
            } else {
                loginClickListener.showProgress(false)
            }
        }
    }

    // fetch stores by latitude and longitude
    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String) {
        // Same handling as the address search, but the coordinates are sent as decimal strings.
        val response = StoreTask.getStoreByLatLongApiCall(latitude, longitude, browseStoreId, localActivityContext, this@StoreSelectorFragment)
        response?.observe(this) { jsonObject ->
            if (jsonObject != null) {
                if (jsonObject.isSuccessful && jsonObject.data != null) {
                    //load response For Current Lat Lng
                    parseResponse(jsonObject.data)
                } else {
                    NotifyUser.notifyError(localActivityContext, jsonObject.message, null)
                    loginClickListener.showProgress(false)
                }
            } else {
                loginClickListener.showProgress(false)
            }
        }
    }

    // parse response
    private fun parseResponse(jsonResponse: JsonObject) {
        // Gson Converter for converting JsonObject to User Defined Type Array
        storeArrayList = BaseApiResponse.getResponseArray(jsonResponse.getAsJsonArray("storeList").toString(), StoreModel::class.java)
        // The parsed list also replaces the cached field, so onResume can redisplay it.
        storesDetected(storeArrayList)
    }

    // fetch the store by id, save it and move next if it is got successfully
    private fun setStoreInfo(message: String) {
        // Progress is hidden before the by-id request, so that second call runs with no indicator.
        loginClickListener.showProgress(false)
        // get store by id
        val response = StoreTask.getStoreById(localActivityContext, this@StoreSelectorFragment)
        response?.observe(this) {
            if (it != null) {
                if (it.isSuccessful && it.data != null) {
                    // Only a "store" entry that parses to a non-null store leads to saving and
                    // moving on; otherwise nothing more happens.
                    if (it.data.has("store")) {
                        val store = BaseApiResponse.getResponseObject(StoreModel::class.java, it.data.getAsJsonObject("store"))
                        if (store != null) {
                            // Save store
                            StoreTask.saveStoreObject(store)

                            // Go to moveNext
                            moveNext(message)
                        }
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts run on the same host context and throw ClassCastException if it is not a
        // LoginClickListener Activity.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    // Fragment Creation
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        storeSelectorBinding = FragmentStoreSelectorBinding.inflate(inflater, container, false)

        // Initialize Views
        initViews()

        // Set Click Listener
        initClickListener()

        return storeSelectorBinding.root
    }

    /**
     * Filtering happens in onQueryTextChange instead.
     */
    override fun afterTextChanged(newText: String?) {
        //Do Nothing
    }

    // Show progress and load stores on Fragment Resume
    override fun onResume() {
        super.onResume()
        // Hide Keyboard on Fragment Resume
        SoftKeyboard.hide(localActivityContext)

        // Clear Search Box
        storeSelectorBinding.localSearchViewInclude.localSearchViewInput.setQuery("", false)

        // Progress is shown before branching; every path must eventually call showProgress(false),
        // including the offline branch here.
        loginClickListener.showProgress(true)
        // A cached non-empty list is rebuilt into a fresh adapter without a network call.
        if (storeArrayList != null && storeArrayList!!.size > 0) {
            // Show Store Detected Layout
            storesDetected(storeArrayList)
        } else if (ConnectivityReceiver.isConnected()) {
            // Fetch Store Lists If Empty and Internet Available
            fetchStoreListConditions("")
        } else {
            // When there is no cache and no connection, the user is warned and nothing is fetched.
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
            loginClickListener.showProgress(false)
        }
    }

    // Store item click from the nearest stores list
    override fun onStoreClicked(store: StoreModel?, view: View?) {
        // A null store is ignored, so progress is never shown for it.
        if (store != null) {
            // Only the row's set button makes the store home; any other click opens the details
            // view, whose update result comes back through onDialogDismissed.
            if (view != null && view.id == R.id.store_list_item_set_button) {
                loginClickListener.showProgress(true)
                // Set as Home Store
                setStore(StoreType.HOME, store)
            } else {
                // Open Details of Browse Store
                StoreTask.openDetails(childFragmentManager, this, StoreType.DEFAULT, store)
            }
        }
    }

    // Locate button click listener
    override fun onClick(view: View?) {
        // Request Location Permission
        startLocationPermissionRequest()
    }

    // Move next on Dialog Dismissal if the Store was updated
    override fun onDialogDismissed(updated: Boolean) {
        // An unchanged store keeps the user on this screen.
        if (updated) {
            val message = localContext.resources.getString(R.string.store_updated_successfully)
            // Go to moveNext
            moveNext(message)
        }
    }

    // On Query Text Submitted, Fetch Store List Conditions
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Progress is shown first; the fetch paths or the offline branch below turn it off again.
        loginClickListener.showProgress(true)
        if (ConnectivityReceiver.isConnected()) {
            // A null query turns into the text "null", which is non-empty and so takes the address
            // search.
            fetchStoreListConditions(query.toString())
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
            loginClickListener.showProgress(false)
        }
        return false
    }

    // Filter the StoreList when Query Text is changed
    override fun onQueryTextChange(newText: String?) {
        // Filtering only acts on a loaded list; before the first successful fetch, typing does
        // nothing.
        if (storeListAdapter != null) {
            storeListAdapter!!.filterStores(newText)
        }
    }
}
