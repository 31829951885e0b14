/*
 * Opens product and flyer detail dialogs on a given FragmentManager and passes dialog callbacks
 * back to an optional listener. Any RuntimeException while creating or showing a dialog is logged
 * and swallowed, so callers get no failure signal.
 */
package com.weldevik.modules.shopping

import androidx.fragment.app.FragmentManager
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.variable.ProductType

class ProductOperations {
    companion object {
        private val TAG = ProductOperations::class.java.simpleName
        fun openProductDetails(fragmentManager: FragmentManager, product: ProductModel, dialogDismissListener: DialogDismissListener?) {
            try {
                // The anonymous listener forwards each of the four callbacks to
                // dialogDismissListener, so a null listener is allowed and every callback then
                // does nothing.
                ProductDetailsDialogFragment.getInstance(product, object : DialogDismissListener {
                    override fun dismissed(returnData: Any?) {
                        dialogDismissListener?.dismissed(returnData)
                    }

                    override fun openDetails(product: ProductModel, productType: ProductType) {
                        dialogDismissListener?.openDetails(product, productType)
                    }

                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                        dialogDismissListener?.openCoupons(couponsList)
                    }

                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                        dialogDismissListener?.openCouponsDetail(couponList)
                    }
                }).show(fragmentManager, null)

            } catch (rtException: RuntimeException) {
                // This also catches the IllegalStateException that FragmentManager throws when a
                // dialog is shown after state has been saved.
                Logger.e(TAG, "RuntimeException:" + rtException.message)
                rtException.printStackTrace()
            }
        }

        fun openFlyerDetails(fragmentManager: FragmentManager?, product: ProductModel, dialogDismissListener: DialogDismissListener?) {
            try {
                // Unlike the product dialog, the listener is handed over as is, with no forwarding
                // wrapper.
                val flyerDetailsDialog = FlyerDetailsDialogFragment.getInstance(product, dialogDismissListener)
                if (!flyerDetailsDialog.isAdded) {
                    // A null fragmentManager makes !! throw NullPointerException, a
                    // RuntimeException, so control lands in the catch below and no dialog opens.
                    flyerDetailsDialog.show(fragmentManager!!, null)
                }
            } catch (rtException: RuntimeException) {
                Logger.e(TAG, "RuntimeException: " + rtException.message)
                rtException.printStackTrace()
            }
        }
    }
}
