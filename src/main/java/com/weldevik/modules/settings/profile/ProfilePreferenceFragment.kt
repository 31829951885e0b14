/*
 * Shows and edits a customer's shopping preferences: a chip list of merchandise categories and a
 * list of household age-group counts. When the view is created, it reads the stored customer and
 * requests states plus the store's category and age-group lists through view models. Both
 * RecyclerViews are filled when the observed responses arrive. Each chip tap edits a working id
 * list that is shared through UserPrefDataSingleton, then compares it with the ids loaded from the
 * customer to decide whether the Update/Cancel bar shows. Update joins the selected ids and
 * age-group counts into comma strings and sends them with the stored profile fields. It then
 * refetches the customer, saves it and resets the baseline lists.
 */
package com.weldevik.modules.settings.profile

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentProfilePreferenceBinding
import com.weldevik.models.CategoryModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.StateModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.UserPrefAdapter
import com.weldevik.modules.login.UserPrefAdapter.UserPrefAdapterOnClickListener
import com.weldevik.modules.login.UserPrefDataSingleton
import com.weldevik.modules.settings.profile.ProfileHouseHoldGroupAdapter.HouseHoldGroupOnClickListener
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SpacesItemDecoration
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonElement
import com.google.gson.JsonNull

/**
 * Listens to its own Update/Cancel buttons, to category chip taps from UserPrefAdapter and to
 * household row taps from ProfileHouseHoldGroupAdapter.
 */
