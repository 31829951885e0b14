/*
 * Looks up coupons for a clicked shopping item's product code in the local database, stores them
 * in the shared reference, then opens the coupon detail dialog on the main thread.
 */
package com.weldevik.modules.shopping

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.storage.database.AppDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FragmentShoppingList.loadCouponsForItem(coupons: Ref.ObjectRef<List<CouponModel>?>, obj: Any) {
        val couponDatabase = AppDatabase.getDatabase(requireContext())
        val couponDao = couponDatabase.couponDAO()
        // obj must be a ShoppingItem or the cast throws; a null product code becomes an empty
        // string so the lookup still runs.
        val sdCode: String = (obj as ShoppingItem).productCode ?: ""
        coupons.element = couponDao.fetchCouponsForProductCode(sdCode)

        withContext(Dispatchers.Main) {
            // The dialog gets its own ArrayList copy of the fetched coupons.
            CouponOperations.openCouponDetailDialog(
                childFragmentManager,
                ArrayList(coupons.element!!),
                dialogDismissListener as DialogDismissCallback
            )
        }
    }
