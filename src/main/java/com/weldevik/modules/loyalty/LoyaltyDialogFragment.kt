/*
 * Shows a full-screen dialog where the user types or scans a loyalty number, validates it through
 * LoyaltyViewModel, then stores the card data returned by the update call in the saved customer. A
 * number from the input box or from BarcodeScanActivity goes to one of two validation calls,
 * chosen by company id, and on success to updateCustomerLoyaltyNumber. That response is written
 * into AppPreferences, and the dialog then closes itself after a delay. The instance, the dismiss
 * listener and the productUpdated flag all live in the companion object, so every caller of
 * getInstance shares them.
 */
package com.weldevik.modules.loyalty

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.CustomOtpView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.viewers.WebViewLoaderActivity

class LoyaltyDialogFragment : CoreDialogFragment(), View.OnClickListener {
    private val simpleName = LoyaltyDialogFragment::class.java.simpleName
    private lateinit var binding: LoyaltyNumberDialogLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private var mainActivityInterface: MainActivityInterface? = null
    /**
     * Set only when a scanned number has started validation, so the onResume that follows the
     * scanner keeps the loader visible instead of hiding it.
     */
    private var scanValidationPending = false
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread; onDismiss removes
     * delayedDismiss from it.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())
    private val delayedDismiss = Runnable { dismiss() }


    /**
     * The host must implement MainActivityInterface and be an Activity, otherwise these casts
     * throw ClassCastException while attaching; the permission request in openLoyaltyCodeScanner
     * goes through mainActivityInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
                LoyaltyNumberDialogLayoutBinding.inflate(inflater, container, false)
        // Labels come from the configuration only when its config is non-null; otherwise the
        // layout's own texts stay.
        Configuration.getInstance()!!.config?.run {
            binding.tvLoyaltyValidationMessage.setText(loyaltyDialogValidationLabelText)
            binding.mtvLoyaltyTitle.setText(updateLoyalityTitle)
        }

        // Recolours the close icon, links, progress bar, scan text drawable and Done button only
        // when the white-label config enables the V4 menu.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            //close icon
            binding.loyaltyNumberDialogClose.setColorFilter(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            //external link
            binding.loyaltyNumberDialogExternalLink.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
            //progress external link
            binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            TextViewCompat.setCompoundDrawableTintList(binding.loyaltyNumberDialogScanText, ColorStateList.valueOf(ContextCompat.getColor(localContext, R.color.primaryColor)))
            //scan otherwise
            binding.loyaltyNumberDialogScanText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
            //done button
            binding.loyaltyNumberDialogDone.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    /**
     * For fragments, onActivityResult is delivered before onResume, so a scan result that set
     * scanValidationPending is seen here, and the flag is then cleared for later resumes.
     */
    override fun onResume() {
        super.onResume()
        // The loader is hidden again on resume after returning from the scanner or the web view,
        // unless a scanned number is still being validated.
        binding.loaderOn = scanValidationPending
        scanValidationPending = false
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog gets an empty match-parent LinearLayout as content, a transparent window
        // background, a full-screen window size and the slide animation style.
        var linearLayout = LinearLayout(activity)
        val linearLayoutParams = ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        linearLayout.layoutParams = linearLayoutParams


        //create a new dialog, please take care of the dialog parent theme (appcompat etc)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        //set the previous custom layout to the current dialog
        dialog.setContentView(linearLayout)
        //transparent background
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //set the size for the current dialog
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //set the animation from the style
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    private fun initView() {
        // The label and the configured rewards link are joined with one space by "%s %s"; the link
        // text is shown as configured, without the https prefix that onClick adds.
        var externalLink = String.format(
                "%s %s",
                localActivityContext.resources.getString(R.string.loyalty_external_link),
                Configuration.getInstance()!!.config!!.schoolRewardsLink
        )
        binding.loyaltyNumberDialogExternalLink.text = externalLink
        binding.loyaltyNumberDialogErrorText.text = ""
        // Any edit in the input box clears the previous error message.
        binding.loyaltyNumberDialogInputBox.setWatcher(object : CustomOtpView.CustomViewTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.loyaltyNumberDialogErrorText.text = ""
            }
        })
    }

    private fun onClickListener() {
        binding.loyaltyNumberDialogClose.setOnClickListener(this)
        binding.loyaltyNumberDialogDone.setOnClickListener(this)
        binding.loyaltyNumberDialogExternalLink.setOnClickListener(this)
        binding.loyaltyNumberDialogScanText.setOnClickListener(this)
    }

    /**
     * Only RESULT_OK results are handled; other result codes are dropped without reaching super,
     * and a missing "scanResult" extra returns silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            if (Activity.RESULT_OK == resultCode) {
                if (requestCode == ConstantsValues.BARCODE_SCANNING) {
                    val parsedResult = intent?.getStringExtra("scanResult") ?: return
                    // Surrounding whitespace is trimmed before the length check, so a result of
                    // two spaces, eleven digits and one space passes with length 11, while ten
                    // digits show the invalid-number error.
                    val loyaltyNum = parsedResult.trim()
                    // A scanned number needs at least 11 characters
                    if (loyaltyNum.length < 11) {
                        binding.loyaltyNumberDialogErrorText.text =
                            localActivityContext.applicationContext.resources.getString(R.string.invalid_loyalty_number)
                        return
                    }

                    // The loader is raised and scanValidationPending set before the request
                    // starts, so the onResume that comes after the scanner keeps the loader shown.
                    binding.loaderOn = true
                    scanValidationPending = true
                    // When the configured company id equals 3604, the extended validation is used;
                    // every other id uses validateLoyaltyNum.
                    if (Configuration.getInstance()!!.config!!.companyId() == 3604) {
                        validateLoyaltyNumMore(loyaltyNum)
                    } else {
                        validateLoyaltyNum(loyaltyNum)
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, intent)
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loyalty_number_dialog_close -> {
                // The input is cleared before dismissing, so a reused instance opens empty.
                binding.loyaltyNumberDialogInputBox.clear()
                dismiss()
            }
            R.id.loyalty_number_dialog_done -> {
                val loyaltyNum = binding.loyaltyNumberDialogInputBox.otp
                // The typed number must pass FieldValidator.isValidLoyaltyNumber before any
                // request; otherwise only the error text is set.
                if (!FieldValidator.isValidLoyaltyNumber(loyaltyNum)) {
                    binding.loyaltyNumberDialogErrorText.text =
                            localActivityContext.applicationContext.resources.getString(R.string.invalid_loyalty_number)
                } else {
                    binding.loaderOn = true // Show Loader
                    if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == 3604) {
                        validateLoyaltyNumMore(loyaltyNum)
                    } else {
                        validateLoyaltyNum(loyaltyNum)
                    }
                }
            }
            R.id.loyalty_number_dialog_external_link -> {
                var externalLink =
                        Configuration.getInstance()!!.config!!.schoolRewardsLink
                externalLink = if (!externalLink!!.contains("http") && !externalLink.contains("https")) {
                    "https://$externalLink"
                } else {
                    externalLink
                }
                val intent =
                        Intent(localActivityContext.applicationContext, WebViewLoaderActivity::class.java)
                intent.putExtra("url", externalLink)
                intent.putExtra("title",
                        Configuration.getInstance()!!.config!!.companyName)
                localActivityContext.startActivity(intent)
            }
            R.id.loyalty_number_dialog_scan_text -> {
                // Clears any earlier error before starting the scan flow.
                binding.loyaltyNumberDialogErrorText.text = ""
                openLoyaltyCodeScanner()
            }
        }
    }

    /**
     * Validates the loyalty number with the extended check
     * used for company 3604
     **/

    private fun validateLoyaltyNumMore(loyaltyNum: String) {
        // ViewModelProvider scoped to this fragment returns the same LoyaltyViewModel instance for
        // every call here and in updateCustomerLoyaltyNumber, so validation and update work on one
        // view model.
        val loyaltyNumberValidationVM = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application)).get(
                LoyaltyViewModel::class.java)
        loyaltyNumberValidationVM.validateLoyaltyNumMoreVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNumMore(loyaltyNumberValidationVM, loyaltyNum)
    }

    /**
     * A successful validation goes on to the update call, which keeps the loader up. A failure
     * shows the response message and lowers the loader. A null response changes nothing.
     */
    private fun observeViewModelValidateLoyaltyNumMore(loyaltyNumberValidationVM: LoyaltyViewModel, loyaltyNumber: String) {
        loyaltyNumberValidationVM.observable!!.observe(this, Observer { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    updateCustomerLoyaltyNumber(loyaltyNumber)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                    binding.loaderOn = false   // hide Loader
                }
            }
        })
    }

    private fun validateLoyaltyNum(loyaltyNum: String) {
        val loyaltyNumberValidationVM = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application)).get(
                LoyaltyViewModel::class.java)
        loyaltyNumberValidationVM.validateLoyaltyNumVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM, loyaltyNum)
    }

    /**
     * Same handling as the extended validation observer: success starts the update, failure
     * reports the message and hides the loader.
     */
    private fun observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM: LoyaltyViewModel, loyaltyNumber: String) {
        loyaltyNumberValidationVM.observable!!.observe(this, Observer { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    updateCustomerLoyaltyNumber(loyaltyNumber)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                    binding.loaderOn = false   // hide Loader
                }
            }
        })
    }


    /**
     * Sends WeldevikClients.EMPTY_BODY together with the validated number; only observeViewModel
     * decides the outcome and closes the dialog.
     */
    private fun updateCustomerLoyaltyNumber(loyaltyNum: String) {
        val loyaltyNumberUpdateVM = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application)).get(
                LoyaltyViewModel::class.java)
        loyaltyNumberUpdateVM.putCustomerLoyaltyNumberVMProcess(WeldevikClients.EMPTY_BODY, loyaltyNum)
        observeViewModel(loyaltyNumberUpdateVM)
    }

    private fun observeViewModel(loyaltyNumberUpdateVM: LoyaltyViewModel) {
        // Observers use the fragment as lifecycle owner, so LiveData removes them when the
        // fragment is destroyed.
        loyaltyNumberUpdateVM.observable!!.observe(this, Observer { response ->
            if (response != null) {
                // Success needs both isSuccessful and a status code equal to
                // ConstantsValues.STATUS_OK; any other combination takes the error branch.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) { // Working fine
                    productUpdated = true
                    val customerModel = AppPreferences.getCustomer(localActivityContext.applicationContext)

                    // cardNumber from the "loyalty" object fills both loyaltyNo and
                    // loyaltyBarcodeNumber; loyaltyNo falls back to an empty string when missing,
                    // while the other two fields can become null. When no customer is stored, the
                    // assignments are skipped and save receives null.
                    customerModel?.loyaltyNo = response.data?.getAsJsonObject("loyalty")?.get("cardNumber")?.asString ?: ""
                    customerModel?.loyaltyCardCode = response.data?.getAsJsonObject("loyalty")?.get("cardCode")?.asString
                    customerModel?.loyaltyBarcodeNumber = response.data?.getAsJsonObject("loyalty")?.get("cardNumber")?.asString
                    AppPreferences.save(customerModel)
                    NotifyUser.notifySuccess(localActivityContext, response.message, notifyHeader)
                    // Dismissal waits 3000 ms so the success notice can be seen; the posted
                    // callback is cancelled if the dialog closes sooner.
                    dismissHandler.postDelayed(delayedDismiss, 3000)

                } else {
                    // On failure the input is cleared and focus goes back to its first cell so the
                    // number can be typed again.
                    binding.loyaltyNumberDialogInputBox.clear()
                    binding.loyaltyNumberDialogInputBox.getEditTextAtIndex(0)?.requestFocus()
                    productUpdated = false
                    NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                }
            }
            // Outside the null check, so the loader is hidden even for a null response.
            binding.loaderOn = false   // Hide Loader
        })
    }


    /**
     * The keyboard is hidden first so it does not stay over the scanner screen.
     */
    private fun openLoyaltyCodeScanner() {
        SoftKeyboard.hide(localActivityContext)
        if (!WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
            // Without camera permission, the host is asked with request code 1. The grant callback
            // runs this method again, which now finds the permission and starts the scanner.
            mainActivityInterface!!.requestWeldevikPermission(arrayOf(Manifest.permission.CAMERA), 1,
                    object : PermissionCallback {
                        override fun onPermissionsGranted(requestCode: Int) {
                            openLoyaltyCodeScanner()
                        }
                    })
        } else {
            // The result comes back to onActivityResult under ConstantsValues.BARCODE_SCANNING.
            startActivityForResult(Intent(activity, BarcodeScanActivity::class.java), ConstantsValues.BARCODE_SCANNING)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels a pending delayed dismiss so it cannot fire after the dialog has already closed.
        dismissHandler.removeCallbacks(delayedDismiss)
        // The listener hears whether the update succeeded. The input is cleared and productUpdated
        // reset only when a listener is set; otherwise productUpdated keeps its value for the next
        // dismissal.
        if (dialogDismissListener != null) {
            dialogDismissListener!!.onDialogDismissed(productUpdated)
            binding.loyaltyNumberDialogInputBox.clear()
            productUpdated = false
        }
    }

    companion object {
        /**
         * Created once per process and returned by both getInstance overloads, so its fields and
         * binding carry over between showings.
         */
        private val loyaltyDialogFragment = LoyaltyDialogFragment()
        private var dialogDismissListener: DialogDismiss? = null
        private var productUpdated = false


        /**
         * Replaces the shared listener; the no-argument overload leaves whatever listener was set
         * last in place.
         */
        fun getInstance(listener: DialogDismiss?): LoyaltyDialogFragment {
            dialogDismissListener = listener
            return loyaltyDialogFragment
        }

        fun getInstance(): LoyaltyDialogFragment {
            return loyaltyDialogFragment
        }
    }
}
