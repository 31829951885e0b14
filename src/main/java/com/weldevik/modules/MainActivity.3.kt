package com.weldevik.modules

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.animation.BasicAnimation
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.SystemInformation
import java.util.Random

class MainActivity : CoreActivity(),
    View.OnClickListener,
    LocationListener,
    TextWatcher,
    TextView.OnEditorActionListener,
    ListItemClickListener,
    MainActivityInterface,
    BeaconCallbacks {
    //For Beacon
    private var handler: Handler? = null
    private lateinit var scanIntent: Intent
    private val DEVICE_TYPE = "android"
    /**
     * A new random ID from 0 to Int.MAX_VALUE - 1 is drawn each time this activity is created, so
     * it does not persist across restarts.
     */
    private val DEVICE_ID_STRING = (Random()).nextInt(Int.MAX_VALUE).toString()
    private val VERSION = "v2.4.0"

    private lateinit var mainActivityBinding: ActivityMainBinding

    private val connection = object : ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ permissions ->
        var granted = false
        // Each denied permission shows its own toast. Because granted is overwritten on every
        // pass, only the last entry decides whether the Bluetooth check runs.
        for (permission in permissions){
            if (permission.value){
                granted = true
            } else {
                granted = false
                Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show()
            }
        }
        if (granted){
            checkIfBluetoothEnabled()
        }
    }

    private var beaconHandler: BeaconHandler? = null
    /**
     * A positive count shows the badge with a shake animation. Zero or less cancels any running
     * animation before hiding the badge, so a hidden view is not left animating.
     */
    private fun navInboxMenuIcon(inboxNavMenuCount: Int, mainActivity: MainActivity) {
        if (inboxNavMenuCount > 0) {
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.setText(inboxNavMenuCount.toString())
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.VISIBLE
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation = BasicAnimation.shake(mainActivity.applicationContext);
        } else {
            if (mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation != null) {
                mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation.cancel();
            }
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility  = View.GONE
        }
    }

    private fun toggleInboxMenu(){
        if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            if (AppPreferences.customer != null) {
                val sideMenuList: List<SideMenuModel> =
                    MenuHandler.createSideMenuList(
                        applicationContext,
                        AppPreferences.customer!!
                    )

                if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.VISIBLE

                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.VISIBLE
                }

                for (sideMenuModel: SideMenuModel in sideMenuList) {

                    // The match is on the localized "inbox" string, ignoring case, so it follows
                    // the device language.
                    if (sideMenuModel.screenName.equals(
                            applicationContext.resources.getString(R.string.inbox),
                            ignoreCase = true
                        )
                    ) {
                        // A zero count uses INVISIBLE rather than GONE, so the badge keeps its
                        // layout space while its container stays visible.
                        if (sideMenuModel.count > 0) {
                            // This needs a Looper on the calling thread, or the !! throws. The
                            // count appears 2000 ms later.
                            val handler = Handler(Looper.myLooper()!!)
                            handler.postDelayed({
                                if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text =
                                        sideMenuModel.count.toString()
                                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                        View.VISIBLE

                                } else {
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text =
                                        sideMenuModel.count.toString()
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                        View.VISIBLE
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation =
                                        BasicAnimation.shake(applicationContext)


                                }
                            }, 2000)
                        } else {
                            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                    View.INVISIBLE
                                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                                    View.VISIBLE
                            } else {
                                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                    View.INVISIBLE
                                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkForRating() {
        val appResourceViewModel: AppResourceViewModel
        appResourceViewModel =
            ViewModelProvider(this, AppResourceViewModel.Factory(application)).get(
                AppResourceViewModel::class.java
            )
        // When offline, no request is made and no observer is attached. A successful response
        // opens the rating dialog.
        if (networkOn()) {
            appResourceViewModel.getPromptForReview()
            appResourceViewModel.checkReviewObserver.observe(this,
                Observer<BaseApiResponse> { response ->
                    if (response != null) {
                        if (response.isSuccessful) {
                            showInAppNotification(
                                DialogFragmentAppRating.instance,
                                "appresource/getpromptforreview"
                            )
                        }

                    }
                })
        }

    }

    private fun checkSurvey() {
        val url = AppPreferences.get("surveyURL")
        val imagePath = AppPreferences.get("surveyImageMediaPath")
        // TextUtils.isEmpty treats null and "" alike. Store info is loaded only when neither
        // survey value is set.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(imagePath)) {
            StoreTask.setStoreInfo(this)
        }
    }


    private fun bluetoothPermissionCheck(){
        // From Android 12 (S), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions.
        // Earlier versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            requestMultiplePermissions.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT))
        } else {
            checkIfBluetoothEnabled()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun checkIfBluetoothEnabled(){
        val bluetoothManager = this.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // The adapter is null on devices without Bluetooth. If Bluetooth is off, nothing starts
        // and the user is not prompted.
        if (bluetoothAdapter != null){
            if (bluetoothAdapter.isEnabled){
                startBeacon()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun startBeacon(){

        // When background beacon mode is off, this flag skips both the scan service and the
        // location updates.
        if (!ConfigurationOperations.whiteLabelConfig(this).isBeaconBackgroundModeEnable) {
            return
        }
        // The handler is created once and reused by later calls until stopBeacon clears it.
        if (beaconHandler == null) {
            beaconHandler = BeaconHandler(this)
        }

        // Without a customer, no scan service starts and scanIntent stays unset. Location updates
        // are still requested below.
        if (AppPreferences.customer != null) {

            beaconHandler?.setLogLevel(false, false)
            beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, browseStoreId.toString())
            beaconHandler?.setUrls(
                "https://beacon-api.example/api/beacon/putbeacondata",
                "https://beacon-api.example/api/beacon/getbeaconwelcomedata",
                "https://beacon-api.example/api/ads/getadmediaforbeacon"
            )
            beaconHandler?.setBannerName(ConfigurationOperations.whiteLabelConfig(this).bannerName)
            beaconHandler?.setAppData(
                ConfigurationOperations.whiteLabelConfig(this).appKey(),
                ConfigurationOperations.whiteLabelConfig(this).companyId().toString(),
                DEVICE_ID_STRING,
                customerId.toString(),
                customer.customerKey,
                VERSION,
                SystemInformation.osVersion(),
                DEVICE_TYPE
            )
            try {
                scanIntent = Intent(this, ScanService::class.java)
                // From Android O, a background start must use startForegroundService. The service
                // then has to call startForeground shortly after, or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, scanIntent)
                } else {
                    this.startService(scanIntent)
                }
                // BIND_AUTO_CREATE keeps the service alive while bound. The connection callbacks
                // do nothing.
                bindService(scanIntent, connection, BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            try {
                // Either fine or coarse location is enough to continue. With neither, the method
                // returns without any message.
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                // GPS updates arrive at most every 2000 ms and after at least 10 m of movement,
                // and this activity receives them.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10f, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * scanIntent is lateinit. Reading it before startBeacon has set it throws
     * UninitializedPropertyAccessException, which the RuntimeException catch absorbs.
     */
    private fun stopBeacon() {
        try {
            if (beaconHandler != null) {
                stopService(scanIntent)
                beaconHandler = null
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

    }

}
