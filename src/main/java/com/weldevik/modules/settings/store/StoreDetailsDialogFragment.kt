/*
 * Shows one store's name, address, hours, phone and map in a full-screen dialog, and lets the user
 * make it the home or browse store. getInstance puts the store in the arguments and sets companion
 * state that every instance shares: the dismiss listener, the store type and the inner-screen
 * flag. onCreateView reads both to choose which buttons show, and it turns the hours string into
 * rows. A button click runs setStore, whose result leads to getStoreByIdCall and then moveNext.
 * The embedded map view gets each lifecycle call forwarded from the fragment, and onMapReady
 * places the marker.
 */
package com.weldevik.modules.settings.store

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.StoreDetailsFragmentLayoutBinding
import com.weldevik.dialogs.ToastResponse
import com.weldevik.logger.Logger
import com.weldevik.models.StoreModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.BitmapOperations
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

import java.util.LinkedHashMap

class StoreDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, OnMapReadyCallback,
    OnSwipeTouchListener.SwipeListener, GoogleMap.OnMapLongClickListener, View.OnLongClickListener,
    OnMapsSdkInitializedCallback {
    private val TAG = StoreDetailsDialogFragment::class.java.simpleName
    /**
     * Read from the arguments in onCreateView; when it stays null the dialog dismisses itself
     * there.
     */
    private var store: StoreModel? = null
    /**
     * Holds the hours as one plain text when makeDateFormat finds no "day|hours" pairs;
     * createStoreRow shows it under a single "every day" label.
     */
    private var storeHours: String? = null
    /**
     * Passed to the dismiss listener by dismiss(); it is set only by moveNext on the inner-screen
     * path, so every other dismissal reports false.
     */
    private var updated = false
    /**
     * Stays null until onMapReady runs, so the location button and the marker code check it or run
     * only after that callback.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Key of the nested bundle that holds the map view's own saved state inside the fragment's
     * state bundle.
     */
    private val MAP_VIEW_BUNDLE_KEY = "STORE_MAP_VIEW_BUNDLE_KEY"
    /**
     * Both context fields are set in onAttach, which runs before onCreate and onCreateView, where
     * they are first read.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    /**
     * Day-to-hours pairs in the order they appear in the source string; when set, createStoreRow
     * prefers it over storeHours.
     */
    private var linkedHashMapStoreHours: LinkedHashMap<String, String>? = null
    private lateinit var binding: StoreDetailsFragmentLayoutBinding
    /**
     * Set only when the host activity implements LoginClickListener; when it is null, moveNext
     * outside the inner screen only saves the preference.
     */
    private var loginClickListener: LoginClickListener? = null

    /**
     * Ends the flow after a store is saved: on an inner screen it marks the result as updated so
     * dismiss() reports true, and otherwise it records the "store" preference and hands the server
     * message to the login listener.
     */
    private fun moveNext(message: String) {
        if (isInnerScreen) {
            updated = true
            dismiss()
        } else {
            AppPreferences.save("store", true)
            loginClickListener?.moveNext(message, true)
        }
    }

    // Parses "day|hours" entries separated by commas; anything else is kept as a single text
    private fun makeDateFormat(storeHourDates: String) {
        // Example: "Mon|9-5,Tue|10-6" gives the map {Mon=9-5, Tue=10-6}, and "Mon|9-5" gives a
        // one-entry map. A text such as "Open daily" stays whole in storeHours. A repeated day
        // keeps its first position but takes the later hours, and "a|b|c" keeps only "b".
        try {
            if (storeHourDates.contains(",")) {
                val storeTimings = storeHourDates.split(",").toTypedArray()
                if (storeHourDates.contains("|")) {
                    // A fresh map is made before the loop, so a repeated call replaces the earlier
                    // pairs instead of adding to them.
                    linkedHashMapStoreHours = LinkedHashMap()
                    for (storeTiming in storeTimings) {
                        val storeTimings2 = storeTiming.split("|").toTypedArray()
                        // An entry without "|" in a comma list, such as "Mon|9-5,Closed", has no
                        // index 1, so this throws and the catch below falls back to plain text.
                        linkedHashMapStoreHours!![storeTimings2[0]] = storeTimings2[1]
                    }
                } else {
                    storeHours = storeHourDates
                }
            } else {
                if (storeHourDates.contains("|")) {
                    val storeTimings = storeHourDates.split("|").toTypedArray()
                    linkedHashMapStoreHours = LinkedHashMap()
                    linkedHashMapStoreHours!![storeTimings[0]] = storeTimings[1]
                } else {
                    storeHours = storeHourDates
                }
            }
        } catch (e: Exception) {
            // Clears any pairs already stored, so a parse failure never leaves a half-filled map
            // beside the plain text.
            linkedHashMapStoreHours = null
            storeHours = storeHourDates
            e.printStackTrace()
        }
    }

    /**
     * Appends rows to the hours layout without clearing it, one per map entry in insertion order.
     * With no map it adds one "every day" row for non-empty plain text, and with neither it adds
     * nothing.
     */
    private fun createStoreRow(rootView: View) {
        val storeHoursMainLayout: LinearLayout =
            rootView.findViewById(R.id.ll_store_hours_main_layout) as LinearLayout
        if (null != linkedHashMapStoreHours) {
            for (day in linkedHashMapStoreHours!!.keys) {
                val inflator = localContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the row's layout params are set when addView
                // attaches it.
                val storeHoursRow = inflator.inflate(R.layout.store_hours_layout, null)
                val storeDay = storeHoursRow.findViewById(R.id.tv_store_day) as TextView
                val storeHours = storeHoursRow.findViewById(R.id.tv_store_hours) as TextView
                storeDay.text = day
                storeHours.text = linkedHashMapStoreHours!![day].toString()
                storeHoursMainLayout.addView(storeHoursRow)
            }
        } else if (null != storeHours && storeHours!!.isNotEmpty()) {
            val inflator = localContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val storeHoursRow = inflator.inflate(R.layout.store_hours_layout, null)
            val storeDay = storeHoursRow.findViewById(R.id.tv_store_day) as TextView
            // This local shadows the storeHours field, which is why the text below reads
            // this.storeHours.
            val storeHours = storeHoursRow.findViewById(R.id.tv_store_hours) as TextView
            storeDay.text = localContext.resources.getString(R.string.every_day)
            storeHours.text = this.storeHours
            storeHoursMainLayout.addView(storeHoursRow)
        }
    }

    /**
     * Shows or hides both the overlay layout and its bar; hiding sets GONE before smoothToHide, so
     * the bar disappears at once.
     */
    private fun progressVisible(visible: Boolean) {
        if (!visible) {
            binding.globalProgressDialogInclude.coreProgressBar.visibility = GONE
            binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = GONE
        } else {
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = VISIBLE
            binding.globalProgressDialogInclude.coreProgressBar.visibility = VISIBLE
            binding.globalProgressDialogInclude.coreProgressBar.smoothToShow()
        }
    }

    /**
     * Fills the header and the phone row from store and starts loading the map; onCreateView calls
     * it only when store is non-null.
     */
    private fun setFieldData() {
        // toString() on a null name yields the text "null", and string concatenation does the same
        // for a null address.
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            store?.storeName.toString() + "\n" + store?.address
        if (null != store?.storeHours && !TextUtils.isEmpty(store?.storeHours)) {
            binding.llStoreDetailsHours.visibility = VISIBLE
        } else {
            binding.llStoreDetailsHours.visibility = GONE
        }
        if (null != store?.phone && !TextUtils.isEmpty(store?.phone)) {
            binding.llStoreDetailsPhone.visibility = VISIBLE
            // Click and long-click handlers are attached only when a phone number exists, so an
            // empty number never dials or copies.
            binding.storeDetailsDialogStoreTelephone.setOnClickListener(this)
            binding.storeDetailsDialogStoreTelephone.setOnLongClickListener(this)
        } else {
            binding.llStoreDetailsPhone.visibility = GONE
        }
        binding.storeDetailsDialogStoreTelephone.text = store?.phone.toString()
        // Map loading is asynchronous; onMapReady receives the map and calls setMarker(false).
        binding.storeDetailsDialogStoreMap.getMapAsync(this)
    }


    @Suppress("unused")
    private fun setMarker(moveCamera: Boolean) {
        if (!moveCamera) {
            googleMap?.uiSettings?.isZoomGesturesEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            if (null != store) {
                val latLng = LatLng(store!!.latitude, store!!.longitude)
                val markerOptions = MarkerOptions()
                markerOptions.position(latLng)
                // The vector drawable is turned into a bitmap; if that returns null, icon(null)
                // leaves the map SDK's default marker.
                val smallMarker = BitmapOperations.getBitmapOfVectorDrawable(
                    localActivityContext.applicationContext,
                    R.drawable.ic_store_marker
                )
                markerOptions.icon(smallMarker?.let { BitmapDescriptorFactory.fromBitmap(it) })
                googleMap?.addMarker(markerOptions)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                // A minimum zoom of 16 keeps the camera close around the store, because the user
                // cannot zoom out past it.
                googleMap?.setMinZoomPreference(16f)
                googleMap?.setOnMapLongClickListener(this)
            }
        } else {
            if (null != store) {
                val latLng = LatLng(store!!.latitude, store!!.longitude)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                googleMap?.setMinZoomPreference(16f)
            }
        }
        // Returns early unless fine or coarse location is granted; with either one granted, the
        // my-location layer is set off.
        if (ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No location permission granted
            return
        }
        googleMap?.isMyLocationEnabled = false
    }

    /**
     * Sends HOME to the home-store task and any other type to the browse-store task.
     */
    private fun setStore(storeType: StoreType, store: StoreModel) {
        if (storeType === StoreType.HOME) {
            setHomeStore(store)
        } else {
            setBrowseStore(store)
        }
    }

    /**
     * Observes the task's LiveData for this fragment's lifecycle. On success it parses the "store"
     * object, saves it with the current customer and then fetches the full store by id. On failure
     * it hides the progress and shows the server message.
     */
    private fun setHomeStore(store: StoreModel) {
        StoreTask.setHomeStore(store, localActivityContext, this)
            .observe(this) { response: BaseApiResponse? ->
                if (null != response) {
                    if (response.isSuccessful && null != response.data) {
                        val storeObject = BaseApiResponse.getResponseObject(
                            StoreModel::class.java,
                            response.data!!.getAsJsonObject("store")
                        )
                        // When the response has no parsable "store" object, nothing more happens
                        // and getStoreByIdCall is not made.
                        if (null != storeObject) {
                            val customer = this.getCustomer()
                            StoreTask.setStoreDetails(
                                storeObject!!,
                                customer,
                                localContext
                            )
                            getStoreByIdCall()
                        }
                    } else {
                        progressVisible(false)
                        NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                    }
                }
            }
    }

    /**
     * Same flow as setHomeStore, but through the browse-store task.
     */
    private fun setBrowseStore(store: StoreModel) {
        StoreTask.setBrowseStore(store, localActivityContext, this)
            .observe(this) { response: BaseApiResponse? ->
                if (null != response) {
                    if (response.isSuccessful && null != response.data) {
                        val storeObject = BaseApiResponse.getResponseObject(
                            StoreModel::class.java,
                            response.data!!.getAsJsonObject("store")
                        )
                        if (null != storeObject) {
                            val customer = this.getCustomer()
                            StoreTask.setStoreDetails(
                                storeObject!!,
                                customer,
                                localContext
                            )
                            getStoreByIdCall()
                        }
                    } else {
                        progressVisible(false)
                        NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                    }
                }
            }
    }

    /**
     * Runs after a store is set. A successful response with a "store" object is saved and then
     * passed to moveNext, and a failure shows the message. A success without "store", a null
     * LiveData or a null response leaves the dialog as it is.
     */
    private fun getStoreByIdCall() {
        val response = StoreTask.getStoreById(localActivityContext, this)
        response?.observe(
            this
        ) { response: BaseApiResponse? ->
            if (null != response) {
                if (response.isSuccessful) {
                    if (null != response.data && response.data!!.has("store")) {
                        val storeLight = BaseApiResponse.getResponseObject(
                            StoreModel::class.java,
                            response.data!!.getAsJsonObject("store")
                        )
                        if (null != storeLight) {
                            StoreTask.saveStoreObject(storeLight)
                        }
                        // A null server message becomes an empty string for moveNext.
                        moveNext(response.message ?: "")
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the login listener only if it implements LoginClickListener.
        if (context is LoginClickListener) {
            loginClickListener = context
        }
        localContext = context
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the latest map renderer before the map view is created in onCreateView; the
        // result is logged by onMapsSdkInitialized.
        MapsInitializer.initialize(
            localActivityContext.applicationContext,
            MapsInitializer.Renderer.LATEST, this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoreDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        // The map view must get onCreate with its own saved bundle (null on first launch) before
        // any other lifecycle call is forwarded to it.
        binding.storeDetailsDialogStoreMap.onCreate(mapViewBundle)
        binding.storeDetailsDialogLocation.setOnClickListener(this)
        binding.storeDetailsDialogLocation.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                localActivityContext,
                R.color.grey_color_e5
            )
        )
        // getInstance always puts the "store" key, even for a null store, so a null store reaches
        // the null check below and dismisses.
        if (null != arguments && requireArguments().containsKey("store")) {
            store = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("store", StoreModel::class.java)
            } else {
                requireArguments().getParcelable("store")
            }
            if (null == store) {
                dismiss()
            } else {
                Logger.e(TAG, "store selected: " + Gson().toJson(store))
                setFieldData()
            }
        } else {
            dismiss()
        }

        // For DEFAULT, only the home button shows, labelled "set store". The shared storeType then
        // becomes HOME, so any later instance built without a new getInstance call takes the other
        // branch.
        if (storeType === StoreType.DEFAULT) {
            binding.storeDetailsFragmentHomeButton.text =
                localContext.resources.getText(R.string.set_store)
            binding.storeDetailsFragmentHomeButton.visibility = VISIBLE
            binding.storeDetailsDialogBrowseButton.visibility = GONE
            storeType = StoreType.HOME
            binding.storeDetailsFragmentHomeButton.setOnClickListener(this)
        } else {
            // store is non-null on this path only if the arguments held a store; when they did
            // not, dismiss() has already run above and a missing store counts as not a home store.
            if (store?.isHomeStore == true) {
                binding.storeDetailsFragmentHomeButton.visibility = GONE
                binding.storeDetailsDialogBrowseButton.visibility = GONE
            } else {
                // For BROWSE, the home button is relabelled "browse here" and the browse button
                // hides; its clicks still reach the home-button branch of onClick and send
                // StoreType.HOME.
                if (storeType === StoreType.BROWSE) {
                    binding.storeDetailsDialogBrowseButton.visibility = GONE
                    binding.storeDetailsFragmentHomeButton.text =
                        resources.getString(R.string.browse_here)
                } else {
                    binding.storeDetailsDialogBrowseButton.visibility = VISIBLE
                }
                binding.storeDetailsFragmentHomeButton.setOnClickListener(this)
                binding.storeDetailsDialogBrowseButton.setOnClickListener(this)
            }
        }
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        // A swipe on the main layout reaches the SwipeListener methods below, and only a downward
        // swipe dismisses.
        binding.storeDetailsMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        // Hours are parsed before createStoreRow, because the rows are built from the map or text
        // that makeDateFormat leaves.
        if (null != store?.storeHours) {
            makeDateFormat(store?.storeHours!!)
        }
        createStoreRow(binding.root)
        // With the white-label V4 menu enabled, both buttons and the clock and phone icons take
        // the shared button and icon colours.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            binding.storeDetailsDialogBrowseButton.setBackgroundColor(ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor))
            binding.storeDetailsDialogBrowseButton.setTextColor(ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksTextColor))
            binding.storeDetailsFragmentHomeButton.setBackgroundColor(ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor))
            binding.storeDetailsFragmentHomeButton.setTextColor(ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksTextColor))

            binding.ivClock.setColorFilter(ContextCompat.getColor(this.localContext, R.color.iconColor))
            binding.ivPhone.setColorFilter(ContextCompat.getColor(this.localContext, R.color.iconColor))
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a nested bundle under the map key or creates one, so the map view writes into the
        // same bundle that onCreateView reads back.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.storeDetailsDialogStoreMap.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        binding.storeDetailsDialogStoreMap.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.storeDetailsDialogStoreMap.onStop()
    }

    override fun onPause() {
        // Pause and destroy reach the map view before super, while resume, stop and low memory
        // reach it after super.
        binding.storeDetailsDialogStoreMap.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.storeDetailsDialogStoreMap.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.storeDetailsDialogStoreMap.onLowMemory()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog gets a plain full-size layout at first; the fragment's own view from
        // onCreateView is what the user sees.
        val layout = LinearLayout(localActivityContext)
        layout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog =
            Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window
        // Transparent background, full-screen size and a slide animation make the dialog look like
        // a full-screen sheet.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations =
            R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Notifies the shared listener once with updated and then clears it, so later calls only
     * dismiss. NullPointerException and IllegalStateException from super.dismiss, such as a
     * dismiss after state is saved, are caught and printed.
     */
    override fun dismiss() {
        try {
            if (null != storeDetailsDismiss) {
                storeDetailsDismiss!!.onDialogDismissed(updated)
            }
            storeDetailsDismiss = null
            super.dismiss()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // Picks the action by the clicked view's id; a null view matches no branch.
        when (v?.id) {
            binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.id -> dismiss()
            binding.storeDetailsDialogBrowseButton.id -> {
                if (null != store) {
                    // The progress shown here is hidden by the task observers only when a store
                    // request fails.
                    progressVisible(true)
                    setStore(StoreType.BROWSE, store!!)
                }
            }
            binding.storeDetailsFragmentHomeButton.id -> {
                if (null != store) {
                    progressVisible(true)
                    setStore(StoreType.HOME, store!!)
                }
            }
            binding.storeDetailsDialogLocation.id -> {
                if (null != googleMap) {
                    // Recentres only after onMapReady has set the map; earlier taps do nothing.
                    setMarker(true)
                }
            }
            binding.storeDetailsDialogStoreTelephone.id -> try {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission; the number is the text shown in the phone view.
                val callNumber = Uri.parse("tel:" + binding.storeDetailsDialogStoreTelephone.text)
                startActivity(Intent(Intent.ACTION_DIAL, callNumber))
            } catch (e: SecurityException) {
                Logger.e(TAG, "Exception: " + e.message)
                e.printStackTrace()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        setMarker(false)
    }

    override fun onSwipeLeft() {}
    override fun onSwipeRight() {}
    override fun onSwipeTop() {}
    /**
     * Only a downward swipe closes the dialog; the other directions are empty.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Offers a single-choice list of four map types; the chosen row sets the map type and closes
     * the chooser.
     */
    override fun onMapLongClick(latLng: LatLng) {
        try {
            val items = arrayOfNulls<CharSequence>(4)
            items[0] = resources.getString(R.string.road_map)
            items[1] = resources.getString(R.string.satellite)
            items[2] = resources.getString(R.string.terrain)
            items[3] = resources.getString(R.string.hybrid)
            val dialog: Dialog?
            val builder = AlertDialog.Builder(
                localContext
            )
            builder.setTitle(resources.getString(R.string.select_map_type))
            builder.setSingleChoiceItems(
                items,
                googleMap!!.mapType - 1
            ) { dialogInterface: DialogInterface, i: Int ->
                when (i) {
                    0 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                    1 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    2 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
                    3 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                    else -> googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
                dialogInterface.dismiss()
            }
            dialog = builder.create()
            dialog.setCanceledOnTouchOutside(true)
            dialog!!.show()
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Long-pressing the phone copies its text to the clipboard and shows a toast; long-pressing
     * the title opens a maps search for the store address. Both return true to consume the press,
     * any other view returns false, and exceptions are logged and also return false.
     */
    override fun onLongClick(v: View?): Boolean {
        try {
            if (null != v && v.id == R.id.store_details_dialog_store_telephone) {
                val clipboard =
                    localContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(
                    "phone",
                    binding.storeDetailsDialogStoreTelephone.text.toString()
                )
                // The toast appears only when the clipboard service exists, but the press is still
                // consumed.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    ToastResponse.longToast(
                        localContext.resources.getString(R.string.copied_to_clipboard),
                        localContext
                    )
                }
                return true
            } else if (null != v && v.id == R.id.dialog_fragment_title) {
                // The address is URL-encoded so spaces and commas survive as a single query value.
                val uri = "http://maps.google.co.in/maps?q=" + Uri.encode(store!!.address)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                localActivityContext.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
        return false
    }

    /**
     * Only logs which renderer the Maps SDK chose after the request made in onCreate.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d(
                "MapsDemo",
                "The latest version of the renderer is used."
            )
            MapsInitializer.Renderer.LEGACY -> Logger.d(
                "MapsDemo",
                "The legacy version of the renderer is used."
            )
        }
    }

    companion object {
        /**
         * Companion fields are shared by every instance, and each getInstance call overwrites
         * them, so the most recent call sets the listener and type for whichever dialog reads
         * them.
         */
        private var storeDetailsDismiss: DialogDismiss? = null
        private var storeType: StoreType? = null
        /**
         * The first getInstance overload never sets this flag, so the value from the most recent
         * four-argument call stays in effect.
         */
        private var isInnerScreen = false
        /**
         * Stores the listener and type in companion state and the store in the arguments; a null
         * store still puts the key, which makes onCreateView dismiss.
         */
        fun getInstance(
            dialogDismissListener: DialogDismiss,
            sType: StoreType,
            storeSelected: StoreModel?
        ): StoreDetailsDialogFragment {
            val storeDetailsDialog = StoreDetailsDialogFragment()
            storeDetailsDismiss = dialogDismissListener
            storeType = sType
            val args = Bundle()
            args.putParcelable("store", storeSelected)
            storeDetailsDialog.arguments = args
            return storeDetailsDialog
        }

        /**
         * Same as the first overload, and also sets the inner-screen flag that decides whether
         * moveNext dismisses or hands off to the login listener.
         */
        fun getInstance(
            dialogDismissListener: DialogDismiss,
            sType: StoreType,
            storeSelected: StoreModel?,
            isInnerScreen: Boolean
        ): StoreDetailsDialogFragment {
            val storeDetailsDialog =
                StoreDetailsDialogFragment()
            storeDetailsDismiss = dialogDismissListener
            storeType = sType
            Companion.isInnerScreen = isInnerScreen
            val args = Bundle()
            args.putParcelable("store", storeSelected)
            storeDetailsDialog.arguments = args
            return storeDetailsDialog
        }
    }
}
