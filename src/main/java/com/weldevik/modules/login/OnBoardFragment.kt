/*
 * Shows the first login screen, where a user picks sign in, register, or continuing as a guest,
 * and requests location access when the view is built. The host activity is cast in onAttach and
 * serves as both the context and the LoginClickListener. Every navigation, progress spinner and
 * result message goes through that listener. The layout is tuned at view creation from the
 * white-label configuration and the company id. The guest path calls the guest registration task
 * and observes its result. It then resets stored preferences and saves the returned customer as a
 * guest before moving on.
 */
package com.weldevik.modules.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.weldevik.R
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.models.CustomerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject

class OnBoardFragment : CoreFragment(), View.OnClickListener {

    private lateinit var onBoardBinding: FragmentOnBoardBinding
    /**
     * Set in onAttach from the host activity; the host must implement LoginClickListener,
     * otherwise the cast there throws.
     */
    private lateinit var loginClickListener: LoginClickListener
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the activity result API requires. Access counts as granted when either fine or coarse
     * location comes back true. If both are refused, a snackbar offers to open the app settings.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->
            if (isGranted[Manifest.permission.ACCESS_FINE_LOCATION] == true
                || isGranted[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                NotifyUser.notifyAccessGranted(localActivityContext, null)
            } else {
                permissionNotGranted()
            }
        }

