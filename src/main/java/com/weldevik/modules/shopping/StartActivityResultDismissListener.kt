/*
 * Handles dialog callbacks for the shopping list sheet. It opens product and coupon detail dialogs
 * in the sheet's child fragment manager, and it re-checks the list version after a dialog closes
 * with item data.
 */
package com.weldevik.modules.shopping

import android.os.Handler
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType

class StartActivityResultDismissListener (
    private val list: BottomSheetShoppingList
) : DialogDismissListener {
    override fun dismissedReturnToHome(model: StoreModel, type: StoreType, returnToHome: Boolean) {
        super.dismissedReturnToHome(model, type, returnToHome)
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        // The listener passes itself along, so dialogs opened from product details report back to
        // this same object.
        val pageTransitionInterface = this
        ProductOperations.openProductDetails(list.childFragmentManager, product, pageTransitionInterface)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(list.childFragmentManager, couponList, null)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        // This overload takes product models with the arguments in the other order, while
        // openCouponsDetail passes coupon models.
        CouponOperations.openCouponDetailDialog(couponsList, list.childFragmentManager, null)
    }

    override fun dismissed(returnData: Any?) {
        // Only ShoppingItem, ProductModel or Boolean results trigger the check; null or any other
        // result does nothing. The check is posted to the main looper to run after 400 ms.
        if (returnData is ShoppingItem || returnData is ProductModel || returnData is Boolean) {
            Handler(list.localActivityContext.mainLooper).postDelayed({ list.checkShoppingListVersion() },  400)
        }
    }
}
