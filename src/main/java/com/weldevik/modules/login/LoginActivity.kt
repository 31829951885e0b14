/*
 * Runs the login screen as a host for fragments. onCreate sets the binding, hides the status bar,
 * builds the blurred background and then opens the first fragment. Fragments are opened through
 * onButtonClicked, which pops back to a fragment already held under the same tag instead of adding
 * a second copy. A notification payload, whether it comes in the launch intent or a later one, is
 * parsed in onNewIntent, shown as an alert and kept in data. moveNext is the exit path: on success
 * it either shows store selection or starts MainActivity with that payload and finishes.
 */
package com.weldevik.modules.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.base.BaseActivity
import com.weldevik.base.LoaderStatus
import com.weldevik.databinding.ActivityLoginBinding
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.ImageResize
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.blurview.RenderScriptBlur
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class LoginActivity :
    BaseActivity(),
    LoginClickListener {
    private lateinit var loginBinding: ActivityLoginBinding
    /**
     * Extras of the last intent that carried pay_load, or null if none did; moveNext reads them to
     * pass the payload on to MainActivity.
     */
    private var data: Bundle? = null

    private fun initView() {
        val companyId = ConfigurationOperations.whiteLabelConfig(this).companyId()

        // Company 5540 shows the navigation logo in the menu icon.
        if (companyId == 5540) {
            @Suppress("DEPRECATION")
            loginBinding.coreMenuIcon.setImageResource(R.drawable.ic_navigation_logo)
        }

        // Hide the blur overlay when a banner name is configured.
        if (ConfigurationOperations.whiteLabelConfig(this).bannerName.isNotBlank()) {
            loginBinding.overlayLayout.visibility = View.GONE
        }

        loginBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.primaryColor
            )
        )

        // A customer extra skips onboarding and opens store selection first; launches without it
        // start at the onboarding fragment.
        if (intent.hasExtra("customer")) {
            onButtonClicked(FragmentId.StoreSelectorFragment)
        } else {
            onButtonClicked(FragmentId.OnBoardFragment)
        }
        // A launch intent with a payload goes through onNewIntent, so it is stored in data and its
        // alert is shown, just as for a payload sent to a running activity.
        if (intent.hasExtra("pay_load")) {
            onNewIntent(intent)
        }
    }

    /**
     *  Apply Global Background
     */
    private fun setGlobalBackground() {
        // Set Blurred Background
        val globalBackground = ImageResize.createScaledBitmap(R.drawable.img_global_background, this)

        // Companies 5539 and 5540 hide the blur overlay.
        if (ConfigurationOperations.whiteLabelConfig(this).companyId() == 5539 || ConfigurationOperations.whiteLabelConfig(this).companyId() == 5540) {
            // For these companies the blur setup is skipped entirely, so the scaled background
            // bitmap is never put on the blur image view.
            loginBinding.overlayLayout.visibility = View.INVISIBLE
        } else {
            loginBinding.globalBackgroundInclude.globalBackgroundBlurImage.setImageBitmap(
                globalBackground
            )

            @Suppress("DEPRECATION")
            val windowBackground = window.decorView.background
            // The overlay blurs the content of viewGroup behind it, clearing each frame with the
            // window background; auto-update re-blurs as that content changes, at radius 20 with
            // no tint.
            loginBinding.overlayLayout.setupWith(loginBinding.viewGroup)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setOverlayColor(Color.TRANSPARENT)
                .setHasFixedTransformationMatrix(true)
        }
    }

    private fun addFragment(
        targetFragment: Fragment,
        tag: String
    ) {
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        val fragmentManager = this.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)

        // A fragment already registered under this tag is brought back by popping down to its
        // entry (flag 0 keeps that entry), so repeated requests for one screen don't stack copies;
        // the transaction is then committed with no operations.
        if (fragment != null) {
            fragmentManager.popBackStack(tag, 0)
        } else {
            // The new fragment replaces the container's content and goes on the back stack under
            // the same tag, which is what lets a later call find it by tag and pop to it.
            fragmentTransaction.replace(R.id.global_fragment_container, targetFragment, tag)
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down
            )
            fragmentTransaction.addToBackStack(tag)
        }

        // commitAllowingStateLoss lets this run after onSaveInstanceState, for example from the
        // delayed moveNext callback, but the transaction is not kept if state is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setGlobalBackground and initView, because both read
        // the lateinit loginBinding and would throw otherwise.
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // API 30 and later hide the status bar through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.insetsController
            windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Adjust-pan shifts the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setGlobalBackground()
        initView()
    }

    override fun onResume() {
        super.onResume()

        try {
            // Creates and saves a device identifier only when none is stored yet, so later resumes
            // keep the same value; preferences are initialized with the application context before
            // saving.
            lifecycleScope.launch {
                if (AppPreferences.identifier.isEmpty()) {
                    AppPreferences.initialize(applicationContext)
                    AppPreferences.saveIdentifier(GoogleUtils.getUUIDCall())
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when {
            intent.hasExtra("pay_load") -> {
                data = intent.extras
                // pay_load holds a JSON string; it is parsed into a JsonObject and given to
                // IntentDataHandler, which shows the matching alert using this activity's fragment
                // manager.
                val jsonData = Gson().fromJson(
                    intent.getStringExtra("pay_load"),
                    JsonObject::class.java
                )
                val intentDataHandler = IntentDataHandler(this)
                intentDataHandler.triggerAlert(
                    jsonData,
                    supportFragmentManager,
                    this
                )
            }
        }
    }

    /**
     * Button clicked
     */
    override fun onButtonClicked(fragmentId: FragmentId?) {
        when (fragmentId) {
            // PopBackStack is a navigation command, not a screen, so it removes the top fragment
            // instead of creating one.
            FragmentId.PopBackStack -> {
                supportFragmentManager.popBackStack()
            }

            else -> {
                // Other ids are turned into a fragment and tagged with the id's index as a string;
                // for example, index 3 gives the tag "3", which addFragment uses to find an
                // existing instance.
                val targetFragment = GetFragmentById.get(fragmentId, null)
                addFragment(targetFragment, fragmentId?.index.toString())
            }
        }
    }

    /**
     * Move next  screen
     */
    override fun moveNext(
        message: String?,
        success: Boolean
    ) {
        if (success) {
            NotifyUser.notifySuccess(this, message, null)
            val handler =
                Handler(Looper.getMainLooper())
            // Navigation runs 250 ms later on the main looper, after the success notice has been
            // posted.
            handler.postDelayed({
                val storeStatus = AppPreferences.getBoolean("store")
                // Store selection is shown when the white-label config enables it and the store
                // preference is still false; otherwise login ends in MainActivity.
                if (ConfigurationOperations.whiteLabelConfig(this).isStoreSelectorEnabled && !storeStatus) {
                    onButtonClicked(FragmentId.StoreSelectorFragment)
                } else {
                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                    // The payload saved by onNewIntent is copied only when the key exists and its
                    // value is non-null.
                    if (data?.containsKey("pay_load") == true
                        && data?.getString("pay_load") != null
                    ) {
                        mainActivity.putExtra(
                            "pay_load",
                            data?.getString("pay_load")
                        )
                    }
                    startActivity(mainActivity)
                    // finish removes the login screen, so going back from MainActivity does not
                    // return here.
                    finish()
                }
            }, 250)
        } else {
            NotifyUser.notifyError(this, message, null)
        }
    }

    /**
     * Show progress loader
     */
    override fun showProgress(visible: Boolean) {
        // Hides the keyboard, then sends the state both to the shared LoaderStatus and to the
        // layout's loaderOn binding variable.
        SoftKeyboard.hide(this)
        LoaderStatus.instance.setLoaderStatus(visible)
        loginBinding.loaderOn = visible
    }

    override fun internetStatusChanged(internetOn: Boolean) {
    }

    /**
     * Confirmation dialog
     */
    override fun onBoardingConfirmationDialog(message: String?) {
    }

    override fun onPermissionsGranted(requestCode: Int) {
    }
}
