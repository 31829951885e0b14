/*
 * Shows a configurable splash screen, collects a deep-link or notification payload while it is on
 * screen, then opens the login or main screen. onCreate builds the binding and SplashViewImpl,
 * giving it this activity, which implements the SplashView setters below. onStart fills the shared
 * `data` Bundle from the Branch session callback and from intent extras. onResume reads the
 * white-label config and drives SplashViewImpl. The centre icon either runs an animation that
 * reports back through animationEnded, or has animationEnded posted after 1200 ms. animationEnded
 * reads `data`, so a payload is forwarded only if it was stored before that moment.
 */
package com.weldevik

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.weldevik.base.BaseActivity
import com.weldevik.databinding.ActivitySplashBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.blurview.BlurView
import com.blurview.RenderScriptBlur
import com.google.gson.JsonObject
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Acts as the splash screen, as the SplashView whose setters draw the splash, and as the
 * SplashAnimationListener whose animationEnded starts navigation.
 */
class ActivitySplash : BaseActivity(), SplashView, SplashAnimationListener {

    /**
     * Used as the log tag and also passed to InboxMessageTask when the message count is requested.
     */
    private val simpleName = ActivitySplash::class.java.getSimpleName()

    private lateinit var splashBinding: ActivitySplashBinding
    private lateinit var splashViewImpl: SplashViewImpl

    /**
     * Holds at most one "pay_load" string. Some branches replace the Bundle and others write into
     * the existing one, but every writer uses the same key, so the last write wins; animationEnded
     * reads it when routing.
     */
    private var data = Bundle()

    /**
     * Main-looper handler for the delayed navigation posts; onDestroy clears it so a pending post
     * cannot start an activity after this one is gone.
     */
    private val navigationHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
            // Must succeed before onResume, which calls splashViewImpl; if an exception above
            // skips this line, the lateinit stays unset and onResume throws
            // UninitializedPropertyAccessException.
            splashViewImpl = SplashViewImpl(this, this)

