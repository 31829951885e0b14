/*
 * Builds the settings screen: a tab strip whose selection swaps a profile, about or preferences
 * fragment into a child container. It also asks for location permission and refreshes the stored
 * customer from the server. onAttach stores the host as both Activity and MainActivityInterface,
 * and the lateinit fields it sets are read by every later callback, so it must run first.
 * onCreateView inflates the layout, initializes AppPreferences and requests permissions. Each
 * onResume rebuilds the tabs from Configuration, selects the remembered or forced tab and, when
 * networkOn() is true, merges fresh customer data into AppPreferences.
 */
package com.weldevik.modules.settings.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.SettingTabFragmentLayoutBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.UserPrefDataSingleton
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.FragmentId
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

class SettingsFragment : WeldevikFragment(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: SettingTabFragmentLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var mainActivityInterface: MainActivityInterface? = null
    /**
     * Index of the tab to show on resume. It is set by tab selection, forced to 2 by the one-shot
     * "preference_tab" flag, and restored by initView after its own selection of tab 0.
     */
    private var tabPosition = 0

    private val TAG = "SettingsFragment"

    /**
     * Requests location permissions when neither
     * fine nor coarse location has been granted.
     * */
    private fun initPermissions() {
        // The request starts only when neither permission is held. Holding only coarse location
        // counts as enough here, as it does in the result callback.
        if (ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PERMISSION_GRANTED
        ) {
            // Both permissions go into one request, so the user sees a single dialog.
            startLocationPermissionRequest()
        }
    }

    private fun startLocationPermissionRequest() {
        requestPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            NotifyUser.notifyAccessGranted(localActivityContext, null)
            // The location is written back to Configuration only when one is already stored; with
            // no location nothing is saved.
            var currentLocation = Configuration.getInstance()?.location
            if (currentLocation != null) {
                val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                currentLocation.longitude = latLng.longitude
                currentLocation.latitude = latLng.latitude
                Configuration.getInstance()?.location = currentLocation
            }
        } else {
            // Reached only when both fine and coarse location were denied.
            permissionNotGranted()
        }
    }

    private fun permissionNotGranted() {
        // Anchored to the activity's content view so the message shows whichever child fragment is
        // visible. Its ENABLE action sends the user to the system settings page.
        Snackbar.make(
            localActivityContext.findViewById(android.R.id.content),
            RequestPermission.accessRequest(
                localActivityContext.applicationContext,
                false,
                RequestPermission.ACCESS_FINE_LOCATION
            ),
            Snackbar.LENGTH_LONG
        )
            .setActionTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    com.weldevik.R.color.successColor
                )
            ).setAction("ENABLE") {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // The "package:" URI points the details screen at this app rather than a
                    // settings list.
                    data = Uri.parse("package:" + localActivityContext.packageName)
                    // The settings page runs in its own task, is dropped from history once left,
                    // and stays out of recents.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                startActivity(intent)
            }
            .setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    com.weldevik.R.color.errorColor
                )
            )
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting a non-null context to MainActivityInterface? still throws ClassCastException
        // when the host does not implement the interface. The same holds for the Activity cast
        // below.
        mainActivityInterface =
            context as MainActivityInterface?
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingTabFragmentLayoutBinding.inflate(inflater, container, false)
        // AppPreferences must be ready before onResume reads "preference_tab" and
        // updateCustomerObject reads the saved customer.
        AppPreferences.initialize(localActivityContext)
        // Clears the shared category selection each time this view is created.
        UserPrefDataSingleton.merchandiseCategoryIds = null
        // The first colour is for unselected tabs, the second for the selected tab.
        binding.settingTabFragmentTabs.setTabTextColors(
            ContextCompat.getColor(
                localContext,
                com.weldevik.R.color.textPrimary
            ),
            ContextCompat.getColor(localContext, com.weldevik.R.color.action_link_color)
        )
        // Runs on every view creation, but initPermissions starts a request only when neither
        // permission is held.
        initPermissions()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface!!.setToolbar(0, 0, com.weldevik.R.string.settings, false, 0)
        // Tabs are rebuilt on each resume, so a change to isEnableUserPreference shows up without
        // recreating the fragment.
        initViewTabs()
        // One-shot flag: it forces the third tab once and is cleared at once. With only two tabs,
        // getTabAt(2) returns null and tab 0 stays shown.
        if (AppPreferences.getBoolean("preference_tab")!!) {
            tabPosition = 2
            AppPreferences.save("preference_tab", false)
        }
        val tab: TabLayout.Tab? =
            binding.settingTabFragmentTabs.getTabAt(tabPosition)
        // Selecting the tab that initView already selected, such as tab 0, goes through
        // onTabReselected, which still reloads its fragment.
        tab?.select()
        if (networkOn()) updateCustomerObject()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, the profile tab.
        tabPosition = tab?.position ?: 0
        setCurrentTabFragment(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselection reloads the fragment the same way a new selection does.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position ?: 0
        setCurrentTabFragment(tab?.position ?: 0)
    }

    private fun replaceFragment(fragment: Fragment?) {
        val transaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
        // The fragment's simple class name is the tag. A null fragment fails at the !! before
        // anything is replaced.
        transaction.replace(
            R.id.setting_tab_fragment_container,
            fragment!!,
            fragment.javaClass.simpleName
        )
        transaction.commit()
    }

    /**
     * Position 0 maps to profile and 1 to about. Any other index, 2 included, maps to preferences.
     */
    private fun setCurrentTabFragment(tabPosition: Int) {
        try {
            when (tabPosition) {
                0 -> replaceFragment(GetFragmentById.get(FragmentId.ProfileFragment, null))
                1 -> replaceFragment(AboutFragment.newInstance())
                else -> replaceFragment(ProfilePreferenceFragment())
            }
        } catch (ex: IllegalArgumentException) {
            // Only IllegalArgumentException is caught. It is printed, and the container keeps
            // whatever fragment it already held.
            ex.printStackTrace()
        }
    }

    private fun initViewTabs() {
        // getInstance() must be non-null or this throws. A null config gives the same two tabs as
        // a disabled preference flag.
        val config: ConfigModel? = Configuration.getInstance()!!.config
        if (config != null) {
            if (config.isEnableUserPreference) {
                setTabNames(
                    intArrayOf(
                        R.string.profile,
                        R.string.about,
                        R.string.preferences
                    )
                )
            } else {
                setTabNames(intArrayOf(R.string.profile, R.string.about))
            }
        } else {
            setTabNames(intArrayOf(R.string.profile, R.string.about))
        }
    }

    private fun setTabNames(tabNames: IntArray) {
        initView(tabNames)
    }

    private fun initView(tabNames: IntArray) {
        // Clearing first keeps repeated resumes from adding the tabs twice.
        binding.settingTabFragmentTabs.removeAllTabs()
        for (tabName in tabNames) {
            val newTab: TabLayout.Tab = binding.settingTabFragmentTabs.newTab()
            val tabNameString = resources.getString(tabName)
            newTab.text = tabNameString
            binding.settingTabFragmentTabs.addTab(newTab)
        }
        binding.settingTabFragmentTabs.tabGravity = TabLayout.GRAVITY_CENTER
        binding.settingTabFragmentTabs.addOnTabSelectedListener(this)
        // Selecting tab 0 below fires onTabSelected, which sets tabPosition to 0, so the old value
        // is saved and restored. Example: tabPosition 1 → tab 0 selected, profile loaded,
        // tabPosition 0 → restored to 1 → onResume selects tab 1 and loads About.
        val savedPosition = tabPosition
        val tab: TabLayout.Tab? = binding.settingTabFragmentTabs.getTabAt(0)
        tab?.select()
        tabPosition = savedPosition
    }

    /**
     * Fetch the customer information from server
     * and update the stored customer object
     * */
    private fun updateCustomerObject() {
        // A new fetch and observer are created on each resume that has network, with the fragment
        // as lifecycle owner.
        CustomerTask.fetchCustomerInfoTask(requireActivity()).customerObserver
            .observe(this@SettingsFragment) { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null) {
                    if (baseApiResponse.isSuccessful) {
                        // The customer is read from the "customer" key of the response body.
                        val customer: CustomerModel? = baseApiResponse.getResponseObject(
                            "customer",
                            CustomerModel::class.java
                        )
                        val savedCustomer: CustomerModel? = AppPreferences.customer
                        // Merging happens only when both the server and local storage have a
                        // customer. Without a saved customer nothing is stored.
                        if (customer != null && savedCustomer != null) {
                            // Fields are copied one by one onto the saved object, so any field of
                            // the stored customer not listed here keeps its local value.
                            savedCustomer.let {
                                it.email = customer.email
                                it.firstName = customer.firstName
                                it.lastName = customer.lastName
                                it.gender = customer.gender
                                it.loyaltyNo = customer.loyaltyNo
                                it.loyaltyBarcodeNumber = customer.loyaltyBarcodeNumber
                                it.loyaltyCardCode = customer.loyaltyCardCode
                                it.phone = customer.phone
                                it.homeStoreId = customer.homeStoreId
                                it.homeStoreAppTitle1 = customer.homeStoreAppTitle1
                                it.homeStoreAppTitle2 = customer.homeStoreAppTitle2
                                it.browseStoreId = customer.browseStoreId
                                it.browseStoreAppTitle1 = customer.browseStoreAppTitle1
                                it.browseStoreAppTitle2 = customer.browseStoreAppTitle2
                                it.yob = customer.yob
                                it.birthDate = customer.birthDate
                                it.homeStoreIntercomName = customer.homeStoreIntercomName
                                it.browseStoreIntercomName = customer.browseStoreIntercomName
                                it.address1 = customer.address1
                                it.stateName = customer.stateName
                                it.stateId = customer.stateId
                                it.zip = customer.zip
                                it.city = customer.city
                                it.merchandiseCategoryIds = customer.merchandiseCategoryIds
                                it.householdAgeGroupCounts = customer.householdAgeGroupCounts
                            }
                            // The merged object is written back, replacing the stored customer.
                            AppPreferences.save(savedCustomer)
                        }
                    } else {
                        // A failed call shows the server's own message.
                        NotifyUser.notifyError(
                            localActivityContext,
                            baseApiResponse.message,
                            null
                        )
                    }
                }
            }
    }
}
