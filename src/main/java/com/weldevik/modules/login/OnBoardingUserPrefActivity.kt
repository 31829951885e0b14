/*
 * Hosts the user-preference onboarding flow in fr_container, starting with
 * OnBoardingDepartmentFragment. Later screens are added through setFragment, which is part of
 * OnboardingInterface. A back-press callback takes over the back key. It pops fragments while more
 * than one is stacked, and on the first fragment it needs a second press within three seconds to
 * close the task.
 */
package com.weldevik.modules.login

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.databinding.ActivityOnBoardingUserPrefBinding
import com.weldevik.dialogs.ToastResponse

/**
 * Hosts the user-preference onboarding fragments, starting with department selection.
 */

class OnBoardingUserPrefActivity :
    AppCompatActivity(),
    OnboardingInterface,
    View.OnClickListener {
    private lateinit var binding: ActivityOnBoardingUserPrefBinding
    /**
     * True for three seconds after the first back press on the root fragment; a second press in
     * that window exits.
     */
    private var doubleBackPressed = false
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitAppProcess()
            }
        }

    override fun onClick(v: View?) {
    }

    /*  Activities initiate and UI Screens hide the StatusBars  */
    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_user_pref)
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = this.window.insetsController
            windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // After recreation the fragment manager restores the existing fragment, so the shared
        // selections are cleared and the first fragment is added only on a fresh start.
        if (this.supportFragmentManager.findFragmentByTag("fragment_user_pref") == null) {
            UserPrefDataSingleton.merchandiseCategoryIds = null
            UserPrefDataSingleton.householdAgeGroupCounts = null
            setFragment(OnBoardingDepartmentFragment(), "fragment_user_pref")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initView()
    }

    /*set Fragment method*/
    override fun setFragment(
        fragment: Fragment?,
        tag: String?
    ) {
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        // add keeps earlier fragments in the container under the new one, and each goes on the
        // back stack; a null fragment throws at the !! assertion.
        fragmentTransaction.add(R.id.fr_container, fragment!!, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun exitAppProcess() {
        // The first fragment is itself a back-stack entry, so popping is allowed only above one
        // entry. For example, the department screen plus one later screen makes 2 entries, and
        // back returns to the department screen.
        if (this.supportFragmentManager.backStackEntryCount > 1) {
            this.supportFragmentManager.popBackStack()
        } else {
            if (doubleBackPressed) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                ActivityCompat.finishAffinity(this)
                this.finish()
            } else {
                doubleBackPressed = true
                this.runOnUiThread {
                    ToastResponse.shortToast(
                        this.applicationContext.resources.getString(R.string.double_back_pressed_warning),
                        applicationContext
                    )
                }
                val handler = Handler(Looper.getMainLooper())
                // Clears the flag after 3000 ms, so a later single press only shows the warning
                // again.
                handler.postDelayed({ doubleBackPressed = false }, 3000)
            }
        }
    }

    override fun toolbarComponent(
        backArrow: Boolean,
        skip: Boolean,
        progressValue: Int
    ) {
    }
}
