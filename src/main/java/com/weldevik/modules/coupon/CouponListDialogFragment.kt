/*
 * Shows the coupon list as a full-screen dialog fragment. onAttach keeps the context, and
 * onCreateView inflates the binding, opens the coupon DAO, shows the loading state and starts
 * loadCouponCount on the IO dispatcher. checkDataVersionAndLoadView decides whether getCoupons
 * loads the coupons from the server before initViews shows them. initViews wires the listeners and
 * reads the matching tags and categories from the database; populateTabs turns them into tabs and
 * pager pages, and showEmpty shows a message instead. Search changes run the database step again.
 * uniqueTags and populateCouponTabs are state shared with the tab-building code, and the dismiss
 * listener lives in the companion.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogCouponListLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.google.android.material.tabs.TabLayout

import java.util.LinkedHashSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coupon list as a full screen dialog, opened from the dashboard's coupon row and from the
 * shopping list footer: coupons by tag and category tabs, searchable, with the wallet button.
 * On dismiss the listener gets true, so the opener reloads what may have been clipped.
 */
class CouponListDialogFragment : CoreDialogFragment(), TabLayout.OnTabSelectedListener,
    WeldevikSearchView.OnSearchQueryListener, View.OnClickListener {

    /**
     * One listener slot is shared by every instance of this fragment; onDismiss calls it once and
     * then clears it.
     */
    companion object {
        private var dialogDismissListener: DialogDismissListener? = null

        /**
         * The listener is kept in the companion object, so the last getInstance call wins.
         */
        fun getInstance(dismissListener: DialogDismissListener?): CouponListDialogFragment {
            dialogDismissListener = dismissListener
            return CouponListDialogFragment()
        }
    }

    /**
     * The screen class name reported with the screen view in onResume.
     */
    private val simpleName = CouponListDialogFragment::class.java.simpleName
    /**
     * Set in onCreateView; like the other lateinit fields here, it throws if a method reaches it
     * before onAttach or onCreateView has run.
     */
    internal lateinit var layoutBinding: DialogCouponListLayoutBinding
    internal lateinit var couponDAO: CouponDAO
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Tags parsed from the coupons; tabs named by one of them list the coupons of that tag.
     */
    internal var uniqueTags = LinkedHashSet<String>()

    /**
     * Tabs are built once per load; a new search or reload re-arms it.
     */
    internal var populateCouponTabs = true
    internal var syncCallOption = false
    /**
     * Index of the selected tab; onTabSelected moves the pager to it and populateTabs resets it to
     * the first tab.
     */
    private var tabPosition = 0

    private fun loadInitialView() {
        // The dialog starts in the loading state: the loader is on, the category controls and tab
        // bar are hidden, and the empty message is prepared but stays hidden until showEmpty.
        layoutBinding.setLoaderOn(true)
        layoutBinding.tvTitle.text = localContext.resources.getString(R.string.coupons)
        layoutBinding.bannerContainer.root.visibility = View.GONE
        layoutBinding.tlTabCardSort.visibility = View.GONE
        layoutBinding.spSpecialsCategory.visibility = View.GONE
        layoutBinding.hsvCategoryContainer.visibility = View.GONE
        layoutBinding.llCategoryTile.visibility = View.GONE
        layoutBinding.llTabsContainer.visibility = View.GONE
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(R.string.no_coupons_available)
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        // The hint joins two strings with a space, for example search_in followed by coupons.
        layoutBinding.couponListViewSearchView.setHint(
            String.format("%s %s", localContext.resources.getString(R.string.search_in),
                localContext.resources.getString(R.string.coupons)))
        // The first colour is for normal tab text and the second for the selected tab.
        layoutBinding.tlTabCardList.setTabTextColors(
            ContextCompat.getColor(localContext, R.color.textPrimary),
            ContextCompat.getColor(localContext, R.color.dropDownTextColor))
    }

    /**
     * Shows the coupons kept in the database; called once the coupons are synced, or at once when
     * offline.
     */
    internal fun initViews() {
        layoutBinding.setLoaderOn(false)
        // The wallet button appears only once the coupons are ready to show.
        layoutBinding.ivTabCardListFab.visibility = View.VISIBLE
        layoutBinding.setOnClick(this)
        layoutBinding.tlTabCardList.addOnTabSelectedListener(this)
        layoutBinding.couponListViewSearchView.setOnQueryTextListener(this)
        // Links the tabs with the pager, so swiping the pager moves the selected tab;
        // onTabSelected handles the other direction.
        layoutBinding.tlTabCardList.setupWithViewPager(layoutBinding.vpTabCardList)
        getDatabaseCoupons()
    }

    /**
     * Reads the tags of the coupons matching the search; with none, the empty message shows.
     */
    private fun getDatabaseCoupons() {
        // The search text is read on the main thread before the IO coroutine starts, so later
        // typing does not change this query.
        val searchString = layoutBinding.couponListViewSearchView.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            // Both queries get the search text between % signs, the SQL wildcard for any run of
            // characters.
            val couponTagList: List<String> = couponDAO.getCouponTagList("%$searchString%")
            val categoryList: List<String> = couponDAO.getCouponCategoryList("%$searchString%")
            // Results are applied on the main thread, and only while the fragment is still added,
            // because the dialog may have closed while the queries ran.
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    // Tags win over categories. Categories alone first clear uniqueTags, so no tag
                    // tab from an earlier search survives. With neither, an empty search shows
                    // no_coupons_available and any other search shows
                    // no_items_to_show_placeholder.
                    if (couponTagList.isNotEmpty()) {
                        populateCouponTags(couponTagList, searchString)
                    } else if (categoryList.isNotEmpty()) {
                        uniqueTags = LinkedHashSet()
                        populateCategoryTabs(categoryList, searchString)
                    } else {
                        layoutBinding.setLoaderOn(false)
                        uniqueTags = LinkedHashSet()
                        showEmpty(if (searchString.isEmpty()) R.string.no_coupons_available else R.string.no_items_to_show_placeholder)
                    }
                }
            }
        }
    }

    /**
     * Reads the categories of the coupons matching the search and builds the tabs from them.
     */
    internal fun getDatabaseCategory(searchString: String) {
        // Uses the same IO-then-main-thread steps as getDatabaseCoupons, without the tag query.
        lifecycleScope.launch(Dispatchers.IO) {
            val categoryList: List<String> = couponDAO.getCouponCategoryList("%$searchString%")
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    populateCategoryTabs(categoryList, searchString)
                }
            }
        }
    }

    /**
     * Tabs are "All", then the tags, then the non-blank categories; each tab pages the coupons of
     * that tag or category, filtered by the search.
     */
    internal fun populateTabs(categoryList: List<String>, searchString: String) {
        val tabNames: MutableList<String> = ArrayList()
        layoutBinding.tlTabCardList.removeAllTabs()
        // All is added whenever there is any tag or category, so tabNames is empty only when both
        // are empty.
        if (uniqueTags.size > 0 || categoryList.isNotEmpty()) {
            tabNames.add(localContext.resources.getString(R.string.all))
        }
        for (tag in uniqueTags) {
            if (!tag.isBlank()) {
                tabNames.add(tag)
            }
        }
        // A category equal to a tag already listed is skipped; for example, tags Digital and
        // categories Dairy, Digital and a blank one give All, Digital, Dairy.
        for (category in categoryList) {
            if (!category.isBlank() && !tabNames.contains(category)) {
                tabNames.add(category)
            }
        }
        if (tabNames.isEmpty()) {
            showEmpty(R.string.no_items_to_show_placeholder)
            return
        }
        // The adapter is replaced on each build and receives the tag set and the search text along
        // with the tab names.
        layoutBinding.vpTabCardList.adapter = CouponViewPagerAdapter(
            tabNames, uniqueTags, searchString, ProductSource.COUPONS, localContext, notifyHeader,
            childFragmentManager
        )
        layoutBinding.llTabsContainer.visibility = View.VISIBLE
        layoutBinding.tlTabCardList.visibility = View.VISIBLE
        layoutBinding.vpTabCardList.visibility = View.VISIBLE
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        // A rebuilt tab set always starts on its first tab, All.
        tabPosition = 0
        layoutBinding.vpTabCardList.currentItem = 0
    }

    private fun showEmpty(messageId: Int) {
        // The tabs and adapter are cleared too, so pages from an earlier search do not stay behind
        // the message.
        layoutBinding.tlTabCardList.removeAllTabs()
        layoutBinding.vpTabCardList.adapter = null
        layoutBinding.llTabsContainer.visibility = View.GONE
        layoutBinding.vpTabCardList.visibility = View.GONE
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(messageId)
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
    }

    /**
     * Compares the coupon version of the store with the saved one: a newer version, or a sync
     * asked for, loads the coupons from the server first; otherwise the database is shown as it is.
     */
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        // A null call means no version request is made, so the choice rests on syncOptionValue
        // alone.
        val dataVersionCall = StoreDataVersionCheck.dataVersionApiCall(localContext)
        if (dataVersionCall == null) {
            if (syncOptionValue) getCoupons(null) else initViews()
            return
        }
        // The observer is bound to this fragment's lifecycle, so it stops once the fragment is
        // destroyed.
        dataVersionCall.observe(this) { baseApiResponse: BaseApiResponse? ->
            val storeDataVersionModel = if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                baseApiResponse.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
            } else {
                null
            }
            if (storeDataVersionModel != null) {
                var oldVersions =
                    AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                // The saved versions are updated only when some were saved before; on a first run
                // the comparison uses an empty StoreDataVersionModel instead.
                if (oldVersions != null) {
                    StoreDataVersionCheck.updateStoreDataVersionOnPreference(storeDataVersionModel,
                        oldVersions, localContext)
                }
                oldVersions = oldVersions ?: StoreDataVersionModel()
                // A newer coupon version loads the coupons and stamps the sync time; otherwise a
                // requested sync loads them without stamping; otherwise the database is shown as
                // it is. A failed or empty response takes the same path as no newer version.
                if (StoreDataVersionCheck.versionCheckForCoupon(storeDataVersionModel, oldVersions)) {
                    getCoupons(storeDataVersionModel)
                } else if (syncOptionValue) {
                    getCoupons(null)
                } else {
                    initViews()
                }
            } else if (syncOptionValue) {
                getCoupons(null)
            } else {
                initViews()
            }
        }
    }

    /**
     * Loads the coupons from the server into the database; with a version given, its coupon sync
     * time is stamped and saved once they arrive.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel?) {
        // The coupon list the repository returns is not used here; the callback only marks that
        // the load finished, and initViews then reads the database.
        CouponRepository.INSTANCE.getCoupon(localContext).observe(this) { _: ArrayList<CouponModel>? ->
            if (storeDataVersionModel != null) {
                // The sync time is set when the repository's result arrives, and the whole version
                // model is saved under the same key that checkDataVersionAndLoadView reads.
                storeDataVersionModel.couponsVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            }
            initViews()
        }
    }

    private fun openCouponWalletDialog() {
        // Guests get the heads-up unless the configuration opens the wallet menu to them;
        // Configuration.getInstance() must not be null here.
        if (isGuestUser() && !Configuration.getInstance()!!.menuAccessibleToGuest(
                localContext.resources.getString(R.string.my_wallet).lowercase())
        ) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
        } else {
            CouponOperations.openWallet(childFragmentManager)
        }
    }

    override fun onClick(view: View?) {
        // Other ids are ignored; a null view matches no branch.
        when (view?.id) {
            R.id.coupon_list_dialog_close -> dismiss()
            R.id.iv_tab_card_list_fab -> openCouponWalletDialog()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as the first tab.
        tabPosition = tab?.position ?: 0
        layoutBinding.vpTabCardList.currentItem = tabPosition
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * The query argument is not used: getDatabaseCoupons reads the text from the search view, and
     * populateCouponTabs is re-armed so the tabs are built again.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        populateCouponTabs = true
        getDatabaseCoupons()
        return true
    }

    /**
     * Each change is searched 400 ms later, as on the coupons screen.
     */
    override fun onQueryTextChange(newText: String?) {
        // Every change posts its own delayed search, so typing three letters quickly runs three
        // searches, each reading the search view's text at that moment. isAdded skips the searches
        // that fire after the dialog is gone.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) onQueryTextSubmit(newText)
        }, ConstantsValues.TRIGGER_AUTO_COMPLETE.toLong())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host must be an Activity; any other context throws a ClassCastException here.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBinding = DialogCouponListLayoutBinding.inflate(inflater, container, false)
        // lifecycleOwner lets the binding's LiveData expressions update with this fragment's
        // lifecycle.
        layoutBinding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        loadInitialView()
        layoutBinding.setOnClick(this)
        // A fresh counter is handed to loadCouponCount, which runs on the IO dispatcher, not the
        // main thread.
        val couponCount = Ref.IntRef()
        lifecycleScope.launch(Dispatchers.IO) {
            loadCouponCount(couponCount)
        }
        return layoutBinding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Coupon List Dialog", simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty LinearLayout is only the dialog's first content; DialogFragment puts the view
        // from onCreateView in its place.
        val view = LinearLayout(localActivityContext)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(view)
        // A transparent background and a full-size window let the layout fill the screen, and
        // DialogSlideAnimation sets how it enters and leaves.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The opener always gets true; clearing the field means a later instance calls nothing
        // unless getInstance sets a new listener.
        dialogDismissListener?.dismissed(true)
        dialogDismissListener = null
    }
}
