/*
 * Looks up the coupons stored for one shopping item's product code and keeps them in a shared
 * reference. It then opens the coupon detail dialog with them on the main thread.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.CouponModel
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.AppDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Action: Fetch shopping item coupons from local database
internal class FetchCouponsAction(
    private val coupons: Ref.ObjectRef<List<CouponModel>>,
    private val shoppingList: BottomSheetShoppingList,
    private val obj: Any
) {

    suspend fun run() {
        // A null product code is queried as an empty string instead of being skipped, and obj must
        // be a ShoppingItem.
        coupons.element = AppDatabase.getDatabase(shoppingList.localContext)
            .couponDAO()
            .fetchCouponsForProductCode((obj as ShoppingItem).productCode ?: "")

        withContext(Dispatchers.Main) {
            OpenCouponDetailAction(shoppingList, coupons).run()
        }
    }
}
