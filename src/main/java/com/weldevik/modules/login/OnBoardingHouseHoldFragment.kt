/*
 * Shows the final onboarding step, which lists the household age groups passed in the fragment
 * arguments and saves the user's preference choices. onAttach stores the host as both
 * OnboardingInterface and Activity, and onCreateView then builds the views, the list and the click
 * handlers. Tapping done reads the selected category ids and age group counts from
 * UserPrefDataSingleton and joins each set with commas. If either is non-empty and the network is
 * on, both are sent with the stored customer through CustomerViewModel, and a successful response
 * opens LoginActivity. If nothing was selected, the API call is skipped and LoginActivity opens
 * directly.
 */
package com.weldevik.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentOnBoardingHouseHoldBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.NotifyUser

class OnBoardingHouseHoldFragment : WeldevikFragment(),
    UserHouseHoldGroupAdapter.HouseHoldGroupOnClickListener, View.OnClickListener {


    //region Fields
    private var houseHoldGroupAdapter: UserHouseHoldGroupAdapter? = null
    private lateinit var binding: FragmentOnBoardingHouseHoldBinding
    /**
     * Stays null until initData reads the "houseHoldGroups" argument, and also stays null when
     * that key is absent.
     */
    private var householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>? = null
    /**
     * All three context fields are set in onAttach; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onboardingInterface: OnboardingInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName: String = OnBoardingHouseHoldFragment::class.java.simpleName
    //endregion


    //region Override and Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement OnboardingInterface;
        // the Activity cast below has the same requirement.
        onboardingInterface = context as OnboardingInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the init calls, because each one reads views from it.
        binding = FragmentOnBoardingHouseHoldBinding.inflate(inflater, container, false)
        initView()
        initData()
        initClickListener()
        return binding.root
    }
    //endregion

    //region Inits
    private fun initView() {
        // Initialized here because onClick later reads AppPreferences.customer.
        AppPreferences.initialize(localContext)
        trackScreenView("User Preferences HouseHold", simpleName)

        // A progress of 100 marks this as the last step, so the host toolbar and the local
        // progress bar both show full.
        onboardingInterface.toolbarComponent(isShow = true, isDone = false, progress = 100)

        binding.pbOnBoarding.progress = 100
        binding.onboardingToolbarStartIcon.visibility = View.VISIBLE
        // INVISIBLE keeps the view's space in the layout, but the view cannot be tapped even
        // though initClickListener registers it.
        binding.onboardingToolbarEndText.visibility = View.INVISIBLE

        binding.onboardingToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        binding.onboardingToolbar.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.white
            )
        )
        binding.onboardingToolbarTitle.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.black
            )
        )
        binding.onboardingToolbarTitle.gravity = Gravity.CENTER
        binding.onboardingToolbarTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        binding.onboardingToolbarTitle.text =
            localContext.resources.getString(R.string.personalize_your_profile)
        binding.onboardingToolbarTitle.isAllCaps = false
        binding.onboardingToolbarTitle.textSize = 14F

        // This tinted copy becomes the done button's background below.
        var drawable: Drawable? =
            AppCompatResources.getDrawable(
                localContext,
                R.drawable.corner_radius_onboarding_btn_bg
            )
        // The drawable is wrapped so the tint applies across API levels; if the resource lookup
        // returns null, the done button gets a null background.
        drawable = drawable?.let { DrawableCompat.wrap(it) }
        if (drawable != null) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }

        binding.onboardingDone.background = drawable

        binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                localContext,
                R.color.primaryColor
            )
        )
        binding.tvUserPrefTitle.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.action_link_color
            )
        )
    }

    private fun initData() {
        if (arguments != null) {
            // On API 33 and later the typed overload is used; older versions fall back to the
            // deprecated untyped call.
            householdAgeGroupModelArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "houseHoldGroups",
                    HouseholdAgeGroupModel::class.java
                )
            } else {
                requireArguments().getParcelableArrayList("houseHoldGroups")
            }

            // A missing list becomes an empty one, so the adapter always receives a non-null list.
            // When arguments are null, the RecyclerView gets no adapter at all.
            houseHoldGroupAdapter = UserHouseHoldGroupAdapter(
                binding.rvOnboardingHouseHoldGroup.context,
                householdAgeGroupModelArrayList ?: ArrayList()
            )
            binding.rvOnboardingHouseHoldGroup.layoutManager =
                LinearLayoutManager(binding.rvOnboardingHouseHoldGroup.context)
            binding.rvOnboardingHouseHoldGroup.adapter = houseHoldGroupAdapter

        }
    }

    private fun initClickListener() {
        binding.onboardingDone.setOnClickListener(this)
        binding.onboardingToolbarStartIcon.setOnClickListener(this)
        binding.onboardingToolbarEndText.setOnClickListener(this)
    }
    //endregion

    //region Update Customer API Integrate
    private fun showLoader(isShow: Boolean) {
        // GONE removes the overlay from layout rather than only hiding it.
        if (isShow) {
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
        } else {
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        }
    }

    private fun updateCustomerPreferences(
        customer: CustomerModel,
        merchandiseCategoryIds: String,
        houseHoldAgeGroupCounts: String
    ) {
        showLoader(true)
        val application = localActivityContext.application
        val factory = CustomerViewModel.Factory(application)
        // A ViewModelProvider scoped to this fragment returns the same CustomerViewModel for the
        // fragment's lifetime; the factory creates it only on the first request.
        val updateUserPrefVM =
            ViewModelProvider(this@OnBoardingHouseHoldFragment, factory)[CustomerViewModel::class.java]

        // A null email, gender or zip is sent as an empty string, while every other customer field
        // is passed through unchanged.
        updateUserPrefVM.updateUserVMProcess(
            customer.email ?: "",
            customer.firstName,
            customer.lastName,
            customer.gender1 ?: "",
            customer.zip ?: "",
            customer.phone,
            customer.address1,
            customer.city,
            customer.stateId,
            customer.yob,
            customer.birthDate,
            customer.birthMonth,
            customer.birthDay,
            merchandiseCategoryIds,
            houseHoldAgeGroupCounts
        )

        observeViewModelUpdateUserPref(updateUserPrefVM)
    }

    private fun observeViewModelUpdateUserPref(updateUserPrefVM: CustomerViewModel) {
        // The safe call means nothing is observed when observable is null. The observer follows
        // this fragment's lifecycle.
        updateUserPrefVM.observable?.observe(this) { mResponse: BaseApiResponse? ->
            showLoader(false)
            // For a null response the loader is hidden and no message is shown.
            if (mResponse != null) {
                if (mResponse.isSuccessful
                ) {
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        localContext.resources.getString(R.string.user_pref_updated_successfully),
                        null
                    )
                    // Clearing both selections means a later pass through onboarding starts with
                    // nothing chosen.
                    UserPrefDataSingleton.merchandiseCategoryIds = null
                    UserPrefDataSingleton.householdAgeGroupCounts = null
                      // LiveData delivers on the main thread, so myLooper() here is the main
                      // looper. After 500 ms the code opens LoginActivity with the "customer"
                      // extra and finishes the host activity.
                      Handler(
                        Looper.myLooper()!!
                    ).postDelayed({
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra(
                            "customer",
                            "customer"
                        )
                        localActivityContext.startActivity(intent)
                        localActivityContext.finish()
                    }, 500)
                } else NotifyUser.notifyError(localActivityContext, mResponse.message, null)
            }
        }
    }
    //endregion

    //region Interface Override
    override fun onItemClicked(
        itemData: HouseholdAgeGroupModel,
        position: Int,
        view: View
    ) {

    }
    //endregion

    //region Click Listener Override

    override fun onClick(view: View?) {
        when {
            // For example, category ids [3, 7] become "3,7" and a null set becomes "". Age groups
            // are joined the same way below.
            view?.id == binding.onboardingDone.id -> {
                val onlySelectedMerchandiseCategoryIds = UserPrefDataSingleton.merchandiseCategoryIds
                val inputCategories =
                    if (onlySelectedMerchandiseCategoryIds != null) TextUtils.join(
                        ",",
                        onlySelectedMerchandiseCategoryIds
                    ) else ""

                val onlySelectedAgeGroups = UserPrefDataSingleton.householdAgeGroupCounts
                val inputAgeGroups =
                    if (onlySelectedAgeGroups != null) TextUtils.join(
                        ",",
                        onlySelectedAgeGroups
                    ) else ""

                // Read before the branch but used only on the API path.
                val customer = AppPreferences.customer

                // A single non-empty input is enough to send the update. For example, categories
                // "" with age groups "2,0,1" still call the API; the update is skipped only when
                // both are empty.
                if (inputCategories.isNotEmpty() || inputAgeGroups.isNotEmpty()) {
                    // When networkOn() is false, this method does nothing on the tap.
                    if (networkOn()) {
                        showLoader(true)
                        if (networkOn()) {
                            // The !! throws NullPointerException if AppPreferences holds no
                            // customer.
                            updateCustomerPreferences(customer!!, inputCategories, inputAgeGroups)
                        }
                    }
                } else {
                    // This path clears the singleton and navigates the same way as the success
                    // path, without calling the API.
                    UserPrefDataSingleton.merchandiseCategoryIds = null
                    UserPrefDataSingleton.householdAgeGroupCounts = null
                      Handler(
                        Looper.getMainLooper()!!
                    ).postDelayed({
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra(
                            "customer",
                            "customer"
                        )
                        localActivityContext.startActivity(intent)
                        localActivityContext.finish()
                    }, 500)
                }
            }
        }
        when {
            view?.id == binding.onboardingToolbarStartIcon.id -> {
                // Pops the activity's fragment back stack, returning to the previous onboarding
                // step if one is there.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
    //endregion

}
