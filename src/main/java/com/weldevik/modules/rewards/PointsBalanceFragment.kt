/*
 * Shows a customer's loyalty points balance from values passed in the fragment arguments, lists
 * the point transactions in a RecyclerView, and sends a redeem request through LoyaltyViewModel.
 * onAttach must run first, because it stores the host as context, as Activity and as
 * MainActivityInterface. onCreateView then inflates the binding, fills the views in initView and
 * wires clicks. A redeem tap shows the loader, posts the request and observes the result, which
 * becomes either a congratulations dialog or an insufficient-points dialog. The container's bottom
 * margin follows whether the host's bottom sheet is hidden and, with the V4 menu enabled, its
 * later state changes.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.FragmentPointsBalanceBinding
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PointsBalanceFragment : WeldevikFragment(), View.OnClickListener {

    private lateinit var binding: FragmentPointsBalanceBinding
    private val TAG: String = PointsBalanceFragment::class.simpleName?:""
    lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Read from the "gauge_value" argument in initView and 0 when no arguments are given.
     */
    private var loyaltyGaugeValue: Int = 0
    /**
     * Balance text from the arguments, shown as given; returnPointBalance parses the same text as
     * an Int.
     */
    private var pointsBalance: String = ""
    private var pointsBalanceMsgInfo: String = ""
    /**
     * Loaded from AppPreferences in initView; its loyalty number is what a redeem request sends.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Transactions handed in through the arguments; when this is null or empty, the list gets no
     * adapter and stays blank.
     */
    private var accountTransactionList: ArrayList<AccountTransactionModel>? = null

    private fun initView() {
        // Preferences are initialized before the stored customer is read from them.
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer(localContext)
        // With no arguments, the text views keep their layout values and the transaction list
        // stays empty.
        arguments?.let {
            loyaltyGaugeValue = it.getInt("gauge_value")
            val expiryDate = it.getString("expiry_date")
            val currentRewardVal = it.getString("current_rewards")
            pointsBalance = "${it.getString("points_balance")}"
            pointsBalanceMsgInfo = "${it.getString("points_balance_msg_info")}"
            accountTransactionList = it.getParcelableArrayList<AccountTransactionModel>("transaction_list")

            // The template puts a literal dollar sign before the value, so a current_rewards of
            // "12.50" shows as "$12.50".
            binding.tvCurrentRewards.text = "${"$"}$currentRewardVal"
            binding.tvExpiryDate.text = expiryDate
            binding.tvPointsBalance.text = pointsBalance
            binding.tvSufficientBalanceInfo.text = pointsBalanceMsgInfo
        }

        // Runs after the arguments block so that the adapter sees the transaction list just read.
        loadListData()
        // handle v4 bottom
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(64)
        }
    }

    private fun onClickListener() {
        // Data-binding variable through which the layout's click handlers reach onClick.
        binding.onClick = this

        // handle v4 menu bottom sheet
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            // Registers on the host's main sheet so the margin tracks later state changes, not
            // only the state at creation.
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded and collapsed both leave the sheet on screen, so they get the
                    // larger margin; hidden and in-between states such as dragging or settling get
                    // 64 dp.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED){
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(64)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun loadListData(){
        val layoutManager = LinearLayoutManager(localContext)
        binding.rvPointsBalanceList.layoutManager = layoutManager

        if (accountTransactionList != null && accountTransactionList != null && accountTransactionList?.size!!>0){
            // The adapter gets the Activity so it can read string resources.
            val pointsBalanceListAdapter = PointsBalanceListAdapter(localActivityContext, accountTransactionList!!)
            binding.rvPointsBalanceList.adapter = pointsBalanceListAdapter
        }
    }



    private fun redeemPointBalances(){
        val factory = LoyaltyViewModel.Factory(localActivityContext.application)
        // Scoped to this fragment, so the ViewModelProvider hands back the same LoyaltyViewModel
        // instance on repeated taps.
        val redeemPointBalancesVM = ViewModelProvider(this, factory).get(LoyaltyViewModel::class.java)
        // When there is no stored customer or no loyalty number, "-1" is sent.
        redeemPointBalancesVM.postConvertClubBalances(customerObj?.loyaltyNumber()?:"-1")
        observeViewModelRedeemPointBalances(redeemPointBalancesVM)
    }

    private fun observeViewModelRedeemPointBalances(redeemPointBalancesVM: LoyaltyViewModel) {
        // Each emission clears the loader that onClick set, whether the call succeeded or not.
        redeemPointBalancesVM.observable?.observe(this, { baseApiResponse ->
            binding.loaderOn = false
            if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                // On success, the response message is shown with the congratulations string; when
                // the dialog reports true on dismiss, the host navigates back from this fragment.
                DialogBalancePointsConfirmation.getInstance(object: DialogDismissCallback{
                    override fun dismissed(returnData: Any?) {
                        if (returnData as Boolean){
                            mainActivityInterface.onBackFromCurrentFragment()
                        }
                    }
                }, baseApiResponse.message?:"", localContext.resources.getString(R.string.congratulations),
                    localContext.resources.getString(R.string.ok), false, true).show(childFragmentManager, "")
            } else {
                // A failed or null response shows the insufficient-points string with the response
                // message, or an empty message when there is none, and stays on this screen.
                DialogBalancePointsConfirmation.getInstance(object: DialogDismissCallback{
                    override fun dismissed(returnData: Any?) {
                        // No action needed
                    }
                }, baseApiResponse?.message?:"", localContext.resources.getString(R.string.insufficient_points),
                    localContext.resources.getString(R.string.ok), false, false).show(childFragmentManager, "")
            }
        })
    }

    /**
     * Blank text gives 0; otherwise the balance string is parsed as a whole number, so "250" gives
     * 250.
     */
    private fun returnPointBalance(): Int {
        return if (pointsBalance.isNotBlank()){
            pointsBalance.toInt()
        } else {
            0
        }
    }

    /**
     * This method is used to adjust the container's bottom margin according to the height of the bottomView
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        // Converts dp to pixels; 116 dp at density 2.0 gives 232.0, and adding 0.5 before
        // truncating rounds to the nearest pixel, giving 232.
        val pixel = paddingBottom * localActivityContext.resources.displayMetrics.density
        // A fresh full-size RelativeLayout params object replaces the container's params, so the
        // container has only this bottom margin and no other layout rules.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, (pixel + 0.5f).toInt())
        binding.frContainer.layoutParams = params
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and also be an Activity; these fields are
        // set before onCreateView, which relies on all three.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentPointsBalanceBinding.inflate(inflater, container, false)
        // initView fills views and sets margins, so it needs the binding inflated on the line
        // above.
        initView()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, 0, false, 0)
        mainActivityInterface.subscribeClick(null)
    }

    override fun onClick(view: View?) {
        // Clicks from views with any other id are ignored.
        when(view?.id) {
            R.id.ll_back -> {
                mainActivityInterface.onBackFromCurrentFragment()
            }
            R.id.ll_btn_redeem_points -> {
                // With no network the tap does nothing, so the loader is shown only when a request
                // is actually sent.
                if (networkOn()){
                    binding.loaderOn = true
                    redeemPointBalances()
                }
            }
        }
    }
}
