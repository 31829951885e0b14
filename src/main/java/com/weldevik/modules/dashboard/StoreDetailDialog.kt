/*
 * Shows a store detail dialog built from stored preferences: the store name comes from the
 * fragment arguments, and the phone, hours and coordinates come from AppPreferences. It also shows
 * a map with a pin and, optionally, a popular-times bar chart paged by weekday. onAttach captures
 * the host, onCreate starts the Maps SDK, and onCreateView inflates the binding, fills the views,
 * wires clicks and starts the map, whose onMapReady callback places the pin. When enabled,
 * setPopularTimes asks DashboardViewModel for stats, and setChartData's observer groups them by
 * day into a spinner and a ViewPager that drive each other. On dismissal the chosen store, its
 * type and the isUpdated flag go to the listener that getInstance stored statically.
 */
package com.weldevik.modules.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.apicaller.DashboardViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.StoreCardNewDetailLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreHoursStatsModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.BitmapOperations
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType
import com.weldevik.network.WeldevikClients
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Calendar
import java.util.Locale

/**
 * Handles its own button clicks, the Maps SDK renderer callback and map readiness, on top of the
 * CoreDialogFragment base.
 */
class StoreDetailDialog : CoreDialogFragment() , View.OnClickListener, PermissionCallback,
    OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, OnMapsSdkInitializedCallback {
    /**
     * Set in onAttach by casting the context, so the host activity must implement
     * MainActivityInterface or attaching throws ClassCastException.
     */
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var localContext: Context
    private lateinit var binding: StoreCardNewDetailLayoutBinding
    /**
     * Stays 0.0 when the "longitude" preference is absent, so a missing pair of preferences puts
     * the pin at (0, 0).
     */
    private var longitude :Double = 0.0
    private lateinit var localActivityContext :Activity
    private var latitude :Double=0.0
    private val TAG: String = "StoreDetailDialog"
    private var customerObj: CustomerModel? = null
    private var store: StoreModel? = null
    private var googleMap: GoogleMap? = null
    /**
     * Becomes true only when "return to home store" runs with a non-null homeStoreId, and it is
     * handed to the dismiss listener.
     */
    private var isUpdated = false
    private val MAP_VIEW_BUNDLE_KEY = "STORE_MAP_VIEW_BUNDLE_KEY"
    /**
     * Index into weekDaySort of the chart page currently shown, kept in step with the spinner
     * selection.
     */
    private var currentChartPage  = 0
    /**
     * Index of today within weekDaySort, used to relabel that spinner entry and the one after it.
     */
    private var currentDayOfWeekIndex = 0
    /**
     * Default day keys, replaced in setChartData by the keys of the grouped stats in the order
     * they first appear.
     */
    private var weekDaySort = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")
    /**
     * Narrowed in setChartData to the full names matching each key, and used as the spinner's
     * entries.
     */
    private var weekDayFull = mutableListOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    private var currentDayValue = "Today"
    private var currentNextDayValue = "Tomorrow"
    /**
     * Reported to the dismiss listener and only ever set to HOME here.
     */
    private var storeType = StoreType.HOME

    /**
     * initializing view
     */
    private fun initView(){
        //Init Preference Manager
        AppPreferences.initialize(localContext)
        //Get customer data
        customerObj = AppPreferences.customer
        // With no stored customer both sides are null and compare equal, so the return-home row is
        // hidden, as it is when browsing the home store.
        if(customerObj?.browseStoreId == customerObj?.homeStoreId){
            binding.llReturnHomeStore.visibility = View.GONE
        }else {
            binding.llReturnHomeStore.visibility = View.VISIBLE
        }
        binding.tvChangeStoreLabel.text = ChangeCase.toTitleCase(
            localContext.resources.getString(R.string.change_store)
        )

        // Without a "StoreName" argument the name view keeps whatever the layout gives it.
        if (arguments?.containsKey("StoreName") == true) {
            binding.storeDetailsCardName.text = arguments?.getString("StoreName")
        }

        // A missing or empty "phone" preference hides both the phone row and its separator line.
        if (AppPreferences.get("phone") != null && AppPreferences.get("phone")!!.isNotEmpty()) {
            binding.hrLinePhone.visibility = View.VISIBLE
            binding.llPhoneLayout.visibility = View.VISIBLE
            binding.tvStorePhone.text = AppPreferences.get("phone")
        } else {
            binding.hrLinePhone.visibility = View.GONE
            binding.llPhoneLayout.visibility = View.GONE
        }
        if(AppPreferences.get("latitude") != null ){
            latitude = AppPreferences.get("latitude")!!.toDouble()
        }
        if(AppPreferences.get("longitude") != null){
            longitude= AppPreferences.get("longitude")!!.toDouble()
        }
        // Appends hour rows to llStoreHoursMainLayout; it does not clear earlier rows.
        createStoreRow()

        // The V4 menu configuration swaps in store-coloured icons and tints the Done button and
        // the directions circle with buttonsAndLinksBackgroundColor.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.ivClock.setImageResource(R.drawable.ic_clock_store_specific_color)
            binding.ivPhone.setImageResource(R.drawable.ic_phone_store_specific_color)

            binding.llStoreDetailDone.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )

            var drawable = AppCompatResources.getDrawable(localContext, R.drawable.circular_linear_layout_blue)
            // The drawable is wrapped so that DrawableCompat.setTint can apply the tint across API
            // levels; the !! throws if the resource cannot be loaded.
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding.llDirection.background = drawable
        }
    }

    /**
     * Creates store row view for each time frame
     */
    private fun createStoreRow() {
        // A stored storeObject map wins over the "storehours" text, and each key adds one day row.
        // An empty map adds no rows, leaves tvStoreHours visible and skips the text fallback.
        if (AppPreferences.storeObject != null) {
            if (AppPreferences.storeObject != null) {
                for (a in AppPreferences.storeObject!!.keys) {
                    //Inflating view
                    val inflater = localContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated without a parent; the row only gets layout parameters when addView
                    // attaches it.
                    val myView: View = inflater.inflate(R.layout.store_hours_layout, null)

                    //Getting view items
                    val tVStoreDay: TextView = myView.findViewById(R.id.tv_store_day)
                    val tvStoreHours: TextView = myView.findViewById(R.id.tv_store_hours)

                    // Each key is cast to String, so a key of any other type throws
                    // ClassCastException; the value is shown with toString.
                    tVStoreDay.text = a as String
                    tvStoreHours.text = AppPreferences.storeObject!![a].toString()
                    binding.tvStoreHours.visibility = View.GONE
                    binding.llStoreHoursMainLayout.addView(
                        myView
                    )
                }
            }
        } else if (AppPreferences.get("storehours") != null && AppPreferences.get("storehours")!!.isNotEmpty()
        ) {
            //Inflating view
            val inflater = localContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Fallback row: the single "storehours" text is shown under the "every day" label.
            val myView: View = inflater.inflate(R.layout.store_hours_layout, null)

            //Getting view items
            val tVStoreDay: TextView = myView.findViewById(R.id.tv_store_day)
            val tvStoreHours: TextView = myView.findViewById(R.id.tv_store_hours)

            tVStoreDay.text = localContext.resources.getString(R.string.every_day)
            tvStoreHours.text = AppPreferences.get("storehours")
            binding.tvStoreHours.visibility = View.GONE
            binding.llStoreHoursMainLayout.addView(
                myView
            )
        }
    }

    /**
     * Sets marker for the store on loading map.
     *
     */
    private fun setMarker(moveCamera: Boolean) {

        // false is the first-time setup from onMapReady: map settings, the pin, centring and a
        // minimum zoom of 14. true only recentres and raises the minimum zoom to 16. Within this
        // class setMarker is called only with false.
        if (!moveCamera) {
            // Enabling the my-location layer without either location permission would throw, so
            // the layer is only enabled when one of them is granted.
            if (ActivityCompat.checkSelfPermission(
                    localActivityContext.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    localActivityContext.applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.isMyLocationEnabled = true
            }
            // Pinch zoom stays on while the zoom buttons, the my-location button and the map
            // toolbar are hidden, so the map shows no controls.
            googleMap?.uiSettings?.isZoomGesturesEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = false
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            googleMap?.uiSettings?.isMapToolbarEnabled = false


            val defUserLatLng = LatLng(latitude, longitude)
            val marker = MarkerOptions()
            marker.position(defUserLatLng)
            // In the V4 menu configuration the pin uses a bitmap drawn from the store-coloured
            // vector; otherwise the marker keeps its default icon.
            if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                val bitmap: Bitmap? = BitmapOperations.getBitmapOfVectorDrawable(
                    localActivityContext.applicationContext,
                    R.drawable.ic_store_pin_marker_store_specific_color
                )
                marker.icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
            // The !! holds because onMapReady assigns googleMap before it calls setMarker.
            googleMap!!.addMarker(marker)

            googleMap!!.moveCamera(
                CameraUpdateFactory.newLatLng(defUserLatLng)
            )
            // The minimum zoom preference stops the user from zooming out past level 14, which
            // keeps the pin's surroundings in view.
            googleMap!!.setMinZoomPreference(14f)
        } else {
            val defUserLatLng = LatLng(latitude, longitude)
            googleMap!!.moveCamera(
                CameraUpdateFactory.newLatLng(defUserLatLng)
            )
            googleMap!!.setMinZoomPreference(16f)
        }
        if (ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
    }


    /**
     * onClickListener
     */
    private fun onClickListener(){
        // These four views share the onClick dispatcher below, while the directions button gets
        // its own lambda.
        binding.llReturnHomeStore.setOnClickListener(this)
        binding.llStoreDetailDone.setOnClickListener(this)
        binding.llStoreDetailChangeStore.setOnClickListener(this)
        binding.llPhoneLayout.setOnClickListener(this)
        binding.llDirection.setOnClickListener {
            // Opens a maps directions URL whose destination is the URL-encoded store name, not the
            // stored coordinates.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(binding.storeDetailsCardName.text.toString()))
            )
            startActivity(intent)
        }
    }

    /**
     * method to set popular times
     */
    private fun setPopularTimes() {

        // The ViewModel is scoped to this fragment and built by DashboardViewModel.Factory from
        // the application.
        val popularTimesViewViewModel =
            ViewModelProvider(
                this, DashboardViewModel.Factory(
                    localActivityContext.application
                )
            ).get(
                DashboardViewModel::class.java
            )
        // Requests popular times for the browsed store, sending 0 when the customer or its
        // browseStoreId is null.
        popularTimesViewViewModel.getDashboardFeedsDataVMProcess(
            WeldevikClients.onBaseUrl("https://api.shopapp.example/api/stores/getstorepopulartime"),
            customerObj?.browseStoreId ?: 0
        )
        // The observer is added after the request starts; LiveData hands an active observer the
        // latest value, so a response that arrives first is not lost.
        setChartData(
            popularTimesViewViewModel,
            localActivityContext
        )
        // Swiping the chart updates currentChartPage and selects the same position in the spinner,
        // and the spinner listener below moves the pager back, keeping the two in step.
        binding.chartViewCardViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentChartPage = position
                binding.spPopularTime.setSelection(currentChartPage)
            }
        })

        binding.spPopularTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Child 0 is the view the closed spinner shows, so popular_times_spinner must
                // inflate an AppCompatTextView. Example with seven days where today is index 6:
                // selecting 6 shows "Today", and selecting (6 + 1) % 7 = 0 shows "Tomorrow".
                val value = parent!!.getChildAt(0) as AppCompatTextView
                value.textSize = 14f
                // Today's position and the one after it are relabelled "Today" and "Tomorrow".
                // Only the closed spinner's shown view is rewritten; the adapter keeps the full
                // day names.
                if (position == currentDayOfWeekIndex) {
                    (parent.getChildAt(0) as AppCompatTextView).text = currentDayValue
                } else if (position == (currentDayOfWeekIndex + 1) % parent.count) {
                    (parent.getChildAt(0) as AppCompatTextView).text = currentNextDayValue
                }
                // Selecting a day in the spinner pages the chart to the same index, because
                // spinner and pager share the order of the grouped map.
                binding.chartViewCardViewPager.currentItem = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setChartData(homeViewModel: DashboardViewModel, activity: Activity) {

        // Observed with viewLifecycleOwner so the observer is dropped when the dialog's view is
        // destroyed.
        val feedsData = homeViewModel.feedDataObserver
        feedsData.observe(viewLifecycleOwner) { baseApiResponse ->
            // The progress bar is hidden once the response arrives.
            binding.coreProgressBar.visibility = View.GONE
            // A null response hides the whole chart section; the progress bar has already been
            // hidden.
            if (baseApiResponse == null) {
                binding.llMainChartContainer.visibility = View.GONE
            }else {
                // Get the store hour stats and group them by day of week
                val storeHoursStatsModel = baseApiResponse.getResponseArray("storeHoursStats", StoreHoursStatsModel::class.java)

                val data:ArrayList<StoreHoursStatsModel> = arrayListOf()
                // Today's short name in the default locale, such as "Tue"; it is compared with the
                // keys ignoring case, so a key like "TUE" matches.
                val dayOfTheWeek = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())

                if (storeHoursStatsModel.isNotEmpty()) {
                    // Copies the parsed stats into data unchanged; flatMap with listOf(it) keeps
                    // every element and its order.
                    val t = storeHoursStatsModel.flatMap { listOf(it) }
                    data.addAll(t)
                }

                // A LinkedHashMap keeps days in first-seen order, which sets page, spinner and tab
                // order. Example: stats for MON, MON, TUE give {"MON": 2 entries, "TUE": 1 entry}.
                val map: MutableMap<String, MutableList<StoreHoursStatsModel>> = LinkedHashMap()
                for (model in data) {
                    val valueList = map[model.dayOfWeek.toString()] ?: ArrayList()
                    valueList.add(model)
                    map[model.dayOfWeek.toString()] = valueList
                }

                if (map.isNotEmpty()) {
                    // The grouped day keys become weekDaySort, so later index lookups use the
                    // server's day order.
                    val arrayList = map.toList().map { it.first.toString() }.toTypedArray()
                    weekDaySort = arrayList
                    val list = arrayListOf<String>()
                    // Each key takes the first full name that contains it, ignoring case, so "WED"
                    // becomes "Wednesday".
                    for (e in weekDaySort){
                        for (b in weekDayFull){
                            if (b.contains(e , ignoreCase = true)){
                                list.add(b)
                                break
                            }
                        }
                    }
                    weekDayFull = list

                    // The spinner is only filled and shown when at least one day of stats exists.
                    val spinnerArrayAdapter =
                        ArrayAdapter(activity, R.layout.popular_times_spinner, weekDayFull)
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.popular_times_dropdown_text)
                    binding.spPopularTime.adapter = spinnerArrayAdapter
                    binding.llPopularTimes.visibility = View.VISIBLE
                }

                // Finds today's position in the new key order; if no key matches, both indices
                // keep their earlier values, 0 the first time.
                for (e in weekDaySort.indices){
                    if(weekDaySort[e].equals(dayOfTheWeek, ignoreCase = true)){
                        currentChartPage = e
                        currentDayOfWeekIndex = e
                    }
                }

                if (map.isNotEmpty()) {
                    binding.llMainChartContainer.visibility = View.VISIBLE
                    binding.chartViewCardViewPager.visibility = View.VISIBLE
                    // The adapter gets the whole grouped map and needs the host to be an
                    // AppCompatActivity, or the cast throws.
                    binding.chartViewCardViewPager.adapter = BarChartAdapter(activity as AppCompatActivity, map)
                    // Opens on today's page, and the tab layout then mirrors the pager's pages as
                    // indicators.
                    binding.chartViewCardViewPager.setCurrentItem(currentChartPage, true)
                    binding.chartViewCardTabLayout.setupWithViewPager(binding.chartViewCardViewPager , true)
                } else {
                    binding.llMainChartContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     *Interface lifecycle methods. Used to define life cycle calls.
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must be both a MainActivityInterface and an Activity, and the same object is
        // kept in both lateinit fields.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance across configuration changes also keeps fields such as store,
        // isUpdated and the chart indices.
        retainInstance = true
        // Asks for the latest map renderer; onMapsSdkInitialized is then told which renderer is
        // actually in use.
        MapsInitializer.initialize(
            localActivityContext.applicationContext,
            MapsInitializer.Renderer.LATEST,
            this
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initView and onClickListener, because both write to its
        // views.
        binding = StoreCardNewDetailLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        // Map state is nested under its own key so that the map view's saved state stays apart
        // from the fragment's.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        // A map view needs onCreate before getMapAsync and needs every lifecycle call forwarded,
        // which the overrides below do.
        binding.storeDetailsDialogStoreMap.onCreate(mapViewBundle)
        binding.storeDetailsDialogStoreMap.getMapAsync(this)
        // The dialog exists here because a dialog fragment builds it in onCreateDialog before
        // inflating the view; the window dims what lies behind it by half.
        dialog!!.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
        // Popular times load only when the "showStoreHrsOnStoreDetail" flag is set and the network
        // is up; with the network off nothing is requested and the chart section keeps its layout
        // state.
        if (AppPreferences.getBoolean("showStoreHrsOnStoreDetail")) {
            if (networkOn()) {
                binding.coreProgressBar.visibility = View.VISIBLE
                setPopularTimes()
            }
        } else {
            binding.llMainChartContainer.visibility = View.GONE
        }

        return binding.root;
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses or creates the nested bundle and registers it in outState before the map writes
        // its state into it.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.storeDetailsDialogStoreMap.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.storeDetailsDialogStoreMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.storeDetailsDialogStoreMap.onResume()
    }

    /**
     * On teardown the map is told first and the fragment second, the reverse of the start-up order
     * in onStart and onResume.
     */
    override fun onPause() {
        binding.storeDetailsDialogStoreMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.storeDetailsDialogStoreMap.onStop()
    }

    override fun onDestroyView() {
        // The map belongs to the view binding, so it is destroyed with the view rather than in
        // onDestroy.
        binding.storeDetailsDialogStoreMap.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.storeDetailsDialogStoreMap.onLowMemory()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The placeholder LinearLayout only gives the dialog content until the fragment's own view
        // is supplied.
        val contentView = LinearLayout(activity)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Built with the MyDialogWithoutCenterGravity style, a transparent background, full width,
        // wrap-content height and a slide animation, and it closes on an outside touch.
        var dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(contentView)
        dialog.window.run {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.window?.run {
                setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Resets DashboardRowGenerator.isStoreDialogTapped on every dismissal, however the dialog
        // was closed.
        DashboardRowGenerator.isStoreDialogTapped = false
        if (dialogDismissListener != null && dialogDismissListener != null){
            // store is null unless return-home created it, so the listener may receive null
            // together with isUpdated false.
            dialogDismissListener!!.dismissedReturnToHome(store, storeType, isUpdated)
        }
        // Clearing the static listener stops later dismissals from calling it again until another
        // getInstance call sets it.
        dialogDismissListener = null
        super.onDismiss(dialog)
    }


    /**
     *on Click implementation
     */
    override fun onClick(view: View?) {
        // Dispatches by view id, and view!! throws on a null view.
        when (view!!.id) {
            R.id.ll_store_detail_done -> {
                DashboardRowGenerator.isStoreDialogTapped = false
                dismiss()
            }

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            R.id.ll_phone_layout -> {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + binding.tvStorePhone.text)
                )
                startActivity(intent)
            }

            R.id.ll_return_home_store -> {
                // With no network the tap does nothing and the dialog stays open.
                if (networkOn()) {
                    store = StoreModel()
                    // If getCustomer() has no homeStoreId, an empty StoreModel is still reported
                    // with isUpdated false.
                    if(getCustomer()?.homeStoreId != null){
                        store?.storeId = getCustomer()?.homeStoreId!!
                        storeType = StoreType.HOME
                        isUpdated = true
                    }
                    dismiss()
                }
            }

            R.id.ll_store_detail_change_store -> {
                // The bundle tags the request as HOME and names DashboardFragment as its source,
                // and it goes to StoreOperationsFragment under that fragment's index as a tag.
                val oldBundle = Bundle()
                oldBundle.putSerializable(
                    "tags",
                    StoreType.HOME
                )
                oldBundle.putSerializable(
                    "id",
                    FragmentId.DashboardFragment
                )
                mainActivityInterface!!.setFragment(
                    GetFragmentById.get(
                        FragmentId.StoreOperationsFragment,
                        oldBundle
                    ),
                    FragmentId.StoreOperationsFragment.index.toString()
                )
                dismiss()
            }
        }
    }

    companion object {

        /**
         * The listener is held statically, so it is shared by all instances. The last getInstance
         * call wins, and it is cleared on dismissal.
         */
        private var dialogDismissListener : DialogDismissCallback?= null

        /**
         * The listener is stored before construction, and no arguments are set here, so callers
         * add "StoreName" themselves.
         */
        fun getInstance(dialogDismissListener: DialogDismissCallback): StoreDetailDialog {
            StoreDetailDialog.dialogDismissListener = dialogDismissListener
            return StoreDetailDialog()
        }
    }

    /**
     * Only logs which renderer the Maps SDK chose and changes nothing else.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d("MapsDemo", "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logger.d("MapsDemo","The legacy version of the renderer is used.")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map first, because setMarker dereferences googleMap with !!.
        this.googleMap = googleMap
        setMarker(false)
    }

    override fun onInfoWindowClick(marker: Marker) {

    }


}
