/*
 * Singleton helpers that show coupon, wallet and loyalty dialogs on a given FragmentManager. The
 * coupon detail methods branch on list size. An empty list shows nothing, one coupon opens
 * CouponsDetailsDialogFragment, and more than one opens CouponPagerDetailsDialogFragment. The
 * product overload first pulls the coupons out of the products. Every method gets its fragment
 * from a factory or constructor and calls show only when isVisible is false.
 */
package com.weldevik.modules.coupon

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.loyalty.LoyaltyDialogFragment

object CouponOperations {

    /**
     * Used as the fragment tag for the single-coupon, wallet and loyalty dialogs; pager dialogs
     * are shown with a null tag.
     */
    private val TAG = CouponOperations::class.java.simpleName

    fun openCouponDetailDialog(
        fragmentManager: FragmentManager,
        coupons: ArrayList<CouponModel>,
        dialogDismissListener: DialogDismissCallback?
    ) {

        // An empty list falls through without showing any dialog.
        if (coupons.size > 0) {
            when {
                coupons.size == 1 -> {
                    val dialogFragment: DialogFragment =
                        CouponsDetailsDialogFragment.getInstance(
                            coupons[0],
                            dialogDismissListener
                        )
                    if (!dialogFragment.isVisible)
                        dialogFragment.show(fragmentManager, TAG)
                }
                coupons.size > 1 -> {
                    val dialogFragment: DialogFragment =
                        CouponPagerDetailsDialogFragment.getInstance(coupons, dialogDismissListener)
                    if (!dialogFragment.isVisible)
                        // A null tag means this dialog cannot later be found by TAG through the
                        // FragmentManager.
                        dialogFragment.show(fragmentManager, null)
                }
            }
        }
    }


    fun openCouponDetailDialog(
        products: ArrayList<ProductModel>,
        fragmentManager: FragmentManager,
        dialogDismissListener: DialogDismissCallback?
    ) {

        if (products.size > 0) {
            when {
                products.size == 1 -> {
                    // With one product whose coupon is null, nothing is shown.
                    products[0].coupon?.let {
                        val dialogFragment: DialogFragment =
                            CouponsDetailsDialogFragment.getInstance(
                                it,
                                dialogDismissListener
                            )
                        if (!dialogFragment.isVisible)
                            dialogFragment.show(fragmentManager, TAG)
                    }
                }
                products.size > 1 -> {
                    // Products without a coupon are skipped, so three products with one null
                    // coupon give the pager two coupons.
                    val couponList = ArrayList<CouponModel>()
                    products.forEach {
                        it.coupon?.let { it1 -> couponList.add(it1) }
                    }

                    val dialogFragment: DialogFragment =
                        CouponPagerDetailsDialogFragment.getInstance(
                            couponList,
                            dialogDismissListener
                        )
                    if (!dialogFragment.isVisible)
                        dialogFragment.show(fragmentManager, null)
                }
            }
        }
    }

    fun openWallet(fragmentManager: FragmentManager) {
        // A new instance is built on each call, so the visibility check runs on a fragment that
        // has not been shown yet.
        var dialogWallet = CouponsWalletDialogFragment()
        if (!dialogWallet.isVisible) {
            dialogWallet.show(fragmentManager, TAG)
        }
    }

    fun openDialog(fragmentManager: FragmentManager, dismissListener: DialogDismiss?) {
        // Any RuntimeException from creating or showing the dialog is printed and swallowed, so
        // the caller carries on without a dialog.
        try {
            val loyaltyDialogFragment: DialogFragment =
                LoyaltyDialogFragment.getInstance(dismissListener)
            if (!loyaltyDialogFragment.isVisible)
                loyaltyDialogFragment.show(fragmentManager, TAG)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

}
