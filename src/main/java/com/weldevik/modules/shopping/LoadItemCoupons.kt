/*
 * Fetches the locally stored coupons for a shopping item's product code, then opens the coupon
 * detail dialog with them on the main thread.
 */
package com.weldevik.modules.shopping

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialogFragmentShoppingList.loadItemCoupons(obj: Any) {
    val couponDAO =
        AppDatabase.getDatabase(requireContext()).couponDAO()
    val products = (obj as ShoppingItem)
    // A null product code is looked up as an empty string rather than skipped.
    val list = couponDAO.fetchCouponsForProductCode(products.productCode ?: "")
    withContext(Dispatchers.Main) {
        CouponOperations.openCouponDetailDialog(
            childFragmentManager,
            ArrayList(list),
            dialogDismissListener as DialogDismissCallback
        )
    }
}
