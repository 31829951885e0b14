package com.weldevik.modules

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction

/**
 * Contract fragments use to drive the host activity; members with bodies are optional no-ops an
 * implementer may override.
 */
interface MainActivityInterface {


    /**
     * To toggle screen touch
     * @param accessOff - boolean
     */
    fun screenAccessToggle(accessOff: Boolean)

    /**
     * To set toolbar attribute
     */
    fun setToolbar(
        barcodeIcon: Int,
        tempMenu: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    )


    /**
     * To set icon of the toolbar
     */
    fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    )


    /**
     * To set icon of the toolbar
     */
    fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int
    )

    /**
     * Display in-app notification dialog
     */
    fun showInAppNotification( dialogFragment: DialogFragment?, tag: String?)


    /**
     * To set sub menu icon and active appearance
     */
    fun setSubMenu(visibility: Int, subMenuName: Int)

    /**
     * To get the current top fragment
     */
    fun getCurrentTopFragment(): FragmentId {
        // Default when an implementer does not track fragments, so callers always get a fragment
        // id.
        return FragmentId.DashboardFragment
    }


    /**
     * To request the given permissions
     */
    fun requestWeldevikPermission(requestedPermissions: Array<String>, requestCode: Int, permissionCallback: PermissionCallback?)


    /**
     * To refresh the points balance
     */
    fun refreshPointsBalance(pointsBalanceCallBack: FragmentCouponCardList.PointsBalanceCallBack?) {
        // Does nothing
    }


    /**
     * To refresh shopping list from the Fragment shopping list
     */
    fun refreshShoppingList() {
        //  does nothing
    }

    /**
     * Shared click entry point; implementers route views by their identity.
     */
    fun handleClick(view: View)


    /*
To pull to refresh current page
 */
    fun triggerDatSync()


    /**
     * To start and stop the data sync service
     */
    fun dataSyncAction(action: ServiceAction)


    /**
     * To set the proper title and comment text
     */
    fun singleShowCase(targetView: View, shapeId: Int, dismissText: String, contentText: String)


    /**
     * To update the count on the badge
     */
    fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        // don't do anything
    }

    /**
     * To update the count on the badge
     */
    fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        // don't do anything
    }

    /**
     * To toggle message default icon and update icon
     */
    fun updateCountOnMessageBadge(isUpdate: Boolean) {
        // don't do anything
    }

    /**
     * To launch the Intercom messenger
     */
    fun launchIntercomMessenger() {
        // does nothing
    }

    /**
     * modify tint color of the selection
     */
    fun updatedTintColorFlyerCategorySelection(isCategorySelected: Boolean) {
        // does nothing
    }


    /**
     * To change the favIcon in the recipe
     */
    fun recipeFavUnFavIconSet(iconRes: Int) {
        // do nothing
    }

    /**
     *
     * Animate the badge menu alive with scroll
     */
    fun animateMenuIcon(recyclerView: RecyclerView?, clickedView: View?, menuName: String?, fragmentId: FragmentId?)


    /**
     * To load the fragment in the main activity
     */
    fun setFragment(fragmentId: FragmentId?)


    /**
     * To load the given fragment with a tag
     */
    fun setFragment(fragment: Fragment?, TAG: String?)

    /**
     * Set subscribe click
     */
    fun subscribeClick(onClickListener: View.OnClickListener?)

    /*
To toggle the visibility of loader and specific message
 */
    fun toggleLoader(show: Boolean, message: String?)


    /**
     * To navigate the back in the main activity as per the history
     */
    fun onBackFromCurrentFragment() {
        // On Back Pressed
    }


    /**
     * To reset bottom sheet dialog for the shopping list activity
     */
    /**
     * Opens the rewards screen with the given arguments (the action type and coupon list under the
     * ApUtility keys).
     */
    fun openRewardsAction(bundle: Bundle)

    fun resetBottomSheetShoppingList(){

    }

}
