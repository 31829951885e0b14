/*
 * Opens a details dialog when a shopping club row is tapped, using that club's collect balance and
 * promotion id.
 */
package com.weldevik.modules.rewards

import android.view.View
import com.weldevik.models.ShoppingClubBalanceModel

class ShoppingClubClickHandler internal constructor(
    private val shoppingClubsBalanceList: ArrayList<ShoppingClubBalanceModel>,
    private val rewardsFragment: RewardsFragment
) : ShoppingClubsAdapter.ShoppingClubClicked {
    override fun onShoppingClubClicked(view: View, position: Int, shoppingClubsModel: ShoppingClubBalanceModel) {
        // Values come from the list at position, not from the shoppingClubsModel argument;
        // position must be in range, or an index exception is thrown.
        val shoppingClubDetailsDialog = ShoppingClubDetailsDialog.getInstance(
        		shoppingClubsBalanceList[position].collectBalance,
				shoppingClubsBalanceList[position].clubPromotionId);
        // The fragment's child manager ties the dialog to RewardsFragment's lifecycle.
        shoppingClubDetailsDialog.show(rewardsFragment.childFragmentManager, "RewardsFragment");
    }
}
