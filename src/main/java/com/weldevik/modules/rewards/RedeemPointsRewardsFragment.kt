/*
 * Shows the user's points loyalty balance, the nearest unexpired expiry date, a description of how
 * points redeem, and a coupon pager, and lets the user redeem points. On resume, after a short
 * delay, it requests the loyalty clubs and the conversion parameters. The clubs response picks the
 * points club, fills the balance and then requests account transactions, which fill the expiry
 * date. The redeem button compares the displayed balance with the threshold from the conversion
 * parameters and opens a confirmation dialog; accepting it calls the redeem API, and accepting the
 * success dialog fetches the clubs again. On view creation it counts stored coupons on an IO
 * coroutine and, when online, checks the store data version to decide whether to refresh coupons
 * from the repository or show them directly.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.CoreFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.FragmentRedeemPointsRewardsBinding
import com.weldevik.logger.Logger
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponViewPagerAdapter
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.RewardsTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PointsBalanceCallBack so the coupon card list can ask this fragment to reload the
 * balance through refreshPointsBalance.
 */
class RedeemPointsRewardsFragment : CoreFragment(), View.OnClickListener,
    FragmentCouponCardList.PointsBalanceCallBack {
    private val simpleName = RedeemPointsRewardsFragment::class.java.simpleName
    private lateinit var binding: FragmentRedeemPointsRewardsBinding
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localActivityContext: Activity
    /**
     * Redemption threshold in points, read from the conversion parameters; it stays 0 until they
     * arrive, so until then any non-negative balance passes the check in onClick.
     */
    private var points = 0
    /**
     * Reward amount from the conversion parameters; every message shows it truncated by toInt, so
     * 5.99 is shown as 5.
     */
    private var amount = 0.0
    /**
     * These texts come from getConvertClubBalancesParams and stay empty until a successful
     * response arrives or when a key is missing.
     */
    private var redeemAlertHeading: String = ""
    private var insufficientHeading: String = ""
    private var pointsRedemptionDescription: String = ""
    private var sufficientPointsMessage: String = ""
    private var confirmationHeading: String = ""
    private var inSufficientPointsMessage: String = ""
    /**
     * Read from preferences in initView; only redeemPointBalances uses its loyalty number, while
     * the other requests use loyaltyNumber() from the base class.
     */
    private var customerObj : CustomerModel? = null
    /**
     * Set to this in onClickListener and handed to FragmentCouponCardList in onCreateView, so
     * registration has to come after onClickListener or null is passed.
     */
    private var pointsBalanceCalBack: FragmentCouponCardList.PointsBalanceCallBack? = null
    /**
     * Replaced only when a clubs response contains a points club; otherwise the previous value is
     * kept.
     */
    private var loyaltyClub: LoyaltyClubModel? = null
    /**
     * True when the local database holds no coupons, which makes the version check fetch coupons
     * even when the coupon version has not changed.
     */
    var syncCallOption: Boolean = false
    lateinit var couponDAO: CouponDAO
    /**
     * Needs localContext from onAttach and the inflated binding; lifecycleOwner is set first
     * because the coupon observers later cast it back to this fragment.
     */
    private fun initView() {
        binding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer(localContext)

        if (!MainActivity.isBottomSheetHidden){
            bottomViewAdjustOnV4(60)
        }else{
            bottomViewAdjustOnV4(40)
        }
    }
    /**
     * The sheet callback is added only when the V4 menu is enabled; expanded and collapsed states
     * use a 60 dp bottom margin, and every other state (hidden, dragging, settling) uses 40 dp.
     */
    private fun onClickListener() {
        binding.onClick = this
        pointsBalanceCalBack = this
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet : View, newState: Int) {
                    when(newState){
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED-> {
                            bottomViewAdjustOnV4(60)
                        }
                        else -> {
                            bottomViewAdjustOnV4(40)
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }
    /**
     * The binding flag drives the loader in the layout, and the same flag blocks or unblocks touch
     * input on the activity window.
     */
    internal fun toggleLoader(show: Boolean) {
        binding.loaderOn = show
        toggleAccess(show)
    }
    // Blocks touch input while loading; the block is lifted after 50 seconds as a fallback.
    private fun toggleAccess(accessOff: Boolean) {
        if (accessOff) {
            localActivityContext.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Each call with true posts its own delayed clear, and earlier posts are not
            // cancelled.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                localActivityContext.window
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }, ConstantsValues.LOADER_RUN)
        } else {
            localActivityContext.window
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * Shared by the sufficient and insufficient cases; redeem runs only when the dialog reports
     * true on dismissal and the network is on. Which buttons return true is decided by
     * DialogBalancePointsConfirmation.
     */
    private fun confirmDialog(
        message: String,
        heading: String,
        isCancelBtnVisibilty: Boolean,
        buttonText: String,
        successResponse: Boolean
    ) {
        DialogBalancePointsConfirmation.getInstance(
            object : DialogDismissCallback {
                override fun dismissed(returnData: Any?) {
                    if (returnData as Boolean) {
                        if (networkOn()) {
                            toggleLoader(true)
                            redeemPointBalances()
                        }
                    }
                }
            },
            message,
            heading,
            buttonText,
            isCancelBtnVisibilty,
            successResponse
        ).show(childFragmentManager, "")
    }

    /**
     * Wraps the club description in the HTML shell from the companion object and renders it with
     * JavaScript and DOM storage enabled and no caching.
     */
    private fun loadLoyaltyCardDescription() {
        // A null description is treated as empty text.
        val description = HTML_START + (loyaltyClub?.description ?: "") + HTML_END
        binding.rewardsItemWebContainer.settings.builtInZoomControls = false
        binding.rewardsItemWebContainer.settings.blockNetworkImage = false
        binding.rewardsItemWebContainer.settings.loadsImagesAutomatically = true
        binding.rewardsItemWebContainer.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.rewardsItemWebContainer.settings.javaScriptEnabled = true
        binding.rewardsItemWebContainer.settings.domStorageEnabled = true
        binding.rewardsItemWebContainer.webChromeClient = WebChromeClient()
        // Base64 encoding keeps characters such as '#' or '%' in the HTML from being read as URL
        // syntax by loadData.
        binding.rewardsItemWebContainer.loadData(
            Base64.encodeToString(description.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT),
            "text/html; charset=utf-8", "base64"
        )
    }
    /**
     * Observed with this fragment as owner, so updates stop when the fragment is destroyed; the
     * loader is turned off on every response, including failures.
     */
    internal fun fetchClubsAPICall() {
        val fetchRequest: LiveData<BaseApiResponse>? = RewardsTask.fetchClubsAPICall(
            localActivityContext, this, loyaltyNumber() ?: "", getBrowseStoreId().toString()
        )
        if (fetchRequest != null) {
            fetchRequest.observe(this, Observer { response: BaseApiResponse? ->
                val responseObject = response?.data
                if (response != null) {
                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                        if (responseObject != null) {
                            val loyaltyClubList: String = responseObject.getAsJsonArray("loyaltyClubList").toString()
                            val loyaltyModels: List<LoyaltyClubModel> =
                                BaseApiResponse.getResponseArray(loyaltyClubList, LoyaltyClubModel::class.java)
                            var isPresent = false
                            for (clubModel in loyaltyModels) {
                                // && binds tighter than ||, so a club matches when either its name
                                // or its indicator type equals "points", ignoring case; the first
                                // match wins.
                                if (clubModel.clubName!=null && clubModel.clubName!!.equals("points",ignoreCase = true) || clubModel.indicatorType!=null && clubModel.indicatorType!!.equals("points",ignoreCase = true)) {
                                    loyaltyClub = clubModel
                                    isPresent = true
                                    break
                                }
                            }
                            if (loyaltyClub != null && isPresent) {
                                val gaugeValue = loyaltyClub!!.gaugeValue
                                // The float gauge is truncated and grouped in the default locale,
                                // for example 12345.7 becomes "12,345"; trim removes the trailing
                                // newline from the format.
                                binding.tvPointsBalanceValue.text =
                                    String.format("%,d\n", gaugeValue.toInt()).trim()
                                loadLoyaltyCardDescription()
                                if (networkOn()) {
                                    // Called with isFromDialog false, so only the expiry date and
                                    // the gauge value are updated and no popup opens.
                                    getFuelDetailsAPICall(loyaltyClub, false)
                                }
                            }
                        }
                    }
                }
                toggleLoader(false)
            })
        }
    }
    /**
     * Lists the club's account transactions, shows the expiry date of the first unexpired one,
     * and, when called from the details click, opens the popup with the full list.
     */
    private fun getFuelDetailsAPICall(dataLoyaltyClub: LoyaltyClubModel?, isFromDialog: Boolean) {
        val fetchRequest: LiveData<BaseApiResponse>? = RewardsTask.getFuelDetailsAPICall(
            localActivityContext, this, loyaltyNumber() ?: "", getBrowseStoreId().toString(),
            dataLoyaltyClub
        )
        if (fetchRequest != null) {
            fetchRequest.observe(this,
                Observer { response: BaseApiResponse? ->
                    if (response != null) {
                        val responseObject = response.data
                        if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                            if (responseObject != null) {
                                val accountTransactionObject = responseObject.getAsJsonObject("accountTransactionList")
                                val accountTransactionObj = accountTransactionObject.getAsJsonArray("accountTransaction")
                                val arrayList: ArrayList<AccountTransactionModel> = BaseApiResponse.getResponseArray(accountTransactionObj.toString(), AccountTransactionModel::class.java)
                                if (arrayList.size > 0) {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val transactionModels: ArrayList<AccountTransactionModel> = ArrayList()
                                    for (model in arrayList) {
                                        // expirationDate is compared with epoch milliseconds; an
                                        // entry that expires exactly now is dropped.
                                        if (model.expirationDate > currentTimeMillis) {
                                            transactionModels.add(model)
                                        }
                                    }
                                    if (transactionModels.size > 0) {
                                        // The first entry that remains is taken in response order;
                                        // the list is not sorted here.
                                        val milliseconds = transactionModels[0].expirationDate
                                        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                                        val expiryDate = DateOperations.parseMilliSeconds(milliseconds, dateFormat)
                                        val expiryDateMessage = localContext.resources.getString(R.string.expires) +
                                                " " + expiryDate
                                        binding.tvPointsBalExpiryDate.text = expiryDateMessage
                                    }
                                }

                                // The gauge value is rebuilt from the displayed text, so it holds
                                // the truncated whole number that is shown, for example "12,345"
                                // becomes 12345.0 even when the response held 12345.7.
                                @Suppress("DEPRECATION") val gaugeLevel = binding.tvPointsBalanceValue.text
                                if (gaugeLevel.isNotBlank()) {
                                    val numericalValue: String = binding.tvPointsBalanceValue.text.toString()
                                    val amount: String = numericalValue.filter { it.isDigit() || it == '-' }
                                    // Grouping separators of any locale are dropped before
                                    // toFloat().
                                    dataLoyaltyClub?.gaugeValue = amount.toFloat()
                                }
                                if (isFromDialog) {
                                    // The popup gets the unfiltered list, expired entries
                                    // included.
                                    val ShowPopUp: DialogFragment = PointsBalanceDialogFragment.getInstance(dataLoyaltyClub, arrayList)
                                    if (!ShowPopUp.isVisible) {
                                        ShowPopUp.show(childFragmentManager, null)
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown only for a null response; a non-null but unsuccessful response
                        // changes nothing except the loader.
                        NotifyUser.notifyError(
                            localActivityContext,
                            localContext
                                .resources.getString(R.string.no_details_rewards),
                            null
                        )
                    }
                    toggleLoader(false)
                })
        }
    }
    /**
     * Uses the stored customer's loyalty number, or an empty string when no customer is stored.
     * Success depends only on isSuccessful, not on the status code as in the other handlers.
     */
    private fun redeemPointBalances() {
        val fetchRequest: LiveData<BaseApiResponse>? = RewardsTask.redeemPointBalances(
            localActivityContext, this,
            customerObj?.loyaltyNumber()?:""
        )
        if (fetchRequest != null) {
            fetchRequest.observe(this,
                Observer { response: BaseApiResponse? ->
                    toggleLoader(false)
                    if (response != null && response.isSuccessful) {
                        toggleLoader(false)
                        // The server message is shown under confirmationHeading; accepting it
                        // fetches the clubs again so the new balance is displayed.
                        DialogBalancePointsConfirmation.getInstance(
                            object : DialogDismissCallback {
                                override fun dismissed(returnData: Any?) {
                                    if (returnData as Boolean) {
                                        if (networkOn()) {
                                            toggleLoader(true)
                                            fetchClubsAPICall()
                                        }
                                    }
                                }
                            },
                            response.message ?: "",
                            confirmationHeading,
                            localContext.resources.getString(R.string.ok),
                            isCancelBtnVisibility = false,
                            successfulResponse = true
                        ).show(childFragmentManager, "")
                    } else {
                        // On failure or a null response the dialog uses insufficientHeading, and
                        // its dismissal does nothing.
                        DialogBalancePointsConfirmation.getInstance(
                            object : DialogDismissCallback {
                                override fun dismissed(returnData: Any?) {
                                }
                            },
                            response?.message ?: "",
                            insufficientHeading,
                            localContext.resources.getString(R.string.ok),
                            isCancelBtnVisibility = false,
                            successfulResponse = false
                        ).show(childFragmentManager, "")
                    }

                })
        }
    }
    /**
     * Loads the redeem threshold, the amount and the dialog texts; every key missing from the
     * response falls back to 0, 0.0 or an empty string.
     */
    private fun getConvertClubBalancesParams() {
        val fetchRequest: LiveData<BaseApiResponse>? =
            RewardsTask.getConvertClubBalancesParams(localActivityContext, this)
        if (fetchRequest != null) {
            fetchRequest.observe(this,
                Observer { response: BaseApiResponse? ->
                    if (response != null && response.isSuccessful) {
                        redeemAlertHeading =
                            if (response.data?.get("redeemAlertHeading") != null) {
                                response.data?.get("redeemAlertHeading")?.asString ?: ""
                            } else ""
                        amount = if (response.data?.get("amount") != null) {
                            response.data?.get("amount")?.asDouble ?: 0.0
                        } else 0.0
                        insufficientHeading =
                            if (response.data?.get("insufficientHeading") != null) {
                                response.data?.get("insufficientHeading")?.asString ?: ""
                            } else ""
                        sufficientPointsMessage =
                            if (response.data?.get("sufficientPointsMessage") != null) {
                                response.data?.get("sufficientPointsMessage")?.asString ?: ""
                            } else ""
                        confirmationHeading =
                            if (response.data?.get("confirmationHeading") != null) {
                                response.data?.get("confirmationHeading")?.asString ?: ""
                            } else ""
                        inSufficientPointsMessage =
                            if (response.data?.get("inSufficientPointsMessage") != null) {
                                response.data?.get("inSufficientPointsMessage")?.asString ?: ""
                            } else ""
                        redeemAlertHeading = if (response.data?.get("redeemAlertHeading") != null) {
                            response.data?.get("redeemAlertHeading")?.asString ?: ""
                        } else ""
                        points = if (response.data?.get("points") != null) {
                            response.data?.get("points")?.asInt ?: 0
                        } else 0
                        pointsRedemptionDescription =
                            if (response.data?.get("pointsRedemptionDescription") != null) {
                                response.data?.get("pointsRedemptionDescription")?.asString ?: ""
                            } else ""

                        // #P and #A are placeholders for the points and the amount
                        var viewDescription = pointsRedemptionDescription
                        // For example, with points 1000 and amount 10.0, "Redeem #P points for
                        // $#A" becomes "Redeem 1000 points for $10".
                        viewDescription = viewDescription.replace("#P", points.toString())
                        viewDescription = viewDescription.replace("#A", amount.toInt().toString())
                        binding.tvPointsDescription.text = viewDescription
                    }
                })
        }
    }
    /**
     * Any emission from the repository hides the loader and rebuilds the pager, without updating
     * the stored sync date.
     */
    private fun getCoupons(){
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as RedeemPointsRewardsFragment){
                toggleLoader(false)
                loadCoupons()
            }
    }
    /**
     * Also stamps couponsVersionSync with the current time in the version date pattern and saves
     * it under "storeDataVersion", so the next version check compares against this refresh.
     */
    private fun getCoupons(storeDataVersionModel : StoreDataVersionModel){
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as RedeemPointsRewardsFragment){
                toggleLoader(false)
                storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                loadCoupons()
            }
    }
    /**
     * A changed coupon version always refreshes and records the sync; otherwise, and also when the
     * request fails or has no version, syncOption chooses between a repository fetch and showing
     * coupons directly.
     */
    internal fun checkDataVersionAndLoadView(syncOption: Boolean){
        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe(binding.lifecycleOwner as RedeemPointsRewardsFragment){
            if (it != null && it.isSuccessful){
                val storeVersion = it.getResponseObject(
                    "storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(
                    "FragmentCoupons",
                    "storeDataVersion: " + Gson().toJson(storeVersion)
                )
                val oldVersion: StoreDataVersionModel? = AppPreferences.getObject(
                    "storeDataVersion", StoreDataVersionModel::class.java
                )
                Logger.d("FragmentCoupons", "oldVersions: " + Gson().toJson(oldVersion))
                if (null != storeVersion) {
                    if (null != oldVersion) {
                        // The stored versions are updated before the coupon check; when nothing is
                        // stored yet, the check compares against an empty StoreDataVersionModel.
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(storeVersion, oldVersion, localContext)
                    }
                    if (StoreDataVersionCheck.versionCheckForCoupon(storeVersion, oldVersion ?: StoreDataVersionModel())) {
                        getCoupons(storeVersion)
                    }else{
                        if (syncOption){
                            getCoupons()
                        }else{
                            loadCoupons()
                        }

                    }
                } else {
                    if (syncOption){
                        getCoupons()
                    }else{
                        loadCoupons()
                    }
                }
            }else{
                if (syncOption){
                    getCoupons()
                }else{
                    loadCoupons()
                }
            }
        }
    }
    /**
     * Builds a new adapter with a single page keyed by an empty string and an empty coupon set for
     * the COUPONS source, which replaces any earlier pages.
     */
    internal fun loadCoupons(){
        toggleLoader(false)
        val indexes = ArrayList<String>()
        indexes.add("")
        val couponList = LinkedHashSet<String>()
        val couponViewPagerAdapter = CouponViewPagerAdapter(
            indexes,
            couponList, "", ProductSource.COUPONS, localContext, null, childFragmentManager
        )
        binding.vpTabCardList.adapter = couponViewPagerAdapter
        binding.vpTabCardList.visibility = View.VISIBLE
    }
    // Converts the bottom margin from dp to px and applies it to the main container
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        // The +0.5 rounds to the nearest pixel before toInt truncates: 60 dp at density 2.0 gives
        // 120.5, so 120 px, and at 2.625 gives 158.0, so 158 px.
        val marginBottom = paddingBottom * localActivityContext.resources.displayMetrics.density + 0.5f
        // New params replace whatever the container had, so rules or margins from the layout are
        // dropped, and the parent has to be a RelativeLayout.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, marginBottom.toInt())
        binding.llSubMainContainer.layoutParams = params
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw;
        // every later method depends on these three fields.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initView needs the binding, and the callback registration needs the field
        // that onClickListener sets.
        binding = FragmentRedeemPointsRewardsBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        FragmentCouponCardList.initializePointsBalanceCallBack(pointsBalanceCalBack)
        var couponCount = 0

        // The coupon count is read off the main thread, and the UI decisions switch back to Main;
        // when offline, stored coupons are shown without a version check.
        lifecycleScope.launch (Dispatchers.IO){
            couponCount=couponDAO.fetchAllCouponCount()
            withContext(Dispatchers.Main){
                syncCallOption = couponCount<=0
                if (networkOn()){
                    toggleLoader(true)
                    checkDataVersionAndLoadView(syncCallOption)
                }else{
                    loadCoupons()
                }
            }
        }
        return binding.root
    }    override fun onResume() {
        super.onResume()
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.setToolbar(0,0, R.string.my_reward_balances, false ,0)
        if (networkOn()) {
            toggleLoader(true)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

                fetchClubsAPICall()
                getConvertClubBalancesParams()
            }, 250)

        }
    }
    /**
     * Lifts the loader and the touch block so the window is not left untouchable after leaving the
     * screen.
     */
    override fun onStop() {
        toggleLoader(false)
        super.onStop()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the transactions popup for the current club once its response arrives.
            R.id.ll_points_bal_details -> {
                if (networkOn()) {
                    toggleLoader(true)
                    getFuelDetailsAPICall(loyaltyClub, true)
                }
            }
            R.id.ll_btn_points_balance_redeem -> {
                // Parses the displayed balance, for example "12,345" becomes 12345; nothing
                // happens while the balance text is still blank.
                var numericalValue: String = binding.tvPointsBalanceValue.text.toString()
                if (numericalValue.isNotBlank()) {
                    numericalValue = numericalValue.filter { it.isDigit() || it == '-' }
                    // The redeem confirmation is offered when the balance is at least the
                    // threshold. For example, a balance of 1200 or exactly 1000 against 1000
                    // offers redeem.
                    if (numericalValue.toInt() >= points) {
                        var alert: String = sufficientPointsMessage
                        alert = alert.replace("#P",points.toString())
                        // Only the sufficient message prefixes "$" to the amount; #L is replaced
                        // by the loyalty title, or removed when the title is null.
                        alert = alert.replace("#A","$" + amount.toInt())
                        val strMessage: String = alert.replace(
                            "#L",
                            ConfigurationOperations
                                .whiteLabelConfig(localContext).loyaltyTitle ?: ""
                        )
                        val btnCancel: String = localContext.resources.getString(R.string.redeem)
                        confirmDialog(strMessage, redeemAlertHeading, true, btnCancel, true)
                    } else {
                        // When the insufficient message is blank, no dialog is shown.
                        if (inSufficientPointsMessage.isNotBlank()) {
                            var alert: String = inSufficientPointsMessage
                            alert = alert.replace("#P",points.toString())
                            alert = alert.replace("#A",amount.toInt().toString())
                            val btnOk: String = localContext.resources.getString(R.string.ok)
                            confirmDialog(alert, insufficientHeading, false, btnOk, false)
                        }
                    }
                }
            }
        }
    }
    /**
     * Called through PointsBalanceCallBack; it does nothing when isRefresh is false or when
     * offline, and it does not turn the loader on, though the clubs observer turns it off.
     */
    override fun refreshPointsBalance(isRefresh: Boolean) {
        if (isRefresh){
            if (networkOn()) {
                fetchClubsAPICall()
            }
        }
    }
    /**
     * The HTML shell declares UTF-8 and a device-width viewport, so the description matches the
     * base64 text and scales to the screen width.
     */
    companion object {
        private const val HTML_START =
            "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; " +
                    "charset=utf-8\"><meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1\"></head><body>"
        private const val HTML_END = "</body></html>"
    }
}
