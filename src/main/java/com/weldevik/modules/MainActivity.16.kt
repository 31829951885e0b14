package com.weldevik.modules

import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BaseApiResponse as BeaconBaseApiResponse
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.CommonUtility
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import io.intercom.android.sdk.Intercom

/**
 * Shared bottom-sheet state lives in the companion, so every MainActivity instance reads and
 * writes the same flags and behaviour.
 */
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
        TextWatcher, TextView.OnEditorActionListener, ListItemClickListener,
        MainActivityInterface, BeaconCallbacks {

    internal lateinit var mainActivityBinding: ActivityMainBinding
    private lateinit var shoppingViewModel: ShoppingViewModel
    var beaconHandler: BeaconHandler? = null

    private var activeFragment: FragmentId? = null
    internal var shoppingListCount = 0


    companion object {
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
        var selectedDropDownPosition: Int = 0
        var bottomShoppingListClicked: Boolean = false
        var isCollapse = false
        var isBottomSheetHidden = false

        /**
         * Acts only when isCollapse was set, then clears it, so a second call does nothing.
         * Reading mBottomSheetBehaviour before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        fun collapseBottomSheet() {
            if (isCollapse) {
                mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                isCollapse = false
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        beaconHandler?.setCustomerLocation(location)
        // Throws NullPointerException if Configuration has no instance yet; the beacon handler is
        // updated first either way.
        Configuration.getInstance()!!.location = location
    }
    internal fun storeResultUpdated(jsonResponse: BaseApiResponse) {

        // Any other status code leaves every stored store preference untouched.
        if (jsonResponse.statusCode == 11111) {
            if (jsonResponse.data != null && jsonResponse.data.has("store")) {
                // If storeModel is null, every key below is still written: text fields as null,
                // latitude and longitude as the string "null", and "storehours" cleared.
                val storeModel = BaseApiResponse.CREATOR?.getResponseObject<StoreModel>(StoreModel::class.java, jsonResponse.data.getAsJsonObject("store"))
                AppPreferences.save("surveyURL", storeModel?.surveyURL)
                AppPreferences.save("ecommerceURL", storeModel?.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", storeModel?.isStoreAisleAvailable ?: false)
                AppPreferences.save("surveyImageMediaPath", storeModel?.surveyImageMediaPath)
                AppPreferences.save("latitude", storeModel?.latitude.toString())
                AppPreferences.save("longitude", storeModel?.longitude.toString())
                // Save phone number and store floor map into preferences for later use
                AppPreferences.save("phone", storeModel?.phone)
                AppPreferences.save("storeFloorMap", storeModel?.storeFloorMap)

                // Check store hours are set from Backend in JSON Response
                storeModel?.storeHours?.let { storeHoursArray ->
                    //store hours array from response.
                    CommonUtility.makeDateFormat(storeHoursArray)
                } ?: AppPreferences.clear("storehours")
            }
        }
    }

    /**
     * Shows the badge count on the shopping list
     *
     * @param totalCount Count of selected item.
     */
    override fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        if (isUpdate) {
            showShoppingListBadgeForBottomNavigation(totalCount)
        }
        super<MainActivityInterface>.updateCountOnShoppingListBadge(totalCount, isUpdate)
    }

    override fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        if (isUpdate) {
            // The count is reset before getShoppingCount recomputes it, so the new total does not
            // add to the old one.
            shoppingListCount = 0
            getShoppingCount()
        }
        super<MainActivityInterface>.updateCountOnShoppingListBadge(isUpdate)
    }
    override fun updateCountOnMessageBadge(isUpdate: Boolean) {
        if (isUpdate) {
             getMessageCountAPICall()
        }
        super<MainActivityInterface>.updateCountOnMessageBadge(isUpdate)
    }

    override fun recipeFavUnFavIconSet(icon: Int) {
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setImageResource(icon)
        super<MainActivityInterface>.recipeFavUnFavIconSet(icon)
    }

    /**
     * Super runs first, then the sheet is forced open even if it was hidden or collapsed.
     */
    override fun resetBottomSheetShoppingList() {
        super<MainActivityInterface>.resetBottomSheetShoppingList()
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        val fragment = supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
        // The check is false for a missing fragment as well as a hidden one; requireView would
        // throw if the fragment had no view.
        if (fragment?.isVisible == true) {
            val searchET = fragment.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)
            searchET.setText("")
        }
    }

    override fun updatedTintColorFlyerCategorySelection(isCategorySelected: Boolean) {
        super<MainActivityInterface>.updatedTintColorFlyerCategorySelection(isCategorySelected)
        // Exactly one of the two toolbar icons gets the selected colour: the category icon when a
        // category is selected, otherwise the page icon.
        if (isCategorySelected) {
            // Both states map to the same colour, so the tint does not change with the checked
            // state.
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(Color.parseColor(resources.getString(R.color.selected_flyer_category)), Color.parseColor(resources.getString(R.color.selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.imageTintList = ColorStateList(states, colors)

            val states1 = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors1 = intArrayOf(Color.parseColor(resources.getString(R.color.un_selected_flyer_category)), Color.parseColor(resources.getString(R.color.un_selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerPageView.imageTintList = ColorStateList(states1, colors1)

        } else {
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(Color.parseColor(resources.getString(R.color.un_selected_flyer_category)), Color.parseColor(resources.getString(R.color.un_selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.imageTintList = ColorStateList(states, colors)


            val states1 = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors1 = intArrayOf(Color.parseColor(resources.getString(R.color.selected_flyer_category)), Color.parseColor(resources.getString(R.color.selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerPageView.imageTintList = ColorStateList(states1, colors1)

        }
    }


    override fun onBackFromCurrentFragment() {
        exitAppProcess()
        super<MainActivityInterface>.onBackFromCurrentFragment()
    }

    override fun refreshPointsBalance(pointsBalanceCallBack: FragmentCouponCardList.PointsBalanceCallBack?) {
        // The callback is refreshed only while the redeem-rewards screen is active; a null
        // callback is ignored.
        if (activeFragment == FragmentId.FragmentRedeemPointRewards) {
            pointsBalanceCallBack?.refreshPointsBalance(true)
        }
        super<MainActivityInterface>.refreshPointsBalance(pointsBalanceCallBack)
    }

    override fun refreshShoppingList() {
        // Any exception is printed and swallowed, and the interface default below still runs.
        try {
            if (networkOn()) {
                val listId = listId()
                shoppingViewModel.getAllShoppingListItems(listId, this, shoppingViewModel)
                // The observer removes itself on its first emission, so each refresh handles
                // exactly one response and the next call registers a fresh observer.
                shoppingViewModel.shoppingListItemObserver.observe(this, { response ->
                    shoppingViewModel.shoppingListItemObserver.removeObservers(this)
                    updateCountOnShoppingListBadge(true)
                    // Blanks the three sync markers after a successful refresh; does nothing when
                    // no storeDataVersion object has been saved.
                    AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)?.let { storeDataVersion ->
                        storeDataVersion.couponsVersionSync = ""
                        storeDataVersion.storePromotionVersionSync = ""
                        storeDataVersion.adFlyerVersionSync = ""
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    }
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super<MainActivityInterface>.refreshShoppingList()
    }

    override fun getCurrentTopFragment(): FragmentId? {
        return activeFragment
    }
    override fun launchIntercomMessenger() {
        // The dashboard is shown underneath before the messenger opens.
        setFragment(FragmentId.DashboardFragment)
        Intercom.client().present()


    }


    /**
     * Empty overrides required by LocationListener; provider changes are not acted on.
     */
    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun afterTextChanged(searchChar: Editable) {
    }

    override fun beforeTextChanged(searchChar: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun internetStatusChanged(internetOn: Boolean) {}

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    override fun animateMenuIcon(recyclerView: RecyclerView?, clickedView: View, menuName: String, fragmentId: FragmentId?) {}

    override fun singleShowCase(targetView: View, shapeId: Int, dismissText: String, contentText: String) {}

    override fun beaconMediaCallback(response: BeaconBaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String) {}

}