    /**
     * Requests only when both fine and coarse are denied; holding either one skips the dialog
     * entirely.
     */
    private fun initPermissions() {
        if (ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                startLocationPermissionRequest()
            }
        }
    }

    private fun startLocationPermissionRequest() {
        requestPermissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun permissionNotGranted() {
        val snackView: View = localActivityContext.findViewById(android.R.id.content)
        // The duration is passed as a raw number, which Snackbar treats as 1000 milliseconds; the
        // message text comes from RequestPermission for fine location.
        val snackbar = Snackbar.make(
            snackView,
            RequestPermission.accessRequest(localActivityContext.applicationContext, false, RequestPermission.ACCESS_FINE_LOCATION),
            1000
        )
        snackbar.setAction(localContext.resources.getString(R.string.enable).uppercase()) {
            // The action opens this app's system details page, addressed by the package_colon
            // string followed by the package name. It starts in a new task that is kept out of
            // history and recents.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(localContext.resources.getString(R.string.package_colon) + localActivityContext.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }.setActionTextColor(ContextCompat.getColor(localContext, R.color.successColor))
        // Recolors the built-in snackbar message view to the error color, while the action button
        // uses the success color.
        val snackView2 = snackbar.view
        val textView = snackView2.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(localContext, R.color.errorColor))
        snackbar.show()
    }

    private fun initClickListener() {
        onBoardBinding.onBoardAppSignIn.setOnClickListener(this)
        onBoardBinding.onBoardAppRegister.setOnClickListener(this)
        onBoardBinding.onBoardAppLinkText.setOnClickListener(this)
        onBoardBinding.onBoardNotMember.setOnClickListener(this)
    }

    private fun initData() {
        // whiteLabelConfig is looked up again for each field here rather than held in a variable.
        onBoardBinding.onBoardAppName.text =
            ConfigurationOperations.whiteLabelConfig(localContext).appTitle
        onBoardBinding.onBoardAppTag.text =
            ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle
    }

    /**
     * Runs after onClick has shown progress, and the observer hides it first. On success it
     * reports through moveNext with true and a fixed message. Otherwise it reports false with the
     * server message, which is empty when the server gives none. The observer is tied to this
     * fragment's lifecycle.
     */
    private fun registerGuest() {
        var message = ""
        val apiResponse = CustomerTask.registerGuest(requireActivity())
        apiResponse.observable?.observe(this) { baseApiResponse ->
            loginClickListener.showProgress(false)
            if (baseApiResponse.isSuccessful && baseApiResponse.data != null) {
                message = localActivityContext.resources.getString(R.string.guest_login_successful)
                val identifier = AppPreferences.getIdentifier()
                val deviceToken = AppPreferences.getUserToken()
                // Only the identifier and the push token survive the wipe: they are read first, the
                // preferences are cleared, and then they are written back before the app data is
                // wiped and the guest customer is saved.
                AppPreferences.clear()
                AppPreferences.saveIdentifier(identifier)
                AppPreferences.save("devicetoken", deviceToken)
                ClearAppData.wipeAllData(localContext)
                // Runs after the wipe, so the guest customer is written into the freshly reset
                // preferences.
                parseResponse(baseApiResponse.data)
                loginClickListener.moveNext(message, true)
            } else {
                message = baseApiResponse.message.orEmpty()
                loginClickListener.moveNext(message, false)
            }
        }
    }

    /**
     * Reads the nested customer object and copies its browse store id and titles into the home
     * store fields, so a guest's home store equals the store they browse. The home store id is 0
     * when no browse store id is set. If parsing yields null, the customer save receives null and
     * customerId is stored as -1.
     */
    private fun parseResponse(jsonResponse: JsonObject) {
        val customerModel: CustomerModel? = BaseApiResponse.getResponseObject(CustomerModel::class.java, jsonResponse.getAsJsonObject("customer"))
        customerModel?.homeStoreId = customerModel?.browseStoreId ?: 0L
        customerModel?.homeStoreAppTitle1 = customerModel?.browseStoreAppTitle1
        customerModel?.homeStoreAppTitle2 = customerModel?.browseStoreAppTitle2
        customerModel?.isGuestUser = true
        // Initialized again here, after the clear and the app data wipe that registerGuest runs
        // just before this call.
        AppPreferences.initialize(localContext)
        AppPreferences.save(customerModel)
        AppPreferences.save("customerId", customerModel?.customerId ?: -1L)
    }

    /**
     * The context is stored twice, as plain context and as activity; both casts assume the host is
     * an Activity implementing LoginClickListener.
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
    ): View
    {
        onBoardBinding = FragmentOnBoardBinding.inflate(inflater, container, false);
        // When the info box is shown, its label joins two string resources around a bold "sign
        // in". It is parsed as legacy HTML so the tag renders as bold text.
        if (ConfigurationOperations.whiteLabelConfig(localContext).showShoppingListAlertAsPopup) {
            onBoardBinding.llOnboardingInfoBox.visibility = View.VISIBLE
            val hintText = localActivityContext.applicationContext.resources.getString(R.string.onboarding_info_sign_in_label_one) +
                " <b>sign in</b> " +
                localActivityContext.applicationContext.resources.getString(R.string.onboarding_info_sign_in_label_two)+
                "</font>"
            onBoardBinding.tvOnboardingInfoLabel.text = HtmlCompat.fromHtml(hintText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            onBoardBinding.llOnboardingInfoBox.visibility = View.GONE
        }

        // Company ids 6 and 3604 hide the guest link; 3604 also swaps the register button for the
        // underlined not-member text.
        val companyId = ConfigurationOperations.whiteLabelConfig(localContext).companyId()
        if (companyId == 6 || companyId == 3604) {
            onBoardBinding.onBoardAppLinkText.visibility = View.GONE
        }
        else {
            onBoardBinding.onBoardAppLinkText.visibility = View.VISIBLE
        }

        if (companyId == 3604) {
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // With the register button gone, sign-in keeps no top margin; other companies get
            // activity_vertical_margin above it.
            param.setMargins(0, 0, 0, 0) // Set new margins
            onBoardBinding.onBoardAppSignIn.layoutParams = param
            onBoardBinding.onBoardAppRegister.visibility = View.GONE
            onBoardBinding.onBoardNotMember.visibility = View.VISIBLE
            // Assigning paintFlags replaces every existing flag with only the underline flag.
            onBoardBinding.onBoardNotMember.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
        else {
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.setMargins(0, localContext.resources.getDimension(R.dimen.activity_vertical_margin).toInt(), 0, 0) // Set new margins

            onBoardBinding.onBoardAppSignIn.layoutParams = param
            onBoardBinding.onBoardNotMember.visibility = View.GONE
            onBoardBinding.onBoardAppRegister.visibility = View.VISIBLE
        }

        onBoardBinding.onBoardAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        onBoardBinding.onBoardAppTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))
        // Preferences are initialized before the listeners, data and permission steps that follow.
        // The permission request starts only after the views are set up.
        AppPreferences.initialize(localContext)
        initClickListener()
        initData()
        initPermissions()
        return onBoardBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reset each time the screen returns to the foreground, not only the first time.
        AppPreferences.save("isShowLoyaltyInfoPopup", false)
        SoftKeyboard.hide(localActivityContext)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id) {
            onBoardBinding.onBoardAppSignIn.id -> {
                // Set user as existing
                LoginData.isRegister = false
                loginClickListener.onButtonClicked(FragmentId.EmailFragment)
            }
            // Both the register button and the not-member text start registration. Configs with
            // loyalty go to registration options first; others go straight to profile creation.
            onBoardBinding.onBoardAppRegister.id, onBoardBinding.onBoardNotMember.id -> {
                // Set user as new
                LoginData.isRegister = true
                if (ConfigurationOperations.whiteLabelConfig(localContext).loyaltyPresent)
                    loginClickListener.onButtonClicked(FragmentId.RegistrationOptionsFragment)
                else
                    loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
            }
            onBoardBinding.onBoardAppLinkText.id -> {
                // When networkOn returns false this branch does nothing further, and no progress
                // is shown.
                if (networkOn()) {
                    loginClickListener.showProgress(true)
                    registerGuest()
                }
            }
        }
    }
}
