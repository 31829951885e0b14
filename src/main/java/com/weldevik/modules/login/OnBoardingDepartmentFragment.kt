/*
 * Shows the onboarding step where the user picks merchandise categories as chips, then moves on to
 * the household step. On view creation it styles the toolbar and Next button and reads the stored
 * customer. When the network is up, it asks a StoresViewModel for the store's categories, and one
 * observed response fills both the category chips and a household age group list. Chip taps toggle
 * a category in the adapter and keep UserPrefDataSingleton.merchandiseCategoryIds in step, so
 * earlier picks are flagged again whenever the list reloads. Next passes the household age groups
 * to OnBoardingHouseHoldFragment through its arguments.
 */
package com.weldevik.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentOnBoardingDepartmentBinding
import com.weldevik.models.CategoryModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.SpacesItemDecoration

/**
 * Serves as the click listener for the toolbar and Next views, and as the adapter's listener for
 * chip taps.
 */
class OnBoardingDepartmentFragment : WeldevikFragment(), View.OnClickListener, UserPrefAdapter.UserPrefAdapterOnClickListener {
    private val simpleName = OnBoardingDepartmentFragment::class.java.simpleName
    private lateinit var onBoardingDepartmentBinding: FragmentOnBoardingDepartmentBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var onboardingInterface: OnboardingInterface
    /**
     * Stays null until a non-empty category list arrives. Each item's validUserPreference flag is
     * the selection state the chips show.
     */
    private var categoryModelArrayList: java.util.ArrayList<CategoryModel> ?= null
    private var householdAgeGroupModelArrayList: java.util.ArrayList<HouseholdAgeGroupModel>  ?= null
    private var customerModelObj: CustomerModel? = null
    private var userPrefAdapter: UserPrefAdapter? = null
    /**
     * Ids of the selected categories. onItemClicked edits this list and writes it back to
     * UserPrefDataSingleton after every tap.
     */
    private var merchandiseCategoryIdsList: java.util.ArrayList<Long> ?= null

    private fun initView() {
        trackScreenView("User Preferences Store", simpleName)
        // The 50 passed here matches the progress value set on pbOnBoarding just below.
        onboardingInterface.toolbarComponent(false, true, 50)
        // Starts from the ids already held by the singleton, or from an empty list when none were
        // saved yet.
        merchandiseCategoryIdsList = UserPrefDataSingleton.merchandiseCategoryIds ?: java.util.ArrayList<Long>()
        onBoardingDepartmentBinding.pbOnBoarding.progress = 50
        onBoardingDepartmentBinding.onboardingToolbarStartIcon.visibility = View.INVISIBLE
        onBoardingDepartmentBinding.onboardingToolbarEndText.visibility = View.VISIBLE
        onBoardingDepartmentBinding.onboardingToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        onBoardingDepartmentBinding.onboardingToolbar.setBackgroundColor(ContextCompat.getColor(localContext, R.color.white))
        onBoardingDepartmentBinding.onboardingToolbarTitle.setTextColor(ContextCompat.getColor(localContext, R.color.black))
        onBoardingDepartmentBinding.onboardingToolbarTitle.gravity = Gravity.CENTER
        onBoardingDepartmentBinding.onboardingToolbarTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        onBoardingDepartmentBinding.onboardingToolbarTitle.text = localContext.resources.getString(R.string.personalize_your_profile)
        onBoardingDepartmentBinding.onboardingToolbarTitle.isAllCaps = false
        onBoardingDepartmentBinding.onboardingToolbarTitle.textSize = 14f
        // Wrapping the drawable lets DrawableCompat.setTint apply on every API level. If the
        // resource can't be loaded, wrapDrawable stays null and the button ends up with no
        // background.
        val btnBackgroundDrawable: Drawable? = AppCompatResources.getDrawable(localContext, R.drawable.corner_radius_onboarding_btn_bg)
        var wrapDrawable = btnBackgroundDrawable
        if (btnBackgroundDrawable != null) {
            wrapDrawable = DrawableCompat.wrap(btnBackgroundDrawable)
        }
        if (wrapDrawable != null) {
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        }
        onBoardingDepartmentBinding.onboardingNext.background = wrapDrawable
        onBoardingDepartmentBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        onBoardingDepartmentBinding.tvUserPrefTitle.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
    }

