/*
 * Runs after coupons arrive. It stamps the current time as the coupon sync version, saves the
 * store data version under the "storeDataVersion" key, and then reloads the shopping lists.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.CouponModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues

// Callback: Save coupons sync time and reload shopping lists
internal class GetCouponsCallback(
    private val storeDataVersionModel: StoreDataVersionModel,
    private val shoppingList: BottomSheetShoppingList
) : (ArrayList<CouponModel>) -> Unit {

    override fun invoke(results: ArrayList<CouponModel>) {
        // The timestamp string follows the pattern of ConstantsValues.VERSION_DATE_FORMAT.
        storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
        AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")

        shoppingList.fetchShoppingLists()
    }
}
