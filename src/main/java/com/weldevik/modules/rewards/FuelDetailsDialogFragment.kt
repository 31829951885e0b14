/*
 * Shows a loyalty club's fuel reward counter and its unexpired transactions in a full-screen
 * dialog. getInstance stores the club in the arguments; onAttach keeps the host; onCreateDialog
 * builds the transparent full-screen window; onCreateView inflates the binding and calls initView,
 * which reads the club, draws the counter and, when online, starts the fetch. The fetch observer
 * filters out expired transactions and ends in either showTransactions or showMessage, which
 * between them keep exactly one of the list and the warning text visible.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.FuelRewardsDetailsLayoutBinding
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.utils.ConfigurationOperations

/**
 * Fuel rewards counter detail: the club's counter value and the unexpired fuel reward
 * transactions of the member, fetched for the club's account.
 */
class FuelDetailsDialogFragment : CoreDialogFragment() {

    companion object {
        /**
         * The club goes into the arguments bundle so it survives the fragment being recreated.
         */
        fun getInstance(loyaltyClub: LoyaltyClubModel?): FuelDetailsDialogFragment {
            val dialog = FuelDetailsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("loyaltyClub", loyaltyClub)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Assigned in onCreateView before initView and onClickListener touch it.
     */
    private lateinit var binding: FuelRewardsDetailsLayoutBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    /**
     * Read from the arguments in initView; stays null if getInstance was given null.
     */
    private var loyaltyClub: LoyaltyClubModel? = null

    private fun initView() {
        @Suppress("DEPRECATION")
        loyaltyClub = arguments?.getParcelable("loyaltyClub")
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = loyaltyClub?.clubName ?: ""
        binding.fuelRewardsItemUnit.text = loyaltyClub?.getUnitText() ?: ""
        // Hidden until showMessage needs it.
        binding.fuelRewardsDetailsWarningText.visibility = View.GONE
        showCounter(loyaltyClub?.counterVal)
        // Offline, no request is made and the no-data message takes the place of the list.
        if (networkOn()) {
            getFuelTransactions()
        } else {
            showMessage(localContext.resources.getString(R.string.no_data_found))
        }
    }

    private fun onClickListener() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener { dismiss() }
        binding.fuelRewardsDetailsDoneButton.setOnClickListener { dismiss() }
    }

    /**
     * Draws the counter as one box a character, the currency first and a dot between the whole
     * and the decimal part, as the rewards list does; "12.5" shows "$12" . "5". A missing value
     * hides the counter.
     */
    private fun showCounter(counterValue: String?) {
        // Cleared first so a redraw replaces the boxes instead of appending to them.
        binding.fuelRewardsItemCounter.removeAllViews()
        if (counterValue.isNullOrBlank()) {
            binding.fuelRewardsItemCounter.visibility = View.GONE
            return
        }
        val currency = ConfigurationOperations.whiteLabelConfig(localContext).currency
        // A value without a dot gets ".0": "12" becomes "12.0", split into "12" and "0".
        val value = if (counterValue.contains(".")) counterValue else "$counterValue.0"
        val parts = value.split(".")
        // Only the first character of the currency is used; an empty or null currency adds no box,
        // so "12.5" then shows "1","2", dot, "5".
        addCounterBoxes((if (currency.isNullOrEmpty()) "" else currency[0].toString()) + parts[0])
        addDotSeparator()
        addCounterBoxes(parts[1])
        binding.fuelRewardsItemCounter.visibility = View.VISIBLE
    }

    /**
     * Inflates one box per character, each with 4 pixel side margins (setMargins takes pixels, not
     * dp).
     */
    private fun addCounterBoxes(characters: String) {
        val inflater = LayoutInflater.from(localContext)
        for (character in characters) {
            val view: View = inflater.inflate(R.layout.layout_otp_box, binding.fuelRewardsItemCounter, false)
            view.findViewById<AppCompatTextView>(R.id.tv_otp_value).text = character.toString()
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(4, 0, 4, 0)
            binding.fuelRewardsItemCounter.addView(view, layoutParams)
        }
    }

    private fun addDotSeparator() {
        val view: View = LayoutInflater.from(localContext)
            .inflate(R.layout.layout_dot_separator, binding.fuelRewardsItemCounter, false)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(4, 0, 4, 0)
        binding.fuelRewardsItemCounter.addView(view, layoutParams)
    }

    /**
     * Asks for the account transactions of the club's account (its maId) and lists the ones that
     * have not expired yet, in server order.
     */
    private fun getFuelTransactions() {
        // Scoped to this dialog, so the observer below lives with it.
        val loyaltyViewModel = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application))
            .get(LoyaltyViewModel::class.java)
        // A null loyalty number is sent as an empty string.
        loyaltyViewModel.getFuelRewardDetailsVMProcess(
            loyaltyNumber() ?: "",
            getBrowseStoreId().toString(),
            loyaltyClub?.maId.toString()
        )
        // Success needs a non-null response, its success flag, data and the accountTransactionList
        // key; anything else shows the server message or, if none, the no-data text.
        loyaltyViewModel.observable?.observe(this) { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.data != null
                && response.data!!.has("accountTransactionList")
            ) {
                // The nested accountTransaction array is re-serialized to text and parsed into
                // models.
                val accountTransactions = BaseApiResponse.getResponseArray(
                    response.data!!.getAsJsonObject("accountTransactionList")
                        .getAsJsonArray("accountTransaction").toString(),
                    AccountTransactionModel::class.java
                )
                // The clock is read once, so every transaction is compared against the same
                // instant in epoch milliseconds; one expiring exactly now is dropped because the
                // test is strictly greater.
                val currentTime = System.currentTimeMillis()
                val unexpired = ArrayList<AccountTransactionModel>()
                for (accountTransaction in accountTransactions) {
                    if (accountTransaction.expirationDate > currentTime) {
                        unexpired.add(accountTransaction)
                    }
                }
                // An empty result still goes through showTransactions, which shows the no-data
                // message.
                showTransactions(unexpired)
            } else {
                showMessage(response?.message ?: localContext.resources.getString(R.string.no_data_found))
            }
        }
    }

    /**
     * A new adapter is built on every call, with the club's long unit text for the rows.
     */
    private fun showTransactions(accountTransactions: ArrayList<AccountTransactionModel>) {
        if (accountTransactions.isEmpty()) {
            showMessage(localContext.resources.getString(R.string.no_data_found))
            return
        }
        binding.fuelRewardsDetailsWarningText.visibility = View.GONE
        val recyclerView = binding.recycleViewVerticalLayoutInclude.recycleViewVertical
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
        recyclerView.adapter = FuelTransactionListAdapter(
            localContext, accountTransactions, loyaltyClub?.getUnitTextLong() ?: ""
        )
    }

    private fun showMessage(message: String?) {
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        binding.fuelRewardsDetailsWarningText.text = message
        binding.fuelRewardsDetailsWarningText.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FuelRewardsDetailsLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * The dialog starts with an empty LinearLayout; DialogFragment then puts the view from
     * onCreateView into it. The window gets a transparent background, fills the screen and slides
     * in with the animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LinearLayout(localActivityContext)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }
}