    private fun initData() {
        // Clears the household counts each time the view is created, so counts from an earlier
        // visit are not carried into the household step.
        UserPrefDataSingleton.householdAgeGroupCounts = null

        // AppPreferences must be initialized before getCustomer can read the stored customer.
        AppPreferences.initialize(localActivityContext)
        customerModelObj = AppPreferences.getCustomer()

        // Without a network no request is made, so the loader is never shown and no chips are
        // built.
        if (networkOn()) {
            getCategoryList()
        }
    }

    private fun onClickListener() {
        onBoardingDepartmentBinding.onboardingNext.setOnClickListener(this)
        onBoardingDepartmentBinding.onboardingToolbarStartIcon.setOnClickListener(this)
        onBoardingDepartmentBinding.onboardingToolbarEndText.setOnClickListener(this)
    }

    //-------------------LOAD CHIPS UI----------------------
    private fun loadUserPreferenceChips() {
        // This is rebuilt on every call. Both received callbacks call it, and each time the
        // adapter takes the current categoryModelArrayList.
        userPrefAdapter = UserPrefAdapter(
            onBoardingDepartmentBinding.rvOnboardingUserPref.context, categoryModelArrayList, this@OnBoardingDepartmentFragment
        )
        // Lays chips out in wrapping horizontal rows, with each row centred and the chips
        // top-aligned within it.
        val userPrefChipsLayoutManager = ChipsLayoutManager.newBuilder(onBoardingDepartmentBinding.rvOnboardingUserPref.context)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.CENTER }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        onBoardingDepartmentBinding.rvOnboardingUserPref.layoutManager = userPrefChipsLayoutManager
        val spacing: Int = localContext.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half_half)
        onBoardingDepartmentBinding.rvOnboardingUserPref.addItemDecoration(SpacesItemDecoration(spacing))
        onBoardingDepartmentBinding.rvOnboardingUserPref.adapter = userPrefAdapter
    }

    //-----------------VIEW MODEL LOADERS------------------
    private fun getCategoryList() {
        showLoader(true)
        // The fragment is the ViewModelStoreOwner, so the same StoresViewModel is returned for as
        // long as this fragment lives.
        val catListVM = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)

        // Falls back to the context-taking overload if the earlier read in initData returned no
        // customer.
        if(customerModelObj == null) {
            customerModelObj = AppPreferences.getCustomer(localActivityContext)
        }
        // Sends -1 as the store id when there is no customer or no browseStoreId.
        catListVM.getCategoryListVMProcess(customerModelObj?.browseStoreId ?: -1L, localContext, false)
        // Observing after the request is made still works, because LiveData hands its latest value
        // to an observer as soon as it becomes active.
        observeViewModelGetCatList(catListVM)
    }

    private fun observeViewModelGetCatList(catListVM: StoresViewModel) {
        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed and
        // can't touch a stale binding.
        catListVM.categoryObserver.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                // Only a successful response with data reaches the callbacks that hide the loader.
                if (response.isSuccessful) {
                    if (response.data != null && response.data.has("storeCategoryList")) {
                        // If the list is empty, categoryReceived(false, null) hides the loader
                        // without building chips.
                        val categoryArrayList: java.util.ArrayList<CategoryModel> = response.getResponseArray("storeCategoryList", CategoryModel::class.java)
                        if (categoryArrayList.size > 0) {
                            categoryReceived(true, categoryArrayList)
                        } else {
                            categoryReceived(false, null)
                        }
                    }

                    // This is checked after categories, so by the time the household callback
                    // rebuilds the chips, the category list from the same response is already set.
                    if (response.data != null && response.data.has("householdAgeGroupList")) {
                        val householdAgeGroupArrayList: java.util.ArrayList<HouseholdAgeGroupModel> = response.getResponseArray("householdAgeGroupList", HouseholdAgeGroupModel::class.java)
                        if (householdAgeGroupArrayList.size > 0) {
                            householdAgeGroupReceived(true, householdAgeGroupArrayList)
                        } else {
                            householdAgeGroupReceived(false, null)
                        }
                    }
                }
            }
        })
    }

    //-----------------OBSERVERS ---------------------------
    private fun categoryReceived(success: Boolean, categoryList: java.util.ArrayList<CategoryModel>?) {
        if (success) {
            categoryModelArrayList = categoryList

            //-----------------------------users previous selections--------------------------------
            val userPreferencesDataSingleton = UserPrefDataSingleton
            // Clears every flag first, so selections from a previous load don't carry over before
            // matching against the saved ids.
            for (i in categoryModelArrayList!!.indices) {
                categoryModelArrayList!![i].validUserPreference = false
            }

            // Example: saved ids [3, 7] and categories with ids 3, 5 and 7 leave the first and
            // third flagged. The break stops scanning at the first match.
            if (userPreferencesDataSingleton.merchandiseCategoryIds != null) {
                for (i in categoryModelArrayList!!.indices) {
                    for (id: Long? in userPreferencesDataSingleton.merchandiseCategoryIds!!) {
                        if (id != null && categoryModelArrayList!![i].merchandiseCategoryId == id) {
                            categoryModelArrayList!![i].validUserPreference = true
                            break
                        }
                    }
                }
            }

            loadUserPreferenceChips()
        }
        // Hides the loader whether or not chips were built.
        showLoader(false)
    }

    private fun householdAgeGroupReceived(success: Boolean, householdAgeGroupModelArrayList: java.util.ArrayList<HouseholdAgeGroupModel>?) {
        if (success) {
            this.householdAgeGroupModelArrayList = householdAgeGroupModelArrayList
            // Rebuilds the chips after storing the household list.
            loadUserPreferenceChips()
        }
        showLoader(false)
    }

    // -------------------Loader helper ------------------
    private fun showLoader(show: Boolean) {
        if (show) {
            onBoardingDepartmentBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
        } else {
            onBoardingDepartmentBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        }
    }


    //----------Default Overrides / overloaded functions ---------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements OnboardingInterface. The
        // Activity cast below needs the context to be an Activity.
        onboardingInterface = context as OnboardingInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initView and initData run, since both touch its views and
        // initData may show the loader.
        onBoardingDepartmentBinding = FragmentOnBoardingDepartmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        onClickListener()
        return onBoardingDepartmentBinding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            onBoardingDepartmentBinding.onboardingNext.id -> {
                val onBoardingHouseHoldFragment: Fragment = OnBoardingHouseHoldFragment()
                val houseHoldBundle = Bundle()
                // Passes null when no household list has arrived.
                houseHoldBundle.putParcelableArrayList("houseHoldGroups", householdAgeGroupModelArrayList)
                onBoardingHouseHoldFragment.arguments = houseHoldBundle
                onboardingInterface.setFragment(onBoardingHouseHoldFragment,"fragment_house_hold")
            }
            onBoardingDepartmentBinding.onboardingToolbarStartIcon.id -> {
                // Pops only when more than one entry exists, so the back icon does nothing on the
                // first step.
                if (parentFragmentManager.backStackEntryCount > 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            onBoardingDepartmentBinding.onboardingToolbarEndText.id -> {
                // The end text leaves onboarding: it opens LoginActivity with a "customer" extra
                // and finishes this activity, so Back doesn't return here.
                val updateVendorIntent = Intent(activity, LoginActivity::class.java)
                updateVendorIntent.putExtra("customer","customer")
                startActivity(updateVendorIntent)
                localActivityContext.finish()
            }
        }
    }

    override fun onItemClicked(listdata: java.util.ArrayList<CategoryModel>?, position: Int, view: View?) {
        when (view?.id) {
            R.id.ll_main_pref_chip -> {
                // Tapping a flagged chip unselects it and drops its id. Tapping an unflagged chip
                // selects it and appends its id.
                if (listdata!![position].validUserPreference) {
                    userPrefAdapter!!.chipUnselected(listdata[position])
                    // Long values are compared by value, and only the first equal id is removed.
                    // For example, [3, 7, 3] becomes [7, 3] when category 3 is tapped.
                    for (id: Long? in merchandiseCategoryIdsList!!) {
                        if (id != null && id == listdata[position].merchandiseCategoryId) {
                            merchandiseCategoryIdsList!!.remove(id)
                            break
                        }
                    }
                    UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList // sending merchandiseCategoryIdsList to UserPrefDataSingleton
                } else {
                    userPrefAdapter!!.chipSelected(listdata[position])
                    // The add branch runs only for an unflagged chip, so a tap adds an id only
                    // when that category is not currently selected.
                    merchandiseCategoryIdsList!!.add(listdata[position].merchandiseCategoryId)
                    UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList // sending merchandiseCategoryIdsList to UserPrefDataSingleton
                }
            }
        }
    }
}
