/*
 * Shows a bottom-sheet keypad where the user types an amount to redeem from their wallet. The
 * amount is checked against the balance passed in and, after a confirm prompt, posted to the
 * wallet API as a negative value. Keypad taps go through onClick into updateResultField, which
 * edits the shared operateStr buffer and writes a dollar string to tvEditingField; a TextWatcher
 * then rewrites the field so its digits read as cents. The redeem button reads that field back; on
 * a successful response the transaction goes into WalletRedeemTransStore, its gs1Code goes to the
 * WalletBarcode callback and the sheet is dismissed. isRedeemButtonClicked blocks a second redeem
 * while one is pending.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.LayoutWalletCustomKeyboardDialogBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.WalletRedeemTransactionModel
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonNull

import java.util.Objects

/**
 * onAttach must run before onCreateDialog and onCreateView, since both use the stored contexts;
 * onCreateView builds the field state in initViews before onClickListener wires the listeners.
 */
class RedeemKeyboardDialog : CoreBottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set true once the confirm prompt opens, and cleared on a declined prompt, an over-balance
     * amount, no network, and every failed or empty response, so only one redeem request can be
     * pending at a time.
     */
    var isRedeemButtonClicked = false

    private lateinit var binding: LayoutWalletCustomKeyboardDialogBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var dialog: BottomSheetDialog

    /**
     * Comes from the curBal argument and may use a comma as decimal separator, which the redeem
     * check turns into a dot before parsing.
     */
    private var currentBalance: String? = null
    /**
     * Holds "$" plus the last value the TextWatcher parsed, e.g. "$0.1" for ten cents; text equal
     * to it is left unchanged.
     */
    private var current = ""

    private var customerObj: CustomerModel? = null

    /**
     * Receives the amount and barcode number after a successful redeem; it is registered
     * statically through initializeWalletBarcode, and the call is skipped when none is set.
     */
    interface WalletBarcode {
        fun showBarcodeLayout(
            toggle: Boolean,
            amount: String,
            barcodeNum: String
        )
    }

    /**
     * These fields are static and shared by every instance: each getInstance call replaces the
     * dismiss listener, and initViews resets operateStr whenever a view is created.
     */
    companion object {
        private var dialogDismissListener: DialogDismissCallback? = null
        private var operateStr: StringBuilder? = null
        private var walletBarcode: WalletBarcode? = null

        /**
         * Keeps dialogDismiss for onDismiss, which reports true to it, and attaches bundleData as
         * arguments, from which initViews reads the curBal key.
         */
        fun getInstance(dialogDismiss: DialogDismissCallback, bundleData: Bundle):
                RedeemKeyboardDialog {
            dialogDismissListener = dialogDismiss
            val awaitingDialog =
                RedeemKeyboardDialog()
            awaitingDialog.arguments = bundleData
            return awaitingDialog
        }

        fun initializeWalletBarcode(walletBarcode: WalletBarcode) {
            Companion.walletBarcode = walletBarcode
        }

    }

    /** Function to make Necessary API Calls */
    internal fun getBarcodeNumberAPICall(amountTxt: String) {
        // When networkOn() reports false, no request is sent and the flag is cleared so redeem can
        // be pressed again.
        val networkOn = networkOn()
        if (networkOn) {
            binding.coreProgressBar.visibility = View.VISIBLE
            postRedeemedWalletBalAPICall(amountTxt)
        } else {
            isRedeemButtonClicked = false
        }
    }

    /**
     * Function to make Wallet Redeemable Amount POST MVVM Call.
     *
     * @param amountTxt - Redeem Amount in String
     */
    private fun postRedeemedWalletBalAPICall(amountTxt: String) {
        // ViewModelProvider scopes the ViewModel to this fragment, so repeated redeem attempts
        // within one sheet reuse the same WalletViewModel instance.
        val walletViewModel = ViewModelProvider(this,
            WalletViewModel.Factory(localActivityContext.application)
        )[WalletViewModel::class.java]

        // amountTxt is sent as given; the redeem button passes it with a leading minus, e.g.
        // "-1.25". A missing customer sends "-1" as loyalty number.
        walletViewModel.postWalletRedeemedAmount(
            WeldevikClients.EMPTY_BODY,
            customerObj?.browseStoreId.toString(),
            customerObj?.loyaltyNumber() ?: "-1",
            amountTxt,
            listId().toString()
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "UserId",
            customerObj?.customerId ?: -1L
        )
        // Recorded as a non-fatal exception so each redeem attempt leaves a Crashlytics log keyed
        // by customer id, or by -1 when no customer is stored.
        FirebaseCrashlytics.getInstance().recordException(Exception(
            "User logs:- User Id->" + (customerObj?.customerId ?: -1L) +
                    " Redeem Call api initiated with amount-> $amountTxt"))
        observeViewModelPostRedeemed(walletViewModel, amountTxt)
    }

    /**
     * Function to observe POST wallet redeemed amount MVVM response.
     */
    private fun observeViewModelPostRedeemed(walletViewModel: WalletViewModel, amountTxt: String) {
        // Uses the fragment as lifecycle owner. Every outcome hides the progress bar shown in
        // getBarcodeNumberAPICall, and each of the three non-success paths clears
        // isRedeemButtonClicked.
        walletViewModel.observable.observe(this)
        { response ->
            if (response != null) {
                // if response contains success response, continue the execution
                if (response.isSuccessful && response.data != null) {
                    // a JsonNull transaction is logged as an error
                    val value = response.data["walletTransaction"]
                    // A successful response whose walletTransaction is JsonNull records a
                    // Crashlytics exception, hides the progress bar and allows another redeem; the
                    // dialog stays open.
                    if (value !is JsonNull) {
                        // The walletTransaction object is parsed into the model and kept in the
                        // WalletRedeemTransStore singleton, from which gs1Code is read below.
                        val models = response.getResponseObject(
                            "walletTransaction", WalletRedeemTransactionModel::class.java
                        )!!
                        WalletRedeemTransStore.getInstance().walletRedeemTransactionBean = models

                        FirebaseCrashlytics.getInstance().setCustomKey("UserId", customerObj?.customerId
                            ?: -1L)
                        FirebaseCrashlytics.getInstance().recordException(Exception(
                            "User logs:- User Id->" + (customerObj?.customerId ?: -1L) +
                                    " Redeem Call api success with amount-> $amountTxt"))

                        // Passes the still-negative amount and gs1Code to the registered
                        // WalletBarcode; the dismiss that follows runs onDismiss, which reports
                        // true to the dismiss listener.
                        walletBarcode?.showBarcodeLayout(
                            true,
                            amountTxt,
                            WalletRedeemTransStore.getInstance().walletRedeemTransactionBean?.gs1Code!!
                        )
                        binding.coreProgressBar.visibility = View.GONE
                        dismiss()
                    } else {
                        binding.coreProgressBar.visibility = View.GONE
                        isRedeemButtonClicked = false
                        // Unlike the other branches, this one reads the customer id from
                        // AppPreferences with the context instead of from customerObj.
                        val userId = AppPreferences
                            .getCustomer(localContext)?.customerId ?: -1L
                        FirebaseCrashlytics.getInstance().setCustomKey("UserId", userId)
                        FirebaseCrashlytics.getInstance().recordException(Exception(
                            "User logs:- User Id->" + userId
                            + " Redeem Call api success with error-> $value"))
                    }
                } else {
                    // Reached when the call is unsuccessful or carries no data; the response
                    // message is logged and redeem is unlocked.
                    binding.coreProgressBar.visibility = View.GONE
                    isRedeemButtonClicked = false

                    FirebaseCrashlytics.getInstance().setCustomKey("UserId", customerObj?.customerId ?: -1L)
                    FirebaseCrashlytics.getInstance().recordException(Exception(
                        "User logs:- User Id->" + (customerObj?.customerId
                            ?: -1L) + " Redeem Call api failed with Error Message-> ${response.message}"))
                }
            } else {
                // A null response gets the same handling as a failed one, with a fixed message in
                // the log.
                binding.coreProgressBar.visibility = View.GONE
                isRedeemButtonClicked = false

                FirebaseCrashlytics.getInstance().setCustomKey("UserId", customerObj?.customerId ?: -1L)
                FirebaseCrashlytics.getInstance().recordException(Exception(
                    "User logs:- User Id->" + (customerObj?.customerId
                        ?: -1L) + " Redeem Call api failed with Error Message-> response null"))
            }
        }
    }

    /**
     * Maps one keypad character onto operateStr: digits append, '.' adds a separator at most once,
     * and 'b' deletes the last character; any other character does nothing.
     */
    private fun updateResultField(chr: Char) {
        when (chr) {
            '1' -> updateOperateStr("1")
            '2' -> updateOperateStr("2")
            '3' -> updateOperateStr("3")
            '4' -> updateOperateStr("4")
            '5' -> updateOperateStr("5")
            '6' -> updateOperateStr("6")
            '7' -> updateOperateStr("7")
            '8' -> updateOperateStr("8")
            '9' -> updateOperateStr("9")
            '0' -> updateOperateStr("0")
            '.' -> {
                // A dot is added only when the buffer has none yet and has at most seven
                // characters; an empty buffer gets "0." instead. The TextWatcher then reformats
                // the shown text, so "$12." becomes "$0.12".
                if (!operateStr.toString().contains(".") && validationStr(operateStr
                        .toString())) {
                    if (operateStr.toString().isNotEmpty()) {
                        operateStr!!.append(".")
                        binding.tvEditingField.setText(String.format("$%s",
                            operateStr.toString()))
                    } else {
                        operateStr!!.append("0.")
                        binding.tvEditingField.setText(String.format("$%s",
                            operateStr.toString()))
                    }
                }
            }
            'b' -> {
                // Catches parse failures such as toInt on a buffer beyond Int range, e.g. eleven
                // digits, and reports them as too many digits entered.
                try {
                    if (operateStr?.isNotEmpty()!!)
                        operateStr?.replace(0, operateStr?.length!!, removeLastChar(operateStr
                            .toString()))
                    if (operateStr?.isNotEmpty()!!) {
                        if (!operateStr.toString().contains(".")) {
                            // Without a dot the buffer is shown as an integer, e.g. "12" as "$12",
                            // which the TextWatcher then rewrites to "$0.12".
                            binding.tvEditingField.setText(String.format("$%d",
                                operateStr.toString().toInt()))
                        } else if (operateStr.toString().contains(".")) {
                            binding.tvEditingField.setText(String.format("$%s",
                                operateStr.toString()))
                        } else {
                            binding.tvEditingField.setText(String.format("$%.2f", operateStr.toString().toFloat()))
                        }
                    } else {
                        // An emptied buffer shows "$", which the TextWatcher reads as zero and
                        // rewrites to "$0.00".
                        binding.tvEditingField.setText(String.format("%s", "\$"))
                    }
                } catch (e: Exception) {
                    NotifyUser.notifyError(
                        localActivityContext, resources.getString(R.string.entered_digits_are_too_long),
                        notifyHeader
                    )
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each digit re-reads the whole buffer as cents: "$", commas and dots are stripped and the
     * number divided by 100. So buffer "125" shows "$1.25", and "12.5" also shows "$1.25".
     */
    private fun updateOperateStr(str: String) {
        operateStr!!.append(str)

        val cleanString =
            operateStr.toString().replace("[\$,.]".toRegex(), "")
        val parsed =
            cleanString.toDouble() / 100
        binding.tvEditingField.setText(String.format("$%.2f",
            parsed.toString().replace("\$", "").toFloat()))
    }

    /**
     * Expects a non-empty string; the backspace branch checks for that before calling it.
     */
    private fun removeLastChar(str: String): String {
        return str.substring(0, str.length - 1)
    }

    /**
     * Used only by the dot key, which is allowed while the buffer holds at most seven characters.
     */
    private fun validationStr(initStr: String): Boolean {
        return initStr.length <= 7
    }

    /**
     * Runs on every onCreateView: loads the stored customer, takes curBal from the arguments when
     * present, and starts an empty buffer with the field showing the zero-dollar string.
     */
    private fun initViews() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        arguments?.apply {
            if (containsKey("curBal")) {
                currentBalance = getString("curBal", "")
            }
        }
        binding.tvEditingField.setText(localContext.resources.getString(R.string.dollar_zero))
        operateStr = StringBuilder()
    }

    private fun onClickListener() {
        // Rewrites every change to the field as cents: "$1.25" strips to "125", giving 1.25 and
        // "$1.25"; "$" strips to empty, read as zero, giving "$0.00". The listener is removed
        // around its own setText so the rewrite does not trigger it again.
        binding.tvEditingField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != current) {
                    binding.tvEditingField.removeTextChangedListener(this) // Remove listener
                    val cleanString =
                        s.toString().replace("[\$,.]".toRegex(), "") // Strip the dollar sign, commas and dots
                    val parsed =
                        (if (cleanString.isEmpty()) "0.00" else cleanString).toDouble() / 100 // Treat the last two digits as cents
                    current = "\$$parsed"
                    // %.2f follows the default locale and may print a comma as decimal separator;
                    // both this watcher and the redeem check strip or convert commas.
                    binding.tvEditingField.setText(String.format("$%.2f",
                        current.replace("\$", "").toFloat()))
                    binding.tvEditingField.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Checks run in order: a trailing dot, then an empty or zero amount, then the balance.
        // Each rejection shows an error and leaves redeem unlocked.
        binding.btnKeyboardRedeem.setOnClickListener {
            if (!isRedeemButtonClicked) {
                if (Objects.requireNonNull(binding.tvEditingField.text).toString().endsWith(".")) {
                    isRedeemButtonClicked = false
                    NotifyUser.notifyError(
                        localActivityContext,
                        resources.getString(R.string.correct_balance_error),
                        notifyHeader
                    )
                    return@setOnClickListener
                }
                if (binding.tvEditingField.text.toString().isEmpty()
                    || binding.tvEditingField.text.toString()
                        .equals("\$", true)
                    || binding.tvEditingField.text.toString()
                        .equals("\$0", true)
                    || binding.tvEditingField.text.toString()
                        .equals("\$0.00", true)
                    || binding.tvEditingField.text.toString()
                        .equals("\$0.0", true)
                ) {
                    isRedeemButtonClicked = false
                    NotifyUser.notifyError(
                        localActivityContext,
                        resources.getString(R.string.redeem_amount_error),
                        notifyHeader
                    )
                    return@setOnClickListener
                }
                // Both values are parsed with dots, e.g. curBal "20,00" gives 20.0 and a field of
                // "$1.25" gives 1.25; an amount equal to the balance is accepted.
                val availableBalance = currentBalance!!.replace(",", ".").toDouble()
                val enteredValue =
                    binding.tvEditingField.text.toString().replace("\$", "").replace(",", ".")
                        .toDouble()
                if (enteredValue <= availableBalance) {
                    try {
                        // Locked before the confirm prompt opens. Confirming sends the Double
                        // negated as text, e.g. 10.0 becomes "-10.0", and declining unlocks
                        // redeem.
                        isRedeemButtonClicked = true

                        //show confirm dialog prompt
                        WalletRedeemConfirmDialog.getInstance(object : DialogDismiss {
                            override fun onDialogDismissed(updated: Boolean) {
                                if (updated) {
                                    getBarcodeNumberAPICall("-$enteredValue")
                                } else isRedeemButtonClicked = false
                            }
                        }).show(childFragmentManager, null)
                    } catch (e: IllegalStateException) {
                        // show throws IllegalStateException when the fragment manager has already
                        // saved its state; the prompt is then not shown.
                        e.printStackTrace()
                    }
                } else {
                    NotifyUser.notifyError(
                        localActivityContext,
                        localContext.resources.getString(R.string.redeem_amount_validation),
                        notifyHeader
                    )
                    isRedeemButtonClicked = false
                }
            }
        }

        binding.ivKeyboardDialogClose.setOnClickListener { dismiss() }
        // Sends each keypad id to onClick; the id array is initialised when the object is
        // constructed, so it is filled even though it is declared further down.
        for (id in tvBtnKeyboardNumbers) {
            binding.root.rootView.findViewById<View>(id).setOnClickListener(this)
        }
    }

    private val tvBtnKeyboardNumbers = intArrayOf(R.id.tv_btn_one, R.id.tv_btn_two,
        R.id.tv_btn_three, R.id.tv_btn_four, R.id.tv_btn_five, R.id.tv_btn_six,
        R.id.tv_btn_seven, R.id.tv_btn_eight, R.id.tv_btn_nine, R.id.tv_btn_zero,
        R.id.tv_btn_dot, R.id.iv_btn_backspace)

    /**
     * Both context fields are set here, before onCreateDialog and onCreateView read them; the cast
     * requires the host context to be an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutWalletCustomKeyboardDialogBinding.inflate(inflater, container, false)
        // The progress indicator is tinted with primaryColor only when the white-label config
        // enables the V4 menu.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext,
                R.color.primaryColor))
        }
        initViews()
        onClickListener()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // On show, the sheet's parent container gets a transparent background and the behaviour is
        // forced to expanded, so the keypad opens at full height instead of peeking.
        dialog.setOnShowListener { dialogIn: DialogInterface ->
            val bottomSheet = view?.parent as ViewGroup
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
            val bottomSheetDialog = dialogIn as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val linearLayout = LinearLayout(localActivityContext)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        linearLayout.layoutParams = params
        val window = dialog.window
        dialog.setContentView(linearLayout)

        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Asks the dialog to ignore outside taps and the back key, leaving the close icon and the
        // redeem flow as the ways to dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    /**
     * Turns the twelve keypad ids into the characters updateResultField handles, with 'b' for
     * backspace; any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_btn_one -> updateResultField('1')
            R.id.tv_btn_two -> updateResultField('2')
            R.id.tv_btn_three -> updateResultField('3')
            R.id.tv_btn_four -> updateResultField('4')
            R.id.tv_btn_five -> updateResultField('5')
            R.id.tv_btn_six -> updateResultField('6')
            R.id.tv_btn_seven -> updateResultField('7')
            R.id.tv_btn_eight -> updateResultField('8')
            R.id.tv_btn_nine -> updateResultField('9')
            R.id.tv_btn_zero -> updateResultField('0')
            R.id.tv_btn_dot -> updateResultField('.')
            R.id.iv_btn_backspace -> updateResultField('b')
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports true to the static dismiss listener on every dismissal, whether from the close
        // icon or after a successful redeem.
        dialogDismissListener?.dismissed(true)
        super.onDismiss(dialog)
    }
}
