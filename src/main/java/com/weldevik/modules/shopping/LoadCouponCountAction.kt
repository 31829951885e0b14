/*
 * Counts all stored coupons into a shared integer reference, then switches to the main thread to
 * run SyncCouponsAction, which reads that count.
 */
package com.weldevik.modules.shopping

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Action: Store coupon count from local database
internal class LoadCouponCountAction(
    private val couponCount: Ref.IntRef,
    private val shoppingList: BottomSheetShoppingList
) {

    suspend fun run() {
        couponCount.element = shoppingList.couponDAO.fetchAllCouponCount()
        withContext(Dispatchers.Main) {
            SyncCouponsAction(couponCount, shoppingList).run()
        }
    }
}
