/*
 * Opens the coupon detail dialog on the bottom sheet's child fragment manager, passing it a new
 * ArrayList copy of the referenced coupons and the sheet's dismiss listener.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.CouponModel
import com.weldevik.modules.coupon.CouponOperations
import kotlin.jvm.internal.Ref

// Action: Open coupon details dialog fragment
internal class OpenCouponDetailAction(
        private val shoppingList: BottomSheetShoppingList,
        private val coupons: Ref.ObjectRef<List<CouponModel>>
) {

    fun run() {
        CouponOperations.openCouponDetailDialog(
                shoppingList.childFragmentManager,
                ArrayList(coupons.element),
                shoppingList.dialogDismissListener
        )
    }
}
