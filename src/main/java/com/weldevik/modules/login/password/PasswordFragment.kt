/*
 * Runs the password step of a sign-in flow by reusing the login layout with the email field hidden
 * and the password field, back button, submit button and a "forgot" link shown. The host activity
 * must implement LoginClickListener: onAttach stores it and the context before onCreateView calls
 * initView and initListeners. Submit stores the password in LoginData and, when online, starts a
 * login request through CustomerViewModel whose observed result saves the customer into
 * AppPreferences and hands navigation back to the host. The link sends a reset-password request
 * for the email already held in LoginData, and state is shared through the LoginData and
 * AppPreferences singletons.
 */
package com.weldevik.modules.login.password

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentLoginLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.FragmentId
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class PasswordFragment : Fragment(), View.OnClickListener {
    private lateinit var loginBinding: FragmentLoginLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private lateinit var loginClickListener: LoginClickListener
    /**
     * Clears any error on the password layout on every keystroke, so a shown error disappears as
     * soon as the user edits the field.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            loginBinding.emailFragmentInputPasswordLayout.error = null
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    private fun initView() {
        loginBinding.emailFragmentInputEmailLayout.visibility = View.GONE
        loginBinding.emailFragmentInputPasswordLayout.visibility = View.VISIBLE
        loginBinding.emailFragmentBack.visibility = View.VISIBLE
        loginBinding.emailFragmentSubmit.visibility = View.VISIBLE
        // The button label doubles as state: submitClicked later compares it with the submit
        // string to choose between profile creation and finishing sign-in.
        if (LoginData.emailPresent) {
            loginBinding.emailFragmentSubmit.text = localContext.resources.getString(R.string.login)
        } else {
            loginBinding.emailFragmentSubmit.text = localContext.resources.getString(R.string.submit)
        }
        val whiteLabelName: String? =
            ConfigurationOperations.whiteLabelConfig(localContext).appTitle
        val emailString: String? =
            LoginData.customerAttributes.email
        val linkText: String =
            localContext.resources.getString(R.string.i_forgot)
        val hintText: String =
            localContext.resources.getString(R.string.password)
        // trimIndent strips the common indentation, leaving two lines: the stored email, then the
        // welcome-back text.
        val warningMessage: String = """
             $emailString
             ${localContext.resources.getString(R.string.welcome_back)}
             """.trimIndent()

        loginBinding.emailFragmentInputPasswordLayout.hint = hintText
        loginBinding.emailFragmentAppName.text =
            HtmlCompat.fromHtml(whiteLabelName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val appSubTitle: String? = ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle
        // With an empty or null subtitle the tag view still receives the app title but stays
        // hidden; otherwise the subtitle is parsed as HTML and shown.
        if (!TextUtils.isEmpty(appSubTitle)) {
            loginBinding.emailFragmentAppNameTag.visibility = View.VISIBLE
            loginBinding.emailFragmentAppNameTag.text = HtmlCompat.fromHtml(
                ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            loginBinding.emailFragmentAppNameTag.text =
                HtmlCompat.fromHtml(whiteLabelName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            loginBinding.emailFragmentAppNameTag.visibility = View.GONE
        }
        val spanText = SpannableString(linkText)
        // Underlines the whole "forgot" text, from index 0 to its length, so it reads as a
        // tappable link.
        spanText.setSpan(UnderlineSpan(), 0, spanText.length, 0)
        loginBinding.emailFragmentLinkText.text = spanText
        loginBinding.emailFragmentLinkText.visibility = View.VISIBLE
        loginBinding.emailFragmentWarningMessage.text = warningMessage
        loginBinding.emailFragmentAppName.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.title_font_color
            )
        )
        loginBinding.emailFragmentAppNameTag.setTextColor(
            ContextCompat.getColor(localContext, R.color.sub_title_font_color)
        )
    }

    private fun initListeners() {
        loginBinding.emailFragmentPasswordBox.addTextChangedListener(textWatcher)
        loginBinding.emailFragmentLinkText.setOnClickListener(this)
        loginBinding.emailFragmentBack.setOnClickListener(this)
        loginBinding.emailFragmentSubmit.setOnClickListener(this)
    }

    private fun progressDialog(isShowDialog: Boolean) {
        loginClickListener.showProgress(isShowDialog)
    }

    /**
     * Shows progress, then sends the login with the email from LoginData (empty string if null)
     * and the given password; the observer hides progress again when a response arrives.
     */
    private fun loginAPiCall(password: String) {
        progressDialog(true)
        val viewModelFactory: ViewModelProvider.Factory =
            CustomerViewModel.Factory(localActivityContext.application)

        // The provider keys on this fragment and the class, so login and reset calls both get the
        // same CustomerViewModel instance, and the factory is only used when that instance is
        // first created.
        val loginViewModel = ViewModelProvider(this, viewModelFactory)[CustomerViewModel::class.java]
        loginViewModel.loginVMProcess(LoginData.customerAttributes.email ?: "", password)
        observeViewModel(loginViewModel)
    }

    private fun resetPasswordApiCall(email: String) {
        progressDialog(true)
        val viewModelFactory: ViewModelProvider.Factory =
            CustomerViewModel.Factory(localActivityContext.application)

        val resetPwdViewModel =
            ViewModelProvider(this, viewModelFactory)[CustomerViewModel::class.java]
        resetPwdViewModel.resetPasswordVMProcess(email)
        observeViewModelResetPwd(resetPwdViewModel)
    }

    private fun observeViewModel(loginViewModel: CustomerViewModel) {
        // Progress is hidden before the response is checked; a null response changes nothing else.
        // A failure shows the fixed invalid-credentials text, not the server message.
        loginViewModel.observable?.observe(this) { baseApiResponse: BaseApiResponse? ->
            progressDialog(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    // Runs before parseResponse, so the customer saved there is written after the
                    // wipe rather than being removed by it.
                    ClearAppData.wipeAllData(WeldevikApplication.getInstance().applicationContext)
                    val response: JsonObject? = baseApiResponse.jsonResponse()
                    parseResponse(response?.asJsonObject)
                    NotifyUser.notifySuccess(localActivityContext, baseApiResponse.message, null)
                    // The server message is passed on so the host can use it when moving to the
                    // next screen.
                    submitClicked(baseApiResponse.message)
                } else {
                    NotifyUser.notifyError(
                        localActivityContext, localContext.resources.getString(
                            R.string.invalid_credentials
                        ), null)
                }
            }
        }
    }

    private fun observeViewModelResetPwd(resetPwdViewModel: CustomerViewModel) {
        // Unlike login, both success and failure show the server's own message, and no data is
        // stored or navigation done.
        resetPwdViewModel.observable?.observe(this) { baseApiResponse: BaseApiResponse? ->
            progressDialog(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    NotifyUser.notifySuccess(localActivityContext, baseApiResponse.message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
                }
            }
        }
    }

    /**
     * Expects the customer under a "customer" key; the double-bang throws if conversion yields
     * null. A null response skips all saving, though submitClicked still runs afterwards.
     */
    private fun parseResponse(response: JsonObject?) {
        if (response != null) {
            val customer: CustomerModel = BaseApiResponse.getResponseObject(
                CustomerModel::class.java, response.getAsJsonObject("customer")
            )!! as CustomerModel
            customer.isGuestUser = false
            // Initialised here before saving, which keeps this method independent of any earlier
            // initialize call.
            AppPreferences.initialize(localContext)
            AppPreferences.save(customer)
            AppPreferences.save("customerId", customer.customerId)
            AppPreferences.save("isShowAddressUpdateInfoPopup", true)
        }
    }

    /**
     * Case-insensitive label check. Example: with LoginData.emailPresent true the label is the
     * login string, so the host's moveNext is called; with false it is the submit string, so the
     * password is copied and CreateProfileFragment is requested.
     */
    private fun submitClicked(message: String?) {
        val buttonText: String = loginBinding.emailFragmentSubmit.text.toString()
        if (buttonText.equals(
                localContext.resources.getString(R.string.submit),
                true
            )
        ) {
            LoginData.password = loginBinding.emailFragmentPasswordBox.text?.toString() ?: ""
            loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
        } else {
            loginClickListener.moveNext(message, true)
        }
    }

    /**
     * Both casts throw ClassCastException if the host is not an Activity implementing
     * LoginClickListener. This must run before onCreateView, since initView reads localContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        loginBinding = FragmentLoginLayoutBinding.inflate(inflater, container, false)
        initView()
        initListeners()
        return loginBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Preferences are initialised with the application context so the identifier can be read
        // below.
        AppPreferences.initialize(localActivityContext.applicationContext)
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed;
        // a new identifier is generated and saved only when none is stored.
        lifecycleScope.launch {
            if (AppPreferences.identifier.isEmpty()) {
                AppPreferences.initialize(localContext)
                AppPreferences.saveIdentifier(GoogleUtils.getUUIDCall())
            }
        }
    }

    override fun onClick(view: View?) {
        // Trimmed once for both branches; null only when the field's text itself is null.
        val password: String? = loginBinding.emailFragmentPasswordBox.text?.toString()?.trim()

        when (view?.id) {
            loginBinding.emailFragmentBack.id -> {
                // Pops synchronously, returning to the previous fragment on the back stack.
                parentFragmentManager.popBackStackImmediate()
            }

            loginBinding.emailFragmentLinkText.id -> {
                // Validates the email stored in LoginData from the earlier step, since this screen
                // has no visible email field.
                if (FieldValidator.isEmail(LoginData.customerAttributes.email)) {
                    // The progress indicator is shown before the connectivity check, so when
                    // offline it is hidden again in the else branch.
                    loginClickListener.showProgress(true)
                    if (ConnectivityReceiver.isConnected()) {
                        resetPasswordApiCall(LoginData.customerAttributes.email ?: "")
                    } else {
                        loginClickListener.showProgress(false)
                        NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                    }
                } else {
                    NotifyUser.notifyError(
                        localActivityContext,
                        localContext.resources.getString(R.string.invalid_email),
                        null
                    )
                }
            }

            loginBinding.emailFragmentSubmit.id -> {
                // Only a non-blank password replaces LoginData.password; a blank entry keeps the
                // previous value, while the call below still receives the trimmed text as typed.
                if (password != null) {
                    if (!password.trim().isEmpty()) {
                        LoginData.password = password
                    }
                }
                AppPreferences.initialize(localContext)

                // Saved before the connectivity check, so the flag is set even when the request is
                // not sent.
                AppPreferences.save("store", true)

                if (ConnectivityReceiver.isConnected()) {
                    // A null password sends no request and shows no progress.
                    password?.let { loginAPiCall(it) }
                } else {
                    NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                }
            }
        }
    }
}
