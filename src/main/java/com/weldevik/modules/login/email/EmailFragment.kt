/*
 * Runs the e-mail step of the login flow. onAttach keeps the host as LoginClickListener, Context
 * and Activity, so it must run before onCreateView, which fills the shared login layout and wires
 * the listeners. Submit trims the text, checks its format, stores it in LoginData and, when
 * online, asks a CustomerViewModel scoped to this fragment to check the address. The observer
 * hides the loader and routes through the host: password screen, registration options or profile
 * creation. LoginData is the state shared with the other steps; the flags set here tell later
 * screens whether to log in or register.
 */
package com.weldevik.modules.login.email

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.databinding.FragmentLoginLayoutBinding
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.FragmentId

/**
 * The e-mail step of the login flow, between onboarding and the password screen. The address is
 * checked with customers/checkemailvalidity: a known address goes on to the password screen,
 * an unknown one to registration.
 */
class EmailFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; the watcher and onClick use it, so they must only fire after the
     * view is inflated.
     */
    private lateinit var loginBinding: FragmentLoginLayoutBinding
    /**
     * Set in onAttach together with localActivityContext; both hold the same host object.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private lateinit var loginClickListener: LoginClickListener
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any edit to the e-mail clears the error shown on the field.
            loginBinding.emailFragmentInputEmailLayout.error = null
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * The layout is shared with the password step, so this step shows the e-mail field and hides
     * the password field and link text. App title and subtitle come from the white-label config
     * and are rendered as HTML.
     */
    private fun initView() {
        loginBinding.emailFragmentInputEmailLayout.visibility = View.VISIBLE
        loginBinding.emailFragmentInputPasswordLayout.visibility = View.GONE
        loginBinding.emailFragmentLinkText.visibility = View.GONE
        loginBinding.emailFragmentBack.visibility = View.VISIBLE
        loginBinding.emailFragmentSubmit.visibility = View.VISIBLE
        loginBinding.emailFragmentSubmit.text = localContext.resources.getString(R.string.submit)
        loginBinding.emailFragmentInputEmailLayout.hint = localContext.resources.getString(R.string.email)
        // An e-mail entered earlier in this session is shown again when the user comes back.
        loginBinding.emailFragmentEmailBox.setText(LoginData.customerAttributes.email ?: "")

        // A null title renders as empty text rather than failing.
        val whiteLabelName: String? = ConfigurationOperations.whiteLabelConfig(localContext).appTitle
        loginBinding.emailFragmentAppName.text =
            HtmlCompat.fromHtml(whiteLabelName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val appSubTitle: String? = ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle
        // TextUtils.isEmpty treats null and "" alike, so either hides the subtitle line instead of
        // leaving an empty gap.
        if (!TextUtils.isEmpty(appSubTitle)) {
            loginBinding.emailFragmentAppNameTag.visibility = View.VISIBLE
            loginBinding.emailFragmentAppNameTag.text =
                HtmlCompat.fromHtml(appSubTitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            loginBinding.emailFragmentAppNameTag.visibility = View.GONE
        }
        loginBinding.emailFragmentAppName.setTextColor(
            ContextCompat.getColor(localContext, R.color.title_font_color)
        )
        loginBinding.emailFragmentAppNameTag.setTextColor(
            ContextCompat.getColor(localContext, R.color.sub_title_font_color)
        )
    }

    private fun initListeners() {
        loginBinding.emailFragmentEmailBox.addTextChangedListener(textWatcher)
        loginBinding.emailFragmentBack.setOnClickListener(this)
        loginBinding.emailFragmentSubmit.setOnClickListener(this)
    }

    /**
     * The loader is shown before the request; only the observer hides it again. ViewModelProvider
     * with this fragment as owner returns the same CustomerViewModel for every submit while the
     * fragment lives.
     */
    private fun validateEmailApiCall(email: String) {
        loginClickListener.showProgress(true)
        val viewModelFactory: ViewModelProvider.Factory =
            CustomerViewModel.Factory(localActivityContext.application)
        val emailViewModel = ViewModelProvider(this, viewModelFactory)[CustomerViewModel::class.java]
        emailViewModel.validateEmailVMProcess(email)
        observeViewModel(emailViewModel)
    }

    /**
     * Observed with the fragment as lifecycle owner, so results are delivered only while it is at
     * least started. The loader is hidden for every result, null included; a null result leaves
     * LoginData untouched and keeps the user on this screen with an error.
     */
    private fun observeViewModel(emailViewModel: CustomerViewModel) {
        emailViewModel.observable?.observe(this) { baseApiResponse: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (baseApiResponse != null) {
                // A successful check means an account with this e-mail exists: the password
                // screen then logs in; otherwise registration follows, as onboarding's Register does.
                LoginData.emailPresent = baseApiResponse.isSuccessful
                if (baseApiResponse.isSuccessful) {
                    loginClickListener.onButtonClicked(FragmentId.PasswordFragment)
                } else {
                    LoginData.isRegister = true
                    // With loyalty configured the user first picks a registration option; without
                    // it registration goes straight to profile creation.
                    if (ConfigurationOperations.whiteLabelConfig(localContext).loyaltyPresent)
                        loginClickListener.onButtonClicked(FragmentId.RegistrationOptionsFragment)
                    else
                        loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
                }
            } else {
                NotifyUser.notifyError(
                    localActivityContext,
                    localContext.resources.getString(R.string.something_went_wrong),
                    null
                )
            }
        }
    }

    /**
     * The casts throw ClassCastException at attach time if the host is not an Activity
     * implementing LoginClickListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement LoginClickListener.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager attaches the returned root.
        loginBinding = FragmentLoginLayoutBinding.inflate(inflater, container, false)
        initView()
        initListeners()
        return loginBinding.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            loginBinding.emailFragmentBack.id -> {
                // Runs synchronously, so the previous step is back on screen when this returns.
                parentFragmentManager.popBackStackImmediate()
            }

            loginBinding.emailFragmentSubmit.id -> {
                val email: String = loginBinding.emailFragmentEmailBox.text?.toString()?.trim() ?: ""
                if (FieldValidator.isEmail(email)) {
                    // Stored before the connectivity check, so even when offline the address is
                    // kept and initView shows it again on return.
                    LoginData.customerAttributes.email = email
                    if (ConnectivityReceiver.isConnected()) {
                        validateEmailApiCall(email)
                    } else {
                        NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                    }
                } else {
                    // The error stays until the next edit, when textWatcher clears it.
                    loginBinding.emailFragmentInputEmailLayout.error =
                        localContext.resources.getString(R.string.invalid_email)
                }
            }
        }
    }
}
