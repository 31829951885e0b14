/*
 * Runs the loyalty-number step of login. It fills the screen from the white-label configuration,
 * checks the typed or scanned number locally, and sends it to LoyaltyViewModel for server
 * validation. On success it stores the number in LoginData and asks the host to show
 * CreateProfileFragment. onAttach must run first, because it sets the listener and context fields
 * that every other method uses, and onCreateView inflates the binding before the setup methods
 * touch it. Clicks on Next branch on the configured companyId, which picks the validation call and
 * decides whether the confirm box must match.
 */
package com.weldevik.modules.login.loyalty

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.base.BaseActivity
import com.weldevik.base.WeldevikApplication
import com.weldevik.base.WeldevikFragment.Companion.checkPermission
import com.weldevik.databinding.FragmentLoyaltyRegistrationLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences.Companion.getCustomer
import com.weldevik.utils.ChangeCase.toTitleCase
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.validation.FieldValidator
import com.weldevik.validation.FieldValidator.Companion.isValidLoyaltyNumber
import com.weldevik.variable.FragmentId
import java.util.Locale

/**
 * The host is cast to LoginClickListener on attach and to BaseActivity when camera permission is
 * requested, so it must be both for this screen to work.
 */
class LoyaltyFragment : Fragment(), View.OnClickListener {

    private lateinit var loginClickListener: LoginClickListener

    /**
     * This field and localActivityContext hold the same attached context. This one serves
     * configuration lookups; the Activity-typed one serves resources, notifications and the
     * ViewModel's application.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var customer: CustomerModel? = null
    private lateinit var loyaltyBinding: FragmentLoyaltyRegistrationLayoutBinding

    /**
     * Built in initialisedView and shown only by the barcode result callback; typed input shows
     * the invalid_loyalty_number string instead.
     */
    private var loyaltyErrorMessage = ""

    /**
     * Written just before each validation request and read by moveNext once the response succeeds.
     */
    private var validatedLoyaltyNumber = ""

