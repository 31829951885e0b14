/*
 * Shows the login flow's registration options screen: two choice buttons and a cancel button, with
 * labels, title and subtitle taken from the white-label configuration. onAttach keeps the host as
 * both LoginClickListener and Activity. onCreateView inflates the binding first, then runs
 * initViews and initClickListeners, so both can rely on it. Every tap reaches onClick, which
 * passes a FragmentId to the host listener instead of navigating itself. onResume rewrites several
 * preference flags each time the screen returns to view.
 */
package com.weldevik.modules.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId

class RegistrationOptionsFragment : Fragment(), View.OnClickListener {
    private lateinit var onBoardBinding: FragmentOnBoardBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var loginClickListener: LoginClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement LoginClickListener and also be an Activity; if it is not, these
        // casts throw ClassCastException during attach.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onBoardBinding = FragmentOnBoardBinding.inflate(inflater, container, false)
        initViews()
        initClickListeners()
        return onBoardBinding.root
    }

    private fun initViews() {

        // Make Sign In and Register buttons expand to the same width, irrespective of text
        onBoardBinding.onBoardAppSignIn.text = localActivityContext.resources.getString(R.string.i_dont_have_a_loyalty_program_number).replace(localActivityContext.resources.getString(R.string.loyalty_program), ConfigurationOperations.whiteLabelConfig(localContext).loyaltyTitle ?:"");
        // One LayoutParams object gets a fixed width from registration_field_width and is then
        // assigned to both buttons, so a change to it affects both. The loyalty_program text
        // inside each label is replaced with the configured loyaltyTitle, or removed when that
        // title is null.
        val params: ViewGroup.LayoutParams? = onBoardBinding.onBoardAppSignIn.layoutParams
        params!!.width = localContext.resources.getDimensionPixelSize(R.dimen.registration_field_width)
        onBoardBinding.onBoardAppSignIn.layoutParams = params
        onBoardBinding.onBoardAppRegister.text = localActivityContext.resources.getString(R.string.i_have_a_loyalty_program_number).replace(localActivityContext.resources.getString(R.string.loyalty_program), ConfigurationOperations.whiteLabelConfig(localContext).loyaltyTitle ?:"")
        onBoardBinding.onBoardAppRegister.layoutParams = params
        onBoardBinding.onBoardAppLinkText.visibility = View.GONE // Not needed for Registration & Login Flow Option Screen

        // Set title string to app name specified
        onBoardBinding.onBoardAppName.text = ConfigurationOperations.whiteLabelConfig(localContext).appTitle

        // Set appTag string to app tag specified
        onBoardBinding.onBoardAppTag.setText(ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle)

        // Show onBoardBinding cancel button
        onBoardBinding.onBoardAppCancel.visibility = View.VISIBLE

        onBoardBinding.onBoardAppCancel.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        onBoardBinding.onBoardAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        onBoardBinding.onBoardAppTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))
    }

    /**
     * This fragment listens to all three buttons, so every tap goes to onClick, which tells them
     * apart by view id.
     */
    private fun initClickListeners() {
        onBoardBinding.onBoardAppSignIn.setOnClickListener(this)
        onBoardBinding.onBoardAppRegister.setOnClickListener(this)
        onBoardBinding.onBoardAppCancel.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        SoftKeyboard.hide(localActivityContext)
        AppPreferences.initialize(localContext)

        // Reset on every resume so that a true value set by an earlier pass through onClick does
        // not remain when the user comes back here.
        AppPreferences.save("isShowLoyaltyInfoPopup", false)
        // An empty stored user token makes the application request a Firebase token. A non-empty
        // token is left as it is.
        val token = AppPreferences.userToken
        if (token.isEmpty())
            WeldevikApplication.getInstance().getFirebaseToken()
        // Mark the store as already set when the store selector is disabled
        if (ConfigurationOperations.whiteLabelConfig(localContext).isStoreSelectorEnabled) {
            AppPreferences.save("store", false)
        } else {
            AppPreferences.save("store", true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // This button shows the "don't have a number" text and opens profile creation with a
            // blank loyalty number. The popup flag is set true only when companyId() returns 6.
            onBoardBinding.onBoardAppSignIn.id -> {

                // User clicked on Register
                if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == 6) AppPreferences.save("isShowLoyaltyInfoPopup", true) else AppPreferences.save("isShowLoyaltyInfoPopup", false)
                LoginData.loyaltyNumber = ""
                loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
            }
            // This button shows the "have a number" text and leads to the loyalty number screen.
            onBoardBinding.onBoardAppRegister.id ->                 // User is signing in with existing number
                loginClickListener.onButtonClicked(FragmentId.LoyaltyFragment)

            // Cancel is matched by its resource id rather than through the binding, and asks the
            // host to pop the back stack.
            R.id.on_board_app_cancel -> loginClickListener.onButtonClicked(FragmentId.PopBackStack)
        }
    }
}
