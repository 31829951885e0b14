package com.weldevik.modules

import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.dialogs.NotificationHandler
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.service.DataVersionService
import com.weldevik.service.PushExtenderService
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Locale

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private var handler: Handler? = null
    private var activeFragment: FragmentId? = null
    private val simpleName = MainActivity::class.java.simpleName
    lateinit var mainActivityBinding: ActivityMainBinding
    private var welcomeDialog: DialogFragment? = null

    var beaconHandler: BeaconHandler? = null
    var onClickListener: View.OnClickListener? = null
    private lateinit var localContext: Context

    /**
     * Schedules a one-off DataVersionService job that may start at once and, through the override
     * deadline, runs within 10 s even if its network constraint is still unmet.
     */
    override fun triggerDatSync() {
        val autoSyncServiceComponent = ComponentName(this,
            DataVersionService::class.java)
        val builder = JobInfo.Builder(
            System.currentTimeMillis().toInt(),
            autoSyncServiceComponent
        )
        builder.setRequiresCharging(false)

        builder.setMinimumLatency(0L)
        val mJobScheduler = getSystemService(
            Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Retries start from a 500 ms backoff.
        builder.setBackoffCriteria(500L, 0)

        builder.setOverrideDeadline(10000L)
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        mJobScheduler.schedule(builder.build())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Any failure below, such as a malformed payload or a missing coupon id key, is only
        // printed, and the rest of the intent is skipped.
        try {
            // Dismisses the notification that launched this intent, using the id it was posted
            // with.
            if (intent!!.hasExtra("id")) {
                val id = intent.getIntExtra("id", 0)
                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }


            if (intent.hasExtra("pay_load")) {
                val payLoad = intent.getStringExtra("pay_load")
                val gson = Gson()
                val objectData = gson.fromJson(
                    payLoad,
                    JsonObject::class.java
                )
                Logger.e(simpleName, "onNewIntent: $objectData")

                var isShoppingListVisible = false
                val fShoppingListFragmentTest = supportFragmentManager.findFragmentByTag(
                    FragmentId.ShoppingListCoreFragment.index.toString()
                ) as FragmentShoppingList?
                if (fShoppingListFragmentTest != null) {
                    isShoppingListVisible = fShoppingListFragmentTest.isVisible
                }

                // While the shopping list is visible the payload is not acted on, but it is still
                // removed below.
                if (!isShoppingListVisible) {
                    Logger.e(simpleName, "onNewIntent: $objectData")
                    val lockKey = this.validLockKey(objectData)
                    // These three keys open the dashboard and then resolve the coupon deep link
                    // from the payload.
                    if (lockKey == "BZIALERT12" || lockKey == "BZIALERT11" || lockKey == "coupondetail") {
                        this.setFragment(FragmentId.DashboardFragment)
                        // The payload key is looked up in its lowercased form.
                        val couponIdAsString = objectData["couponId".lowercase(Locale.getDefault())].asString
                        this.checkCouponsDeeplink(couponIdAsString, objectData!!)
                    } else if (lockKey == "launchIntercomMessenger") {
                        this.launchIntercomMessenger()
                    } else {
                        val intentDataHandler = IntentDataHandler(this)
                        intentDataHandler.triggerAlert(
                            objectData!!,
                            this.supportFragmentManager,
                            this
                        )
                    }
                }
                // This removes the extra from the activity's stored intent, not from the intent
                // passed in.
                this.getIntent().removeExtra("pay_load")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        // Request code 1 is the permission request that leads to the barcode scanner.
        if (requestCode == 1) {
            openBarcodeScanner()
        }
    }

    override fun handleClick(view: View) {
        // The V4 menu flag picks which toolbar binding holds the scan icon and search view.
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (enableV4Menu) {
            if (view.id == R.id.mcv_shopping_list_error_barcode) {// Shopping List Open Barcode Scanner
                // The error card's barcode button acts as a tap on the toolbar scan icon.
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
            } else if (view.id == R.id.mcv_shopping_list_error_search) {// Shopping List Open Search View SvMainSearchViewToolbar
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                SoftKeyboard.showKeyboard(
                    this.applicationContext,
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                )
            }
        } else {
            if (view.id == R.id.mcv_shopping_list_error_barcode) {// Shopping List Open Barcode Scanner
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
            } else if (view.id == R.id.mcv_shopping_list_error_search) {// Shopping List Open Search View SvMainSearchViewToolbar
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                SoftKeyboard.showKeyboard(
                    this.applicationContext,
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with non-null data is handled. Other results, whatever the request code,
        // never reach super.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1001) {
                    val product = data.getParcelableExtra<ProductModel>("product")
                    val addToList = data.getBooleanExtra("addToList", false)
                    if (addToList) {
                        // On the shopping list, adding a scanned product sends another scan-icon
                        // tap to onClickListener, so scanning starts again.
                        if (this.activeFragment === FragmentId.ShoppingListCoreFragment) {
                            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
                            } else {
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
                            }
                        }
                    } else { // Show Product Detail
                        if (product != null) {
                            // The scanned product is shown with no checked-by customer set.
                            product.checkedByCustomerId = null
                            ProductOperations.openProductDetails(supportFragmentManager, product,
                                object : DialogDismissListener {

                                    override fun dismissedReturnToHome(
                                        storeModel: StoreModel?,
                                        type: StoreType?,
                                        storeSelected: Boolean
                                    ) {
                                        super.dismissedReturnToHome(
                                            storeModel,
                                            type,
                                            storeSelected
                                        )
                                    }

                                    override fun openDetails(
                                        product: ProductModel,
                                        productType: ProductType
                                    ) {
                                        // Nested detail dialogs reuse this same listener, so their
                                        // dismissals and coupon opens are handled here too.
                                        ProductOperations.openProductDetails(
                                            supportFragmentManager,
                                            product,
                                            this
                                        )
                                    }

                                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                        super.openCouponsDetail(couponList)
                                        CouponOperations.openCouponDetailDialog(
                                            supportFragmentManager,
                                            couponList, null
                                        )
                                    }

                                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                        CouponOperations.openCouponDetailDialog(
                                            couponsList,
                                            supportFragmentManager,
                                            null
                                        )
                                    }


                                    override fun dismissed(returnData: Any?) {
                                        // Only a returned shopping item or product means the list
                                        // changed. Any other return value leaves the badge alone.
                                        val refreshShoppingList =
                                            returnData is ShoppingItem || returnData is ProductModel
                                        if (refreshShoppingList) {
                                            val handler = Handler(mainLooper)
                                            // The badge refresh runs 400 ms later and only with
                                            // the V4 menu. localContext must be initialised by
                                            // then, or the lateinit access throws.
                                            handler.postDelayed({
                                                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                                                    updateCountOnShoppingListBadge(true)
                                                }
                                            }, 400)
                                        }
                                    }
                                })
                        }
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    override fun beaconLogCallback(weldevikResponse: com.weldevik.connectbeacon.BaseApiResponse?, success: Boolean) {
        try {
            // Both arguments are ignored. It only re-sends the proximity UUID and the current
            // browse store id, and failures are just printed.
            beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, browseStoreId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beaconWelcomeCallback(
        jsonObject: JsonObject,
        welcomeMessage: String,
        entry_id: String
    ) {
        // Dialogs, toasts and fragment changes below need the main thread, and this callback may
        // arrive on another thread.
        runOnUiThread {
            if (!PushExtenderService.appInBackground(applicationContext)) {
                // A visible welcome dialog is dismissed first, so only one is on screen.
                if (welcomeDialog != null && welcomeDialog != null && welcomeDialog!!.isVisible) {
                    welcomeDialog?.dismiss()
                    welcomeDialog = null
                }

                welcomeDialog = BeaconHeadsUpDialogFragment.getInstance(welcomeMessage)
                if (welcomeDialog != null) {
                    try {
                        // show() can throw IllegalStateException after the activity has saved its
                        // state. The dialog is then skipped.
                        welcomeDialog!!.show(supportFragmentManager, null)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            // The welcome notification is posted whether the app is in the foreground or not.
            val welcomeViaNotification = applicationContext.resources.getString(
                R.string.beacon_welcome
            )

            NotificationHandler.welcomeNotification(
                welcomeViaNotification,
                welcomeMessage,
                this)


            if (jsonObject.has("beaconWelcomeMessage") && jsonObject.get("beaconWelcomeMessage") != null) {
                val beaconWelcomeMessage = jsonObject.getAsJsonObject("beaconWelcomeMessage")
                if (beaconWelcomeMessage.has("detectedstoreId") && beaconWelcomeMessage.get("detectedstoreId") != null) {
                    val detectedstoreId = beaconWelcomeMessage.get("detectedstoreId").asLong
                    // The browse store is switched only for a positive detected id that differs
                    // from the current one.
                    if (detectedstoreId > 0 && detectedstoreId != browseStoreId) {
                        // The loader is shown only in the foreground, but the store change
                        // proceeds either way.
                        if (!PushExtenderService.appInBackground(applicationContext)) {
                            toggleLoader(true, applicationContext.resources.getString(R.string.updating_browse_store))
                        }
                        val storeModel = StoreModel()
                        storeModel.storeId = detectedstoreId
                        // Observed with this activity's lifecycle, so the result is delivered only
                        // while the activity is active.
                        StoreTask.setStore(StoreType.BROWSE, storeModel, this)?.observable?.observe(this) { response: BaseApiResponse ->
                            toggleLoader(
                                false,
                                if (response!!.isSuccess()) response!!.message else resources.getString(R.string.error_updating_store)
                            )
                            if (response.isSuccess()) {
                                // A response whose data is not a StoreModel fails the cast here
                                // and is only printed.
                                try {
                                    // launch store Dashboard
                                    setFragment(
                                        DashboardFragment.getInstance(response.data as StoreModel),
                                        FragmentId.DashboardFragment.index.toString()
                                    )
                                } catch (exception: java.lang.Exception) {
                                    exception.printStackTrace()
                                }
                            } else {
                                Toast.makeText(
                                    this,
                                    if (response!!.isSuccess()) response.message else resources.getString(R.string.error_updating_store),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
    }
}
