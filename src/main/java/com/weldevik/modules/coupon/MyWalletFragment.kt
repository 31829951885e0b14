/*
 * Runs the wallet screen: a tab strip of coupon lists, optional wallet balances, and a second
 * layout that shows a redemption barcode with a countdown. onResume or a reconnect calls loadView,
 * which requests clipped coupons. That observer draws the coupon list and then, when balances are
 * enabled, requests the wallet balance. The balance response is written into the
 * WalletBalanceStore singleton, which the header, the balance list and the barcode timer all read.
 * onAttach must run before onCreateView, since views and view models are built from the context
 * and host interface it stores.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.FragmentMyWalletBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WalletBalanceModel
import com.weldevik.models.WalletDetailsModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.feedback.FeedbackFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as click listener for both list adapters, dismiss listener for its dialogs and
 * WalletBarcode receiver for RedeemKeyboardDialog. The adapters and dialogs therefore report back
 * to this instance through walletItemClicked, dismissed and showBarcodeLayout.
 */
class MyWalletFragment : WeldevikFragment(), View.OnClickListener,
    BalanceListAdapter.WalletListClickListener,
    WalletListAdapter.WalletItemClickedListener,
    DialogDismissListener, RedeemKeyboardDialog.WalletBarcode {
    /**
     * Assigned in onCreateView; every view access below depends on it, so none of these methods
     * may run before the view is created.
     */
    lateinit var binding: FragmentMyWalletBinding
    /**
     * The attaching context stored in onAttach, used for resources, configuration lookups and the
     * database.
     */
    lateinit var localContext: Context
    /**
     * Coupon table access obtained from AppDatabase in onCreateView.
     */
    lateinit var couponDAO: CouponDAO
    /**
     * The host cast in onAttach; loader, toolbar, navigation and the shopping-list badge all go
     * through it.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Fragment-scoped view model handed to ShoppingOperations whenever a coupon is added to the
     * shopping list.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * The same object as localContext, held as an Activity for the application, styled attributes
     * and notifications.
     */
    private lateinit var localActivityContext: Activity
    /**
     * Set to this fragment in onClickListener and passed to each new WalletListAdapter, so row
     * taps arrive in walletItemClicked.
     */
    private lateinit var walletItemClickListener: WalletListAdapter.WalletItemClickedListener
    /**
     * The running barcode countdown; null until the first timer is built, and replaced each time
     * countDownTimerCall starts one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Rebuilt by every loadCoupons or loadRedeemed call; later row updates and refreshes reach
     * whichever adapter is current, and are skipped while it is null.
     */
    private var walletListAdapter: WalletListAdapter? = null
    /**
     * Remembers the divider added to the balance list so the next loadWalletBalance can remove it
     * before adding a new one.
     */
    private var balanceDivider: DividerItemDecoration? = null
    /**
     * Set when the redeem button opens the keyboard dialog and cleared by that dialog's dismiss
     * callback, so repeated taps open only one dialog.
     */
    private var isBtnRedeemClick = false
    private val simpleName: String = this::class.java.simpleName
    /**
     * Read from AppPreferences in initViews; when null, the wallet-balance request is skipped and
     * Crashlytics logs use -1 as the user id.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Source list for clippedCoupons and redeemedCoupons; null or empty gives both an empty
     * result.
     */
    var coupons: ArrayList<CouponModel>? = null
    /**
     * Seconds of the barcode countdown. It is set to the stored barcode expiry when a barcode is
     * shown or a timer is reset, and countDownTimerCall uses it to size the next timer.
     */
    var counterTimer = 0

    // Toggles between the barcode view and the wallet view
    fun viewSplit(toggle: Boolean, amount: String, barcodeNum: String) {
        // With true, the barcode layout replaces the wallet layout, the barcode is drawn and the
        // timer starts. Crashlytics then records a non-fatal exception carrying the user id (or
        // -1), the barcode number and the amount. With false, only visibility flips back; amount
        // and barcode are ignored and the timer is left alone.
        if (toggle) {
            binding.llMainBarcodeLayout.visibility = View.VISIBLE
            binding.llMainWalletLayout.visibility = View.GONE
            initViewOfBarCode(amount, barcodeNum)
            startBarcodeScreenTimer()
            FirebaseCrashlytics.getInstance()
                .setCustomKey("UserId", customerObj?.customerId ?: -1L)
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "User logs:- User Id->${customerObj?.customerId ?: -1L} " +
                            "Show Barcode with number-> $barcodeNum With amount-> $amount"
                )
            )
        } else {
            binding.llMainBarcodeLayout.visibility = View.GONE
            binding.llMainWalletLayout.visibility = View.VISIBLE
        }
    }

    // Initializing barcode and redeem amount view
    private fun initViewOfBarCode(redeemAmount: String, barcodeNumber: String) {
        // An amount that is not a number leaves 0.00: "abc" shows "Redeeming: $0.00", while "12.5"
        // shows "Redeeming: $12.50".
        var totalCost = 0.00
        try {
            totalCost = redeemAmount.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.layoutWalletRedeemBarcodeViewInclude.tvBarcodeRedeemAmount.text =
            String.format("Redeeming: $%.2f", totalCost)
        barCodeGeneration(barcodeNumber)
    }

    // To identify loyalty configuration value for hide and show balance navigation bar
    private val isWalletBalance: Boolean
        get() {
            // Reads the shared Configuration instance; the !! throws if it is absent, and a null
            // config counts as false. initTabs takes its tab count from
            // ConfigurationOperations.whiteLabelConfig instead, which is a separate source.
            val config = Configuration.getInstance()!!.config
            return config?.isWalletBalanceShow ?: false
        }

    // Shows or hides the balance header as per configuration
    private fun isWalletBalanceCardShow() {
        // Hiding removes both the header and the sub-header, but showing only reveals the header,
        // because setBalanceTabData is what shows the sub-header.
        if (isWalletBalance) {
            binding.layoutWalletBalanceHeaderInclude.llBlueRectangleTopBar.visibility =
                View.VISIBLE
        } else {
            binding.layoutWalletBalanceHeaderInclude.llBlueRectangleTopBar.visibility = View.GONE
            binding.layoutWalletBalanceSubHeaderInclude.rlWalletBalanceSubHeader.visibility =
                View.GONE
        }
    }

    // Loads wallet tabs with their operations
    private fun initTabs() {
        // Existing tabs and tab listeners are cleared because loadView runs again on every resume
        // and reconnect, and each run attaches a new tab listener.
        binding.globalTabs.clearOnTabSelectedListeners()
        // The listener is attached only after the tabs are added, so the first tab's automatic
        // selection never reaches it. The first tab's content comes from the clipped-coupon
        // observer calling loadCoupons instead.
        binding.globalTabs.removeAllTabs()
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
        val fragment = this
        // The third tab is titled with the rewards label unless the company check below switches
        // it to history.
        var tab3Name = localContext.resources.getString(R.string.rewards_tab)
        // One company shows a history tab instead of rewards
        if (ConfigurationOperations.whiteLabelConfig(localContext)
                .companyId() == ConstantsValues.C_ID_HARPS
        ) {
            tab3Name = localContext.resources.getString(R.string.history_tab)
        }
        // With balances shown the titles are [clipped, purchased, tab3Name]; otherwise only the
        // first two. Index 2 therefore exists only in the first case, which
        // observeViewModelGetWalletBal relies on when it checks getTabAt(2).
        val list = if (whiteLabelConfig.isWalletBalanceShow) {
            arrayOf(
                localContext.resources.getString(R.string.clipped),
                localContext.resources.getString(R.string.purchased), tab3Name
            )
        } else {
            arrayOf(
                localContext.resources.getString(R.string.clipped),
                localContext.resources.getString(R.string.purchased)
            )
        }
        binding.globalTabs.tabGravity = TabLayout.GRAVITY_START
        val length = list.size
        var i = 0
        // Tab order matches the list order, and WalletTabSelectionListener receives the same list
        // to map a selection back to its content.
        while (i < length) {
            val title = list[i]
            binding.globalTabs.addTab(binding.globalTabs.newTab().setText(title))
            i++
        }
        binding.globalTabs.addOnTabSelectedListener(
            WalletTabSelectionListener(
                list,
                fragment,
                whiteLabelConfig
            )
        )
    }

    // Cancels the barcode timer and resets the counter
    private fun resetCountDownTimer() {
        // counterTimer returns to the full expiry only when a timer has existed; a null
        // barcodeExpiry gives 0. An expiry that is not an integer string throws after the cancel,
        // and the catch swallows it. For example, expiry "120" sets counterTimer to 120.
        try {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                counterTimer = WalletBalanceStore.getInstance().barcodeExpiry?.toInt() ?: 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Load balance tabs data UI
    fun setBalanceTabData() {
        // Switches to the balance view: the coupon list is hidden, the sub-header shown and the
        // timer reset. The balance list is then drawn from values already held in
        // WalletBalanceStore, and no request is made.
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        binding.layoutWalletBalanceSubHeaderInclude.rlWalletBalanceSubHeader.visibility =
            View.VISIBLE
        resetCountDownTimer()
        loadWalletBalance()
    }

    // Show balance data on header under the tabs
    private fun setBalanceHeaderData() {
        // Stored wallet details supply the current balance and the redeemed amount, shown as total
        // earned; without them both read $0.00.
        try {
            if (WalletBalanceStore.getInstance().walletDetailsBean != null) {
                loadHeaderBalance(
                    WalletBalanceStore.getInstance().walletDetailsBean?.walletBalance,
                    WalletBalanceStore.getInstance().walletDetailsBean?.redeemedAmount
                )
            } else {
                loadHeaderBalance(0.00, 0.00)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Loading clipped coupons
    fun loadCoupons() {
        // Hides the balance parts, resets the timer and sets the empty-state text before checking
        // the list, so the text is ready if nothing is clipped. A non-empty list gets a new
        // LayoutManager and adapter and is scrolled to the top.
        binding.layoutWalletBalanceSubHeaderInclude.rlWalletBalanceSubHeader.visibility = View.GONE
        binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE
        resetCountDownTimer()
        trackScreenView("My Offer Clipped", simpleName)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = String.format(
            "%s", localContext.resources.getString(R.string.no_clipped_coupons)
        )
        val list = clippedCoupons
        // clippedCoupons never returns null, so this only tests for an empty list.
        if (list.size <= 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        } else {
            val vertManager =
                LinearLayoutManager(binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager = vertManager
            walletListAdapter = WalletListAdapter(
                localActivityContext.applicationContext,
                list,
                walletItemClickListener
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter = walletListAdapter
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(false)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.scrollToPosition(0)
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        }
    }

    // Load redeemed coupons
    fun loadRedeemed() {
        // Works like loadCoupons for redeemed coupons. The error panel is shown up front and
        // hidden again only when the list is non-empty, and the screen view is tracked last.
        binding.layoutWalletBalanceSubHeaderInclude.rlWalletBalanceSubHeader.visibility = View.GONE
        binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE

        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.VISIBLE

        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE

        resetCountDownTimer()
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = String.format(
            "%s", localContext.resources.getString(R.string.no_coupons_redeemed)
        )

        val list = redeemedCoupons
        if (list.size <= 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        } else {
            val vertManager =
                LinearLayoutManager(binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager = vertManager
            walletListAdapter = WalletListAdapter(
                localActivityContext.applicationContext,
                list,
                walletItemClickListener
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter = walletListAdapter
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(false)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.scrollToPosition(0)
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        }
        trackScreenView("My Offer Redeemed", simpleName)
    }

    /**
     * Builds a new list without redeemed coupons and leaves coupons untouched. removeIf needs API
     * 24 (N), so older devices use the loop; both give the same result. For example, [A redeemed,
     * B, C] gives [B, C].
     */
    private val clippedCoupons: ArrayList<CouponModel>
        get() {
            val filteredCoupons = ArrayList<CouponModel>()
            if (coupons != null && coupons!!.size > 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    val couponsTemp = ArrayList(coupons!!)
                    couponsTemp.removeIf { it: CouponModel -> it.isRedeemed }
                    filteredCoupons.addAll(couponsTemp)
                } else {
                    for (coupon in coupons!!) {
                        if (!coupon.isRedeemed) {
                            filteredCoupons.add(coupon)
                        }
                    }
                }
            }
            return filteredCoupons
        }
    /**
     * Mirror of clippedCoupons that keeps only redeemed coupons; [A redeemed, B, C] gives [A].
     */
    private val redeemedCoupons: ArrayList<CouponModel>
        get() {
            val filteredCoupons = ArrayList<CouponModel>()
            if (coupons != null && coupons!!.size > 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    val couponsTemp = ArrayList(coupons!!)
                    couponsTemp.removeIf { it: CouponModel -> !it.isRedeemed }
                    filteredCoupons.addAll(couponsTemp)
                } else {
                    for (coupon in coupons!!) {
                        if (coupon.isRedeemed) {
                            filteredCoupons.add(coupon)
                        }
                    }
                }
            }
            return filteredCoupons
        }

    /**
     * Only WriterException is caught, such as content that CODE_128 cannot encode; the image view
     * then keeps whatever bitmap it already had.
     */
    private fun barCodeGeneration(barcodeNumber: String) {
        try {
            val bitmap = createBarcode(barcodeNumber)
            binding.layoutWalletRedeemBarcodeViewInclude.ivBarcodeBox.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Encodes data as CODE_128 into a 1000 by 150 matrix and copies it pixel by pixel: set modules
     * are black and the rest transparent, so the background shows between bars. That is 150,000
     * setPixel calls on the calling thread.
     */
    @Throws(WriterException::class)
    private fun createBarcode(data: String): Bitmap? {
        var bitmap: Bitmap? = null
        val width = 1000
        val height = 150
        val bitMatrix = MultiFormatWriter().encode(
            data,
            BarcodeFormat.CODE_128,
            width,
            height
        )
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT
                )
            }
        }
        return bitmap
    }

    /**
     * Loads the counter from the stored expiry (null gives 0) and starts the timer; a non-integer
     * expiry throws before countDownTimerCall, so no timer starts.
     */
    private fun startBarcodeScreenTimer() {
        try {
            counterTimer = WalletBalanceStore.getInstance().barcodeExpiry?.toInt() ?: 0
            countDownTimerCall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * DecimalFormat("00") pads to two digits (5 becomes "05") for CouponCountDownTimer, which also
     * receives this fragment. The duration is counterTimer converted to milliseconds, so 90
     * becomes 90000. The started timer is kept in countDownTimer so later cancels reach it.
     */
    private fun countDownTimerCall() {
        val simpleDateFormat = DecimalFormat("00")
        val time = counterTimer.toLong() * 1000L
        countDownTimer =
            CouponCountDownTimer(
                simpleDateFormat,
                this,
                time
            ).start()
    }

    /**
     * Shows the loader and then requests the balance; the loader is hidden by the balance observer
     * or by the early return in getWalletBalanceAPICall.
     */
    fun getBalanceAPICall() {
        mainActivityInterface.toggleLoader(true, "")
        getWalletBalanceAPICall()
    }

    /**
     * Passes the header balance text without "$" as "curBal", so "$12.34" becomes "12.34". The
     * dismiss callback clears isBtnRedeemClick, which lets the redeem button open the dialog
     * again.
     */
    private fun loadRedeemKeyboard() {
        val dialogFragment =
            RedeemKeyboardDialog.getInstance(object : DialogDismissCallback {
                override fun dismissed(returnData: Any?) {
                    isBtnRedeemClick = false
                }
            }, Bundle().apply {
                putString(
                    "curBal",
                    binding.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text.toString()
                        .replace("$", "")
                )
            })
        if (!dialogFragment.isVisible) {
            dialogFragment.show(childFragmentManager, "Redeem Keyboard Dialog")
        }
    }

    /**
     * Opened by tapping the balance header; it receives the same "curBal" value as the redeem
     * keyboard and has no double-tap guard of its own.
     */
    private fun loadExpiryBalance() {
        val bundle = Bundle()
        bundle.putString(
            "curBal",
            binding.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text.toString()
                .replace("$", "")
        )
        val balanceExpiryDialog = BalanceExpiryDialog()
        balanceExpiryDialog.arguments = bundle
        if (!balanceExpiryDialog.isVisible) {
            balanceExpiryDialog.show(childFragmentManager, "Balance Expiry Dialog")
        }
    }

    /**
     * Formats both values with two decimals, so 7.5 shows "$7.50". A balance of 0.0 or null
     * disables redeem, while 3.25 enables it.
     */
    private fun loadHeaderBalance(walletBalance: Double?, totalEarned: Double?) {
        binding.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text =
            String.format("$%.2f", walletBalance)
        binding.layoutWalletBalanceSubHeaderInclude.tvTotalEarnedBalance.text =
            String.format("TOTAL EARNED $%.2f", totalEarned)
        // The redeem button is enabled only while the balance is above zero; initViews sets it
        // disabled at view creation.
        if (walletBalance != null && walletBalance > 0.0) {
            binding.layoutWalletBalanceHeaderInclude.btnRedeem.isEnabled = true
        } else {
            binding.layoutWalletBalanceHeaderInclude.btnRedeem.isEnabled = false
        }
        binding.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.visibility = View.VISIBLE
        binding.layoutWalletBalanceSubHeaderInclude.tvTotalEarnedBalance.visibility = View.VISIBLE
    }

    /**
     * Refreshes the header first, then draws WalletBalanceStore.walletBalanceList. A non-empty
     * list gets the theme's listDivider inset by the horizontal margin on both sides and a new
     * BalanceListAdapter reporting to this fragment. A null or empty list shows the rewards or
     * history empty text, and any exception shows the generic error text.
     */
    private fun loadWalletBalance() {
        try {
            val walletBalanceBeans = WalletBalanceStore.getInstance().walletBalanceList
            if (WalletBalanceStore.getInstance().walletDetailsBean != null) {
                loadHeaderBalance(
                    WalletBalanceStore.getInstance().walletDetailsBean?.walletBalance,
                    WalletBalanceStore.getInstance().walletDetailsBean?.redeemedAmount
                )
            } else {
                loadHeaderBalance(0.00, 0.00)
            }
            if (walletBalanceBeans != null && walletBalanceBeans.size > 0) {
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.GONE
                val mLayoutManager =
                    LinearLayoutManager(activity)
                val attrs = intArrayOf(android.R.attr.listDivider)
                // The TypedArray is recycled only after its drawable has been read and wrapped in
                // the InsetDrawable.
                val ta = localActivityContext.obtainStyledAttributes(attrs)
                val divider =
                    InsetDrawable(
                        ta.getDrawable(0),
                        resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0,
                        resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0
                    )
                ta.recycle()
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.layoutManager =
                    mLayoutManager
                val dividerItemDecoration =
                    DividerItemDecoration(
                        localContext,
                        DividerItemDecoration.VERTICAL
                    )
                dividerItemDecoration.setDrawable(divider)
                // The divider decoration added by the previous call is removed before the new one
                // is added, so dividers do not stack up.
                balanceDivider?.let {
                    binding.recycleViewVerticalLayoutBalances.recycleViewVertical.removeItemDecoration(it)
                }
                balanceDivider = dividerItemDecoration
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.addItemDecoration(
                    dividerItemDecoration
                )
                val clickListener =
                    BalanceListAdapter(
                        walletBalanceBeans, localContext, this
                    )
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.adapter =
                    clickListener
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.scrollToPosition(0)
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility =
                    View.VISIBLE
            } else {
                // Uses the same company check as initTabs, so the empty text matches the third
                // tab's history title.
                var emptyText = localActivityContext.resources.getString(R.string.no_rewards_yet)
                if (ConfigurationOperations.whiteLabelConfig(localContext)
                        .companyId() == ConstantsValues.C_ID_HARPS
                ) {
                    emptyText = localActivityContext.resources.getString(R.string.no_history_yet)
                }
                binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = emptyText
                binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility =
                    View.GONE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localActivityContext.resources.getString(R.string.something_went_wrong)
            binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the screen to the wallet layout with the coupon list visible, balance parts hidden
     * and redeem disabled until a positive balance arrives. It also registers this fragment as
     * RedeemKeyboardDialog's barcode receiver and, with the V4 menu, sets bottom spacing and
     * tinted colours.
     */
    private fun initViews() {
        // The customer is read once when the view is created; when no customer is stored, the
        // wallet-balance call is skipped.
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        RedeemKeyboardDialog.initializeWalletBarcode(this)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        binding.layoutWalletBalanceSubHeaderInclude.rlWalletBalanceSubHeader.visibility = View.GONE
        binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE
        binding.layoutWalletBalanceHeaderInclude.btnRedeem.isEnabled = false
        binding.llMainWalletLayout.visibility = View.VISIBLE
        binding.llMainBarcodeLayout.visibility = View.GONE
        // The spacing is 116 dp while MainActivity reports the bottom sheet as shown and 56 dp
        // when it is hidden, the same values the sheet callback uses.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
            binding.layoutWalletBalanceHeaderInclude.llBlueRectangleTopBar.background =
                ContextCompat.getDrawable(localContext, R.drawable.ic_green_bg)
            binding.layoutWalletBalanceHeaderInclude.btnRedeem.setTextColor(
                ContextCompat.getColor(
                    localContext, R.color.action_link_color
                )
            )
            binding.globalTabs.setTabTextColors(
                ContextCompat.getColor(
                    localContext, R.color.textPrimary
                ), ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            val redeemedState = ContextCompat.getColor(localContext, R.color.action_link_color)
            binding.layoutWalletBalanceSubHeaderInclude.tvTotalEarnedBalance.setTextColor(
                redeemedState
            )
            // The tinted drawable is used for both buttons; the second one gets its own copy of
            // it.
            val doneButtonBg =
                DrawableCompat.wrap(
                    AppCompatResources.getDrawable(
                        localContext, R.drawable.corner_radius_redeem_done_bg
                    )!!
                )
            DrawableCompat.setTint(
                doneButtonBg,
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
            binding.layoutWalletRedeemBarcodeViewInclude.llBarcodeDone.background =
                doneButtonBg
            binding.layoutWalletRedeemBarcodeViewInclude.llBtnSupport.background =
                doneButtonBg.constantState?.newDrawable() ?: doneButtonBg
        }
    }

    /**
     * Must run before any loadCoupons or loadRedeemed call, because walletItemClickListener is
     * lateinit and those methods pass it to the adapter.
     */
    private fun onClickListener() {
        walletItemClickListener = this
        binding.layoutWalletBalanceHeaderInclude.btnRedeem.setOnClickListener(this)
        binding.layoutWalletRedeemBarcodeViewInclude.llBtnSupport.setOnClickListener(this)
        binding.layoutWalletRedeemBarcodeViewInclude.llBarcodeDone.setOnClickListener(this)
        binding.layoutWalletBalanceHeaderInclude.llBlueRectangleTopBar.setOnClickListener { loadExpiryBalance() }
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // This callback is registered on a shared bottom sheet each time the view is created,
            // and it is removed again when the view is destroyed.
            addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsed or expanded gives 116 dp; any other state, such as dragging,
                        // settling or hidden, gives 56 dp. After a collapse the coupon list is
                        // refreshed 400 ms later on the main looper, and the null check inside the
                        // delayed block covers the case where no adapter exists yet.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomViewAdjustOnV4(116)
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed(
                                    { if (walletListAdapter != null) walletListAdapter!!.notifyDataSetChanged() },
                                    400
                                )
                            }
                        } else {
                            bottomViewAdjustOnV4(56)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
        }
    }

    /**
     * Runs only while the wallet layout is showing, so a resume or reconnect during barcode
     * display leaves that screen in place. Tabs are rebuilt on each run, but the request is sent
     * only when the network is on.
     */
    private fun loadView() {
        if (binding.llMainBarcodeLayout.visibility == View.GONE) {
            isWalletBalanceCardShow()
            initTabs()
            if (networkOn()) {
                mainActivityInterface.toggleLoader(true, null)
                getClippedCouponsAPICall()
            }
        }
    }

    /**
     * ViewModelProvider with this returns the same CouponViewModel for the fragment's lifetime, so
     * removeObservers clears observers left by earlier calls. The store id and list id are sent as
     * strings.
     */
    private fun getClippedCouponsAPICall() {
        val factory = CouponViewModel.Factory(localActivityContext.application)
        val couponVM = ViewModelProvider(this, factory)[CouponViewModel::class.java]
        couponVM.couponListObserver?.removeObservers(this)
        couponVM.getClippedCouponsVMProcess(
            customerObj?.browseStoreId.toString(),
            listId().toString()
        )
        observeViewModelGetClippedCoupons(couponVM)
    }

    private fun observeViewModelGetClippedCoupons(couponVm: CouponViewModel) {
        // Observing with the fragment rather than viewLifecycleOwner means the observer lives
        // until the fragment is destroyed, so the previous call's observer is removed before the
        // call that replaces its LiveData.
        couponVm.couponListObserver?.observe(this) {
            // Both branches end in loadCoupons, which reads the coupons field rather than this
            // response, so the list shows whatever coupons holds at that moment. The balance is
            // requested afterwards only when Configuration enables balances.
            if (it != null && it.size > 0) {
                // observeClippedCoupons runs off the main thread; loadCoupons below runs straight
                // away and does not wait for it.
                lifecycleScope.launch(Dispatchers.IO) {
                    observeClippedCoupons(
                        it
                    )
                }
            } else {
                // For an empty response the list is hidden and the error panel shown; loadCoupons
                // then supplies the no-clipped-coupons text.
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.VISIBLE
            }
            loadCoupons()
            if (isWalletBalance) {
                getBalanceAPICall()
            }
        }
    }

    /**
     * With no customer or no loyalty number, the loader is hidden and nothing is requested, so the
     * header keeps its previous text.
     */
    private fun getWalletBalanceAPICall() {
        val factory = WalletViewModel.Factory(localActivityContext.application)
        val walletVM = ViewModelProvider(this, factory)[WalletViewModel::class.java]
        val loyaltyNumber = customerObj?.loyaltyNumber() ?: run {
            mainActivityInterface.toggleLoader(false, "")
            return
        }
        walletVM.getWalletBalanceVMProcess(
            customerObj?.browseStoreId.toString(),
            loyaltyNumber,
            listId().toString()
        )
        observeViewModelGetWalletBal(walletVM)
    }

    /**
     * Handles a successful response by storing walletDetails, balance and barcodeExpiry, each only
     * when its key is present and not JSON null. A missing key keeps the earlier store value: a
     * response without barcodeExpiry leaves the old expiry for the next barcode. Every path hides
     * the loader and refreshes the header from the store.
     */
    private fun observeViewModelGetWalletBal(walletVM: WalletViewModel) {
        walletVM.observable.observe(this) {
            // The response is received
            if (it != null) {
                if (it.isSuccessful && it.data != null) {
                    val walletDetailsElement: JsonElement = it.data["walletDetails"] ?: JsonNull.INSTANCE
                    val balanceElement: JsonElement = it.data["balance"] ?: JsonNull.INSTANCE
                    val barcodeExpiryElement: JsonElement = it.data["barcodeExpiry"] ?: JsonNull.INSTANCE
                    if (walletDetailsElement !is JsonNull) {
                        val walletDetailsModel =
                            it.getResponseObject("walletDetails", WalletDetailsModel::class.java)!!
                        WalletBalanceStore.getInstance().walletDetailsBean = walletDetailsModel
                    }
                    if (balanceElement !is JsonNull) {
                        val walletBalanceModel =
                            BaseApiResponse.getResponseArray(
                                it.data.getAsJsonArray("balance").toString(),
                                WalletBalanceModel::class.java
                            )
                        WalletBalanceStore.getInstance().walletBalanceList = walletBalanceModel
                    }
                    if (barcodeExpiryElement !is JsonNull) {
                        val barcodeExpiry =
                            it.data.getAsJsonPrimitive("barcodeExpiry").asString
                        WalletBalanceStore.getInstance().barcodeExpiry = barcodeExpiry
                    }
                    mainActivityInterface.toggleLoader(false, "")
                    setBalanceHeaderData()
                    // Index 2 is the third tab, which exists only when balances are configured.
                    // The balance list is redrawn only if that tab is selected, so a coupon tab's
                    // content is not replaced.
                    val purchasedBalance = binding.globalTabs.getTabAt(2)
                    if (purchasedBalance != null && purchasedBalance.isSelected) {
                        loadWalletBalance()
                    }
                } else {
                    mainActivityInterface.toggleLoader(false, "")
                    setBalanceHeaderData()
                }
            } else {
                mainActivityInterface.toggleLoader(false, "")
                setBalanceHeaderData()
            }
        }
    }

    /**
     * Returns true only when the user is not a guest with accessible coupons and the loyalty value
     * is above zero. A missing or zero loyalty value opens the coupon dialog with null, and a
     * guest with accessible coupons gets the guest heads-up through the parent fragment manager.
     */
    private fun isCouponValidationForUser(): Boolean {
        val isCouponAccessible = ConfigurationOperations.couponAccessible(localContext)
        var isEnableClipping = true
        if (isGuestUser && isCouponAccessible) {
            isEnableClipping = false
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                localContext.resources.getString(R.string.clip_coupons)
            )
        }
        // A loyalty value that is missing or zero opens the coupon dialog and turns clipping off.
        if ((loyalty() ?: 0L) <= 0L) {
            CouponOperations.openDialog(parentFragmentManager, null)
            isEnableClipping = false
        } else if (isGuestUser && isCouponAccessible) {
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                localContext.resources.getString(R.string.clip_coupons)
            )
            return false
        }
        return isEnableClipping
    }

    /**
     * A guest with accessible coupons is stopped first, with the heads-up shown through the child
     * fragment manager and the loader hidden. After validation and a network check, an
     * already-clipped coupon is only added to the shopping list; any other coupon is clipped
     * through the API first.
     */
    private fun clipCoupon(coupon: CouponModel, position: Int) {
        if (isGuestUser && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                localActivityContext.resources.getString(R.string.clip_coupons)
            )
            mainActivityInterface.toggleLoader(false, "")
            return
        }
        if (isCouponValidationForUser() && networkOn()) {

            if (coupon.isCouponClipped) {
                addCouponToShoppingList(coupon, position, false)
            } else {
                mainActivityInterface.toggleLoader(true, "")
                val couponVM = ViewModelProvider(
                    this,
                    CouponViewModel.Factory(
                        localActivityContext.application
                    )
                )[CouponViewModel::class.java]
                couponVM.putClipCouponVMProcess(
                    coupon.campaignImpressionId.toString(),
                    coupon.couponId.toString()
                )
                // Each tap observes the new LiveData that its own clip call returns, so each
                // response is handled once.
                couponVM.clipCouponObserver.observe(viewLifecycleOwner) {
                    val couponBean = it?.getResponseObject("coupon", CouponModel::class.java)
                    if (couponBean != null) {
                        // A response with no coupon, or a couponId of zero or less, is neither
                        // saved nor added; the loader is still hidden below.
                        if (couponBean.couponId > 0) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The save runs on the IO dispatcher, and the shopping-list add
                                // that follows does not wait for it.
                                saveClippedCoupon(couponBean)
                            }
                            addCouponToShoppingList(couponBean, position, true)
                        }
                    }
                    mainActivityInterface.toggleLoader(false, "")
                }
            }
        } else {
            // Failed validation or no network only hides the loader.
            mainActivityInterface.toggleLoader(false, "")
        }
    }

    /**
     * When the add result is observed, the row at position is redrawn with the given coupon, which
     * is the server's copy after a fresh clip. The message is "coupon clipped" for a new clip and
     * "added to shopping list" otherwise, and the loader is then hidden.
     */
    private fun addCouponToShoppingList(
        coupon: CouponModel,
        position: Int,
        isNewlyClipped: Boolean
    ) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon), ProductSource.WALLET, listId(),
            localActivityContext, viewLifecycleOwner, shoppingViewModel, mainActivityInterface
        ).observe(viewLifecycleOwner) {
            walletListAdapter?.updateCouponView(coupon, position)
            if (isNewlyClipped) {
                NotifyUser.notifySuccess(
                    localActivityContext, resources
                        .getString(R.string.coupon_clipped), null
                )
            } else {
                NotifyUser.notifySuccess(
                    localActivityContext, resources
                        .getString(R.string.added_to_shopping_list), null
                )
            }
            mainActivityInterface.toggleLoader(false, "")
        }
    }

    /**
     * Converts dp to pixels as dp times density, rounded by adding 0.5 and truncating; 116 dp at
     * density 2.625 gives 304.5 + 0.5 = 305 px. One LayoutParams object becomes the bottom margin
     * of both lists, and the same amount becomes the barcode container's bottom padding.
     */
    private fun bottomViewAdjustOnV4(bottomNavMinSize: Int) {
        val factor = localActivityContext.resources.displayMetrics.density
        val margin = bottomNavMinSize * factor
        val lpView = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        lpView.setMargins(0, 0, 0, (margin + .5f).toInt())
        binding.recycleViewVerticalLayoutBalances.recycleViewVertical.layoutParams = lpView
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutParams = lpView
        binding.layoutWalletRedeemBarcodeViewInclude.llWalletRedeemContainer.setPadding(
            0, 0, 0, (margin + .5f).toInt()
        )
    }

    /**
     * The host must implement MainActivityInterface and be an Activity; otherwise the casts throw
     * ClassCastException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Order matters: the binding comes first, then the view models and DAO, then initViews reads
     * the customer and resets views, and onClickListener wires callbacks. Data loading waits for
     * onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyWalletBinding.inflate(inflater, container, false)
        shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initViews()
        onClickListener()
        return binding.root
    }

    /**
     * Sets the toolbar with the barcode icon and the wallet title, then reloads through loadView.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            R.drawable.ic_barcode_button, 0,
            R.string.my_wallet, false, 0
        )
        mainActivityInterface.subscribeClick(null)
        loadView()
        // When the screen is left and reopened, the timer restarts from where it was left
        if (counterTimer > 0) {
            // Restarts only when the counter sits strictly between 0 and the full expiry, meaning
            // a countdown was interrupted. With expiry 120, a counter of 45 restarts a 45-second
            // timer, while a counter of 120 left by a reset starts nothing.
            if (counterTimer < (WalletBalanceStore.getInstance().barcodeExpiry?.toInt() ?: 0)) {
                try {
                    countDownTimerCall()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Cancels without resetting counterTimer, so onResume can continue from the remaining seconds.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Hides the loader whenever the fragment stops, even if a request is still in flight.
     */
    override fun onStop() {
        mainActivityInterface.toggleLoader(false, null)
        super.onStop()
    }

    /**
     * An Android CountDownTimer keeps ticking until cancelled, so the timer is stopped here and
     * the counter restored to the full expiry.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            resetCountDownTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeats the reset on detach; cancelling a timer that is already cancelled has no effect.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            resetCountDownTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads only on reconnect; losing the connection changes nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            loadView()
        }
    }

    /**
     * Redeem opens the keyboard once per dialog, guarded by isBtnRedeemClick. Support stops the
     * countdown and opens FeedbackFragment through the host, using its index as the tag. Done
     * returns to the wallet layout, resets the timer and requests the balance again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_redeem -> {
                if (!isBtnRedeemClick) {
                    isBtnRedeemClick = true
                    loadRedeemKeyboard()
                }
            }
            R.id.ll_btn_support -> {
                resetCountDownTimer()
                val feedbackFragment = FeedbackFragment()
                mainActivityInterface.setFragment(
                    feedbackFragment, FragmentId.FeedbackFragment.index.toString()
                )
            }
            R.id.ll_barcode_done -> {
                viewSplit(false, "0", "0")
                resetCountDownTimer()
                getBalanceAPICall()
            }
        }
    }

    /**
     * A tap on the row body opens the details dialog, adding isRedeemed to any arguments
     * getInstance already set; coupon!! throws if the adapter sent null there. Checkbox taps with
     * a null coupon are ignored, and otherwise the loader is shown before clipCoupon.
     */
    override fun walletItemClicked(coupon: CouponModel?, view: View?, position: Int) {
        when (view?.id) {
            R.id.search_result_item_data_layout -> {
                val couponsDetailsDialogFragment =
                    CouponsDetailsDialogFragment.getInstance(
                        coupon!!, this
                    )
                val dialogArguments = couponsDetailsDialogFragment.arguments ?: Bundle()
                dialogArguments.putBoolean("isRedeemed", coupon.isRedeemed)
                couponsDetailsDialogFragment.arguments = dialogArguments
                if (!couponsDetailsDialogFragment.isVisible) {
                    couponsDetailsDialogFragment.show(
                        childFragmentManager,
                        simpleName
                    )
                }
            }
            R.id.search_result_item_check, R.id.search_result_item_check_layout -> {
                coupon?.let { couponModel ->
                    mainActivityInterface.toggleLoader(true, "")
                    clipCoupon(
                        couponModel, position
                    )
                }
            }
        }
    }

    /**
     * Shared dismiss callback for the dialogs given this fragment. The badge is always updated,
     * and the coupon list is refreshed for a returned CouponModel or true; false, null or other
     * values only update the badge.
     */
    override fun dismissed(returnData: Any?) {
        mainActivityInterface.updateCountOnShoppingListBadge(true)
        if (returnData is CouponModel) {
            walletListAdapter?.notifyDataSetChanged()
        } else if (returnData is Boolean) {
            if (returnData) {
                walletListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Required by the implemented interfaces; this callback and the next two take no action on
     * this screen.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {}

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}

    override fun onItemClicked(walletBalanceBean: WalletBalanceModel?, position: Int, view: View?) {}

    /**
     * Entry point of the WalletBarcode callback registered in initViews; it hands the amount and
     * barcode number to viewSplit.
     */
    override fun showBarcodeLayout(toggle: Boolean, amount: String, barcodeNum: String) {
        viewSplit(toggle, amount, barcodeNum)
    }
}
