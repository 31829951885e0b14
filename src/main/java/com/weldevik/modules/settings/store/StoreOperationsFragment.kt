/*
 * Shows a screen with a list tab and a map tab of stores, loaded either by postcode or by the
 * device's location, and lets the user set a home or browse store or open a store's details. Data
 * flows from fetchStoreListConditions through a StoreTask request into parseResponse and
 * storesDetected, which put the stores into the shared StoreListHolder; loadStore then sends them
 * to the list (populateList) or to the map (loadMap, filterStores, setStoreMarkers), depending on
 * the selected tab. Permission request code 2 leads to a store fetch and code 3 to a map redraw.
 * The holder is cleared when the view is set up and on each pause, so the next list load fetches
 * again. Every lifecycle callback is passed on to the embedded map view.
 */
package com.weldevik.modules.settings.store

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.FragmentStoreOperationLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.BitmapOperations
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.LocationTrack
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import java.util.Locale

/**
 * The host must be an Activity that implements MainActivityInterface, because onAttach casts the
 * context to both. Tab position 0 is the list and position 1 is the map, and several methods rely
 * on those positions.
 */
class StoreOperationsFragment : WeldevikFragment(), View.OnClickListener, PermissionCallback, StoresListAdapter.OnStoreItemClicked, DialogDismiss, WeldevikSearchView.OnSearchQueryListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
    OnMapsSdkInitializedCallback {

    /**
     * Set in onAttach. A host that does not implement the interface fails there with a
     * ClassCastException.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Stays null until onMapReady runs. setStoreMarkers does nothing while it is null, and the
     * permission and tab paths call getMapAsync only when it is still missing.
     */
    private var googleMap: GoogleMap? = null
    private var storeListAdapter: StoresListAdapter? = null

    /**
     * The last parsed store list. onPause sets it back to null, and loadListView uses it to decide
     * whether to fetch again.
     */
    private var storeArraylist: ArrayList<StoreModel>? = null
    /**
     * A separate copy of the parsed stores that the list adapter is built on. It is non-null only
     * after parseResponse has run once.
     */
    private var apiStoreList: ArrayList<StoreModel>? = null
    /**
     * Overwritten from the "tags" argument in initView. It picks the toolbar title and the mode
     * passed to detail dialogs.
     */
    private var storeType: StoreType = StoreType.HOME
    /**
     * Read from the "id" argument. It decides where the Done button navigates and whether
     * storeUpdated clears the search.
     */
    private var fragmentId: FragmentId = FragmentId.DashboardFragment
    private var customerModel: CustomerModel? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: FragmentStoreOperationLayoutBinding
    /**
     * Holds the detail dialog that is open, if any. The dismissal wrapper in openStoreDetail sets
     * it back to null so that another dialog can be opened.
     */
    internal var dialogFragment: DialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already set localActivityContext by the time onCreate runs. The latest
        // renderer is requested, and the result is reported to onMapsSdkInitialized.
        MapsInitializer.initialize(localActivityContext.applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreOperationLayoutBinding.inflate(inflater, container, false)
        MapsInitializer.initialize(localActivityContext)
        initView()
        onClickListener()
        // The map is requested here only when fine location is already granted. Otherwise
        // onPermissionsGranted requests it after the user allows access.
        if (ContextCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.mapStoreOperation.getMapAsync(this)
        }
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        // The map view receives only its own nested bundle, which onSaveInstanceState stored under
        // MAP_VIEW_BUNDLE_KEY.
        binding.mapStoreOperation.onCreate(mapViewBundle)
        // This must come after onClickListener. Adding the first tab to the empty TabLayout
        // selects it, which fires tabSelectedListener and starts the first list load.
        loadView()
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Reuses a map bundle that is already in outState, or creates and attaches a new one,
            // so that the map view writes its state inside outState.
            var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
            if (mapViewBundle == null) {
                mapViewBundle = Bundle()
                outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
            }
            binding.mapStoreOperation.onSaveInstanceState(mapViewBundle)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        binding.mapStoreOperation.onResume()
        super.onResume()
        // This resets the toolbar to the plain store title every time, even when loadView chose
        // the browse title.
        mainActivityInterface.setToolbar(0, 0, R.string.store, false, 0)
        mainActivityInterface.subscribeClick(null)
        // The search text is emptied on every resume, so any earlier filter is dropped.
        binding.localSearchViewInclude.localSearchViewInput.setQuery("", false)
        trackScreenView("Store Location Map", simpleName)
    }

    override fun onStart() {
        binding.mapStoreOperation.onStart()
        super.onStart()
        // Request code 2 makes onPermissionsGranted fetch stores, so each start ends in a fresh
        // fetch once access is granted.
        requestAppPermission(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            2
        )
    }

    override fun onPause() {
        binding.mapStoreOperation.onPause()
        super.onPause()
        // Both the local list and the shared holder are dropped, so loadListView and searchStore
        // have to fetch again after the screen comes back.
        storeArraylist = null
        StoreListHolder.instance(localActivityContext.applicationContext)?.clear()
    }

    override fun onStop() {
        binding.mapStoreOperation.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        binding.mapStoreOperation.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map view is destroyed with the view rather than with the fragment.
        binding.mapStoreOperation.onDestroy()
        // Once the arguments are cleared, a later initView finds no "tags" key. It then leaves
        // fragmentId and storeType at the values already held by this instance.
        arguments?.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.btn_store_operation_done -> {
                // Coming from the dashboard pops the back stack and then opens the dashboard
                // again. Coming from the profile pops the back stack and opens settings, and an
                // IllegalStateException from that transaction is only printed. Any other origin
                // opens the dashboard without popping.
                when (fragmentId) {
                    FragmentId.DashboardFragment -> {
                        mainActivityInterface.setFragment(FragmentId.PopBackStack)
                        mainActivityInterface.setFragment(FragmentId.DashboardFragment)
                    }
                    FragmentId.ProfileFragment -> {
                        try {
                            mainActivityInterface.setFragment(FragmentId.PopBackStack)
                            mainActivityInterface.setFragment(FragmentId.SettingsFragment)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        mainActivityInterface.setFragment(FragmentId.DashboardFragment)
                    }
                }
            }
            // The compass button asks for location again; request code 2 searches near me in
            // onPermissionsGranted.
            R.id.local_search_barcode -> requestAppPermission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                2
            )
        }
    }

    /**
     * The order of the two strings fixes the positions: 0 is the list and 1 is the map.
     */
    private fun initViewTabs() {
        val tabs = arrayOf(
            localActivityContext.resources.getString(R.string.list_view),
            localActivityContext.resources.getString(R.string.map_view)
        )
        loadViewTabs(tabs)
    }

    private fun loadViewTabs(tabs: Array<String>) {
        // Removing the tabs first means that calling this again does not add duplicate tabs.
        binding.globalTabLayoutInclude.globalTabs.removeAllTabs()
        var tab: TabLayout.Tab
        for (tabName in tabs) {
            tab = binding.globalTabLayoutInclude.globalTabs.newTab()
            tab.text = tabName
            binding.globalTabLayoutInclude.globalTabs.addTab(tab)
        }
        binding.globalTabLayoutInclude.globalTabs.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun loadView() {
        // Only HOME gets the store title. Every other store type gets the browse title.
        if (storeType == StoreType.HOME) {
            mainActivityInterface.setToolbar(0, 0, R.string.store, false, 0)
        } else {
            mainActivityInterface.setToolbar(0, 0, R.string.browse_store_title, false, 0)
        }
        initViewTabs()
    }

    override fun onPermissionsGranted(requestCode: Int) {
        //A permission has been granted; execute the appropriate task.
        if (googleMap == null && ContextCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.mapStoreOperation.getMapAsync(this)
        }
        // Code 3 comes from selecting the map tab. Once the map has loaded, the markers are
        // redrawn after 250 ms, and only if the map tab is still selected. If googleMap is still
        // null, the safe call means nothing is scheduled.
        if (requestCode == 3) {
            try {
                if (binding.globalTabLayoutInclude.globalTabs.selectedTabPosition == 1) {
                    googleMap?.setOnMapLoadedCallback { Handler(Looper.getMainLooper()).postDelayed({ loadMap() }, 250) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 2) {
            fetchStoreListConditions("")
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Position 0 shows the list, loads it and applies the current search text again if
            // there is any. Every other position shows the map and asks for location access with
            // code 3, which then redraws the markers.
            when (tab.position) {
                0 -> {
                    binding.mapStoreOperation.visibility = View.GONE
                    binding.llStoreOperationList.visibility = View.VISIBLE
                    loadListView()
                    if (binding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty()) {
                        onQueryTextChange(binding.localSearchViewInclude.localSearchViewInput.searchText)
                    }
                }
                else -> {
                    binding.mapStoreOperation.visibility = View.VISIBLE
                    binding.llStoreOperationList.visibility = View.GONE
                    requestAppPermission(
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                        3
                    )
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * A null store is ignored. A tap on the set button shows the loader here, because setHomeStore
     * hides it but never shows it. Any other tap opens the detail dialog.
     */
    override fun onStoreClicked(storeModel: StoreModel?, view: View?) {
        if (storeModel != null) {
            if (view != null && view.id == R.id.store_list_item_set_button) {
                mainActivityInterface.toggleLoader(true, "")
                setStore(StoreType.HOME, storeModel)
            } else {
                openStoreDetail(childFragmentManager, this, storeType, storeModel)
            }
        }
    }

    /**
     * A tap on the check mark sets the browse store. Any other view opens details through
     * StoreTask rather than through openStoreDetail.
     */
    override fun onStoreChecked(storeModel: StoreModel?, view: View?) {
        if (storeModel != null) {
            if (view != null && view.id == R.id.checked_item) {
                mainActivityInterface.toggleLoader(true, "")
                setStore(StoreType.BROWSE, storeModel)
            } else {
                StoreTask.openDetails(childFragmentManager, this, storeType, storeModel)
            }
        }
    }

    /**
     * The text in the search field is passed as the postcode for the new fetch. With an empty
     * field, the device location or the zip is used instead.
     */
    override fun onDialogDismissed(isDataChanged: Boolean) {
        if (isDataChanged) {
            mainActivityInterface.dataSyncAction(ServiceAction.RESTART)
            mainActivityInterface.toggleLoader(true, "")
            fetchStoreListConditions(binding.localSearchViewInclude.localSearchViewInput.searchText)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // On the list tab the adapter filters its own data. A null or empty query is sent as "",
        // which shows all stores.
        if (binding.globalTabLayoutInclude.globalTabs.selectedTabPosition == 0) {
            if (storeListAdapter != null) {
                if (query != null && query.isNotEmpty()) {
                    storeListAdapter?.filterApiAllStores(query)
                } else {
                    storeListAdapter?.filterApiAllStores("")
                }
            }
        } else {
            // On the map tab the query argument is not used. loadMap reads the search field
            // directly.
            loadMap()
        }
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        // Each change to the text runs the full submit path, so the list or the markers are
        // filtered again on every keystroke.
        onQueryTextSubmit(newText)
    }

    override fun onMapReady(gMap: GoogleMap) {
        try {
            googleMap = gMap
            // A minimum zoom of 2 stops the camera from zooming out past the whole-world view.
            googleMap?.setMinZoomPreference(2f)
            googleMap?.setOnMyLocationButtonClickListener(onMyLocationButtonClickListener)
            googleMap?.setOnMyLocationClickListener(onMyLocationClickListener)
            // The method returns before it enables the my-location layer, which needs a location
            // permission. Code 2 then fetches stores once access is granted.
            if (ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                requestAppPermission(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 2)
                return
            }
            // If Configuration has no instance, the non-null assertion throws here, and the catch
            // block below swallows the error, so the map is left without markers.
            val configuration = Configuration.getInstance()!!
            val currentLocation = configuration.location
            // The camera starts at the location that fetchStoreListConditions last cached, if any.
            // Once markers exist, updateCameraWithMarkers moves it again to fit them.
            if (currentLocation != null) {
                val location = LatLng(currentLocation.latitude, currentLocation.longitude)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
            }
            googleMap?.isMyLocationEnabled = true
            googleMap?.setOnInfoWindowClickListener(this)
            googleMap?.uiSettings?.isZoomGesturesEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            loadMap()
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMap() {
        // Markers come from the shared holder, filtered by whatever is in the search field at this
        // moment.
        setStoreMarkers(filterStores(binding.localSearchViewInclude.localSearchViewInput.searchText))
    }

    /**
     * Only loadListView calls this, with a null postcode. It uses the holder when it has stores
     * and fetches with "" when it is empty.
     */
    private fun searchStore(activity: Activity, pinCode: String?) {
        if (pinCode != null) {
            fetchStoreListConditions(pinCode)
        } else {
            val storeHolder = StoreListHolder.instance(activity.applicationContext).storeList
            if (storeHolder.size <= 0) {
                fetchStoreListConditions("")
            } else {
                loadStore(storeHolder)
            }
        }
    }

    private fun loadStore(stores: ArrayList<StoreModel>?) {
        storeArraylist = stores
        // On the list tab the list is rebuilt from apiStoreList when one exists. Otherwise
        // loadListView is called. On the map tab the markers are redrawn. The loader is hidden in
        // every case.
        if (binding.globalTabLayoutInclude.globalTabs.selectedTabPosition == 0) {
            if (apiStoreList != null) populateList() else loadListView()
        } else {
            loadMap()
        }
        mainActivityInterface.toggleLoader(false, "")
    }

    private fun storeUpdated() {
        // Tells the host to restart its data sync after a home or browse store has been set.
        mainActivityInterface.dataSyncAction(ServiceAction.RESTART)
        // The search is cleared and the holder is cleared later only when the screen was opened
        // from the dashboard. For any other origin, only the sync restart happens.
        if (fragmentId == FragmentId.DashboardFragment) {
            binding.localSearchViewInclude.localSearchViewInput.setQuery("", true)
            mainActivityInterface.toggleLoader(false, "")
            // The 800 ms delay lets the list refresh finish before the holder is cleared; it is
            // skipped if the screen changed or the holder was refilled in the meantime.
            val storesBefore = StoreListHolder.instance(localActivityContext)?.stores
            Handler(Looper.getMainLooper()).postDelayed({
                // The check uses ===, which compares references. Any list assigned to the holder
                // in the meantime, such as the one from storesDetected, stops the clear, even if
                // its contents are equal.
                if (fragmentId == FragmentId.DashboardFragment && StoreListHolder.instance(localActivityContext)?.stores === storesBefore) {
                    StoreListHolder.instance(localActivityContext)?.clear()
                }
            }, 800)
        }
    }

    private fun filterStores(searchValue: String?): ArrayList<StoreModel>? {
        // When the holder has no store list at all, this empty list is returned, so the map shows
        // no markers.
        var filteredArrayList: ArrayList<StoreModel>? = ArrayList()
        if (StoreListHolder.instance(localContext)?.stores != null) {
            var storeArrayList: ArrayList<StoreModel>? = ArrayList()
            val apiStoreArrayList = StoreListHolder.instance(localContext)?.stores
            if (apiStoreArrayList != null) {
                storeArrayList = ArrayList(apiStoreArrayList)
            }
            var searchQuery = searchValue
            if (searchQuery == null || searchQuery.isEmpty()) {
                // An empty or null query returns a copy of every store in the holder, not a
                // filtered list.
                return storeArrayList
            }
            // Trims spaces and control characters from both ends. For example, " main " becomes
            // "main", which matches a store named "Main Street".
            searchQuery = searchQuery.trim { it <= ' ' }
            if (storeArrayList != null) {
                for (store in storeArrayList) {
                    if (storeMatched(searchQuery, store)) {
                        filteredArrayList?.add(store)
                    }
                }
            }
        }
        return filteredArrayList
    }

    /**
     * Case-insensitive substring match on the name, then on both app titles. A null app title
     * never matches.
     */
    private fun storeMatched(searchQuery: String, store: StoreModel): Boolean {
        // Both sides are lowercased with Locale.ROOT, so the match does not change with the device
        // language.
        return if (store.storeName?.lowercase(Locale.ROOT)?.contains(searchQuery.lowercase(Locale.ROOT)) == true) {
            true
        } else store.appTitle1?.lowercase(Locale.ROOT)?.contains(searchQuery.lowercase(Locale.ROOT)) == true ||
                store.appTitle2?.lowercase(Locale.ROOT)?.contains(searchQuery.lowercase(Locale.ROOT)) == true
    }

    private fun loadListView() {
        // The loader is hidden either by populateList or, on the fetch path, by loadStore and the
        // request callbacks.
        mainActivityInterface.toggleLoader(true, "")
        if (storeArraylist != null && storeArraylist!!.isNotEmpty()) {
            populateList()
        } else {
            searchStore(localActivityContext, null)
        }
    }

    private fun populateList() {
        // Throws if no response has been parsed yet; populateList runs only after a response has
        // been parsed.
        val storeList = apiStoreList!!
        // A new adapter is built on every call, from apiStoreList rather than from the holder.
        storeListAdapter = StoresListAdapter(storeList, this, localActivityContext.applicationContext)
        // This uses a plain vertical linear layout manager.
        val boxLayoutManager = object : LinearLayoutManager(localActivityContext.applicationContext) {}
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        showStoreList(boxLayoutManager)
        mainActivityInterface.toggleLoader(false, "")
    }

    private fun showStoreList(boxLayoutManager: RecyclerView.LayoutManager) {
        // Only the top padding is set, to the activity's vertical margin. The other sides are set
        // to zero.
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0,
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.context.resources.getDimension(R.dimen.activity_vertical_margin).toInt(), 0, 0
        )
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = boxLayoutManager
        val controller = AnimationUtils.loadLayoutAnimation(localActivityContext.applicationContext, R.anim.layout_fall_down)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutAnimation = controller
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = DefaultItemAnimator()
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = storeListAdapter
        // The new adapter is filtered by the text already in the search field straight away, so a
        // rebuilt list still matches the query.
        storeListAdapter?.filterApiAllStores(binding.localSearchViewInclude.localSearchViewInput.searchText)
    }

    private fun setStoreMarkers(stores: ArrayList<StoreModel>?) {
        if (googleMap == null) {
            return
        }
        // GoogleMap.clear removes every marker and shape, including circles drawn by
        // onMyLocationClickListener. With an empty list the map is left cleared and the camera
        // does not move.
        googleMap?.clear()
        if (stores != null && stores.size > 0) {
            val markers: ArrayList<Marker?> = arrayListOf()
            for (store in stores) {
                // A null store name becomes an empty marker title. onInfoWindowClick later matches
                // stores by that title.
                val marker = addMarker(store.latitude, store.longitude, store.storeName ?: "", store.address, store.isHomeStore, store.isBrowseStore)
                markers.add(marker)
            }
            updateCameraWithMarkers(markers)
        }
    }

    private fun updateCameraWithMarkers(markers: ArrayList<Marker?>?) {
        // This undoes the minimum zoom of 15 set by the my-location button, so the camera can zoom
        // out to fit every marker.
        googleMap?.resetMinMaxZoomPreference()
        val builder = LatLngBounds.Builder()
        if (markers != null) {
            for (marker in markers) {
                builder.include(marker!!.position)
            }
        }

        val bounds = builder.build()

        // The bounds fit every marker with 5 pixels of padding.
        val callback = GoogleMap.OnMapLoadedCallback {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5))
        }
        try {
            // A move to bounds fails with an exception when the map has not been laid out yet. The
            // failure is only printed, and the callback set in the finally block applies the
            // bounds once the map has loaded.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5))
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Apply the bounds again once the map has finished loading
            googleMap?.setOnMapLoadedCallback(callback)
        }
    }

    private fun addMarker(latitude: Double, longitude: Double, name: String, description: String?, isHomeStore: Boolean, isBrowserStore: Boolean): Marker? {
        val item = LatLng(latitude, longitude)
        val options = MarkerOptions()
        options.position(item)
        options.title(name)
        options.snippet(description)
        // A home store takes priority over a browse store. A store that is both gets the home
        // icon.
        when {
            isHomeStore -> {
                val icon = BitmapOperations.getBitmapOfVectorDrawable(localActivityContext.applicationContext, R.drawable.ic_home_store_marker)
                options.icon(icon?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
            isBrowserStore -> {
                val icon = BitmapOperations.getBitmapOfVectorDrawable(localActivityContext.applicationContext, R.drawable.ic_browse_store_marker)
                options.icon(icon?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
            else -> {
                val icon = BitmapOperations.getBitmapOfVectorDrawable(localActivityContext.applicationContext, R.drawable.ic_store_marker)
                options.icon(icon?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
        }
        // Returns null while googleMap is null.
        return googleMap?.addMarker(options)
    }

    override fun onInfoWindowClick(marker: Marker) {
        val storeList = StoreListHolder.instance(localActivityContext.applicationContext)?.stores
        var storeModel: StoreModel? = null
        // The marker title is the store name given in setStoreMarkers.
        val title: String = marker.title ?: ""
        if (storeList != null) {
            for (store in storeList) {
                // The first store whose name equals the title is opened, so when two stores share
                // a name, the first one in the holder is always chosen.
                if (store.storeName.equals(title)) {
                    storeModel = store
                    break
                }
            }
        }
        if (storeModel != null) {
            openStoreDetail(childFragmentManager, this, storeType, storeModel)
        }
    }

    private val onMyLocationButtonClickListener: GoogleMap.OnMyLocationButtonClickListener =
        GoogleMap.OnMyLocationButtonClickListener {
            // Return false so that we don't consume the event and the default behavior still occurs
            // (the camera animates to the user's current position).
            googleMap?.setMinZoomPreference(15f)
            false
        }

    private val onMyLocationClickListener: GoogleMap.OnMyLocationClickListener = GoogleMap.OnMyLocationClickListener { location ->
        googleMap!!.setMinZoomPreference(2f)
        val circleOptions = CircleOptions()
        circleOptions.center(LatLng(location.latitude, location.longitude))
        // The radius is in metres, so the circle is 200 m around the reported position. The
        // circles add up with each click until the next GoogleMap.clear.
        circleOptions.radius(200.0)
        circleOptions.fillColor(Color.RED)
        circleOptions.strokeWidth(6f)
        googleMap!!.addCircle(circleOptions)
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // This only logs which renderer the Maps SDK chose, after the call in onCreate.
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d("MapsDemo", "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logger.d("MapsDemo", "The legacy version of the renderer is used.")
        }
    }

    private fun initView() {
        AppPreferences.initialize(localContext)
        customerModel = AppPreferences.customer

        val fragmentIdPassed = arguments
        // The arguments are read only when "tags" is present. "id" must then be present as well,
        // or the non-null assertion throws.
        if (fragmentIdPassed != null && fragmentIdPassed.containsKey("tags")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragmentId = fragmentIdPassed.getSerializable("id", FragmentId::class.java)!!
                storeType = fragmentIdPassed.getSerializable("tags", StoreType::class.java)!!
            } else {
                fragmentId = (fragmentIdPassed.getSerializable("id") as FragmentId?)!!
                storeType = (fragmentIdPassed.getSerializable("tags") as StoreType?)!!
            }
        }

        // Clearing the holder here makes the first list load fetch from the server instead of
        // showing stores left from an earlier visit.
        StoreListHolder.instance(localActivityContext.applicationContext)?.clear()

        binding.localSearchViewInclude.localSearchBarcode.visibility = View.VISIBLE
        binding.localSearchViewInclude.localSearchBarcode.setImageResource(R.drawable.ic_compass_button)

        binding.storeListItemLayoutInclude.storeListItem.visibility = View.GONE

        val searchInput: WeldevikSearchView = binding.localSearchViewInclude.localSearchViewInput
        searchInput.setHint(localActivityContext.resources.getString(R.string.store_search_hint))

        // The 116 dp margin leaves room for the visible bottom sheet, and the 60 dp margin is used
        // when it is hidden.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(60)
        }
        binding.globalTabLayoutInclude.globalTabs.setTabTextColors(
            ContextCompat.getColor(localContext, R.color.textPrimary),
            ContextCompat.getColor(localContext, R.color.action_link_color)
        )
        binding.localSearchViewInclude.localSearchBarcode.setColorFilter(ContextCompat.getColor(localContext, R.color.iconColor))
        binding.btnStoreOperationDone.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        binding.btnStoreOperationDone.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
    }

    private fun bottomViewAdjustOnV4(number: Int) {
        // Converts dp to pixels and rounds to the nearest value. For example, 116 dp at density
        // 3.0 gives 348 + 0.5, which is 348 px.
        val defaultMargin = (number * (localContext.resources.displayMetrics.density) + 0.5f).toInt()
        // The whole layout params object is replaced with MATCH_PARENT FrameLayout params, so only
        // the bottom margin comes from this method.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, 0, 0, defaultMargin)
        binding.llStoreOperationsMainContainer.layoutParams = layoutParams
    }

    private fun onClickListener() {
        // The tab listener has to be registered before loadView adds the tabs, or the first
        // automatic tab selection would be missed.
        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(tabSelectedListener)
        binding.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)
        binding.btnStoreOperationDone.setOnClickListener(this)
        binding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        // The bottom sheet callback is only attached when the white-label configuration enables
        // the V4 menu.
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
        if (whiteLabelConfig.isEnableV4Menu) {
            // The callback is added on a static bottom sheet behaviour every time views are
            // created, and taken off again when the view is destroyed.
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // An expanded or collapsed sheet counts as visible and gets the 116 dp margin.
                    // Dragging, settling and hidden states get 60 dp.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(60)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
            addMainSheetCallback(callback)
        }
    }

    private fun fetchStoreListConditions(pinCode: String?) {
        // A stored customer is required. Without one, the non-null assertion throws.
        val customerModel: CustomerModel = AppPreferences.getCustomer(localActivityContext.applicationContext)!!
        // Only a null postcode falls back to the customer's zip. An empty string is kept as it is,
        // so the code can try the location first.
        var queryPin = pinCode ?: customerModel.zip!!
        var location: Location?
        var latLng = LatLng(0.0, 0.0)
        val lcTrack = LocationTrack(localActivityContext)
        location = lcTrack.getLocation()
        if (location != null) {
            val configuration = Configuration.getInstance()
            // The device location is cached in Configuration, and onMapReady later centres the
            // camera on it.
            configuration!!.location = location
            latLng = LatLng(location.latitude, location.longitude)
        }
        when {
            queryPin.isNotEmpty() -> {
                getStoreByAddressApiCall(queryPin, customerModel.browseStoreId.toString())
            }
            latLng.longitude != 0.0 && latLng.latitude != 0.0 -> {
                getStoreByLatLongApiCall(latLng.latitude.toString(), latLng.longitude.toString(), customerModel.browseStoreId.toString())
            }
            else -> {
                if (queryPin.isEmpty()) queryPin = customerModel.zip!!
                getStoreByAddressApiCall(queryPin, customerModel.browseStoreId.toString())
            }
        }
    }

    private fun getStoreByAddressApiCall(address: String, browseStoreId: String) {
        mainActivityInterface.toggleLoader(true, null)
        StoreTask.getStoreByAddressApiCall(
            address, browseStoreId, localActivityContext, this
        )?.observe(this@StoreOperationsFragment) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    parseResponse(response.data!!)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String) {
        mainActivityInterface.toggleLoader(true, null)
        // This follows the same handling as the address search, but with the coordinates passed as
        // strings.
        StoreTask.getStoreByLatLongApiCall(
            latitude, longitude, browseStoreId, localActivityContext, this
        )?.observe(this@StoreOperationsFragment) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    parseResponse(response.data!!)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    private fun parseResponse(jsonResponse: JsonObject) {
        // The "storeList" array is serialised back to a string and then parsed into StoreModel
        // objects.
        storeArraylist = BaseApiResponse.getResponseArray(jsonResponse.getAsJsonArray("storeList").toString(), StoreModel::class.java)
        // apiStoreList is a separate list object from the one given to the holder, though both
        // hold the same StoreModel elements.
        apiStoreList = ArrayList()
        if (storeArraylist != null) {
            apiStoreList!!.addAll(storeArraylist!!)
        }
        // An empty list is still passed on when parsing yields null, so the loader is hidden and
        // the views are updated.
        storesDetected(storeArraylist ?: ArrayList())
    }

    private fun storesDetected(storeArrayList: ArrayList<StoreModel>) {
        // The list is written to the shared holder and read back from it. An empty list is used
        // when the holder instance is null.
        StoreListHolder.instance(localActivityContext.applicationContext)?.stores = storeArrayList
        val stores = StoreListHolder.instance(localActivityContext.applicationContext)?.stores
        loadStore(stores ?: ArrayList())
    }

    private fun setStore(storeType: StoreType, store: StoreModel) {
        // Every type other than HOME is treated as a browse store.
        if (storeType == StoreType.HOME) {
            setHomeStore(store)
        } else {
            setBrowseStore(store)
        }
    }

    private fun setHomeStore(store: StoreModel) {
        // The loader is shown by the caller, onStoreClicked, unlike in setBrowseStore. A
        // successful response without a "store" object only hides the loader.
        StoreTask.setHomeStore(store, localActivityContext, this).observe(this) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null) {
                if (response.isSuccessful) {
                    if (response.data != null && response.data!!.has("store")) {
                        val model = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))
                        if (model != null) {
                            // The returned store details are saved before getStore refreshes the
                            // rest.
                            StoreTask.setStoreDetails(model, customerModel, localContext)
                            getStore(response.message ?: "")
                        }
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    private fun setBrowseStore(store: StoreModel) {
        mainActivityInterface.toggleLoader(true, null)
        StoreTask.setBrowseStore(store, localActivityContext, this).observe(this) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null) {
                if (response.isSuccessful) {
                    if (response.data != null && response.data!!.has("store")) {
                        val model = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))
                        if (model != null) {
                            StoreTask.setStoreDetails(model, customerModel, localContext)
                            getStore(response.message ?: "")
                        }
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /**
     * The message from the set-store response is passed on for the success toast. The details
     * request starts first, then the sync is restarted and the holder cleared, and then a new list
     * fetch uses the location, or the zip when there is none.
     */
    private fun getStore(message: String) {
        getStoreByIdCall(message)
        storeUpdated()
        StoreListHolder.instance(localActivityContext.applicationContext)?.clear()
        fetchStoreListConditions("")
    }

    private fun getStoreByIdCall(message: String) {
        // Observed by the activity, so that a Done tapped before the answer still saves the new store's details.
        StoreTask.getStoreById(localActivityContext, this)?.observe(requireActivity()) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null) {
                if (response.isSuccessful) {
                    if (response.data != null && response.data!!.has("store")) {
                        val model = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))
                        if (model != null) {
                            StoreTask.saveStoreObject(model)
                        }
                    }
                    // The success toast shows the message from the earlier set-store call, not the
                    // message of this response.
                    NotifyUser.notifySuccess(localActivityContext, message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    private fun openStoreDetail(fragManager: FragmentManager?, dialogDismissListener: DialogDismiss?, storeType: StoreType?, store: StoreModel) {
        // The open dialog is dismissed first. A new dialog is shown only if the field is null by
        // the second check, and the field is cleared only by the wrapper listener below.
        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }
        if (dialogFragment == null) {
            val instance = StoreDetailsDialogFragment.getInstance(
                object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        dialogFragment = null
                        dialogDismissListener?.onDialogDismissed(updated)
                    }
                },
                storeType ?: StoreType.HOME, store, true
            )
            dialogFragment = instance
            instance?.show(fragManager!!, null)
        }
    }

    override fun afterTextChanged(newText: String?) {
    }

    companion object {
        /**
         * The key for the nested bundle that holds the map view's saved state.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "MAP_VIEW_BUNDLE_KEY"
        /**
         * The screen name sent with trackScreenView in onResume.
         */
        private val simpleName: String = StoreOperationsFragment::class.java.simpleName
    }
}