    /**
     * One watcher is shared by both input boxes, so an edit in either one clears the errors on
     * both layouts. Text set from a scan also triggers it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            loyaltyBinding.loyaltyLoginConfirmLayout.error = null
            loyaltyBinding.loyaltyLoginInputLayout.error = null
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    /**
     * Reads the configuration into the title, subtitle, warning text and scan error message, so it
     * needs the fields that onAttach sets.
     */
    private fun initialisedView() {
        this.customer = getCustomer(WeldevikApplication.getInstance().applicationContext)
        val operator = whiteLabelConfig(localContext).companyId()
        loyaltyBinding.loyaltyLoginNext.setAllCaps(true)
        loyaltyBinding.loyaltyLoginBack.setAllCaps(true)
        loyaltyBinding.loyaltyLoginAppName.text = whiteLabelConfig(localContext).appTitle
        loyaltyBinding.loyaltyLoginAppTag.text = whiteLabelConfig(localContext).appSubTitle
        loyaltyBinding.loyaltyLoginAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        loyaltyBinding.loyaltyLoginAppTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))
        val loyaltyTitle = whiteLabelConfig(localContext).loyaltyTitle?.lowercase(Locale.getDefault()) ?: ""
        val signTitle = localContext.resources.getString(R.string.loyalty_sign_in_title)
        val appTitle = whiteLabelConfig(localContext).appTitle
        val appSubTitle = whiteLabelConfig(localContext).appSubTitle
        val brochure = localContext.resources.getString(R.string.brochure)
        // loyaltyTitle is lowercased, and an unset title becomes an empty string in the
        // message. The result is parsed as HTML, so markup in the pieces is rendered.
        val message = "Your $loyaltyTitle $signTitle $appTitle $appSubTitle $brochure"
        loyaltyBinding.loyaltyLoginWarningMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        loyaltyErrorMessage = localContext.resources.getString(R.string.invalid_loyalty_number)
        // Only a non-empty title changes the message; a null or empty title keeps the
        // invalid_loyalty_number text unchanged.
        if (whiteLabelConfig(localContext).loyaltyTitle != null) {
            if (!whiteLabelConfig(localContext).loyaltyTitle.isNullOrEmpty()) {
                // Use the configured loyalty title in place of the generic "loyalty number" wording
                loyaltyErrorMessage = loyaltyErrorMessage.lowercase(Locale.getDefault())
                    .replace(localActivityContext.resources.getString(R.string.loyalty_number), whiteLabelConfig(localContext).loyaltyTitle ?: "")
                // Appends the number string after a space. For example, a lowercased message
                // containing the loyalty_number text, with a title of Club, becomes the message
                // with Club in its place, followed by the number string.
                loyaltyErrorMessage = String.format("%s %s", loyaltyErrorMessage, localActivityContext.resources.getString(R.string.number))
            }
        }
        loyaltyBinding.loyaltyLoginNext.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        // For companyId 6 the back button gets the back label, the card image is hidden but keeps
        // its space, and the confirm box is removed from the layout. The HTML warning set above is
        // replaced by the plain configured screen message, or by empty text when that message is
        // unset.
        if (operator == 6) {
            loyaltyBinding.loyaltyLoginBack.text = localActivityContext.resources.getString(R.string.back)
            loyaltyBinding.ivCardImage.visibility = View.INVISIBLE
            loyaltyBinding.loyaltyLoginWarningMessage.text = whiteLabelConfig(localContext).loyaltyScreenMessage ?: ""
            loyaltyBinding.loyaltyLoginConfirmLayout.visibility = View.GONE
        }
    }

    /**
     * Routes all three buttons to onClick and attaches the shared watcher to both boxes.
     */
    private fun initClickListener() {
        loyaltyBinding.loyaltyLoginNext.setOnClickListener(this)
        loyaltyBinding.loyaltyLoginBack.setOnClickListener(this)
        loyaltyBinding.loyaltyLoginBarcode.setOnClickListener(this)
        loyaltyBinding.loyaltyLoginInputBox.addTextChangedListener(textWatcher)
        loyaltyBinding.loyaltyLoginConfirmBox.addTextChangedListener(textWatcher)
    }

    /**
     * Used by every companyId except 6, 4532, 5539 and 5540; it differs from validateLoyaltyNum
     * only in the ViewModel call it makes.
     */
    private fun validateLoyaltyNumMore(loyaltyNum: String) {
        loginClickListener.showProgress(true)
        // A ViewModelProvider scoped to this fragment returns the same LoyaltyViewModel on each
        // call, so both validation paths and repeated clicks share one instance and its
        // observable.
        val loyaltyNumberValidationVM = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application))[LoyaltyViewModel::class.java]
        validatedLoyaltyNumber = loyaltyNum
        loyaltyNumberValidationVM.validateLoyaltyNumMoreVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNumMore(loyaltyNumberValidationVM)
    }

    private fun validateLoyaltyNum(loyaltyNum: String) {
        loginClickListener.showProgress(true)
        val loyaltyNumberValidationVM = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application))[LoyaltyViewModel::class.java]
        validatedLoyaltyNumber = loyaltyNum
        loyaltyNumberValidationVM.validateLoyaltyNumVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM)
    }

    /**
     * Hides progress for every emission, including null. A null response shows no message and
     * keeps the user here. Success shows the server message and moves on; failure shows it as an
     * error.
     */
    private fun observeViewModelValidateLoyaltyNumMore(loyaltyNumberValidationVM: LoyaltyViewModel) {
        val response = loyaltyNumberValidationVM.observable
        response?.observe(this) { baseApiResponse: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    showSnack(true, baseApiResponse.message)
                    moveNext()
                } else {
                    showSnack(false, baseApiResponse.message)
                }
            }
        }
    }

    /**
     * Handles responses the same way as the other observer, but is attached after
     * validateLoyaltyNumVMProcess.
     */
    private fun observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM: LoyaltyViewModel) {
        val response = loyaltyNumberValidationVM.observable
        response?.observe(this) { baseApiResponse: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    showSnack(true, baseApiResponse.message)
                    moveNext()
                } else {
                    showSnack(false, baseApiResponse.message)
                }
            }
        }
    }

    private fun moveNext() {
        // The number stored is the value that was sent for validation, not the current input box
        // text. Edits made while the request was pending are not stored.
        LoginData.loyaltyNumber = validatedLoyaltyNumber
        // The host listener performs the navigation; this fragment only names the target.
        loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
    }

    /**
     * Hides progress again, so a direct caller cannot leave it showing. Success and failure use
     * different notification styles.
     */
    private fun showSnack(success: Boolean, message: String?) {
        loginClickListener.showProgress(false)
        if (success) NotifyUser.notifySuccess(localActivityContext, message,null) else NotifyUser.notifyError(localActivityContext, message,null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These casts throw ClassCastException when the host is not an Activity implementing
        // LoginClickListener.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the next two calls, which both read loyaltyBinding.
        loyaltyBinding = FragmentLoyaltyRegistrationLayoutBinding.inflate(inflater, container, false)
        initialisedView()
        initClickListener()
        return loyaltyBinding.root
    }


    override fun onClick(v: View?) {
        val operator = whiteLabelConfig(localContext).companyId()
        if (v?.id == loyaltyBinding.loyaltyLoginNext.id) {
            val loyaltyNum1 = loyaltyBinding.loyaltyLoginInputBox.text.toString()
            val loyaltyNum2 = loyaltyBinding.loyaltyLoginConfirmBox.text.toString()
            // This check ignores case and runs before validation, so a mismatch error can appear
            // together with an invalid-number error. The comparisons below are exact, so ab12
            // against AB12 sets no error here but is still refused there.
            if (!loyaltyNum1.equals(loyaltyNum2, true)) loyaltyBinding.loyaltyLoginConfirmLayout.error =
                localActivityContext.resources.getString(R.string.loyalty_number_not_matching)
            // Validity is checked on the first box only; every companyId except 6 also needs the
            // confirm box to equal it exactly.
            if (FieldValidator.isValidLoyaltyNumber(loyaltyNum1)) {
                // Company 6 has no confirmation field, so the number is checked directly
                when(operator){
                    6 -> if (ConnectivityReceiver.isConnected()) {
                        validateLoyaltyNum(loyaltyNum1)
                    } else {
                        NotifyUser.notifyInternetUnavailable(localActivityContext,null)
                    }
                    // Without a connection only a notice is shown and no request is made.
                    4532, 5539, 5540 -> if (loyaltyNum1 == loyaltyNum2) {
                        if (ConnectivityReceiver.isConnected()) {
                            validateLoyaltyNum(loyaltyNum1)
                        } else {
                            NotifyUser.notifyInternetUnavailable(localActivityContext,null)
                        }
                    } else {
                        loyaltyBinding.loyaltyLoginConfirmLayout.error = String.format("%s", toTitleCase(localActivityContext.resources.getString(R.string.loyalty_number_not_matching)))
                    }
                    else -> if (loyaltyNum1 == loyaltyNum2) {
                        if (ConnectivityReceiver.isConnected()) {
                            validateLoyaltyNumMore(loyaltyNum1)
                        } else {
                            NotifyUser.notifyInternetUnavailable(localActivityContext,null)
                        }
                    } else {
                        loyaltyBinding.loyaltyLoginConfirmLayout.error = String.format("%s", toTitleCase(localActivityContext.resources.getString(R.string.loyalty_number_not_matching)))
                    }
                }
            } else {
                // Input that fails local validation never reaches the network.
                loyaltyBinding.loyaltyLoginInputLayout.error = String.format("%s", toTitleCase(localActivityContext.resources.getString(R.string.invalid_loyalty_number)))
            }
        } else if (v?.id == loyaltyBinding.loyaltyLoginBack.id) {
            // Returns at once to the previous entry of the parent fragment manager.
            parentFragmentManager.popBackStackImmediate()
        } else if (v?.id == loyaltyBinding.loyaltyLoginBarcode.id) {
            // With permission already granted, the scanner opens at once. Otherwise the grant
            // callback re-enters onClick, which checks the permission again before launching.
            if (checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
                val intent = Intent(localActivityContext, BarcodeScanActivity::class.java)
                startActivityResult.launch(intent)
            } else {
                (localActivityContext as BaseActivity).requestAppPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, object : BaseActivity.BaseActivityInterface {
                    override fun onPermissionsReceived(requestCode: Int) {
                        // Only the camera request code triggers the retry.
                        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
                            NotifyUser.notifySuccess(localActivityContext, resources.getString(R.string.camera) + " " + resources.getString(R.string.access_granted),null)
                            // Retry the barcode click now that the camera permission is granted
                            onClick(loyaltyBinding.loyaltyLoginBarcode)
                        }
                    }
                })
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires. A result other than RESULT_OK, such as a cancelled scan,
     * changes nothing.
     */
    private val startActivityResult = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // An OK result without data or without the scanResult extra shows the scan error;
                // a null value under that key does nothing.
                if (intent != null && intent.hasExtra("scanResult")) {
                    val barcode = intent.getStringExtra("scanResult")
                    if (barcode != null) {
                        if (isValidLoyaltyNumber(barcode)) {
                            // Filling both boxes makes them match, so Next passes the comparison,
                            // and the text watcher clears any earlier error.
                            loyaltyBinding.loyaltyLoginInputBox.setText(barcode)
                            loyaltyBinding.loyaltyLoginConfirmBox.setText(barcode)
                        } else {
                            loyaltyBinding.loyaltyLoginInputLayout.error = loyaltyErrorMessage
                        }
                    }
                } else {
                    loyaltyBinding.loyaltyLoginInputLayout.error = loyaltyErrorMessage
                }
            }
        }
}