class ProfilePreferenceFragment : CoreFragment(), View.OnClickListener,
    UserPrefAdapterOnClickListener, HouseHoldGroupOnClickListener {
    private val TAG = "ProfilePreferenceFragment"
    private lateinit var binding: FragmentProfilePreferenceBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Set only by categoryReceived; its items' validUserPreference flags are changed in place by
     * several methods, so the adapter sees those changes.
     */
    private var categoryArraylist: ArrayList<CategoryModel>? = null
    private var householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>? = null
    private var userPrefAdapter: UserPrefAdapter? = null
    private var houseHoldGroupAdapter: ProfileHouseHoldGroupAdapter? = null
    private var houseHoldGroupOnClickListener: HouseHoldGroupOnClickListener? = null
    private var customerObject: CustomerModel? = null
    private var stateList: ArrayList<StateModel>? = null
    private var stateName: String? = null
    /**
     * Working selection of category ids. The same list instance is assigned to
     * UserPrefDataSingleton.merchandiseCategoryIds, which onClick reads when sending an update.
     */
    private var merchandiseCategoryIdsList: ArrayList<Long>? = null
    /**
     * Baseline ids taken from the stored customer, or from the last refetch, that also exist in
     * categoryArraylist; onItemClicked compares the working list against it.
     */
    private var initialMerchandiseIdList: ArrayList<Long?>? = null
    private var currentInstance: ProfilePreferenceFragment? = null

    /**
     * Both casts throw ClassCastException unless the host activity implements
     * MainActivityInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView must run before initData, because it creates the id lists that
        // loadUserPreferenceChips later appends to once the categories arrive.
        binding = FragmentProfilePreferenceBinding.inflate(inflater, container, false)
        initView()
        initData()
        setOnClickListener()
        return binding.root
    }

    /**
     * Shows or hides the Update/Cancel bar; called after chip taps and hidden again after a
     * successful update.
     */
    fun setLlBtnLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.llProfilePrefBtnLayout.visibility = View.VISIBLE
        } else {
            binding.llProfilePrefBtnLayout.visibility = View.GONE
        }
    }

    /**
     * Clears the shared singleton so selections left from an earlier screen are not used to mark
     * chips in categoryReceived. getCustomer()!! throws if no customer is stored.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        initialMerchandiseIdList = ArrayList<Long?>()
        merchandiseCategoryIdsList = ArrayList<Long>()
        houseHoldGroupOnClickListener = this
        currentInstance = this
        UserPrefDataSingleton.merchandiseCategoryIds = null
        UserPrefDataSingleton.householdAgeGroupCounts = null

        //Initially set button to false
        val whiteLabelResponse = AppPreferences.getCustomer()!!
        stateName = whiteLabelResponse.stateName
        setLlBtnLayoutVisibility(false)
        binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                localContext,
                R.color.primaryColor
            )
        )
        binding.btnFragmentUserPrefUpdate.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        // Uses the same two dp pairs as the bottom-sheet callback, picking the larger pair while
        // the main bottom sheet is shown.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116, 130)
        } else {
            bottomViewAdjustOnV4(56, 70)
        }
    }

    /**
     * customerObject must be set here before getCategoryList reads its browseStoreId. When there
     * is no network, nothing is requested and both lists stay empty.
     */
    private fun initData() {
        AppPreferences.initialize(localActivityContext)
        customerObject = AppPreferences.getCustomer()
        if (networkOn()) {
            fetchStateApiCall()
            fetchCategoryList()
        }
    }

    private fun setOnClickListener() {
        binding.btnFragmentUserPrefUpdate.setOnClickListener(this)
        binding.btnFragmentUserPrefCancel.setOnClickListener(this)
        // The callback is registered only with the V4 menu enabled. Expanded or collapsed states
        // use the larger padding; every other state, such as hidden, dragging or settling, uses
        // the smaller one.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) addMainSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomViewAdjustOnV4(116, 130)
                } else {
                    bottomViewAdjustOnV4(56, 70)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun fetchCategoryList() {
        showLoader(true)
        //getCategories
        getCategoryList()
    }

    /* Load User Preference Chips */
    private fun loadUserPreferenceChips() {

        // Each stored id is checked against every category. For example, stored ids [3,7] and
        // categories [1,3,5] flag category 3 and add 3 to both the working and baseline lists,
        // while 7 is dropped. If the stored ids are null, the singleton keeps the null set in
        // initView.
        var customer: CustomerModel = AppPreferences.getCustomer()!!
        if (customer.merchandiseCategoryIds != null) {
            customer.merchandiseCategoryIds!!.forEach {
                for (i in categoryArraylist!!.indices) {
                    if (it != null && categoryArraylist!![i].merchandiseCategoryId == it) {
                        categoryArraylist!![i].validUserPreference = true
                        merchandiseCategoryIdsList!!.add(it)
                        initialMerchandiseIdList!!.add(it)
                    }
                }
            }
            UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList
        }
        userPrefAdapter =
            UserPrefAdapter(binding.rvProfileUserPref.context, categoryArraylist, this)
        // Lays the chips out in horizontal rows with each row centred and children aligned to the
        // top.
        val manager = ChipsLayoutManager.newBuilder(binding.rvProfileUserPref.context)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(true)
            .setGravityResolver({ Gravity.CENTER })
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        binding.rvProfileUserPref.layoutManager = manager
        val spacing = binding.rvProfileUserPref.context.resources
            .getDimensionPixelSize(R.dimen.activity_horizontal_margin_half_half)
        binding.rvProfileUserPref.addItemDecoration(SpacesItemDecoration(spacing))
        binding.rvProfileUserPref.adapter = userPrefAdapter
    }

    /* Parse Server Response for Select chips */
    private fun parseJsonObject(houseHoldAgeGroupCounts: JsonElement): HashMap<String, String> {
        val jsonElement = houseHoldAgeGroupCounts
        val outputMap = HashMap<String, String>()
        if (!jsonElement.isJsonNull) {
            val jsonObject = jsonElement.asJsonObject
            val keys: Set<Map.Entry<String, JsonElement>> = jsonObject.entrySet()
            val houseHoldAgeGroupCount: ArrayList<String> = ArrayList()
            for (mapEntry in keys) {
                val key = mapEntry.key
                var value = mapEntry.value.asString
                outputMap.put(key, value)
                houseHoldAgeGroupCount.add("${key.trim { it <= ' ' }},${value.trim { it <= ' ' }}")
            }
            UserPrefDataSingleton.householdAgeGroupCounts = houseHoldAgeGroupCount
        }
        return outputMap
    }

    /**
     * Returns the stateProvinceId of the first state whose name matches stateName, ignoring case.
     * The return inside forEach exits the whole method, because the lambda is inline. It returns 0
     * when stateName is null, when the states have not loaded, or when nothing matches.
     */
    private fun getStateCode(): Int {
        if (stateName != null) {
            stateList?.forEach { model ->
                if (stateName.equals(model.name, ignoreCase = true)) {
                    return model.stateProvinceId
                }
            }
        }
        return 0
    }

    private fun showLoader(visible: Boolean) {
        // The layout's bound loaderOn variable drives the progress overlay.
        binding.loaderOn = visible
    }

    /* UI Update after category received */
    private fun categoryReceived(success: Boolean, categoriesList: ArrayList<CategoryModel>?) {
        // On failure this only hides the loader that getCategoryList showed.
        if (success && categoriesList != null) {
            categoryArraylist = categoriesList
            val userPrefObj = UserPrefDataSingleton

            // First clears every flag, then re-marks ids held in the singleton.
            // loadUserPreferenceChips then marks the ids of the stored customer as well.
            for (i in categoryArraylist!!.indices) {
                categoryArraylist!![i].validUserPreference = false
            }
            //Check if saved preference then validate
            if (userPrefObj.merchandiseCategoryIds != null) {
                for (i in categoryArraylist!!.indices) {
                    for (it in userPrefObj.merchandiseCategoryIds!!) {
                        if (it != null && categoryArraylist!![i].merchandiseCategoryId == it) {
                            categoryArraylist!![i].validUserPreference = true
                            break
                        }
                    }
                }
            }
            loadUserPreferenceChips()
        }
        showLoader(false)
    }

    /* UI Update after household age group members */
    private fun householdAgeGroupReceived(
        success: Boolean,
        householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>?
    ) {
        if (success && householdAgeGroupModelArrayList != null) {
            this.householdAgeGroupModelArrayList = householdAgeGroupModelArrayList
            var customer = AppPreferences.getCustomer()
            // A missing counts field becomes JsonNull, so parseJsonObject returns an empty map
            // instead of failing.
            val houseHoldAgeGroupCounts = customer!!.householdAgeGroupCounts ?: JsonNull.INSTANCE
            val houseHoldHashMap = parseJsonObject(houseHoldAgeGroupCounts)
            val adapter = ProfileHouseHoldGroupAdapter(
                binding.rvProfileHouseHoldGroup.context,
                householdAgeGroupModelArrayList,
                houseHoldHashMap,
                this
            )
            houseHoldGroupAdapter = adapter
            // parseJsonObject above must run first, because it fills the singleton list passed
            // here; if the customer has no counts, that list is still the null set in initView.
            adapter.initialise(UserPrefDataSingleton.householdAgeGroupCounts)

            val manager = LinearLayoutManager(binding.rvProfileHouseHoldGroup.context)
            binding.rvProfileHouseHoldGroup.layoutManager = manager
            binding.rvProfileHouseHoldGroup.adapter = houseHoldGroupAdapter
        }
        showLoader(false)
    }

    /* Fetch States */
    private fun fetchStateApiCall() {

        // Scoped to this fragment, so later ViewModelProvider calls for CustomerViewModel, as in
        // updateCustomerPreferences, return this same instance.
        val fetchStateModel = ViewModelProvider(
            this,
            CustomerViewModel.Factory(localActivityContext.application)
        ).get(CustomerViewModel::class.java)
        //FetchState api call
        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }

    /**
     * Only a non-null successful response sets stateList; its data must hold a "states" array,
     * since data is dereferenced with !!.
     */
    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        fetchStateModel.observable?.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    stateList = BaseApiResponse.getResponseArray(
                        response.data!!.getAsJsonArray("states").toString(),
                        StateModel::class.java
                    )
                }
            }
        }
    }

    /* Fetch Category List (StoreId, Category) and Household Age Group Members */
    private fun getCategoryList() {
        showLoader(true)
        val catListVM = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        ).get(StoresViewModel::class.java)

        // customerObject!! throws unless initData found a stored customer.
        catListVM.getCategoryListVMProcess(
            customerObject!!.browseStoreId,
            localContext,
            false
        )

        observeViewModelGetCatList(catListVM)
    }

    /* Observer to receive category list data & incorporate into related ui*/
    private fun observeViewModelGetCatList(catListVM: StoresViewModel) {
        // The two keys are handled independently, so one response can fill the chips, the
        // age-group list or both. An empty array reaches the received method with success false,
        // which only hides the loader.
        catListVM.categoryObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    if (response.data!!.has("storeCategoryList")) {
                        val categoriesList =
                            response.getResponseArray("storeCategoryList", CategoryModel::class.java)
                        if (categoriesList.size > 0) {
                            categoryReceived(true, categoriesList)
                        } else {
                            categoryReceived(false, null)
                        }

                    }

                    if (response.data!!.has("householdAgeGroupList")) {
                        val householdAgeGroupModelArrayList =
                            response.getResponseArray(
                                "householdAgeGroupList",
                                HouseholdAgeGroupModel::class.java
                            )
                        if (householdAgeGroupModelArrayList.size > 0) {
                            householdAgeGroupReceived(true, householdAgeGroupModelArrayList)
                        } else {
                            householdAgeGroupReceived(false, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by all instances. It is true while the chip selection matches the baseline, and it is
     * combined with ProfileHouseHoldGroupAdapter.isHouseHoldDefault to decide whether the bar
     * shows.
     */
    companion object {
        var isUserPrefDefault = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Cancel only navigates away; the edited selection is not restored here, but initView
            // clears the singleton when the screen is next built.
            R.id.btn_fragment_user_pref_cancel -> {
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu)
                    mainActivityInterface.setFragment(FragmentId.FragmentUserSetting)
                else
                    mainActivityInterface.setFragment(FragmentId.DashboardFragment)

            }
            R.id.btn_fragment_user_pref_update -> {

                var customerModel = AppPreferences.getCustomer()
                // Both strings stay empty when the matching singleton list is null.
                var selectedCategories = ""
                var householdAgeGroupCounts = ""

                //Get Selected Categories
                try {
                    // For example, ids [7,3] join to "7,3", and counts ["a,2","b,1"] join to
                    // "a,2,b,1".
                    if (UserPrefDataSingleton.merchandiseCategoryIds != null) {
                        selectedCategories =
                            TextUtils.join(",", UserPrefDataSingleton.merchandiseCategoryIds!!)
                    }

                    // The inner try keeps a failure in the counts from discarding the already
                    // joined categories, while the outer catch resets the categories to empty.
                    try {
                        if (UserPrefDataSingleton.householdAgeGroupCounts != null) {
                            householdAgeGroupCounts =
                                TextUtils.join(",", UserPrefDataSingleton.householdAgeGroupCounts!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    selectedCategories = ""
                    e.printStackTrace()
                }
                // With no network, nothing is sent and no message is shown.
                if (networkOn()) {
                    showLoader(true)
                    customerModel?.let {
                        updateCustomerPreferences(
                            it,
                            selectedCategories,
                            householdAgeGroupCounts
                        )
                    }
                }
            }
        }
    }

    /* Update user preferred categories and household member age group numbers */
    private fun updateCustomerPreferences(
        customerModel: CustomerModel,
        selectedCategories: String,
        householdAgeGroupCounts: String
    ) {
        // Resends the stored profile fields unchanged, so only the categories and counts differ.
        // email, gender and zip must be non-null, because each is dereferenced with !!.
        val updateUserVM = ViewModelProvider(
            this,
            CustomerViewModel.Factory(localActivityContext.application)
        ).get(CustomerViewModel::class.java)

        updateUserVM.updateUserProfileVMProcess(
            WeldevikClients.EMPTY_BODY,
            customerModel.email!!,
            customerModel.firstName,
            customerModel.lastName,
            customerModel.gender!!,
            customerModel.zip!!,
            customerModel.phone,
            customerModel.address1,
            customerModel.city,
            customerModel.stateId,
            "",
            "",
            null,
            null,
            customerModel.yob,
            customerModel.birthDate,
            customerModel.birthMonth,
            customerModel.birthDay,
            selectedCategories,
            householdAgeGroupCounts
        )
        observableUpdateUserProfile(updateUserVM)
    }

    /* Observe update api response and display status */
    private fun observableUpdateUserProfile(updateUserVM: CustomerViewModel) {
        // Observed with the fragment as owner. On success it hides the bar, notifies the user and
        // saves "is_pref_dialog" as true, then refetches the customer when the network is
        // available so the baselines match the server.
        updateUserVM.observable?.observe(this
        ) { response: BaseApiResponse? ->
            showLoader(false)
            if (response != null) {
                if (response.isSuccessful) {
                    setLlBtnLayoutVisibility(false)
                    //Success, do success operation
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        resources.getString(R.string.user_pref_updated_successfully),
                        null
                    )
                    AppPreferences.save("is_pref_dialog", true)

                    if (networkOn()) {
                        showLoader(true)
                        updateCustomerObject()
                    }

                } else {
                    // On an unsuccessful response, the server's message is shown and the bar stays
                    // visible.
                    NotifyUser.notifyError(
                        localActivityContext,
                        response.message,
                        null
                    ) //Status is false, retrieve error message from server BaseApiResponse
                }
            }
        }
    }


    override fun onItemClicked(listdata: ArrayList<CategoryModel>?, position: Int, view: View?) {
        // Only taps on the chip's main layout change the selection. A selected chip is unselected
        // and the first equal id is removed; otherwise the chip is selected and its id is
        // appended.
        if (view != null && view.id == R.id.ll_main_pref_chip) {
            setLlBtnLayoutVisibility(true)
            if (listdata != null && listdata[position].validUserPreference) {

                userPrefAdapter?.chipUnselected(listdata[position])
                if (merchandiseCategoryIdsList != null) {
                    for (selectedMerchandiseId in merchandiseCategoryIdsList!!) {
                        if (selectedMerchandiseId != null && selectedMerchandiseId ==
                            listdata[position].merchandiseCategoryId
                        ) {
                            merchandiseCategoryIdsList?.remove(selectedMerchandiseId)
                            // break stops the for loop right after remove, so the list is not
                            // iterated again after it changes.
                            break
                        }
                    }
                }
                // Reassigns the same list instance, so the singleton keeps pointing at the working
                // selection.
                UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList

            } else if (listdata != null) {
                userPrefAdapter?.chipSelected(listdata[position])
                merchandiseCategoryIdsList?.add(listdata[position].merchandiseCategoryId)
                UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList
            }
        }
        // sortDesc to compare selected values against original value while user selecting/unselecting chips
        initialMerchandiseIdList?.sortWith { o1, o2 -> (o2)!!.toInt() - (o1)!!.toInt() }
        // Both lists are sorted in descending order so that contentEquals compares them element by
        // element regardless of tap order. For example, with a baseline of [7,3], deselecting 3
        // and then reselecting it leaves a working list of [3,7]; sorting gives [7,3], which
        // matches, so the bar hides if the household counts are also unchanged.
        merchandiseCategoryIdsList?.sortWith { o1, o2 -> (o2)!!.toInt() - (o1)!!.toInt() }

        val initialArray = initialMerchandiseIdList?.toTypedArray()
        val currentArray = merchandiseCategoryIdsList?.toTypedArray()

        // contentEquals also returns true when both arrays are null.
        isUserPrefDefault = initialArray.contentEquals(currentArray)
        if (isUserPrefDefault && ProfileHouseHoldGroupAdapter.isHouseHoldDefault) {
            setLlBtnLayoutVisibility(false)
        } else {
            setLlBtnLayoutVisibility(true)
        }
    }

    /**
     * Household row taps cause no action here.
     */
    override fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int, view: View?) {
    }

    /* Calling Customer Object Api to get the current data after update */
    private fun updateCustomerObject() {
        // Fetches the customer again after a successful update and observes the result with the
        // fragment as owner.
        val customerObserver =
            CustomerTask.fetchCustomerInfoTask(requireActivity()).customerObserver
        customerObserver.observe(
            this
        ) { response: BaseApiResponse? ->
            showLoader(false)
            if (response != null) {
                val isSuccessful = response.isSuccessful
                if (isSuccessful) {
                    val customerResponse: CustomerModel =
                        response.getResponseObject("customer", CustomerModel::class.java)!!

                    // Copies only the listed fields from the server response onto the stored
                    // customer; any other field keeps its stored value before the customer is
                    // saved.
                    val customer = AppPreferences.getCustomer()!!
                    customer.email = customerResponse.email
                    customer.firstName = customerResponse.firstName
                    customer.lastName = customerResponse.lastName
                    customer.gender = customerResponse.gender
                    customer.loyaltyNo = customerResponse.loyaltyNo
                    customer.loyaltyBarcodeNumber = customerResponse.loyaltyBarcodeNumber
                    customer.loyaltyCardCode = customerResponse.loyaltyCardCode
                    customer.phone = customerResponse.phone
                    customer.homeStoreId = customerResponse.homeStoreId
                    customer.homeStoreAppTitle1 = customerResponse.homeStoreAppTitle1
                    customer.homeStoreAppTitle2 = customerResponse.homeStoreAppTitle2
                    customer.browseStoreId = customerResponse.browseStoreId
                    customer.browseStoreAppTitle1 = customerResponse.browseStoreAppTitle1
                    customer.browseStoreAppTitle2 = customerResponse.browseStoreAppTitle2
                    customer.yob = customerResponse.yob
                    customer.birthDate = customerResponse.birthDate
                    customer.homeStoreIntercomName = customerResponse.homeStoreIntercomName
                    customer.browseStoreIntercomName = customerResponse.browseStoreIntercomName
                    customer.address1 = customerResponse.address1
                    customer.stateName = customerResponse.stateName
                    customer.stateId = customerResponse.stateId
                    customer.zip = customerResponse.zip
                    customer.city = customerResponse.city
                    customer.merchandiseCategoryIds = customerResponse.merchandiseCategoryIds
                    customer.householdAgeGroupCounts = customerResponse.householdAgeGroupCounts
                    AppPreferences.save(customer)

                    localActivityContext.runOnUiThread {
                        //Initialize array on successful response
                        if (customerResponse.merchandiseCategoryIds != null) {
                            // Rebuilds the baseline and working lists from the server's ids,
                            // keeping only ids found in categoryArraylist, which must already be
                            // loaded. A null id list leaves both lists empty.
                            initialMerchandiseIdList?.clear()
                            merchandiseCategoryIdsList?.clear()
                            customerResponse.merchandiseCategoryIds!!.forEach {
                                for (i in categoryArraylist!!.indices) {
                                    if (it != null && categoryArraylist!![i].merchandiseCategoryId == it) {
                                        categoryArraylist!![i].validUserPreference = true
                                        merchandiseCategoryIdsList?.add(it)
                                        initialMerchandiseIdList?.add(it)
                                    }
                                }
                            }
                        } else {
                            initialMerchandiseIdList?.clear()
                            merchandiseCategoryIdsList?.clear()
                        }
                        UserPrefDataSingleton.merchandiseCategoryIds =
                            merchandiseCategoryIdsList
                        //Household item counts
                        if (customerResponse.householdAgeGroupCounts != null) {
                            // Parsing refreshes the singleton counts, which initialise then
                            // receives, so the order of these calls matters.
                            val houseHoldHashMap =
                                parseJsonObject(customerResponse.householdAgeGroupCounts!!)
                            houseHoldGroupAdapter?.initialiseHashMapMemberCount(houseHoldHashMap)
                            houseHoldGroupAdapter?.initialise(UserPrefDataSingleton.householdAgeGroupCounts)
                            houseHoldGroupAdapter?.notifyDataSetChanged()
                        }
                        // The saved values now match the screen, so both default flags are reset
                        // and the next tap compares against the new baseline.
                        isUserPrefDefault = true
                        ProfileHouseHoldGroupAdapter.isHouseHoldDefault = true
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /**
     * Converts the dp arguments to pixels using the display density, adding 0.5 so that truncation
     * rounds to the nearest pixel. For example, at density 2.0, 116 becomes 232.5 and then 232;
     * 130 becomes 260; and the 40 dp bar height becomes 80.
     */
    private fun bottomViewAdjustOnV4(
        layoutPaddingBottom: Int,
        paddingBottomForChipContainer: Int
    ) {
        val scale = localContext.resources.displayMetrics.density
        val chipContainerPadding: Float = paddingBottomForChipContainer * scale + 0.5f
        val pixelsBtnHeight = (40 * scale + 0.5f).toInt()
        val pixelPadding: Float = layoutPaddingBottom * scale + 0.5f
        // The new params assume the bar's parent is a RelativeLayout; they pin the bar to the
        // bottom at full width with a fixed height.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            pixelsBtnHeight
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.setMargins(
            0,
            0,
            0,
            pixelPadding.toInt()
        ) // (leftMargin, topMargin, rightMargin, bottomMargin)
        binding.llProfilePrefBtnLayout.layoutParams = params
        // The chip container's bottom padding keeps the last chips from being hidden under the
        // bar.
        binding.llChipContainer.setPadding(
            0,
            0,
            0,
            chipContainerPadding.toInt()
        )
    }
}