            // set full screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above only the status bar is hidden, and only when
                // insetsController is non-null; older versions use the deprecated fullscreen
                // window flag instead.
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(simpleName, e.printStackTrace().toString())
        }
        // Runs outside the try block, so preferences are ready and the popup flag is set to true
        // on every launch, even if layout setup failed.
        AppPreferences.initialize(this)
        AppPreferences.save("isShowAddressUpdateInfoPopup", true)
    }

    override fun onStart() {
        super.onStart()
        try {
            // The callback handles link parameters only when Branch reports no error and a
            // customer is logged in, meaning "customerId" exists and getCustomer returns non-null;
            // withData hands the intent URI to the session before init starts it.
            Branch.sessionBuilder(this).withCallback { branchObject, branchError ->
                if (branchError == null) {
                    try {
                        if (AppPreferences.contains("customerId")) {
                            val customer = AppPreferences.getCustomer()
                            if (customer != null) {
                                Logger.d(simpleName, "BRANCH data Received:\n$branchObject")
                                when {
                                    // Only the first matching branch runs: a Branch payload that
                                    // carries both "loc-key" and "WeldevikShopper" is handled as a
                                    // notification key and the nested shopper JSON is ignored.
                                    branchObject != null && branchObject.has("loc-key") -> {
                                        val notificationType = branchObject.getString("loc-key")

                                        when {
                                            notificationType.equals(
                                                "BZIALERT4",
                                                true
                                            ) -> {
                                                if (branchObject.has("UPC")) {
                                                    // Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }

                                            }
                                            notificationType.equals("sharelist", true) -> {
                                                if (branchObject.has("savedListId".lowercase(Locale.ROOT))) {
                                                    // Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }
                                            }
                                            notificationType.equals("BZIALERT11", true) -> {
                                                if (branchObject.has("couponId".lowercase(Locale.ROOT))) {
                                                    //Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }
                                            }
                                            notificationType.equals("BZIALERT12", true) -> {
                                                if (branchObject.has("couponId".lowercase(Locale.ROOT))) {
                                                    //Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }
                                            }
                                            notificationType.equals("BZIALERT10", true) -> {
                                                // Unlike its siblings, this type needs no extra key
                                                // and writes into the current Bundle instead of a
                                                // fresh one.
                                                data.putString("pay_load", branchObject.toString())
                                            }
                                            notificationType.equals("BZIALERT7", true) -> {
                                                if (branchObject.has("UPC")) {
                                                    //Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }
                                            }
                                            notificationType.equals("BZIALERT15", true) -> {
                                                if (branchObject.has("recipeId".lowercase(Locale.ROOT))) {
                                                    //Code for this event
                                                    data = Bundle()
                                                    data.putString("pay_load", branchObject.toString())
                                                }
                                            }
                                            else -> {
                                                // Code for other un implemented events

                                                data = Bundle()
                                                data.putString("pay_load", branchObject.toString())
                                            }
                                        }

                                        Logger.e(simpleName, "Splash: $data")
                                    }
                                    // The shopper value is a JSON string with escaped quotes.
                                    // Removing every backslash turns {\"Launch\":\"X\"} into
                                    // {"Launch":"X"}. "Launch" is then copied to "loc-key", so the
                                    // payload has the same key as notification payloads. A missing
                                    // "Launch" throws JSONException, which is caught below and
                                    // leaves data unchanged.
                                    branchObject != null && branchObject.has("WeldevikShopper") -> {
                                        val shopperText =
                                            branchObject.getString("WeldevikShopper")
                                        // strip every backslash before parsing the nested JSON
                                        val unescapedShopperText = shopperText.replace(Regex("""\\"""), "")
                                        val shopperJson = JSONObject(unescapedShopperText)
                                        Logger.e(simpleName, "Splash : object$shopperJson")
                                        shopperJson.put(
                                            "loc-key",
                                            shopperJson.getString("Launch")
                                        )

                                        data.putString("pay_load", shopperJson.toString())
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        Logger.e(simpleName, "JSONException: " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    Logger.e(
                        simpleName,
                        "BRANCH IO SDK${branchError.message}".trimIndent()
                    )
                }
            }.withData(this.intent.data).init()

            // Notification extras path: a logged-in user gets a payload holding only "loc-key".
            // Because it uses the same "pay_load" key as the Branch callback, whichever of the two
            // writes later replaces the other.
            if (this.intent.extras != null) {

                if (intent.hasExtra("loc-key")) {
                    if (AppPreferences.contains("customerId") && AppPreferences.getCustomer() != null) {

                        val payload = JsonObject()
                        payload.addProperty(
                            "loc-key",
                            this.intent.extras!!.getString("loc-key")
                        )
                        data.putString("pay_load", payload.toString())
                    } else {
                        // Without a logged-in customer the extras are dropped and an error is
                        // reported through NotifyUser; navigation still goes to LoginActivity
                        // later.
                        NotifyUser.notifyError(this, "User not Logged in", null)
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on lifecycleScope, so it stops with the activity. An identifier is generated only
        // when the stored one is empty, after re-initialising preferences with the application
        // context.
        lifecycleScope.launch {
            if (AppPreferences.getIdentifier().isEmpty()) {
                AppPreferences.initialize(applicationContext)
                AppPreferences.saveIdentifier(GoogleUtils.getUUIDCall())
            }
        }

        // Runs on every resume, so the splash views are reapplied whenever the activity returns to
        // the foreground.
        val config = ConfigurationOperations.whiteLabelConfig(applicationContext)

        splashViewImpl.setVendorFooter(config.vendorFooter)

        splashViewImpl.setSplashImage()
        splashViewImpl.setAppText(config)
        splashViewImpl.setAppIcon(config.isIconVisible)
        splashViewImpl.setProgressBar(config.isProgressVisible)

    }

    override fun onPermissionsGranted(requestCode: Int) {

    }

    override fun onDestroy() {
        // Removes every pending post, including the 1200 ms and 2000 ms navigation posts;
        // animations started through SplashAnimationUpdater are not tracked by this handler.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun internetStatusChanged(internetOn: Boolean) {
    }

    /**
     * Applies Blur to Background Image View
     * */
    override fun setBackgroundImage(backgroundImage: Bitmap?) {

        // The plain background view is always hidden. The blur layer is kept only when the
        // config's isIconVisible flag is set, the same flag that governs the app icon, and is
        // hidden otherwise.
        val splashImageView = this.findViewById<ImageView>(R.id.splash_background)!!
        splashImageView.visibility = View.GONE

        val blurView = this.findViewById<BlurView>(R.id.splash_blur_layout)!!
        if (ConfigurationOperations.whiteLabelConfig(this).isIconVisible) {
            val radius = ConstantsValues.BACKGROUND_BLUR_RADIUS.toFloat()

            val decorView = window.decorView
            //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
            val rootView = decorView.findViewById<ViewGroup>(R.id.splash_activity_root_view)!!
            //Set drawable to draw in the beginning of each blurred frame (Optional).
            //Can be used in case your layout has a lot of transparent space and your content
            //gets kinda lost after after blur is applied to background image.
            val windowBackground = decorView.background

            // Auto-update redraws the blur when content underneath changes. The transparent
            // overlay adds no tint, and the window background is drawn first in each frame, so
            // transparent areas are not left empty.
            blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(radius).setBlurAutoUpdate(true)
                .setOverlayColor(Color.TRANSPARENT)
                .setHasFixedTransformationMatrix(true)

        } else {
            blurView.visibility = View.GONE
        }
    }


    /**
     * Set Footer to Splash Screen
     * */
    override fun setFooter(isVisible: Boolean) {
        // Hidden uses INVISIBLE rather than GONE, so the footer keeps its space and the rest of
        // the layout does not shift.
        val footerView = this.findViewById<RelativeLayout>(R.id.splash_footer)!!
        if (isVisible) {
            footerView.setBackgroundColor(Color.TRANSPARENT)
            footerView.visibility = View.VISIBLE
        } else {
            footerView.visibility = View.INVISIBLE
        }
    }


    /**
     * Apply Icon or Logo on Splash Screen
     * */
    override fun setCenterIcon(iconVisible: Boolean, animationVisible: Boolean, animationId: Int) {
        // Either path eventually leads to animationEnded. With an animation, the activity is
        // handed to SplashAnimationUpdater as the listener. Without one, or when the icon is
        // hidden, a fixed 1200 ms post is used. If the animation never reports its end, no
        // navigation happens.
        if (iconVisible) {
            val centerImageView = this.findViewById<ImageView>(R.id.splash_app_logo)!!
            centerImageView.setImageResource(R.drawable.ic_application_logo_rounded)
            if (animationVisible) {
                SplashAnimationUpdater.set(this, animationId, this)
            } else {
                navigationHandler.postDelayed({
                    animationEnded()
                }, 1200L)
            }
        } else {
            // With no icon, the progress layout is removed entirely rather than left empty.
            splashBinding.splashProgressLayout.visibility = View.GONE
            navigationHandler.postDelayed({
                animationEnded()
            }, 1200L)
        }
    }


    /**
     * Set Text one to Splash Screen
     * */
    override fun setText(textMessage: String?, isVisible: Boolean) {
        // When not visible nothing is changed, so the app name and tag keep whatever visibility
        // the layout gives them.
        if (isVisible) {
            splashBinding.splashProgressLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.splash_app_name_background
                )
            )

            val appNameTextView = this.findViewById<TextView>(R.id.splash_app_name)!!
            appNameTextView.visibility = View.VISIBLE
            appNameTextView.text = textMessage

            val appTagTextView = this.findViewById<TextView>(R.id.splash_app_name_tag)!!
            appTagTextView.visibility = View.VISIBLE
            appTagTextView.text =
                ConfigurationOperations.whiteLabelConfig(this@ActivitySplash).appSubTitle

        }
    }


    /**
     * Show and animate the progress bar on Splash Screen
     * */
    override fun setProgress() {

        // The bar runs 0 to 100 over 10000 ms with deceleration and is not tied to any loading. A
        // logged-in user on the no-animation path leaves after about 1200 + 2000 = 3200 ms, so the
        // bar is usually still mid-way.
        splashBinding.splashProgressLayout.setBackgroundColor(Color.TRANSPARENT)
        val mProgressBar = this.findViewById<ProgressBar>(R.id.splash_progress_bar)!!
        mProgressBar.visibility = View.VISIBLE

        // adding simple animation for progress increment
        val animation = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 100)
        animation.duration = 10000 // 10 seconds
        animation.interpolator = DecelerateInterpolator()
        animation.start()

    }


    /**
     * animationEnded is the listener to animation ending
     * */
    override fun animationEnded() {
        // Uses the same logged-in test as onStart. The message count and store info tasks are
        // started first, and routing waits 2000 ms, so the "store" flag and customer are read only
        // after values written during that wait.
        AppPreferences.initialize(applicationContext)
        if (AppPreferences.contains("customerId") && AppPreferences.getCustomer() != null) {
            InboxMessageTask.getMessageCountAPICall(this, simpleName)
            StoreTask.setStoreInfo(this)

            navigationHandler.postDelayed({
                var isStoreFlag =
                    AppPreferences.getBoolean("store")

                //recheck if store info percolates in DB to its entirety
                val customer = AppPreferences.getCustomer()
                // For a non-guest the stored flag is replaced: homeStoreDefaulted true makes
                // isStoreFlag false. Guests, or a null customer, keep the stored "store" boolean.
                customer?.let { it ->
                    if (!customer.isGuestUser) {
                        isStoreFlag = !it.homeStoreDefaulted
                    }
                }

                var i: Intent? = null
                // Routing: if the store selector is enabled and the flag is false, LoginActivity
                // gets the customer id and no payload; in every other case MainActivity gets the
                // payload when present.
                if (ConfigurationOperations.whiteLabelConfig(applicationContext).isStoreSelectorEnabled) {
                    if (!isStoreFlag) {
                        i = Intent(applicationContext, LoginActivity::class.java)
                        i.putExtra("customer", customer?.customerId)
                    } else {
                        i = Intent(applicationContext, MainActivity::class.java)
                        if (data.containsKey("pay_load")) {
                            i.putExtra("pay_load", data.getString("pay_load"))
                        }
                    }
                } else {
                    i = Intent(applicationContext, MainActivity::class.java)
                    if (data.containsKey("pay_load")) {
                        i.putExtra("pay_load", data.getString("pay_load"))
                    }
                }
                // finish removes the splash from the back stack, so Back from the next screen does
                // not return here.
                startActivity(i)
                finish()
            }, 2000)
        } else {
            // Without a logged-in customer, LoginActivity opens immediately with no delay and
            // receives any stored payload.
            val i = Intent(applicationContext, LoginActivity::class.java)
            if (data.containsKey("pay_load")) {
                i.putExtra("pay_load", data.getString("pay_load"))
            }
            startActivity(i)
            finish()
        }
    }

}
