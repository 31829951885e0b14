/*
 * Shows a full-screen, slide-animated dialog with the customer's loyalty points balance and a list
 * of account transactions, both read from the argument bundle that getInstance builds. onAttach
 * stores the host as a context, an activity and a MainActivityInterface. onCreateView then
 * inflates the binding, reads the arguments and wires the click and swipe listeners, so onAttach
 * must run first for these lateinit fields to be set. Missing arguments or a null loyalty record
 * close the dialog at once, and a downward swipe or the close button also closes it.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.DialogFragmentPointsBalanceBinding
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.NotifyUser

class PointsBalanceDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener {
    private val TAG: String = "PointsBalanceDialogFragment"
    private lateinit var binding: DialogFragmentPointsBalanceBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var customerObj: CustomerModel? = null
    private var loyaltyClub: LoyaltyClubModel? = null
    private var accountTransactionList: ArrayList<AccountTransactionModel>? = null

    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer(localContext)
        val x = localContext.resources.getString(R.string.your_points_balance)
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = x.uppercase()

        if (arguments != null && requireArguments().containsKey("loyalty")) {
            loyaltyClub = requireArguments().getParcelable(
                "loyalty"
            )
            accountTransactionList = requireArguments().getParcelableArrayList(
                "transaction_list"
            )

            if (loyaltyClub != null) {
                // Formats the truncated gaugeValue with grouping separators and trims the added
                // newline, so 12345.7 becomes "12,345" in an English locale; a null gaugeValue
                // gives a null argument, which %,d prints as "null".
                binding.tvPointsBalance.text = String.format("%,d\n", loyaltyClub?.gaugeValue?.toInt()).trim()
                loadListData()
            } else {
                // There is no loyalty record to show, so the dialog is dismissed while its view is
                // still being built.
                onSwipeBottom()
            }
        } else {
            onSwipeBottom()
        }

    }

    private fun onClickListener() {
        binding.setOnClick(this)
        // Swipes on the outer container are routed to the onSwipe callbacks below, and only the
        // downward swipe does anything.
        binding.frContainer.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this))
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
    }

    private fun loadListData() {
        val linearLayoutManager = LinearLayoutManager(localContext)
        binding.rvPointsBalanceList.layoutManager = linearLayoutManager

        if (accountTransactionList != null && accountTransactionList!!.size > 0) {
            val adapter = PointsBalanceListAdapter(localActivityContext, accountTransactionList!!)
            binding.rvPointsBalanceList.adapter = adapter
        } else {
            // The error is posted to the main looper one second later, after the empty dialog has
            // had time to appear.
            Handler(Looper.getMainLooper()).postDelayed({
                NotifyUser.notifyError(
                    localActivityContext,
                    localContext.resources.getString(R.string.no_details_rewards),
                    notifyHeader
                )
            }, 1000)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host is an Activity that implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentPointsBalanceBinding.inflate(inflater, container, false)
        initView()
        onClickListener()

        return binding.root
    }

    /**
     * The empty match-parent LinearLayout is only initial content: DialogFragment replaces it with
     * the view returned by onCreateView. The transparent background and match-parent window let
     * that view fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Uses localActivityContext, which is set in onAttach because onAttach runs before
        // onCreateDialog.
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linearLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    companion object {
        /**
         * Always stores the "loyalty" key, even for a null loyaltyClub, so initView finds the key
         * and then dismisses on the null value.
         */
        fun getInstance(
            loyaltyClub: LoyaltyClubModel?,
            accountTransactions: ArrayList<AccountTransactionModel>
        ): PointsBalanceDialogFragment {
            val frag = PointsBalanceDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("loyalty", loyaltyClub)
            bundle.putParcelableArrayList("transaction_list", accountTransactions)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onClick(v: View?) {
        // Only the header close button is handled; any other click passed through
        // binding.setOnClick is ignored.
        when (v?.id) {
            R.id.dialog_fragment_close -> onSwipeBottom()
        }
    }

    override fun onSwipeTop() {

    }

    override fun onSwipeRight() {

    }

    override fun onSwipeLeft() {

    }

    /**
     * This is the one dismissal path, shared by the downward swipe, the close button and
     * initView's missing-data branches.
     */
    override fun onSwipeBottom() {
        dismiss()
    }
}
